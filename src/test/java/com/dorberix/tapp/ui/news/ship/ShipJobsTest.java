/*
 * Drives the main screen's 发货 tab end to end under Robolectric, against a backend started before
 * each test. Each test logs in the way the app does, opens MainDriverActivity, then taps views,
 * pulls lists and reads toasts to check the publish form, the history pages, the frequent sources
 * and the record detail. Requests and UI callbacks only complete while the main looper runs, so
 * helpers such as await, until, click, row and tapItem idle the looper after they act. The tests
 * depend on records the backend holds before they run, such as the one with id "503".
 */
package com.dorberix.tapp.ui.news.ship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.dorberix.tapp.core.widget.ShareDialog;
import com.dorberix.tapp.ui.news.activity.ShipRecordDetailActivityTwo;
import com.dorberix.tapp.ui.news.findgoods.dcheak_child.DcheakCargoFragment;
import com.dorberix.tapp.ui.news.fragment.DdepartureFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildHistoryClosedFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildHistoryFragmentTwo;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildSourceFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildHistoryReleaseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Tab 0 发货 of the main screen: the 发车 form, the history pages, frequent sources and the record detail. */
@RunWith(RobolectricTestRunner.class)
public class ShipJobsTest {

    /**
     * Started in logIn before each test and stopped in stopBackend after it.
     */
    private BackendServer server;
    private MainDriverActivity main;

    @Before
    public void logIn() throws Exception {
        // The backend must be up before openMain, because openMain sends its login requests at
        // once.
        server = Screens.startBackend();
        main = openMain();
    }

