/*
 * Robolectric tests that open the earnings screens and fragments against a backend that each test
 * starts itself, then tap views and check the texts, dialogs and toasts that come back. Before
 * each test the backend is started and the default driver logged in; the session the reply carries
 * is copied into NetworkLib and SPUtils, where the screens read it. The static helpers carry the
 * tests: until polls the main looper while background calls finish, all collects shown views by
 * id, and open builds a fully set-up activity. Both setup and teardown run for every test, so each
 * test starts from a fresh login.
 */
package com.dorberix.tapp.ui.news.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.bean.BindTypeBean;
import com.dorberix.tapp.bean.NetworkLib;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.ui.news.fragment.money.IndirectFragment1;
import com.dorberix.tapp.ui.news.fragment.money.NormalFragment1;
import com.dorberix.tapp.ui.news.fragment.money.NotActiveFragment1;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.core.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** The earnings tab's screens (tab 3 DmoneyFragment) against the backend stand-in, logged in as driver 100001. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    public static final String PHONE = "13800138000";
    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        // The backend must be running before login(), because logging in is itself a request to
        // it.
        server = Screens.startBackend();
        login();
    }

    @After
    public void stopBackend() {
        // Stopping the server after each test means the next test's setup starts a server of its
        // own.
        server.stop();
    }

    /** NyManage.login and the puts LoginActivity makes with its reply. */
    public static void login() throws Exception {
        login(PHONE, "123456");
    }

    static void login(String phone, String password) throws Exception {
        // A one-element array lets the lambda hand back the reply, since a lambda can only capture
        // effectively final locals.
        UserInfoEntity[] got = new UserInfoEntity[1];
        // The cast to Reply works only because Reply leaves exactly one abstract method, the data
        // callback. A failure reply does nothing, so until() fails with "timed out" after 10 s.
        NyManage.getInstance(app()).login(phone, password, (Reply<UserInfoEntity>) data -> got[0] = data);
        until(() -> got[0] != null);
        // Requests made later read the secret key, session id, TjId and mobile from NetworkLib,
        // and the screens can read the same values from SPUtils under these keys.
        NetworkLib.getInstance().setSecretKey(got[0].getSecretKey());
        NetworkLib.getInstance().setSessionId(got[0].getSessionId());
        NetworkLib.getInstance().setTjId(got[0].getTjId());
        NetworkLib.getInstance().setMobile(got[0].getMobile());
        SPUtils.put("secretKey", got[0].getSecretKey());
        SPUtils.put("sessionId", got[0].getSessionId());
        SPUtils.put("TjId", got[0].getTjId());
        SPUtils.put("imobile", got[0].getMobile());
        SPUtils.put("isone", 1);
    }

    /** A callback that hands on only the data; the others leave the waiting test to time out. */
    public interface Reply<T> extends JsonCallback<T> {
        /**
         * This no-op default, together with the one below, keeps Reply a functional interface so
         * that tests can pass a lambda.
         */
        default void onFailure(String msg) {
        }

        default void OnNullData(int code, String msg) {
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void until(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms from now. The condition is checked first, so a condition that
        // already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the paused main-looper clock on by 20 ms and runs the tasks that fall
            // due. The real 10 ms sleep gives work on other threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** The shown views of a tree with the id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        // isShown is false when the view or any ancestor is not VISIBLE, so views inside hidden
        // containers are skipped. Pre-order recursion keeps the views in layout order.
        if (root.isShown() && root.getId() == id) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        return found;
    }

    /** A tap, then the main looper run (Butterknife's click debouncing lets the next tap through only then). */
    public static void click(View v) {
        v.performClick();
        // idle runs the tasks already due without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Activity open(Class<? extends Activity> type) {
        // setup() takes the activity through create, start and resume, so its first requests are
        // already queued when open returns.
        return Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
    }

    @Test
    public void refusingAnInvitationMarksItAndAgreeingToAnotherClosesTheScreen() throws Exception {
        Activity a = open(BindingsReceivedActivity1.class);
        View decor = a.getWindow().getDecorView();
        // Two cancel views means both received invitations have loaded.
        until(() -> all(decor, R.id.tv_cancle).size() == 2);
        all(decor, R.id.tv_cancle).get(0).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) invite.findViewById(R.id.content)).getText().toString().contains("邀请您签约"));
        invite.findViewById(R.id.cancel).performClick();
        // Cancelling the dialog refuses the invitation, and the first row's label then changes to
        // the refused text.
        until(() -> "已拒绝".equals(((TextView) all(decor, R.id.tv_cancle).get(0)).getText().toString()));

        all(decor, R.id.tv_cancle).get(0).performClick();
        // A refused row opens no new dialog, so the latest dialog is still the old one.
        assertTrue("a refused invitation offers nothing", ShadowDialog.getLatestDialog() == invite);
        all(decor, R.id.tv_cancle).get(1).performClick();
        // Agreeing to the second invitation closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        until(a::isFinishing);

        // now bound: the earnings tab hides the entry
        String[] sign = new String[1];
        // Asks the server for the binding state. After agreeing, the expected sign is "1".
        NyManage.getInstance(app()).judgeuserhasbind((Reply<BindTypeBean>) b -> sign[0] = b.getSign());
        until(() -> sign[0] != null);
        assertEquals("1", sign[0]);
    }

    @Test
    public void aDriverWithoutInvitationsIsToldSo() throws Exception {
        // Logging in again overwrites the session stored by setup, so the screen loads as a driver
        // with no invitations.
        login("13900139001", "654321");
        Activity a = open(BindingsReceivedActivity1.class);
        until(() -> Screens.texts(a).contains("暂无绑定信息"));
    }

    @Test
    public void theRankingShowsMyPlaceAndTheDrivers() throws Exception {
        Activity a = open(RankingActivity.class);
        until(() -> text(a, R.id.tv_myranking).startsWith("我昨日排名"));
        assertTrue(text(a, R.id.tv_myranking).contains("，收益¥"));
        until(() -> Screens.texts(a).contains("张师傅") && Screens.texts(a).contains("李师傅"));
    }

    @Test
    public void theDriverListsStartAtTheirFirstRow() throws Exception {
        // Each pair is a list fragment and a driver name that must appear once that list has
        // loaded.
        Object[][] lists = {{new NormalFragment1(), "李师傅"}, {new NotActiveFragment1(), "王师傅"}, {new IndirectFragment1(), "赵师傅"}};
        for (Object[] list : lists) {
            // A new host for each fragment keeps the lists from sharing a container. commitNow
            // attaches the fragment synchronously.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) list[0]).commitNow();
            until(() -> Screens.texts(host).contains(list[1]));
        }
    }

    @Test
    public void myProfitShowsTheTotalsAndAPickedMonthWithoutEarnings() throws Exception {
        // The cast exposes onDateSet, so the test can pick a month without working the picker.
        MyProfitActivity a = (MyProfitActivity) open(MyProfitActivity.class);
        until(() -> text(a, R.id.tv_myranking).length() > 0);
        // The total is the sum of the two parts below: 10.00 direct plus 2.00 indirect gives
        // 12.00.
        assertEquals("12.00", text(a, R.id.tv_myranking));
        assertEquals("10.00", text(a, R.id.directprofit));
        assertEquals("2.00", text(a, R.id.indirectprofit));
        assertEquals("注册2", text(a, R.id.tv_regcount));
        assertEquals("注册1", text(a, R.id.tv_inregcount));

        a.findViewById(R.id.im_Choice).performClick();
        Screens.settle(50);
        // Tapping the choice icon shows the month picker under the tag "year_month".
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("year_month"));
        // Passes the first instant of 2020-01 in the default time zone. The picker argument is
        // null, so the handler has to work from the time alone.
        a.onDateSet(null, new SimpleDateFormat("yyyy-MM").parse("2020-01").getTime());
        until(() -> "2020-01".equals(text(a, R.id.itemHeader_time)));
        // A month without earnings shows a zero total, and its header stays visible.
        assertEquals("总收益0.00", text(a, R.id.item_money));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rel_header).getVisibility());
    }

    @Test
    public void registeredInfoListsTheMonthOfARegistration() throws Exception {
        RegisteredInfoActivity a = (RegisteredInfoActivity) open(RegisteredInfoActivity.class);
        View header = a.findViewById(R.id.rel_header);
        // Either the header or a direct-registration count shows that the first load has finished.
        until(() -> Screens.texts(a).contains("注册信息") && (header.getVisibility() == View.VISIBLE || Screens.texts(a).toString().contains("直接注册")));
        // driver 100003 registered under 100001 30 minutes before the seed's start
        long then = System.currentTimeMillis() - 30 * 60000L;
        a.onDateSet(null, then);
        // Zero-padded day of the month of the registration, in the default time zone.
        String day = new SimpleDateFormat("dd").format(new Date(then));
        until(() -> Screens.texts(a).contains(day) && Screens.texts(a).toString().contains("直接注册1"));
        // When a month with registrations is listed, the header is hidden.
        assertEquals(View.GONE, header.getVisibility());
    }

    @Test
    public void anUnregisteredPhoneLeadsToRegisteringTheDriver() throws Exception {
        Activity search = open(DriverSearchActivity.class);
        ((EditText) search.findViewById(R.id.ed_phone)).setText("1331234");
        // A 7-digit number is refused with a toast before any screen opens.
        search.findViewById(R.id.bt_search).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.ed_phone)).setText("13312345678");
        search.findViewById(R.id.bt_search).performClick();
        // The next activity started is expected to be the registration screen.
        Activity reg = Screens.next(10000);
        assertTrue(reg instanceof DriverRegisterActivity);

        ((EditText) reg.findViewById(R.id.et_name)).setText("陈师傅");
        ((EditText) reg.findViewById(R.id.ed_phone)).setText("13312345678");
        // The ID-card field opens a keypad dialog. The test writes into the keypad's display and
        // relies on confirm carrying the number into the form.
        reg.findViewById(R.id.ed_idcard).performClick();
        Dialog keypad = ShadowDialog.getLatestDialog();
        ((TextView) keypad.findViewById(R.id.tv_idcard)).setText("11010119900101123X");
        keypad.findViewById(R.id.btn_confirm).performClick();
        reg.findViewById(R.id.bt_zc).performClick();
        // The screen finishes on success, and the toast confirms it.
        until(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // Searching the same phone again now gives the already-registered toast, and no activity
        // is started.
        search.findViewById(R.id.bt_search).performClick();
        until(() -> "该司机已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf((android.app.Application) app()).getNextStartedActivity());
    }

    @Test
    public void registeringADriverChecksNamePhoneAndIdCardInTurn() throws Exception {
        Activity reg = open(DriverRegisterActivity.class);
        EditText name = reg.findViewById(R.id.et_name), phone = reg.findViewById(R.id.ed_phone);
        // Each row holds a name, a phone and the expected toast. The fields are checked in order,
        // so the first bad one decides: "Chen" fails on the name even though its phone is valid.
        // The ID card is never filled, so both valid-phone rows stop at the ID check.
        String[][] tries = {{"", "", "注册姓名不能为空"}, {"Chen", "13312345678", "请输入正确的姓名"},
                {"陈师傅", "", "注册手机号不能为空"}, {"陈师傅", "12345678901", "注册手机号格式不正确"},
                {"陈师傅", "14712345678", "注册身份证不能为空"},
                {"陈师傅", "13312345678", "注册身份证不能为空"}};
        for (String[] t : tries) {
            name.setText(t[0]);
            phone.setText(t[1]);
            reg.findViewById(R.id.bt_zc).performClick();
            assertEquals(t[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the tries submitted, so the screen stays open.
        assertTrue(!reg.isFinishing());
    }

    @Test
    public void fortuneShowsTheBindingStateItWasGiven() {
        // FortuneActivity takes its binding state from the "bindtype" extra, and "1" shows the
        // bound label.
        Intent intent = new Intent(app(), FortuneActivity.class).putExtra("bindtype", "1").putExtra("ruleUrl", server.baseUrl() + "page/rule");
        Activity a = Robolectric.buildActivity(FortuneActivity.class, intent).setup().get();
        assertEquals("已绑定车主", text(a, R.id.tv_bind_state));
    }
}
