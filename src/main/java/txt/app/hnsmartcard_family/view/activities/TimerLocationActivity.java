/*
 * Manages scheduled-location timers for a device. Every onResume queries the server for guardian
 * numbers and timers, turns the reply into GuardiansBean and TimerLocationBean lists, links each
 * timer to its guardians and binds the swipe list. A bottom popup edits one timer, with wheel
 * dialogs for its date and time. Outside listener classes drive the popup, the dialogs and the
 * add, update and remove requests through static accessors. Those requests read the shared
 * currentTimer, repeatType and editIndex, and their replies reload, patch or shrink the list.
 */
package txt.app.hnsmartcard_family.view.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.GuardiansBean;
import txt.app.hnsmartcard_family.bean.TimerLocationBean;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;
import txt.app.hnsmartcard_family.widget.swipemenu.SwipeMenuListView;

import unnamed.ListWheelAdapter;
import unnamed.Logger;
import unnamed.ScreenUtil;
import unnamed.DateWheelAdapter;
import unnamed.ServerController;
import unnamed.TimerLocationAddListener;
import unnamed.TimerLocationListAdapter;
import unnamed.TimerLocationBackListener;
import unnamed.TimerLocationDateCancelListener;
import unnamed.TimerLocationDateConfirmListener;
import unnamed.TimerLocationDismissListener;
import unnamed.TimerLocationDateClickListener;
import unnamed.TimerLocationGuardianOneListener;
import unnamed.TimerLocationGuardianTwoListener;
import unnamed.TimerLocationItemLongClickListener;
import unnamed.TimerLocationItemMenuListener;
import unnamed.TimerLocationRepeatListener;
import unnamed.TimerLocationSaveListener;
import unnamed.TimerLocationTimeClickListener;
import unnamed.TimerLocationTimeCancelListener;
import unnamed.TimerLocationTimeConfirmListener;
import unnamed.TimerLocationWheelListener;
import unnamed.ValueUtil;

public class TimerLocationActivity extends BaseActivity {
	
	private SwipeMenuListView timerList;
	private List<TimerLocationBean> timers;
	private TimerLocationListAdapter timerAdapter;
	private List<GuardiansBean> guardians;
	
	private Button addButton,dateButton,timeButton;
	private PopupWindow timerPopup;
	/**
	 * When 0, addTimer and updateTimer send beginDate; any other value leaves it out. It is sent
	 * as isEveryDay and reset to 0 each time the popup opens.
	 */
	private int repeatType = 0;
	/**
	 * Both guardian ids are cleared whenever the popup opens and are otherwise written only
	 * through their static setters.
	 */
	private String firstGuardianId = "";
	private String secondGuardianId = "";
	/**
	 * The timer being edited. showTimerPopup replaces it with a fresh bean, its fields feed
	 * addTimer and updateTimer, and its id picks the row removeTimer deletes.
	 */
	private TimerLocationBean currentTimer;
	/**
	 * Position in timers of the row being edited or removed. The edit and remove replies apply
	 * their change at this index, so it must match currentTimer.
	 */
	private int editIndex;
	private int today = Calendar.getInstance().get(Calendar.DATE);
	
	/**
	 * Created once with the activity and reattached to the buttons of each newly built popup.
	 */
	View.OnClickListener dateClickListener = new TimerLocationDateClickListener(this);
	View.OnClickListener timeClickListener = new TimerLocationTimeClickListener(this);
	
	private void queryTimers() {
		// Both lists are replaced before the request, so the reply rebuilds them from scratch.
		// Until that reply arrives, timers is no longer the list the current adapter was built
		// from.
		this.timers = new ArrayList<TimerLocationBean>();
		this.guardians = new ArrayList<GuardiansBean>();
		toggleLoading(true);
		final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
		bodyParams.add(new BasicNameValuePair("deviceId", deviceId));
		bodyParams.add(new BasicNameValuePair("keyCode", "123456"));
		// The reply method is named by a string, so renaming queryTimerLocSuccessCallBack requires
		// changing this argument.
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/timing/query.do", "post", bodyParams, this, "queryTimerLocSuccessCallBack");
	}
	
