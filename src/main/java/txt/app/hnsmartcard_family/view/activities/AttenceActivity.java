package txt.app.hnsmartcard_family.view.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.AttenceBean;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

import unnamed.AttenceOnClickListener;
import unnamed.AttenceWheelListener;
import unnamed.AttendanceAdapter;
import unnamed.DateWheelAdapter;
import unnamed.DialogConfirmListener;
import unnamed.AttenceDateCancelListener;
import unnamed.ScreenUtil;
import unnamed.ServerController;

public class AttenceActivity extends BaseActivity {

	private AttendanceAdapter adapter;
	private ListView listView;
	private List<String> weekDates;
	private List<AttenceBean> arriveList;
	private List<AttenceBean> leaveList;
	private Map<String, List<AttenceBean>> attendanceMap;
	private int weekday = 0;
	private Calendar selectedCalendar;
	private Calendar weekCalendar;
	private SimpleDateFormat dateFormat2;
	private TextView monthText;

	/**
	 * returns the days of the week in the format 2014-07-15
	 */
	private List<String> buildWeekDates(String selectedDate) {
		List<String> weekDates = new ArrayList<String>();
		try {
			weekCalendar.setTime(dateFormat2.parse(selectedDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		weekDates.add(selectedDate);

		for (int i = 0; i < 6; i++) {
			weekCalendar.add(Calendar.DAY_OF_YEAR, 1);
			weekDates.add(dateFormat2.format(weekCalendar.getTime()));
		}
		return weekDates;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedCalendar = Calendar.getInstance();
		weekCalendar = Calendar.getInstance();
		dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
		initContent(R.layout.activity_attence_new);
		setTitleText("考勤");
	}

	@Override
	protected void onResume() {
		super.onResume();
		monthText.setText(selectedDate.substring(0, 4) + "年");
		loadAttence();
	}

	@Override
	protected void initView() {
		initLists();
		searchButton.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.lv_attence);
		monthText = (TextView) findViewById(R.id.tv_month);
	}

	private void initLists() {
		weekDates = new ArrayList<String>();
		arriveList = new ArrayList<AttenceBean>();
		leaveList = new ArrayList<AttenceBean>();
		pendingValue = selectedDate;
	}

	@Override
	protected void initData() {
		searchButton.setOnClickListener(new AttenceOnClickListener(this));
	}

	@Override
	protected void initListener() {
	}

	private void loadAttence() {
		try {
			selectedCalendar.setTime(dateFormat2.parse(selectedDate));
		} catch (ParseException e) {
			e.printStackTrace();
			selectedCalendar.setTime(new Date(System.currentTimeMillis()));
		}

		toggleLoading(true);
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("type", "2"));
		parameters.add(new BasicNameValuePair("studentId", studentId));
		parameters.add(new BasicNameValuePair("keyCode", "123456"));
		parameters.add(new BasicNameValuePair("beginDate", selectedDate));
		ServerController.getInstance(this).sendRequest(
				"https://campus-portal.example/family/duty!weekapi.do", "post", parameters, this,
				"queryAttenceSuccessCallBack");
	}

	@SuppressWarnings("unchecked")
	public void queryAttenceSuccessCallBack(Object result) {
		toggleLoading(false);
		HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
		if (isResponseOk(resultMap)) {
			ServerController.getInstance(this).getResultData()
					.saveResponse(resultMap);

			weekday = selectedCalendar.get(Calendar.DAY_OF_WEEK);
			weekDates = buildWeekDates(resultMap.get("beginDate").toString());
			arriveList.clear();
			leaveList.clear();
			List<Object> dataList = (List<Object>) resultMap.get("dataList");
			for (int i = 0; i < dataList.size(); i++) {
				Map<String, Object> tempMap = (HashMap<String, Object>) dataList
						.get(i);
				if (tempMap.get("title").toString().equals("进校")) {
					List<Object> tempList = (List<Object>) tempMap
							.get("dutyList");
					for (int j = 0; j < tempList.size(); j++) {
						AttenceBean bean = new AttenceBean();
						bean.setCheck(((HashMap<String, Object>) tempList.get(j))
								.get("check").toString());
						bean.setDay(Integer.valueOf(((HashMap<String, Object>) tempList
								.get(j)).get("day").toString()));
						arriveList.add(bean);
					}
				} else {
					List<Object> tempList = (List<Object>) tempMap
							.get("dutyList");
					for (int j = 0; j < tempList.size(); j++) {
						AttenceBean bean = new AttenceBean();
						bean.setCheck(((HashMap<String, Object>) tempList.get(j))
								.get("check").toString());
						bean.setDay(Integer.valueOf(((HashMap<String, Object>) tempList
								.get(j)).get("day").toString()));
						leaveList.add(bean);
					}
				}
			}
			setupAdapter();
		} else {
			showResponseError(resultMap);
		}
	}

	private void setupAdapter() {
		attendanceMap = new HashMap<String, List<AttenceBean>>();
		attendanceMap.put("arrive", arriveList);
		attendanceMap.put("leave", leaveList);
		adapter = new AttendanceAdapter(attendanceMap, AttenceActivity.this,
				weekDates, weekday - 2);
		listView.setAdapter(adapter);
	}

	private void showDatePicker() {
		final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
		dialog.setContentView(R.layout.date_search_wheel);

		yearWheel = (WheelView) dialog.findViewById(R.id.year_wheel);
		monthWheel = (WheelView) dialog.findViewById(R.id.month_wheel);
		dayWheel = (WheelView) dialog.findViewById(R.id.day_wheel);
		Button save = (Button) dialog.findViewById(R.id.wheel_confirm);
		Button cancel = (Button) dialog.findViewById(R.id.wheel_cancle);

		int curMonth;
		Calendar c = Calendar.getInstance();
		AttenceWheelListener listener = new AttenceWheelListener(this);

		curMonth = c.get(Calendar.YEAR);
		if (selectedDate != null && selectedDate.contains("-")) {
			String[] dateNums = selectedDate.split("-");
			yearOffset = 100 - (curMonth - (Integer.parseInt(dateNums[0])));
			monthOffset = Integer.parseInt(dateNums[1]) - 1;
			dayOffset = Integer.parseInt(dateNums[2]) - 1;
		}

		monthAdapter = new DateWheelAdapter(this, 1, 12, monthOffset);
		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.setCurrentItem(monthOffset);
		monthWheel.addChangingListener(listener);
		yearAdapter = new DateWheelAdapter(this,
				curMonth - 100, curMonth + 100, yearOffset);
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.setCurrentItem(yearOffset);
		yearWheel.addChangingListener(listener);
		updateDateWheels(yearWheel, monthWheel, dayWheel);
		dayWheel.setCurrentItem(dayOffset);
		updateDateWheels(yearWheel, monthWheel, dayWheel);
		dayWheel.addChangingListener(listener);
		save.setOnClickListener(new DialogConfirmListener(this, dialog));
		cancel.setOnClickListener(new AttenceDateCancelListener(this, dialog));

		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		lp.width = ScreenUtil.getScreenWidth(this);
		lp.x = 0;
		lp.y = 0;
		window.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showDatePickerFor(AttenceActivity attenceActivity) {
		attenceActivity.showDatePicker();
	}

	public static void setSelectedDate(AttenceActivity attenceActivity,
			String selectedDate) {
		attenceActivity.selectedDate = selectedDate;
	}

	public static WheelView getYearWheel(AttenceActivity attenceActivity) {
		return attenceActivity.yearWheel;
	}

	public static WheelView getMonthWheel(AttenceActivity attenceActivity) {
		return attenceActivity.monthWheel;
	}

	public static WheelView getDayWheel(AttenceActivity attenceActivity) {
		return attenceActivity.dayWheel;
	}

	public static void requestAttence(AttenceActivity attenceActivity) {
		attenceActivity.loadAttence();
	}

	public static String getBeginDate(AttenceActivity attenceActivity) {
		return attenceActivity.pendingValue;
	}
}
