/*
 * Uses the same row type and item layout as DriverAdapter but shows less of each direct
 * registration: name, id and registration time. The last-login and login-count views are hidden.
 * Tapping the contact area shows the phone number in a dialog; selecting it requests CALL_PHONE
 * and places the call only when the permission is granted. The dialog has no cancel button.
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
import com.dorberix.tapp.bean.DirectregBean;

import java.util.List;

import rx.functions.Action1;

public  class DriverAdapters extends RecyclerView.Adapter<DriverAdapters.ViewHolder> {
    /**
     * Row data, read by position on each bind; its size is the item count.
     */
    private List<DirectregBean.RowsBean> regList;
    private Context context;
    private String type;

    public DriverAdapters(Context context, List<DirectregBean.RowsBean> regList, String type) {
        this.context = context;
        this.regList = regList;
        this.type = type;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all items, and viewType is not used.
        View view= LayoutInflater.from(context).inflate(R.layout.item_direct,null);
        return new DriverAdapters.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // Null names show a fixed placeholder, so recycled items do not keep stale names.
            if (regList.get(position).getName() != null) {
                holder.tv_name.setText(regList.get(position).getName());
            } else {
                holder.tv_name.setText("司机姓名");
            }
            // The id is shown in parentheses, so 42 becomes "(42)".
            holder.tv_id.setText("(" + regList.get(position).getTjid() + ")");
        if (regList.get(position).getRegtime() != null) {
            holder.tv_login_time.setText("注册时间: " + regList.get(position).getRegtime());
        }else{
            // Clearing the text keeps a recycled holder from showing another row's registration
            // time.
            holder.tv_login_time.setText("");
        }
        // These two views are hidden on every bind, and nothing in this adapter makes them visible
        // again.
        holder.tv_last_time.setVisibility(View.GONE);
        holder.tv_login_count.setVisibility(View.GONE);
        // The row is looked up at click time using the position captured here, and its phone
        // number goes to call().
        holder.rl_ContactMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(regList.get(position).getPhone());
            }
        });
    }

    /**
     * Builds a dialog with the number as its single item. The permission request starts only when
     * that item is tapped, and the intent is sent only from the granted branch of the
     * subscription.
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
                                            // ACTION_CALL starts the call directly, so it relies
                                            // on the permission having just been granted.
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            context.startActivity(intent);
                                        } else {
                                            // On refusal the user sees a long toast, and no call
                                            // is made.
                                            Toast.makeText(context, "用户拒绝使用权限", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                })
                .create()
                .show();
    }

    @Override
    public int getItemCount() {
        return regList.size();
    }

    /**
     * Caches the item's views once per inflated layout; they are reused on later binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_id;
        TextView tv_login_time;
        TextView tv_last_time;
        TextView tv_phoneNumber;
        TextView tv_login_count;
        RelativeLayout rl_ContactMan;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_id = (TextView) view.findViewById(R.id.tv_id);
            tv_login_time = (TextView) view.findViewById(R.id.tv_login_time);
            tv_last_time = (TextView) view.findViewById(R.id.tv_last_time);
            tv_phoneNumber = (TextView) view.findViewById(R.id.tv_phoneNumber);
            rl_ContactMan = (RelativeLayout) view.findViewById(R.id.rl_contact_man);
            tv_login_count = (TextView) view.findViewById(R.id.tv_login_count);

        }
    }

}
