/*
 * Handles sign-in for the family app. doLogin checks the trimmed account and password, saves the
 * remember choice, then posts the credentials through ServerController, naming
 * LoginSuccessCallBack as the method to receive the reply. On a good reply the callback copies the
 * first user record into BaseApplication statics and preferences, then opens MainActivity.
 * onResume clears cookies each time the screen shows and refills the fields when remembering is
 * on. Back must be pressed twice to quit the app.
 */
package txt.app.hnsmartcard_family;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.base.BaseApplication;
import txt.app.hnsmartcard_family.widget.ClearEditText;

import unnamed.ActivityStack;
import unnamed.DateUtil;
import unnamed.ExitTimerTask;
import unnamed.LoginCheckedChangeListener;
import unnamed.LoginClickListener;
import unnamed.Logger;
import unnamed.RegisterClickListener;
import unnamed.ServerController;
import unnamed.ValueUtil;

public class LoginActivity extends BaseActivity {
	
	private ClearEditText accountInput;
	private ClearEditText passwordInput;
	private CheckBox rememberCheckBox;
	private TextView forgetView;
	private TextView registerView;
	private Button loginButton2;
	
	private String account;
	private String password;
	/**
	 * Set by the checkbox listener through setRememberPassword and reloaded from preferences in
	 * onResume.
	 */
	private boolean rememberPassword;
	private int backPressCount = 0;
	
	public static void setRememberPassword(LoginActivity instance, boolean value){
		instance.rememberPassword = value;
	}
	public static void setBackPressCount(LoginActivity instance, int value){
		instance.backPressCount = value;
	}
	
	/**
	 * The name string passed to sendRequest must match this method. The loading indicator is
	 * turned off first, whatever the outcome.
	 */
	public void LoginSuccessCallBack(Object response){
		toggleLoading(false);
		
		// The stored login info also gains the entered userName and password before being saved in
		// the controller's result data.
		HashMap<String,Object> responseData = (HashMap<String,Object>)response;
		if (this.isResponseOk(responseData)){
			responseData.put("userName", account);
			responseData.put("password", password);
			ServerController.getInstance(this).getResultData().setLoginInfo(responseData);			
			// User fields come from the first element of the reply's dataList.
			HashMap<String,String> userInfo = (HashMap<String,String>)(((List)responseData.get("dataList")).get(0));
			try{
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				// selectedDate is an inherited field. If parsing or formatting fails, the error is
				// ignored and it keeps its earlier value.
				selectedDate = simpleDateFormat.format(DateUtil.parseDate(ServerController.getInstance(this).getResultData().getLoginInfo().get("currentTime").toString()));
			}
			catch(Exception e){}
			
			String deviceId = userInfo.get("deviceId").toString();
			// The key is read exactly as spelled, and the same key is used when writing to
			// preferences below.
			String studentId = userInfo.get("studendId").toString();
			String schoolCode = userInfo.get("schoolCode").toString();
	        String studentCode = userInfo.get("studentCode").toString();
	        String userName = userInfo.get("name").toString();
			
			BaseApplication.deviceId = deviceId;
			BaseApplication.studentId = studentId;
			BaseApplication.schoolCode = schoolCode;
			BaseApplication.currentTime = selectedDate;
			BaseApplication.mainActivityAlive = true;
	        BaseApplication.studentCode = studentCode;
	        BaseApplication.userName = userName;
	        
			// One commit for all fields. Putting a null password removes the stored one when
			// remembering is off.
			preferences.edit().putBoolean("isRemember", rememberPassword)
				   .putString("account", account)
				   .putString("password", rememberPassword ? password : null)
				   .putString("deviceId", deviceId)
				   .putString("studendId", studentId)
				   .putString("schoolCode", schoolCode)
				   .putString("studentCode", studentCode)
				   .putString("currentTime", selectedDate)
				   .putString("name", userName)
				   .commit();
			
			Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
			this.finish();
		}
		else{
			this.showResponseError(responseData);
		}
	}
	
