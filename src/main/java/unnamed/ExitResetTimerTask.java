package unnamed;

import java.util.TimerTask;

import txt.app.hnsmartcard_family.MainActivity;

/**
 * 两秒内未再按返回键，重新计数
 */
public class ExitResetTimerTask extends TimerTask {
	final MainActivity activity;

	public ExitResetTimerTask(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the timer's thread, not the UI thread; resets MainActivity's back-press count to
	 * zero.
	 */
	@Override
	public void run() {
		MainActivity.setClickCount(activity, 0);
	}
}
