/*
 * Validates ModifyActivity's change-password form and, when the old password, new password and
 * repeat are all filled and the two new entries match, posts the student id, school code, old
 * password and new password to the server. The typed text is first copied into the activity
 * through its static setters, and every check then reads those stored values back. Loading is
 * switched on just before the request, and the reply goes to the activity along with the callback
 * name passed in the request.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.view.activities.ModifyActivity;

public class ChangePasswordClickListener implements OnClickListener {

	final ModifyActivity activity;
	
	public ChangePasswordClickListener(ModifyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ModifyActivity.setOldPassword(activity, ModifyActivity.getOldPasswordInput(activity).getText().toString());
		ModifyActivity.setNewPassword(activity, ModifyActivity.getNewPasswordInput(activity).getText().toString());
		// The repeated new password is stored through setAccountName, and the match check below
		// compares that stored value with the new password.
		ModifyActivity.setAccountName(activity, ModifyActivity.getNewPasswordAgainInput(activity).getText().toString());
		
		// Any failure clears all inputs.
		if (ValueUtil.isNullOrEmpty(ModifyActivity.getOldPassword(activity))) {
			activity.toaster.showMessage("请输入旧密码！");
			ModifyActivity.triggerClearInputs(activity);
			return;
		} else if (ValueUtil.isNullOrEmpty(ModifyActivity.getNewPassword(activity))) {
			activity.toaster.showMessage("请输入新密码！");
			ModifyActivity.triggerClearInputs(activity);
			return;
		} else if (ValueUtil.isNullOrEmpty(ModifyActivity.getAccountName(activity))) {
			activity.toaster.showMessage("请再次输入新密码！");
			ModifyActivity.triggerClearInputs(activity);
			return;
		} else if (!ModifyActivity.getAccountName(activity).equals(ModifyActivity.getNewPassword(activity))) {
			activity.toaster.showMessage("两次密码输入不一致，请重新输入");
			ModifyActivity.triggerClearInputs(activity);
			return;
		} 
		
		// Only input that passes all four checks reaches this point, so the request is never sent
		// with an empty field or with mismatched entries.
		activity.toggleLoading(true);
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
        paramsList.add(new BasicNameValuePair("studentId", ModifyActivity.getStudentId()));
		paramsList.add(new BasicNameValuePair("schoolCode", ModifyActivity.getSchoolCode()));
		paramsList.add(new BasicNameValuePair("oldpassword", ModifyActivity.getOldPassword(activity)));
		paramsList.add(new BasicNameValuePair("password", ModifyActivity.getNewPassword(activity)));
		ServerController.getInstance(activity).sendRequest("https://smartcard.example/login!passwordSaveApi.do", "post", paramsList, activity, "changePasswordSuccessCallBack");
	}

}
