/*
 * Exercises the oil screens against the backend. Before each test it logs in with
 * MoneyJobsTest.login, asks for an SMS code and uses that code to set PAY as the pay password. The
 * account then holds 200 yuan of oil tickets, 27.21 litres at 7.35 yuan a litre. The tests pay at
 * a station, recharge from the wallet or by WeChat, transfer to another member and page through
 * the trade record, checking toasts, started screens and the balance read back through oil(). The
 * static helpers make a call and wait, type a password on the pay pad, and look for text in the
 * latest dialog.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import static com.dorberix.tapp.ui.news.money.MoneyJobsTest.all;
import static com.dorberix.tapp.ui.news.money.MoneyJobsTest.click;
import static com.dorberix.tapp.ui.news.money.MoneyJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.bean.AccountBalance;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.map.MapActivity;
import com.dorberix.tapp.toolutils.payui.PayFragment;
import com.dorberix.tapp.toolutils.payui.PayPwdView;
import com.dorberix.tapp.ui.news.money.MoneyJobsTest;
import com.dorberix.tapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The oil side (DmoreFragment ib_oil): stations, paying oil tickets, the oil account, its recharge, record and transfer. */
@RunWith(RobolectricTestRunner.class)
public class OilJobsTest {

    /**
     * Six-digit pay password, set in logInWithAPayPassword and typed on each pay pad.
     */
    static final String PAY = "258013";
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logInWithAPayPassword() throws Exception {
        server = Screens.startBackend();
        MoneyJobsTest.login();
        // setpaypass needs a code the backend has issued, so one is requested first and read back
        // from the server.
        call(c -> NyManage.getInstance(app).smsSend("7", MoneyJobsTest.PHONE, c));
        String code = server.smsCode(MoneyJobsTest.PHONE);
        assertEquals("支付密码设置成功", call(c -> NyManage.getInstance(app).setpaypass(MoneyJobsTest.PHONE, PAY, code, c)));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Makes the call and waits for its callback; the message or data it gave. */
    static String call(java.util.function.Consumer<JsonCallback<String>> request) throws Exception {
        // All three callbacks store into the same slot, so the result is the data on success and
        // the message otherwise; until polls until something is there.
        String[] got = new String[1];
        request.accept(new JsonCallback<String>() {
            public void onSuccess(String data) {
                got[0] = data;
            }

            public void onFailure(String msg) {
                got[0] = msg;
            }

            public void OnNullData(int code, String msg) {
                got[0] = msg;
            }
        });
        until(() -> got[0] != null);
        return got[0];
    }

    /**
     * The balance as a money value, 200 at the start. Payments subtract litres times 7.35, so 10
     * litres leave 200 - 73.5 = 126.5.
     */
    double oil() throws Exception {
        AccountBalance[] b = new AccountBalance[1];
        NyManage.getInstance(app).oilBalance((MoneyJobsTest.Reply<AccountBalance>) d -> b[0] = d);
        until(() -> b[0] != null);
        return b[0].getOil();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Types the password on the PayFragment the screen shows. */
    static void enterPassword(AppCompatActivity a, String password) throws Exception {
        // Waits until the fragment tagged "Pay" exists and has a view, then adds the password's
        // characters one at a time.
        until(() -> a.getSupportFragmentManager().findFragmentByTag("Pay") != null
                && a.getSupportFragmentManager().findFragmentByTag("Pay").getView() != null);
        PayPwdView pwd = a.getSupportFragmentManager().findFragmentByTag("Pay").getView().findViewById(R.id.pay_pwd_view);
        for (char c : password.toCharArray()) pwd.add(String.valueOf(c));
    }

    /** Whether the latest dialog is up and shows the text. */
    static boolean shows(String text) {
        // Returns false when no dialog has been shown or the latest one is closed, so a dismissed
        // dialog does not count.
        Dialog d = ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        if (d != null && d.isShowing()) d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    Intent started() {
        // Consumes the next recorded start, so each call returns a different intent, or null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theMapListsStationsWithTodaysPriceAndARowOpensTheStation() throws Exception {
        Activity map = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)).setup().get();
        // The price label fills in once the backend answers.
        until(() -> "今日油价: 7.35元/升".equals(text(map.getWindow().getDecorView(), R.id.tv_oil_price)));
        View decor = map.getWindow().getDecorView();
        // Each round taps the expand control and runs the looper for 100 ms, until the named
        // station appears among the screen's texts.
        until(() -> {
            click(map.findViewById(R.id.expandList));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return Screens.texts(map).contains("济南历下加油站");
        });
        assertTrue(Screens.texts(map).contains("7.35元/升"));
        // Clicks the row whose station name matches; that starts the station's detail with its
        // member id.
        for (View row : all(decor, R.id.ll_content))
            if ("朝阳加油站".equals(text(row, R.id.tv_jiayouzhan))) click(row);
        Intent intent = started();
        assertEquals(OilSupportDetailActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("300001", intent.getStringExtra("memberId"));
    }

    OilSupportDetailActivity1 station() throws Exception {
        // Opens station 300001 directly, as the map row above does.
        Intent intent = new Intent(app, OilSupportDetailActivity1.class).putExtra("memberId", "300001");
        OilSupportDetailActivity1 a = Robolectric.buildActivity(OilSupportDetailActivity1.class, intent).setup().get();
        until(() -> "朝阳加油站".equals(text(a.getWindow().getDecorView(), R.id.tv_oil_supply_position)));
        return a;
    }

    /** Opens the pay dialog (once the oil balance is in) and asks for the litres. */
    static void payLitres(OilSupportDetailActivity1 a, String litres) throws Exception {
        // The dialog's litres depend on the oil balance having arrived. Until then it shows 0.0升,
        // so that dialog is dismissed and the button is tapped again.
        until(() -> {
            click(a.findViewById(R.id.bt_login));
            Dialog d = ShadowDialog.getLatestDialog();
            if (!text(d.getWindow().getDecorView(), R.id.oil_count).equals("0.0升")) return true;
            d.dismiss();
            return false;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("收票账户: 朝阳加油站", text(d.getWindow().getDecorView(), R.id.oil_address));
        // 200 yuan of oil tickets at 7.35 yuan a litre
        assertEquals("27.21088升", text(d.getWindow().getDecorView(), R.id.oil_count));
        ((EditText) d.findViewById(R.id.et_Recharge)).setText(litres);
        // Types and confirms the litres; what follows depends on the amount, and the callers check
        // it.
        click(d.findViewById(R.id.btn_ok));
    }

    @Test
    public void payingOilTicketsAtAStationWithThePayPassword() throws Exception {
        OilSupportDetailActivity1 a = station();
        // 10 litres at 7.35 cost 73.5, leaving 126.5, and the finish screen receives 10.0 as
        // oilPayMoney.
        payLitres(a, "10");
        enterPassword(a, PAY);
        until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent intent = started();
        assertEquals(NewOilRechargeFinishActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("朝阳加油站", intent.getStringExtra("oilAddress"));
        assertEquals("10.0", intent.getStringExtra("oilPayMoney"));
        assertEquals(200 - 73.5, oil(), 0.001);
    }

    @Test
    public void aStationPaymentRefusesZeroTooManyLitresAndAWrongPassword() throws Exception {
        // Without a memberId extra, the station screen only toasts that no location was uploaded.
        Robolectric.buildActivity(OilSupportDetailActivity1.class, new Intent(app, OilSupportDetailActivity1.class)).setup();
        assertEquals("用户还未上传地理位置信息", ShadowToast.getTextOfLatestToast());
        OilSupportDetailActivity1 a = station();
        // This station has no picture, so tapping the header toasts instead.
        click(a.findViewById(R.id.header));
        assertEquals("该供油点尚未上传图片,请耐心等待", ShadowToast.getTextOfLatestToast());
        payLitres(a, "0");
        assertEquals("您输入的油票升数不能为零", ShadowToast.getTextOfLatestToast());

        // 28 litres exceed the 27.21 held, so the dialog names the shortfall and nothing is paid.
        payLitres(a, "28");
        assertEquals("您的剩余油票不足28.0升", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_des));

        payLitres(a, "5");
        // A wrong password brings the retry dialog and a toast. After its confirm, the right
        // password pays 5 × 7.35 = 36.75.
        enterPassword(a, "111111");
        until(() -> shows("支付密码错误，请重试"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm));
        enterPassword(a, PAY);
        until(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200 - 36.75, oil(), 0.001);
    }

    @Test
    public void theOilAccountShowsTheLitresAndItsRecordOpensATrade() throws Exception {
        Activity a = Robolectric.buildActivity(OilInfoAccountActivity.class, new Intent(app, OilInfoAccountActivity.class)).setup().get();
        // The header pairs the holder's name with member id 100001; a value of 200.0 at 7.35 a
        // litre gives the 27.21 litres shown.
        until(() -> Screens.texts(a).contains("张师傅(100001)"));
        assertTrue(Screens.texts(a).containsAll(java.util.Arrays.asList("今日油价: 7.35元/升", "我的油票: 27.21升", "价值 :200.0元")));

        // Each of the three links starts its own screen: recharge, then transfer out, then the
        // record.
        click(a.findViewById(R.id.tv_vip_account));
        assertEquals(NewOilRechargeActivity.class.getName(), started().getComponent().getClassName());
        click(a.findViewById(R.id.tv_vip_zhuanfa));
        assertEquals(NewOilTransferOutActivity.class.getName(), started().getComponent().getClassName());
        click(a.findViewById(R.id.tv_mingxi));
        Activity record = Screens.next(5000);
        assertTrue(record instanceof OilTradeRecordActivity);
        // The record holds the +27.21 litre credit; its first row opens a trade detail naming the
        // change account, an order number and the recharge type.
        until(() -> Screens.texts(record).contains("+27.21升"));
        click(((android.support.v7.widget.RecyclerView) record.findViewById(R.id.recycler_view)).getChildAt(0));
        Activity detail = Screens.next(5000);
        assertTrue(Screens.texts(detail).containsAll(java.util.Arrays.asList("零钱(100001)", "O0001", "油票充值")));
    }

    @Test
    public void theTradeRecordListsEveryTradeNewestFirstAndPagesOnWithoutRepeats() throws Exception {
        // Trades 0.1, 0.2 … 2.1 litres to member 100002 in turn. Each answer arrives through
        // OnNullData, which the wait looks for, and a 2 ms pause separates consecutive trades.
        for (int i = 1; i <= 21; i++) {
            java.util.Map<String, String> map = new java.util.HashMap<>();
            map.put("litreNum", String.valueOf(i / 10.0));
            map.put("memberId", "100002");
            map.put("passWord", PAY);
            String[] done = new String[1];
            NyManage.getInstance(app).oilTicketTrade(map, new MoneyJobsTest.Reply<com.google.gson.JsonObject>() {
                public void onSuccess(com.google.gson.JsonObject data) {
                }

                public void OnNullData(int code, String msg) {
                    done[0] = msg;
                }
            });
            until(() -> done[0] != null);
            Thread.sleep(2);
        }
        Activity record = Robolectric.buildActivity(OilTradeRecordActivity.class, new Intent(app, OilTradeRecordActivity.class)).setup().get();
        // mAdapter is private, so reflection reads it to count the loaded rows.
        java.lang.reflect.Field adapter = OilTradeRecordActivity.class.getDeclaredField("mAdapter");
        adapter.setAccessible(true);
        AppToolbarActivity.ArrayRecyclerAdapter<?> rows = (AppToolbarActivity.ArrayRecyclerAdapter<?>) adapter.get(record);
        // The first page holds 20 rows, newest first, so it starts with the last trade, 21 / 10,
        // shown as 2.10.
        until(() -> rows.getItemCount() == 20);
        assertEquals("2.10", ((com.dorberix.tapp.bean.OilTradeRecord.Item) rows.getItem(0)).getLitreNum());
        ((OilTradeRecordActivity) record).onLoading();
        // Loading the next page brings the total to 22: the 21 trades plus the initial credit. 22
        // distinct transids show that no row was loaded twice, and the last, oldest row is the
        // 27.21 credit.
        until(() -> rows.getItemCount() == 22);
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Object row : rows.getObjects()) ids.add(((com.dorberix.tapp.bean.OilTradeRecord.Item) row).getTransid());
        assertEquals(22, ids.size());
        assertEquals("27.21", ((com.dorberix.tapp.bean.OilTradeRecord.Item) rows.getItem(21)).getLitreNum());
    }

    NewOilRechargeActivity recharge() throws Exception {
        NewOilRechargeActivity a = Robolectric.buildActivity(NewOilRechargeActivity.class,
                new Intent(app, NewOilRechargeActivity.class)).setup().get();
        // Waits for the member number as the sign that the account data has loaded.
        until(() -> Screens.texts(a).contains("会员号：100001"));
        return a;
    }

    @Test
    public void rechargingOilTicketsFromTheWallet() throws Exception {
        NewOilRechargeActivity a = recharge();
        // Wallet payment: 73.5 yuan buys 73.5 / 7.35 = 10.0 litres, shown before confirming.
        click(a.findViewById(R.id.check_qianbao));
        ((EditText) a.findViewById(R.id.et_Recharge)).setText("73.5");
        assertTrue(Screens.texts(a).contains("充值升数 :10.0升"));
        click(a.findViewById(R.id.btn_ok));
        enterPassword(a, PAY);
        // Success finishes the screen and starts the finish screen with the amount paid; the
        // balance grows to 200 + 73.5 = 273.5.
        until(a::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        Intent intent = started();
        assertEquals(OilRechargeFinishActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("73.5", intent.getStringExtra("payMoney"));
        assertEquals(273.5, oil(), 0.001);
    }

    /** WeChat's answer to a payment, sent through the SDK's own channel to the app's WXPayEntryActivity. */
    void weChatAnswers(int errCode) {
        // Packs the response's errCode into a Bundle with the SDK's message token, and sends it
        // through MMessageActV2 to the app's WXPayEntryActivity class.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // The send is only recorded as a started activity, so the entry activity is built from
        // that intent; it must have finished once it has handled the reply.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, started()).setup().get().isFinishing());
    }

    @Test
    public void aWeChatRechargeIsConfirmedOnlyOnceItsOrderIsPaid() throws Exception {
        NewOilRechargeActivity a = recharge();
        click(a.findViewById(R.id.check_weixin));
        ((EditText) a.findViewById(R.id.et_Recharge)).setText("73.5");
        click(a.findViewById(R.id.btn_ok));
        // Confirming creates a WeChat order held in weiXinPayBean, whose id is later marked paid
        // on the server.
        until(() -> a.weiXinPayBean != null);
        // A cancel is reported as a failed payment.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // paid by WeChat's word alone: the server has no payment for the order, so nothing is credited
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        Screens.settle(300);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(200, oil(), 0.001);
        // Once the server records the order as paid, the same WeChat answer credits 73.5, giving
        // 273.5.
        server.markPaid(a.weiXinPayBean.getId());
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        until(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(273.5, oil(), 0.001);
    }

    @Test
    public void aRechargeRefusesZeroByEachMethodAWrongPasswordAndTooMuch() throws Exception {
        NewOilRechargeActivity a = recharge();
        int[] methods = {R.id.check_qianbao, R.id.check_weixin, R.id.check_alipay};
        // Each payment method has its own zero-amount toast, in the order wallet, WeChat, Alipay.
        String[] toasts = {"您输入的金额不能为零", "您支付的零钱不能为零", "输入的金额不能为零"};
        for (int i = 0; i < 3; i++) {
            click(a.findViewById(methods[i]));
            click(a.findViewById(R.id.btn_ok));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // Pays 600 from the wallet. The wrong password is retried first, then the right one
        // reaches the insufficient-balance check.
        click(a.findViewById(R.id.check_qianbao));
        ((EditText) a.findViewById(R.id.et_Recharge)).setText("600");
        click(a.findViewById(R.id.btn_ok));
        enterPassword(a, "111111");
        until(() -> shows("支付密码错误，请重试"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm));
        enterPassword(a, PAY);
        until(() -> shows("钱包余额不足"));
        // the wallet holds 500: the insufficient-balance dialog, nothing paid
        assertTrue(Screens.texts(a).contains("会员号：100001") && !a.isFinishing());
        // The oil balance is still the starting 200.
        assertEquals(200, oil(), 0.001);
    }

    @Test
    public void transferringOilTicketsToAnotherMember() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(NewOilTransferOutActivity.class,
                new Intent(app, NewOilTransferOutActivity.class)).setup().get();
        // Waits for the litres held to load.
        until(() -> Screens.texts(a).contains("我的油票: 27.21升"));
        ((EditText) a.findViewById(R.id.et_member)).setText("199999");
        ((EditText) a.findViewById(R.id.et_litre)).setText("10");
        // An unknown member number is refused with a toast.
        click(a.findViewById(R.id.btn_ok));
        until(() -> "会员不存在".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) a.findViewById(R.id.et_member)).setText("100002");
        click(a.findViewById(R.id.btn_ok));
        // For member 100002, 10 litres go out with the pay password, costing 10 × 7.35 = 73.5 of
        // the balance.
        enterPassword(a, PAY);
        until(a::isFinishing);
        assertEquals("转出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200 - 73.5, oil(), 0.001);
    }
}
