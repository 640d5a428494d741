/*
 * Robolectric tests drive the card screens after a login: the attendance week list and its
 * date-picker wheels, the SMS list's paging and row swipe, the location map's marker and popup,
 * network-error broadcasts on both map screens, and the track history's range checks and route
 * drawing. Server replies arrive asynchronously, so each check waits with await or awaitToast
 * before reading views or map overlays. The helpers in this class lay out lists so that their rows
 * exist as children, build touch gestures from MotionEvents, filter map overlays down to markers
 * and set the wheel pickers in date dialogs. Several checks read the latest toast, so ShadowToast
 * is reset wherever an earlier toast could satisfy a later wait.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.geocode.GeoCoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import txt.app.hnsmartcard_family.base.BaseApplication;
import txt.app.hnsmartcard_family.view.activities.AttenceActivity;
import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;
import txt.app.hnsmartcard_family.view.activities.LocationMapActivity;
import txt.app.hnsmartcard_family.view.activities.SMSActivity;
import txt.app.hnsmartcard_family.widget.CusListView;
import txt.app.hnsmartcard_family.widget.kankan.wheel.WheelView;

public class CardScreensTest extends AppTestBase {

    /**
     * Measures and lays out the list at 480x1600 before reading, because getChildAt only returns
     * rows that layout has created. The position is therefore a child index, and only rows that
     * fit in the laid-out height can be read.
     */
    private static String rowText(ListView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Drags a wheel by whole rows (up: towards later items). */
    private static void drag(WheelView wheel, int rows) {
        // Treats one wheel row as 30 dp in pixels. For example, at a density of 1.5 a step is 45
        // px, so rows = 7 moves the finger 315 px upward.
        float step = wheel.getResources().getDisplayMetrics().density * 30;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 500, 0));
        // Ten MOVE events, 100 ms apart, each cover a tenth of the distance, so the wheel sees a
        // gradual scroll rather than a jump.
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_MOVE, 20,
                    500 - rows * step * i / 10, 0));
        }
        // Holds the finger at the target until 3000 ms, so the UP at 3100 ms follows a pause
        // instead of fresh movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_MOVE, 20, 500 - rows * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 3100, MotionEvent.ACTION_UP, 20, 500 - rows * step, 0));
    }

    @Test
    public void attendanceShowsTheWeekAndLoadsAPickedOne() {
        login();
        AttenceActivity attence = start(AttenceActivity.class);
        ListView list = (ListView) attence.findViewById(R.id.lv_attence);
        await(() -> list.getAdapter() != null);
        // Seven rows, one for each day of the week.
        assertEquals(7, list.getAdapter().getCount());
        // The app's current date must parse as an ISO date. The week shown starts on that date's
        // Monday.
        LocalDate today = LocalDate.parse(BaseApplication.currentTime);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        assertEquals(String.format("%02d-%02d", monday.getMonthValue(), monday.getDayOfMonth()),
                rowText(list, 0, R.id.tv_date));
        // Monday gives 0 and Sunday gives 6.
        int todayRow = today.getDayOfWeek().getValue() - 1;
        // Only weekday rows (0 to 4) are expected to have a 07: arrival time. Saturday, row 5, has
        // no leave time.
        if (todayRow < 5) {
            assertTrue(rowText(list, todayRow, R.id.tv_arrive).startsWith("07:"));
        }
        assertEquals("--:--", rowText(list, 5, R.id.tv_leave));
        int base = attence.getResources().getColor(R.color.base);
        for (int i = 0; i < 7; i++) {
            // Called only for its layout side effect, so that the row exists before its text
            // colour is read.
            rowText(list, i, R.id.tv_week);
            int color = ((TextView) list.getChildAt(i).findViewById(R.id.tv_week)).getCurrentTextColor();
            // The base colour must mark today's row and no other row.
            assertEquals(i == todayRow, color == base);
        }

        attence.findViewById(R.id.btn_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView month = (WheelView) dialog.findViewById(R.id.month_wheel);
        WheelView day = (WheelView) dialog.findViewById(R.id.day_wheel);
        // Index 1 is February. Setting day index 30 must clamp to February's last day in the
        // current year, for example index 27 when February has 28 days.
        month.setCurrentItem(1);
        day.setCurrentItem(30);
        assertEquals(today.withMonth(2).lengthOfMonth() - 1, day.getCurrentItem());
        // Wheel indexes are zero-based, so this sets today's month and day.
        month.setCurrentItem(today.getMonthValue() - 1);
        day.setCurrentItem(today.getDayOfMonth() - 1);
        // Dragging 7 rows backward when the day of the month is over 7, and forward otherwise,
        // keeps the picked date in the same month. For example, the 20th becomes the 13th and the
        // 3rd becomes the 10th.
        int rows = today.getDayOfMonth() > 7 ? -7 : 7;
        drag(day, rows);
        LocalDate picked = today.plusDays(rows);
        assertEquals(picked.getDayOfMonth() - 1, day.getCurrentItem());
        dialog.findViewById(R.id.wheel_confirm).performClick();
        LocalDate pickedMonday = picked.with(DayOfWeek.MONDAY);
        // Confirming reloads the list for the picked week. Its first row is that week's Monday,
        // which can fall in the previous month.
        await(() -> rowText(list, 0, R.id.tv_date).equals(
                String.format("%02d-%02d", pickedMonday.getMonthValue(), pickedMonday.getDayOfMonth())));
    }

    @Test
    public void smsRecordsGroupByTypeAndPageToTheEnd() {
        login();
        // Built as a visible activity so the list is attached and can receive touch events.
        SMSActivity sms = Robolectric.buildActivity(SMSActivity.class).setup().visible().get();
        CusListView list = (CusListView) sms.findViewById(R.id.lv_sms);
        // The first page holds two records in group 0.
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getChildrenCount(0) == 2);
        assertTrue(((TextView) list.findViewById(R.id.head_lastUpdatedTextView)).getText().toString().startsWith("最近更新:"));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(7, adapter.getGroupCount());
        View group = adapter.getGroupView(0, false, null, list);
        // Non-digits are stripped, so only the number inside the count label is compared.
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_count)).getText().toString().replaceAll("\\D", ""));
        // Each pull-up adds one record to group 0: the first page gives 3 and the second gives 4.
        for (int page = 1; page <= 2; page++) {
            int expected = page == 1 ? 3 : 4;
            pullUp(list);
            await(() -> adapter.getChildrenCount(0) == expected);
        }
        // Lets pending work settle before the request count is taken as a baseline.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        int requests = backend.requests.size();
        // A further pull-up after the last page must send no request and must not add rows.
        pullUp(list);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(requests, backend.requests.size());
        assertEquals(4, adapter.getChildrenCount(0));

        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        drag(list, 400, y, -40, 0, 9);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The scroller only advances when computeScroll runs, so it is called once here.
        list.computeScroll(); // as each frame does
        // After this swipe, the row must end with no horizontal offset.
        assertEquals(0, row.getScrollX());
    }

    /**
     * Lays the list out first so it has a size, then drags from y = 1500 up to 500 in 50 px steps.
     * The timestamps grow by 50 ms per step: y = 1450 gets 50 ms and y = 500 gets 1000 ms. The UP
     * comes at 1500 ms.
     */
    private static void pullUp(CusListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 1500, 0));
        for (int y = 1450; y >= 500; y -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500 - y, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1500, MotionEvent.ACTION_UP, 240, 500, 0));
    }

    /**
     * Keeps only Marker overlays, in the map's overlay order, so indexes such as markers.get(1)
     * follow that order.
     */
    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    @Test
    public void positionIsMarkedAndItsPopupToggles() {
        login();
        // The toast and the popup are later expected to show exactly this address.
        GeoCoder.nextAddress = "海口市龙华区滨海大道";
        LocationMapActivity map = start(LocationMapActivity.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        awaitToast("海口市龙华区滨海大道");
        List<Marker> markers = markers(baiduMap);
        assertEquals(1, markers.size());
        // The map must be centred on the marker's latitude.
        assertEquals(markers.get(0).getPosition().latitude, baiduMap.getMapStatus().target.latitude, 1e-9);
        // A first click opens the info window and a second click closes it.
        baiduMap.performMarkerClick(markers.get(0));
        assertNotNull(baiduMap.getInfoWindow());
        TextView popup = (TextView) baiduMap.getInfoWindow().getBitmapDescriptor().getView();
        assertEquals("海口市龙华区滨海大道", popup.getText().toString());
        baiduMap.performMarkerClick(markers.get(0));
        assertNull(baiduMap.getInfoWindow());
        // A reply with an empty address and an empty time must toast "no location" and must not
        // add a marker.
        map.queryLocSuccessCallBack(reply("item", map("address", "", "startTime", "")));
        assertEquals("暂无定位信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, markers(baiduMap).size());
    }

    @Test
    public void mapScreensReportNetworkErrors() {
        login();
        LocationMapActivity map = start(LocationMapActivity.class);
        map.sendBroadcast(new Intent("network error"));
        // The broadcast receiver runs on the main looper, so it must idle before the toast exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        GuiJiActivity track = start(GuiJiActivity.class);
        // Clears the map screen's toast so the next assertion can only pass on the track screen's
        // own toast.
        ShadowToast.reset();
        track.sendBroadcast(new Intent("network error"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the date dialog from the given button, sets the three wheels and confirms.
     */
    private static void pickDate(GuiJiActivity track, int buttonId, LocalDate date) {
        track.findViewById(buttonId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) dialog.findViewById(R.id.year_wheel);
        // The current year sits at year index 100. For example, a date one year back uses index
        // 99. Month and day indexes are zero-based.
        year.setCurrentItem(100 + date.getYear() - LocalDate.now().getYear());
        ((WheelView) dialog.findViewById(R.id.month_wheel)).setCurrentItem(date.getMonthValue() - 1);
        ((WheelView) dialog.findViewById(R.id.day_wheel)).setCurrentItem(date.getDayOfMonth() - 1);
        dialog.findViewById(R.id.wheel_confirm).performClick();
    }

    @Test
    public void trackHistoryChecksTheRangeAndDrawsTheRoute() {
        login();
        GuiJiActivity track = start(GuiJiActivity.class);
        BaiduMap baiduMap = ((MapView) track.findViewById(R.id.bmapView)).getMap();
        LocalDate today = LocalDate.now();
        // With only a start date set, the screen asks for an end date.
        pickDate(track, R.id.btn_start, today);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(track, R.id.btn_end, today.minusDays(1));
        assertEquals("开始时间必须在结束时间之前", ShadowToast.getTextOfLatestToast());
        // A start 9 days back with an end of today exceeds the 7-day limit, and no overlay is
        // drawn.
        pickDate(track, R.id.btn_start, today.minusDays(9));
        pickDate(track, R.id.btn_end, today);
        assertEquals("结束时间不能大于开始时间7天", ShadowToast.getTextOfLatestToast());
        assertTrue(baiduMap.getOverlays().isEmpty());

        // Yesterday through today is valid. The button shows the date in ISO form.
        pickDate(track, R.id.btn_start, today.minusDays(1));
        assertEquals(today.minusDays(1).toString(), ((Button) track.findViewById(R.id.btn_start)).getText().toString());
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("起点："));
        List<Marker> markers = markers(baiduMap);
        assertTrue(markers.size() > 2);
        Polyline route = null;
        // Keeps the last Polyline among the overlays.
        for (Overlay overlay : baiduMap.getOverlays()) {
            if (overlay instanceof Polyline) {
                route = (Polyline) overlay;
            }
        }
        // The route has one vertex for each marker.
        assertEquals(markers.size(), route.getPoints().size());
        assertEquals("1", markers.get(1).getTitle());
        baiduMap.performMarkerClick(markers.get(1));
        TextView popup = (TextView) baiduMap.getInfoWindow().getBitmapDescriptor().getView();
        assertTrue(popup.getText().toString().contains("海口市龙华区"));
        double lat = markers.get(1).getPosition().latitude;
        // Clicking the info window closes it and moves marker 1 north by 0.005 degrees.
        baiduMap.getInfoWindow().performClick();
        assertNull(baiduMap.getInfoWindow());
        assertEquals(lat + 0.005, markers.get(1).getPosition().latitude, 1e-9);

        ShadowToast.reset();
        // A single-day range draws 48 markers plus one route line.
        pickDate(track, R.id.btn_end, today.minusDays(1));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("起点："));
        List<Marker> dayMarkers = markers(baiduMap);
        assertEquals(48, dayMarkers.size());
        assertEquals(dayMarkers.size() + 1, baiduMap.getOverlays().size());

        ShadowToast.reset();
        // Six days back through yesterday loads a route. Narrowing the end to five days back then
        // gives an empty track, which clears every overlay.
        pickDate(track, R.id.btn_start, today.minusDays(6));
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("起点："));
        ShadowToast.reset();
        pickDate(track, R.id.btn_end, today.minusDays(5));
        awaitToast("轨迹记录为空");
        assertTrue(baiduMap.getOverlays().isEmpty());
        // Checks the ServerController logs for the whole test.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("ServerController")) {
            assertFalse(log.msg, log.msg.startsWith("callback"));
        }
    }
}
