/*
 * First step of the booking flow: the user enters a phone number, requests an SMS captcha and
 * submits it; a successful verification stores the trimmed phone number as paymobile in the
 * register info and opens RegistSecActivity. initData resumes a captcha countdown from the stored
 * mTime and mSeconds preferences, disabling the captcha button while it runs. Classes outside the
 * activity work through the static accessors, and remainingMillis is static, so every instance in
 * the process shares it.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.RegistScrollRunnable;
import unnamed.RegisterSubmitClickListener;
import unnamed.SendVerifyCodeClickListener;
import unnamed.ServerController;
import unnamed.VerifyCodeCountDownTimer;

/**
 *          服务预约
 */
public class RegistActivity extends BaseActivity {
    private TextView stepOneView;
    public Button captchaButton;
    private Button nextButton;
    private EditText phoneInput;
    private EditText captchaInput;

    private VerifyCodeCountDownTimer  countDownTimer;
    public static boolean  getCanGetCaptcha(RegistActivity t) {
		return t.canGetCaptcha;
	}

	/**
	 * True when a new captcha may be requested; initData clears it while a countdown is resumed.
	 */
	private boolean canGetCaptcha;
    private HorizontalScrollView titleScroll;
    public static HorizontalScrollView getTitleScroll(RegistActivity context) {
        return context.titleScroll;
    }

    private LinearLayout titleLayout;
    public static LinearLayout getTitleLayout(RegistActivity context) {
        return context.titleLayout;
    }

    /**
     * Static, so the remaining countdown time outlives a single activity instance; initData
     * reloads it from preferences.
     */
    private static long  remainingMillis;
    public static long getRemainingMillis(){
        return remainingMillis;
    }
    public static void setRemainingMillis(long remainingMillis) {
        RegistActivity.remainingMillis = remainingMillis;
    }

    public static EditText getPhoneInput(RegistActivity ra){
        return ra.phoneInput;
    }
    public static EditText getCaptchaInput(RegistActivity ra){
        return ra.captchaInput;
    }
    public static VerifyCodeCountDownTimer getCountDownTimer(RegistActivity ra){
        return ra.countDownTimer;
    }
    public static void setCountDownTimer(RegistActivity ra, VerifyCodeCountDownTimer cdTimer){
        ra.countDownTimer = cdTimer;
    }
    public static void triggerVerifyCaptcha(RegistActivity t, String handphone, String captcha){
        t.verifyCaptcha(handphone, captcha);
    }
    public static void setCanGetCaptcha(RegistActivity t, boolean b) {
              t.canGetCaptcha = b;
    }

    @Override
    protected void initView() {
        captchaButton = (Button) findViewById(R.id.btn_getcaptcha);
        nextButton = (Button) findViewById(R.id.btn_next);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        captchaInput = (EditText) findViewById(R.id.et_captcha);

        stepOneView = (TextView) findViewById(R.id.tv_step_one);
        stepOneView.setTextColor(getResources().getColor(R.color.base));

        titleScroll = (HorizontalScrollView) findViewById(R.id.hs_title);
        titleLayout = (LinearLayout) findViewById(R.id.ll_tit);
        //采用handler的方式延时执行
        new Handler().postDelayed(new RegistScrollRunnable(this), 5L);
    }

    @Override
    protected void initListener() {
        nextButton.setOnClickListener(new RegisterSubmitClickListener(this));
        captchaButton.setOnClickListener(new SendVerifyCodeClickListener(this));
    }

    @Override
    protected void initData() {
        // 距上次获取验证码经过的秒数
        Date date =new Date();
        // Seconds since the stored mTime; with no stored time the default 0 makes the period very
        // large, so no countdown resumes.
        int period = (int) ((date.getTime() - preferences.getLong("mTime", 0L)) / 1000L);
        remainingMillis = preferences.getLong("mSeconds", 0L);
        // Requests are allowed by default unless the check below finds a running countdown.
        canGetCaptcha = true;
        //在60秒内表示正确获取验证码
        if(period <= 60 && (remainingMillis/1000)>=1 && (remainingMillis/1000)<=60){
            canGetCaptcha = false;
            captchaButton.setClickable(false);
            captchaButton.setText(remainingMillis/1000 + "秒");
            captchaButton.setTextColor(Color.GRAY);
            captchaButton.setBackgroundResource(R.drawable.btn_base);
            // 继续剩余时间的读秒
            countDownTimer = new VerifyCodeCountDownTimer(this, remainingMillis, 1000);
            countDownTimer.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_regist);
        setTitleText("预约");
    }

    /**
     * 获取验证码回调
     *
     * @param result
     */
    public void getCaptchaSuccessCallBack(Object result) {
        toggleLoading(false);
        HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
        // Success needs no handling here; only a failed send is reported.
        if (isResponseOk(resultMap)) {
        } else {
            showResponseError(resultMap);
        }
    }

    /**
     * 发送验证码
     *
     * @param handphone
     */
    public void sendCaptcha(String handphone) {

        // An invalid number sends nothing and only shows a hint.
        if (isValidMobile(handphone)) {

            toggleLoading(true);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("mobile", handphone));
            // The reply goes to getCaptchaSuccessCallBack, named here by string.
            ServerController.getInstance(this).sendRequest("https://203.0.113.10:8087/MBSManage/getMsgCode.html", "post", params, this,
                    "getCaptchaSuccessCallBack");
        } else {
            toaster.showMessage("请正确输入手机号");
        }
    }

    /**
     * 验证回调
     *
     * @param result
     */
    public void verifyMsgCodeSuccessCallBack(Object result) {
        toggleLoading(false);
        HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
        if (isResponseOk(resultMap)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The phone is read again from the input when the reply arrives and is trimmed, so it
            // reflects the field's contents at that moment.
            map.put("paymobile", phoneInput.getText().toString().trim());
            ServerController.getInstance(this).getResultData().saveRegisterInfo(map);
            Intent intent = new Intent(this, RegistSecActivity.class);
            startActivity(intent);
		} else {
			showResponseError(resultMap);
		}
	}

	/**
	 *  验证码验证
	 * 
	 * @param handphone
	 * @param captcha
	 */
	private void verifyCaptcha(String handphone, String captcha) {
		// Private; outside classes start verification through triggerVerifyCaptcha, and the reply
		// reaches verifyMsgCodeSuccessCallBack.
		toggleLoading(true);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", handphone));
		params.add(new BasicNameValuePair("inputCode", captcha));
		ServerController.getInstance(this).sendRequest("https://203.0.113.10:8087/MBSManage/verifyMsgCode.html", "post", params,
				this, "verifyMsgCodeSuccessCallBack");
	}

}
