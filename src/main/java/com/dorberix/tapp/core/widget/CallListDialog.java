/*
 * A dialog anchored to the bottom of the screen that lists strings, with one button beneath them.
 * The list, button and window width are set up in onCreate, so they exist only once the dialog is
 * first shown. Taps on the button or on a row go to OnBtClickListener, and the dialog does not
 * close itself on either.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

import java.util.ArrayList;
import java.util.List;

public class CallListDialog extends Dialog {

    ListView lv;
    TextView bt;
    OnBtClickListener onBtClickListener;
    private String btText;
    private Context mContext;

    public CallListDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
    }

    private ListAdapter adapter;
    /**
     * Defaults to an empty list. The two-argument constructor replaces it with the caller's list,
     * which the adapter then reads directly.
     */
    private List<String> strs = new ArrayList<>();

    public CallListDialog(@NonNull Context context, List<String> strs) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        this.strs = strs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calls);
        initView();
    }

    /**
     * Runs from onCreate after setContentView, because findViewById needs the inflated layout. The
     * button label is set here in code.
     */
    private void initView() {
        lv = findViewById(R.id.lv);
        bt = findViewById(R.id.bt);
        bt.setText("取消");
        adapter = new ListAdapter();
        lv.setAdapter(adapter);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing. With a listener, dismissing is up to
                // the listener.
                if (onBtClickListener != null) onBtClickListener.onClick();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onBtClickListener != null) onBtClickListener.onItemClick(position);
            }
        });
//        SET WIDTH
        getWindow().setGravity(Gravity.BOTTOM); //出现在底部
        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Stretches the window to the full display width, so the bottom sheet spans the screen
        // from edge to edge.
        p.width = d.getWidth(); // 宽度设置为屏幕
        getWindow().setAttributes(p); // 设置生效
    }

    public void setOnBtClickListener(OnBtClickListener onBtClickListener){
        this.onBtClickListener = onBtClickListener;
    }

    public void setBtText(String btText) {
        this.btText = btText;
    }


    public class ListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return strs.size();
        }

        @Override
        public Object getItem(int position) {
            return strs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles row views. A row is inflated and its TextView cached in the tag only when
            // convertView is null. Otherwise the cached holder is reused and only its text is
            // replaced.
            ViewHolder holder ;
            if (convertView == null){
                convertView = View.inflate(mContext, R.layout.item_dialog_call,null);
                holder = new ViewHolder();
                holder.tv = convertView.findViewById(R.id.tv_call);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }
            String s = strs.get(position);
            holder.tv.setText(s);
            return convertView;
        }

        class ViewHolder{
            TextView tv;
        }
    }

    public interface OnBtClickListener{
        void onClick();
        void onItemClick(int position);
    }

    public void setLv(ListView lv) {
        this.lv = lv;
    }

    /**
     * Returns null until the dialog has been shown, because lv is found in onCreate.
     */
    public ListView getLv() {
        return lv;
    }
}
