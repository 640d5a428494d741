/*
 * Trims RegistActivity's phone and captcha inputs and asks the activity to verify the captcha only
 * when both are non-empty. Otherwise a toast names the first empty field, checking the phone
 * before the captcha.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import txt.app.hnsmartcard_family.view.activities.RegistActivity;

public class RegisterSubmitClickListener implements OnClickListener {

	final RegistActivity activity;
	
	public RegisterSubmitClickListener(RegistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String phone = RegistActivity.getPhoneInput(activity).getText().toString().trim();
		String code = RegistActivity.getCaptchaInput(activity).getText().toString().trim();
		
		if (ValueUtil.isNullOrEmpty(phone)) {
			activity.toaster.showMessage("代付手机号不能为空");
			return;
		} else if (ValueUtil.isNullOrEmpty(code)) {
			activity.toaster.showMessage("请输入验证码");
			return;
		}
		
		RegistActivity.triggerVerifyCaptcha(activity, phone, code);
	}

}
