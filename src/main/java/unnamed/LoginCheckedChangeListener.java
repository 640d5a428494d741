/*
 * Passes each change of the checkbox straight to LoginActivity.setRememberPassword, with the new
 * checked state and the login activity given at construction.
 */
package unnamed;

import android.widget.CompoundButton;

import txt.app.hnsmartcard_family.LoginActivity;

/**
 * 记住密码
 */
public class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;

	public LoginCheckedChangeListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		LoginActivity.setRememberPassword(activity, isChecked);
	}
}
