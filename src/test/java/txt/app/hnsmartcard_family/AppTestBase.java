package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import txt.app.hnsmartcard_family.base.BaseApplication;
import unnamed.ServerController;

/** Starts the backend stand-in on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The controller is a process-wide singleton: start every test logged out.
        java.lang.reflect.Field instance = ServerController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Clears the preset address so a value set by one test does not reach the next.
        com.baidu.mapapi.search.geocode.GeoCoder.nextAddress = null;
        backend = new BackendServer();
        // With port 0 the server picks a free port. The returned number is the port actually
        // bound.
        int port = backend.start(0);
        // Set only after the server is up, so the app is never pointed at a port nothing listens
        // on.
        System.setProperty(ServerController.SERVER_PROPERTY, "http://127.0.0.1:" + port);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Cleared so the address of a stopped server does not carry into the next test.
        System.clearProperty(ServerController.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void await(BooleanSupplier condition) {
        // Ten seconds of real time. Each round idles 100 ms of looper time and then sleeps 10 ms,
        // so at most about 1000 rounds run.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so one that already holds costs no looper time.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void awaitToast(String text) {
        // Only the latest toast counts. A matching toast followed by another one does not satisfy
        // this.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** The activity that the given one started last, brought up. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " but was " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        // The intent is passed on so the new activity sees its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener is set, so a button with no handler
        // fails the test.
        assertTrue(view.performClick());
    }

    /** A map as the app's JSON parser gives it, from keys and values in turn. */
    protected static java.util.HashMap<String, Object> map(Object... keysAndValues) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        // Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException,
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // A repeated key keeps its last value.
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A successful server reply with these keys and values. */
    protected static java.util.HashMap<String, Object> reply(Object... keysAndValues) {
        java.util.HashMap<String, Object> reply = map(keysAndValues);
        // Added after the caller's pairs, so it overrides any resCode they pass.
        reply.put("resCode", "00000");
        return reply;
    }

    private static void touch(View view, int action, float x, float y, long at) {
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, action, x, y, 0));
    }

    /** Presses at (x, y), moves in steps of (dx, dy) ten milliseconds apart, and lifts. */
    protected static void drag(View view, float x, float y, float dx, float dy, int steps) {
        long now = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, y, now);
        for (int i = 1; i <= steps; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x + dx * i, y + dy * i, now + 10 * i);
        }
        // The lift comes 10 ms after the last move at the final point. For example, 9 steps put it
        // at now + 100.
        touch(view, MotionEvent.ACTION_UP, x + dx * steps, y + dy * steps, now + 10 * steps + 10);
        // Lets animations and delayed posts started by the lift run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Opens Login and submits the account and password. */
    protected static LoginActivity submitLogin(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.cet_account, account);
        type(login, R.id.cet_password, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Logs the seeded parent in and returns the main screen. */
    protected MainActivity login() {
        LoginActivity login = submitLogin("13907550001", "123456");
        // The reply is handled on the main looper, so await idles it until the login screen
        // finishes.
        await(login::isFinishing);
        assertTrue(BaseApplication.deviceId != null);
        return next(login, MainActivity.class);
    }
}
