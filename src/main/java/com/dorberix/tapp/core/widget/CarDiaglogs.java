/*
 * A filter dialog for picking up to two carlentype entries, up to three cartype entries, a tppe
 * kind and a quantity, which it then hands to a CarClickListener. Two grids show the options. Item
 * 0 of each grid acts as a reset that clears that grid's picks, and the other items toggle in and
 * out of a position list. The two text tabs set tppe and the AmountView feeds amounts. Confirm
 * turns the position lists into joined strings and dismisses, and everything, including window
 * placement below two given views, is built in the constructor.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.CarClickListener;
import com.dorberix.tapp.core.utils.PublicData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarDiaglogs extends Dialog implements View.OnClickListener {
    private GridView menuGrid1;
    private GridView menuGrid;
    private Context context;
    private CarClickListener Menu_Item;
    private Button btn_confirm;
    private List<String> carlentype;
    private int positions;
    private int positions1;
    private List<PublicData.CartypeBean> cartype;
    /**
     * Positions picked in the carlentype grid, in tap order. It holds at most 2 and never item 0,
     * and confirm reads it in this order.
     */
    private List<Integer> carlentypeposition = new ArrayList<Integer>();
    /**
     * Same as carlentypeposition for the cartype grid, with a limit of 3.
     */
    private List<Integer> cartypeypeposition = new ArrayList<Integer>();
    private String stcarlentype = "";
    private String stcartype = "";
    private String stcartypeid = "";
    /**
     * Kind sent on confirm: "1" after tapping tv_vehicle, "2" after tv_load. It starts as "1".
     */
    private String tppe = "1";
    private TextView tv_vehicle, tv_load;
    private AmountView mAmountView;
    /**
     * Mirrors the AmountView's last reported value. It stays 1 if the stepper is never used.
     */
    private int amounts = 1;

    public CarDiaglogs(Context cons, List<String> carlentypes, List<PublicData.CartypeBean> cartypes, CarClickListener Menu_Item, View top_view, View bottom_view) {//构造器把所需要的参数传进来
        super(cons, R.style.dialogs);
        // The content view is set in the constructor rather than in onCreate, so the findViewById
        // calls below already find the views here.
        setContentView(R.layout.cardiaglogs);
        this.context = cons;
        this.Menu_Item = Menu_Item;
        this.carlentype = carlentypes;
        this.cartype = cartypes;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The width comes from the default display, so the dialog spans the full screen width.
        int widthPixels = wm.getDefaultDisplay().getWidth();
        android.view.Window window_anothers = getWindow();
        final WindowManager.LayoutParams lp = window_anothers.getAttributes();
        window_anothers.setGravity(Gravity.TOP | Gravity.LEFT);//出现在左上方
        lp.width = widthPixels; // 宽度
        // Offsets the top-left-anchored window by the combined heights of the two views. The
        // heights are read once here, so those views must already be laid out; before layout
        // getHeight returns 0 and the dialog sits at the top.
        lp.y = top_view.getHeight() + bottom_view.getHeight();
        window_anothers.setAttributes(lp);

        mAmountView = findViewById(R.id.amount_view);
        // Quantity is capped at 50; the chosen amount is held in amounts and handed on at confirm.
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                amounts = amount;
            }
        });

        // Both grids use the item_company cell layout. The click handlers look up its item_text id
        // to recolour a cell.
        menuGrid = (GridView) findViewById(R.id.GridView_toolbar);
        menuGrid.setAdapter(getMenuAdapter(carlentypes));
        // Tapping outside closes the dialog without calling Menu_Item, as the close icon also
        // does.
        setCanceledOnTouchOutside(true);
        menuGrid1 = (GridView) findViewById(R.id.GridView_toolbar1);
        menuGrid1.setAdapter(getMenuAdapter1(cartype));

        tv_vehicle = findViewById(R.id.tv_vehicle);
        tv_load = findViewById(R.id.tv_load);
        // The two tabs exclude each other. Each click highlights the tapped tab, resets the
        // other's look and sets tppe.
        tv_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tppe = "1";
                tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));
                tv_vehicle.setBackgroundResource(R.drawable.bg_round_select);
                tv_vehicle.setTextColor(context.getResources().getColor(R.color.theme));
            }
        });
        tv_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tppe = "2";
                tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
                tv_load.setBackgroundResource(R.drawable.bg_round_select);
                tv_load.setTextColor(context.getResources().getColor(R.color.theme));
            }
        });
        // Item 0 is a reset that clears every pick and highlights only itself. Any other item
        // toggles while fewer than two are picked. At two picks, a picked item can still be
        // removed, but an unpicked one only raises a toast.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    // With the list cleared, confirm sends an empty stcarlentype.
                    carlentypeposition.clear();
                    // getChildAt covers only visible children, so the index is offset by the first
                    // visible position and items outside the visible range are skipped.
                    for (int i = 0; i < parent.getCount(); i++) {
                        View v = parent.getChildAt(i - parent.getFirstVisiblePosition());
                        if (v == null) continue;

                        TextView item_text = (TextView) v.findViewById(R.id.item_text);
                        if (position == i) {
                            v.setBackgroundResource(R.drawable.bg_round_select);
                            item_text.setTextColor(context.getResources().getColor(R.color.theme));
                        } else {
                            v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                            item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                        }
                        //getCount()属性是该GridView中Child的总数（所有可见与不可见的）

                    }
                } else {
                    // At the limit only removal works. With picks [3, 5], tapping 5 unhighlights
                    // it and leaves [3], while tapping 4 changes nothing and shows the toast.
                    if (carlentypeposition.size() >= 2) {
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i - parent.getFirstVisiblePosition());
                            if (v == null) continue;
                            TextView item_text = (TextView) v.findViewById(R.id.item_text);

                            if (position == i) {
                                if (carlentypeposition.contains(i)) {
                                    v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                    item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                    // A position is added only when absent, so at most one entry
                                    // matches, and remove(j) takes it out by index.
                                    for (int j = 0; j < carlentypeposition.size(); j++) {
                                        if (carlentypeposition.get(j) == i) {
                                            carlentypeposition.remove(j);
                                        }
                                    }
                                } else {
                                    Toast.makeText(context, "最多可选择两个车长",
                                            Toast.LENGTH_LONG).show();
                                }


                            }
                            //getCount()属性是该GridView中Child的总数（所有可见与不可见的）

                        }
                    } else {
                        // Below the limit, item 0 is unhighlighted on every tap, since a specific
                        // pick replaces the reset choice.
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i - parent.getFirstVisiblePosition());
                            if (v == null) continue;
                            TextView item_text = (TextView) v.findViewById(R.id.item_text);
                            if (i == 0) {
                                v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                            }
                            // Only the clicked cell changes the list, so one tap adds or removes
                            // exactly one position. For example, [2] followed by a tap on 6 gives
                            // [2, 6].
                            if (carlentypeposition.size() < 2) {
                                if (position == i) {
                                    if (carlentypeposition.contains(i)) {
                                        v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                        item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                        for (int j = 0; j < carlentypeposition.size(); j++) {
                                            if (carlentypeposition.get(j) == i) {
                                                carlentypeposition.remove(j);
                                            }
                                        }
                                    } else {
                                        v.setBackgroundResource(R.drawable.bg_round_select);
                                        item_text.setTextColor(context.getResources().getColor(R.color.theme));
                                        carlentypeposition.add(i);
                                    }


                                }
                            }

                            //getCount()属性是该GridView中Child的总数（所有可见与不可见的）

                        }
                    }
                }

            }

        });
        // Uses the same reset-and-toggle scheme as the carlentype grid, but capped at three picks.
        // A fourth distinct pick only raises the toast.
        menuGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (position == 0) {
                    cartypeypeposition.clear();
                    for (int i = 0; i < parent.getCount(); i++) {
                        View v = parent.getChildAt(i - parent.getFirstVisiblePosition());
                        if (v == null) continue;

                        TextView item_text = (TextView) v.findViewById(R.id.item_text);
                        if (position == i) {
                            v.setBackgroundResource(R.drawable.bg_round_select);
                            item_text.setTextColor(context.getResources().getColor(R.color.theme));
                        } else {
                            v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                            item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                        }
                        //getCount()属性是该GridView中Child的总数（所有可见与不可见的）

                    }
                } else {
                    if (cartypeypeposition.size() >= 3) {
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i - parent.getFirstVisiblePosition());
                            if (v == null) continue;
                            TextView item_text = (TextView) v.findViewById(R.id.item_text);

                            if (position == i) {
                                if (cartypeypeposition.contains(i)) {
                                    v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                    item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                    for (int j = 0; j < cartypeypeposition.size(); j++) {
                                        if (cartypeypeposition.get(j) == i) {
                                            cartypeypeposition.remove(j);
                                        }
                                    }
                                } else {
                                    Toast.makeText(context, "最多可选三个车型",
                                            Toast.LENGTH_LONG).show();
                                }


                            }
                            //getCount()属性是该GridView中Child的总数（所有可见与不可见的）

                        }
                    } else {
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i - parent.getFirstVisiblePosition());
                            if (v == null) continue;
                            TextView item_text = (TextView) v.findViewById(R.id.item_text);
                            if (i == 0) {
                                v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                            }
                            if (cartypeypeposition.size() < 3) {
                                if (position == i) {
                                    if (cartypeypeposition.contains(i)) {
                                        v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                        item_text.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                        for (int j = 0; j < cartypeypeposition.size(); j++) {
                                            if (cartypeypeposition.get(j) == i) {
                                                cartypeypeposition.remove(j);
                                            }
                                        }
                                    } else {
                                        v.setBackgroundResource(R.drawable.bg_round_select);
                                        item_text.setTextColor(context.getResources().getColor(R.color.theme));
                                        // This add is the only way a position enters the list,
                                        // which keeps entries unique and in tap order.
                                        cartypeypeposition.add(i);
                                    }


                                }
                            }

                            //getCount()属性是该GridView中Child的总数（所有可见与不可见的）

                        }
                    }
                }
            }

        });
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        ImageView im_dismiss = findViewById(R.id.im_dismiss);
        // Closing by the icon skips the callback, so picks made so far are not reported.
        im_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Wraps each string in a one-key map so SimpleAdapter binds it to item_text. Order and count
     * follow the list, so grid positions index straight back into carlentype at confirm.
     */
    public SimpleAdapter getMenuAdapter(List<String> menuNameList) {

        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < menuNameList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemText", menuNameList.get(i));
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data, R.layout.item_company, new String[]{"itemText"}, new int[]{R.id.item_text});
        return simperAdapter;
    }

    /**
     * Works like getMenuAdapter but shows each bean's getName(). Grid positions index back into
     * cartype, where confirm reads both name and id.
     */
    public SimpleAdapter getMenuAdapter1(List<PublicData.CartypeBean> menuNameList) {

        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < menuNameList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("itemText", menuNameList.get(i).getName());
            data.add(map);
        }
        SimpleAdapter simperAdapter = new SimpleAdapter(context, data, R.layout.item_company, new String[]{"itemText"}, new int[]{R.id.item_text});
        return simperAdapter;
    }

    /**
     * Builds the result from the picks in tap order. carlentype picks are joined with "-", so
     * picks [4, 1] give carlentype[4] + "-" + carlentype[1]. With no carlentype picks,
     * stcarlentype is set to empty.
     */
    @Override
    public void onClick(View v) {
        if (carlentypeposition.size() > 0) {
            if (carlentypeposition.size() == 1) {
                stcarlentype = carlentype.get(carlentypeposition.get(0));
            } else {
                stcarlentype = carlentype.get(carlentypeposition.get(0)) + "-" + carlentype.get(carlentypeposition.get(1));
            }
        } else {
            stcarlentype = "";
        }
        if (cartypeypeposition.size() > 0) {
            if (cartypeypeposition.size() == 1) {
                // Names and ids are read through the same positions, so the nth name and the nth
                // id belong to the same bean. For example, picks [2, 4] give "name2,name4" and
                // "id2,id4".
                stcartype = cartype.get(cartypeypeposition.get(0)).getName();
                stcartypeid = cartype.get(cartypeypeposition.get(0)).getId();
            } else if (cartypeypeposition.size() == 2) {
                stcartype = cartype.get(cartypeypeposition.get(0)).getName() + "," + cartype.get(cartypeypeposition.get(1)).getName();
                stcartypeid = cartype.get(cartypeypeposition.get(0)).getId() + "," + cartype.get(cartypeypeposition.get(1)).getId();
            } else if (cartypeypeposition.size() == 3) {
                stcartype = cartype.get(cartypeypeposition.get(0)).getName() + "," + cartype.get(cartypeypeposition.get(1)).getName() + "," + cartype.get(cartypeypeposition.get(2)).getName();
                stcartypeid = cartype.get(cartypeypeposition.get(0)).getId() + "," + cartype.get(cartypeypeposition.get(1)).getId() + "," + cartype.get(cartypeypeposition.get(2)).getId();
            }
        } else {
            stcartype = "";
        }
        // When tppe is set, the listener receives stcarlentype, stcartype, stcartypeid, the
        // quantity as text and tppe, and the dialog then closes.
        if (tppe.equals("")) {
            Toast.makeText(context, "请选择用车类型", Toast.LENGTH_LONG).show();
        } else {
            Menu_Item.CarClickListener(stcarlentype, stcartype, stcartypeid, amounts + "", tppe);
            dismiss();
        }
    }
}
