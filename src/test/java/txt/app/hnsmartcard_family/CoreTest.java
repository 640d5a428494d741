package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerController;

public class CoreTest extends AppTestBase {

    @Test
    public void anUnreachableServerClosesTheLoadingDialogAndSaysSo() {
        LoginActivity login = start(LoginActivity.class);
        assertNull(ServerController.getInstance(login).getResultData().getUserInfo());
        System.setProperty(ServerController.SERVER_PROPERTY, "http://127.0.0.1:1");
        type(login, R.id.cet_account, "13907550001");
        type(login, R.id.cet_password, "123456");
        click(login, R.id.btn_login);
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
        backend.stop();
        ListView second = (ListView) main.findViewById(R.id.lv_my_second);
        second.performItemClick(null, 1, 1);
        awaitToast("通信失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        backend = new backend.BackendServer();
        backend.start(0);
    }

    @Test
    public void theSessionCookieIsSentUntilDeleted() {
        MainActivity main = login();
        assertFalse(backend.sessionsEmpty());
        ServerController.getInstance(main).deleteCookie();
        main.onlineButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) main.findViewById(R.id.lv_my_second)).performItemClick(null, 1, 1);
        await(main::isFinishing);
        assertFalse(backend.sessionsEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
