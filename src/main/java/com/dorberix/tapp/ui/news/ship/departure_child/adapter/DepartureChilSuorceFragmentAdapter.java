/*
 * Binds one ReSoure.ListBean to a list row. The route becomes the title, and one goods line is
 * built from name, amounts, car count, load class, length and type, joined with spaces and
 * skipping empty parts. The phone line and an optional price line follow. The publish, edit and
 * delete buttons are registered as child clicks for the hosting fragment. Weights, volumes and
 * their units arrive as comma-separated pairs, which amount takes apart by position.
 */
package com.dorberix.tapp.ui.news.ship.departure_child.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ReSoure;

/**
 * <p>常发货源适配器</p>
 * One frequent goods source a row: route, goods with weight/volume, car, price and phone, with the
 * publish, edit and delete buttons.
 */
public class DepartureChilSuorceFragmentAdapter extends BaseQuickAdapter<ReSoure.ListBean, BaseViewHolder> {

    public DepartureChilSuorceFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReSoure.ListBean item) {
        // A null unit list becomes "" so that split in amount and priceUnit has text to work on.
        String units = item.getGwunit() == null ? "" : item.getGwunit();
        helper.setText(R.id.tv_departure_child_source_title, item.getScity() + " → " + item.getEcity())
                .setText(R.id.tv_departure_child_source_goods, join(item.getGname(),
                        amount(item.getGweight(), units, 0), amount(item.getGweight(), units, 1),
                        TextUtils.isEmpty(item.getCarcount()) ? "" : item.getCarcount() + "辆",
                        item.getInfoclass() == 1 ? "整车" : item.getInfoclass() == 2 ? "零担" : "",
                        TextUtils.isEmpty(item.getCarlen()) ? "" : item.getCarlen() + "米",
                        item.getCartype()))
                .setText(R.id.tv_departure_child_source_phone, "联系电话：" + (item.getPhone() == null ? "" : item.getPhone()))
                .addOnClickListener(R.id.tv_departure_child_source_publish)
                .addOnClickListener(R.id.tv_departure_child_source_edit)
                .addOnClickListener(R.id.tv_departure_child_source_delete);
        // The price line is hidden when there is no price. Otherwise its unit comes from the first
        // weight unit, so ("5", "吨,方") gives "/吨".
        View priceTv = helper.getView(R.id.tv_departure_child_source_price);
        if (TextUtils.isEmpty(item.getPrice())) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_departure_child_source_price, "运费：" + item.getPrice() + "元"
                    + DepatureChildHistoryReleaseAdapter.priceUnit(units));
        }
    }

    /**
     * The i-th of the comma-separated values with its unit, e.g. ("5,10", "吨,方", 1) gives "10方".
     */
    private static String amount(String values, String units, int i) {
        // A null values string yields no parts, so amount returns "".
        String[] v = values == null ? new String[0] : values.split(",");
        // "".split(",") gives one empty part, so a missing unit appends nothing.
        String[] u = units.split(",");
        // Index beyond the values, or an empty slot: ("5", "吨,方", 1) gives "".
        if (i >= v.length || TextUtils.isEmpty(v[i])) {
            return "";
        }
        // A value with no matching unit is shown bare, e.g. ("5,10", "吨", 1) gives "10".
        return v[i] + (i < u.length ? u[i] : "");
    }

    /**
     * Skips null and empty parts and puts single spaces between the rest: ("煤", "", "5吨") gives "煤
     * 5吨".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() == 0 ? "" : " ").append(part);
            }
        }
        return sb.toString();
    }
}
