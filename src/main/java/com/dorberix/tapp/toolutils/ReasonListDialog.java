/*
 * Shows a list of strings as a dialog anchored to the bottom of the screen and stretched to full
 * screen width, and reports which row the user tapped. The inner adapter reads the dialog's string
 * list directly, so its row count and texts follow that same list object. onCreate inflates the
 * layout and then wires the list, adapter, click forwarding and window size in one pass. The
 * listener is looked up at tap time, so it may be set before or after the dialog is shown.
 */
package com.dorberix.tapp.toolutils;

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

import com.dorberix.tapp.R;

import java.util.ArrayList;
import java.util.List;

public class ReasonListDialog extends Dialog {
    private Context mContext;
    private ListAdapter adapter;
    /**
     * Starts empty, so the one-argument constructor gives a dialog with no rows. The two-argument
     * constructor replaces it with the caller's list object itself.
     */
    private List<String> strs = new ArrayList<>();
    OnBtClickListener onBtClickListener;

    ListView lv;

    public ReasonListDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogStyle);
        this.mContext = context;
    }
    public ReasonListDialog(@NonNull Context context,List<String> list) {
        super(context, R.style.BottomDialogStyle);
        this.mContext = context;
        strs = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_closed_reason);
        initView();
    }

    private void initView() {
        lv = (ListView) findViewById(R.id.lv_reason);
        adapter = new ListAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while no listener is set. The position passed on is the row
                // index, which is also the index into strs.
                if (onBtClickListener != null)
                    onBtClickListener.onItemClick(position);
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        //去掉dialog的横向空白，宽度充满全屏
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) display.getWidth();
        getWindow().setAttributes(params);

    }

    //定义一个点击监听事件点接口
    public interface OnBtClickListener {
        void onItemClick(int position);
    }

    public void setOnBtClickListener(OnBtClickListener onBtClickListener) {
        this.onBtClickListener = onBtClickListener;
    }


    /**
     * Only reassigns the field. The adapter and click handler set in initView stay on the list
     * view that was found in the layout.
     */
    public void setLv(ListView lv) {
        this.lv = lv;
    }

    public ListView getLv() {
        return lv;
    }

    public class ListAdapter extends BaseAdapter {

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
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_dialog_call, null);
                viewHolder = new ViewHolder();
                viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_call);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String str = strs.get(position);
            viewHolder.tv.setText(str);
            // The color is reset on every bind because row views are recycled. Without this, a
            // view last used for the final row would keep the primary color when reused for
            // another row. With three strings, rows 0 and 1 are black and row 2 takes
            // colorPrimary.
            viewHolder.tv.setTextColor(mContext.getResources().getColor(R.color.colorTextBlack));
            if (position == getCount() - 1) {
                viewHolder.tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv;
        }
    }
}
