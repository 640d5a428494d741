package unnamed;

import java.util.TimerTask;

import txt.app.hnsmartcard_family.LoginActivity;

/**
 * 两秒内未再按返回键，重新计数
 */
public class ExitTimerTask extends TimerTask {
	final LoginActivity activity;

	public ExitTimerTask(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the timer's thread, not the UI thread; resets LoginActivity's back-press count to
	 * zero.
	 */
	@Override
	public void run() {
		LoginActivity.setBackPressCount(activity, 0);
	}
}
