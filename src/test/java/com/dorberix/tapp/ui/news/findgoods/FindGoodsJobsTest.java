/*
 * Opens the driver's main screen with the backend running, switches the bottom bar to its second
 * tab, and waits for DcheakCargoFragment's list to hold three goods sources. One test narrows that
 * list with the start, end and car-type pickers, each shown in a PopupWindow. Another opens a
 * source's detail to check its text, the permission-gated call and the route hand-off. The last
 * closes a source through NyManage and then opens it. The row, tap, text and wait helpers come
 * from ShipJobsTest.
 */
package com.dorberix.tapp.ui.news.findgoods;

import static com.dorberix.tapp.ui.news.ship.ShipJobsTest.click;
import static com.dorberix.tapp.ui.news.ship.ShipJobsTest.row;
import static com.dorberix.tapp.ui.news.ship.ShipJobsTest.shows;
import static com.dorberix.tapp.ui.news.ship.ShipJobsTest.tapItem;
import static com.dorberix.tapp.ui.news.ship.ShipJobsTest.text;
import static com.dorberix.tapp.ui.news.ship.ShipJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.dorberix.tapp.ui.news.activity.ResourceOriginActivity;
import com.dorberix.tapp.ui.news.activity.RoutePlanActivity;
import com.dorberix.tapp.ui.news.findgoods.dcheak_child.DcheakCargoFragment;
import com.dorberix.tapp.ui.news.ship.ShipJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Tab 1 找货: the goods list with its filters, and a source's detail. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsJobsTest {

    private BackendServer server;
    private MainDriverActivity main;
    private View page;
    private RecyclerView rv;

    /**
     * Every test starts on the unfiltered list of 3 sources.
     */
    @Before
    public void openFindGoods() throws Exception {
        server = Screens.startBackend();
        main = ShipJobsTest.openMain();
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // The second child of the bar's item container is the second tab.
        click(((ViewGroup) bar.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(1));
        page = ShipJobsTest.fragment(main.getSupportFragmentManager(), DcheakCargoFragment.class).getView();
        rv = page.findViewById(R.id.rv);
        until(() -> rows() == 3);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Counts the adapter's data rather than laid-out views, so rows off the screen are counted
     * too.
     */
    private int rows() {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Runs the looper so the popup is up, then takes the application's latest PopupWindow.
     */
    private static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    /** Taps the place named in the picker's list (its rows are title labels). */
    private static void tapPlace(RecyclerView places, String name) {
        // Walks every adapter position, not just the visible children, and fails with the name
        // when no title matches.
        for (int i = 0; i < places.getAdapter().getItemCount(); i++) {
            View title = row(places, i).findViewById(com.dorberix.tapp.core.R.id.itemTvTitle);
            if (text(title).equals(name)) {
                click(title);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /**
     * Names are tapped in order, so a province is followed by its whole-province entry, as in
     * "河北省" then "全河北省".
     */
    private void pickStart(String... names) {
        click(page.findViewById(R.id.tv_find_starting));
        RecyclerView places = popup().findViewById(R.id.apvAddress).findViewById(com.dorberix.tapp.core.R.id.rvList);
        for (String name : names) tapPlace(places, name);
    }

    @Test
    public void theListIsFilteredByStartEndAndCar() throws Exception {
        assertEquals("全国", text(page.findViewById(R.id.tv_find_starting)));
        // Setting the start to the whole of 河北省 leaves one source, and the label shows the
        // province.
        pickStart("河北省", "全河北省");
        until(() -> rows() == 1);
        assertEquals("河北省", text(page.findViewById(R.id.tv_find_starting)));
        assertTrue(shows(rv, "河北省石家庄市 → 北京市朝阳区"));
        // Choosing 全国 again clears the start filter and brings back all 3 sources.
        pickStart("全国");
        until(() -> rows() == 3);

        // The end picker takes several places and applies them only on its confirm button; the
        // whole of 山东省 leaves two sources.
        click(page.findViewById(R.id.tv_find_ending));
        View multi = popup().findViewById(R.id.apvAddress);
        tapPlace(multi.findViewById(com.dorberix.tapp.core.R.id.rvList), "山东省");
        tapPlace(multi.findViewById(com.dorberix.tapp.core.R.id.rvList), "全山东省");
        click(multi.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        until(() -> rows() == 2);
        assertEquals("山东省", text(page.findViewById(R.id.tv_find_ending)));

        click(page.findViewById(R.id.tv_find_size));
        View car = popup();
        GridView types = car.findViewById(com.dorberix.tapp.core.R.id.GridView_toolbar1);
        // The fifth car type, applied on confirm, narrows the two sources ending in 山东省 to one,
        // and the size label then names 冷藏.
        tapItem(types, 4);
        click(car.findViewById(com.dorberix.tapp.core.R.id.btn_confirm));
        until(() -> rows() == 1);
        assertTrue(text(page.findViewById(R.id.tv_find_size)).contains("冷藏"));
        assertTrue(shows(rv, "广东省广州市 → 山东省济南市"));
    }

    @Test
    public void aSourceOpensItsDetailWhereTheSenderIsCalledAndTheRouteShown() throws Exception {
        // The first row starts the detail with id 503 in the iid extra. Robolectric records the
        // start rather than running it, so the detail is built from that intent.
        click(row(rv, 0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("503", intent.getStringExtra("iid"));
        Activity detail = Robolectric.buildActivity(ResourceOriginActivity.class, intent).setup().get();
        until(() -> shows(detail, "联系地址：北京市海淀区"));
        assertTrue(shows(detail, "运费：200元/吨"));
        assertTrue(shows(detail, "来源：星途"));
        assertTrue(shows(detail, "张师傅"));
        // 北京市海淀区 (39.9593, 116.2981) to 山东省青岛市 (36.0671, 120.3826): 561420 m
        until(() -> shows(detail, "里程：约561公里"));

        // Without CALL_PHONE, tapping the first number in the call dialog only brings the refusal
        // toast. After the grant, the same steps start ACTION_CALL for that number.
        click(detail.findViewById(R.id.ll_call));
        ListView numbers = ShadowDialog.getLatestDialog().findViewById(com.dorberix.tapp.core.R.id.lv);
        tapItem(numbers, 0);
        assertEquals("用户拒绝使用权限", ShipJobsTest.toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail.findViewById(R.id.ll_call));
        tapItem(ShadowDialog.getLatestDialog().findViewById(com.dorberix.tapp.core.R.id.lv), 0);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800138000", call.getDataString());

        // The map button hands the route screen its start and end coordinates as strings: the
        // contact address's latitude and the destination's longitude from the distance noted
        // above.
        click(detail.findViewById(R.id.tv_departure_map));
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("39.9593", route.getStringExtra("slatitude"));
        assertEquals("120.3826", route.getStringExtra("elongitude"));
    }

    @Test
    public void aClosedSourceOpensAsGone() throws Exception {
        // Closes source 503 on the backend through NyManage and waits for the answer, so the
        // detail opened next finds it gone and shows no contact address.
        ShipJobsTest.<String>await(cb -> NyManage.getInstance(RuntimeEnvironment.getApplication()).goodsfinish("找到车了", "503", cb));
        Intent intent = new Intent(main, ResourceOriginActivity.class).putExtra("iid", "503");
        Activity detail = Robolectric.buildActivity(ResourceOriginActivity.class, intent).setup().get();
        until(() -> shows(detail, "咦~此货已走呢，请查看其他货源~"));
        assertFalse(shows(detail, "联系地址："));
    }
}
