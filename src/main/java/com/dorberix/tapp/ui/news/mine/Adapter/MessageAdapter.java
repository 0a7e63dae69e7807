/*
 * Renders each message entry into an item_message_center row, showing its title, its content, a
 * month-day date taken from its creation time, and a mark icon chosen from its type.
 */
package com.dorberix.tapp.ui.news.mine.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgBean;
import com.dorberix.tapp.core.utils.DateUtils;

public class MessageAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message_center);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgBean.ListBean bean) {
        // createtime is parsed with Long.valueOf, so a null or non-numeric string throws
        // NumberFormatException and the row fails to bind. The parsed long goes to
        // DateUtils.longToDateMd.
        holder.setText(R.id.tv_message_title, bean.getTitle())
                .setText(R.id.tv_message_subtitle, bean.getContent())
                .setText(R.id.tv_message_time, DateUtils.longToDateMd(Long.valueOf(bean.getCreatetime())));
        ImageView iv_message_mark = holder.getView(R.id.iv_message_mark);
        int type = bean.getType();
        // Types 12, 13 and 14 each set their own drawable, and any other type gets the same
        // image_system icon as 14. An icon is set on every bind, so a recycled holder never keeps
        // the previous row's icon.
        switch (type) {
            case 12:
                iv_message_mark.setImageResource(R.drawable.image_insurance);
                break;
            case 13:
                iv_message_mark.setImageResource(R.drawable.image_oilnews);
                break;
            case 14:
                iv_message_mark.setImageResource(R.drawable.image_system);
                break;
            default:
                iv_message_mark.setImageResource(R.drawable.image_system);
                break;
        }
    }
}
