/*
 * When the user accepts the update, sets up a spinner progress dialog that cannot be cancelled and
 * starts downloading the APK.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import txt.app.hnsmartcard_family.WelcomeActivity;

/**
 * 升级提示“更新”：下载新版本
 */
public class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	public UpdateConfirmListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stored on the activity because WelcomeHandler cancels this dialog when the download
		// ends.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("正在下载");
		activity.progressDialog.setMessage("请稍候...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setCancelable(false);
		// The URL is the base URL joined directly to apkFileName, with no separator added.
		activity.downloadApk(WelcomeActivity.getBaseUrl(activity) + activity.apkFileName);
	}
}
