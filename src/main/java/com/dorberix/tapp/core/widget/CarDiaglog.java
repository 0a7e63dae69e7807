/*
 * Shows a bottom sheet where the user picks up to two truck lengths, up to three truck types, a
 * count and one of two usage modes, then returns the choice through a CarClickListener. The
 * constructor restores a previous choice from its string arguments: carlenMethod and cartypeMethod
 * turn the incoming lengths and type ids into list indexes and build the grid adapters.
 * customMethod must run after carlenMethod, because it reads the custom positions that
 * carlenMethod finds in PublicList.customlist and may append there. Selections are kept as index
 * lists that the grid listeners toggle while repainting the visible cells. onClick turns those
 * indexes back into comma-joined strings, sends them with the count and mode, and dismisses.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.adapter.CarlenAdapter;
import com.dorberix.tapp.core.adapter.CartypeAdapter;
import com.dorberix.tapp.core.adapter.CustomlistAdapter;
import com.dorberix.tapp.core.clickListener.CarClickListener;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.PublicList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lengths chosen from the preset and custom grids together are capped at two, and types at three.
 * Item 0 of each preset grid clears that grid's selection instead of being selected alongside
 * others.
 */
public class CarDiaglog extends Dialog implements View.OnClickListener {


    /**
     * Assigned inside carlenMethod, cartypeMethod and customMethod. The constructor attaches
     * listeners only after those calls, so moving the calls later would leave these null when the
     * listeners are set.
     */
    private GridView menuGrid,menuGrid1,GridView_custom;
    private EditText ed_custom,ed_keyword;
    private CarlenAdapter carlenAdapter;
    private CartypeAdapter cartypeAdapter;
    private Button btn_confirm;
    private TextView tv_add,tv_vehicle,tv_load;
    private AmountView mAmountView;
    private CarClickListener Menu_Item;
    private Context context;
    /**
     * Entries supply getId and getName; the selection lists store positions in this list, not ids.
     */
    private List<PublicData.CartypeBean> cartype;
    private List<String> carlentype;
    /**
     * Indexes into carlentype of the selected preset lengths. The click listeners add here only
     * while this list and carlencustom hold fewer than two entries in total.
     */
    private List<Integer> carlentypeposition= new ArrayList<>();
    /**
     * Indexes into the static PublicList.customlist, so they refer to positions in that shared
     * list rather than to the length values themselves.
     */
    private List<Integer> carlencustom= new ArrayList<>();
    /**
     * Indexes into cartype of the selected types; the type grid listener adds only while fewer
     * than three are held.
     */
    private List<Integer> cartypeposition= new ArrayList<>();
    private CustomlistAdapter customlistAdapter;
    /**
     * The st fields are built by onClick. carCount, infoclass, carlen and carTypeid hold the
     * previous choice passed in. tppe is the usage mode, "1" or "2", and stays "1" when infoclass
     * gives none.
     */
    private String stcarlentype="",stcartype="",stcartypeid="",carCount,infoclass,carlen,carTypeid,tppe="1";
    /**
     * firstAdd and secondAdd are positions in PublicList.customlist of restored lengths that were
     * not presets, or -1 when there are none. customMethod hands them to the custom adapter.
     */
    private int positions,positions1,firstAdd=-1,secondAdd=-1;
    private int amounts = 1;

