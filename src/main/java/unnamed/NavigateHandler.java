/*
 * Moves on from the welcome screen when a message arrives: a what of 1000 launches login, 1001
 * launches the guide, and any other code only gets the base handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import txt.app.hnsmartcard_family.WelcomeActivity;

/**
 * 欢迎页跳转：1000 登录页，1001 首次启动的引导页
 */
public class NavigateHandler extends Handler {
	final WelcomeActivity activity;

	public NavigateHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1000) {
			WelcomeActivity.launchLogin(activity);
		} else if (msg.what == 1001) {
			WelcomeActivity.launchGuide(activity);
		}
		super.handleMessage(msg);
	}
}
