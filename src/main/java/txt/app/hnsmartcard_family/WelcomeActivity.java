/*
 * Splash screen that checks for an app update before moving on. onCreate closes a duplicate
 * launcher instance, then checkVersion asks ServerController to fetch the version file and call
 * back getVersionSuccess or getVersionFail by name. A newer remote version code opens an update
 * dialog whose buttons go to UpdateConfirmListener and UpdateCancelListener. Otherwise, or on
 * failure, navigateNext posts message 1000 or 1001 to NavigateHandler after three seconds. The
 * public static accessors let these helper classes reach private members.
 */
package txt.app.hnsmartcard_family;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;

import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.base.BaseApplication;

import unnamed.ApkDownloadTask;
import unnamed.ApkFetchTask;
import unnamed.Logger;
import unnamed.NavigateHandler;
import unnamed.ServerController;
import unnamed.UpdateCancelListener;
import unnamed.UpdateConfirmListener;
import unnamed.WelcomeHandler;

public class WelcomeActivity extends BaseActivity {
    /**
     * Starts null and must be assigned before downloadApk calls show on it.
     */
    public ProgressDialog progressDialog = null;
    /**
     * installApk looks for a file with this name in the external storage root.
     */
    public String apkFileName = "SmartCard_Family_HN.apk";
    private String baseUrl = "https://appserver.example/app/";
    private String versionFileName = "version1.js";
    private String versionName;
    private int versionCode;
    public Handler handler = new WelcomeHandler(this);
    private Handler navigateHandler = new NavigateHandler(this);

    public static void launchLogin(WelcomeActivity activity) {
        activity.openLogin();
    }

    public static void launchGuide(WelcomeActivity activity) {
        activity.openGuide();
    }

    public static String getBaseUrl(WelcomeActivity activity) {
        return activity.baseUrl;
    }

    public static void scheduleNext(WelcomeActivity activity) {
        activity.navigateNext();
    }

    public void downloadApk(String urlStr) {
        progressDialog.show();
        new ApkDownloadTask(this, urlStr).start();
    }

    /**
     * The callbacks are passed as method-name strings, so renaming getVersionSuccess or
     * getVersionFail breaks them. Any exception while sending is only printed.
     */
    public void checkVersion() {
        try {
            List<NameValuePair> opts = new ArrayList<NameValuePair>();
            ServerController sc = ServerController.getInstance(this);
            sc.sendRequestWithOptions(baseUrl + versionFileName, "get", opts,
                    this, "getVersionSuccess", "getVersionFail", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigation still proceeds on failure, so a missing version file never blocks startup.
     */
    public void getVersionFail(Object jsonObj) {
        navigateNext();
        toaster.showMessage("获取版本信息失败");
    }

    /**
     * Expects a list whose first map holds an Integer verCode and a String verName. Example: a
     * remote verCode of 5 against an installed 4 shows the dialog, while 4 against 4 goes straight
     * on.
     */
    public void getVersionSuccess(Object jsonObj) {
        List<HashMap<String, Object>> data = (List<HashMap<String, Object>>) jsonObj;
        Logger.info("welcome", data.toString());
        versionCode = (Integer) data.get(0).get("verCode");
        versionName = (String) data.get(0).get("verName");

        if (versionCode > BaseApplication.versionCode) {
            showUpdateDialog();
        } else {
            navigateNext();
        }
    }

    public void showUpdateDialog() {
        String localVersion = BaseApplication.versionName;
        StringBuffer sb = new StringBuffer();
        sb.append("当前版本：");
        sb.append(localVersion);
        sb.append("\n最新版本：");
        sb.append(versionName);
        sb.append("\n（注：更新不会覆盖原始数据.）");
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle("升级提示")
                .setMessage(sb.toString())
                .setPositiveButton("更新", new UpdateConfirmListener(this))
                .setNegativeButton("暂不更新", new UpdateCancelListener(this));
        dialog.create().show();
    }

    public void startDownload() {
        new ApkFetchTask(this).start();
    }

    /**
     * 自动安装
     */
    public void installApk() {
        // Opens the package installer on the downloaded file and finishes the splash, so back does
        // not return to it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(Environment.getExternalStorageDirectory(),
                apkFileName);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The empty body disables back on the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set, so this comes ahead of
        // the base onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // 若为重复打开的主程序，则退出程序
        if (!isTaskRoot()) {
            // When this is not the task root and the intent is a launcher MAIN start, this copy
            // finishes without checking the version or setting content.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_welcome);
        checkVersion();


    }

    /**
     * Reads the same first_pref isFirstIn flag (default true) that BaseApplication reads. The
     * first run posts 1001 and later runs post 1000, each after 3000 ms.
     */
    private void navigateNext() {
        SharedPreferences preferences = getSharedPreferences("first_pref",
                MODE_PRIVATE);
        Boolean isFirstIn = preferences.getBoolean("isFirstIn", true);
        if (isFirstIn) {
            navigateHandler.sendEmptyMessageDelayed(1001, 3000);
        } else {
            navigateHandler.sendEmptyMessageDelayed(1000, 3000);
        }
    }

    /**
     * Each navigation finishes the splash so it leaves the back stack.
     */
    private void openLogin() {
        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void openGuide() {
        Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

}
