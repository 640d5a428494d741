/*
 * Starts the login on click by delegating to the activity's doLogin; the clicked view is not used.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.LoginActivity;

/**
 * 登录
 */
public class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doLogin();
	}
}
