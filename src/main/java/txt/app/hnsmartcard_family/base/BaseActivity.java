/*
 * Common base for the app's activities. onCreate registers the activity with ActivityStack and
 * ServerController, opens the share preferences and creates the toast helper, database helper and
 * loading dialog. Subclasses then call initContent, which sets the layout, wires the shared header
 * buttons and runs initView, initData and initListener in that order. onResume copies session
 * values from BaseApplication into static fields shared by every activity. The class also bundles
 * input validators, the date-wheel update, the loading-dialog toggle and helpers that read the
 * server's several success and message key styles.
 */
package txt.app.hnsmartcard_family.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import txt.app.hnsmartcard_family.LoginActivity;
import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

import unnamed.ActivityStack;
import unnamed.DeleteMenuCreator;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MessageHelper;
import unnamed.MessageKeys;
import unnamed.SwipeMenuCreator;
import unnamed.SchoolDatabaseHelper;
import unnamed.ServerController;
import unnamed.DateWheelAdapter;
import unnamed.ValueUtil;

public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {
	/** 侧重提示 */
    public String developingMessage;

    public ImageButton backButton;
    public Button loginButton;
    public TextView titleView;
    public MessageHelper toaster;
    public Button editButton;
    public ImageButton searchButton;
    /**
     * The static session fields are shared by all activities and refreshed by each onResume.
     */
    public static String userName;
    protected static String deviceId;
    protected static String studentId;
    protected static String schoolCode;
    protected static String studentCode;
    public SchoolDatabaseHelper dbHelper;
    protected static long timeout = 30000;
    /**
     * This is static, so it holds the class name of the most recently created activity, not
     * necessarily the one that is logging.
     */
    public static String logTag;
    protected int loadingState;
    public SharedPreferences preferences;
    public SimpleDateFormat dateFormat;
    /** 年 */
    protected WheelView yearWheel;
    /** 月 */
    protected WheelView monthWheel;
    /** 日 */
    protected WheelView dayWheel;
    protected DateWheelAdapter yearAdapter;
    protected DateWheelAdapter monthAdapter;
    protected DateWheelAdapter dayAdapter;
    protected String selectedDate;
    protected int yearOffset;
    protected int monthOffset;
    protected int dayOffset;

	protected LoadingDialog loadingDialog;
    /**
     * Application-wide unread count; MainActivity reads it when it builds its badge.
     */
    public static int unreadCount = 0;
    protected String pendingValue;

    protected static List<String> hourList;
    protected static List<String> minuteList;
    /** 侧滑菜单创建类 */
    protected SwipeMenuCreator menuCreator = new DeleteMenuCreator(this);

    /**
     * 验证手机号是否有效
     */
    public static boolean isValidMobile(String mobile) {
        // Eleven digits in total: 13 followed by any digit, 15 followed by any digit but 4, or 18
        // followed by 0, 1 or 5 to 9, then eight more digits. matches needs the whole string to
        // fit.
        String regExp = "^((13[0-9])|(15[^4,\\D])|(18[0,1,5-9]))\\d{8}$";

        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    /**
     * 身份证号码验证
     */
    public static boolean isValidIdNumber(String id) {
        // Accepts exactly 15 or 18 characters: 14 or 17 digits followed by one digit or letter.
        String regExp = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(id);
        return m.matches();
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * Every layout passed here must contain btn_back and btn_login2, because listeners are set on
     * them without a null check. The three hooks run only after the header views are found.
     */
    public void initContent(int layoutId) {
        setContentView(layoutId);
        titleView = (TextView) findViewById(R.id.tv_title);

        backButton = (ImageButton) findViewById(R.id.btn_back);
        // 登录
        loginButton = (Button) findViewById(R.id.btn_login2);
        // 搜索
        searchButton = (ImageButton) findViewById(R.id.btn_search);
        backButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        editButton = (Button) findViewById(R.id.btn_edit);
        initView();
        initData();
        initListener();
    }

	public void replaceFragment(int containerViewId, Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(containerViewId, fragment).commit();
	}

	/**
	 * 更新日期选择框
	 */
    public void updateDateWheels(WheelView yearWheel, WheelView monthWheel,
                                 WheelView dayWheel) {
        // The day is set to 1 first, so moving to a shorter month cannot roll the date over before
        // the maximum is read.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The year wheel index is an offset added to the current year, and the month wheel index
        // is the zero-based month.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)
                + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, monthWheel.getCurrentItem());
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayAdapter = new DateWheelAdapter(this, 1, maxDays,
                calendar.get(Calendar.DAY_OF_MONTH) - 1);
        dayWheel.setViewAdapter(dayAdapter);
        // Keeps the old day if it still fits. Example: February of a non-leap year gives maxDays
        // 28, so a wheel left on item 30 (day 31) moves to item 27 (day 28).
        int curDay = Math.min(maxDays, dayWheel.getCurrentItem() + 1);
        dayWheel.setCurrentItem(curDay - 1, true);
        int year = calendar.get(Calendar.YEAR) - 100;
        // Builds year-month-day from the wheels, passing the one-based month and day to
        // ValueUtil.padWithZeros with width 2.
        selectedDate = new StringBuilder().append(year).append("-")
                .append(ValueUtil.padWithZeros(monthWheel.getCurrentItem() + 1 + "", 2))
                .append("-").append(ValueUtil.padWithZeros(dayWheel.getCurrentItem() + 1 + "", 2))
                .toString();
    }

    protected abstract void initData();

	/**
	 * 显示或隐藏LoadingDialog
	 */
	public void toggleLoading(boolean open) {
		if (open) {
			showLoadingDialog();
		} else {
			hideLoadingDialog();
		}
	}

    /**
     * 设置主标题
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    protected abstract void initListener();

    /**
     * Any visible dialog is dismissed and replaced, so only one loading dialog is live. The user
     * cannot cancel it, and a failure to show it is logged instead of thrown.
     */
    protected void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        loadingDialog = new LoadingDialog(this, R.style.Theme_Dialog, "正在为您通信，请稍候...");
        loadingDialog.setCancelable(false);
        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            Logger.warnWithException(logTag, "BaseActivity " + this.hashCode()
                    + " showing loading dialog Exception", e);
        }
    }

    /**
     * Dismiss failures are logged, and an absent or already hidden dialog only causes a log line,
     * so this can be called any number of times.
     */
    protected void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    Logger.warnWithException(logTag, "BaseActivity "
                            + this.hashCode() + " close loading dialog Exception",
                            e);
                }
            } else {
                Logger.verbose(logTag, "BaseActivity " + this.hashCode()
                        + " loading dialog has already closed.");
            }
        } else {
            Logger.verbose(logTag, "BaseActivity " + this.hashCode()
                    + " pd is null");
        }

    }



	/**
	 * 判断请求是否成功
	 */
	public boolean isResponseOk(Map<?, ?> result) {
		boolean resOk;
		// The first key present decides: resCode must be 00000, else result must be ok, else code
		// or status must be 0000. A map with none of these keys fails. Example: resCode 00000 with
		// result fail counts as success.
		if (result.keySet().contains("resCode")) {
			if (!result.get("resCode").toString()
					.equals("00000")) {
				resOk = false;
			} else {
				resOk = true;
			}
		} else if (result.keySet().contains("result")) {
			if (!result.get("result").toString()
					.equals("ok")) {
				resOk = false;
			} else {
				resOk = true;
			}
		} else if (result.keySet().contains("code")) {
			if (!result.get("code").toString()
					.equals("0000")) {
				resOk = false;
			} else {
				resOk = true;
			}
        } else if (result.keySet().contains("status")) {
            if (!result.get("status").toString()
                    .equals("0000")) {
                resOk = false;
            } else {
                resOk = true;
            }
		} else {
			resOk = false;
		}

		return resOk;
	}

	/**
	 * 显示错误
	 */
	public void showResponseError(Map<?, ?> result) {
        // Shows the first message found among the two MessageKeys keys and resMessage, else the
        // generic communication failure text.
        if (result.keySet().contains(MessageKeys.msgKey)) {
            toaster.showMessage(result.get(MessageKeys.msgKey).toString());
        } else if (result.keySet().contains(MessageKeys.messageKey)) {
            toaster.showMessage(result.get(MessageKeys.messageKey).toString());
        } else if (result.keySet().contains("resMessage")) {
            toaster.showMessage(result.get("resMessage").toString());
		} else {
			toaster.showMessage(getResources().getString(
					R.string.communication_client_fail));
		}
	}

    /**
     * 网络请求失败
     */
    public void httpFailed(Object error) {
        // Hides the loading dialog first, so a failed request never leaves it on screen.
        toggleLoading(false);
        toaster.showMessage(getString(R.string.communication_client_fail));
    }

    public void exitApp() {
        // 移除并关闭所有Activity
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick takes over these two header actions unless it calls
        // this version.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Login opens LoginActivity and closes the current screen.
            case R.id.btn_login2:
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before any subclass calls initContent, because the window feature must be
		// requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 将activity加入堆栈管理器
		ActivityStack.getInstance().addActivity(this);
		// 初始化日志TAG
		logTag = this.getClass().getName();
		Logger.info(logTag, logTag);
		// 为服控器注册当前Activity
		ServerController.getInstance(this).setCurrentActivity(this);
		// 初始化SharedPreference
		preferences = getSharedPreferences("share", MODE_PRIVATE);
		// 初始化短时提示
		toaster = new MessageHelper(this);

        // hourList and minuteList are static, so each new activity reloads them from resources for
        // all the others.
        developingMessage = getResources().getString(R.string.developing);
        hourList = Arrays.asList(getResources().getStringArray(R.array.hour));
        minuteList = Arrays.asList(getResources().getStringArray(R.array.minute));
        dbHelper = new SchoolDatabaseHelper(this, "tbl_school.db", null, 1);
        // A dialog exists from creation, so calling hideLoadingDialog before any show finds it
        // hidden rather than null.
        loadingDialog = new LoadingDialog(this, R.style.Theme_Dialog, "正在为您通信，请稍候...");
        loadingDialog.setCancelable(false);
	}


	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
    protected void onResume() {
        // The preferences fallback runs only if copying from BaseApplication throws. It reads the
        // keys that MainActivity.onDestroy blanks, including studendId as spelled. selectedDate is
        // an instance field, so it is reset for each activity.
        try {
            userName = BaseApplication.userName;
            deviceId = BaseApplication.deviceId;
            studentId = BaseApplication.studentId;
            schoolCode = BaseApplication.schoolCode;
            selectedDate = BaseApplication.currentTime;
            studentCode = BaseApplication.studentCode;
        } catch (Exception ex) {
            userName = preferences.getString("name", "");
            deviceId = preferences.getString("deviceId", "");
            studentId = preferences.getString("studendId", "");
            schoolCode = preferences.getString("schoolCode", "");
            studentCode = preferences.getString("studentCode", "");
            selectedDate = preferences.getString("currentTime", "");
        }
        super.onResume();
    }


}
