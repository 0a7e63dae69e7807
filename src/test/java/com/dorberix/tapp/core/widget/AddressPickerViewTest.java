package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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

    private AddressPickerView picker;
    private String[] sure;

    @Before
    public void setUp() {
        NetUtils.setPublicData(new Gson().fromJson("{\"city3\":["
                + "{\"label\":\"浙江\",\"value\":\"33\",\"children\":["
                + "{\"label\":\"杭州\",\"value\":\"3301\",\"children\":[{\"label\":\"上城区\",\"value\":\"330102\"},{\"label\":\"西湖区\",\"value\":\"330106\"}]},"
                + "{\"label\":\"宁波\",\"value\":\"3302\",\"children\":[{\"label\":\"海曙区\",\"value\":\"330203\"}]}]},"
                + "{\"label\":\"北京\",\"value\":\"11\",\"children\":["
                + "{\"label\":\"北京市\",\"value\":\"1101\",\"children\":[{\"label\":\"东城区\",\"value\":\"110101\"}]}]}]}", PublicData.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new AddressPickerView(activity);
        activity.setContentView(picker);
        picker.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String province, String city, String district, String id) {
                sure = new String[]{province, city, district, id};
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        RecyclerView list = picker.findViewById(R.id.rvList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sureReportsTheChosenProvinceCityAndDistrictWithTheDistrictId() {
        picker.findViewById(R.id.tvSure).performClick();
        assertNull(sure);

        tap(0);
        tap(0);
        tap(1);
        sure = null;
        picker.findViewById(R.id.tvSure).performClick();
        assertArrayEquals(new String[]{"浙江", "杭州", "西湖区", "330106"}, sure);
    }

    @Test
    public void aProvinceWithOneCityGoesStraightToItsDistricts() {
        tap(1);
        tap(0);
        picker.findViewById(R.id.tvSure).performClick();
        assertArrayEquals(new String[]{"北京", "北京市", "东城区", "110101"}, sure);
    }
}
