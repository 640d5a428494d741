/*
 * Password-change screen: it shows the account name, holds the old, new and repeated new password
 * fields, and hands the save click to ChangePasswordClickListener, which reaches the fields and
 * the stored password values through the static accessors. A successful reply shows a toast and
 * closes the screen; a failed one shows the server's error.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.ChangePasswordClickListener;
import unnamed.Logger;
import unnamed.ServerController;

/**
 *			修改密码
 */
public class ModifyActivity extends BaseActivity
{
	private EditText oldPasswordInput;
	public static EditText getOldPasswordInput(ModifyActivity context) {
		return context.oldPasswordInput;
	}

	private EditText newPasswordInput;

	public static EditText getNewPasswordInput(ModifyActivity context) {
		return context.newPasswordInput;
	}

	public static EditText getNewPasswordAgainInput(ModifyActivity context) {
		return context.newPasswordAgainInput;
	}

	private EditText newPasswordAgainInput;

	public static String getSchoolCode() {
		return schoolCode;
	}

	public static String getStudentId() {
		return studentId;
	}

	public static String getOldPassword(ModifyActivity context) {
		return context.oldPassword;
	}

	private String oldPassword;

	public static void setOldPassword(ModifyActivity context, String oldPassword) {
		context.oldPassword = oldPassword;
	}

	public static String getNewPassword(ModifyActivity context) {
		return context.newPassword;
	}

	private String newPassword;

	public static void setNewPassword(ModifyActivity context, String newPassword) {
		context.newPassword = newPassword;
	}

	private Button saveButton;
	private TextView accountView;

	public static String getAccountName(ModifyActivity context) {
		return context.accountName;
	}

	private String accountName;

	public static void setAccountName(ModifyActivity context, String accountName) {
		context.accountName = accountName;
	}

	/**
	 *  用户界面初始化
	 */
	@Override protected void initView()
	{
		accountView = (TextView) findViewById(R.id.tv_account);

		// 显示账号
		try
		{
			// The name from the stored user info is preferred; if reading it throws, for example
			// because the key is missing and toString is called on null, the login user name is
			// shown instead.
			accountView.setText(ServerController.getInstance(this).getResultData().getUserInfo()
					.get("name").toString());
		}
		catch (Exception e)
		{
			Logger.warnWithException(logTag, "无姓名记录", e);
			accountView.setText(ServerController.getInstance(this).getResultData().getLoginInfo()
					.get("userName")
					.toString());
		}

		oldPasswordInput = (EditText) findViewById(R.id.edt_old);
		newPasswordInput = (EditText) findViewById(R.id.edt_new);
		newPasswordAgainInput = (EditText) findViewById(R.id.edt_new_again);

		saveButton = (Button) findViewById(R.id.btn_save);
	}

	@Override protected void initListener()
	{
		saveButton.setOnClickListener(new ChangePasswordClickListener(this));
	}

	/**
	 *  数据初始化
	 */
	@Override protected void initData()
	{
		
	}

	/**
	 *  Activity初始化
	 */
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_modify);
		
		setTitleText("修改密码");
	}

	/**
	 *  修改成功回调
	 */
	public void changePasswordSuccessCallBack(Object result)
	{
		// The loading indicator is turned off before the result is checked, on success and failure
		// alike.
		toggleLoading(false);

		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		if (isResponseOk(resultMap))
		{
			toaster.showMessage("修改成功!");

			// The screen closes only on success; after a failure the inputs stay filled.
			finish();
		}
		else
		{
			showResponseError(resultMap);
		}
	}

	/**
	 *  清除输入框
	 */
	private void clearInputs()
	{
		// Empties all three password fields; outside classes reach it only through
		// triggerClearInputs.
		oldPasswordInput.setText("");
		newPasswordInput.setText("");
		newPasswordAgainInput.setText("");
	}

	public static void triggerClearInputs(ModifyActivity context) {
		context.clearInputs();
	}

}
