/*
 * Ends the download step. It cancels the progress dialog, then installs on DOWNLOAD_DONE. Any
 * other what value, not only DOWNLOAD_FAILED, shows a toast and moves on through scheduleNext.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import txt.app.hnsmartcard_family.WelcomeActivity;

/**
 * 下载结束：成功则安装，失败则提示并继续进入
 */
public class WelcomeHandler extends Handler {
	static final int DOWNLOAD_DONE = 0;
	static final int DOWNLOAD_FAILED = 1;
	final WelcomeActivity activity;

	public WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// progressDialog must already be set, as UpdateConfirmListener does, or this throws
		// NullPointerException.
		activity.progressDialog.cancel();
		if (msg.what == DOWNLOAD_DONE) {
			activity.installApk();
		} else {
			Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
			WelcomeActivity.scheduleNext(activity);
		}
		super.handleMessage(msg);
	}
}
