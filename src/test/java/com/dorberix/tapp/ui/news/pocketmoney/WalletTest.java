/*
 * Robolectric tests that drive the wallet screens against a backend started before each test and
 * stopped after it, having first logged in through NyManage and copied the session into NetworkLib
 * and SPUtils. Each test clicks real views, then polls with until, which advances the main looper,
 * until screens, dialogs or toasts appear; next() returns the activity started next. Direct
 * requests through call() set up state (a bound card, a pay password) or check it on the server
 * (balance, binding) without going through the UI. The expected numbers rest on what the backend
 * seeds: a 500.00 balance and no card for PHONE, and a second member 100002.
 */
package com.dorberix.tapp.ui.news.pocketmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.bean.NetworkLib;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.CodeDialogs;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.payui.PayPwdView;
import com.dorberix.tapp.ui.news.mine.FindPayPwdActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BankActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BankBindindFinishActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BankBindingCompanyActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BankBindingPersonActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BankSearchActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BankUnbindingActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.BringForwardActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.MyBankActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.PocketMoneyActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.PutForwardActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.RechargeActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.TSRecordActivity;
import com.dorberix.tapp.ui.news.pocketmoney.activity.TransactionDetails;
import com.dorberix.tapp.ui.news.pocketmoney.bean.BalanceBean;
import com.dorberix.tapp.ui.news.pocketmoney.bean.CardInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The wallet from the 钱包 entry: binding a card, the pay-password gate, recharge, withdraw, transfer, record, card change. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * PHONE is the logged-in user and the number whose SMS codes server.smsCode returns; PAY is
     * the pay password that setPayPassword sets and that password() types into the sheet.
     */
    private static final String PHONE = "13800138000", PAY = "135790";
    private BackendServer server;
    private NyManage ny;

    @Before
    public void startAndLogIn() throws Exception {
        server = Screens.startBackend();
        ny = NyManage.getInstance(RuntimeEnvironment.getApplication());
        logIn(PHONE, "123456");
    }

    /** What LoginActivity keeps after a login. */
    private void logIn(String phone, String password) throws Exception {
        // The login goes through call(), so a failed login fails the test with the callback's
        // event text instead of leaving a half-set session.
        UserInfoEntity e = call(cb -> ny.login(phone, password, cb));
        // The session is copied into both NetworkLib and SPUtils so later requests, from this
        // class or from the screens, carry this user's identity; the transfer test calls logIn
        // again to switch to the receiving member.
        NetworkLib.getInstance().setSecretKey(e.getSecretKey());
        NetworkLib.getInstance().setSessionId(e.getSessionId());
        NetworkLib.getInstance().setTjId(e.getTjId());
        NetworkLib.getInstance().setMobile(e.getMobile());
        SPUtils.put("secretKey", e.getSecretKey());
        SPUtils.put("sessionId", e.getSessionId());
        SPUtils.put("TjId", e.getTjId());
        SPUtils.put("imobile", e.getMobile());
        SPUtils.put("tel", phone);
        SPUtils.put("isone", 1);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void bindingAPersonalCardFromTheWalletChecksTheFormAndTheSmsCode() throws Exception {
        Activity wallet = open(PocketMoneyActivity.class);
        // The wallet loads its binding state asynchronously; waiting for "未绑定" confirms the seeded
        // user has no card before recharge is tried.
        until(() -> Screens.texts(wallet).contains("未绑定"));
        // With no card, recharge asks through a CommomDialog instead of opening RechargeActivity;
        // confirming leads to BankActivity with BankA set to 1, which getIntExtra's default of 0
        // would not pass for.
        wallet.findViewById(R.id.tv_recharge).performClick();
        CommomDialog ask = (CommomDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(ask, R.id.content).startsWith("您目前还没有绑定的银行卡"));
        ask.findViewById(R.id.submit).performClick();
        Activity bank = next();
        assertTrue(bank instanceof BankActivity);
        assertEquals(1, bank.getIntent().getIntExtra("BankA", 0));

        bank.findViewById(R.id.ll_add_person_bank).performClick();
        Activity form = next();
        assertTrue(form instanceof BankBindingPersonActivity);
        // The form prefills name and ID number after loading, so the test waits for the name
        // before touching any field.
        until(() -> "张师傅".equals(text(form, R.id.et_bank_name)));
        assertEquals("110101198001011234", text(form, R.id.et_bank_idnumber));
        // Each toast is checked with only the fields filled so far: with just the card number the
        // form is incomplete, then the phone 12345678901 is rejected, then a one-character name is
        // rejected.
        type(form, R.id.et_bank_number, "6222020012345678");
        assertToast(form, R.id.tv_bank_binding, "请将资料填写完整");
        type(form, R.id.et_bank_phone, "12345678901");
        assertToast(form, R.id.tv_bank_binding, "请输入正确的手机号");
        type(form, R.id.et_bank_name, "张");
        assertToast(form, R.id.tv_bank_binding, "请输入正确的姓名");
        type(form, R.id.et_bank_name, "张师傅");
        type(form, R.id.et_bank_phone, PHONE);
        form.findViewById(R.id.tv_bank_binding).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CodeDialogs);
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.pet_bank);
        // Picks a code sure to differ from the one the server sent, so the wrong-code toast
        // appears whatever code was generated.
        code.setText("000000".equals(server.smsCode(PHONE)) ? "111111" : "000000");
        until(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Typing the right code is enough to submit; the finish screen must start with PERSON and
        // the form must be finishing.
        code.setText(server.smsCode(PHONE));
        Activity done = next();
        assertTrue(done instanceof BankBindindFinishActivity);
        assertEquals("PERSON", done.getIntent().getStringExtra("BankBindindFinish"));
        assertTrue(form.isFinishing());

        // Recharge from the finish screen opens RechargeActivity with RechargeA set to 1, and
        // BankActivity is expected to finish behind it.
        done.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = next();
        assertTrue(recharge instanceof RechargeActivity);
        assertEquals(1, recharge.getIntent().getIntExtra("RechargeA", 0));
        until(bank::isFinishing);
        // Backing out of recharge starts a new PocketMoneyActivity, which must show the card as
        // bound and the seeded 500.00 balance.
        recharge.onBackPressed();
        Activity after = next();
        assertTrue(after instanceof PocketMoneyActivity);
        until(() -> Screens.texts(after).contains("已绑定") && Screens.texts(after).contains("500.00"));
        // The server, not just the screen, must hold the card number typed into the form.
        CardInfoBean card = call(ny::isbind);
        assertEquals("6222020012345678", card.getCardInfoList().get(0).getBankaccountno());
    }

    @Test
    public void aCompanyCardTakesItsBankFromTheSearch() throws Exception {
        // BankActivity is opened directly with BankA 0 rather than through the wallet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankActivity.class).putExtra("BankA", 0);
        Activity bank = Robolectric.buildActivity(BankActivity.class, intent).setup().get();
        bank.findViewById(R.id.ll_add_company_bank).performClick();
        Activity form = next();
        assertTrue(form instanceof BankBindingCompanyActivity);
        // Clicking the bank field opens the search screen instead of taking typed text; a search
        // with no match shows the empty message, and picking a branch finishes the search and
        // writes the branch back into the form.
        form.findViewById(R.id.et_bank_idnumber).performClick();
        Activity search = next();
        assertTrue(search instanceof BankSearchActivity);
        ((EditText) search.findViewById(R.id.ed_search)).setText("不存在的银行");
        until(() -> Screens.texts(search).contains("没有找到相关开户行"));
        ((EditText) search.findViewById(R.id.ed_search)).setText("建设");
        until(() -> Screens.texts(search).contains("中国建设银行深圳南山支行"));
        clickText(search, "中国建设银行深圳南山支行");
        assertTrue(search.isFinishing());
        until(() -> "中国建设银行深圳南山支行".equals(text(form, R.id.et_bank_idnumber)));

        // The company form takes the company name in et_bank_number and the card number in
        // et_bank_name.
        type(form, R.id.et_bank_number, "张师傅运输有限公司");
        type(form, R.id.et_bank_name, "6227001234567890");
        type(form, R.id.et_bank_phone, PHONE);
        // A 15-character credit code is rejected with the 18-digit toast; the 18-character code
        // below is accepted.
        type(form, R.id.et_bank_license_code, "91110105MA01234");
        assertToast(form, R.id.tv_bank_binding, "请输入18位的信用代码");
        type(form, R.id.et_bank_license_code, "91110105MA01234567");
        form.findViewById(R.id.tv_bank_binding).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CodeDialogs);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pet_bank)).setText(server.smsCode(PHONE));
        Activity done = next();
        assertEquals("COMPANY", done.getIntent().getStringExtra("BankBindindFinish"));
        CardInfoBean card = call(ny::isbind);
        assertTrue(card.isBind());
        assertEquals("中国建设银行深圳南山支行", card.getCardInfoList().get(0).getBankname());
    }

    @Test
    public void withdrawingNeedsAPayPasswordTheRightOneAndEnoughBalance() throws Exception {
        bindCard();
        Activity wallet = openBound();
        // Without a pay password, withdraw asks through a dialog; confirming opens
        // FindPayPwdActivity with paystatus 0, which the default of 1 would not match.
        wallet.findViewById(R.id.tv_putforward).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        CommomDialog ask = (CommomDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(ask, R.id.content).contains("没有设置支付密码"));
        ask.findViewById(R.id.submit).performClick();
        Activity setPwd = next();
        assertTrue(setPwd instanceof FindPayPwdActivity);
        assertEquals(0, setPwd.getIntent().getIntExtra("paystatus", 1));

        // Once the password is set through direct requests, the same button opens
        // PutForwardActivity.
        setPayPassword();
        wallet.findViewById(R.id.tv_putforward).performClick();
        Activity out = next();
        assertTrue(out instanceof PutForwardActivity);
        assertTrue(Screens.texts(out).contains("可提现余额 ¥500.00"));
        // The card 6222020012345678 is masked down to its last four digits, 5678, including the
        // trailing space.
        assertEquals("**** **** **** 5678 ", text(out, R.id.tv_bank_number));
        type(out, R.id.et_money, "0");
        assertToast(out, R.id.bt_putforward, "您输入的金额不能为零");
        // 600 exceeds the 500 balance; the password is entered and the refusal comes back in a
        // dialog, with the balance left at 500.
        type(out, R.id.et_money, "600");
        out.findViewById(R.id.bt_putforward).performClick();
        password(out, PAY);
        until(() -> dialogSays("钱包余额不足"));
        assertEquals(500.0, balance(), 0.001);

        type(out, R.id.et_money, "100");
        out.findViewById(R.id.bt_putforward).performClick();
        password(out, "246802");
        // After a wrong password, tv_comfirm on the error dialog brings the sheet back, so the
        // right password can be typed again.
        until(() -> dialogSays("支付密码错误，请重试"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        password(out, PAY);
        until(out::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // 500 − 100 = 400 on the server after a successful withdrawal.
        assertEquals(400.0, balance(), 0.001);
    }

    @Test
    public void aTransferNamesTheMemberThenMovesTheMoney() throws Exception {
        bindCard();
        setPayPassword();
        Activity wallet = openBound();
        wallet.findViewById(R.id.tv_bringforward).performClick();
        Activity transfer = next();
        assertTrue(transfer instanceof BringForwardActivity);
        type(transfer, R.id.et_money, "50");
        // The member ID is checked on submit: 999999 gives the unknown-member toast, while 100002
        // goes on to the pay sheet.
        type(transfer, R.id.et_tjid, "999999");
        assertToast(transfer, R.id.bt_bringforward, "会员不存在");
        type(transfer, R.id.et_tjid, "100002");
        ((EditText) transfer.findViewById(R.id.et_memo)).setText("运费");
        transfer.findViewById(R.id.bt_bringforward).performClick();
        until(() -> isShowing(R.id.pay_pwd_view));
        // The sheet names the receiver and shows the amount 50 as 50.0.
        assertEquals("转账给 李师傅(100002)：¥ 50.0 元", text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        password(transfer, PAY);
        until(transfer::isFinishing);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        // 500 − 50 = 450 for the sender; after switching to the receiver, 130 means the receiver's
        // seeded balance was 80.
        assertEquals(450.0, balance(), 0.001);
        logIn("13900139001", "654321");
        assertEquals(130.0, balance(), 0.001);
    }

    @Test
    public void aRechargeAddsToTheBalanceAndShowsInTheRecord() throws Exception {
        bindCard();
        setPayPassword();
        Activity wallet = openBound();
        wallet.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = next();
        assertTrue(recharge instanceof RechargeActivity);
        type(recharge, R.id.et_money, "100");
        recharge.findViewById(R.id.bt_recharge).performClick();
        password(recharge, PAY);
        until(recharge::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // 500 + 100 = 600 on the server, and the wallet opened earlier is expected to refresh to
        // 600.00.
        assertEquals(600.0, balance(), 0.001);
        until(() -> Screens.texts(wallet).contains("600.00"));

        wallet.findViewById(R.id.tv_record).performClick();
        Activity record = next();
        assertTrue(record instanceof TSRecordActivity);
        // The new entry shows with its running balance.
        until(() -> Screens.texts(record).contains("+100.00"));
        assertTrue(Screens.texts(record).contains("余额：600.00"));
        assertTrue(Screens.texts(record).contains("+500.00")); // the seeded record shows on the same screen
        // Clicking the entry's amount opens TransactionDetails with the same amount and balance.
        clickText(record, "+100.00");
        Activity details = next();
        assertTrue(details instanceof TransactionDetails);
        assertTrue(Screens.texts(details).contains("+100.00"));
        assertTrue(Screens.texts(details).contains("600.00"));
    }

    @Test
    public void theCardChangesOnlyWithAZeroBalance() throws Exception {
        bindCard();
        Activity wallet = openBound();
        wallet.findViewById(R.id.rel_bankcard).performClick();
        Activity mine = next();
        assertTrue(mine instanceof MyBankActivity);
        until(() -> Screens.texts(mine).contains("个人银行卡"));
        assertEquals("**** **** **** 5678 ", text(mine, R.id.tv_bank_number));
        Dialog before = ShadowDialog.getLatestDialog();
        // With 500 still in the wallet, the change button only reveals tv_hint; comparing with the
        // dialog seen before proves no new dialog opened.
        mine.findViewById(R.id.tv_toolbar_right).performClick();
        until(() -> mine.findViewById(R.id.tv_hint).getVisibility() == View.VISIBLE);
        assertEquals(before, ShadowDialog.getLatestDialog());

        setPayPassword();
        // Withdrawing the whole 500 directly brings the balance to zero, which needs the pay
        // password set just before.
        call((JsonCallback<String> cb) -> ny.chargeout("500", PAY, cb));
        mine.findViewById(R.id.tv_toolbar_right).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        CommomDialog ask = (CommomDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否更换当前绑定的银行卡", text(ask, R.id.content));
        ask.findViewById(R.id.submit).performClick();
        Activity unbind = next();
        assertTrue(unbind instanceof BankUnbindingActivity);
        // Unbinding returns to BankActivity with a success toast, and the server then reports no
        // card.
        unbind.findViewById(R.id.bt_unbind).performClick();
        assertTrue(next() instanceof BankActivity);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertFalse(call(ny::isbind).isBind());
    }

    // ------------------------------------------------------------------ helpers

    /** The result of a request made directly, waited for on the main looper. */
    private static <T> T call(Consumer<JsonCallback<T>> request) throws Exception {
        // One-element arrays hold the outcome because the anonymous callback can only write into
        // effectively final variables.
        Object[] result = new Object[1];
        String[] event = new String[1];
        request.accept(new JsonCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
                event[0] = "ok";
            }

            @Override
            public void onFailure(String msg) {
                event[0] = "failure " + msg;
            }

            @Override
            public void OnNullData(int code, String msg) {
                // OnNullData with code 1 counts as success with a null result, which is how
                // requests typed JsonCallback<String> in this class succeed.
                event[0] = code == 1 ? "ok" : "code " + code + " " + msg;
            }
        });
        // Polling runs the main looper, so callbacks posted there get delivered; no event within
        // 10 seconds fails with "timed out".
        until(() -> event[0] != null);
        // Any failure or other code fails here with the event text, e.g. "code 2 message".
        assertEquals("ok", event[0]);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    private void bindCard() throws Exception {
        Map<String, String> card = new HashMap<>();
        card.put("idcard", "110101198001011234");
        card.put("cardno", "6222020012345678");
        card.put("mobileno", PHONE);
        card.put("name", "张师傅");
        card.put("type", "1");
        // Binding then verifying with the SMS code the server recorded follows the same two steps
        // as the form and its code dialog, without any screen.
        call((JsonCallback<String> cb) -> ny.bindPersonCard(card, cb));
        call((JsonCallback<String> cb) -> ny.verifyBank("张师傅", "110101198001011234", server.smsCode(PHONE), cb));
    }

    private void setPayPassword() throws Exception {
        // An SMS code is requested first, then PAY is set using the code the server recorded for
        // PHONE.
        call((JsonCallback<String> cb) -> ny.smsSendEncryption("7", PHONE, cb));
        call((JsonCallback<String> cb) -> ny.setpaypass(PHONE, PAY, server.smsCode(PHONE), cb));
    }

    private double balance() throws Exception {
        BalanceBean bean = call(ny::getbalance);
        return bean.getBalance();
    }

    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Activity openBound() throws Exception {
        Activity wallet = open(PocketMoneyActivity.class);
        // Waiting for "500.00" ensures the balance, and with it the bound state, has loaded before
        // a test clicks anything.
        until(() -> Screens.texts(wallet).contains("500.00"));
        return wallet;
    }

    private static Activity next() throws Exception {
        // A null from Screens.next within its 10000 limit fails the test with "no screen started".
        Activity next = Screens.next(10000);
        assertNotNull("no screen started", next);
        return next;
    }

    private static void until(BooleanSupplier condition) throws Exception {
        // The condition is checked before any waiting, so a true condition returns at once;
        // otherwise each round advances the main looper by 20 ms and also sleeps 20 ms of real
        // time so work on other threads can progress, up to a 10 second deadline.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks the form's submit button and waits for the toast (idling first: Butterknife takes one click a frame). */
    private static void assertToast(Activity a, int button, String toast) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting drops earlier toasts, so a matching toast from a previous click cannot pass
        // this check.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        try {
            until(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            // On timeout the error reports the toast actually shown, which is more useful than
            // "timed out".
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isShowing(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing and contains the view, so a
        // closed earlier sheet is ignored.
        return d != null && d.isShowing() && d.findViewById(id) != null;
    }

    private static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Searches the whole dialog window for a TextView whose full text equals the message.
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** Types the pay password on the open PayFragment sheet. */
    private static void password(Activity a, String pwd) throws Exception {
        until(() -> isShowing(R.id.pay_pwd_view));
        PayPwdView view = ShadowDialog.getLatestDialog().findViewById(R.id.pay_pwd_view);
        // Each digit is added one at a time as a key press would be, then the looper is idled so
        // any work posted on input runs.
        for (char c : pwd.toCharArray()) view.add(String.valueOf(c));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Depth-first in child order: the first TextView whose whole text equals the string wins,
        // and null is returned when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
