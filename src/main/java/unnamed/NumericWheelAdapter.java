/*
 * Wheel adapter that lists every integer from minValue to maxValue inclusive, with index 0 showing
 * minValue.
 */
package unnamed;

import android.content.Context;

import txt.app.hnsmartcard_family.widget.kankan.wheel.AbstractWheelTextAdapter;

/**
 * 数字滚轮适配器，显示min到max
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public CharSequence formatValue(int index) {
		int value = minValue + index;
		// For example, with min 1 and format "%02d", index 4 shows "05"; with no format it shows
		// "5".
		return format != null ? String.format(format, value) : Integer.toString(value);
	}

	@Override
	public int getItemsCount() {
		// The +1 keeps both ends: min 1 and max 12 give 12 items, and max below min gives zero or
		// a negative count.
		return maxValue - minValue + 1;
	}
}
