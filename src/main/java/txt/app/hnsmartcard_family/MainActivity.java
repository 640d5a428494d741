/*
 * Hosts the main tabbed screen. The base class's initContent, called from onCreate, drives
 * initView, which hides the back button, loads SmartStudentCartFragment into the content frame,
 * draws the unread badge, highlights the office tab and gives all four tabs one shared
 * MainTabClickListener. Back presses are counted, so a second press within two seconds logs out
 * and closes every activity. onDestroy wipes the stored session keys. onReceiveLocation logs one
 * location fix, shows and saves the city and province, then stops the client.
 */
package txt.app.hnsmartcard_family;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.base.BaseApplication;
import txt.app.hnsmartcard_family.view.fragment.SmartStudentCartFragment;

import unnamed.ActivityStack;
import unnamed.BadgeDrawer;
import unnamed.ExitResetTimerTask;
import unnamed.Logger;
import unnamed.MainTabClickListener;
import unnamed.ServerController;

public class MainActivity extends BaseActivity implements BDLocationListener {

    public RadioButton interactionButton;
    public RadioButton officeButton;
    public RadioButton listButton;
    public RadioButton onlineButton;
    public FrameLayout contentLayout;
    public TextView titleView2;
    /**
     * Counts back presses since the last reset: 1 means the exit prompt is showing, and 2 triggers
     * the exit.
     */
    private int clickCount = 0;
    private LocationClient locationClient;
    private TextView locationText;
    private ImageView unreadView;
    /**
     * One listener instance, built with this activity, serves all four tab buttons.
     */
    View.OnClickListener tabClickListener = new MainTabClickListener(this);

    /**
     * Static writer for the private back-press counter, so code outside this class can reset it.
     */
    public static void setClickCount(MainActivity mainActivity, int clickCount) {
        mainActivity.clickCount = clickCount;
    }

    @Override
    protected void initView() {
        // 隐藏返回按钮
        backButton.setVisibility(View.GONE);
        // 内容
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        // 初始化内容
        replaceFragment(R.id.fl_content, new SmartStudentCartFragment());
        // 办公
        officeButton = (RadioButton) findViewById(R.id.rb_office);
        // 互动
        interactionButton = (RadioButton) findViewById(R.id.rb_interaction);
        // 未读
        unreadView = (ImageView) findViewById(R.id.iv_unread);

        // unreadCount is the static count from BaseActivity and is read only here, so the badge
        // shows the value at view creation; a count of 0 hides the badge.
        unreadView.setBackgroundDrawable(new BitmapDrawable(BadgeDrawer
                .createBadgeIcon(this, unreadCount)));
        if (unreadCount == 0) {
            unreadView.setVisibility(View.GONE);
        } else {
            unreadView.setVisibility(View.VISIBLE);
        }

        // The office tab starts out looking selected because its icon and base text colour are set
        // by hand here.
        officeButton.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.icon_student_card00, 0, 0);
        officeButton.setTextColor(getResources().getColor(R.color.base));
        // 榜单
        listButton = (RadioButton) findViewById(R.id.rb_list);
        // 在线
        onlineButton = (RadioButton) findViewById(R.id.rb_online);

        officeButton.setOnClickListener(tabClickListener);
        interactionButton.setOnClickListener(tabClickListener);
        listButton.setOnClickListener(tabClickListener);
        onlineButton.setOnClickListener(tabClickListener);

        //标题
        titleView2 = (TextView) findViewById(R.id.tv_title);
        titleView2.setText(getResources().getString(R.string.main));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Trace: the first press sets 1, shows the prompt for 2000 ms and posts ExitResetTimerTask
        // for the same 2000 ms. A second press before that task runs sets 2 and exits. Any further
        // press does nothing here.
        clickCount++;
        if (clickCount == 1) {
            toaster.showToastFor("再按一次退出", 2000);
            new Handler().postDelayed(new ExitResetTimerTask(this), 2000);
        } else if (clickCount == 2) {
            // The server cookie is deleted before every activity is finished, so the session is
            // dropped along with the screens.
            ServerController.getInstance(this).deleteCookie();
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        // Marks the main screen as gone in the application-wide flag.
        BaseApplication.mainActivityAlive = false;
        // Blanks the keys that BaseActivity.onResume falls back to, including the key spelled
        // studendId. commit writes synchronously before teardown continues.
        preferences
                .edit()
                .putString("deviceId", "")
                .putString("studendId", "")
                .putString("schoolCode", "")
                .putString("currentTime", "")
                .putString("name", "")
                .commit();
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A server error only adds a toast; the fix is still logged, shown and saved below.
        if (location.getLocType() == BDLocation.TypeServerError) {
            toaster.showMessage("定位失败");
        }

        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        // GPS fixes add speed, satellite count, heading and address. Network fixes add address and
        // operator. Any other type logs only the common fields.
        if (location.getLocType() == BDLocation.TypeGpsLocation) {
            sb.append("\nspeed : ");
            sb.append(location.getSpeed());
            sb.append("\nsatellite : ");
            sb.append(location.getSatelliteNumber());
            sb.append("\ndirection : ").append(location.getDirection());
            sb.append("\naddr : ");
            sb.append(location.getProvince());
            sb.append("\t");
            sb.append(location.getCity());
        } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
            sb.append("\naddr : ");
            sb.append(location.getProvince());
            sb.append("\t");
            sb.append(location.getCity());
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
        }
        Logger.info(logTag, sb.toString());
        // String.valueOf turns a null city into the text null, so a fix without an address shows
        // and stores that text.
        locationText.setText(new StringBuilder(String.valueOf(location.getCity())).append("\t")
                .append(location.getProvince()).toString());
        // Stored under the key location as city, a tab, then province, the same text that is
        // shown.
        preferences.edit()
                .putString("location",
                        new StringBuilder(String.valueOf(location.getCity())).append("\t")
                                .append(location.getProvince()).toString())
                .commit();
        // Stopping after the first callback limits each start of the client to one fix.
        locationClient.stop();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }
}