	public void queryTimerLocSuccessCallBack(Object response) {
		this.toggleLoading(false);
		HashMap<?,?> responseMap = (HashMap<?, ?>) response;
		if (isResponseOk(responseMap)) {
			ServerController.getInstance(this).getResultData().saveResponse(responseMap);
			try {
				List<HashMap<?,?>> guardianMaps = (List<HashMap<?, ?>>) responseMap.get("guardianInfo");
				for (int i = 0; i < guardianMaps.size(); i++) {
					HashMap<?,?> gMap = guardianMaps.get(i);
					GuardiansBean guardian = new GuardiansBean();
					// Every field goes through toString, so a missing key throws
					// NullPointerException, which the catch below logs.
					guardian.setDeviceId(gMap.get("deviceId").toString());
					guardian.setId(gMap.get("id").toString());
					guardian.setIsReceive(gMap.get("isReceive").toString());
					guardian.setIsSos(gMap.get("isSos").toString());
					guardian.setMobile(gMap.get("mobile").toString());
					guardians.add(guardian);
				}
				// Because && binds tighter than ||, the alert shows when there are no guardians.
				// It also shows when the first mobile is empty and there is either no second
				// guardian or an empty second mobile. An empty first mobile with a filled second
				// one passes.
				if (guardians.size() == 0 || guardians == null || ValueUtil.isNullOrEmpty(guardians.get(0).getMobile()) && (guardians.size() < 2 || ValueUtil.isNullOrEmpty(guardians.get(1).getMobile()))) {
					this.toaster.showAlert("您尚未设置亲情号码，请进入终端设置-亲情号码设置进行设置", new TimerLocationBackListener(this));
					// Returning here skips binding, so the list view keeps its previous adapter.
					return;
				}
				List<HashMap<?,?>> itemMaps = (List<HashMap<?, ?>>) responseMap.get("items");
				// An empty items list also returns before a new adapter is set.
				if (itemMaps.size() == 0) {
					this.toaster.showMessage("暂无定时定位设置记录");
					return;
				}
				for (int i = 0; i < itemMaps.size(); i++) {
					HashMap<?,?> iMap = itemMaps.get(i);
					TimerLocationBean t = new TimerLocationBean();
					t.setBeginDate(iMap.get("beginDate").toString());
					t.setId(iMap.get("id").toString());
					t.setBeginTime(iMap.get("beginTime").toString());
					t.setGuardianId(iMap.get("guardianId").toString());
					t.setIsEveryDay(iMap.get("isEveryDay").toString());
					timers.add(t);
				}
			} catch (RuntimeException e) {
				Logger.errorWithException(logTag, "无字段", e);
			}
			attachGuardians(timers);
			timerAdapter = new TimerLocationListAdapter(this, timers);
			timerList.setAdapter(timerAdapter);
		} else {
			this.showResponseError(responseMap);
		}
	}
	
	/**
	 * Fills each timer's guard list from its comma-separated guardianId. For example, "3,7" splits
	 * into "3" and "7", and each guardian whose id equals one of them is added in the order of the
	 * ids. Unknown ids are skipped, and a guardian that appears twice in guardians is added twice.
	 */
	private void attachGuardians(List<TimerLocationBean> timers) {
		for (int i = 0; i < timers.size(); i++) {
			ArrayList<GuardiansBean> guardList = new ArrayList<GuardiansBean>();
			TimerLocationBean t = timers.get(i);
			String[] ids = t.getGuardianId().split(",");
			for (int j = 0; j < ids.length; j++) {
				for (int k = 0; k < guardians.size(); k++) {
					if (ids[j].equals(guardians.get(k).getId())) {
						guardList.add(guardians.get(k));
					}
				}
			}
			t.setGuardList(guardList);
		}
	}
	
