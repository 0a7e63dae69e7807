/*
 * Binds a shipping record to a row with a checkbox, for multi-select. Only rows with status 1 show
 * the checkbox, the ok button and the share button. Ticking does not change the data here; the
 * adapter passes the data index to SetDataInter and shows whatever isCheck holds on the next bind.
 * getTotalCount and getChooseCount count only status-1 rows, so checked flags left on closed rows
 * never count.
 */
package com.dorberix.tapp.ui.news.ship.departure_child.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.RecordQuery;
import com.dorberix.tapp.core.utils.DateUtils;

/**
 * <p>发货记录（多选）适配器</p>
 * Only published records (status 1) can be ticked and stowed (配载) or shared; a tick goes to the
 * SetDataInter, which flips the row's check flag.
 */
public class DepartureChildHistoryFragmentAdapter extends BaseQuickAdapter<RecordQuery.ListBean, BaseViewHolder> {

    /**
     * When this is null, checkbox taps change nothing in the data.
     */
    private SetDataInter inter;

    public DepartureChildHistoryFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setInter(SetDataInter inter) {
        this.inter = inter;
    }

    /**
     * The rows that can be ticked.
     */
    public int getTotalCount() {
        int count = 0;
        for (RecordQuery.ListBean bean : getData()) {
            if (bean.getStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    public int getChooseCount() {
        int count = 0;
        for (RecordQuery.ListBean bean : getData()) {
            // A closed row whose check flag is set is not counted.
            if (bean.getStatus() == 1 && bean.isCheck()) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecordQuery.ListBean item) {
        boolean published = item.getStatus() == 1;
        helper.setText(R.id.tv_departure_history_title, item.getTitle())
                .setText(R.id.tv_departure_history_cartinfo, item.getCartinfo())
                .setText(R.id.tv_departure_history_time, "发布时间：" + DateUtils.getShortTime(item.getPubdate()))
                .setText(R.id.tv_departure_history_state, published ? "发布中" : "已关闭")
                .addOnClickListener(R.id.btn_ok)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_delete);
        helper.getView(R.id.btn_ok).setVisibility(published ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_share).setVisibility(published ? View.VISIBLE : View.GONE);
        CheckBox checkBox = helper.getView(R.id.cb_departure_history_item);
        // INVISIBLE, unlike GONE, still takes up the checkbox's space in closed rows.
        checkBox.setVisibility(published ? View.VISIBLE : View.INVISIBLE);
        // Recycled rows get their tick from the data each time, never from the previous item.
        checkBox.setChecked(item.isCheck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inter != null) {
                    // The position is read at tap time and the header count is subtracted to get
                    // the index into getData. With one header, layout position 3 refers to data
                    // item 2.
                    inter.refresh(helper.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * The host flips the item's check flag and rebinds, and the new state shows through isCheck.
     */
    public interface SetDataInter {
        void refresh(int pos);
    }
}
