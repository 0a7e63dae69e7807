/*
 * Binds GrabLineBean rows into item_my_lines, showing each line's title and car info. The mark
 * field switches every row between two modes. Mark 1 shows the delete button, which reports taps
 * as child clicks. Mark 0 shows the item's count, or "暂无资源" when the count is zero.
 */
package com.dorberix.tapp.ui.news.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.GrabLineBean;

import java.util.List;

/**
 * <p>
 * Describe:我的抢线
 */

public class GrabLineAdapter extends BaseQuickAdapter<GrabLineBean, BaseViewHolder> {
    private int mark;
    public GrabLineAdapter(@Nullable List<GrabLineBean> data) {
        super(R.layout.item_my_lines, data);
        // getMark returns the field itself, so mark stays at its default of 0 here and rows start
        // in count mode.
        mark = getMark();
    }

    @Override
    protected void convert(BaseViewHolder helper, GrabLineBean item) {
        helper.setText(R.id.tv_line_title, item.getTitle())
                .setText(R.id.tv_line_subtitle, item.getCartinfo()).addOnClickListener(R.id.tv_line_delete);
        TextView deletetv = helper.getView(R.id.tv_line_delete);
        TextView nodatatv = helper.getView(R.id.tv_line_nodata);
        TextView number = helper.getView(R.id.tv_line_number);
        // Any value other than 0 or 1 leaves all three views as the recycled holder last set them.
        if (mark == 1) {
            deletetv.setVisibility(View.VISIBLE);
            nodatatv.setVisibility(View.GONE);
            number.setVisibility(View.GONE);
        } else if (mark == 0) {
            // A count of 0 shows the "暂无资源" label, while a count of 7, for example, shows "7" in
            // the number view.
            if (item.getCount() == 0) {
                deletetv.setVisibility(View.GONE);
                nodatatv.setVisibility(View.VISIBLE);
                nodatatv.setText("暂无资源");
                number.setVisibility(View.GONE);
            } else {
                deletetv.setVisibility(View.GONE);
                nodatatv.setVisibility(View.GONE);
                number.setText(String.valueOf(item.getCount()));
                number.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getMark() {
        return mark;
    }

    /**
     * Affects only rows bound after the call, so rows already on screen keep their mode until the
     * adapter is notified.
     */
    public void setMark(int mark) {
        this.mark = mark;
    }
}