	@Override
	protected void initView() {
		this.setTitleText("定时定位");
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setVisibility(View.VISIBLE);
		timerList = (SwipeMenuListView) findViewById(R.id.lv_timers);
		// menuCreator builds the swipe menus whose item clicks go to
		// TimerLocationItemMenuListener.
		timerList.setMenuCreator(menuCreator);
	}
	
	@Override
	protected void initData() {
		addButton.setOnClickListener(new TimerLocationAddListener(this));
		timerList.setOnMenuItemClickListener(new TimerLocationItemMenuListener(this));
		timerList.setOnItemLongClickListener(new TimerLocationItemLongClickListener(this));
	}
	
	@Override
	protected void initListener() {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContent(R.layout.activity_timer_location);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume also refreshes the guardian numbers the popup offers.
		queryTimers();
	}

	/**
	 * Works as a toggle. With no popup, or a hidden one, it builds a new popup; with one showing,
	 * it only dismisses it. opt is passed unchanged to the save listener.
	 */
	private void showTimerPopup(int opt) {
		if (timerPopup == null || !timerPopup.isShowing()) {
			// A new view and popup are built on every open, so dateButton and timeButton always
			// refer to the latest popup's buttons.
			View view = LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.pop_timer, null);
			timerPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			timerPopup.setAnimationStyle(R.style.anim_menu_bottombar);
			timerPopup.showAtLocation(addButton, Gravity.BOTTOM, 0, 0);
			dateButton = (Button) view.findViewById(R.id.btn_setting_date);
			dateButton.setOnClickListener(dateClickListener);
			timeButton = (Button) view.findViewById(R.id.btn_setting_time);
			timeButton.setOnClickListener(timeClickListener);
			LinearLayout dateLayout = (LinearLayout) view.findViewById(R.id.ll_date);
			Button closeBtn = (Button) view.findViewById(R.id.btn_close);
			RadioGroup radios = (RadioGroup) view.findViewById(R.id.rg_type);
			// Each open starts with repeatType 0 and no chosen guardians.
			repeatType = 0;
			firstGuardianId = secondGuardianId = "";
			radios.setOnCheckedChangeListener(new TimerLocationRepeatListener(this, dateLayout));
			closeBtn.setOnClickListener(new TimerLocationDismissListener(this));
			// Any timer stored through setCurrentTimer before this call is replaced here, so an
			// edit must store its timer after opening the popup.
			currentTimer = new TimerLocationBean();
			Button saveBtn = (Button) view.findViewById(R.id.btn_save);
			CheckBox numOne = (CheckBox) view.findViewById(R.id.cb_num_one);
			// A checkbox is hidden when its guardian is missing or has no mobile. For example,
			// with only one guardian, just the second box is hidden.
			if (guardians.size() < 1 || ValueUtil.isNullOrEmpty(guardians.get(0).getMobile())) {
				numOne.setVisibility(View.GONE);
			} else {
				numOne.setText(guardians.get(0).getMobile());
			}
			CheckBox numTwo = (CheckBox) view.findViewById(R.id.cb_num_two);
			if (guardians.size() < 2 || ValueUtil.isNullOrEmpty(guardians.get(1).getMobile())) {
				numTwo.setVisibility(View.GONE);
			} else {
				numTwo.setText(guardians.get(1).getMobile());
			}
			numOne.setOnCheckedChangeListener(new TimerLocationGuardianOneListener(this));
			numTwo.setOnCheckedChangeListener(new TimerLocationGuardianTwoListener(this));
			saveBtn.setOnClickListener(new TimerLocationSaveListener(this, opt));
		} else {
			dismissTimerPopup();
		}
	}
	
	/**
	 * Assumes showTimerPopup has already created timerPopup; the add and edit replies call this
	 * after the popup was opened.
	 */
	private void dismissTimerPopup() {
		if (timerPopup.isShowing()) {
			timerPopup.dismiss();
		}
	}
	
	private void showDatePicker() {
		Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
		dialog.setContentView(R.layout.date_search_wheel);
		// The date and time dialogs share the yearWheel, monthWheel and dayWheel fields, so the
		// getters return the wheels of whichever dialog opened last.
		yearWheel = (WheelView) dialog.findViewById(R.id.year_wheel);
		monthWheel = (WheelView) dialog.findViewById(R.id.month_wheel);
		dayWheel = (WheelView) dialog.findViewById(R.id.day_wheel);
		Button confirmBtn = (Button) dialog.findViewById(R.id.wheel_confirm);
		Button cancelBtn = (Button) dialog.findViewById(R.id.wheel_cancle);
		Calendar calendar = Calendar.getInstance();
		TimerLocationWheelListener wheelListener = new TimerLocationWheelListener(this);
		int year = calendar.get(Calendar.YEAR);
		// Without a dash in selectedDate, the offsets keep the values left from the previous
		// opening.
		if (selectedDate != null && selectedDate.contains("-")) {
			// The parts are year, month and day. A year three below the current one gives
			// yearOffset 100 - 3 = 97. Month 5 and day 9 give offsets 4 and 8, since those wheels
			// start at 1.
			String[] parts = selectedDate.split("-");
			// the year wheel starts 100 years before the current year
			yearOffset = 100 - (year - Integer.parseInt(parts[0]));
			monthOffset = Integer.parseInt(parts[1]) - 1;
			dayOffset = Integer.parseInt(parts[2]) - 1;
		}
		// Spans 1 to 12, so offset 0 is month 1.
		monthAdapter = new DateWheelAdapter(this, 1, 12, monthOffset);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthOffset);
		monthWheel.addChangingListener(wheelListener);
		// Spans year - 100 to year + 100, which is 201 entries, so offset 100 is the current year.
		yearAdapter = new DateWheelAdapter(this, year - 100, year + 100, yearOffset);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearOffset);
		yearWheel.addChangingListener(wheelListener);
		// Called with year and month already positioned, before dayOffset is applied. Each wheel
		// gets its listener only after its first setCurrentItem, so this initial positioning does
		// not reach wheelListener.
		updateDateWheels(yearWheel, monthWheel, dayWheel);
		dayWheel.setCurrentItem(dayOffset);
		updateDateWheels(yearWheel, monthWheel, dayWheel);
		dayWheel.addChangingListener(wheelListener);
		confirmBtn.setOnClickListener(new TimerLocationDateConfirmListener(this, dialog));
		cancelBtn.setOnClickListener(new TimerLocationDateCancelListener(this, dialog));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		// The dialog sits at the bottom and spans the full screen width.
		attributes.width = ScreenUtil.getScreenWidth(this);
		attributes.x = 0;
		attributes.y = 0;
		window.setAttributes(attributes);
		// Touches outside do not close the dialog; the confirm and cancel listeners are given the
		// dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	private void showTimePicker() {
		Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
		dialog.setContentView(R.layout.time_search_wheel);
		yearWheel = (WheelView) dialog.findViewById(R.id.year_wheel);
		monthWheel = (WheelView) dialog.findViewById(R.id.month_wheel);
		dayWheel = (WheelView) dialog.findViewById(R.id.day_wheel);
		Button confirmBtn = (Button) dialog.findViewById(R.id.wheel_confirm);
		Button cancelBtn = (Button) dialog.findViewById(R.id.wheel_cancle);
		// Here the three wheels hold hourList, minuteList and minuteList, whatever their field
		// names say.
		yearWheel.setViewAdapter(new ListWheelAdapter<>(this, hourList));
		monthWheel.setViewAdapter(new ListWheelAdapter<>(this, minuteList));
		dayWheel.setViewAdapter(new ListWheelAdapter<>(this, minuteList));
		// Cyclic wheels wrap, so scrolling past the last value continues at the first.
		yearWheel.setCyclic(true);
		monthWheel.setCyclic(true);
		dayWheel.setCyclic(true);
		confirmBtn.setOnClickListener(new TimerLocationTimeConfirmListener(this, dialog));
		cancelBtn.setOnClickListener(new TimerLocationTimeCancelListener(this, dialog));
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		attributes.width = ScreenUtil.getScreenWidth(this);
		attributes.x = 0;
		attributes.y = 0;
		window.setAttributes(attributes);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * These static entry points let outside listeners start the private requests. Each request
	 * reads currentTimer and repeatType as they are at call time.
	 */
	public static void triggerAddTimer(TimerLocationActivity activity) {
		activity.addTimer();
	}
	
	public static void triggerUpdateTimer(TimerLocationActivity activity) {
		activity.updateTimer();
	}
	
	public static void triggerRemoveTimer(TimerLocationActivity activity) {
		activity.removeTimer();
	}
	
	private void addTimer() {
		this.toggleLoading(true);
		final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
		bodyParams.add(new BasicNameValuePair("deviceId", deviceId));
		bodyParams.add(new BasicNameValuePair("keyCode", "123456"));
		// beginTime, guardians and beginDate come straight from currentTimer, so they must be
		// filled in before this call.
		bodyParams.add(new BasicNameValuePair("beginTime", currentTimer.getBeginTime()));
		// repeatType is sent as isEveryDay in decimal, e.g. 1 becomes "1".
		bodyParams.add(new BasicNameValuePair("isEveryDay", repeatType+""));
		bodyParams.add(new BasicNameValuePair("guardians", currentTimer.getGuardianId()));
		if (repeatType == 0) {
			bodyParams.add(new BasicNameValuePair("beginDate", currentTimer.getBeginDate()));
		}
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/timing/add.do", "post", bodyParams, this, "addTimerLocSuccessCallBack");
	}
	
	private void removeTimer() {
		this.toggleLoading(true);
		final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
		bodyParams.add(new BasicNameValuePair("deviceId", deviceId));
		bodyParams.add(new BasicNameValuePair("keyCode", "123456"));
		// Only the id is sent. editIndex must point at the same row, since the reply removes by
		// index.
		bodyParams.add(new BasicNameValuePair("timingId", currentTimer.getId()));
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/timing/remove.do", "post", bodyParams, this, "removeTimerLocSuccessCallBack");
	}
	
	private void updateTimer() {
		this.toggleLoading(true);
		final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
		bodyParams.add(new BasicNameValuePair("deviceId", deviceId));
		bodyParams.add(new BasicNameValuePair("keyCode", "123456"));
		bodyParams.add(new BasicNameValuePair("beginTime", currentTimer.getBeginTime()));
		bodyParams.add(new BasicNameValuePair("isEveryDay", repeatType+""));
		bodyParams.add(new BasicNameValuePair("guardians", currentTimer.getGuardianId()));
		// The body matches addTimer's, plus the timer id.
		bodyParams.add(new BasicNameValuePair("id", currentTimer.getId()));
		if (repeatType == 0) {
			bodyParams.add(new BasicNameValuePair("beginDate", currentTimer.getBeginDate()));
		}
		ServerController.getInstance(this).sendRequest("https://203.0.113.1:8081/api/timing/update.do", "post", bodyParams, this, "editTimerLocSuccessCallBack");
	}
	
	public void addTimerLocSuccessCallBack(Object response) {
		this.toggleLoading(false);
		HashMap<?,?> responseMap = (HashMap<?, ?>) response;
		if (this.isResponseOk(responseMap)) {
			// Reloads the whole list instead of inserting the row locally, so the new row comes
			// from the server, then closes the popup.
			queryTimers();
			dismissTimerPopup();
		} else {
			this.showResponseError(responseMap);
		}
	}
	
	public void removeTimerLocSuccessCallBack(Object response) {
		this.toggleLoading(false);
		HashMap<?,?> responseMap = (HashMap<?, ?>) response;
		if (this.isResponseOk(responseMap)) {
			// Removes by position, so editIndex must still point at the deleted row. Notifying the
			// adapter assumes it shows this same list, since it was built from timers in the query
			// reply.
			this.timers.remove(editIndex);
			this.timerAdapter.notifyDataSetChanged();
		} else {
			this.showResponseError(responseMap);
		}
	}
	
	public void editTimerLocSuccessCallBack(Object response) {
		this.toggleLoading(false);
		HashMap<?,?> responseMap = (HashMap<?, ?>) response;
		if (this.isResponseOk(responseMap)) {
			// The row is replaced by currentTimer as it is. attachGuardians is not run again, so
			// its guard list is whatever the bean already held.
			this.timers.set(editIndex, currentTimer);
			this.timerAdapter.notifyDataSetChanged();
			dismissTimerPopup();
		} else {
			this.showResponseError(responseMap);
		}
	}
	
	/**
	 * These static accessors expose the editing state to the listener classes, which hold only the
	 * activity.
	 */
	public static void setEditIndex(TimerLocationActivity activity, int index) {
		activity.editIndex = index;
	}
	
	public static void setRepeatType(TimerLocationActivity activity, int type) {
		activity.repeatType = type;
	}
	
	public static void setCurrentTimer(TimerLocationActivity activity, TimerLocationBean timer) {
		activity.currentTimer = timer;
	}
	
	public static TimerLocationBean getCurrentTimer(TimerLocationActivity activity) {
		return activity.currentTimer;
	}
	
	public static void openDatePicker(TimerLocationActivity activity) {
		activity.showDatePicker();
	}
	
	public static int getEditIndex(TimerLocationActivity activity) {
		return activity.editIndex;
	}
	
	public static void openTimerPopup(TimerLocationActivity activity, int opt) {
		activity.showTimerPopup(opt);
	}
	
	public static int getRepeatType(TimerLocationActivity activity) {
		return activity.repeatType;
	}
	
	/**
	 * Returns the button of the most recently built popup, or null before the first popup.
	 */
	public static Button getTimeButton(TimerLocationActivity activity) {
		return activity.timeButton;
	}
	
	public static Button getDateButton(TimerLocationActivity activity) {
		return activity.dateButton;
	}
	
	public static void openTimePicker(TimerLocationActivity activity) {
		activity.showTimePicker();
	}
	
	public static PopupWindow getTimerPopup(TimerLocationActivity activity) {
		return activity.timerPopup;
	}
	
	public static void setFirstGuardianId(TimerLocationActivity activity, String id) {
		activity.firstGuardianId = id;
	}
	
	public static String getFirstGuardianId(TimerLocationActivity activity) {
		return activity.firstGuardianId;
	}
	
	public static void setSecondGuardianId(TimerLocationActivity activity, String id) {
		activity.secondGuardianId = id;
	}
	
	public static String getSecondGuardianId(TimerLocationActivity activity) {
		return activity.secondGuardianId;
	}
	
	public static void setSelectedDate(TimerLocationActivity activity, String date) {
		activity.selectedDate = date;
	}
	
	public static String getSelectedDate(TimerLocationActivity activity) {
		return activity.selectedDate;
	}
	
	public static String getSelectedTime(TimerLocationActivity activity) {
		return activity.pendingValue;
	}
	
	/**
	 * These are static lists; the time dialog uses hourList for its first wheel and minuteList for
	 * the other two.
	 */
	public static List getHourValues() {
		return hourList;
	}
	
	public static List getMinuteValues() {
		return minuteList;
	}
	
	/**
	 * After showTimePicker, this is the hour wheel.
	 */
	public static WheelView getYearWheel(TimerLocationActivity activity) {
		return activity.yearWheel;
	}
	
	public static WheelView getMonthWheel(TimerLocationActivity activity) {
		return activity.monthWheel;
	}
	
	public static WheelView getDayWheel(TimerLocationActivity activity) {
		return activity.dayWheel;
	}
	
	/**
	 * Returns the live list itself, not a copy, so a caller's changes alter the activity's timers.
	 */
	public static List getTimers(TimerLocationActivity activity) {
		return activity.timers;
	}
	
	public static List getGuardians(TimerLocationActivity activity) {
		return activity.guardians;
	}
}
