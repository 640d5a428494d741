/*
 * Tests the launch screens under Robolectric. They cover whether the welcome screen moves to the
 * guide or to login, and the version check against the backend: declined, downloaded and
 * installed, or failed. They also cover the three-page guide, its start button and its fling
 * gesture. Each test starts activities and waits through helpers inherited from AppTestBase, then
 * checks which activity each screen starts next.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.GuideGestureListener;
import unnamed.ServerController;

public class StartTest extends AppTestBase {

    private WelcomeActivity welcome() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        return welcome;
    }

    /**
     * Runs all main-looper work posted within the next three seconds of simulated time. The skip
     * and failure tests call it before asserting that the welcome screen has finished.
     */
    private void waitThreeSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void firstLaunchGoesToTheGuideAndLaterOnesToLogin() {
        WelcomeActivity welcome = welcome();
        await(welcome::isFinishing);
        next(welcome, GuideActivity.class);

        // Writes the same preference file and key the guide clears, so the second launch takes the
        // login branch. commit writes synchronously, so the flag is in place before the next
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        WelcomeActivity again = welcome();
        await(again::isFinishing);
        next(again, LoginActivity.class);
    }

    @Test
    public void aNewerVersionCanBeSkipped() {
        // With the backend reporting version code 2, the test expects an update dialog. Declining
        // it must still lead to the guide once the wait is over.
        backend.verCode = 2;
        WelcomeActivity welcome = welcome();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted before the three-second wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        waitThreeSeconds();
        assertTrue(welcome.isFinishing());
        next(welcome, GuideActivity.class);
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalled() {
        backend.verCode = 3;
        backend.verName = "3.0";
        WelcomeActivity welcome = welcome();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(welcome::isFinishing);
        // getShownDialogs proves the progress dialog appeared at some point. isShowing being false
        // then shows it was closed by the time the welcome screen finished.
        assertTrue(ShadowDialog.getShownDialogs().contains(welcome.progressDialog));
        assertFalse(welcome.progressDialog.isShowing());
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must name apkFileName under external storage, and a non-empty file
        // must really be there.
        File apk = new File(Environment.getExternalStorageDirectory(), welcome.apkFileName);
        assertEquals(apk.getPath(), install.getData().getPath());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void aFailedVersionCheckGoesOn() {
        // The welcome screen is pointed at port 1 on the loopback address. The test expects the
        // given failure toast there, and expects the welcome screen to finish after three seconds
        // anyway.
        System.setProperty(ServerController.SERVER_PROPERTY, "http://127.0.0.1:1");
        WelcomeActivity welcome = welcome();
        awaitToast("获取版本信息失败");
        waitThreeSeconds();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theGuideShowsThreePagesAndStartsLogin() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the third and last page. idle runs the work the page change posted before the
        // guide's current page is read.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, GuideActivity.getCurrentPage(guide));
        ((android.view.View) GuideActivity.getPageViews(guide).get(2)).findViewById(R.id.start).performClick();
        assertTrue(guide.isFinishing());
        // The start button must store false under isFirstIn. The second argument, true, is only
        // the value returned if the key is absent.
        assertFalse(guide.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
        next(guide, LoginActivity.class);
    }

    @Test
    public void onlyALeftFlingOnTheLastPageLeavesTheGuide() {
        GuideActivity guide = start(GuideActivity.class);
        GuideGestureListener gestures = new GuideGestureListener(guide, null);
        int width = GuideActivity.getPageWidth(guide);
        long now = SystemClock.uptimeMillis();
        // down starts at x = 2 * width + 10 and up ends at x = 5, so with velocity -3000 this is a
        // leftward fling across more than two pages.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 2 + 10, 100, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 5, 100, 0);
        // The current page has not yet been set to the last one here, so even this leftward fling
        // is refused.
        assertFalse(gestures.onFling(down, up, -3000, 0));
        GuideActivity.setCurrentPage(guide, 2);
        // Swapping the two events gives a rightward fling with positive velocity, which is refused
        // even on the last page. Only the leftward fling returns true and leads to login.
        assertFalse(gestures.onFling(up, down, 3000, 0));
        assertTrue(gestures.onFling(down, up, -3000, 0));
        next(guide, LoginActivity.class);
    }
}
