/*
 * Lists a device's location-report settings and lets the user add or edit one through a bottom
 * popup with date and time wheel dialogs. Each resume posts a query whose callback splits the
 * items into timedSettings (empty begin time) and reportSettings (with a begin time), sorts both
 * by numeric id and binds reportSettings to the list. Saving merges both lists with the new or
 * edited entry, posts them as JSON, and the update callback refreshes the list by mode. Listener
 * classes reach private state through the static accessors, so mode, editPosition and the chosen
 * values must be set before saving.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import txt.app.hnsmartcard_family.R;
import txt.app.hnsmartcard_family.base.BaseActivity;
import txt.app.hnsmartcard_family.bean.LocationReportSettingBean;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

import unnamed.AddTrackClickListener;
import unnamed.DialogCancelClickListener;
import unnamed.ListWheelAdapter;
import unnamed.ReportDateConfirmListener;
import unnamed.ReportDialogDismissListener;
import unnamed.ReportEndTimeClickListener;
import unnamed.ReportItemClickListener;
import unnamed.ReportRepeatCheckedListener;
import unnamed.ReportStartTimeClickListener;
import unnamed.ReportDateClickListener;
import unnamed.ReportDateCancelListener;
import unnamed.ReportTimeSetListener;
import unnamed.ReportWheelListener;
import unnamed.SaveReportClickListener;
import unnamed.ScreenUtil;
import unnamed.ServerController;
import unnamed.DateWheelAdapter;
import unnamed.TimerLocationAdapter;
import unnamed.ValueUtil;

/**
 *           位置上报设置
 */
public class LocationReportActivity extends BaseActivity
{
    private Button addButton;
    private ListView reportListView;

    private TimerLocationAdapter adapter;
    private Button startTimesButton;
    private Button endTimesButton;
    /**
     * Listeners are built once with the activity and reattached to the fresh buttons each time
     * showPopup rebuilds the popup.
     */
    View.OnClickListener startTimesListener = new ReportStartTimeClickListener(this);
    View.OnClickListener endTimesListener = new ReportEndTimeClickListener(
            this);

    /**
     * These static accessors take the activity as an argument so the separate listener classes can
     * read and set its private fields.
     */
    public static void setEditPosition(LocationReportActivity context, int editPosition) {
        context.editPosition = editPosition;
    }

    public static Button getDateSettingButton(LocationReportActivity context) {
        return context.dateSettingButton;
    }

    private Button dateSettingButton;
    public static void triggerDateDialog(LocationReportActivity context) {
        context.showDateDialog();
    }
    public static void setSelectedDate(LocationReportActivity context, String selectedDate) {
        context.selectedDate = selectedDate;
    }

    public static String getSelectedDate(LocationReportActivity context) {
        return context.selectedDate;
    }

    View.OnClickListener dateListener = new ReportDateClickListener(
            this);

    public static void setSelectedType(LocationReportActivity context, int selectedType) {
        context.selectedType = selectedType;
    }

    /**
     * Reset to 0 whenever showPopup opens a new popup; the listener classes read and change it
     * through the static accessors.
     */
    private int selectedType;

    public static void triggerTimeDialog(LocationReportActivity context, int type) {
        context.showTimeDialog(type);
    }

    public static void triggerPopup(LocationReportActivity context) {
        context.showPopup();
    }

    private PopupWindow popupWindow;
    /**
     * Settings whose begin time is null or empty; they are not shown in the list but are appended
     * after reportSettings when saving.
     */
    private List<LocationReportSettingBean> timedSettings;
    /**
     * Settings that have a begin time, sorted by id; this same list object backs the adapter, so
     * in-place changes appear after notifyDataSetChanged.
     */
    private List<LocationReportSettingBean> reportSettings;
    public static void setSelectedSetting(LocationReportActivity context, LocationReportSettingBean selectedSetting) {
        context.selectedSetting = selectedSetting;
    }

    private LocationReportSettingBean selectedSetting;
    /**
     * Index into reportSettings of the entry being edited; mergeSettings uses it when mode is not
     * 0 and handleEditResult when mode is 1.
     */
    private int editPosition;
    public static int getEditPosition(LocationReportActivity context) {
        return context.editPosition;
    }

