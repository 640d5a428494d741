/*
 * Tests the remaining screens. The personal-info list has fourteen fixed rows. A password change
 * is checked locally, then on the server, and the new password logs in. The registration records
 * and the timetable fill their lists, the school notices refresh and load more with timed state
 * labels, and the background service starts with the app and answers an unread-count request with
 * per-type counts. The checks that depend on server data log in first, while the records,
 * timetable and notices tests run without a login. Timed screens are advanced with idleFor, and
 * broadcast results are read from the intents that Robolectric recorded.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import txt.app.hnsmartcard_family.receiver.ZhxyService;
import txt.app.hnsmartcard_family.view.activities.ModifyActivity;
import txt.app.hnsmartcard_family.view.activities.MyInfomationActivity;
import txt.app.hnsmartcard_family.view.activities.RegistRecordActivity;
import txt.app.hnsmartcard_family.view.activities.SchoolClassActivity;
import txt.app.hnsmartcard_family.view.activities.SchoolNoticectivity;
import txt.app.hnsmartcard_family.widget.XListView;

public class ScreensTest extends AppTestBase {

    @Test
    public void personalInfoShowsTheFourteenFields() {
        login();
        MyInfomationActivity info = start(MyInfomationActivity.class);
        ListView list = (ListView) info.findViewById(R.id.lv_myfirst);
        await(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        // Fourteen rows with fixed positions: 0 is the name, 1 the school, 4 the card type and 9
        // the phone number.
        assertEquals(14, adapter.getCount());
        assertEquals("张小明", content(adapter, 0, list));
        assertEquals("海口市第一中学", content(adapter, 1, list));
        assertEquals("学护卡", content(adapter, 4, list));
        assertEquals("13907550001", content(adapter, 9, list));
        // A reply that holds only the name still leaves fourteen rows, so the row count does not
        // depend on how many fields arrive.
        info.queryMyInfoSuccessCallBack(reply("dataList", map("name", "张小明")));
        assertEquals(14, list.getAdapter().getCount());
    }

    /**
     * Gets each row with no view to reuse, so a fresh row is built for that position without
     * laying the list out.
     */
    private static String content(ListAdapter adapter, int position, ListView list) {
        return ((TextView) adapter.getView(position, null, list).findViewById(R.id.tv_content)).getText().toString();
    }

    /**
     * Fills the three fields and saves, but does not wait. Callers wait for a finish or a toast
     * themselves.
     */
    private ModifyActivity changePassword(String old, String newPassword, String again) {
        ModifyActivity modify = start(ModifyActivity.class);
        type(modify, R.id.edt_old, old);
        type(modify, R.id.edt_new, newPassword);
        type(modify, R.id.edt_new_again, again);
        click(modify, R.id.btn_save);
        return modify;
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() {
        login();
        // A successful change finishes the screen with a toast, and the new password then logs in.
        ModifyActivity modify = changePassword("123456", "abcdef", "abcdef");
        await(modify::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        LoginActivity again = submitLogin("13907550001", "abcdef");
        await(again::isFinishing);
    }

    @Test
    public void passwordChangeChecksItsInput() {
        login();
        // An empty old password is refused before any request is sent.
        ModifyActivity modify = changePassword("", "abcdef", "abcdef");
        assertEquals("请输入旧密码！", ShadowToast.getTextOfLatestToast());
        // Mismatched new passwords are refused, and the new-password field is cleared.
        modify = changePassword("123456", "abcdef", "abcdeg");
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) modify.findViewById(R.id.edt_new)).getText().toString());
        // A wrong old password gets the server's message, and the screen stays open.
        modify = changePassword("999999", "abcdef", "abcdef");
        awaitToast("旧密码错误");
        assertFalse(modify.isFinishing());
    }

    @Test
    public void recordsAndTimetableShowTheirRows() {
        RegistRecordActivity records = start(RegistRecordActivity.class);
        assertTrue(((ListView) records.findViewById(R.id.lv_basic)).getAdapter().getCount() > 0);
        SchoolClassActivity timetable = start(SchoolClassActivity.class);
        assertEquals(7, ((GridView) timetable.findViewById(R.id.gv_class)).getAdapter().getCount());
    }

    /**
     * Ten MOVE events, 10 ms apart, interpolate from fromY to toY, and the UP comes at 200 ms.
     */
    private static void drag(XListView list, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void noticesRefreshAndLoadMore() {
        SchoolNoticectivity notices = Robolectric.buildActivity(SchoolNoticectivity.class).setup().visible().get();
        XListView list = (XListView) notices.findViewById(R.id.lv_school_notice);
        TextView tips = (TextView) list.findViewById(R.id.head_tipsTextView);
        TextView footer = (TextView) list.findViewById(R.id.loadmore_text);
        // Dragging down from near the top starts a refresh: the header says it is refreshing and
        // the update time reads as just now.
        drag(list, 10, 600);
        assertEquals("正在刷新...", tips.getText().toString());
        assertEquals("刚刚", ((TextView) list.findViewById(R.id.head_lastUpdatedTextView)).getText().toString());
        // After two seconds the header is back to "pull to refresh".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("下拉刷新", tips.getText().toString());
        ((android.view.View) footer.getParent()).performClick();
        assertEquals("正在加载...", footer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("加载更多", footer.getText().toString());
    }

    @Test
    public void theServiceStartsWithTheAppAndCountsNotifications() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting the application has already started ZhxyService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ZhxyService.class.getName(), started.getComponent().getClassName());
        // The service is created so that it is listening when the broadcasts below are sent.
        Robolectric.buildService(ZhxyService.class).create();
        Intent notice = new Intent("txt.app.hnsmartcard_family.action_receive_notification_by_app_close");
        notice.putExtra("type", "KQDX");
        notice.putExtra("notifyId", 7);
        app.sendBroadcast(notice);
        // A copy of the first notification with its type changed to XNTZ, so one notification of
        // each type is sent.
        app.sendBroadcast(new Intent(notice).putExtra("type", "XNTZ"));
        app.sendBroadcast(new Intent("txt.app.hnsmartcard_family.action_handle_unread_count"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The latest broadcast is the service's reply to the unread-count request.
        Intent answer = sent.get(sent.size() - 1);
        assertEquals("txt.app.hnsmartcard_family.action_handle_unread_count_ok", answer.getAction());
        // A default of -1 tells a missing extra apart from a count of 0. One notification of each
        // type gives attendance and notice counts of 1 and a homework count of 0.
        assertEquals(1, answer.getIntExtra("attendanceUnRead", -1));
        assertEquals(1, answer.getIntExtra("noticeUnRead", -1));
        assertEquals(0, answer.getIntExtra("homeworkUnRead", -1));
    }
}
