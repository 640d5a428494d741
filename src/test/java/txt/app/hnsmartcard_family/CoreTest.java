/*
 * Tests failure handling and two shared widgets. The failure cases are an unreachable server
 * during login, a fragment's request failing after the backend stops, and a request sent after the
 * session cookie was deleted. The widgets are CusListView, built in code and checked for
 * pull-to-refresh, a tap on a group, and a swipe that removes a row, and SlidingMenu's menu width
 * when no margin is given. The tests use the backend server and helpers from AppTestBase, and one
 * test replaces that server after stopping it.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleExpandableListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import txt.app.hnsmartcard_family.widget.CusListView;
import txt.app.hnsmartcard_family.widget.SlidingMenu;
import unnamed.ScreenUtil;
import unnamed.ServerController;

public class CoreTest extends AppTestBase {

    @Test
    public void anUnreachableServerClosesTheLoadingDialogAndSaysSo() {
        // A fresh start holds no user info.
        LoginActivity login = start(LoginActivity.class);
        assertNull(ServerController.getInstance(login).getResultData().getUserInfo());
        // Points the server address at port 1 on the loopback address, where the connection is
        // expected to fail.
        System.setProperty(ServerController.SERVER_PROPERTY, "http://127.0.0.1:1");
        type(login, R.id.cet_account, "13907550001");
        type(login, R.id.cet_password, "123456");
        click(login, R.id.btn_login);
        // The loading dialog must be showing while the request is pending, and must be closed once
        // the failure toast appears.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        awaitToast("通信失败，请稍后重试");
        assertFalse(loading.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aFragmentsFailedRequestFallsBackToItsActivity() throws Exception {
        MainActivity main = login();
        main.onlineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The backend stops only after the fragment is shown, so only the row click's request
        // fails.
        backend.stop();
        ListView second = (ListView) main.findViewById(R.id.lv_my_second);
        second.performItemClick(null, 1, 1);
        awaitToast("通信失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        // Replaces the stopped server with a new one on any free port.
        backend = new backend.BackendServer();
        backend.start(0);
    }

    @Test
    public void theSessionCookieIsSentUntilDeleted() {
        MainActivity main = login();
        assertFalse(backend.sessionsEmpty());
        // Without the cookie, the row 1 request of the second list (which ends the session in
        // MainTest) leaves the server session in place. The app still returns to the login screen.
        ServerController.getInstance(main).deleteCookie();
        main.onlineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) main.findViewById(R.id.lv_my_second)).performItemClick(null, 1, 1);
        await(main::isFinishing);
        assertFalse(backend.sessionsEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aListBuiltInCodeRefreshesAgainRemovesAFlungRowAndKeepsTheNextTap() {
        Context context = RuntimeEnvironment.getApplication();
        CusListView list = new CusListView(context);
        // Uses an array so the lambda can increment the count.
        int[] refreshes = {0};
        list.setonRefreshListener(() -> refreshes[0]++);
        List<String> removed = new ArrayList<>();
        list.setOnRemoveListener((direction, position) -> removed.add(direction + " " + position));
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        for (String name : new String[] {"a", "b", "c"}) {
            groups.add(Collections.singletonMap("name", name));
            children.add(Collections.singletonList(Collections.singletonMap("name", name + "1")));
        }
        list.setAdapter(new SimpleExpandableListAdapter(context, groups, android.R.layout.simple_expandable_list_item_1,
                new String[] {"name"}, new int[] {android.R.id.text1}, children,
                android.R.layout.simple_expandable_list_item_1, new String[] {"name"}, new int[] {android.R.id.text1}));
        // Setting the list as the content of a visible activity gives it a size and children.
        Robolectric.buildActivity(Activity.class).setup().visible().get().setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // A downward drag from the top fires refresh. The second drag, after onRefreshComplete,
        // shows that refresh can fire again.
        drag(list, 160, 100, 0, 40, 15);
        assertEquals(1, refreshes[0]);
        list.onRefreshComplete();
        drag(list, 160, 100, 0, 40, 15);
        assertEquals(2, refreshes[0]);
        list.onRefreshComplete();

        // Child 1 is group 0, as the expansion check confirms. A tap with no movement after the
        // earlier horizontal drag must still expand that group.
        drag(list, 300, list.getHeight() - 10, -30, 0, 5);
        View group = list.getChildAt(1);
        float y = group.getTop() + group.getHeight() / 2f;
        drag(list, 160, y, 0, 0, 0);
        assertTrue(list.isGroupExpanded(0));

        drag(list, 300, y, -30, 0, 3);
        // Advances time in 100 ms slices, up to 20 times, stopping once the remove listener has
        // fired.
        for (int i = 0; i < 20 && removed.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.computeScroll(); // as each frame does
        }
        assertEquals("[LEFT 1]", removed.toString());
    }

    @Test
    public void aSlidingMenuWithoutAMarginLeavesFiftyDpOfTheContent() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingMenu sliding = new SlidingMenu(context);
        LinearLayout wrapper = new LinearLayout(context);
        FrameLayout menu = new FrameLayout(context);
        wrapper.addView(menu, new LinearLayout.LayoutParams(0, 0));
        wrapper.addView(new FrameLayout(context), new LinearLayout.LayoutParams(0, 0));
        sliding.addView(wrapper);
        sliding.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // With no margin, the menu is as wide as the screen minus 50 dp. For example, a 480 px
        // screen at density 1.0 gives 430.
        float fiftyDp = 50 * context.getResources().getDisplayMetrics().density;
        assertEquals(ScreenUtil.getScreenWidth(context) - (int) fiftyDp, menu.getLayoutParams().width);
    }
}
