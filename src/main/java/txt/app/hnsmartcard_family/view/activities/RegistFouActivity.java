/*
 * The final registration step, where the user enters a password twice and a listener on the
 * complete button (built with this activity) reads both fields through the static getters and
 * calls doSubmitOrder. submitOrder copies the student, school and parent details from the
 * ServerController's result map into form pairs, adds the password, and posts them with this
 * activity as the callback target. orderSuccessCallBack ends the loading state, then either opens
 * the login screen or shows the server's error. initView must run before initData and
 * initListener, because both dereference the views it binds.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.LoginActivity;
import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.PasswordConfirmClickListener;
import unnamed.RegistFouScrollRunnable;
import unnamed.ServerController;

public class RegistFouActivity extends BaseActivity {

    private EditText passwordEdit;
    private EditText passwordConfirmEdit;
    private TextView regist;
    private HorizontalScrollView titleScrollView;
    private LinearLayout titleLayout;
    private Button nex;

    /**
     * Static getters give separate listener and runnable classes access to the private views. Each
     * returns whatever initView stored, or null if initView has not run yet.
     */
    public static EditText getPasswordEdit(RegistFouActivity activity) {
        return activity.passwordEdit;
    }

    /**
     * The loading indicator is turned on first, and only orderSuccessCallBack turns it off, so a
     * request that never calls back leaves it on. Every key read below must be in the result map
     * with a non-null value, since each one is converted with toString.
     */
    private void submitOrder(String password) {
        this.toggleLoading(true);
        List values = new ArrayList();
        values.add(new BasicNameValuePair(
                "schoolcode",
                ServerController.getInstance(this).getResultData().getMap().get("schoolcode")
                        .toString()));
        values.add(new BasicNameValuePair(
                "schoolname",
                ServerController.getInstance(this).getResultData().getMap().get("schoolname")
                        .toString()));
        values.add(new BasicNameValuePair(
                "att", ServerController.getInstance(this)
                        .getResultData().getMap().get("att").toString()));
        values.add(new BasicNameValuePair("loginpwd", password));
        // This is a fixed value sent with every order, independent of any user input.
        values.add(new BasicNameValuePair("channel", "3"));
        values.add(new BasicNameValuePair(
                "name", ServerController.getInstance(this)
                        .getResultData().getMap().get("name").toString()));
        values.add(new BasicNameValuePair(
                "sex", ServerController.getInstance(this)
                        .getResultData().getMap().get("sex").toString()));
        values.add(new BasicNameValuePair(
                "parentmobile1",
                ServerController.getInstance(this).getResultData().getMap()
                        .get("parentmobile1").toString()));
        values.add(new BasicNameValuePair(
                "parentmobile2",
                ServerController.getInstance(this).getResultData().getMap()
                        .get("parentmobile2").toString()));
        values.add(new BasicNameValuePair(
                "parentmobile3",
                ServerController.getInstance(this).getResultData().getMap()
                        .get("parentmobile3").toString()));
        values.add(new BasicNameValuePair(
                "parentmobile4",
                ServerController.getInstance(this).getResultData().getMap()
                        .get("parentmobile4").toString()));
        values.add(new BasicNameValuePair(
                "paymobile", ServerController.getInstance(this)
                        .getResultData().getMap().get("paymobile").toString()));
        values.add(new BasicNameValuePair(
                "parcard", ServerController.getInstance(this)
                        .getResultData().getMap().get("parcard").toString()));
        values.add(new BasicNameValuePair(
                "parentname",
                ServerController.getInstance(this).getResultData().getMap()
                        .get("parentname").toString()));
        values.add(new BasicNameValuePair(
                "paradd", ServerController.getInstance(this)
                        .getResultData().getMap().get("paradd").toString()));
        // The callback is named by a string, which must match the public method
        // orderSuccessCallBack below. That method takes the response as an Object.
        ServerController.getInstance(this).sendRequest(
                "https://203.0.113.10:8087/MBSManage/tm900405.html",
                "post", values, this, "orderSuccessCallBack");
    }

    public static void doSubmitOrder(RegistFouActivity activity, String password) {
        activity.submitOrder(password);
    }

    public static EditText getPasswordConfirmEdit(RegistFouActivity activity) {
        return activity.passwordConfirmEdit;
    }

    public static HorizontalScrollView getTitleScrollView(RegistFouActivity activity) {
        return activity.titleScrollView;
    }

    public static LinearLayout getTitleLayout(RegistFouActivity activity) {
        return activity.titleLayout;
    }

    @Override
    protected void initData() {
        this.nex.setOnClickListener(new PasswordConfirmClickListener(this));
    }

    @Override
    protected void initListener() {
        this.regist.setTextColor(this.getResources().getColor(R.color.base));
        // The scroll runnable is posted to the main-thread looper with a 5 ms delay, so it runs
        // after the current setup call returns rather than inside it.
        new Handler().postDelayed(new RegistFouScrollRunnable(this), 5L);
    }

    @Override
    protected void initView() {
        this.regist = (TextView) this.findViewById(R.id.tv_step_four);
        this.titleScrollView = (HorizontalScrollView) this.findViewById(R.id.hs_title);
        this.titleLayout = (LinearLayout) this.findViewById(R.id.ll_tit);
        this.nex = (Button) this.findViewById(R.id.btn_complete);
        this.passwordEdit = (EditText) this.findViewById(R.id.et_mima);
        this.passwordConfirmEdit = (EditText) this.findViewById(R.id.et_mimasec);
        this.loginButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initContent(R.layout.layout_registfou);
        this.setTitleText("预约");
    }

    public void orderSuccessCallBack(Object param) {
        this.toggleLoading(false);
        // The response must be a HashMap; any other type fails this cast.
        HashMap resultData = (HashMap) param;
        if (isResponseOk(resultData)) {
            // On success the login screen is started and this step is finished, so Back does not
            // return to the password form.
            this.startActivity(new Intent(this, LoginActivity.class));
            this.finish();
            return;
        }
        this.showResponseError(resultData);
    }

}
