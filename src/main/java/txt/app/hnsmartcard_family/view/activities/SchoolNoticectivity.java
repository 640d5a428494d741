/*
 * Shows a fixed list of school notices from the in-memory titles, tags, dates and times arrays in
 * a pull-to-refresh XListView. A pull-down or reaching the end only updates the refresh label and
 * page counter, then posts a runnable after two seconds. SchoolNoticeRefreshRunnable and
 * SchoolNoticeLoadMoreRunnable are given this activity, and the static bridges at the end expose
 * the private done methods to them. onRefreshDone stops both indicators and records the refresh
 * time.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.os.Bundle;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Date;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.widget.XListView;

import unnamed.SchoolNoticeAdapter;
import unnamed.SchoolNoticeRefreshRunnable;
import unnamed.SchoolNoticeLoadMoreRunnable;
import unnamed.OnXListViewListener;

/**
 * 校园通知界面
 */
public class SchoolNoticectivity extends BaseActivity implements
		OnXListViewListener {
	private XListView noticeList;
	private Handler handler;
	private String[] titles = new String[] {
			"\u7b2c\u4e00\u6761\u901a\u77e5\u7b2c\u4e00\u6761\u901a\u77e5\u7b2c\u4e00\u6761\u901a\u77e5\u7b2c\u4e00\u6761\u901a\u77e5\u7b2c\u4e00\u6761\u901a\u77e5\u7b2c\u4e00\u6761\u901a\u77e5",
			"\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5\u7b2c\u4e8c\u6761\u901a\u77e5",
			"\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5\u7b2c\u4e09\u6761\u901a\u77e5", };
	private String[] tags = new String[] { "标题1", "标题2", "\u6807\u9898333333333333333333333333333333" };
	private String[] dates = new String[] { "2015-06-23", "2015-06-05",
			"2015-05-29" };
	private String[] times = new String[] { "19:00", "15:00", "13:00" };
	private long lastRefreshTime;
	private long currentTime;
	/**
	 * Page counter: onRefresh resets it to 1 and each onLoadMore adds one.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_schoolnotice);
		setTitleText("校园通知");

		handler = new Handler();
		// dateFormat and timeout are not declared here, so they are inherited. dateFormat must be
		// set here before any onRefresh formats with it.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Starts the clock at creation, so a pull soon after opening shows "刚刚".
		lastRefreshTime = System.currentTimeMillis();
	}

	@Override
	protected void initView() {
		noticeList = (XListView) findViewById(R.id.lv_school_notice);
		noticeList.setXListViewListener(this);
		noticeList.setAdapter(new SchoolNoticeAdapter(this, titles, tags,
				dates, times));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onRefresh() {
		currentTime = System.currentTimeMillis();
		// Both sides are in milliseconds. If the last refresh was less than timeout ago, the label
		// reads "刚刚". Otherwise it shows that refresh's time as "yyyy-MM-dd HH:mm:ss".
		if (currentTime - lastRefreshTime < timeout) {
			noticeList.setRefreshTime("刚刚");
		} else {
			noticeList.setRefreshTime(dateFormat
					.format(new Date(lastRefreshTime)));
		}
		page = 1;
		// The two-second delay runs on the main-thread Handler created in onCreate, and the
		// runnable is given this activity.
		handler.postDelayed(new SchoolNoticeRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		this.page++;
		handler.postDelayed(new SchoolNoticeLoadMoreRunnable(this), 2000);
	}

	private void onLoadMoreDone() {

	}

	private void onRefreshDone() {
		noticeList.stopRefresh();
		noticeList.stopLoadMore();
		// currentTime is set by onRefresh, so the recorded time is when the pull started, not when
		// it finished.
		lastRefreshTime = currentTime;
	}

	/**
	 * Static bridges let the runnables, which live in another package, reach the private done
	 * methods.
	 */
	public static void callRefreshDone(SchoolNoticectivity e) {
		e.onRefreshDone();
	}

	public static void callLoadMoreDone(SchoolNoticectivity e) {
		e.onLoadMoreDone();
	}
}
