/*
 * Lists received binding invitations in a RecyclerView and lets the user agree to or refuse
 * pending ones. Each row shows the requester's name and mobile, the creation date, and a status
 * button whose label and clickability depend on the status code. Tapping a button that carries the
 * agree label opens an AgreeDialog with the record's memo. Its callbacks send an agree or refuse
 * request through NyManage. On success, agreeing finishes the owning BindingsReceivedActivity,
 * while refusing clears that activity's listBeanss and calls its queryprofittotal.
 */
package com.dorberix.tapp.ui.news.adapter.money;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.BindingsReceivedBean;
import com.dorberix.tapp.core.widget.AgreeDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.money.BindingsReceivedActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BindingsReceivedAdapter extends RecyclerView.Adapter<BindingsReceivedAdapter.ViewHolder> {
    /**
     * This holds the caller's list itself rather than a copy, so binding and getItemCount read
     * whatever that list contains at the time.
     */
    private List<BindingsReceivedBean.ListBean> bindList;

    private BindingsReceivedActivity context;

    public BindingsReceivedAdapter(BindingsReceivedActivity context, List<BindingsReceivedBean.ListBean> bindList) {
        this.context = context;
        this.bindList = bindList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the item root in XML are
        // not applied to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bindingsreceived, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(bindList.get(position).getRequestName() + "(" + bindList.get(position).getRequestMobile() + ")");
        // Formats the creation time as month-day, so a March 7 timestamp becomes 03-07 before the
        // invitation text is appended.
        holder.tv_time.setText(getDateToString(bindList.get(position).getCreatetime(), "MM-dd")+ "邀请您一起发财！");

        // Status 10 makes the button clickable with the agree label, while 40 and 30 show the
        // rejected and expired labels in gray and turn clicks off.
        if (bindList.get(position).getStatus() == 10) {
            holder.tv_cancle.setText("同意");
            holder.tv_cancle.setClickable(true);
            holder.tv_cancle.setBackground(context.getResources().getDrawable(R.drawable.shape_rb_bg_green));
        } else if(bindList.get(position).getStatus()==40){
            holder.tv_cancle.setText("已拒绝");
            holder.tv_cancle.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            holder.tv_cancle.setBackground(context.getResources().getDrawable(R.drawable.bg_round_select1));
            holder.tv_cancle.setClickable(false);

        }else if(bindList.get(position).getStatus()==30){
            holder.tv_cancle.setText("已失效");
            holder.tv_cancle.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            holder.tv_cancle.setBackground(context.getResources().getDrawable(R.drawable.bg_round_select1));
            holder.tv_cancle.setClickable(false);
        }


        holder.tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids and the memo are read from the list when the button is tapped, not when
                // the row is bound; both ids become strings through concatenation.
                final String bindingId =  bindList.get(position).getReceivedbindingid()+"";
                final String recordId =  bindList.get(position).getId()+"";
                final String memo =  bindList.get(position).getMemo();

                // setOnClickListener makes the view clickable again, so this text check is what
                // stops rows with other labels from opening the dialog.
                if (holder.tv_cancle.getText().toString().trim().equals("同意")){
                    new AgreeDialog(context, new AgreeDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Neither dialog callback reads the confirm flag: the first callback
                            // always agrees, the second always refuses, and each dismisses the
                            // dialog right after starting its request.
                            agreedbinding(bindingId,recordId);
                            dialog.dismiss();
                        }
                    }, new AgreeDialog.OnCloseListeners() {
                        @Override
                        public void onClicks(Dialog dialog, boolean confirm) {
                            refusedbinding(bindingId,recordId);
                            dialog.dismiss();

                        }
                    }, new AgreeDialog.CloseListeners() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                        }
                    }).setContent(memo).setNegativeButton("拒绝").setPositiveButton("同意").setTitle("邀请").show();


                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // This is the size of the list given to the constructor, so a null list passed there fails
        // here.
        return bindList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_cancle;

        /**
         * The three row views are looked up once here, so onBindViewHolder can reuse them each
         * time the holder is recycled.
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_cancle = view.findViewById(R.id.tv_cancle);

        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone; time is
     * milliseconds since the epoch and s is the pattern.
     */
    public static String getDateToString(long time, String s) {

        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(s);

        return sf.format(d);
    }


    /**
     * 同意绑定
     */
    private void agreedbinding(String bindingId, String recordId){
        // On success the whole BindingsReceivedActivity is finished; on failure or null data the
        // message is shown as a long centered toast, and OnNullData's error code is not used.
        NyManage.getInstance(context).agreedbinding(bindingId,recordId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                context.finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLongToastCenter(context, message);

            }

            @Override
            public void OnNullData(int errCode, String msg) {
                ToastUtils.showLongToastCenter(context, msg);


            }
        });
    }

    /**
     * 拒绝绑定
     */
    private void refusedbinding(String bindingId, String recordId){
        // On success the activity's listBeanss is emptied before queryprofittotal is called;
        // failure paths show a toast the same way agreedbinding does.
        NyManage.getInstance(context).refusedbinding(bindingId,recordId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                context.listBeanss.clear();

                context.queryprofittotal();

            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showLongToastCenter(context, message);

            }

            @Override
            public void OnNullData(int errCode, String msg) {
                ToastUtils.showLongToastCenter(context, msg);


            }
        });
    }

}
