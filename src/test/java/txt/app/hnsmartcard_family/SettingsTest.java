/*
 * Robolectric tests that drive the terminal-settings screens through their real views and check
 * both what the screens show and what the test backend records. The shared helpers all work on the
 * main looper: `laidOut` forces a layout so list rows exist as children, and `swipeDelete`,
 * `pickTime` and `editTime` then act on those rows, on the latest popup or on the latest dialog. A
 * common pattern recurs: open a screen, wait for its adapter, edit and save, then start the screen
 * again to prove the change came back from the backend. Some tests finish by feeding a reply
 * straight into a success callback to show that a reply without data leaves the list or switch
 * unchanged.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import txt.app.hnsmartcard_family.view.activities.FamilyNumSettingActivity;
import txt.app.hnsmartcard_family.view.activities.LocationReportActivity;
import txt.app.hnsmartcard_family.view.activities.SchoolModelActivity;
import txt.app.hnsmartcard_family.view.activities.SpecialRemindActivity;
import txt.app.hnsmartcard_family.view.activities.TerminalSettingActivity;
import txt.app.hnsmartcard_family.view.activities.TimerLocationActivity;
import txt.app.hnsmartcard_family.view.activities.WhiteNumSettingActivity;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

public class SettingsTest extends AppTestBase {

    /**
     * Runs every task already queued on the main looper, so work the screens post (adapter
     * updates, switch states) is applied before the test acts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dialog-style editors in these screens are PopupWindows rather than Dialogs, so they are read
     * from the application shadow, which keeps the most recently shown one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Reads a TextView's text by id under any root, so it serves activities, popups and list rows
     * alike.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out so its rows exist as child views. */
    private static ListView laidOut(ListView list) {
        // Exact 480x800 specs give the list a fixed size to lay out rows into; without measure and
        // layout a ListView has no child views and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /**
     * The position is used as a child index, which matches the adapter position only while the
     * list is unscrolled, as it is in every test here.
     */
    private static String rowText(ListView list, int position, int id) {
        return text(laidOut(list).getChildAt(position), id);
    }

    /** Drags a row to the left and taps the "删除" item it reveals. */
    private static void swipeDelete(ListView list, int position) {
        // Rows must be laid out first, because the row's top and height give the y coordinate of
        // the drag.
        laidOut(list);
        View row = list.getChildAt(position);
        // Touches at mid-row height keep every event inside the same row.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, y, 0));
        // Fifteen move events step x from 380 down to 100, each 20px further left, with event
        // times rising from now+120 to now+400, so the gesture reads as a steady 300px leftward
        // drag from the down at x=400.
        for (int x = 380; x >= 100; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100, y, 0));
        // A positive scrollX shows the row slid to reveal its menu; without it the click below
        // would hit a hidden view.
        assertTrue(row.getScrollX() > 0);
        // The swiped row is a ViewGroup whose second child holds the revealed menu, and that
        // menu's first child is the delete item.
        ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
        TextView delete = (TextView) menu.getChildAt(0);
        assertEquals("删除", delete.getText().toString());
        assertTrue(delete.performClick());
    }

    private static void pickTime(int hour, int minute, int second) {
        // The wheels with ids year_wheel, month_wheel and day_wheel take hour, minute and second
        // in that order; for example pickTime(8, 30, 0) makes the start button read "08:30:00".
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.year_wheel)).setCurrentItem(hour);
        ((WheelView) dialog.findViewById(R.id.month_wheel)).setCurrentItem(minute);
        ((WheelView) dialog.findViewById(R.id.day_wheel)).setCurrentItem(second);
        // Confirming must close the dialog, which the assertion checks so a failed pick is not
        // mistaken for a later failure.
        dialog.findViewById(R.id.wheel_confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Each of the six rows of the terminal-settings list must start its own screen, in the order
     * of the array.
     */
    @Test
    public void terminalRowsOpenTheSixSettings() {
        login();
        TerminalSettingActivity terminal = start(TerminalSettingActivity.class);
        ListView list = laidOut((ListView) terminal.findViewById(R.id.lv_temminal_setting));
        Class<?>[] screens = {FamilyNumSettingActivity.class, WhiteNumSettingActivity.class,
                LocationReportActivity.class, SpecialRemindActivity.class, TimerLocationActivity.class,
                SchoolModelActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass reads only the
        // activity started by that pass's click.
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(terminal).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The adapter is set only once the family-number query has been answered, so waiting for it
     * means the rows hold backend data.
     */
    private FamilyNumSettingActivity familyNumbers() {
        FamilyNumSettingActivity family = start(FamilyNumSettingActivity.class);
        ListView list = (ListView) family.findViewById(R.id.lv_familynum_setting);
        await(() -> list.getAdapter() != null);
        return family;
    }

    /**
     * Rows are laid out again on each call because the list is rebuilt after every save; the
     * returned dialog already has the number typed in and is waiting for save.
     */
    private Dialog editFamilyNumber(FamilyNumSettingActivity family, int position, String number) {
        ListView list = laidOut((ListView) family.findViewById(R.id.lv_familynum_setting));
        list.getChildAt(position).findViewById(R.id.tv_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_familynum)).setText(number);
        return dialog;
    }

    /**
     * Local checks (duplicate number, empty number on row 1) toast at once, while accepted saves
     * toast only after the backend reply, hence `awaitToast` for those.
     */
    @Test
    public void familyNumbersAreEditedAndSaved() {
        login();
        FamilyNumSettingActivity family = familyNumbers();
        ListView list = (ListView) family.findViewById(R.id.lv_familynum_setting);
        // The backend starts with four family-number rows, the first holding 13907550001, which is
        // why entering that number again on row 1 counts as a duplicate.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("13907550001", rowText(list, 0, R.id.tv_family_number));

        Dialog dialog = editFamilyNumber(family, 1, "13907550001");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("该亲情号码已存在！", ShadowToast.getTextOfLatestToast());
        dialog = editFamilyNumber(family, 1, "");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("您输入的亲情号码为空，请重新输入！", ShadowToast.getTextOfLatestToast());

        dialog = editFamilyNumber(family, 1, "13800000002");
        ((CheckBox) dialog.findViewById(R.id.cb_sms)).setChecked(true);
        dialog.findViewById(R.id.btn_save).performClick();
        awaitToast("更新成功");
        // Clearing row 0 is accepted and saved, and after reopening row 0 reads as empty.
        dialog = editFamilyNumber(family, 0, "");
        dialog.findViewById(R.id.btn_save).performClick();
        awaitToast("更新成功");

        FamilyNumSettingActivity reopened = familyNumbers();
        ListView again = (ListView) reopened.findViewById(R.id.lv_familynum_setting);
        assertEquals("", rowText(again, 0, R.id.tv_family_number));
        assertEquals("13800000002", rowText(again, 1, R.id.tv_family_number));

        // With the backend restricted to the ids "4", "2" and "1" the reloaded list shrinks to
        // three rows, yet row 1 still shows the number saved for it earlier.
        backend.keepGuardians("4", "2", "1");
        ListView byLevel = (ListView) familyNumbers().findViewById(R.id.lv_familynum_setting);
        assertEquals(3, byLevel.getAdapter().getCount());
        assertEquals("13800000002", rowText(byLevel, 1, R.id.tv_family_number));
    }

    /**
     * Both numbers pass the local checks, so the two messages come from backend error replies,
     * which is why each waits for its toast.
     */
    @Test
    public void familyNumberErrorsShowTheirMessages() {
        login();
        FamilyNumSettingActivity family = familyNumbers();
        editFamilyNumber(family, 2, "12345").findViewById(R.id.btn_save).performClick();
        awaitToast("ADC错误，请联系客服！");
        editFamilyNumber(family, 3, "1390755abc").findViewById(R.id.btn_save).performClick();
        awaitToast("参数错误");
    }

    /**
     * Idling after the adapter appears lets the reply's posted work also set the switch state
     * before a test reads it.
     */
    private WhiteNumSettingActivity whiteList() {
        WhiteNumSettingActivity white = start(WhiteNumSettingActivity.class);
        ListView list = (ListView) white.findViewById(R.id.lv_white_num);
        await(() -> list.getAdapter() != null);
        idle();
        return white;
    }

    /**
     * Each call opens a fresh add dialog and saves immediately; the request it sends is checked
     * later through the backend's stored numbers.
     */
    private static void addWhiteNumber(WhiteNumSettingActivity white, String name, String number) {
        white.findViewById(R.id.btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_white_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_white_num)).setText(number);
        dialog.findViewById(R.id.btn_save).performClick();
    }

    /**
     * The add button stays unclickable until the switch is on, and turning the switch on also
     * sends a request, which the test waits on as a "1" on the backend before adding.
     */
    @Test
    public void whiteListIsSwitchedAddedAndDeleted() {
        login();
        WhiteNumSettingActivity white = whiteList();
        Button add = (Button) white.findViewById(R.id.btn_add);
        assertFalse(add.isClickable());
        ((ToggleButton) white.findViewById(R.id.tb_open_whitenum)).setChecked(true);
        assertTrue(add.isClickable());
        await(() -> "1".equals(backend.whiteSwitch()));
        addWhiteNumber(white, "奶奶", "13800000003");
        addWhiteNumber(white, "爷爷", "13800000004");
        await(() -> backend.whiteNumbers().size() == 2);

        WhiteNumSettingActivity reopened = whiteList();
        ListView list = (ListView) reopened.findViewById(R.id.lv_white_num);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(((ToggleButton) reopened.findViewById(R.id.tb_open_whitenum)).isChecked());
        // Deleting row 0 removes the first entry, 13800000003, leaving the second one,
        // 13800000004, as the only row.
        swipeDelete(list, 0);
        await(() -> "爷爷".equals(rowText(list, 0, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("[13800000004]", backend.whiteNumbers().toString());
        // A reply with no data given to the query callback must leave the single remaining row in
        // place.
        reopened.queryWhiteNumSuccessCallBack(reply());
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * With the switch turned back off (backend switch "0"), the swipe delete is refused locally
     * with a toast and the backend still holds its one number.
     */
    @Test
    public void whiteListDeleteNeedsTheSwitchOn() {
        login();
        WhiteNumSettingActivity white = whiteList();
        ((ToggleButton) white.findViewById(R.id.tb_open_whitenum)).setChecked(true);
        addWhiteNumber(white, "奶奶", "13800000003");
        await(() -> backend.whiteNumbers().size() == 1);
        ((ToggleButton) white.findViewById(R.id.tb_open_whitenum)).setChecked(false);
        await(() -> "0".equals(backend.whiteSwitch()));
        swipeDelete((ListView) white.findViewById(R.id.lv_white_num), 0);
        assertEquals("请先开启白名单设置功能", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.whiteNumbers().size());
    }

    /**
     * Saving is checked field by field: a missing start time, then a missing end time, then a
     * missing date each block the save with their own toast, in that order.
     */
    @Test
    public void trackReportPeriodsAreAddedAndEdited() {
        login();
        LocationReportActivity report = start(LocationReportActivity.class);
        ListView list = (ListView) report.findViewById(R.id.lv_reports);
        await(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());

        report.findViewById(R.id.btn_add).performClick();
        View pop = popup().getContentView();
        pop.findViewById(R.id.btn_save).performClick();
        assertEquals("请设置开始时间", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.btn_start_times).performClick();
        pickTime(8, 30, 0);
        assertEquals("08:30:00", text(pop, R.id.btn_start_times));
        pop.findViewById(R.id.btn_save).performClick();
        assertEquals("请设置结束时间", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.btn_end_times).performClick();
        pickTime(9, 0, 0);
        pop.findViewById(R.id.btn_save).performClick();
        assertEquals("请设置日期", ShadowToast.getTextOfLatestToast());
        ((RadioButton) pop.findViewById(R.id.rb_everyday)).setChecked(true);
        // Choosing every day hides the date row, since no specific date is needed then.
        assertEquals(View.GONE, pop.findViewById(R.id.ll_date).getVisibility());
        pop.findViewById(R.id.btn_save).performClick();
        await(() -> !popup().isShowing());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("每天", rowText(list, 0, R.id.tv_date));

        LocationReportActivity reopened = start(LocationReportActivity.class);
        ListView again = (ListView) reopened.findViewById(R.id.lv_reports);
        await(() -> again.getAdapter() != null);
        // The row's tv_receive_num view shows the end time, 09:00:00, while tv_time shows the
        // start time.
        assertEquals("09:00:00", rowText(again, 0, R.id.tv_receive_num));
        // Clicking an existing row opens the same popup in edit mode; after saving 07:00 to 07:45
        // every day, both the row and the backend's first report carry beginTime 07:00:00.
        again.performItemClick(again.getChildAt(0), 0, 0);
        View edit = popup().getContentView();
        edit.findViewById(R.id.btn_start_times).performClick();
        pickTime(7, 0, 0);
        edit.findViewById(R.id.btn_end_times).performClick();
        pickTime(7, 45, 0);
        ((RadioButton) edit.findViewById(R.id.rb_everyday)).setChecked(true);
        edit.findViewById(R.id.btn_save).performClick();
        await(() -> !popup().isShowing());
        assertEquals("07:00:00", rowText(again, 0, R.id.tv_time));
        assertEquals("07:00:00", backend.reports().get(0).get("beginTime"));
    }

    /**
     * The first switch's save confirms with a toast, and the second switch's save is seen on the
     * backend, where index 0 holds the first switch and index 1 the power switch.
     */
    @Test
    public void specialRemindersShowAndSaveBothSwitches() {
        login();
        SpecialRemindActivity remind = start(SpecialRemindActivity.class);
        ToggleButton open = (ToggleButton) remind.findViewById(R.id.tb_open_close);
        ToggleButton power = (ToggleButton) remind.findViewById(R.id.tb_power);
        // Waiting until the latest recorded request ends with querySpecial.do, then idling,
        // ensures the screen's initial query and its reply are handled before the switches are
        // flipped.
        await(() -> !backend.requests.isEmpty() && backend.requests.get(backend.requests.size() - 1).endsWith("querySpecial.do"));
        idle();
        open.setChecked(true);
        awaitToast("切换成功");
        power.setChecked(true);
        await(() -> backend.special()[1] == 1);
        assertEquals(1, backend.special()[0]);

        SpecialRemindActivity reopened = start(SpecialRemindActivity.class);
        ToggleButton reopenedPower = (ToggleButton) reopened.findViewById(R.id.tb_power);
        await(reopenedPower::isChecked);
        assertTrue(((ToggleButton) reopened.findViewById(R.id.tb_open_close)).isChecked());
        reopenedPower.setChecked(false);
        await(() -> backend.special()[1] == 0);
        // An empty item map in a query reply must not turn the power switch back on.
        reopened.querySpecialSuccessCallBack(reply("item", map()));
        assertFalse(reopenedPower.isChecked());
    }

    /**
     * The screen fetches guardians before timers; a non-empty guardian list is the signal that
     * loading has reached the point where the add popup can list numbers.
     */
    private TimerLocationActivity timers() {
        TimerLocationActivity timers = start(TimerLocationActivity.class);
        await(() -> TimerLocationActivity.getGuardians(timers).size() > 0);
        idle();
        return timers;
    }

    /**
     * With only guardian "1" kept, the add popup shows one number checkbox and hides the second.
     */
    @Test
    public void timedPositioningIsAddedEditedAndDeleted() {
        backend.keepGuardians("1");
        login();
        TimerLocationActivity timers = timers();
        // An empty timer list on load is reported with a toast rather than an empty-list view.
        assertEquals("暂无定时定位设置记录", ShadowToast.getTextOfLatestToast());
        timers.findViewById(R.id.btn_add).performClick();
        View pop = popup().getContentView();
        pop.findViewById(R.id.btn_setting_time).performClick();
        pickTime(7, 15, 0);
        pop.findViewById(R.id.btn_save).performClick();
        assertEquals("日期和时间不能为空", ShadowToast.getTextOfLatestToast());
        pop.findViewById(R.id.btn_setting_date).performClick();
        // Confirming the date dialog without moving its wheels still fills the date button with a
        // yyyy-MM-dd value.
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_confirm).performClick();
        assertTrue(text(pop, R.id.btn_setting_date).matches("\\d{4}-\\d{2}-\\d{2}"));
        CheckBox first = (CheckBox) pop.findViewById(R.id.cb_num_one);
        assertEquals("13907550001", first.getText().toString());
        assertEquals(View.GONE, pop.findViewById(R.id.cb_num_two).getVisibility());
        first.setChecked(true);
        pop.findViewById(R.id.btn_save).performClick();
        ListView list = (ListView) timers.findViewById(R.id.lv_timers);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("07:15:00", rowText(list, 0, R.id.tv_time));
        assertEquals("13907550001", rowText(list, 0, R.id.tv_receive_num));
        timers.findViewById(R.id.btn_add).performClick();
        View second = popup().getContentView();
        second.findViewById(R.id.btn_setting_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wheel_confirm).performClick();
        second.findViewById(R.id.btn_setting_time).performClick();
        pickTime(8, 0, 0);
        second.findViewById(R.id.btn_save).performClick();
        await(() -> list.getAdapter().getCount() == 2);
        // The second timer is saved without ticking any number, so the backend records its
        // guardianId as just ",".
        assertEquals(",", backend.timers().get(1).get("guardianId"));

        laidOut(list);
        // Editing is opened by a long press, called here straight through the list's listener on
        // row 0.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        View edit = popup().getContentView();
        ((RadioButton) edit.findViewById(R.id.rb_everyday)).setChecked(true);
        edit.findViewById(R.id.btn_setting_time).performClick();
        pickTime(18, 0, 0);
        edit.findViewById(R.id.btn_save).performClick();
        // Edits reach the backend asynchronously, so the test waits for the new begin time before
        // checking that the every-day flag was stored as "1".
        await(() -> "18:00:00".equals(backend.timers().get(0).get("beginTime")));
        assertEquals("1", backend.timers().get(0).get("isEveryDay"));

        TimerLocationActivity reopened = timers();
        ListView again = (ListView) reopened.findViewById(R.id.lv_timers);
        await(() -> again.getAdapter() != null);
        assertEquals("每天", rowText(again, 0, R.id.tv_date));
        swipeDelete(again, 0);
        await(() -> again.getAdapter().getCount() == 1);
        assertEquals(1, backend.timers().size());
        // A reply with an empty guardianInfo list must leave the remaining timer row in the list.
        reopened.queryTimerLocSuccessCallBack(reply("guardianInfo", new java.util.ArrayList<>()));
        assertEquals(1, again.getAdapter().getCount());
    }

    /**
     * Without any family number to receive positions, the screen shows an alert whose only button
     * closes the screen.
     */
    @Test
    public void timedPositioningWithoutFamilyNumbersSendsTheUserBack() {
        backend.clearGuardians();
        backend.keepGuardians("1");
        login();
        TimerLocationActivity timers = start(TimerLocationActivity.class);
        // A loading dialog is shown while requests run, so the wait skips it and holds out for the
        // alert itself.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof unnamed.LoadingDialog));
        Dialog alert = ShadowDialog.getLatestDialog();
        // The alert's content layout has the message as child 0 and the button as child 1.
        ViewGroup layout = (ViewGroup) ((ViewGroup) alert.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("您尚未设置亲情号码，请进入终端设置-亲情号码设置进行设置", ((TextView) layout.getChildAt(0)).getText().toString());
        layout.getChildAt(1).performClick();
        assertTrue(timers.isFinishing());
    }

    /**
     * Idling after the adapter appears lets the query reply also set the switch and the weekday
     * labels before the test reads them.
     */
    private SchoolModelActivity schoolMode() {
        SchoolModelActivity school = start(SchoolModelActivity.class);
        ListView list = (ListView) school.findViewById(R.id.lv_school_model);
        await(() -> list.getAdapter() != null);
        idle();
        return school;
    }

    /**
     * btn_tianjia opens a picker whose four wheels set start hour, start minute, end hour and end
     * minute; the picker is returned so the caller can check whether it closed.
     */
    private static Dialog editTime(SchoolModelActivity school, View edit, int hour, int minute, int endHour, int endMinute) {
        edit.findViewById(R.id.btn_tianjia).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.hour_wheel)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.minute_wheel)).setCurrentItem(minute);
        ((WheelView) picker.findViewById(R.id.hour_wheel_one)).setCurrentItem(endHour);
        ((WheelView) picker.findViewById(R.id.minute_wheel_one)).setCurrentItem(endMinute);
        picker.findViewById(R.id.btn_pop_done).performClick();
        return picker;
    }

    /**
     * Starting at 14:00 and ending at 14:05 is refused because the end must be more than 10
     * minutes after the start; raising the end hour to 17 gives 14:00 to 17:05, which is accepted.
     */
    @Test
    public void schoolModeIsEditedAndUploaded() {
        login();
        SchoolModelActivity school = schoolMode();
        ListView times = (ListView) school.findViewById(R.id.lv_school_model);
        // tv_time1 shows a period, so only its first 8 characters, the start time, are compared.
        assertEquals("07:30:00", rowText(times, 0, R.id.tv_time1).substring(0, 8));
        assertTrue(((ToggleButton) school.findViewById(R.id.tb_open)).isChecked());
        ViewGroup week = (ViewGroup) school.findViewById(R.id.ll_week);
        // The week bar has one child per weekday, and only the days in the saved schedule are
        // visible: here child 4 but not child 5.
        assertEquals(View.VISIBLE, week.getChildAt(4).getVisibility());
        assertEquals(View.GONE, week.getChildAt(5).getVisibility());

        school.findViewById(R.id.btn_edit).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        View edit = editor.findViewById(R.id.fl_pop_content);
        Dialog picker = editTime(school, edit, 14, 0, 14, 5);
        assertEquals("结束时间必须大于开始时间10分钟", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.btn_pop_done).performClick();
        ((WheelView) picker.findViewById(R.id.hour_wheel_one)).setCurrentItem(17);
        picker.findViewById(R.id.btn_pop_done).performClick();
        assertFalse(picker.isShowing());
        // With two periods in the edit list the add button is hidden; deleting one brings it back.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_tianjia).getVisibility());

        ListView editList = (ListView) edit.findViewById(R.id.lv_school_edit);
        swipeDelete(editList, 0);
        assertEquals(1, editList.getAdapter().getCount());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.btn_tianjia).getVisibility());

        // Saving with no weekday selected is refused with a toast before any request is sent.
        editor.findViewById(R.id.btn_pop_done).performClick();
        assertEquals("请选择星期", ShadowToast.getTextOfLatestToast());
        AdapterView<?> grid = (AdapterView<?>) edit.findViewById(R.id.gv_week);
        // Grid positions 5 and 6 are expected to reach the backend as days 6 and 7.
        grid.performItemClick(null, 5, 5);
        grid.performItemClick(null, 6, 6);
        editor.findViewById(R.id.btn_pop_done).performClick();
        awaitToast("修改成功");
        // The uploaded string holds the one remaining period and the two chosen days:
        // ",14:00:00-17:05:00;,6,7".
        assertEquals(",14:00:00-17:05:00;,6,7", backend.schoolTime());
        await(() -> week.getChildAt(5).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, week.getChildAt(0).getVisibility());
        // A reply with an empty schedule and status 0 hides the weekday labels and the list of
        // times.
        school.querySchoolModelCallBack(reply("item", map("schoolTime", "", "status", 0)));
        assertEquals(View.GONE, week.getChildAt(5).getVisibility());
        assertEquals(View.GONE, times.getVisibility());
    }

    /**
     * Once the backend reports every slot full, each add button is refused with a toast giving its
     * limit: 20 white-list numbers, 4 track reports, 5 timers.
     */
    @Test
    public void fullListsRefuseAnotherEntry() {
        backend.fillAllSlots();
        login();
        WhiteNumSettingActivity white = whiteList();
        white.findViewById(R.id.btn_add).performClick();
        assertEquals("白名单已设置20个", ShadowToast.getTextOfLatestToast());
        LocationReportActivity report = start(LocationReportActivity.class);
        await(() -> ((ListView) report.findViewById(R.id.lv_reports)).getAdapter() != null);
        report.findViewById(R.id.btn_add).performClick();
        assertEquals("最多设置4条轨迹上报", ShadowToast.getTextOfLatestToast());
        TimerLocationActivity timers = timers();
        await(() -> ((ListView) timers.findViewById(R.id.lv_timers)).getAdapter() != null);
        timers.findViewById(R.id.btn_add).performClick();
        assertEquals("最多设置5个定时定位设置", ShadowToast.getTextOfLatestToast());
    }
}
