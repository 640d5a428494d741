/*
 * When the user declines the update, calls WelcomeActivity.scheduleNext with the activity to
 * continue; the dialog is left to its own handling.
 */
package unnamed;

import android.content.DialogInterface;

import txt.app.hnsmartcard_family.WelcomeActivity;

/**
 * 升级提示“暂不更新”：继续进入
 */
public class UpdateCancelListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	public UpdateCancelListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		WelcomeActivity.scheduleNext(activity);
	}
}