    public static List<LocationReportSettingBean> getTimedSettings(LocationReportActivity context) {
        return context.timedSettings;
    }

    private List<LocationReportSettingBean> pendingSettings;

    public static List<LocationReportSettingBean> getReportSettings(LocationReportActivity context){
        return context.reportSettings;
    }

    public static LocationReportSettingBean getSelectedSetting(LocationReportActivity context) {
        return context.selectedSetting;
    }

    private View.OnClickListener addListener = new AddTrackClickListener(this);
    public static int getSelectedType(LocationReportActivity context) {
        return context.selectedType;
    }

    public static PopupWindow getPopupWindow(LocationReportActivity context) {
        return context.popupWindow;
    }
    public static WheelView getYearWheel(LocationReportActivity context) {
        return context.yearWheel;
    }
    public static WheelView getMonthWheel(LocationReportActivity context) {
        return context.monthWheel;
    }
    public static WheelView getDayWheel(LocationReportActivity context) {
        return context.dayWheel;
    }

    public static Button getStartTimesButton(LocationReportActivity context) {
        return context.startTimesButton;
    }

    public static int getMode(LocationReportActivity context) {
        return context.mode;
    }

    /**
     * 0 means a new entry is being added and 1 an existing one is edited; mergeSettings and
     * handleEditResult branch on it, so it must be set before saveSettings runs.
     */
    private int mode;

    public static void setMode(LocationReportActivity context, int mode) {
        context.mode = mode;
    }

    public static void triggerSaveSettings(LocationReportActivity context, LocationReportSettingBean newSetting) {
        context.saveSettings(newSetting);
    }

    public static List getHours() {
        return hourList;
    }

    public static List getMinutes() {
        return minuteList;
    }

    public static Button getEndTimesButton(LocationReportActivity context) {
        return context.endTimesButton;
    }

    public static String getSearchTime(LocationReportActivity context) {
        return context.pendingValue;
    }

	/*
     * UI初始化
	 */
    @Override
    protected void initView() {
        // 变更标题
        setTitleText("轨迹上报设置");
        // 取得"添加"按钮
        addButton = (Button) findViewById(R.id.btn_add);
        // 使"添加"按钮可视
        addButton.setVisibility(View.VISIBLE);
        // 取得listview
        reportListView = (ListView) findViewById(R.id.lv_reports);
        // 设置监听器
        reportListView.setOnItemClickListener(new ReportItemClickListener(this));
    }

    /**
     * UI事件初始化
     */
    @Override
    protected void initListener() {
        addButton.setOnClickListener(addListener);
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {

    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_location_report);
    }

    @Override
    protected void onResume() {
        // Querying here rather than in onCreate reloads the list every time the screen returns to
        // the foreground; queryReports starts from empty lists so items are not doubled.
        super.onResume();
        // 取得位置上报设置列表
        queryReports();
    }

