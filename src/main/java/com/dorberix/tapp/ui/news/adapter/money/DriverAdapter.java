/*
 * Binds a list of DirectregBean rows into RecyclerView items built from item_direct, showing each
 * driver's name, id, registration time, last login and login count. Tapping an item's contact area
 * opens a dialog listing that row's phone number. Choosing the number asks for the CALL_PHONE
 * permission at run time and places the call only if it is granted. The adapter keeps the caller's
 * list, so changes to that list appear only after the adapter is notified.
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

public  class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ViewHolder> {
    /**
     * Rows to display. Every bind reads this list by position, and getItemCount reports its size,
     * so it must not be null.
     */
    private List<DirectregBean.RowsBean> regList;
    private Context context;
private String type;

    public DriverAdapter(Context context, List<DirectregBean.RowsBean> regList,String type) {
        this.context = context;
        this.regList = regList;
        this.type = type;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, and viewType is ignored.
        View view= LayoutInflater.from(context).inflate(R.layout.item_direct,null);
        return new DriverAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // A null name falls back to a fixed placeholder label, so a recycled view never keeps
            // the previous row's name.
            if (regList.get(position).getName() != null) {
                holder.tv_name.setText(regList.get(position).getName());
            } else {
                holder.tv_name.setText("司机姓名");
            }
            // The id is shown wrapped in parentheses, so an id of 42 becomes "(42)".
            holder.tv_id.setText("(" + regList.get(position).getTjid() + ")");
            if (regList.get(position).getLastlogintime() != null) {
                // Drops the last five characters of the last-login string. A string shorter than
                // five characters leaves nothing after the label.
                String lastLogin = regList.get(position).getLastlogintime();
                holder.tv_last_time.setText("最近登录时间：" + lastLogin.substring(0, Math.max(0, lastLogin.length() - 5)));
            }else{
                // Writing blank text keeps a recycled holder from showing another row's last-login
                // time.
                holder.tv_last_time.setText(" ");

            }
        if (regList.get(position).getRegtime() != null) {
            holder.tv_login_time.setText("注册时间: " + regList.get(position).getRegtime());
        }else{
            // Clearing the text keeps a recycled holder from showing another row's registration
            // time.
            holder.tv_login_time.setText("");

        }
        holder.tv_login_count.setText("" + regList.get(position).getLogincount());
        // The listener looks up the row when clicked, using the position captured at bind time,
        // and passes its phone number to call().
        holder.rl_ContactMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(regList.get(position).getPhone());
            }
        });
        // The count is written again, now with its label; this is the text the view ends up
        // showing.
        holder.tv_login_count.setText("登陆次数:" +regList.get(position).getLogincount()) ;

    }

    /**
     * Shows a dialog whose only item is the given number. Tapping that item requests CALL_PHONE,
     * and the call starts only after the permission callback reports that it was granted. A
     * refusal shows a long toast instead.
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
                                    // The lint warning is suppressed because the permission result
                                    // has already been checked in this callback.
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            // ACTION_CALL dials at once, without a dialer
                                            // confirmation step, which is why the granted flag is
                                            // checked first.
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                            context.startActivity(intent);
                                        } else {
                                            Toast.makeText(context, "用户拒绝使用权限", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel button only closes the dialog; no permission request is made.
                        dialog.dismiss();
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
     * Holds the item's views, looked up once per inflated layout so that later binds do no view
     * searches.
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
