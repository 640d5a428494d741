/*
 * Sends a verification code to the entered phone. When the activity allows a new code, it also
 * starts a 60-second countdown that ticks once per second on the captcha button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.RegistActivity;

public class SendVerifyCodeClickListener implements OnClickListener {

	final RegistActivity activity;
	
	public SendVerifyCodeClickListener(RegistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The phone is checked first, so an empty number starts no 60-second lock.
		String phone = RegistActivity.getPhoneInput(activity).getText().toString().trim();
		if(ValueUtil.isNullOrEmpty(phone)) {
			activity.toaster.showMessage("代付手机号不能为空");
			return;
		}
		if (RegistActivity.getCanGetCaptcha(activity)) {
			RegistActivity.setCountDownTimer(activity, new VerifyCodeCountDownTimer(activity, 60000, 1000));
			RegistActivity.getCountDownTimer(activity).start();
		}
		// The code is still sent when getCanGetCaptcha is false; in that case only the new
		// countdown is skipped.
		activity.sendCaptcha(phone);
	}

}
