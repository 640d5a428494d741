/*
 * Builds a loading dialog in code: a white horizontal row holding a progress bar followed by the
 * message in black text, used as the dialog's whole content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme, String message) {
		super(context, theme);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setBackgroundColor(context.getResources().getColor(R.color.white));
		// The value ScreenUtil.dp2px gives for 16 is used as the same padding on all four sides.
		int padding = ScreenUtil.dp2px(16, context);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextColor(context.getResources().getColor(R.color.black));
		layout.addView(text);
		setContentView(layout);
	}
}
