/*
 * Binds a RecordQuery.ListBean to the shared history row used by the published and closed pages.
 * It shows title, car info, publish time and an optional price with its unit. Three buttons are
 * registered as child clicks for the hosting fragment to handle. The close and share buttons stay
 * visible only for status 1. priceUnit is package-visible so the source adapter can reuse it.
 */
package com.dorberix.tapp.ui.news.ship.departure_child.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.core.utils.DateUtils;

/**
 * <p>发货记录适配器</p>
 * Rows of the 发布中 and 已关闭 pages. Closing and sharing are offered only while a record is
 * published (status 1); re-publishing on every row.
 */
public class DepatureChildHistoryReleaseAdapter extends BaseQuickAdapter<RecordQuery.ListBean, BaseViewHolder> {

    public DepatureChildHistoryReleaseAdapter() {
        // Every instance uses item_deliver_goods_history, so both pages share one row layout.
        super(R.layout.item_deliver_goods_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordQuery.ListBean item) {
        helper.setText(R.id.tv_deliver_goods_title, item.getTitle())
                .setText(R.id.tv_deliver_goods_cartinfo, item.getCartinfo())
                .setText(R.id.tv_deliver_goods_time, "发布时间：" + DateUtils.getShortTime(item.getPubdate()))
                .addOnClickListener(R.id.tv_deliver_goods_again)
                .addOnClickListener(R.id.tv_deliver_goods_closed)
                .addOnClickListener(R.id.tv_deliver_goods_share);
        View priceTv = helper.getView(R.id.tv_deliver_goods_price);
        // An empty or null price hides the whole price line.
        if (TextUtils.isEmpty(item.getPrice())) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_deliver_goods_price, "运费：" + item.getPrice() + "元" + priceUnit(item.getPunit()));
        }
        // Any status other than 1 hides the close and share buttons.
        int published = item.getStatus() == 1 ? View.VISIBLE : View.GONE;
        helper.getView(R.id.tv_deliver_goods_closed).setVisibility(published);
        helper.getView(R.id.tv_deliver_goods_share).setVisibility(published);
    }

    /**
     * "/吨" for "吨" or "吨,方" (the first unit), "" for none.
     */
    static String priceUnit(String punit) {
        // The -1 limit keeps empty parts, and the result is "/" plus the text before the first
        // comma: "吨,方" gives "/吨".
        return TextUtils.isEmpty(punit) ? "" : "/" + punit.split(",", -1)[0];
    }
}
