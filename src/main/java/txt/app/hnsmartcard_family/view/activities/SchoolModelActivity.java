/*
 * Manages the device's in-school mode: a list of times, the weekdays it applies to and an on/off
 * switch. loadSchoolSet asks the server for the current setting, first from initListener and again
 * after each successful save. querySchoolModelCallBack parses the reply into the times list, the
 * weekday row and the toggle. buildEditDialog and showTimePicker open bottom dialogs whose lists
 * are backed by editTimes and weekChecked, and whose listeners receive this activity.
 * uploadSchoolTime joins editTimes with a weekday string into one value and posts it. Those
 * listener classes reach private state and methods through the static helpers at the end.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;
import txt.app.hnsmartcard_family.widget.swipemenu.SwipeMenuListView;

import unnamed.WeekGridAdapter;
import unnamed.SchoolTimeAdapter;
import unnamed.ServerController;
import unnamed.ScreenUtil;
import unnamed.ValueUtil;
import unnamed.SchoolModelSaveClickListener;
import unnamed.SchoolModelCheckedChangeListener;
import unnamed.SchoolModelAddClickListener;
import unnamed.SchoolModelDeleteCallback;
import unnamed.SchoolModelItemClickListener;
import unnamed.WeekItemClickListener;
import unnamed.WeekConfirmClickListener;
import unnamed.TimeConfirmClickListener;
import unnamed.SchoolModelCancelClickListener;
import unnamed.NumericWheelAdapter;

/**
 * 在校模式界面
 */
