/*
 * Opens RegistActivity from the login screen on click; the login activity is not finished, so Back
 * returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import txt.app.hnsmartcard_family.LoginActivity;
import txt.app.hnsmartcard_family.view.activities.RegistActivity;

/**
 * 注册：进入业务预约
 */
public class RegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	public RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, RegistActivity.class));
	}
}
