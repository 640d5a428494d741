/*
 * Countdown for RegistActivity's captcha button. Each tick disables the button, shows the seconds
 * left and saves the tick time and remaining milliseconds to preferences. On finish the button is
 * enabled again, the saved seconds are reset to 0 and a new code may be requested.
 */
package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;

import java.util.Date;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.view.activities.RegistActivity;

public class VerifyCodeCountDownTimer extends CountDownTimer {

	final RegistActivity activity;

	public VerifyCodeCountDownTimer(RegistActivity activity,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.captchaButton.setClickable(true);
		activity.captchaButton.setText("重新获取");
		RegistActivity.setCanGetCaptcha(activity, true);
		activity.captchaButton.setTextColor(Color.WHITE);
		// Storing 0 leaves no remaining countdown in the saved state.
		activity.preferences.edit().putLong("mSeconds", 0L).commit();
		activity.captchaButton.setBackgroundResource(R.drawable.btn_bg);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.captchaButton.setClickable(false);
		// Integer division rounds down, so 59,500 ms left shows as 59.
		activity.captchaButton.setText(millisUntilFinished / 1000 + "秒");
		activity.captchaButton.setTextColor(Color.GRAY);
		RegistActivity.setRemainingMillis(millisUntilFinished);
		activity.captchaButton.setBackgroundResource(R.drawable.btn_base);
		Date curDate = new Date();
		long time = curDate.getTime();
		activity.preferences.edit().putLong("mTime", curDate.getTime()).putLong("mSeconds", RegistActivity.getRemainingMillis()).commit();
	}
}
