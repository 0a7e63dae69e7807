/*
 * Binds one viewer of a shipment record: the viewer's name, how many times they looked and when
 * they last did so, an optional call icon and an avatar. The flag passed to the constructor
 * decides, for the whole list, whether call icons may appear.
 */
package com.dorberix.tapp.ui.news.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.BrowseGoodsBeanTwo;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.toolutils.GlideApp;

import org.apache.commons.lang.StringUtils;

/**
 * <p>货单浏览频率适配器</p>
 */
public class ShipRecordFrequencyAdapter extends BaseQuickAdapter<BrowseGoodsBeanTwo.BrowsesBean.ListBean, BaseViewHolder> {
    private int flag;
    /**
     * Only flag 1 allows call icons, and any other value hides them on every row.
     */
    public ShipRecordFrequencyAdapter(int layoutResId,int flag) {
        super(layoutResId);
        this.flag=flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseGoodsBeanTwo.BrowsesBean.ListBean item) {
        // The count is rendered in green through an HTML font tag, so a count of 3 reads "共看3次"
        // with the 3 highlighted. The time is converted with Long.valueOf before it is formatted
        // as month and day.
        helper.setText(R.id.tv_ship_record_check_name, item.getName())
                .setText(R.id.tv_ship_record_check_frequency, Html.fromHtml("共看<font color='#2ecc71'>" + item.getCount() + "</font>次"))
                .setText(R.id.tv_check_last_time, "最近浏览：" + DateUtils.longToDateMd(Long.valueOf(item.getTime())))
                .addOnClickListener(R.id.iv_ship_call);
        ImageView callIv = helper.getView(R.id.iv_ship_call);

        // The icon needs both a non-empty phone number and flag 1, so one hidden here cannot be
        // tapped.
        if (!TextUtils.isEmpty(item.getTel())&&flag==1) {
            callIv.setVisibility(View.VISIBLE);
        } else {
            callIv.setVisibility(View.GONE);
        }

        ImageView headIv = helper.getView(R.id.civ_member_head);
        // The default avatar also goes through Glide, so any earlier Glide load into this recycled
        // view is replaced and cannot finish later over it.
        if (item.getHead() == null || !StringUtils.isNotEmpty(item.getHead())) {
            GlideApp.with(mContext).load(R.drawable.image_avatar).into(headIv);
        } else {
            GlideApp.with(mContext).load(item.getHead()).error(R.drawable.image_avatar).into(headIv);
        }
    }
}
