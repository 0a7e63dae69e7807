/*
 * Fills a RecyclerView with four transaction rows whose texts and colors are fixed in code, picked
 * by the type string given at construction and by the row position. The holder caches the five
 * views of item_record once per inflated row. onBindViewHolder then writes the record type, signed
 * amount, balance line and date into those views, and makes the row open TransactionDetails. Type
 * "1" and type "2" each have their own row set, and any other type uses a third set.
 */
package com.dorberix.tapp.ui.news.pocketmoney.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.pocketmoney.activity.TransactionDetails;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to read color resources and to launch TransactionDetails when a row is
     * clicked.
     */
    private Context context;
    /**
     * Selects which row set is shown: "1", "2", or anything else. It must not be null, because
     * onBindViewHolder calls equals on it.
     */
    private String type;

    public RecordAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call inflates a fresh item_record view with no parent given, and the ViewHolder
        // caches its child views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every branch sets all four texts and the amount color for positions 0 to 3, which is the
        // whole range getItemCount allows. A recycled holder therefore never keeps text or color
        // from the row it showed before.
        if (type.equals("1")) {
            if (position == 0) {
                holder.tv_record_type.setText("提现");
                holder.tv_record_money.setText("-8627.76");
                // In this set, rows with a minus amount take textcolor1 and rows with a plus
                // amount take colorText.
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：0.00");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 1) {
                holder.tv_record_type.setText("转入");
                holder.tv_record_money.setText("+8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.colorText));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 2) {
                holder.tv_record_type.setText("转出");
                holder.tv_record_money.setText("-8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 3) {
                holder.tv_record_type.setText("充值");
                holder.tv_record_money.setText("+8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.colorText));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            }
        } else if (type.equals("2")) {
            // In this set every row uses textcolor1, even though all amounts carry a plus sign.
            if (position == 0) {
                holder.tv_record_type.setText("转入");
                holder.tv_record_money.setText("+8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：0.00");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 1) {
                holder.tv_record_type.setText("充值");
                holder.tv_record_money.setText("+8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 2) {
                holder.tv_record_type.setText("转入");
                holder.tv_record_money.setText("+8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 3) {
                holder.tv_record_type.setText("充值");
                holder.tv_record_money.setText("+8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            }
        } else {
            // Any type other than "1" or "2" ends up here. For example, type "3" shows the four
            // minus-amount rows below, all in textcolor1.
            if (position == 0) {
                holder.tv_record_type.setText("转出");
                holder.tv_record_money.setText("-8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：0.00");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 1) {
                holder.tv_record_type.setText("提现");
                holder.tv_record_money.setText("-8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 2) {
                holder.tv_record_type.setText("提现");
                holder.tv_record_money.setText("-8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            } else if (position == 3) {
                holder.tv_record_type.setText("转出");
                holder.tv_record_money.setText("-8627.76");
                holder.tv_record_money.setTextColor(context.getResources().getColor(R.color.textcolor1));
                holder.tv_balance.setText("余额：8627.76");
                holder.tv_record_time.setText("2018-07-20");
            }
        }

        // A new listener is set on each bind and replaces the one left from the row's earlier
        // position. It opens TransactionDetails with no extras, so the details screen receives
        // nothing about which row was tapped.
        holder.lin_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TransactionDetails.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at four to match positions 0 to 3 in onBindViewHolder. A larger count would bind
        // positions that no branch handles, and those rows would keep whatever the recycled view
        // last showed.
        return 4;
    }

    /**
     * Looks up the type, amount, balance and time TextViews and the clickable lin_record container
     * once per inflated row, so binding does not search the view tree again. The casts assume
     * item_record defines these ids with these view types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_record_type, tv_record_money, tv_balance, tv_record_time;
        LinearLayout lin_record;

        public ViewHolder(View view) {
            super(view);
            tv_record_type = (TextView) view.findViewById(R.id.tv_record_type);
            tv_record_money = (TextView) view.findViewById(R.id.tv_record_money);
            tv_balance = (TextView) view.findViewById(R.id.tv_balance);
            tv_record_time = (TextView) view.findViewById(R.id.tv_record_time);
            lin_record = (LinearLayout) view.findViewById(R.id.lin_record);
        }
    }
}
