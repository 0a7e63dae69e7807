/*
 * The tests run the jobs reached from the fourth tab of the main screen against a BackendServer
 * started before each test, after a real login through LoginActivity. Each test taps views and
 * then waits with until(), which idles the main looper and sleeps until a condition holds or ten
 * seconds pass, since the backend's replies reach the screens only as the main looper runs. The
 * next screen comes from Screens.next, toasts and dialogs from Robolectric's shadows. toast()
 * clears the recorded toast, so each call waits for a new one rather than rereading the last.
 */
package com.dorberix.tapp.ui.news.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.toolutils.map.MarkUtils;
import com.dorberix.tapp.toolutils.UpdateDialog;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.dorberix.tapp.ui.news.login.LoginActivity;
import com.dorberix.tapp.ui.news.mine.insurance.InsuranceH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The jobs of the "我的" tab and the screens it opens, after a login through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Used both to log in and to ask the server for the SMS code it sent to this number.
     */
    private static final String PHONE = "13800138000";
    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        // A fresh backend for each test, so waybills, messages and passwords changed by one test
        // do not reach the next.
        server = Screens.startBackend();
        // Cleared so the wait below can tell when the public data fetched after this login has
        // arrived.
        NetUtils.setPublicData(null);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_username, PHONE);
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.bt_login);
        // the login opens the main screen, then fetches the public data
        int[] mains = {0};
        // The inner loop drains every started intent and counts it. The wait only ends with
        // exactly one started screen and a non-empty length list, so a second main screen fails it
        // by timeout.
        until(() -> {
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) mains[0]++;
            return mains[0] == 1 && !NetUtils.getPublicDataForCarLen().isEmpty();
        });
    }

    @After
    public void stopBackend() {
        server.stop();
        // lets ButterKnife's tap guard (static, re-armed on the main looper) re-arm for the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper first each round. The final
     * idle and check let a condition met on the last round still pass, and anything else fails
     * with "timed out".
     */
    private static void until(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A tap; the main looper runs first, as ButterKnife drops a second tap in the same frame. */
    private static void click(View v) {
        idle();
        v.performClick();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Waits for any toast, then resets the record.
     */
    private static String toast() throws Exception {
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Confirms the latest CommomDialog. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.submit));
    }

    /** The screen the app starts next, opened with the app's own intent. */
    private static Activity next() throws Exception {
        // Fails at once with "no screen started" instead of handing a null on to the test.
        Activity a = Screens.next(10000);
        assertNotNull("no screen started", a);
        return a;
    }

    private static boolean shows(Activity a, String text) {
        return Screens.texts(a).contains(text);
    }

    private static MainDriverActivity mineTab() throws Exception {
        // The main screen is built directly rather than through the login. selectTab(3) picks the
        // last of the bar's four tabs, and the settle gives the tab's fragment time to load.
        MainDriverActivity main = Robolectric.buildActivity(MainDriverActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        Screens.settle(300);
        // Screens started while the tab loaded are dropped, so next() only sees the one opened by
        // the test's own tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Depth-first search that returns the first RecyclerView that is shown; a hidden list, such as
     * one on another page, is skipped.
     */
    private static RecyclerView shownList(View root) {
        if (root instanceof RecyclerView && root.isShown()) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The waybill rows shown under a view. */
    private static int rows(View root) {
        // A waybill row is any shown view whose text contains "承運司机". Rows of hidden pages are
        // removed so only the visible list is counted.
        ArrayList<View> rows = new ArrayList<>();
        root.findViewsWithText(rows, "承运司机", View.FIND_VIEWS_WITH_TEXT);
        rows.removeIf(v -> !v.isShown());
        return rows.size();
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.fl_help);
        Activity feedback = next();
        type(feedback, R.id.et_feedback, "   ");
        // A content of spaces alone is refused, so the check trims before testing for empty.
        click(feedback, R.id.bt_commit);
        assertEquals("输入的内容不能为空", toast());
        type(feedback, R.id.et_feedback, "运单列表太慢");
        click(feedback, R.id.bt_commit);
        assertEquals("提交成功", toast());
        // After a successful submit the screen empties the field.
        assertEquals("", ((TextView) feedback.findViewById(R.id.et_feedback)).getText().toString());
    }

    @Test
    public void thePendingListConfirmsAnArrivalAndARowOpensItsWaybill() throws Exception {
        MainDriverActivity main = mineTab();
        // The badge reads "1", matching the single waybill the pending list shows below.
        until(() -> "1".equals(((TextView) main.findViewById(R.id.waybill_nub)).getText().toString()));
        click(main, R.id.iw_waitingprocessing);
        Activity waybills = next();
        until(() -> shows(waybills, "承运司机： 刘师傅 冀F11223"));

        View pending = ((AppCompatActivity) waybills).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PendingFragment).findFirst().get().getView();
        RecyclerView list = shownList(pending);
        assertEquals(1, rows(pending)); // only the waybill under way; the finished one is not pending
        click(list.getChildAt(0));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaybillActivity.class.getName(), detail.getComponent().getClassName());
        // A tap on the row opens WaybillActivity with the row's waybill id as its extra.
        assertEquals("W202401001", detail.getStringExtra(WaybillActivity.WAYBILL_ID));

        click(list.getChildAt(0).findViewById(R.id.tv_confirm_arrival));
        confirm();
        assertEquals("确认到货成功", toast());
        // After the arrival is confirmed, the row leaves the pending list once the list reloads.
        until(() -> rows(pending) == 0);
    }

    @Test
    public void aWaybillsDetailShowsItAndCompletesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaybillActivity.class)
                .putExtra(WaybillActivity.WAYBILL_STATUS, 1).putExtra(WaybillActivity.WAYBILL_ID, "W202401001");
        Activity waybill = Robolectric.buildActivity(WaybillActivity.class, intent).setup().get();
        until(() -> shows(waybill, "货物类型:设备"));
        List<String> texts = Screens.texts(waybill);
        assertTrue(texts.toString(), texts.contains("身份证号:130602********5678"));
        assertTrue(texts.contains("请务必在货物到达之后点击确认到货"));
        // the driver's position comes east, then north, and is marked there
        java.lang.reflect.Field marker = MarkUtils.class.getDeclaredField("mMarkerA");
        marker.setAccessible(true);
        LatLng at = ((Marker) marker.get(MarkUtils.getMarkInstance())).getPosition();
        // A delta of 0 means the coordinates must match exactly as the server gave them.
        assertEquals(36.0671, at.latitude, 0);
        assertEquals(120.3826, at.longitude, 0);

        click(waybill, R.id.waybill_bt);
        confirm();
        assertEquals("确认到货成功", toast());
        until(() -> shows(waybill, "运单已完成，欢迎再次使用"));
        assertEquals(View.GONE, waybill.findViewById(R.id.waybill_bt).getVisibility());

        // the completed waybill's detail hides the map, though the waybill has the driver's position
        Activity done = Robolectric.buildActivity(WaybillActivity.class, intent.putExtra(WaybillActivity.WAYBILL_STATUS, 2)).setup().get();
        until(() -> shows(done, "货物类型:设备"));
        assertEquals(View.GONE, done.findViewById(R.id.waybill_map).getVisibility());
    }

    @Test
    public void thePayPasswordIsSetWithAnSmsCodeAndTwoEqualEntries() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPayPwdActivity.class).putExtra("paystatus", 0);
        Activity find = Robolectric.buildActivity(FindPayPwdActivity.class, intent).setup().get();
        // The phone number is masked to its first three and last four digits: 13800138000 shows as
        // 138****8000.
        assertEquals("138****8000", ((TextView) find.findViewById(R.id.tv_forget_username)).getText().toString());
        click(find, R.id.bt_foeget_get_code);
        assertEquals("验证码发送成功，请注意查收", toast());
        // The code is read from the backend, which recorded what it sent to PHONE.
        type(find, R.id.et_forget_code, server.smsCode(PHONE));
        click(find, R.id.bt_pwd_reset);
        Activity pay = next();
        assertTrue(pay.toString(), pay instanceof PayPwdActivity);

        TextView hint = pay.findViewById(R.id.tv_hint2);
        enter(pay, "111111");
        // Six equal digits are refused before the second entry is asked for.
        until(() -> "支付密码不能是相同或连续的数字".equals(hint.getText().toString()));
        enter(pay, "258036");
        until(() -> shows(pay, "请再次输入，确认密码"));
        enter(pay, "258037");
        // A second entry that differs by one digit is refused.
        assertEquals("两次支付密码输入不一致", hint.getText().toString());
        enter(pay, "258036");
        // A matching second entry sets the pay password and closes both the pay screen and the
        // screen that opened it.
        assertEquals("支付密码设置成功", toast());
        assertTrue(pay.isFinishing());
        assertTrue(find.isFinishing());
    }

    /** Types digits on the pay keyboard: keys 1..9 are positions 0..8, 0 is position 10. */
    private static void enter(Activity pay, String digits) {
        GridView keys = pay.findViewById(R.id.KeyboardView_pay);
        for (char c : digits.toCharArray()) {
            // For '1' to '9', c - '1' gives positions 0 to 8, so '5' is position 4; '0' maps to
            // 10, and position 9 is never typed.
            int position = c == '0' ? 10 : c - '1';
            // A null view is passed, since only the position reaches the keyboard's click
            // handling.
            keys.performItemClick(null, position, position);
        }
        idle();
    }

    @Test
    public void theMessageCenterListsOpensAndClearsMessages() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.iv_news);
        Activity center = next();
        until(() -> shows(center, "今日油价"));
        // Both messages are shown; the texts of the screen go into the failure message.
        assertTrue(Screens.texts(center).toString(), shows(center, "欢迎使用"));

        RecyclerView list = shownList(center.getWindow().getDecorView());
        // The first row opens the message's detail screen with its full text.
        click(list.getChildAt(0));
        Activity detail = next();
        assertTrue(shows(detail, "今日柴油价格 7.35 元/升。"));

        click(center, R.id.iv_toolbar_delete);
        confirm();
        assertEquals("消息已清空", toast());
        until(() -> shows(center, "暂无消息"));
        // A new message center also shows none, so the clear took effect on the server, not only
        // on the open screen.
        Activity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        until(() -> shows(again, "暂无消息"));
    }

    @Test
    public void theLoginPasswordIsChangedFromTheSettings() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.ib_setting);
        Activity settings = next();
        click(settings, R.id.tv_update_login_pwd);
        Activity update = next();
        click(update, R.id.bt_foeget_get_code);
        assertEquals("验证码发送成功，请注意查收", toast());
        type(update, R.id.et_forget_code, server.smsCode(PHONE));
        type(update, R.id.et_forget_pwd_first, "newpass1");
        type(update, R.id.et_forget_pwd_second, "newpass1");
        click(update, R.id.bt_pwd_reset);
        assertEquals("密码修改成功", toast());
        assertTrue(update.isFinishing());

        // Logging in again with the new password must reach the main screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_username, PHONE);
        type(login, R.id.et_login_password, "newpass1");
        click(login, R.id.bt_login);
        assertTrue(next() instanceof MainDriverActivity);
    }

    @Test
    public void insuranceOpensThePartnerPageAndTheVersionCheckOffersOnlyANewerVersion() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.fl_Insurance);
        Activity h5 = next();
        assertTrue(h5 instanceof InsuranceH5Activity);
        WebView web = h5.findViewById(R.id.webview);
        // The insurance page is loaded from the backend's own address.
        assertEquals(server.baseUrl() + "page/insurance", shadowOf(web).getLastLoadedUrl());
        assertEquals("http://www.insurance-partner.example", shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // the partner page's pay link hands its alipays scheme to the Alipay app
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://pay.example/pay?scheme=alipays%3A%2F%2Fplatformapi%2Fstartapp%3FsaId%3D10000007");
        Intent alipay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The alipays URL is taken from the encoded scheme parameter, decoded, and started as an
        // intent's data.
        assertEquals("alipays://platformapi/startapp?saId=10000007", alipay.getDataString());

        click(main, R.id.fl_updata);
        // The installed version is not older than the server's, so only a toast is shown.
        assertEquals("暂无新版本", toast());
        // an older install (version code 0) is offered the server's version 1
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionCode = 0;
        click(main, R.id.fl_updata);
        until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("版本号：1.0", ((TextView) update.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void theProfileTheFeeRecordsAndTheAboutPageShowTheServersData() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.iv_head);
        Activity info = next();
        until(() -> shows(info, "姓名：张师傅"));
        // Profile fields come from the server's user info.
        assertTrue(shows(info, "身份证号：110101198001011234"));

        click(main, R.id.ib_informationfee);
        Activity fees = next();
        // The fee screen shows the record count before its rows load.
        until(() -> shows(fees, "共2条信息费记录"));
        until(() -> shows(fees, "承运司机： 李师傅 冀A55667"));

        click(main, R.id.ib_setting);
        Activity settings = next();
        click(settings, R.id.tv_about_us);
        Activity about = next();
        until(() -> shows(about, "400-800-1234"));
        assertTrue(shows(about, "Copyright © tapp"));
    }

    @Test
    public void aTripNeedsBothEndsAndItsRouteIsThenSearched() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.tv_stroke);
        Activity trip = next();
        click(trip, R.id.bt_stoke_query);
        // The start is checked before the end, so the first tap reports only the missing start.
        assertEquals("请选择出发地", toast());
        // Three taps choose province, city and district for the start; 确定 then closes the picker.
        pick(trip, R.id.tv_stoke_start, 2, 0, 0);
        click(trip, R.id.bt_stoke_query);
        assertEquals("请选择目的地", toast());
        pick(trip, R.id.tv_stoke_end, 0, 1);
        // The end field joins province, city and district: 北京市, 北京市, 朝阳区.
        assertEquals("北京市北京市朝阳区", ((TextView) trip.findViewById(R.id.tv_stoke_end)).getText().toString());
        click(trip, R.id.bt_stoke_query);
        Activity query = next();
        assertEquals("济南市", query.getIntent().getStringExtra(StokeQueryActivity.SCITY));
        // The trip screen receives the start city and the end district as intent extras.
        assertEquals("朝阳区", query.getIntent().getStringExtra(StokeQueryActivity.EDISTRICT));
        // 济南市历下区 (36.6664, 117.0768) to 北京市朝阳区 (39.9215, 116.4435): 366143 m in a straight line
        until(() -> shows(query, "366.14公里"));
        type(query, R.id.et_Recharge, "2.5");
        // 366.14 km at 2.5 per km gives 915.35.
        assertEquals("约915.35元", ((TextView) query.findViewById(R.id.tv_money)).getText().toString());

        // a price cut back to its point alone counts as none, also when another route comes in
        type(query, R.id.et_Recharge, "0.5");
        ((TextView) query.findViewById(R.id.et_Recharge)).getEditableText().delete(2, 3).delete(0, 1);
        assertEquals(".", ((TextView) query.findViewById(R.id.et_Recharge)).getText().toString());
        assertEquals("0元", ((TextView) query.findViewById(R.id.tv_money)).getText().toString());
        click(query, R.id.rl_distance_lowerest);
        Screens.settle(500);
        // After switching to another route, the price of "." still counts as none and the total
        // stays 0元.
        assertEquals("0元", ((TextView) query.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aTripToAPlaceTheRouteSearchDoesNotKnowFails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StokeQueryActivity.class)
                .putExtra(StokeQueryActivity.SCITY, "济南市").putExtra(StokeQueryActivity.SDISTRICT, "历下区")
                .putExtra(StokeQueryActivity.ECITY, "拉萨市").putExtra(StokeQueryActivity.EDISTRICT, "城关区");
        Robolectric.buildActivity(StokeQueryActivity.class, intent).setup();
        // No route can be computed between these two places, so a failure toast is shown.
        assertEquals("算路失败", toast());
    }

    @Test
    public void aReminderSoundPickedFromTheListShowsOnTheReminderSettings() throws Exception {
        MainDriverActivity main = mineTab();
        click(main, R.id.ib_setting);
        Activity settings = next();
        click(settings, R.id.tv_seting_remind);
        Activity remind = next();
        click(remind, R.id.fl_selectvoice);
        Activity rings = next();
        RecyclerView list = rings.findViewById(R.id.rv_main);
        // Picking the first ring in the list sends its name back to the reminder settings.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_select));
        until(() -> "牛运来货了".equals(((TextView) remind.findViewById(R.id.tv_selectvoice)).getText().toString()));
        // The picked row shows its tick.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ib_select).getVisibility());
    }

    /** Opens the address picker from a field and taps the given rows, then 确定. */
    private static void pick(Activity a, int field, int... rows) {
        click(a, field);
        // The address picker opens as a popup window, so its content view is taken from the latest
        // popup.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = picker.findViewById(R.id.rvList);
        for (int row : rows) {
            // Idled before each tap, since the next level's rows appear only after the previous
            // tap is handled.
            idle();
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        click(picker.findViewById(R.id.tvSure));
    }
}
