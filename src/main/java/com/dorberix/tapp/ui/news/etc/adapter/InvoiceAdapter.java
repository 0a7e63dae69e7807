/*
 * Binds each invoice entry to an item_invoice row, filling in the amount and four dates; the
 * helper turns a zero timestamp into blank text.
 */
package com.dorberix.tapp.ui.news.etc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ETCBean;
import com.dorberix.tapp.core.utils.DateUtils;

/**
 * 发票管理适配器
 */

public class InvoiceAdapter extends BaseQuickAdapter<ETCBean.ListBean, BaseViewHolder> {
    public InvoiceAdapter() {
        super(R.layout.item_invoice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ETCBean.ListBean item) {
        // A null tax total is shown as 0.00元; any other value is shown as given with 元 appended,
        // so its decimals come from the bean.
        helper.setText(R.id.tv_invoice_money, item.getTotaltaxsmall()==null?"0.00元":item.getTotaltaxsmall()+ "元")
                .setText(R.id.tv_etc_invoice_time, setTime(item.getInvoicedata()))
                .setText(R.id.tv_etc_pass_date_start, setTime(item.getPassdatabegin()))
                .setText(R.id.tv_etc_pass_date_end, setTime(item.getPassdataend()))
                .setText(R.id.tv_etc_input_date, setTime(item.getInputdata()))
        ;
    }

    /**
     * Zero stands for no date and yields an empty string, so the row shows a blank and DateUtils
     * is never called with 0.
     */
    private String setTime(long time) {
        return (time==0)?"":DateUtils.longToDate2(time);
    }
}
