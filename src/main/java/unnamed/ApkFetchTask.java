package unnamed;

import txt.app.hnsmartcard_family.WelcomeActivity;

/**
 * 下载完成：通知界面线程安装
 */
public class ApkFetchTask extends Thread {
	final WelcomeActivity activity;

	public ApkFetchTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(WelcomeHandler.DOWNLOAD_DONE);
	}
}
