/*
 * Third registration step, which shows four phone fields and a next button. The button's listener
 * receives this activity and reads the fields through the static getters. The screen also
 * highlights the step-three label and posts a scroll runnable for the step title bar. initView
 * must run before initData and initListener, which use nex and regist.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;

import unnamed.RegistThiNextClickListener;
import unnamed.RegistThiScrollRunnable;

public class RegistThiActivity extends BaseActivity {

    private EditText phone1;
    private EditText phone2;
    private EditText phone3;
    private EditText phone4;
    private HorizontalScrollView titleScrollView;
    private LinearLayout titleLayout;
    private TextView regist;
    private Button nex;

    /**
     * These getters return the bound phone fields, or null if initView has not run yet.
     */
    public static EditText getPhone1(RegistThiActivity activity) {
        return activity.phone1;
    }

    public static EditText getPhone2(RegistThiActivity activity) {
        return activity.phone2;
    }

    public static EditText getPhone3(RegistThiActivity activity) {
        return activity.phone3;
    }

    public static EditText getPhone4(RegistThiActivity activity) {
        return activity.phone4;
    }

    public static HorizontalScrollView getTitleScrollView(RegistThiActivity activity) {
        return activity.titleScrollView;
    }

    public static LinearLayout getTitleLayout(RegistThiActivity activity) {
        return activity.titleLayout;
    }

    @Override
    protected void initData() {
        this.nex.setOnClickListener(new RegistThiNextClickListener(this));
    }

    @Override
    protected void initListener() {
        this.regist.setTextColor(this.getResources().getColor(R.color.base));
        // Posted with a 5 ms delay on the main looper, so the runnable runs after setup returns.
        new Handler().postDelayed(new RegistThiScrollRunnable(this), 5);
    }

    @Override
    protected void initView() {
        this.regist = (TextView) this.findViewById(R.id.tv_step_three);
        this.titleScrollView = (HorizontalScrollView) this.findViewById(R.id.hs_title);
        this.titleLayout = (LinearLayout) this.findViewById(R.id.ll_tit);
        this.nex = (Button) this.findViewById(R.id.btn_next);
        this.phone1 = (EditText) this.findViewById(R.id.et_phone1);
        this.phone2 = (EditText) this.findViewById(R.id.et_phone2);
        this.phone3 = (EditText) this.findViewById(R.id.et_phone3);
        this.phone4 = (EditText) this.findViewById(R.id.et_phone4);
        // loginButton is inherited from BaseActivity and made visible on this step, as on the
        // second and fourth steps.
        this.loginButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initContent(R.layout.layout_registthr);
        this.setTitleText("预约");
    }

}
