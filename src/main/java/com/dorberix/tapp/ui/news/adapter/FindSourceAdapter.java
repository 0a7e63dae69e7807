/*
 * Fills one row of a freight-source list from a FindSourceBean.ListBean. Each row shows the title,
 * a short publish time, optional car info, either the publisher name or a source label, a call
 * button whose state follows the item's status, and an avatar. BaseQuickAdapter calls convert for
 * each bound row and reuses the holders.
 */
package com.dorberix.tapp.ui.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.FindSourceBean;
import com.dorberix.tapp.core.utils.DateUtils;
import com.dorberix.tapp.toolutils.GlideApp;

import org.apache.commons.lang.StringUtils;

/**
 * <p>查找货源适配器</p>
 */
public class FindSourceAdapter extends BaseQuickAdapter<FindSourceBean.ListBean, BaseViewHolder> {
    /**
     * layoutResId must contain every id that convert looks up.
     */
    public FindSourceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSourceBean.ListBean item) {
        // The origin text is first set to "来源：" plus the numeric source, and the branch below then
        // hides it or replaces it. Taps on the call icon go to the adapter's child-click listener.
        helper
                .setText(R.id.tv_find_msg, item.getTitle())
                .setText(R.id.tv_find_origin, "来源：" + item.getSource())
                .setText(R.id.tv_find_time, DateUtils.getShortTime(item.getPubdate()))
                .addOnClickListener(R.id.iv_find_call);
        TextView subMsgTv = helper.getView(R.id.tv_find_submsg);
        // When the car info is empty the view is hidden, so no earlier text from a recycled row
        // stays visible.
        if (StringUtils.isNotEmpty(item.getCartinfo())) {
            subMsgTv.setText(item.getCartinfo());
            subMsgTv.setVisibility(View.VISIBLE);
        } else {
            subMsgTv.setVisibility(View.GONE);
        }
        TextView nameTv = helper.getView(R.id.tv_find_name);
        TextView originTv = helper.getView(R.id.tv_find_origin);
        int source = item.getSource();
        // Sources 1, 2, 3 and 5 show the publisher name. Source 4 hides the name and replaces the
        // origin with "来源：其他", so for source 4 the text reads "来源：其他" and not "来源：4".
        if (source == 1 || source == 2 || source == 3 || source == 5) {
            originTv.setVisibility(View.GONE);
            nameTv.setText(item.getUname());
            nameTv.setVisibility(View.VISIBLE);
        } else if (source == 4) {
            originTv.setVisibility(View.VISIBLE);
            originTv.setText("来源：其他");
            nameTv.setVisibility(View.GONE);
        }

        ImageView callIv = helper.getView(R.id.iv_find_call);
        TextView stateTv = helper.getView(R.id.tv_find_state);
        int status = item.getStatus();
        // Status 1 shows the normal phone icon and enables it. Status 2 shows the state label,
        // swaps in the unavailable icon and disables it, and a disabled view does not respond to
        // taps.
        if (status == 1) {
            stateTv.setVisibility(View.GONE);
            callIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_phone_nor));
            callIv.setEnabled(true);
        } else if (status == 2) {
            stateTv.setVisibility(View.VISIBLE);
            callIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_phone_una));
            callIv.setEnabled(false);
        }

        ImageView headIv = helper.getView(R.id.civ_publisher_head);
        // Both a null and an empty head URL get the local default avatar. Otherwise Glide loads
        // the URL and falls back to that same drawable on error.
        if (item.getHead() == null || !StringUtils.isNotEmpty(item.getHead())) {
            headIv.setImageResource(R.drawable.image_avatar);
        } else {
            GlideApp.with(mContext).load(item.getHead()).error(R.drawable.image_avatar).into(headIv);
        }
    }
}