    public CarDiaglog(Context context, List<String> carlentype, List<PublicData.CartypeBean> cartype,
                      CarClickListener itemsOnClick,String carCount,String infoclass,String carlen,String carTypeid) {
        // setContentView has to come before every findViewById below, which would otherwise find
        // no views.
        super(context, R.style.dialog);
        setContentView(R.layout.cardiaglog);

        this.context = context;
        this.Menu_Item = itemsOnClick;
        this.carlentype=carlentype;
        this.cartype=cartype;
        this.carCount=carCount;
        this.infoclass=infoclass;
        this.carlen=carlen;
        this.carTypeid=carTypeid;

        setProperty();

        mAmountView = (AmountView) findViewById(R.id.amount_view);

        mAmountView.setGoods_storage(50);// 设置商品库存
        // A non-empty carCount must be a decimal integer, or Integer.parseInt throws
        // NumberFormatException. A null value is skipped, because "".equals(null) is false and the
        // null test then fails.
        if(!"".equals(carCount)&&carCount!=null){
            mAmountView.setAmount(Integer.parseInt(carCount));
            amounts = Integer.parseInt(carCount);
        }

        // amounts starts at the preset count (1 when none) and then follows this listener; it is
        // what confirm sends as the count.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                amounts = amount;
            }
        });

        this.setCanceledOnTouchOutside(true);// 可以消失

        // Order matters here: carlenMethod may append restored lengths to PublicList.customlist
        // and sets firstAdd and secondAdd, which customMethod reads when it builds the custom
        // adapter.
        carlenMethod();
        cartypeMethod();

        //车辆类型、整车零担
        tv_vehicle= (TextView) findViewById(R.id.tv_vehicle);
        tv_load= (TextView) findViewById(R.id.tv_load);

        //车长自定义
        ed_custom= (EditText) findViewById(R.id.ed_custom);
        ed_custom.addTextChangedListener(new EditChangedListener());
        tv_add= (TextView) findViewById(R.id.tv_add);
        customMethod();

        // infoclass "1" highlights the vehicle option. Any other non-empty value selects mode "2".
        // A null or empty value keeps the default "1" and leaves the styling from the layout.
        if(!"".equals(infoclass)&&infoclass!=null){
            if("1".equals(infoclass)){
                tppe="1";
                tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));
                tv_vehicle.setBackgroundResource(R.drawable.bg_round_select);
                tv_vehicle.setTextColor(context.getResources().getColor(R.color.theme));
            }else{
                tppe="2";
                tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
                tv_load.setBackgroundResource(R.drawable.bg_round_select);
                tv_load.setTextColor(context.getResources().getColor(R.color.theme));
            }
        }


        // The two options exclude each other: each click sets tppe and swaps the selected and
        // hollow styles between the two views.
        tv_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tppe="1";
                tv_load.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                tv_load.setTextColor(context.getResources().getColor(R.color.textcolor1));
                tv_vehicle.setBackgroundResource(R.drawable.bg_round_select);
                tv_vehicle.setTextColor(context.getResources().getColor(R.color.theme));

            }
        });
        tv_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tppe="2";
                tv_vehicle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                tv_vehicle.setTextColor(context.getResources().getColor(R.color.textcolor1));
                tv_load.setBackgroundResource(R.drawable.bg_round_select);
                tv_load.setTextColor(context.getResources().getColor(R.color.theme));

            }
        });

        //车长自定义监听
        GridView_custom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // With two lengths already chosen across both grids, a click can only deselect a
                // custom entry. A click on an unselected entry is refused with a toast.
                if(carlentypeposition.size()+carlencustom.size()>=2){
                    for (int i = 0; i < parent.getCount(); i++) {
                        View v = parent.getChildAt(i);
                        TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                        if (position == i) {
                            if(carlencustom.contains(i)){

                                textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                // remove(s) removes by list index, because an int argument selects
                                // remove(int). The == compares values after the Integer is
                                // unboxed.
                                for(int s=0;s<carlencustom.size();s++){
                                    if(carlencustom.get(s)==i){
                                        carlencustom.remove(s);
                                    }
                                }
                            }else{
                                Toast.makeText(context, "最多可选择两个车长", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                }else {
                    for (int i = 0; i < parent.getCount(); i++) {
                        View v = parent.getChildAt(i);
                        TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                        // This check runs on every iteration, so once the clicked cell has been
                        // added and the total reaches two, the remaining iterations do nothing.
                        if((carlentypeposition.size()+carlencustom.size())<2){
                            if (position == i) {
                                if(carlencustom.contains(i)){
                                    textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                    for(int s=0;s<carlencustom.size();s++){
                                        if(carlencustom.get(s)==i){
                                            carlencustom.remove(s);
                                        }
                                    }
                                }else{
                                    // When no preset length is selected, the preset adapter is
                                    // notified so that grid is redrawn from its adapter before the
                                    // custom entry is marked.
                                    if(carlentypeposition.size()>0){

                                    }else{
                                        carlenAdapter.notifyDataSetChanged();
                                    }
                                    // Custom cells show selection by text color only, while the
                                    // preset grids also swap the background.
                                    textView.setTextColor(context.getResources().getColor(R.color.theme));
                                    carlencustom.add(i);
                                }


                            }

                        }

                    }
                }
            }
        });

        //车长监听
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 resets the lengths: both the preset and custom selections are cleared,
                // the custom grid is refreshed, and only item 0 is drawn as selected. Item 0
                // itself is not added to carlentypeposition here.
                if(position==0){
                    carlentypeposition.clear();
                    carlencustom.clear();
                    customlistAdapter.notifyDataSetChanged();
                    for (int i = 0; i < parent.getCount(); i++) {
                        View v = parent.getChildAt(i);
                        TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                        if (position == i) {
                            v.setBackgroundResource(R.drawable.bg_round_select);
                            textView.setTextColor(context.getResources().getColor(R.color.theme));

                        }else {
                            v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                            textView.setTextColor(context.getResources().getColor(R.color.textcolor1));

                        }
                    }
                }else{

                    // This is the same cap of two as in the custom grid, counted across both index
                    // lists.
                    if(carlentypeposition.size()+carlencustom.size()>=2){
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i);
                            TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                            if (position == i) {
                                if(carlentypeposition.contains(i)){
                                    v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                    textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                    for(int s=0;s<carlentypeposition.size();s++){
                                        if(carlentypeposition.get(s)==i){
                                            carlentypeposition.remove(s);
                                        }
                                    }
                                }else{
                                    Toast.makeText(context, "最多可选择两个车长", Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    }else {
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i);
                            TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                            // Picking any other length un-highlights item 0, even when the click
                            // turns out to deselect.
                            if(i==0){
                                v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                textView.setTextColor(context.getResources().getColor(R.color.textcolor1));

                            }
                            if((carlentypeposition.size()+carlencustom.size())<2){

                                if (position==i) {
                                    if(carlentypeposition.contains(i)){
                                        v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                        textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                        for(int s=0;s<carlentypeposition.size();s++){
                                            if(carlentypeposition.get(s)==i){
                                                carlentypeposition.remove(s);
                                            }
                                        }
                                    }else{
                                        v.setBackgroundResource(R.drawable.bg_round_select);
                                        textView.setTextColor(context.getResources().getColor(R.color.theme));
                                        carlentypeposition.add(i);
                                    }


                                }

                            }

                        }
                    }
                }
            }
        });

        //车长自定义点击监听
        tv_add.setOnClickListener(new View.OnClickListener() {
            // Validation runs in order: empty text, then a value above 25, then a value below 0.1,
            // using Float.valueOf. That call throws NumberFormatException on text that is not a
            // number. For example, "30" is refused and "12.5" passes.
            @Override
            public void onClick(View v) {

                //添加时不能重复添加

                if (ed_custom.getText().toString().trim().equals("")) {

                    Toast.makeText(context, "自定义车长不能为空", Toast.LENGTH_LONG).show();

                } else if (Float.valueOf(ed_custom.getText().toString()) > 25.0) {

                    Toast.makeText(context, "车长不能大于25米", Toast.LENGTH_LONG).show();
                } else if (Float.valueOf(ed_custom.getText().toString()) < 0.1) {
                    Toast.makeText(context, "车长不能小于0.1米", Toast.LENGTH_LONG).show();
                } else {
                    // Below four entries, the value is appended in place. Duplicates are matched
                    // as exact strings against both the custom and preset lists, so "5" and "5.0"
                    // count as different lengths.
                    if(PublicList.customlist.size()<4){
                        if(PublicList.customlist.contains(ed_custom.getText().toString().trim())||carlentype.contains(ed_custom.getText().toString().trim())){
                            Toast.makeText(context, "不能重复添加", Toast.LENGTH_LONG).show();
                        }else{
                            PublicList.customlist.add(ed_custom.getText().toString().trim());
                            customlistAdapter.notifyDataSetChanged();
                            // Clearing the field fires EditChangedListener, which hides the add
                            // button again.
                            ed_custom.setText("");
                        }
                    }else if(PublicList.customlist.contains(ed_custom.getText().toString().trim())||carlentype.contains(ed_custom.getText().toString().trim())){
                        Toast.makeText(context,"不能重复添加", Toast.LENGTH_LONG).show();
                    } else{
                        // At four or more entries, PublicList.dropOldestCustom is called with the
                        // selected custom indexes before the new value is appended. A new adapter
                        // is then built from the first two of those indexes (-1 when absent)
                        // instead of only notifying, so its marked positions come from
                        // carlencustom as it stands after that call.
                        PublicList.dropOldestCustom(carlencustom);
                        PublicList.customlist.add(ed_custom.getText().toString().trim());
                        customlistAdapter=new CustomlistAdapter(context,PublicList.customlist,carlencustom.size()>0?carlencustom.get(0):-1,carlencustom.size()>1?carlencustom.get(1):-1);
                        GridView_custom.setAdapter(customlistAdapter);
                        ed_custom.setText("");
                    }
                }
            }
        });

        //车型监听
        menuGrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item 0 clears all type selections and is drawn as the only selected cell.
                if(position==0){
                    cartypeposition.clear();
                    for (int i = 0; i < parent.getCount(); i++) {
                        View v = parent.getChildAt(i);
                        TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                        if (position == i) {
                            v.setBackgroundResource(R.drawable.bg_round_select);
                            textView.setTextColor(context.getResources().getColor(R.color.theme));
                        }else {
                            v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                            textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                        }
                    }
                }else{
                    // Types are capped at three on their own, independent of the length cap. At
                    // the cap, a click can only deselect.
                    if(cartypeposition.size()>=3){
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i);
                            TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                            if (position == i) {
                                if(cartypeposition.contains(i)){
                                    v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                    textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                    for(int s=0;s<cartypeposition.size();s++){
                                        if(cartypeposition.get(s)==i){
                                            cartypeposition.remove(s);
                                        }
                                    }
                                }else{
                                    Toast.makeText(context, "最多可选三个车型", Toast.LENGTH_LONG).show();
                                }
                            }

                        }
                    }else {
                        for (int i = 0; i < parent.getCount(); i++) {
                            View v = parent.getChildAt(i);
                            TextView textView=(TextView)((parent.getChildAt(i)).findViewById(R.id.item_text));
                            if(i==0){
                                v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                            }
                            if(cartypeposition.size()<3){
                                if (position==i) {
                                    if(cartypeposition.contains(i)){
                                        v.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
                                        textView.setTextColor(context.getResources().getColor(R.color.textcolor1));
                                        for(int s=0;s<cartypeposition.size();s++){
                                            if(cartypeposition.get(s)==i){
                                                cartypeposition.remove(s);
                                            }
                                        }
                                    }else{
                                        v.setBackgroundResource(R.drawable.bg_round_select);
                                        textView.setTextColor(context.getResources().getColor(R.color.theme));
                                        cartypeposition.add(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        //确认
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        //关闭
        ImageView im_dismiss = (ImageView) findViewById(R.id.im_dismiss);
        im_dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CarDiaglog.this.dismiss();
            }
        });
    }

    /**
     * Restores the length selection from carlen, which holds one value or two values joined by
     * '-', and builds the preset grid adapter. Each value found in carlentype adds its index to
     * carlentypeposition. A value not found there goes to carlencustom and firstAdd or secondAdd
     * through PublicList.customlist.
     */
    private void carlenMethod(){
        // s: 传入车长的个数（0、1 或 2）
        int s=0;
        int listPosition1=-1;
        int listPosition2=-1;
        String strlist1="";
        String strlist2="";
        if(!"".equals(carlen)&&carlen!=null){
            if(carlen.contains("-")){
                // Only the first two parts are used; for example, "4.2-13" gives strlist1 "4.2"
                // and strlist2 "13".
                String[] strsplit=carlen.split("-");
                strlist1=strsplit[0];
                strlist2=strsplit[1];
                s=2;
            }else{
                strlist1=carlen;
                s=1;
            }

            // Indexes are added in carlentype order, not input order. For "13-4.2" with "4.2" at
            // index 2 and "13" at index 5, carlentypeposition becomes [2, 5], so onClick later
            // reports "4.2,13". The else-if stops one entry from matching both values.
            for(int j=0;j<carlentype.size();j++){

                if(s==2){

                    if(carlentype.get(j).equals(strlist1)){
                        listPosition1=j;
                        carlentypeposition.add(j);
                    }else if(carlentype.get(j).equals(strlist2)){
                        listPosition2=j;
                        carlentypeposition.add(j);
                    }
                }else {
                    if(carlentype.get(j).equals(carlen)){
                        listPosition1=j;
                        carlentypeposition.add(j);
                    }
                }
            }
            // 不在默认车长中的值放入自定义车长列表
            if(s>=1){
                // A value missing from the presets is reused from the custom list when an equal
                // entry exists (the last equal one wins). Otherwise it is appended, so restoring
                // does not add the same value twice.
                if(listPosition1==-1){
                    boolean bl=false;
                    for(int iil1=0;iil1<PublicList.customlist.size();iil1++){
                        if(strlist1.equals(PublicList.customlist.get(iil1))){
                            bl=true;
                            firstAdd=iil1;
                        }
                    }
                    if(!bl){
                        firstAdd=PublicList.customlist.size();
                        PublicList.customlist.add(strlist1);
                    }
                    carlencustom.add(firstAdd);
                }
            }
            if(s==2){
                // Worked case: for "4.2-13" with only "4.2" preset and an empty custom list,
                // listPosition2 stays -1, "13" is appended at position 0, secondAdd becomes 0 and
                // carlencustom becomes [0].
                if(listPosition2==-1){
                    boolean bl=false;
                    for(int iil1=0;iil1<PublicList.customlist.size();iil1++){
                        if(strlist2.equals(PublicList.customlist.get(iil1))){
                            bl=true;
                            secondAdd=iil1;
                        }
                    }
                    if(!bl){
                        secondAdd=PublicList.customlist.size();
                        PublicList.customlist.add(strlist2);
                    }
                    carlencustom.add(secondAdd);
                }
            }
        }else{
            s=0;
        }

        menuGrid = (GridView) findViewById(R.id.GridView_toolbar);
        // The adapter receives the value count and the two preset indexes, with -1 for any value
        // that was not a preset.
        carlenAdapter=new CarlenAdapter(context,carlentype,s,listPosition1,listPosition2);
        menuGrid.setAdapter(carlenAdapter);
    }

    /**
     * Restores the type selection from carTypeid, a comma-separated list of ids matched against
     * getId of the cartype entries, and builds the type grid adapter.
     */
    private void cartypeMethod(){
        // a: 传入车型的个数（0 到 3）
        int a=0;
        int typePosition1=-1;
        int typePosition2=-1;
        int typePosition3=-1;
        if(!"".equals(carTypeid)&&carTypeid!=null){
            String str="";
            String str1="";
            String str2="";
            if(carTypeid.contains(",")){
                // Commas are counted to tell two ids from three. Any count other than one takes
                // the first three parts; for example, "7,3,9" sets str1 "7", str2 "3", str "9" and
                // a to 3.
                Pattern p2 = Pattern.compile(",");
                Matcher m2 = p2.matcher(carTypeid);
                int count = 0;
                while(m2.find()){
                    count++;
                }
                if(count==1){
                    String[] strsplit=carTypeid.split(",");
                    str1=strsplit[0];
                    str2=strsplit[1];
                    a=2;
                }else{
                    String[] strsplit=carTypeid.split(",");
                    str1=strsplit[0];
                    str2=strsplit[1];
                    str=strsplit[2];
                    a=3;
                }
            }else{
                str1=carTypeid;
                a=1;
            }
            // The three ifs are independent and run in cartype order, so cartypeposition lists
            // matches by their position in cartype, not by their order in carTypeid.
            for(int c=0;c<cartype.size();c++){
                if(a==3){
                    if (cartype.get(c).getId().equals(str)){
                        typePosition3=c;
                        cartypeposition.add(c);
                    }
                }
                if(a>=2){
                    if (cartype.get(c).getId().equals(str2)){
                        typePosition2=c;
                        cartypeposition.add(c);
                    }
                }
                if(a>=1){
                    if (cartype.get(c).getId().equals(str1)){
                        typePosition1=c;
                        cartypeposition.add(c);
                    }
                }

            }
        }else{
            a=0;
            typePosition1=-1;
            typePosition2=-1;
            typePosition3=-1;
        }
        menuGrid1 = (GridView) findViewById(R.id.GridView_toolbar1);
        cartypeAdapter=new CartypeAdapter(context,cartype,a,typePosition1,typePosition2,typePosition3);
        menuGrid1.setAdapter(cartypeAdapter);
    }

    /**
     * Builds the custom length grid over PublicList.customlist and passes it the custom positions
     * found by carlenMethod, or -1 for none.
     */
    private  void customMethod(){
        // The view is cast to MyGridView, so the layout element must be of that type or a
        // ClassCastException is thrown.
        GridView_custom = (MyGridView) findViewById(R.id.GridView_custom);
        customlistAdapter=new CustomlistAdapter(context,PublicList.customlist,firstAdd,secondAdd);
        GridView_custom.setAdapter(customlistAdapter);
    }

    /**
     * Anchors the window to the bottom of the screen at full width, with the height following the
     * content.
     */
    private void setProperty() {
        Window window = getWindow();
        // Dialog显示的位置
        window.setGravity(Gravity.BOTTOM);
        // 获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗体的属性
        window.setAttributes(lp);
    }

    /**
     * Confirm handler: it turns the index lists back into display strings and passes them, with
     * the count and mode, to the listener before dismissing.
     */
    @Override
    public void onClick(View v) {
        //选中车型
        //选中车辆类型
        if(carlentypeposition.size()<=0&&carlencustom.size()<=0){
            // Lengths are joined with commas, with a preset before a custom one when one of each
            // is chosen; for example, preset "4.2" with custom "13" gives "4.2,13". Each value is
            // read from carlentype or PublicList.customlist depending on which index list holds
            // it.
            stcarlentype="";
        }else if(carlentypeposition.size()==1&&carlencustom.size()==1){
            stcarlentype=carlentype.get(carlentypeposition.get(0))+","+PublicList.customlist.get(carlencustom.get(0));
        }else if(carlentypeposition.size()==2){
            stcarlentype=carlentype.get(carlentypeposition.get(0))+","+carlentype.get(carlentypeposition.get(1));
        }else if(carlencustom.size()==2){
            stcarlentype=PublicList.customlist.get(carlencustom.get(0))+","+PublicList.customlist.get(carlencustom.get(1));
        }else if(carlentypeposition.size()==1&&carlencustom.size()<=0){
            stcarlentype=carlentype.get(carlentypeposition.get(0));
        }else if(carlencustom.size()==1&&carlentypeposition.size()<=0){
            stcarlentype=PublicList.customlist.get(carlencustom.get(0));
        }
        // Type names and ids are built in parallel in cartypeposition order. With nothing chosen,
        // the name string becomes empty.
        if(cartypeposition.size()>0){
            if(cartypeposition.size()==1){
                stcartype= cartype.get(cartypeposition.get(0)).getName();
                stcartypeid= cartype.get(cartypeposition.get(0)).getId();
            }else if(cartypeposition.size()==2){
                stcartype= cartype.get(cartypeposition.get(0)).getName()+","+ cartype.get(cartypeposition.get(1)).getName();
                stcartypeid= cartype.get(cartypeposition.get(0)).getId()+","+ cartype.get(cartypeposition.get(1)).getId();
            }else if(cartypeposition.size()==3){
                stcartype= cartype.get(cartypeposition.get(0)).getName()+","
                        + cartype.get(cartypeposition.get(1)).getName()+","
                        + cartype.get(cartypeposition.get(2)).getName();
                stcartypeid= cartype.get(cartypeposition.get(0)).getId()+","
                        + cartype.get(cartypeposition.get(1)).getId()+","
                        + cartype.get(cartypeposition.get(2)).getId();
            }
        }else{
            stcartype="";
        }

        if(tppe.equals("")){
            Toast.makeText(context, "请选择用车类型", Toast.LENGTH_LONG).show();
        }else{
            // The count is sent as text; for example, amounts 3 becomes "3".
            Menu_Item.CarClickListener(stcarlentype,stcartype,stcartypeid,amounts+"",tppe);
            dismiss();
        }

    }


    /**
     * EditText 输入框的输入监听，限制车长格式
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        /**
         * Rewrites the input into a length with at most one decimal digit and no extra leading
         * zero. Each setText here fires this method again with the corrected text, which then
         * passes the checks and updates the add button.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // More than one digit after the point is cut to one. For "12.34", the length is 5
                // and the point is at 2, so 5-1-2=2 and the text becomes "12.3".
                if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 2);
                    ed_custom.setText(s);
                    ed_custom.setSelection(s.length());
                }
            }
            // A lone point becomes "0." with the caret after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                ed_custom.setText(s);
                ed_custom.setSelection(2);
            }

            // A leading zero not followed by a point is reduced to "0"; for example, "05" becomes
            // "0". The return skips the visibility update, which the re-entrant call from setText
            // has already done.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    ed_custom.setText(s.subSequence(0, 1));
                    ed_custom.setSelection(1);
                    return;
                }
            }
            // The add button shows only while the trimmed text is non-empty.
            tv_add.setVisibility(View.VISIBLE);
            if (ed_custom.getText().toString().trim().equals("")){
                tv_add.setVisibility(View.GONE);
            }
            tv_add.setVisibility(View.VISIBLE);
            if (ed_custom.getText().toString().trim().equals("")){
                tv_add.setVisibility(View.GONE);
            }
        }

        @Override

        public void afterTextChanged(Editable s) {

        }
    }

}
