/*
 * Sends the user back to the login screen after a timeout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import txt.app.hnsmartcard_family.LoginActivity;
import txt.app.hnsmartcard_family.view.fragment.SmartStudentCartFragment;

/**
 * 登录超时：回到登录页
 */
public class LoginTimeoutListener implements View.OnClickListener {
	final SmartStudentCartFragment fragment;

	public LoginTimeoutListener(SmartStudentCartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Starts LoginActivity, then finishes the host activity so that Back does not return to
		// it; the fragment must still be attached, or getActivity() is null and these calls throw.
		fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
		fragment.getActivity().finish();
	}
}
