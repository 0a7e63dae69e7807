/*
 * Bottom-anchored, full-width dialog for choosing a handling option and a payment option from two
 * grids and for composing a short remark. Each grid highlights the cell whose label equals the
 * label passed in; a tap records its index in positions or positions1 and recolours the cells
 * directly. Remark tags tapped in the LineBreakLayout arrive through RemarksCilcklistener and are
 * appended to the text field, joined by "、" and kept under a 20-character limit. The confirm
 * button turns the tapped indices into labels and ids, merges the remark text with the initial
 * memo, passes all five values to the RemarksClickListener and dismisses.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.RemarksCilcklistener;
import com.dorberix.tapp.core.clickListener.RemarksClickListener;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.PublicToolClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RemarksDialog extends Dialog implements View.OnClickListener, RemarksCilcklistener {

    private Context context;
    private List<PublicData.HandlingBean> handlinglist;
    private List<PublicData.PayMethodBean> payMethodlist;
    private List<String> remarklist;
    private GridView menuGrid, GridView_payMethod;
    private LineBreakLayout lineBreakLayout;
    private EditText ed_goods;
    private Button btn_confirm;
    /**
     * Index of the tapped handling cell and of the tapped payment cell. -1 means no tap, so
     * confirm keeps the label passed to the constructor.
     */
    private int positions = -1, positions1 = -1;
    private List<Integer> typeposition = new ArrayList<>();
    /**
     * Remark text as it stood after the last tag append. It is compared with the field before each
     * append so that manual edits are picked up.
     */
    private String contexts = "";
    private String unloadtype = "";//装卸方式
    /**
     * The ids stay empty unless a cell in the matching grid is tapped, because only onClick sets
     * them, and only from a tapped index.
     */
    private String handlingId = "";//装卸方式id
    private String paytype = "";//付款方式
    private String payMethodId = "";//付款方式id
    private String memo = "";//备注

    /**
     * Receives the final labels, memo and ids from onClick.
     */
    private RemarksClickListener Menu_Item;

    /**
     * unloadtype and paytype decide which cells start highlighted, and memo fills the remark
     * field.
     */
    public RemarksDialog(Context context, List<PublicData.HandlingBean> handlinglist, List<PublicData.PayMethodBean> payMethodlist, List<String> remarklist, String unloadtype, String paytype, String memo, RemarksClickListener onClickListener) {
        super(context, R.style.dialog);
        setContentView(R.layout.remarks);
        this.context = context;
        this.Menu_Item = onClickListener;
        this.handlinglist = handlinglist;
        this.payMethodlist = payMethodlist;
        this.remarklist = remarklist;
        this.memo = memo;
        this.paytype = paytype;
        this.unloadtype = unloadtype;
        positions = -1;
        positions1 = -1;
        setProperty();
        initview();
    }

    /**
     * Anchors the window at the bottom at full screen width; setAttributes applies the edited
     * params.
     */
    private void setProperty() {
        Window window = getWindow();
        // 设置Dialog的位置在底部
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void initview() {
        menuGrid = (GridView) findViewById(R.id.GridView_toolbar);//装卸方式
        GridView_payMethod = (GridView) findViewById(R.id.GridView_payMethod);//付款方式
        lineBreakLayout = findViewById(R.id.lineBreakLayout);//备注
        ed_goods = (EditText) findViewById(R.id.ed_goods);
        // An initial memo counts as manual text. The first tag append finds contexts empty, so it
        // adopts the field text and adds to it.
        ed_goods.setText(memo);
        menuGrid.setAdapter(new MyAdapter(0));
        menuGrid.setOnItemClickListener(new MyhandlingonItemClick());
        GridView_payMethod.setAdapter(new MyAdapter(1));
        GridView_payMethod.setOnItemClickListener(new MypayMethodonItemClick());
        lineBreakLayout.setLables(remarklist, true);
        // Tag taps in lineBreakLayout call back into RemarksCilcklistener below.
        lineBreakLayout.setRemarksCilcklistener(this);
        setCanceledOnTouchOutside(true);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        findViewById(R.id.im_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One adapter class serves both grids. Type 0 reads handlinglist and any other type reads
     * payMethodlist for count and items, while getView draws only types 0 and 1.
     */
    class MyAdapter extends BaseAdapter {
        int type;

        public MyAdapter(int type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            // A null list for the chosen type makes this throw.
            List<?> temp = null;
            if (type == 0) {
                temp = handlinglist;
            } else {
                temp = payMethodlist;
            }
            return temp.size();
        }

        @Override
        public Object getItem(int position) {
            List<?> temp = null;
            if (type == 0) {
                temp = handlinglist;
            } else {
                temp = payMethodlist;
            }
            return temp.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are inflated once and their views are cached in a ViewHolder tag, so recycled
            // rows skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_company, null);
                viewHolder.text = (TextView) convertView.findViewById(R.id.item_text);
                viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.RelativeLayout_Item);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (type == 0) {
                PublicData.HandlingBean handlingBean = handlinglist.get(position);
                String text = handlingBean.getLabel();
                viewHolder.text.setText(text);
                // The highlight follows the label string, not positions. unloadtype changes only
                // in onClick, so redrawn cells show the initial choice, and tap highlighting comes
                // from the click listener.
                if (TextUtils.equals(unloadtype, text)) {
                    viewHolder.rl.setBackgroundResource(R.drawable.bg_round_select);
                    viewHolder.text.setTextColor(context.getResources().getColor(R.color.theme));
                } else {
                    viewHolder.rl.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                    viewHolder.text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                }
            } else if (type == 1) {
                PublicData.PayMethodBean payMethodBean = payMethodlist.get(position);
                String text = payMethodBean.getLabel();
                viewHolder.text.setText(text);
                if (TextUtils.equals(paytype, text)) {
                    viewHolder.rl.setBackgroundResource(R.drawable.bg_round_select);
                    viewHolder.text.setTextColor(context.getResources().getColor(R.color.theme));
                } else {
                    viewHolder.rl.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                    viewHolder.text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                }
            }
            return convertView;
        }

        class ViewHolder {
            public TextView text;
            public RelativeLayout rl;
        }
    }


    class MypayMethodonItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // positions1 is what onClick reads; the recolouring below is only visual.
            positions1 = position;
            // Child i is taken to be item i, which holds while every item is laid out starting
            // from the first position.
            for (int i = 0; i < parent.getCount(); i++) {
                View linearCrle = (View) parent.getChildAt(i);
                TextView textview = (TextView) parent.getChildAt(i).findViewById(R.id.item_text);
                if (position == i) {
                    linearCrle.setBackgroundResource(R.drawable.bg_round_select);
                    textview.setTextColor(context.getResources().getColor(R.color.theme));
                } else {
                    linearCrle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                    textview.setTextColor(context.getResources().getColor(R.color.textcolor1));
                }
            }
        }
    }

    class MyhandlingonItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same as the payment listener, but it records positions for the handling grid.
            positions = position;
            for (int i = 0; i < parent.getCount(); i++) {
                View linearCrle = (View) parent.getChildAt(i);
                TextView textview = (TextView) parent.getChildAt(i).findViewById(R.id.item_text);
                if (position == i) {
                    linearCrle.setBackgroundResource(R.drawable.bg_round_select);
                    textview.setTextColor(context.getResources().getColor(R.color.theme));
                } else {
                    linearCrle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                    textview.setTextColor(context.getResources().getColor(R.color.textcolor1));
                }
            }
        }
    }

    /**
     * Appends remarklist[position] to the remark field under the same rules as
     * RemarksCilcklistener.
     */
    class MyremarkonItemClick implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A non-zero countStr result is taken to mean that the tag already appears in the
            // trimmed field.
            if (PublicToolClass.countStr(ed_goods.getText().toString().trim(), remarklist.get(position)) != 0) {
                Toast.makeText(context, "不能重复选择", Toast.LENGTH_LONG).show();
                return;
            }
            // The limit counts the field text plus the tag but not the "、" separator. A
            // 15-character field plus a 4-character tag gives 19 and is accepted, producing 20
            // characters; a 5-character tag gives 20 and is refused.
            if ((ed_goods.getText().toString().trim() + remarklist.get(position)).length() < 20) {
                //已包含则不重复添加
                if (PublicToolClass.countStr(ed_goods.getText().toString().trim(), remarklist.get(position)) != 0) {
                    Toast.makeText(context, "不能重复选择", Toast.LENGTH_LONG).show();
                    return;
                }
                if (ed_goods.getText().toString().trim().equals("")) {
                    contexts = "";
                }
                //输入框内容被修改过时以其为准
                if (contexts.length() != ed_goods.getText().toString().trim().length()) {
                    contexts = ed_goods.getText().toString().trim();
                }
                // A separator goes in only when the field already has text, so the first tag is
                // not preceded by "、".
                if (!"".equals(ed_goods.getText().toString().trim())) {
                    contexts = contexts + "、" + remarklist.get(position);
                } else {
                    contexts = contexts + remarklist.get(position);
                }
                ed_goods.setText(contexts);
            } else {
                Toast.makeText(context, "备注信息不能超过20个字", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wraps each label in a map under "itemText" so that SimpleAdapter binds it to item_text in
     * item_company.
     */
    public SimpleAdapter getMenuAdapter(List<PublicData.HandlingBean> menuNameList) {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < menuNameList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemText", menuNameList.get(i).getLabel());
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data, R.layout.item_company, new String[]{"itemText"}, new int[]{R.id.item_text});
        return simperAdapter;
    }

    public SimpleAdapter getMenuAdapter1(List<PublicData.PayMethodBean> menuNameList) {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < menuNameList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemText", menuNameList.get(i).getLabel());
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data, R.layout.item_company, new String[]{"itemText"}, new int[]{R.id.item_text});
        return simperAdapter;
    }

    /**
     * Like getMenuAdapter, but it takes plain strings and uses the item_history row layout.
     */
    public SimpleAdapter getMenuAdapter2(List<String> menuNameList) {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < menuNameList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemText", menuNameList.get(i));
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data, R.layout.item_history, new String[]{"itemText"}, new int[]{R.id.item_text});
        return simperAdapter;
    }

    /**
     * Registered with lineBreakLayout as its tag callback. The parameter shadows the context
     * field, so the Toasts use this.context. The append rules match MyremarkonItemClick: the total
     * stays under 20 characters before the separator is added, a tag is never repeated, and edits
     * in the field are taken in first.
     */
    @Override
    public void RemarksCilcklistener(String context) {
        if ((ed_goods.getText().toString().trim() + context).length() < 20) {
            //已包含则不重复添加
            if (PublicToolClass.countStr(ed_goods.getText().toString().trim(), context) != 0) {
                Toast.makeText(this.context, "不能重复选择", Toast.LENGTH_LONG).show();
                return;
            }
            if (ed_goods.getText().toString().trim().equals("")) {
                contexts = "";
            }
            //输入框内容被修改过时以其为准
            if (contexts.length() != ed_goods.getText().toString().trim().length()) {
                contexts = ed_goods.getText().toString().trim();
            }
            if (!"".equals(ed_goods.getText().toString().trim())) {
                contexts = contexts + "、" + context;
            } else {
                contexts = contexts + context;
            }
            ed_goods.setText(contexts);
        } else {
            Toast.makeText(this.context, "备注信息不能超过20个字", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        String remarks = ed_goods.getText().toString().trim();
        // Only tapped grids override the labels; an untouched grid passes the constructor's label
        // with an empty id.
        if (positions != -1) {
            unloadtype = handlinglist.get(positions).getLabel();
            handlingId = handlinglist.get(positions).getValue();
        }
        if (positions1 != -1) {
            paytype = payMethodlist.get(positions1).getLabel();
            payMethodId = payMethodlist.get(positions1).getValue();
        }
        // An empty trimmed field leaves the memo from the constructor in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(remarks)) {
            memo = remarks;
        }
        // The listener gets the two labels first, then the memo, then the two ids. dismiss
        // follows, so the dialog closes after the callback returns.
        Menu_Item.RemarksClickListener(unloadtype, paytype, memo, handlingId, payMethodId);
        dismiss();
    }

}
