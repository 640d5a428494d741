/*
 * Numeric wheel adapter that stores pad, keeps the last value passed to formatValue in index, and
 * draws 24-size sans-serif text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class DateWheelAdapter extends NumericWheelAdapter {

	int pad, index;

	public DateWheelAdapter(Context context, int minValue, int maxValue, int pad) {
		super(context, minValue, maxValue);
		this.pad = pad;
		setTextSize(24);
	}

	@Override
	public CharSequence formatValue(int value) {
		this.index = value;
		return super.formatValue(value);
	}

	@Override
	protected void styleText(TextView textView) {
		super.styleText(textView);
		// Set after super.styleText so it replaces any typeface that call applies.
		textView.setTypeface(Typeface.SANS_SERIF);
	}

}
