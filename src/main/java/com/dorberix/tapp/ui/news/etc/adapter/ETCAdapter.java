/*
 * Binds each ETC licence entry to an item_etc row, putting its licence plate into tv_etc_license;
 * the base adapter inflates the row and calls convert for each item.
 */
package com.dorberix.tapp.ui.news.etc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ETCLicenseBean;

/**
 * ETC车牌号的适配器
 */

public class ETCAdapter extends BaseQuickAdapter<ETCLicenseBean.ListBean, BaseViewHolder> {
    public ETCAdapter() {
        super(R.layout.item_etc);
    }

    @Override
    protected void convert(BaseViewHolder helper, ETCLicenseBean.ListBean item) {
        helper.setText(R.id.tv_etc_license, item.getLicenseplate());
    }
}