    /**
     * 显示时间
     */
    private void showTimeDialog(final int type) {
        // The three wheel fields are shared with showDateDialog and hold whatever the dialog
        // opened last; here they show hourList, minuteList and minuteList despite their date
        // names. type is passed unchanged to ReportTimeSetListener.
        Dialog mDialog = new Dialog(this, R.style.Theme_Dialog);
        mDialog.setContentView(R.layout.time_search_wheel);
        // 设置wheel
        yearWheel = (WheelView) mDialog.findViewById(R.id.year_wheel);
        monthWheel = (WheelView) mDialog.findViewById(R.id.month_wheel);
        dayWheel = (WheelView) mDialog.findViewById(R.id.day_wheel);
        // 确定取消按钮
        Button confirm = (Button) mDialog.findViewById(R.id.wheel_confirm);
        Button cancle = (Button) mDialog.findViewById(R.id.wheel_cancle);

        // 设置列表
        yearWheel.setViewAdapter(new ListWheelAdapter(this, hourList));
        monthWheel.setViewAdapter(new ListWheelAdapter(this, minuteList));
        dayWheel.setViewAdapter(new ListWheelAdapter(this, minuteList));

        // 设置可循环滚动
        yearWheel.setCyclic(true);
        // Cyclic wheels wrap from the last hour or minute back to the first.
        monthWheel.setCyclic(true);
        dayWheel.setCyclic(true);

        // 设置确定
        confirm.setOnClickListener(new ReportTimeSetListener(this, type, mDialog));
        // 设置取消
        cancle.setOnClickListener(new DialogCancelClickListener(this, mDialog));

        // 设置显示
        Window window = mDialog.getWindow();

        // 底部显示，宽度为屏幕宽度
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The dialog is pinned to the bottom and its width forced to the full screen width; x and
        // y of 0 add no offset from that edge.
        int screenWidth = ScreenUtil.getScreenWidth(this);
        wl.width = screenWidth;
        wl.x = 0;
        wl.y = 0;

        // 设置显示位置
        window.setAttributes(wl);
        // Touches outside do not close the dialog, so it ends only through the confirm or cancel
        // listener, each of which is given mDialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    private void showDateDialog() {
        Dialog mDialog = new Dialog(this, R.style.Theme_Dialog);
        mDialog.setContentView(R.layout.date_search_wheel);

        // 设置wheel
        yearWheel = (WheelView) mDialog.findViewById(R.id.year_wheel);
        monthWheel = (WheelView) mDialog.findViewById(R.id.month_wheel);
        dayWheel = (WheelView) mDialog.findViewById(R.id.day_wheel);
        // 确定取消按钮
        Button confirm = (Button) mDialog.findViewById(R.id.wheel_confirm);
        Button cancle = (Button) mDialog.findViewById(R.id.wheel_cancle);

        // 设置列表
        Calendar c = Calendar.getInstance();
        // 设置列表数据改变监听器
        ReportWheelListener listener = new ReportWheelListener(this);

        // The year wheel covers the current year Y from Y-100 to Y+100, so index 100 is Y.
        int year = c.get(Calendar.YEAR);
        // 年列表范围为当前年份前后各100年
        int startYear = year - 100;
        int size = 200;
        // 已选日期时以其为初始值
        if (selectedDate != null && selectedDate.contains("-")) {
            String[] values = selectedDate.split("-");
            int ye = Integer.parseInt(values[0]);
            int offset = year - ye;
            yearOffset = 100 - offset;

            int month = Integer.parseInt(values[1]);
            monthOffset = month - 1;

            int day = Integer.parseInt(values[2]);
            dayOffset = day - 1;
        }

        // 设置月列表和初始值
        monthAdapter = new DateWheelAdapter(this, 1, 12, monthOffset);
        // Months run 1 to 12, so monthOffset is the month minus one.
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(monthOffset);
        // Changing listeners are added only after each wheel's starting item is set, so building
        // the dialog does not fire ReportWheelListener.
        monthWheel.addChangingListener(listener);

        // 设置年列表
        yearAdapter = new DateWheelAdapter(this, startYear, startYear + size, yearOffset);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearOffset);
        yearWheel.addChangingListener(listener);

        // 设置日列表
        updateDateWheels(yearWheel, monthWheel, dayWheel);
        // updateDateWheels has just filled the day list for the chosen year and month, so
        // dayOffset is applied to that list, which is then refreshed again with the day in place.
        dayWheel.setCurrentItem(dayOffset);
        updateDateWheels(yearWheel, monthWheel, dayWheel);
        dayWheel.addChangingListener(listener);

        // 设置确定
        confirm.setOnClickListener(new ReportDateConfirmListener(this, mDialog));
        // 设置取消
        cancle.setOnClickListener(new ReportDateCancelListener(this, mDialog));

        // 设置显示
        Window window = mDialog.getWindow();

        // 底部显示，宽度为屏幕宽度
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        int screenWidth = ScreenUtil.getScreenWidth(this);
        wl.width = screenWidth;
        wl.x = 0;
        wl.y = 0;

        // 设置显示位置
        window.setAttributes(wl);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 显示弹窗选择上报方式和时间
     */
    private void showPopup() {
        // An open popup is closed before a new one is built, so two are never stacked and
        // popupWindow refers to the one on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        // Each new popup starts from type 0 regardless of the previous choice.
        selectedType = 0;
        // 获取自定义布局文件pop_report.xml的视图
        View popContentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.pop_report, null);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popContentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // 在底部显示弹窗
        popupWindow.showAtLocation(addButton, Gravity.BOTTOM, 0, 0);
        //选择日期
        startTimesButton = (Button) popContentView.findViewById(R.id.btn_start_times);
        startTimesButton.setOnClickListener(startTimesListener);
        dateSettingButton = (Button) popContentView.findViewById(R.id.btn_setting_date);
        dateSettingButton.setOnClickListener(dateListener);
        endTimesButton = (Button) popContentView.findViewById(R.id.btn_end_times);
        endTimesButton.setOnClickListener(endTimesListener);

