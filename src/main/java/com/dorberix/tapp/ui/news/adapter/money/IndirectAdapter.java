/*
 * Shows IndirectregBean rows in a RecyclerView using the itme_indirect layout. Each item shows the
 * name, id, a shortened time value, the daily and total registration counts, and a contact area.
 * Tapping the contact area offers the row's phone number in a dialog; selecting it asks for
 * CALL_PHONE and calls only if the permission is granted. The adapter keeps the caller's list, so
 * changes to that list need a notify call before they show.
 */
package com.dorberix.tapp.ui.news.adapter.money;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.IndirectregBean;

import java.util.List;

import rx.functions.Action1;

public class IndirectAdapter extends RecyclerView.Adapter<IndirectAdapter.ViewHolder> {
    /**
     * Read by position on each bind, and its size is the item count.
     */
    private List<IndirectregBean.RowsBean> regList;
    private Context context;

    public IndirectAdapter(Context context, List<IndirectregBean.RowsBean> regList) {
        this.context = context;
        this.regList = regList;
    }

    @Override
    public IndirectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every item, regardless of viewType.
        View view= LayoutInflater.from(context).inflate(R.layout.itme_indirect,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndirectAdapter.ViewHolder holder, final int position) {
        // A null name shows a fixed placeholder instead.
        if (regList.get(position).getName() != null) {
            holder.tv_name.setText(regList.get(position).getName());
        } else {
            holder.tv_name.setText("司机姓名");
        }
        // The id is wrapped in parentheses, so 42 becomes "(42)".
        holder.tv_id.setText("("+regList.get(position).getTjid()+")");
        // The label is followed by the registration time with its last ten characters cut off, so
        // a 20-character value keeps its first 10. The value must be non-null and at least ten
        // characters long, or substring throws.
        holder.tv_time.setText("最近登录时间:" + regList.get(position).getRegtime().substring(0, regList.get(position).getRegtime().length() - 10));
        // The daily and total counts are each appended to their label by plain string
        // concatenation.
        holder.tv_dayreg.setText("日注册:" + regList.get(position).getIncurrdayregcount());
        holder.tv_dayreg1.setText("总注册:" + regList.get(position).getInregcount());
        // The click handler looks up the row at click time using the bound position and passes its
        // phone number to call().
        holder.rl_contactMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(regList.get(position).getPhone());
            }
        });
    }

    @Override
    public int getItemCount() {
        return regList.size();
    }

    /**
     * The dialog's one item is the phone number. Tapping it starts the runtime permission request,
     * and only a granted result sends the ACTION_CALL intent.
     */
    private void call(final String phone) {
        new AlertDialog.Builder(context)
                .setTitle("拨打电话")
                .setItems(new String[]{phone}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RxPermissions.getInstance(context)
                                .request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Action1<Boolean>() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            context.startActivity(intent);
                                        } else {
                                            // A denial ends with a long toast, and no call is
                                            // made.
                                            Toast.makeText(context, "用户拒绝使用权限", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                })
                .create()
                .show();
    }
    /**
     * Caches the item views found in the inflated layout. findViewById relies on its generic
     * return type here, so no casts are written.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_id;
        TextView tv_time;
        TextView tv_phoneNumber;
        TextView tv_dayreg;
        TextView tv_reg;
        private final RelativeLayout rl_contactMan;
        TextView tv_dayreg1;

        public ViewHolder(View view) {
            super(view);
            tv_name =  view.findViewById(R.id.tv_name);
            tv_id =  view.findViewById(R.id.tv_id);
            tv_time = view.findViewById(R.id.tv_time);
            tv_phoneNumber = view.findViewById(R.id.tv_phoneNumber);
            tv_dayreg = view.findViewById(R.id.tv_dayreg);
            tv_reg = view.findViewById(R.id.tv_reg);
            rl_contactMan = view.findViewById(R.id.rl_contact_man);
            tv_dayreg1 = view.findViewById(R.id.tv_dayreg1);

        }
    }
}
