/*
 * Starts the backend and builds LoginActivity for each test. Helpers set field text, tap after a
 * looper idle, and poll the main looper for the next toast or started activity. The tests cover
 * password login with its empty-field checks, SMS-code login with its phone and code checks, and a
 * password reset by SMS code followed by logins with 123456 and the new password.
 */
package com.dorberix.tapp.ui.news.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs (password and SMS-code login, their checks) and the forgotten-password screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The registered account; the SMS test also uses 13900000000, which the backend reports as
     * unregistered.
     */
    private static final String PHONE = "13800138000";
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        server = Screens.startBackend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void stopBackend() {
        server.stop();
        // lets ButterKnife's tap guard (static, re-armed on the main looper) re-arm for the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; the main looper runs first, as ButterKnife drops a second tap in the same frame. */
    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Runs the main looper until a toast shows (or the time is up) and returns its text. */
    private static String toast() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String text = ShadowToast.getTextOfLatestToast();
        // Reset after reading, so the next call waits for a new toast instead of returning this
        // one again.
        ShadowToast.reset();
        return text;
    }

    /**
     * getNextStartedActivity hands each recorded start out once; this helper returns null if none
     * arrives within the timeout.
     */
    private static Intent started(long timeout) throws Exception {
        long end = System.currentTimeMillis() + timeout;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return intent;
    }

    private String passwordLogin(String user, String password) throws Exception {
        type(login, R.id.et_login_username, user);
        type(login, R.id.et_login_password, password);
        click(login, R.id.bt_login);
        return toast();
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessageAndEmptyFieldsAreAskedFor() throws Exception {
        // The server's refusal message is shown, the screen stays open and isone stays 0, against
        // 1 after a successful login.
        assertEquals("账号或密码错误", passwordLogin(PHONE, "654321"));
        assertFalse(login.isFinishing());
        assertEquals((int) 0, (int) SPUtils.get("isone", 0));
        // An empty account or an empty password is caught with a prompt of its own.
        assertEquals("请输入会员号或手机号", passwordLogin("", "123456"));
        assertEquals(login.getString(R.string.login_password), passwordLogin(PHONE, ""));
    }

    @Test
    public void anSmsCodeLogsInAfterItsChecks() throws Exception {
        // Switches the screen to code login.
        click(login, R.id.tv_login_type);
        TextView getCode = login.findViewById(R.id.tv_login_getcode);
        type(login, R.id.et_login_username, "13900000000");
        click(login, R.id.tv_login_getcode);
        assertEquals("该手机号未注册", toast());
        // Ten digits keep the get-code button disabled, and eleven enable it.
        type(login, R.id.et_login_username, "1380013800");
        assertFalse(getCode.isEnabled());
        type(login, R.id.et_login_username, PHONE);
        assertTrue(getCode.isEnabled());
        click(login, R.id.tv_login_getcode);
        assertEquals("验证码发送成功，请注意查收", toast());
        // The code the backend issued for the phone, read straight from the backend.
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        // A two-digit code is refused for its length. Then a number starting 128 is refused as a
        // phone even with the right code.
        type(login, R.id.et_login_password, "12");
        click(login, R.id.bt_login);
        assertEquals("请输入四位数的验证码", toast());
        type(login, R.id.et_login_username, "12800138000");
        type(login, R.id.et_login_password, code);
        click(login, R.id.bt_login);
        assertEquals("请输入正确的手机号", toast());

        type(login, R.id.et_login_username, PHONE);
        // Picks a four-digit code that differs from the issued one.
        type(login, R.id.et_login_password, "0000".equals(code) ? "1111" : "0000");
        click(login, R.id.bt_login);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        type(login, R.id.et_login_password, code);
        click(login, R.id.bt_login);
        // Success starts MainDriverActivity and stores isone as 1 along with the account's TjId.
        Intent main = started(10000);
        assertEquals(MainDriverActivity.class.getName(), main.getComponent().getClassName());
        assertEquals((int) 1, (int) SPUtils.get("isone", 0));
        assertEquals("100001", SPUtils.get("TjId", ""));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() throws Exception {
        click(login, R.id.tv_login_forget);
        Intent intent = started(1000);
        assertEquals(ResetPwdActivity.class.getName(), intent.getComponent().getClassName());
        Activity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        type(reset, R.id.et_forget_username, PHONE);
        click(reset, R.id.bt_foeget_get_code);
        assertEquals("验证码发送成功，请注意查收", toast());
        type(reset, R.id.et_forget_code, server.smsCode(PHONE));
        // Five characters fall short of the 6-to-20 rule, and two different entries are refused.
        // Only a matching abc123 resets the password and closes the screen.
        type(reset, R.id.et_forget_pwd_first, "abc12");
        type(reset, R.id.et_forget_pwd_second, "abc12");
        click(reset, R.id.bt_pwd_reset);
        assertEquals("请输入6-20位的数字，字母的新密码", toast());
        type(reset, R.id.et_forget_pwd_first, "abc123");
        type(reset, R.id.et_forget_pwd_second, "abc124");
        click(reset, R.id.bt_pwd_reset);
        assertEquals("两次密码输入不一致", toast());
        type(reset, R.id.et_forget_pwd_second, "abc123");
        click(reset, R.id.bt_pwd_reset);
        assertEquals("密码重置成功", toast());
        assertTrue(reset.isFinishing());

        // After the reset, 123456 is refused and abc123 logs in.
        assertEquals("账号或密码错误", passwordLogin(PHONE, "123456"));
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.bt_login);
        assertEquals(MainDriverActivity.class.getName(), started(10000).getComponent().getClassName());
    }
}
