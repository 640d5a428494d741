/*
 * Tests the main screen after a login. The bottom tabs swap the content fragment, the title and
 * the highlight colour. Card rows and "my" page rows open their screens in order, and rows for
 * unbuilt features only toast. Back pressed twice exits, opening without a login sends the user to
 * the login screen, and logout clears the server session. getNextStartedActivity consumes each
 * started intent, so every check reads only the intent from its own click. The helpers idle the
 * main looper so fragment transactions commit, and lay lists out so their rows exist.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import txt.app.hnsmartcard_family.view.activities.AttenceActivity;
import txt.app.hnsmartcard_family.view.activities.GuiJiActivity;
import txt.app.hnsmartcard_family.view.activities.LocationMapActivity;
import txt.app.hnsmartcard_family.view.activities.ModifyActivity;
import txt.app.hnsmartcard_family.view.activities.MyInfomationActivity;
import txt.app.hnsmartcard_family.view.activities.RegistActivity;
import txt.app.hnsmartcard_family.view.activities.RegistRecordActivity;
import txt.app.hnsmartcard_family.view.activities.SMSActivity;
import txt.app.hnsmartcard_family.view.activities.TerminalSettingActivity;
import txt.app.hnsmartcard_family.view.fragment.MyFragment;
import txt.app.hnsmartcard_family.view.fragment.SchoolListFragment;
import txt.app.hnsmartcard_family.view.fragment.SmartCardFragment;
import txt.app.hnsmartcard_family.view.fragment.SmartStudentCartFragment;

public class MainTest extends AppTestBase {

    /**
     * Idles first so that pending fragment transactions have committed before the container is
     * read.
     */
    private static Fragment content(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // Lays out at 480x2000 so the rows exist as children. The position is also passed as the
        // row id.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void theTabsSwapContentAndTitle() {
        MainActivity main = login();
        assertTrue(content(main) instanceof SmartStudentCartFragment);
        assertEquals("学护卡", title(main));
        main.interactionButton.performClick();
        assertTrue(content(main) instanceof SmartCardFragment);
        assertEquals("智能卡", title(main));
        // The selected tab uses the base colour and the others use gray.
        assertEquals(main.getResources().getColor(R.color.base), main.interactionButton.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.gray_text), main.officeButton.getCurrentTextColor());
        main.listButton.performClick();
        assertTrue(content(main) instanceof SchoolListFragment);
        assertEquals("学校列表", title(main));
        main.onlineButton.performClick();
        assertTrue(content(main) instanceof MyFragment);
        assertEquals("我的", title(main));
        main.officeButton.performClick();
        assertTrue(content(main) instanceof SmartStudentCartFragment);
    }

    @Test
    public void cardRowsOpenTheCardScreens() {
        MainActivity main = login();
        Class<?>[] screens = {TerminalSettingActivity.class, AttenceActivity.class, SMSActivity.class,
                LocationMapActivity.class, GuiJiActivity.class};
        // Card rows 0 to 4 open these screens in this order.
        for (int i = 0; i < screens.length; i++) {
            clickRow(main, R.id.lv_smart_card, i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // Row 5 only toasts and starts no activity.
        clickRow(main, R.id.lv_smart_card, 5);
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = login();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutALoginTheCardPageSendsTheUserToLogin() {
        MainActivity main = start(MainActivity.class);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        ViewGroup layout = (ViewGroup) alert.findViewById(android.R.id.content);
        // The OK button is child 1 of the first child of the dialog's content view.
        Button ok = (Button) ((ViewGroup) layout.getChildAt(0)).getChildAt(1);
        ok.performClick();
        assertFalse(alert.isShowing());
        // Confirming the alert finishes the main screen before the login screen opens.
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void myPageRowsOpenTheirScreens() {
        MainActivity main = login();
        main.onlineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_information).performClick();
        assertEquals(MyInfomationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Rows 0 and 1 of the first list open screens, row 2 only toasts, and row 0 of the second
        // list opens the password change.
        clickRow(main, R.id.lv_my_first, 0);
        assertEquals(RegistActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickRow(main, R.id.lv_my_first, 1);
        assertEquals(RegistRecordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickRow(main, R.id.lv_my_first, 2);
        assertEquals("功能开发中", ShadowToast.getTextOfLatestToast());
        clickRow(main, R.id.lv_my_second, 0);
        assertEquals(ModifyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() {
        MainActivity main = login();
        main.onlineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 of the second list logs out: the screen finishes, the login screen opens and the
        // server ends up with no sessions.
        clickRow(main, R.id.lv_my_second, 1);
        await(main::isFinishing);
        next(main, LoginActivity.class);
        assertTrue(backend.sessionsEmpty());
    }
}
