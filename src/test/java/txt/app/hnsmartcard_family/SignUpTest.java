/*
 * Robolectric tests of the four-step sign-up: phone and captcha, student details, two parent
 * numbers, then password. `verifiedPhone` carries the first step through an invalid phone and a
 * wrong captcha before the correct one, and returns the second-step activity that is then
 * launched. The full-flow test checks the fields of the order that the backend stored and then
 * logs in with the new account. The two other tests start single steps directly to check their
 * input errors and that nothing is submitted.
 */
package txt.app.hnsmartcard_family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import txt.app.hnsmartcard_family.view.activities.RegistActivity;
import txt.app.hnsmartcard_family.view.activities.RegistFouActivity;
import txt.app.hnsmartcard_family.view.activities.RegistSecActivity;
import txt.app.hnsmartcard_family.view.activities.RegistThiActivity;
import unnamed.ServerController;

public class SignUpTest extends AppTestBase {
    /**
     * The phone used for the captcha, the stored account and the final login.
     */
    private static final String PHONE = "15912345678";

    /**
     * Reads a view's text by id from an activity.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a popup list with the button and picks a row; returns the row count. */
    private static int pick(RegistSecActivity activity, int buttonId, int row) {
        // The popup lists the choices for that button; picking a row must close it, and the count
        // before the pick shows how many choices were offered.
        click(activity, buttonId);
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_choose_pop);
        int count = list.getAdapter().getCount();
        list.performItemClick(null, row, row);
        assertFalse(popup.isShowing());
        return count;
    }

    /**
     * Carries the phone step through a refused malformed number and a wrong captcha before the
     * correct one.
     */
    private RegistSecActivity verifiedPhone() {
        RegistActivity regist = start(RegistActivity.class);
        type(regist, R.id.et_phone, "12345");
        click(regist, R.id.btn_getcaptcha);
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown may already have ticked once after idling, so "59秒" is treated as "60秒".
        assertEquals("60秒", text(regist, R.id.btn_getcaptcha).replace("59秒", "60秒"));
        type(regist, R.id.et_phone, PHONE);
        click(regist, R.id.btn_getcaptcha);
        await(() -> backend.captchaFor(PHONE) != null);
        // The wrong captcha is picked to differ from the real one: "111111" if the backend issued
        // "000000", otherwise "000000".
        type(regist, R.id.et_captcha, "000000".equals(backend.captchaFor(PHONE)) ? "111111" : "000000");
        click(regist, R.id.btn_next);
        awaitToast("验证码错误");
        type(regist, R.id.et_captcha, backend.captchaFor(PHONE));
        click(regist, R.id.btn_next);
        RegistActivity done = regist;
        await(() -> shadowOf(done).peekNextStartedActivity() != null);
        return next(regist, RegistSecActivity.class);
    }

    /**
     * Province row 17 of 34 is 海南; its city list has 19 rows, row 1 being 三亚 and row 0 海口, and
     * picking again replaces the earlier city.
     */
    @Test
    public void theWholeFlowCreatesAnAccountThatLogsIn() {
        RegistSecActivity sec = verifiedPhone();
        type(sec, R.id.et_nickname, "小明爸爸");
        type(sec, R.id.et_sname, "李小明");
        ((RadioButton) sec.findViewById(R.id.rb_man)).setChecked(true);
        type(sec, R.id.et_pname, "李大明");
        assertEquals(34, pick(sec, R.id.btn_sp_pro, 17));
        assertEquals("海南", text(sec, R.id.et_pro));
        pick(sec, R.id.btn_sp_city, 1);
        assertEquals("三亚", text(sec, R.id.et_city));
        assertEquals(19, pick(sec, R.id.btn_sp_city, 0));
        assertEquals("海口", text(sec, R.id.et_city));
        type(sec, R.id.et_location, "龙华区滨海大道1号");

        // School data arrives asynchronously, so the picker is opened only once it is loaded.
        await(() -> RegistSecActivity.getSchoolItems(sec) != null && !RegistSecActivity.getSchoolItems(sec).isEmpty());
        click(sec, R.id.et_school);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The school dialog's layout has a filter field as child 1 and the result list as child 2;
        // typing "滨海" leaves one school.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(1)).setText("滨海");
        ListView schools = (ListView) layout.getChildAt(2);
        assertEquals(1, schools.getAdapter().getCount());
        schools.performItemClick(null, 0, 0);
        // Idling lets the chosen school reach the school field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("海口市滨海第九小学", text(sec, R.id.et_school));
        click(sec, R.id.btn_next);

        RegistThiActivity thi = next(sec, RegistThiActivity.class);
        type(thi, R.id.et_phone1, "13800000001");
        type(thi, R.id.et_phone2, "13800000002");
        click(thi, R.id.btn_next);

        RegistFouActivity fou = next(thi, RegistFouActivity.class);
        type(fou, R.id.et_mima, "abc123");
        type(fou, R.id.et_mimasec, "abc123");
        click(fou, R.id.btn_complete);
        await(fou::isFinishing);
        next(fou, LoginActivity.class);
        // The stored order shows how the form maps to fields: rb_man becomes sex "1", and paradd
        // joins province, city and address, "海南" + "海口" + "龙华区滨海大道1号".
        Map<String, String> order = backend.lastOrder();
        assertEquals("海口市滨海第九小学", order.get("schoolname"));
        assertEquals("460100003", order.get("schoolcode"));
        assertEquals("1", order.get("sex"));
        assertEquals("海南海口龙华区滨海大道1号", order.get("paradd"));
        assertEquals("13800000002", order.get("parentmobile2"));

        // Logging in with the new phone and password must succeed and load the student name given
        // at sign-up.
        LoginActivity login = submitLogin(PHONE, "abc123");
        await(login::isFinishing);
        assertEquals("李小明", ServerController.getInstance(login).getResultData().getUserInfo().get("name"));
    }

    /**
     * The student step checks its fields in order: nickname, student name, gender, ID number
     * format, then an address of at least 6 characters ("1号" has 2).
     */
    @Test
    public void studentStepRefusesMissingOrMalformedInput() {
        RegistSecActivity sec = start(RegistSecActivity.class);
        click(sec, R.id.btn_next);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(sec, R.id.et_nickname, "小明爸爸");
        click(sec, R.id.btn_next);
        assertEquals("请输入学生姓名", ShadowToast.getTextOfLatestToast());
        type(sec, R.id.et_sname, "李小明");
        click(sec, R.id.btn_next);
        assertEquals("请选择学生性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) sec.findViewById(R.id.rb_weman)).setChecked(true);
        type(sec, R.id.et_pid, "12345");
        click(sec, R.id.btn_next);
        assertEquals("请正确输入身份证号码", ShadowToast.getTextOfLatestToast());
        type(sec, R.id.et_pid, "46010019800101123X");
        type(sec, R.id.et_location, "1号");
        click(sec, R.id.btn_next);
        assertEquals("住址至少6个字符长度", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(sec).getNextStartedActivity());
        click(sec, R.id.btn_login2);
        assertTrue(sec.isFinishing());
        next(sec, LoginActivity.class);
    }

    /**
     * Passwords need at least 6 characters and must match their repeat, and no order reaches the
     * backend while either check fails.
     */
    @Test
    public void passwordStepRefusesShortOrMismatchedPasswords() {
        RegistFouActivity fou = start(RegistFouActivity.class);
        type(fou, R.id.et_mima, "abc12");
        type(fou, R.id.et_mimasec, "abc12");
        click(fou, R.id.btn_complete);
        assertEquals("密码至少有6个字符", ShadowToast.getTextOfLatestToast());
        type(fou, R.id.et_mima, "abc123");
        type(fou, R.id.et_mimasec, "abc124");
        click(fou, R.id.btn_complete);
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.lastOrder() == null);
    }
}
