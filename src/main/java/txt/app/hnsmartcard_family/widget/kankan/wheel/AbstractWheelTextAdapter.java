package txt.app.hnsmartcard_family.widget.kankan.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字滚轮适配器
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	protected final Context context;
	private int textSize = 18;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public abstract CharSequence formatValue(int index);

	protected void styleText(TextView textView) {
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(textSize);
		textView.setTextColor(0xFF333333);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		TextView textView = convertView instanceof TextView ? (TextView) convertView
				: new TextView(context);
		textView.setText(formatValue(index));
		styleText(textView);
		return textView;
	}
}
