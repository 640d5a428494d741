/*
 * Tests the login screen: a successful login shows the pupil's card and caches the user info in
 * ServerController, a wrong password shows the server's message, and empty fields are refused with
 * the account checked first. It also checks that "remember" saves both fields until it is
 * unchecked, and that the register link opens sign-up while a second back press exits.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerController;

public class LoginTest extends AppTestBase {

    @Test
    public void loginShowsThePupilsCard() {
        MainActivity main = login();
        assertEquals("张小明", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("海口市第一中学  三年级二班",
                ((TextView) main.findViewById(R.id.tv_sexy_age)).getText().toString());
        // The logged-in user's info stays cached on the ServerController instance.
        assertEquals("张小明", ServerController.getInstance(main).getResultData().getUserInfo().get("name"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = submitLogin("13907550001", "654321");
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.cet_account, "13907550001");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedPasswordIsFilledInNextTime() {
        LoginActivity login = start(LoginActivity.class);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_remember)).setChecked(true);
        type(login, R.id.cet_account, "13907550001");
        type(login, R.id.cet_password, "123456");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13907550001", ((TextView) again.findViewById(R.id.cet_account)).getText().toString());
        assertEquals("123456", ((TextView) again.findViewById(R.id.cet_password)).getText().toString());
        ((android.widget.CheckBox) again.findViewById(R.id.cb_remember)).setChecked(false);
        click(again, R.id.btn_login);
        await(again::isFinishing);
        assertFalse(again.preferences.contains("password"));
    }

    @Test
    public void registerLinkOpensSignUpAndBackTwiceExits() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_regist);
        next(login, txt.app.hnsmartcard_family.view.activities.RegistActivity.class);
        assertFalse(login.isFinishing());
        // The first back press only warns; the second one finishes the activity.
        login.onBackPressed();
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