	@Override 
	protected void initView(){
		accountInput = (ClearEditText)this.findViewById(R.id.cet_account);
		passwordInput = (ClearEditText)this.findViewById(R.id.cet_password);
		rememberCheckBox = (CheckBox)this.findViewById(R.id.cb_remember);
		forgetView = (TextView)this.findViewById(R.id. tv_forget);
		registerView = (TextView)this.findViewById(R.id. tv_regist);
		loginButton2 = (Button)this.findViewById(R.id. btn_login);
		// Hides the back button inherited from the base layout.
		backButton.setVisibility(View.GONE);
	}
	
	@Override 
	protected void initData(){
		rememberCheckBox.setOnCheckedChangeListener(new LoginCheckedChangeListener(this));
		loginButton2.setOnClickListener(new LoginClickListener(this));
		registerView.setOnClickListener(new RegisterClickListener(this));
	}
	
	/**
	 * An empty account or password only shows a toast and sends no request.
	 */
	public void doLogin(){
		account = accountInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		if (ValueUtil.isNullOrEmpty(account)){
			toaster.showMessage("请输入账号");
		}
		else if (ValueUtil.isNullOrEmpty(password)){
			toaster.showMessage("请输入密码");
		}
		else{
			// The account and remember flag are saved before the request, so they persist even if
			// login fails. The password is saved only when remembering is on.
			preferences.edit().putBoolean("isRemember", rememberPassword).commit();
			preferences.edit().putString("account", account).commit();
			if (rememberPassword)
				preferences.edit().putString("password", password).commit();
			this.toggleLoading(true);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("userName", account));
			params.add(new BasicNameValuePair("password", password));
			params.add(new BasicNameValuePair("type", "2"));
			params.add(new BasicNameValuePair("userType", "2"));
			params.add(new BasicNameValuePair("versionCode", BaseApplication.versionCode + ""));
			params.add(new BasicNameValuePair("token", "abcdef"));
			params.add(new BasicNameValuePair("module", "login"));
			
			// The request is asynchronous, and the reply arrives in LoginSuccessCallBack, named by
			// the string argument.
			ServerController.getInstance(this)
			.sendRequest("https://smartcard.example/login!checkLoginapi.do", "post", params, this, "LoginSuccessCallBack");
		}
	}
	
	@Override
	public void onBackPressed(){
	    // The first press shows a two-second toast and posts ExitTimerTask for the same 2000 ms. A
	    // second press while the count is 1 finishes this screen, drops the session cookie and
	    // finishes every stacked activity. Later presses match neither branch and do nothing.
	    backPressCount += 1;
	    if (backPressCount == 1){
	        toaster.showToastFor("再按一次退出", 2000);
	        new Handler().postDelayed(new ExitTimerTask(this), 2000);
	    }
	    else if (backPressCount == 2){
	        this.finish();
            ServerController.getInstance(this).deleteCookie();
            ActivityStack.getInstance().finishAll();
	    }
	}
	
	@Override
	protected void initListener(){}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    Logger.debug("info","Login");
	    this.initContent(R.layout.activity_login);
	    this.setTitleText("用户登录");
	}
	
    @Override
    protected void onResume(){
		// Clearing cookies on every resume means any return to this screen starts with no session.
		ServerController.getInstance(this).deleteCookie();
		BaseApplication.getCookieUtils().clear();
		
    	this.rememberPassword = preferences.getBoolean("isRemember", false);
    	// When remembering is on, the saved account and password fill the inputs, and may be null
    	// if nothing was stored.
    	if (rememberPassword){
    		try{
	    		rememberCheckBox.setChecked(true);
	    		this.account = preferences.getString("account", null);
	        	this.password = preferences.getString("password", null);
	    		accountInput.setText(this.account);
	    		passwordInput.setText(this.password);
    		}
    		catch(Resources.NotFoundException e){
    			Logger.warnWithException(logTag,"未找到账号密码", e);
    		}
    	}
    	// Called after the fields are refilled.
    	super.onResume();
	}
}