        Button closeBtn = (Button) popContentView.findViewById(R.id.btn_close);
        // 取得日期
        LinearLayout l1 = (LinearLayout) popContentView.findViewById(R.id.ll_date);

        // 取得视图中的radiogroup
        RadioGroup rg = (RadioGroup) popContentView.findViewById(R.id.rg_choose);
        // 监听radiogroup
        rg.setOnCheckedChangeListener(new ReportRepeatCheckedListener(this, l1));
        closeBtn.setOnClickListener(new ReportDialogDismissListener(this));
        // 保存按钮
        Button BuildButton = (Button) popContentView.findViewById(R.id.btn_save);
        BuildButton.setOnClickListener(new SaveReportClickListener(this));
    }

    /**
     * Assumes showPopup has already created popupWindow; with a null field this throws
     * NullPointerException.
     */
    private void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 给位置上报设置排序
     *
     * @param list 需要排序的上报设置列表
     */
    private List<LocationReportSettingBean> sortById(List<LocationReportSettingBean> list) {
        // Bubble sort in place by the integer value of getId, so ids 10, 9, 2 end as 2, 9, 10
        // rather than the string order 10, 2, 9. The same list is returned, so callers may ignore
        // the result; empty or single-item lists come back untouched and a non-numeric id throws
        // NumberFormatException.
        LocationReportSettingBean tempObj = new LocationReportSettingBean();
        for (int i = list.size() - 1; i > 0; --i) {
            for (int j = 0; j < i; ++j) {
                if (Integer.valueOf(list.get(j).getId()) > Integer.valueOf(list.get(j+1).getId())) {
                    tempObj = list.get(j);
                    list.set(j, list.get(j+1));
                    list.set(j + 1, tempObj);
                }
            }
        }
        return list;
    }

    /**
     * 取得位置上报列表
     */
    private void queryReports() {
        // 初始化列表
        reportSettings = new ArrayList<LocationReportSettingBean>();
        timedSettings = new ArrayList<LocationReportSettingBean>();
        pendingSettings = new ArrayList<LocationReportSettingBean>();

        // The loading indicator is turned off at the top of the callback.
        toggleLoading(true);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("deviceId", deviceId));
        params.add(new BasicNameValuePair("keyCode", "123456"));

        // The response goes to the method named here, queryLocReportSuccessCallBack, so this
        // string and that public method's name have to match.
        ServerController.getInstance(this).sendRequest("https://203.0.113.10:8081/api/history/query.do",
                "post", params, this,
                "queryLocReportSuccessCallBack");
    }

    /**
     * 添加,修改位置上报设置成功后返回
     *
     */
    public void updateLocReportSuccessCallBack(Object result) {
        toggleLoading(false);
        HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
        // On success the list is refreshed according to the mode set before saving; on failure the
        // server's error is shown and the popup stays open.
        if (isResponseOk(resultMap)) {


            // 处理结果，区分新建还是修改
            handleEditResult(mode);
        } else {
            showResponseError(resultMap);
        }
    }

    /**
     * 处理添加/修改位置上报设置成功后的结果
     *
     * @param d 新建/修改的区分码
     */
    protected void handleEditResult(int d) {
        // In both modes mergeSettings has already written the entry into reportSettings before the
        // request. Edit mode writes selectedSetting again at editPosition and re-sorts; add mode
        // only needs the refresh because the new entry was already sorted in.
        switch (d) {
            case 1:
                // 修改数据源
                reportSettings.set(editPosition, selectedSetting);
                sortById(reportSettings);
                // 刷新界面
                adapter.notifyDataSetChanged();
                break;

            case 0:
                adapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

        // The popup closes after any successful update, whatever the mode.
        dismissPopup();
    }

    /**
     * 保存设置到服务器
     *
     * @param newSetting 新添加/修改的设置
     * */
    private void saveSettings(LocationReportSettingBean newSetting) {
        Gson gson = new Gson();
        List<LocationReportSettingBean> tempList = new ArrayList<LocationReportSettingBean>();
        String js = null;
        // mergeSettings changes reportSettings and timedSettings themselves, not copies, before
        // the request is sent.
        List<LocationReportSettingBean> list = mergeSettings(reportSettings, timedSettings, pendingSettings, newSetting);
        js = gson.toJson(list).toString();
        // 设置请求参数
        toggleLoading(true);
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // This deviceId comes from the stored user info rather than the deviceId field that
        // queryReports sends.
        params.add(new BasicNameValuePair("deviceId", ServerController.getInstance(this)
                .getResultData().getUserInfo().get("deviceId")
                .toString()));
        params.add(new BasicNameValuePair("keyCode", "123456"));
        // history carries the whole merged list as a JSON array, not only the changed entry.
        params.add(new BasicNameValuePair("history", js));

        ServerController.getInstance(this).sendRequest("https://203.0.113.10:8081/api/history/update.do",
                "post", params, this,
                "updateLocReportSuccessCallBack");
    }

    /**
     * 根据调整的设置和修改后的某一项整理成可以传给后端的设置列表
     *
     * @param list  已经从服务器取得的列表
     */
    private List<LocationReportSettingBean> mergeSettings(List<LocationReportSettingBean> list
                , List<LocationReportSettingBean> timedList, List<LocationReportSettingBean> pdList, LocationReportSettingBean setting) {
        // Null lists are replaced by empty local lists; the fields themselves stay null.
        List<LocationReportSettingBean> newList = new ArrayList<LocationReportSettingBean>();

        if (list == null) {
            list = new ArrayList<LocationReportSettingBean>();
        }

        if (timedList == null) {
            timedList = new ArrayList<LocationReportSettingBean>();
        }

        //当处于添加新项时
        if (mode == 0) {
            // Adding removes the first timed entry and sorts the new one into the list, so
            // timedList must not be empty or remove(0) throws IndexOutOfBoundsException. Example:
            // report ids 1, 4 and timed ids 2, 3 with new id 5 give 1, 4, 5 followed by 3.
            timedList.remove(0);
            list.add(setting);
            list = sortById(list);
        } else {
            // Editing replaces the entry at editPosition without re-sorting.
            list.set(editPosition, setting);
        }

        // Report entries come first, then timed entries, each keeping its own order.
        for (int i = 0; i < list.size(); ++i) {
            newList.add(list.get(i));
        }

        for (int i = 0; i < timedList.size(); ++i) {
            newList.add(timedList.get(i));
        }

        return newList;
    }

    /**
     * 取得位置上报成功后的回调方法
     */
    public void queryLocReportSuccessCallBack(Object result) {
        toggleLoading(false);
        HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
        if (isResponseOk(resultMap)) {
            // 保存设置列表
            ServerController.getInstance(this).getResultData().saveResponse(resultMap);
            List<HashMap<String, String>> list = (List<HashMap<String, String>>) resultMap.get("items");
            //将定时上报和普通上报归类
            for (int i = 0; i < list.size(); ++i) {
                HashMap<String, String> tempMap = list.get(i);
                LocationReportSettingBean setting = new LocationReportSettingBean();
                // Each of these keys must be present, since toString on a missing value throws
                // NullPointerException.
                setting.setId(tempMap.get("id").toString());
                setting.setBeginDate(tempMap.get("beginDate").toString());
                setting.setBeginTime(tempMap.get("beginTime").toString());
                setting.setEndTime(tempMap.get("endTime").toString());
                setting.setIsEveryDay(tempMap.get("isEveryDay").toString());

                // An empty or missing begin time marks a timed setting; anything else is a report
                // setting shown in the list.
                if (ValueUtil.isNullOrEmpty(setting.getBeginTime())) {
                    timedSettings.add(setting);
                } else {
                    reportSettings.add(setting);
                }
            }
            // sortById sorts in place, so these assignments keep the same list objects.
            timedSettings = sortById(timedSettings);
            reportSettings = sortById(reportSettings);
            // The adapter is rebuilt over reportSettings on every query, and later saves change
            // that same list.
            adapter = new TimerLocationAdapter(this, reportSettings);
            reportListView.setAdapter(adapter);
        } else {
            showResponseError(resultMap);
        }
    }
}
