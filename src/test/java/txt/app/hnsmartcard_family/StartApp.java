/*
 * Runs the whole app once in a JVM and reports where it lands. BackendServer is started first, and
 * its actual port goes into the ServerController property before any activity exists.
 * WelcomeActivity is then built and the main looper is stepped until it finishes. The activity it
 * asked to start is built from that recorded intent, and its visible view tree is printed. The
 * backend is stopped at the end.
 */
package txt.app.hnsmartcard_family;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import unnamed.ServerController;

/**
 * Starts the program: the backend stand-in on 127.0.0.1 and the app from WelcomeActivity under
 * Robolectric; prints the screen it reaches. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        // The backend.port system property chooses the port and defaults to 0. The URL is built
        // from the port that start returns, not from the one requested.
        int port = backend.start(Integer.getInteger("backend.port", 0));
        System.setProperty(ServerController.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Robolectric runs posted main-looper work only when told to. Each pass advances simulated
        // time by 100 ms, and the short real sleep gives other threads time to progress between
        // passes.
        while (!activity.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // The started activity's class is loaded by name and built with the same intent, so it
        // receives whatever extras the welcome screen put there.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        backend.stop();
    }

    /**
     * Walks the tree depth first and prints every line with the same indent. A TextView with text
     * shows its class and text; any other view with a background and an id shows its id's entry
     * name.
     */
    private static void print(View view, String indent) {
        // Returning here also skips every child, since INVISIBLE and GONE both differ from
        // VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getBackground() != null && view.getId() != View.NO_ID) {
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + " (picture)");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
