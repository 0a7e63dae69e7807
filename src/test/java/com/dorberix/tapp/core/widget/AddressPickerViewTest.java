/*
 * Drives AddressPickerView, and in one test AddressPickerViews, under Robolectric by tapping rows
 * of the rvList RecyclerView and selecting tabs of tlTabLayout. It then reads either what the sure
 * listener received or how many rows the list holds. setUp installs a small public-data tree
 * through NetUtils.setPublicData before the picker is built; the row positions tapped in each test
 * index into that tree. The main looper is idled after each step, so the picker's list updates
 * land before the next tap.
 */
package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressPickerViewTest {

    private Activity activity;
    private AddressPickerView picker;
    private String[] sure;

    @Before
    public void setUp() {
        // Set before the picker is built, since the tapped positions index into this tree. In
        // city3, province 0 has two cities with districts, province 1 has a single city, and
        // province 2 has cities with no districts. In city2, each child list leads with an entry
        // carrying its parent's own value.
        NetUtils.setPublicData(new Gson().fromJson("{\"city3\":["
                + "{\"label\":\"浙江\",\"value\":\"33\",\"children\":["
                + "{\"label\":\"杭州\",\"value\":\"3301\",\"children\":[{\"label\":\"上城区\",\"value\":\"330102\"},{\"label\":\"西湖区\",\"value\":\"330106\"}]},"
                + "{\"label\":\"宁波\",\"value\":\"3302\",\"children\":[{\"label\":\"海曙区\",\"value\":\"330203\"}]}]},"
                + "{\"label\":\"北京\",\"value\":\"11\",\"children\":["
                + "{\"label\":\"北京市\",\"value\":\"1101\",\"children\":[{\"label\":\"东城区\",\"value\":\"110101\"}]}]},"
                + "{\"label\":\"河北\",\"value\":\"13\",\"children\":[{\"label\":\"石家庄\",\"value\":\"1301\"},{\"label\":\"保定\",\"value\":\"1306\"}]}],"
                + "\"city2\":[{\"label\":\"浙江\",\"value\":\"33\",\"children\":[{\"label\":\"全浙江\",\"value\":\"33\"},"
                + "{\"label\":\"杭州\",\"value\":\"3301\",\"children\":[{\"label\":\"全杭州\",\"value\":\"3301\"},{\"label\":\"西湖区\",\"value\":\"330106\"}]},"
                + "{\"label\":\"宁波\",\"value\":\"3302\"}]},"
                + "{\"label\":\"河北\",\"value\":\"13\",\"children\":[{\"label\":\"全河北\",\"value\":\"13\"},"
                + "{\"label\":\"石家庄\",\"value\":\"1301\"},{\"label\":\"保定\",\"value\":\"1306\"}]}]}", PublicData.class));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new AddressPickerView(activity);
        activity.setContentView(picker);
        // The listener stores all four values in sure, so sure still being null after a click
        // means the picker did not call it.
        picker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String province, String city, String district, String id) {
                sure = new String[]{province, city, district, id};
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        tap(picker, position);
    }

    /**
     * Static so it can tap rows of any picker view, not only the field.
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the looper
     * must be idled before each tap.
     */
    private static void tap(View picker, int position) {
        RecyclerView list = picker.findViewById(R.id.rvList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sureReportsTheChosenProvinceCityAndDistrictWithTheDistrictId() {
        // Pressing sure with nothing chosen reports nothing.
        picker.findViewById(R.id.tvSure).performClick();
        assertNull(sure);

        // Trace: row 0 is the first province, then row 0 is its first city, then row 1 is that
        // city's second district, whose id is 330106.
        tap(0);
        tap(0);
        tap(1);
        // Cleared so that the assertion below checks a report made by this click alone.
        sure = null;
        picker.findViewById(R.id.tvSure).performClick();
        assertArrayEquals(new String[]{"浙江", "杭州", "西湖区", "330106"}, sure);
    }

    @Test
    public void aProvinceWithOneCityGoesStraightToItsDistricts() {
        // Province 1 has the single city 1101, so the second tap already lands on its districts;
        // row 0 there has the id 110101.
        tap(1);
        tap(0);
        picker.findViewById(R.id.tvSure).performClick();
        assertArrayEquals(new String[]{"北京", "北京市", "东城区", "110101"}, sure);
    }

    /** The district tab, opened after a city was picked and then another province, lists no districts. */
    @Test
    public void anotherProvinceLeavesTheDistrictTabEmpty() {
        // this picker over city3, and the find-goods filter's AddressPickerViews over city2
        View[] pickers = {picker, new AddressPickerViews(activity)};
        // a province, one of its cities (city2 leads with the whole province), then another province
        int[][] taps = {{0, 0, 2}, {0, 1, 1}};
        // The same three taps run on each picker in turn. Each picker is set as the activity's
        // content first, so its list lays out.
        for (int i = 0; i < pickers.length; i++) {
            View view = pickers[i];
            activity.setContentView(view);
            shadowOf(Looper.getMainLooper()).idle();
            tap(view, taps[i][0]);
            tap(view, taps[i][1]);
            TabLayout tabs = view.findViewById(R.id.tlTabLayout);
            // Going back to the province tab lets the third tap choose another province while a
            // city of the first is still chosen.
            tabs.getTabAt(0).select();
            shadowOf(Looper.getMainLooper()).idle();
            tap(view, taps[i][2]);
            // Tab 2 is the district tab; with a new province chosen but no city, its list must
            // hold no rows.
            tabs.getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((RecyclerView) view.findViewById(R.id.rvList)).getAdapter().getItemCount());
        }
    }
}