public class SchoolModelActivity extends BaseActivity {
	/**
	 * One flag per weekday, recreated unchecked each time buildEditDialog runs and shared with
	 * that dialog's WeekGridAdapter.
	 */
	private boolean[] weekChecked;
	private String schoolTime = "";
	private ListView schoolModelList;
	private SchoolTimeAdapter listAdapter;
	private SchoolTimeAdapter timeAdapter;
	/**
	 * Times shown on the main screen, rebuilt from each server reply. buildEditDialog copies from
	 * it, so it must be loaded first.
	 */
	private List<String> times;
	/**
	 * Working copy shown in the edit dialog. uploadSchoolTime sends this list, not times.
	 */
	private List<String> editTimes;
	private ToggleButton openToggle;
	@SuppressWarnings("unused")
	private int status;
	/**
	 * Only the time-picker dialog is kept here, so getDialog returns that one. The edit dialog
	 * from buildEditDialog stays local.
	 */
	private Dialog dialog;
	private Button addButton;
	private LinearLayout weekLayout;
	private Context context;
	private String selectedTime = "";
	/**
	 * Formats a picked time as "HH:mm:00" with zero padding. For example, hour 7 and minute 5 give
	 * "07:05:00".
	 */
	private String formatTime(int hour, int minute) {
		StringBuilder b = new StringBuilder();
		b.append(String.format("%02d", hour));
		b.append(":");
		b.append(String.format("%02d", minute));
		b.append(":");
		b.append("00");
		return b.toString();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_schoolmodel);
		context = this;
		setTitleText("在校模式");
	}

	@Override
	protected void initView() {

		schoolModelList = (ListView) findViewById(R.id.lv_school_model);
		weekLayout = (LinearLayout) findViewById(R.id.ll_week);
		openToggle = (ToggleButton) findViewById(R.id.tb_open);
		// editButton is not declared here, so it comes from the base class. Its click listener is
		// set in initData.
		editButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {

		editButton.setOnClickListener(new SchoolModelSaveClickListener(this));
		openToggle.setOnCheckedChangeListener(new SchoolModelCheckedChangeListener(this));
	}
	
	/**
	 * 把时间(+周几)发给服务器保存
	 */
	private void uploadSchoolTime(String week) {

		toggleLoading(true);
		// Builds schoolTime by prefixing each entry with a comma, then adding ";" and the weekday
		// string. For example, editTimes ["07:30:00", "11:30:00"] with week W gives
		// ",07:30:00,11:30:00;W". status is sent as "1" on every save.
		String schooltime = "";
		for (int i = 0; i < editTimes.size(); i++) {
			schooltime += "," + editTimes.get(i);
		}
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("deviceId", deviceId));
		params.add(new BasicNameValuePair("keyCode", "123456"));
		params.add(new BasicNameValuePair("schoolTime", schooltime + ";" + week));
		params.add(new BasicNameValuePair("status", "1"));
		
		// The reply handler is named by string, so editSchoolModelCallBack and this string must be
		// renamed together.
		ServerController.getInstance(this).sendRequest("https://192.168.1.142:8080/school/family/set!updateSchoolSet.do", "post", params,
				SchoolModelActivity.this, "editSchoolModelCallBack");
	}

	/**
	 * 修改在校模式情况.
	 */
	public void editSchoolModelCallBack(Object o) {
		toggleLoading(false);
		HashMap<Object, Object> response = (HashMap<Object, Object>) o;
		if (isResponseOk(response)) {
			toaster.showMessage("修改成功");
			// Reloads after a save so the screen shows what the server now holds rather than the
			// local edits.
			loadSchoolSet();
		} else {
			showResponseError(response);
		}
	}

	@Override
	protected void initListener() {
		loadSchoolSet();
	}

	/**
	 * 加载在校模式信息
	 */
	private void loadSchoolSet() {
		toggleLoading(true);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("deviceId", deviceId));
		params.add(new BasicNameValuePair("keyCode", "123456"));
		ServerController.getInstance(this).sendRequest("https://192.168.1.142:8080/school/family/set!querySchoolSet.do", "post", params,
				SchoolModelActivity.this, "querySchoolModelCallBack");
	}

	/**
	 * 加载在校模式信息的回调函数.
	 */
	@SuppressWarnings("unchecked")
	public void querySchoolModelCallBack(Object o) {
		toggleLoading(false);
		times = new ArrayList<String>();
		HashMap<Object, Object> response = (HashMap<Object, Object>) o;
		if (isResponseOk(response)) {
			HashMap<Object, Object> schoolSet = (HashMap<Object, Object>) response
					.get("item");
			// schoolTime has the form "times;weekdays", as written by uploadSchoolTime. A null
			// value here throws NullPointerException on split.
			String schoolSetMsg = (String) schoolSet.get("schoolTime");
			String[] tempShow = schoolSetMsg.split(";");
			// split drops trailing empty strings, so the array is empty only when schoolTime is
			// made only of semicolons. In that case every weekday view becomes INVISIBLE, keeping
			// its space, and the times list and toggle are left as they were.
			if (tempShow.length==0) {
				for (int i = 0; i < weekLayout.getChildCount(); i++) {
					weekLayout.getChildAt(i).setVisibility(View.INVISIBLE);
				}
			} else {
				String timeIdx = tempShow[0];
				// For ",07:30:00,11:30:00" the split gives an empty first piece before the values,
				// and the emptiness check is there to skip such pieces.
				String timeStr[] = timeIdx.split(",");
				for (int i = 0; i < timeStr.length; i++) {
					if (!ValueUtil.isNullOrEmpty(timeStr[i])) {
						times.add(timeStr[i]);
					}
				}
				// With no part after ";" the weekday string is empty, and every day below is
				// hidden.
				String time = tempShow.length > 1 ? tempShow[1] : "";
				// Each digit 1 to 7 found anywhere in the string shows weekLayout child (digit −
				// 1), and its absence hides that child with GONE. For example, "135" shows
				// children 0, 2 and 4. This needs weekLayout to have at least seven children.
				if (time.contains("1")) {
					weekLayout.getChildAt(0).setVisibility(View.VISIBLE);
				} else {
					weekLayout.getChildAt(0).setVisibility(View.GONE);
				}
				if (time.contains("2")) {
					weekLayout.getChildAt(1).setVisibility(View.VISIBLE);

				} else {
					weekLayout.getChildAt(1).setVisibility(View.GONE);

				}
				if (time.contains("3")) {
					weekLayout.getChildAt(2).setVisibility(View.VISIBLE);

				} else {
					weekLayout.getChildAt(2).setVisibility(View.GONE);

				}
				if (time.contains("4")) {
					weekLayout.getChildAt(3).setVisibility(View.VISIBLE);

				} else {
					weekLayout.getChildAt(3).setVisibility(View.GONE);

				}
				if (time.contains("5")) {
					weekLayout.getChildAt(4).setVisibility(View.VISIBLE);

				} else {
					weekLayout.getChildAt(4).setVisibility(View.GONE);

				}
				if (time.contains("6")) {
					weekLayout.getChildAt(5).setVisibility(View.VISIBLE);

				} else {
					weekLayout.getChildAt(5).setVisibility(View.GONE);

				}
				if (time.contains("7")) {
					weekLayout.getChildAt(6).setVisibility(View.VISIBLE);

				} else {
					weekLayout.getChildAt(6).setVisibility(View.GONE);
				}
				// The cast requires status to arrive as an Integer. A value of 0 unchecks the
				// toggle, and any other value checks it.
				status = (Integer) schoolSet.get("status");
				if (status == 0) {
					openToggle.setChecked(false);
				} else {
					openToggle.setChecked(true);
				}
				// With no times the list is hidden rather than shown empty. Otherwise a new
				// adapter over times replaces the old one.
				if (times.size() >= 1) {
					schoolModelList.setVisibility(View.VISIBLE);
					listAdapter = new SchoolTimeAdapter(this, times);
					schoolModelList.setAdapter(listAdapter);
				} else {
					schoolModelList.setVisibility(View.GONE);
				}
			}
		} else {
			showResponseError(response);
		}
	}

	/**
	 * 弹出编辑时间的滚轮窗口
	 */
	private void showTimePicker(int position) {

		// Kept in the field so outside listeners can reach it through getDialog.
		dialog = new Dialog(context,
				R.style.Theme_Dialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View wheelView = inflater.inflate(R.layout.edit_school_time, null);

		WheelView hourWheel = (WheelView) wheelView
				.findViewById(R.id.hour_wheel);
		WheelView minuteWheel = (WheelView) wheelView
				.findViewById(R.id.minute_wheel);
		WheelView hourWheelOne = (WheelView) wheelView
				.findViewById(R.id.hour_wheel_one);
		WheelView minuteWheelOne = (WheelView) wheelView
				.findViewById(R.id.minute_wheel_one);

		// Hours run 0 to 23 and minutes 0 to 59, shown two digits wide. Both pairs of wheels use
		// the same ranges.
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0,
				23, "%02d");
		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0,
				59, "%02d");
		hourWheel.setViewAdapter(hourAdapter);
		minuteWheel.setViewAdapter(minuteAdapter);

		NumericWheelAdapter hourAdapterOne = new NumericWheelAdapter(context, 0,
				23, "%02d");
		NumericWheelAdapter minuteAdapterOne = new NumericWheelAdapter(context,
				0, 59, "%02d");
		hourWheelOne.setViewAdapter(hourAdapterOne);
		minuteWheelOne.setViewAdapter(minuteAdapterOne);

		// The confirm listener gets the wheels in the order hourOne, hour, minuteOne, minute, plus
		// position, the index of the time being edited.
		showEditPopup(dialog, wheelView,
				new TimeConfirmClickListener
				(this, hourWheelOne, hourWheel, minuteWheelOne, minuteWheel,
						position), "编辑时间");
	}

	/**
	 * 弹出在校模式编辑窗口
	 */
	private void buildEditDialog() {
		// Copying keeps times unchanged until a save reloads it. addAll throws
		// NullPointerException if no query reply has set times yet.
		editTimes = new ArrayList<String>();
		editTimes.addAll(times);
		// All seven weekdays start unchecked, so the weekday row loaded from the server is not
		// carried into the dialog.
		weekChecked = new boolean[7];
		Dialog dialog = new Dialog(this,
				R.style.Theme_Dialog);

		View view = LayoutInflater.from(this).inflate(R.layout.edit_school,
				null);

		GridView gridView = (GridView) view
				.findViewById(R.id.gv_week);
		WeekGridAdapter gridAdapter = new WeekGridAdapter(this,
				weekChecked);
		gridView.setAdapter(gridAdapter);

		addButton = (Button) view.findViewById(R.id.btn_tianjia);
		addButton.setOnClickListener(new SchoolModelAddClickListener(this));
		final SwipeMenuListView timeList = (SwipeMenuListView) view
				.findViewById(R.id.lv_school_edit);
		timeList.setMenuCreator(menuCreator);
		timeAdapter = new SchoolTimeAdapter(this,
				editTimes);
		timeList.setAdapter(timeAdapter);
		timeList.setOnMenuItemClickListener(new SchoolModelDeleteCallback(this));
		timeList.setOnItemClickListener(new SchoolModelItemClickListener(this));
		// The add button is hidden once two or more times are present and shown otherwise.
		if (editTimes.size() >= 2) {
			addButton.setVisibility(View.GONE);
		} else {
			addButton.setVisibility(View.VISIBLE);
		}

		gridView.setOnItemClickListener(new WeekItemClickListener(
				this, gridAdapter));

		// The confirm listener receives this local dialog, and the dialog field is not updated
		// here.
		showEditPopup(dialog, view,
				new WeekConfirmClickListener
				(this, dialog), "在校模式编辑");
	}

	/**
	 * 在底部弹出带标题、取消和完成按钮的编辑窗口
	 */
	public void showEditPopup(Dialog dialog, View view,
			View.OnClickListener onClickListener, String title) {
		// Wraps the given content view in the shared pop_edit_info layout. The layout has the
		// title text, a cancel button bound to the passed dialog, and a done button that runs the
		// caller's listener.
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.pop_edit_info, null);
		Button cancelButton = (Button) dialogView
				.findViewById(R.id.btn_pop_cancle);
		TextView titleText = (TextView) dialogView
				.findViewById(R.id.tv_pop_title);
		Button doneButton = (Button) dialogView
				.findViewById(R.id.btn_pop_done);
		FrameLayout content = (FrameLayout) dialogView
				.findViewById(R.id.fl_pop_content);
		// view must not already have a parent, because addView then throws IllegalStateException.
		// Each caller inflates a fresh view for this.
		content.addView(view);

		cancelButton.setOnClickListener(new SchoolModelCancelClickListener(this,
				dialog));

		titleText.setText(title);

		doneButton.setOnClickListener(onClickListener);

		dialog.setContentView(dialogView);

		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.anim_menu_bottombar);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The window is pinned to the bottom with a slide animation and sized to the screen width
		// and height reported by ScreenUtil.
		dialogWindow.setGravity(Gravity.BOTTOM);
		lp.x = 0;
		lp.y = 0;
		lp.width = ScreenUtil.getScreenWidth(this);
		lp.height = ScreenUtil
				.getScreenHeight(this);
		dialogWindow.setAttributes(lp);
		dialogView.setFocusable(true);
		dialogView.setFocusableInTouchMode(true);
		dialog.show();
	}

	/**
	 * 关闭窗口
	 */
	public void dismissDialog(Dialog dialog) {
		// Checks isShowing first, so calling this on an already closed dialog does nothing.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Static bridges let listener classes in other packages call private methods and read or set
	 * private fields of a given activity.
	 */
	public static String callFormatTime(SchoolModelActivity activity, int hour, int minute) {
		return activity.formatTime(hour, minute);
	}

	public static void callBuildEditDialog(SchoolModelActivity activity) {
		activity.buildEditDialog();
	}

	public static void setStatus(SchoolModelActivity activity, int status) {
		activity.status = status;
	}

	public static void callUploadSchoolTime(SchoolModelActivity activity, String week) {
		activity.uploadSchoolTime(week);
	}

	public static List getEditTimes(SchoolModelActivity activity) {
		return activity.editTimes;
	}

	public static void callShowTimePicker(SchoolModelActivity activity, int position) {
		activity.showTimePicker(position);
	}

	public static void setSelectedTime(SchoolModelActivity activity, String selectedTime) {
		activity.selectedTime = selectedTime;
	}

	public static Button getAddButton(SchoolModelActivity activity) {
		return activity.addButton;
	}

	public static SchoolTimeAdapter getTimeAdapter(SchoolModelActivity activity) {
		return activity.timeAdapter;
	}

	public static boolean[] getWeekChecked(SchoolModelActivity activity) {
		return activity.weekChecked;
	}

	public static Dialog getDialog(SchoolModelActivity activity) {
		return activity.dialog;
	}

	public static String getSelectedTime(SchoolModelActivity activity) {
		return activity.selectedTime;
	}
}
