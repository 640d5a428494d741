/*
 * Shows short toasts and a modal alert with a single confirm button, all built on the context
 * given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import txt.app.hnsmartcard_family.R;

/**
 * 短时提示和提示框
 */
public class MessageHelper {
	private final Context context;

	public MessageHelper(Context context) {
		this.context = context;
	}

	public void showMessage(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Toasts only have two lengths, so any millis above 2000 picks the long one and everything
	 * else, including 0 or negative values, the short one; for example 3000 gives long and 2000
	 * gives short.
	 */
	public void showToastFor(String message, int millis) {
		Toast.makeText(context, message,
				millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** 显示一个带确定按钮的提示框，关闭后回调listener */
	public void showAlert(String message, final View.OnClickListener listener) {
		// Final so that the button's click handler below can dismiss it.
		final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(context.getResources().getColor(R.color.white));
		int padding = ScreenUtil.dp2px(16, context);
		layout.setPadding(padding, padding, padding, padding);
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextColor(context.getResources().getColor(R.color.black));
		layout.addView(text);
		Button button = new Button(context);
		button.setText("确定");
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs, so the listener sees it
				// closed; a null listener makes this click throw NullPointerException.
				dialog.dismiss();
				listener.onClick(v);
			}
		});
		layout.addView(button);
		dialog.setContentView(layout);
		// Back and touches outside cannot close it, so the button is the only way out and the
		// listener always runs when the alert closes.
		dialog.setCancelable(false);
		dialog.show();
	}
}