    /** Logs in as LoginActivity does (login, gethytel, publicdata and what it keeps) and opens the main screen. */
    public static MainDriverActivity openMain() throws Exception {
        // The login answer is stored first, because the session values it carries are kept in
        // SPUtils before gethytel and publicdata are sent. The activity is built last, once every
        // value a real login keeps is in place.
        NyManage nm = NyManage.getInstance(RuntimeEnvironment.getApplication());
        UserInfoEntity user = await(cb -> nm.login("13800138000", "123456", cb));
        SPUtils.put("secretKey", user.getSecretKey());
        SPUtils.put("sessionId", user.getSessionId());
        SPUtils.put("TjId", user.getTjId());
        SPUtils.put("imobile", user.getMobile());
        // "name" is stored as the phone number used to log in, not as a person's name.
        SPUtils.put("name", "13800138000");
        SPUtils.put("isone", 1);
        // gethytel answers with a Gson JsonObject, and only its "tel" field is kept, as a string.
        SPUtils.put("tel", ((com.google.gson.JsonObject) await(nm::gethytel)).get("tel").getAsString());
        NetUtils.setPublicData((PublicData) await(nm::publicdata));
        MainDriverActivity main = Robolectric.buildActivity(MainDriverActivity.class).setup().get();
        Screens.settle(300);
        return main;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Wraps one NyManage request so await can send any of them, e.g. nm::publicdata, or a lambda
     * that supplies arguments, as in cb -> nm.login(phone, password, cb).
     */
    public interface Call<T> {
        void send(JsonCallback<T> callback);
    }

    /** Sends a request and runs the main looper until its data (or, for a done without data, the message) arrives. */
    public static <T> T await(Call<T> call) throws Exception {
        // A one-slot array, because the anonymous callback can only write to an effectively final
        // variable. It ends up holding the data, a done message, or an AssertionError. If
        // onSuccess delivers null, the slot stays empty and until fails with "timed out".
        Object[] got = new Object[1];
        call.send(new JsonCallback<T>() {
            @Override
            public void onSuccess(T data) {
                got[0] = data;
            }

            @Override
            public void onFailure(String msg) {
                got[0] = new AssertionError(msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                // A done without data counts as success only when the code is 1, and its message
                // becomes the result. For example, code 1 with "货源已关闭" returns that string, while
                // code 0 becomes an AssertionError reading "0 " followed by the message.
                got[0] = code == 1 ? msg : new AssertionError(code + " " + msg);
            }
        });
        until(() -> got[0] != null);
        // The failure is thrown here on the test thread rather than inside the callback, so the
        // test fails with the server's message.
        if (got[0] instanceof AssertionError) throw (AssertionError) got[0];
        // When the request ends in OnNullData with code 1, the value is a String. The caller's T
        // must then be String, or the cast fails where the result is used.
        @SuppressWarnings("unchecked") T data = (T) got[0];
        return data;
    }

    /**
     * Checks the condition, then runs the main looper and sleeps 20 ms so background work can post
     * its results. The test fails if the condition is still false after 10000 ms.
     */
    public static void until(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle, so anything posted just as the condition turned true has run before the
        // test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Can be null before any toast has been shown, which is why one test checks for null before
     * calling contains.
     */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown TextView under the view has the text in it. */
    public static boolean shows(View v, String text) {
        // A hidden view hides its whole subtree. The match is on a substring: "联系电话：" matches
        // "联系电话：13800138000". EditText is a TextView, so typed text counts too.
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The child fragment of that type under the fragment manager, searched depth first. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // Searches in the manager's own order and returns the first match. It returns null when
        // nothing matches, so view then throws a NullPointerException.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T in = fragment(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }

    <T extends Fragment> View view(Class<T> type, int id) {
        // The fragment must be attached and have its view created, otherwise getView or the search
        // above gives null.
        return fragment(main.getSupportFragmentManager(), type).getView().findViewById(id);
    }

    /** A tap, then the main looper run (ButterKnife takes one tap per frame). */
    public static View click(View v) {
        // performClick returns true only when an OnClickListener ran, so a view with no handler
        // fails the test here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /** The row view at adapter position, the list laid out first. */
    public static View row(RecyclerView rv, int position) {
        // Idles first so pending adapter updates apply. A missing holder means the list was never
        // laid out, so it is measured and laid out at exactly 1080x1920. Rows that fall outside
        // that area still give no holder and throw here.
        shadowOf(Looper.getMainLooper()).idle();
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull on the list: what SwipeRefreshLayout tells its listener. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads the listener the fragment registered from SwipeRefreshLayout's private field, then
        // calls it directly. This runs the refresh without a drag or the spinner.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    public static void tapItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The row view is built with getView because the list has no laid-out children in the
        // test. The position is also passed as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapGrid(Dialog dialog, int gridId, int position) {
        tapItem((GridView) dialog.findViewById(gridId), position);
    }

    /** Picks province, city and district rows in the AddressPickerView of the latest popup, then 确定. */
    static void pickAddress(int... rows) {
        // Rows are tapped in order on the picker's list, each tap moving one level down. In
        // publishingTheFilledForm..., rows 0, 2 give "北京市-海淀区" and rows 1, 0, 0 give "石家庄市-长安区".
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = pop.getContentView().findViewById(R.id.apvAddress);
        // The list and 确定 ids come from the core module's R, while the picker's own id comes from
        // the app's R.
        for (int r : rows) click(row(picker.findViewById(com.dorberix.tapp.core.R.id.rvList), r));
        click(picker.findViewById(com.dorberix.tapp.core.R.id.tvSure));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Shorthands for the publish form and the 发布中 history page, which are the fragments looked up
     * most often.
     */
    private static final Class<DepartureChildFragment> FORM = DepartureChildFragment.class;
    private static final Class<DepartureChildHistoryReleaseFragment> RELEASE = DepartureChildHistoryReleaseFragment.class;

    /**
     * Checking the radio button switches the tab's page. Idling lets the resulting fragment change
     * run before the test looks views up.
     */
    private void radio(int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishingTheFilledFormSharesAndListsTheSource() throws Exception {
        radio(R.id.departure_car);
        click(view(FORM, R.id.ll_position));
        pickAddress(0, 2);
        click(view(FORM, R.id.ll_distination));
        pickAddress(1, 0, 0);
        assertEquals("北京市-海淀区", text(view(FORM, R.id.tv_position)));
        assertEquals("石家庄市-长安区", text(view(FORM, R.id.tv_destination)));
        // 北京市海淀区 (39.9593, 116.2981) to 石家庄市长安区 (38.0366, 114.5390): 262 km
        until(() -> text(view(FORM, R.id.tv_mileage_distance)).equals("约262公里"));

        click(view(FORM, R.id.ll_car_type));
        Dialog car = ShadowDialog.getLatestDialog();
        // Position 1 in each of the two grids together gives the "4.2米 平板" asserted below.
        tapGrid(car, com.dorberix.tapp.core.R.id.GridView_toolbar, 1);
        tapGrid(car, com.dorberix.tapp.core.R.id.GridView_toolbar1, 1);
        click(car.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        click(view(FORM, R.id.tv_type_input_weight));
        Dialog weight = ShadowDialog.getLatestDialog();
        ((EditText) weight.findViewById(com.dorberix.tapp.core.R.id.weight)).append("20");
        click(weight.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        click(view(FORM, R.id.tv_unit));
        // Unit grid position 2 is what shows as "元/件" beside the price.
        tapGrid(ShadowDialog.getLatestDialog(), com.dorberix.tapp.core.R.id.GridView_toolbar, 2);
        click(view(FORM, R.id.tv_car_Freight));
        Dialog remarks = ShadowDialog.getLatestDialog();
        // Position 0 in each grid gives "一装一卸、到付".
        tapGrid(remarks, com.dorberix.tapp.core.R.id.GridView_toolbar, 0);
        tapGrid(remarks, com.dorberix.tapp.core.R.id.GridView_payMethod, 0);
        click(remarks.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        ((EditText) view(FORM, R.id.et_input_money)).setText("150");
        assertTrue(text(view(FORM, R.id.tv_type_googs)).contains("4.2米 平板"));
        assertEquals("一装一卸、到付", text(view(FORM, R.id.tv_car_Freight)));
        assertEquals("元/件", text(view(FORM, R.id.iv_right_arrow1)));

        click(view(FORM, R.id.btn_ok));
        // Publishing is a request, so the test waits for the ShareDialog that opens after it
        // succeeds.
        until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        click(ShadowDialog.getLatestDialog().findViewById(com.dorberix.tapp.core.R.id.tv_share_hy));
        // The test device has no WeChat client, so sharing ends in this toast.
        assertEquals("您还没有安装微信，请先安装微信客户端", toast());
        // An empty destination shows the form was cleared after publishing.
        assertEquals("", text(view(FORM, R.id.tv_destination)));

        // the next source, with only the places and weight, carries none of the first one's car or remarks choices
        click(view(FORM, R.id.ll_position));
        pickAddress(0, 2);
        click(view(FORM, R.id.ll_distination));
        pickAddress(3, 1, 0);
        click(view(FORM, R.id.tv_type_input_weight));
        weight = ShadowDialog.getLatestDialog();
        ((EditText) weight.findViewById(com.dorberix.tapp.core.R.id.weight)).append("8");
        click(weight.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        // Clears the recorded dialogs, so the until below cannot be satisfied by the first
        // ShareDialog that is still recorded.
        ShadowDialog.reset();
        click(view(FORM, R.id.btn_ok));
        until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // History lists the newest source first, so row 0 is the second, 深圳 source. The first
        // source's text is still checked through shows.
        radio(R.id.departure_history);
        pull((SwipeRefreshLayout) view(RELEASE, R.id.swipe));
        until(() -> shows(main, "北京市-海淀区 → 石家庄市-长安区"));
        assertTrue(shows(main, "运费：150元/件"));
        assertTrue(shows(main, "整车 4.2米 平板  20件"));
        RecyclerView released = (RecyclerView) view(RELEASE, R.id.rv);
        assertEquals("北京市-海淀区 → 深圳市-南山区", text(row(released, 0).findViewById(R.id.tv_deliver_goods_title)));
        String second = text(row(released, 0).findViewById(R.id.tv_deliver_goods_cartinfo));
        // The second source's car info starts with "整车" but has neither "4.2" nor "平板", so the
        // first source's choices were not carried over.
        assertTrue(second, second.startsWith("整车") && !second.contains("4.2") && !second.contains("平板"));

        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // Bottom bar item 1 opens the tab holding DcheakCargoFragment. The source just published
        // must appear there, and the 发货 tab's DdepartureFragment must be hidden.
        click(((ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(1));
        pull((SwipeRefreshLayout) view(DcheakCargoFragment.class, R.id.swipe));
        until(() -> shows(main, "北京市-海淀区 → 深圳市-南山区"));
        assertTrue(fragment(main.getSupportFragmentManager(), DdepartureFragment.class).isHidden());
    }

    @Test
    public void theFormAsksForPlacesWeightAndPhoneBeforePublishing() throws Exception {
        radio(R.id.departure_car);
        click(view(FORM, R.id.btn_ok));
        assertEquals("请输入出发地", toast());
        click(view(FORM, R.id.ll_position));
        pickAddress(0, 0);
        click(view(FORM, R.id.btn_ok));
        assertEquals("请选择目的地", toast());
        click(view(FORM, R.id.ll_distination));
        pickAddress(3, 1, 0);
        click(view(FORM, R.id.btn_ok));
        assertEquals("请输入体积或重量", toast());
        click(view(FORM, R.id.tv_type_input_volume));
        Dialog volume = ShadowDialog.getLatestDialog();
        ((EditText) volume.findViewById(com.dorberix.tapp.core.R.id.weight)).append("30");
        ((EditText) volume.findViewById(com.dorberix.tapp.core.R.id.weight1)).append("10");
        click(volume.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        assertEquals("10-30", text(view(FORM, R.id.tv_type_input_volume)));
        ((TextView) view(FORM, R.id.contact_man)).setText("");
        click(view(FORM, R.id.btn_ok));
        assertEquals("请输入您的电话号码", toast());
        // No ShareDialog means nothing was published.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    /**
     * The title of a record the backend already holds. It is written without the "-" that the form
     * puts between city and district.
     */
    private static final String SEED_TITLE = "北京市海淀区 → 山东省青岛市";

    private RecyclerView list(Class<? extends Fragment> type) throws Exception {
        RecyclerView rv = (RecyclerView) view(type, R.id.rv);
        // The page loads asynchronously, so the helper waits until the adapter holds at least one
        // row.
        until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    @Test
    public void aReleasedSourceIsClosedWithAReasonAndRepublishedFromClosed() throws Exception {
        radio(R.id.departure_history);
        RecyclerView released = list(RELEASE);
        click(row(released, 0).findViewById(R.id.tv_deliver_goods_share));
        assertEquals("您还没有安装微信，请先安装微信客户端", toast());
        click(row(released, 0).findViewById(R.id.tv_deliver_goods_closed));
        // Reason row 1. After the close, the released list is empty, so the seed record was its
        // only row.
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason), 1);
        until(() -> "货源已关闭".equals(toast()));
        until(() -> shows(released, "暂无发货记录"));

        ((TabLayout) view(DepartureChildHistoryFragmentTwo.class, R.id.tab_deliver_goods)).getTabAt(1).select();
        // The closed tab is reloaded with a pull so its list is fetched after the close.
        pull((SwipeRefreshLayout) view(DepartureChildHistoryClosedFragment.class, R.id.swipe));
        RecyclerView closed = list(DepartureChildHistoryClosedFragment.class);
        assertTrue(shows(closed, SEED_TITLE));
        click(row(closed, 0).findViewById(R.id.tv_deliver_goods_again));
        until(() -> "重新发布成功".equals(toast()));
        until(() -> shows(closed, "暂无已关闭的货源"));
        // Republishing moves the record back, so a reload of 发布中 shows it again.
        pull((SwipeRefreshLayout) view(RELEASE, R.id.swipe));
        until(() -> shows(view(RELEASE, R.id.rv), SEED_TITLE));
    }

    @Test
    public void aFrequentSourceIsSentEditedIntoTheFormAndDeleted() throws Exception {
        radio(R.id.departure_source);
        RecyclerView sources = list(DepartureChildSourceFragment.class);
        click(row(sources, 0).findViewById(R.id.tv_departure_child_source_publish));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认发布?", text(confirm.findViewById(com.dorberix.tapp.core.R.id.content)));
        click(confirm.findViewById(com.dorberix.tapp.core.R.id.submit));
        until(() -> toast() != null && toast().contains("发布成功"));

        // Editing fills the form and switches to its page, which the checked departure_car radio
        // button confirms.
        click(row(sources, 0).findViewById(R.id.tv_departure_child_source_edit));
        assertTrue(((RadioButton) main.findViewById(R.id.departure_car)).isChecked());
        assertEquals("北京市海淀区", text(view(FORM, R.id.tv_position)));
        assertEquals("12", text(view(FORM, R.id.tv_type_input_weight)));
        // Everything up to the last "、" is cut away, so only the last remark, "需要苫布", is compared.
        assertEquals("需要苫布", text(view(FORM, R.id.tv_car_Freight)).replaceAll(".*、", ""));

        radio(R.id.departure_source);
        click(row(sources, 0).findViewById(R.id.tv_departure_child_source_delete));
        click(ShadowDialog.getLatestDialog().findViewById(com.dorberix.tapp.core.R.id.submit));
        until(() -> shows(sources, "尚未设置常发货源"));

        radio(R.id.departure_history);
        pull((SwipeRefreshLayout) view(RELEASE, R.id.swipe));
        // Two rows: the record the backend held before the test, plus the one published from the
        // frequent source.
        until(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(RELEASE, R.id.rv)).getAdapter()).getData().size() == 2);
    }

    /** The detail as the 发布中 row opens it. */
    private Activity openDetail() throws Exception {
        radio(R.id.departure_history);
        // Robolectric records the started activity instead of launching it, so the detail is built
        // by hand from the recorded intent.
        click(row(list(RELEASE), 0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("503", intent.getStringExtra("ShipRecordDetailActivityTwoId"));
        Activity detail = Robolectric.buildActivity(ShipRecordDetailActivityTwo.class, intent).setup().get();
        RecyclerView rv = detail.findViewById(R.id.rv);
        // The detail loads its record and viewers asynchronously, so the helper waits for more
        // than one item and the contact line.
        until(() -> rv.getAdapter().getItemCount() > 1 && row(rv, 0) != null && shows(detail, "联系电话："));
        return detail;
    }

    @Test
    public void theRecordDetailShowsItsViewersAndClosesTheRecord() throws Exception {
        Activity detail = openDetail();
        until(() -> row(detail.findViewById(R.id.rv), 1) != null && shows(detail, "共看3次"));
        assertTrue(shows(detail, "联系电话：13800138000"));
        assertTrue(shows(detail, "备注：需要苫布"));
        assertTrue(shows(detail, "李师傅"));
        assertTrue(shows(detail, "浏览次数2"));
        // An open record offers no "再发一次". That action appears only on a closed record, as in the
        // next tests.
        assertFalse(shows(detail, "再发一次"));

        click(detail.findViewById(R.id.tv_ship_closed));
        // Picking reason 0 closes the record, and the detail finishes itself.
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason), 0);
        until(detail::isFinishing);
        assertEquals("货源已关闭", toast());
    }

    /**
     * Builds a fresh detail from the same intent, because each action in the tests below finishes
     * the previous one.
     */
    private static Activity detail(Intent intent, String shown) throws Exception {
        Activity detail = Robolectric.buildActivity(ShipRecordDetailActivityTwo.class, intent).setup().get();
        until(() -> row(detail.findViewById(R.id.rv), 0) != null && shows(detail, shown));
        return detail;
    }

    @Test
    public void aClosedRecordIsSentAgainResentAndDeletedFromItsDetail() throws Exception {
        NyManage nm = NyManage.getInstance(RuntimeEnvironment.getApplication());
        // Closes record "503" through the API first, so its detail opens with the closed record's
        // actions. The answer is read as a String.
        ShipJobsTest.<String>await(cb -> nm.goodsfinish("不发了", "503", cb));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipRecordDetailActivityTwo.class)
                .putExtra("ShipRecordDetailActivityTwoId", "503").putExtra(" KEY", 2);
        Activity detail = detail(intent, "联系电话：");
        click(detail.findViewById(R.id.tv_ship_send_once));
        until(detail::isFinishing);
        assertTrue(toast().contains("发布成功"));

        Activity again = detail(intent, "联系电话：");
        click(again.findViewById(R.id.tv_ship_resend));
        until(again::isFinishing);
        assertEquals("重新发布成功", toast());

        Activity last = detail(intent, "联系电话：");
        click(last.findViewById(R.id.tv_ship_delete));
        click(ShadowDialog.getLatestDialog().findViewById(com.dorberix.tapp.core.R.id.submit));
        until(last::isFinishing);
        assertEquals("删除成功", toast());
        // Once deleted, the same record's detail shows the deleted message instead of its data.
        detail(intent, "此货已删除，请查看其他货源~");
        radio(R.id.departure_history);
        pull((SwipeRefreshLayout) view(RELEASE, R.id.swipe));
        until(() -> {
            List<?> left = ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(RELEASE, R.id.rv)).getAdapter()).getData();
            // One released row is left, and it is not "503".
            return left.size() == 1 && !"503".equals(((RecordQuery.ListBean) left.get(0)).getHyid());
        });
    }

    @Test
    public void theBackKeyLeavesOnlyWhenPressedTwice() {
        // The first back press only shows the toast and leaves the activity running. The second
        // press finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
