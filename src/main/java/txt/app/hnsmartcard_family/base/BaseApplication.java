/*
 * Application object that holds process-wide static state. onCreate creates the location client
 * and reads the first-launch flag and the device id. initAppInfo then records the locale, system
 * properties, package details and app data directory, after which the map SDK is initialized and
 * ZhxyService is started. BaseActivity.onResume copies the static session fields held here into
 * each activity. Configuration changes are filtered so the UI locale captured at startup stays in
 * force, and onTerminate clears stored cookies.
 */
package txt.app.hnsmartcard_family.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.lidroid.xutils.util.CookieUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

import txt.app.hnsmartcard_family.receiver.ZhxyService;
import unnamed.Logger;
import unnamed.StringUtil;

public class BaseApplication extends Application {
    /**
     * Created lazily by getCookieUtils from appContext.
     */
    private static CookieUtils cookieUtils = null;
    public static int versionCode;
    public static Locale systemLocale;
    public static String versionName = "1.0";
    public static File externalStorageDir;
    public static String imei;
    /** 程序图标名, xml/app_name */
    public static String appLabel;
    public static String userName;
    public static String deviceId;
    public static String studentId;
    public static String schoolCode;
    public static String packageName;
    public static String currentTime;
    public static String studentCode;
    public static boolean mainActivityAlive = false;

    public static boolean isFirstLaunch;
    public static Properties systemProps;
    public static Context appContext;
    public static Locale uiLocale;
    public static File appDataDir;
    /** 百度定位 */
    public LocationClient locationClient;
    public static ArrayList<Integer> hourValues = new ArrayList<>();
    public static ArrayList<Integer> minuteValues = new ArrayList<>();
    public static ArrayList<Integer> yearValues = new ArrayList<>();
    public static ArrayList<Integer> monthValues = new ArrayList<>();
    public static ArrayList<Integer> dayValues = new ArrayList<>();
    public static ArrayList<Integer> dayOffsets = new ArrayList<>();

    public static CookieUtils getCookieUtils() {
        // appContext is set in initAppInfo, so the first call has to come after onCreate has run
        // it.
        if (cookieUtils == null) {
            cookieUtils = new CookieUtils(appContext);
        }
        return cookieUtils;
    }

    protected static void updateLocale(Configuration newConfig) {
        // if newConfig.locale is not current locale, roll back
        if (!newConfig.locale.equals(uiLocale)) {
            Locale.setDefault(uiLocale);
            newConfig.locale = uiLocale;
            appContext.getResources().updateConfiguration(newConfig,
                    appContext.getResources().getDisplayMetrics());
        }
        Logger.info(appLabel, "UI Locale: " + uiLocale);
    }

    protected File getAppDirectory(String appName) {
        File dir;
        // Prefers a hidden folder named with a dot before appName on external storage, falls back
        // to the external root if that folder cannot be created, and uses internal files storage
        // when there is no external directory. mkdirs then makes sure the chosen path exists.
        if (externalStorageDir != null) {
            // If we have access to external storage, store in a hidden
            // directory on it named using the appName.
            dir = new File(externalStorageDir, "." + appName);
            if (!dir.isDirectory() && !dir.mkdir()) {
                // mkdir failed.
                dir = externalStorageDir;
            }
        } else {
            // If we don't have access to external storage, store in internal
            // storage
            dir = appContext.getFilesDir();
        }

        // Ensure the app directory exists, and return it.
        dir.mkdirs();
        return dir.getAbsoluteFile();
	}

    protected void initAppInfo() {
        appContext = getApplicationContext();
        Resources resource = appContext.getResources();
        // systemLocale and uiLocale start out equal; updateLocale later compares against uiLocale.
        uiLocale = systemLocale = resource.getConfiguration().locale;

        systemProps = new Properties();
        // Any failure reading build.prop is ignored, which leaves systemProps empty.
        try (FileInputStream in = new FileInputStream("/system/build.prop")) {
            systemProps.load(in);
        } catch (Throwable e) {
            // nop
        }

        PackageManager pm = getPackageManager();
        try {
            // If the package lookup fails, versionName keeps 1.0, versionCode stays 0 and no data
            // directory is chosen; the failure is only logged.
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            appLabel = getString(pi.applicationInfo.labelRes);
            versionCode = pi.versionCode;
            versionName = StringUtil.defaultIfEmpty(pi.versionName, "DEV");
            packageName = pi.packageName;

            externalStorageDir = Environment.getExternalStorageDirectory();

            appDataDir = getAppDirectory(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warnWithException("BaseApplication",
                    "init NameNotFoundException", e);
        }
    }

    @Override
	public void onConfigurationChanged(Configuration newConfig) {
        Resources resource = this.getResources();
        Configuration config = resource.getConfiguration();
        // A zero diff means nothing changed, so the current configuration object becomes the one
        // to adjust.
        if (config.diff(newConfig) == 0) {
            // no configuration change to apply
            newConfig = config;
        }

        // uiLocale is null until initAppInfo has run, so locale pinning is skipped until then.
        if (uiLocale != null) {
            updateLocale(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }



	@Override
    public void onCreate() {
        super.onCreate();
        Logger.info("BaseApplication", "BaseApplicationon onCreate...");
        // 百度定位
        locationClient = new LocationClient(getApplicationContext());

        Logger.info("BaseApplication", "BaseApplication oncreat");
        SharedPreferences preferences = getSharedPreferences("first_pref",
                MODE_PRIVATE);
        // This is the same first_pref isFirstIn flag, default true, that WelcomeActivity reads.
        isFirstLaunch = preferences.getBoolean("isFirstIn", true);
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is read before initAppInfo.
        imei = tm.getDeviceId();
        // Runs before SDKInitializer and the service start, so appContext and the package details
        // exist before either of them.
        initAppInfo();
        SDKInitializer.initialize(this);
        // 启动通知服务
        startService(new Intent(this, ZhxyService.class));
    }

	@Override
	public void onLowMemory() {
		super.onLowMemory();

	}

	@Override
    public void onTerminate() {
        Logger.info("BaseApplication", "BaseApplicationon onTerminate...");
        // Clears the stored cookies through the lazily created helper.
        getCookieUtils().clear();
        super.onTerminate();
    }

}
