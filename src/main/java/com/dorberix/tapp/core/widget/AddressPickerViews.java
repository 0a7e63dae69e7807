/*
 * Builds a three-level province, city and district picker: tabs name the levels and one shared
 * four-column RecyclerView shows the list for the selected tab. The province tree comes from
 * NetUtils.getPublicDataForCity2(). Tapping an item records it as an AddressItemBean (code, name,
 * position), clears every level below it, renames the tabs and selects the next tab. Selecting a
 * tab makes onTabSelected swap in that level's adapter and list. The result reaches
 * OnAddressPickerSureListener either from the confirm button via sure() or directly from item taps
 * that end the choice.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.bean.CityBean;
import com.dorberix.tapp.core.bean.YwpAddressBean;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerViews extends RelativeLayout implements View.OnClickListener {

    private RecyclerView mRvList;
    private TextView mTvSure;

    private TabLayout mTabLayout;

    /**
     * One adapter per level; each reads only its own list field, and all three take turns on
     * mRvList through setAdapter in onTabSelected.
     */
    private AddressAdapter mAdapter;
    private cityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;


    /**
     * mRvData holds the full province tree; mRvData1 and mRvData2 are later reassigned to the
     * getChildren() lists of the selected province and city rather than filled.
     */
    private List<CityBean> mRvData;
    private List<CityBean.ChildrenBeanX> mRvData1;
    private List<CityBean.ChildrenBeanX.ChildrenBean> mRvData2;
    private YwpAddressBean mYwpAddressBean;
    private CityBean addressBean;

    private Context mContext;
    private int defaultSelectedColor = Color.parseColor("#2ecc71"); //在rvList中选中的条目颜色
    private int defaultUnSelectedColor = Color.parseColor("#333333"); //在rvList中未选中的条目颜色
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F"); //默认的确定按钮颜色（不可确定时）
    private int defaultSureCanClickColor = Color.parseColor("#2ecc71"); //默认的确定按钮颜色（可以确定时）

    private int defaultTabCount = 3; //tab切换，默认显示的数量
    private String defaultProvince = "省份"; //默认的省份文字
    private String defaultCity = "城市"; //默认的城市文字
    private String defaultDistrict = "区县"; //默认的地域文字


    /**
     * 已经选择的省份数据 解析成child
     */
    private YwpAddressBean.AddressItemBean mSelectProvice;
    /**
     * Index scrolled to when tab 0 is reselected; it is updated only when the tapped province has
     * children.
     */
    private int mSelectProvicePosition = 0;
    /**
     * 已经选择的市区数据 解析成child
     */
    private YwpAddressBean.AddressItemBean mSelectCity;
    /**
     * Updated only when a real city row is tapped, not when a "全"-prefixed row ends the choice or
     * onTabSelected auto-picks a city.
     */
    private int mSelectCityPosition = 0;
    /**
     * 已经选择的地域数据 解析成child
     */
    private YwpAddressBean.AddressItemBean mSelectDistrict;
    private int mSelectDistrictPosition = 0;

    /**
     * Read only by sure(); the province click handler switches it to "1" for a province without
     * children and back to "0" otherwise.
     */
    private String sureMode = "0"; //0表示需要选完省市区才能确定；1表示所选省份没有下级，确定省份


    public AddressPickerViews(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerViews(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The tabs are added before tabSelectedListener is attached, so TabLayout's automatic
     * selection of the first added tab does not run onTabSelected; the first province list is
     * loaded by initData instead.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        mRvData = new ArrayList<>();
        mRvData1 = new ArrayList<>();
        mRvData2 = new ArrayList<>();

        View view = inflate(this.mContext, R.layout.address_picker_view, this);

        mTvSure = view.findViewById(R.id.tvSure);
        mTvSure.setTextColor(defaultSureUnClickColor);
        mTvSure.setOnClickListener(this);

        mTabLayout = view.findViewById(R.id.tlTabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        mRvList = view.findViewById(R.id.rvList);
        // Four items per row, with a SpaceItemDecoration of 20 between them.
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvList.addItemDecoration(new SpaceItemDecoration(20));
        mAdapter = new AddressAdapter();
        cityAdapter = new cityAdapter();
        areaAdapter = new AreaAdapter();

        // Loading is posted to the UI thread's message queue, so initData runs after init and the
        // constructor have returned.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }

    /**
     * Clears and refills the province list on every call and reinstalls the province adapter;
     * onTabSelected calls it again for tab 0, so returning there rebuilds the list.
     */
    private void initData() {
        //本地数据
        mRvData.clear();
        mRvData.addAll(NetUtils.getPublicDataForCity2());
        mRvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSure) {
            sure();
        }
    }

    /**
     * 点击确定触发的事件
     */
    private void sure() {
        // Mode "0" needs all three levels and reports province, city and district names plus the
        // district code, or shows a toast if any is missing; mode "1" reports only the province
        // name and code with empty city and district.
        if (sureMode.equals("0")) {
            if (mSelectProvice != null && mSelectCity != null && mSelectDistrict != null) {
                if (mOnAddressPickerSureListener != null)
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(), mSelectCity.getN(), mSelectDistrict.getN(), mSelectDistrict.getI());
            } else {
                Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
            }
        } else {
            mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(), "", "", mSelectProvice.getI());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mYwpAddressBean = null;
    }

    /**
     * 省份适配器
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @NonNull
        @Override
        public AddressAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            return new AddressAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final AddressAdapter.ViewHolder viewHolder, final int position) {
            // The tab is captured at bind time, and the click handler checks this captured value,
            // so a row acts only if it was bound while tab 0 was selected.
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(mRvData.get(position).getLabel());
            viewHolder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            // Highlighting compares the stored province code (getI) with each row's getValue, not
            // the row position.
            if (tabSelectPosition == 0) { //在第一个tab中显示mSelectProvice
                if (mSelectProvice != null) {
                    if (mSelectProvice.getI().equals(mRvData.get(position).getValue())) {
                        viewHolder.mTitle.setTextColor(defaultSelectedColor);
                        viewHolder.mTitle.setBackgroundResource(R.drawable.bg_round_select); //默认选择颜色
                    }
                }
            }

            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a province drops any earlier city and district and their scroll
                    // positions, so sure() cannot combine a new province with an old city.
                    if (tabSelectPosition == 0) {
                        YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                        bean.setI(mRvData.get(position).getValue());
                        bean.setN(mRvData.get(position).getLabel());
                        bean.setPosition(position);
                        mSelectProvice = bean;
                        mSelectCity = null;
                        mSelectDistrict = null;
                        mSelectCityPosition = 0;
                        mSelectDistrictPosition = 0;

                        // Lower tabs go back to their placeholder labels before tab 0 takes the
                        // chosen province name.
                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getN());

                        // With children, selecting tab 1 runs onTabSelected case 1, which loads
                        // this province's cities; the confirm button turns grey until a district
                        // is picked. Without children the choice ends here: the button becomes
                        // active and the listener is called at once with the province name in the
                        // area slot.
                        if (mRvData.get(position).getChildren() != null && mRvData.get(position).getChildren().size() > 0) { //如果城市级有的话
                            mTabLayout.getTabAt(1).select();
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mSelectProvicePosition = position;
                            sureMode = "0";
                        } else { //如果城市级没有的话
                            sureMode = "1";
                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mOnAddressPickerSureListener.onSureClick("", "", mSelectProvice.getN(), mSelectProvice.getI());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRvData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    class cityAdapter extends RecyclerView.Adapter<cityAdapter.ViewHolder> {

        @NonNull
        @Override
        public cityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            return new cityAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final cityAdapter.ViewHolder viewHolder, final int position) {
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(mRvData1.get(position).getLabel());
            viewHolder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            // A city row is highlighted when its value equals the stored city code.
            if (mSelectCity != null) {
                if (mSelectCity.getI().equals(mRvData1.get(position).getValue())) {
                    viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    viewHolder.mTitle.setBackgroundResource(R.drawable.bg_round_select); //默认选择颜色
                }
            }

            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows bound while tab 1 was selected respond.
                    if (tabSelectPosition == 1) {
                        YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                        bean.setI(mRvData1.get(position).getValue());
                        bean.setN(mRvData1.get(position).getLabel());
                        bean.setPosition(position);
                        mSelectCity = bean;
                        mSelectDistrict = null;
                        mSelectDistrictPosition = 0;
                        // A row labelled "全" plus the province name ends the choice without
                        // opening tab 2. For a province "A", the row "全A" reports area "A" with
                        // the city's code. replace removes every "全" in the label, not just the
                        // leading one.
                        if (mSelectCity.getN().equals("全" + mSelectProvice.getN())) {
                            mOnAddressPickerSureListener.onSureClick("", "", mSelectCity.getN().replace("全", ""), mSelectCity.getI());
                        } else {
                            // Otherwise the district tab is reset and selected, which makes
                            // onTabSelected case 2 load this city's children.
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(1).setText(mSelectCity.getN());
                            mTabLayout.getTabAt(2).select();
                            mSelectCityPosition = position;
                        }
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return mRvData1.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }

    }


    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

        @NonNull
        @Override
        public AreaAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
            return new AreaAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final AreaAdapter.ViewHolder viewHolder, final int position) {
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(mRvData2.get(position).getLabel());
            viewHolder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            // A district row is highlighted when its value equals the stored district code.
            if (mSelectDistrict != null) {
                if (mSelectDistrict.getI().equals(mRvData2.get(position).getValue())) {
                    viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    viewHolder.mTitle.setBackgroundResource(R.drawable.bg_round_select); //默认选择颜色
                }
            }

            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only rows bound while tab 2 was selected respond.
                    if (tabSelectPosition == 2) {
                        YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                        bean.setI(mRvData2.get(position).getValue());
                        bean.setN(mRvData2.get(position).getLabel());
                        bean.setPosition(position);
                        mSelectDistrict = bean;
                        mTabLayout.getTabAt(2).setText(mSelectDistrict.getN());
                        // Rebinding moves the highlight to the tapped row; there is no tab switch
                        // here to trigger a rebind.
                        notifyDataSetChanged();
                        mTvSure.setTextColor(defaultSureCanClickColor);
                        mSelectDistrictPosition = position;
                        // Every district tap reports the full address right away; the confirm
                        // button can then report the same choice again through sure().
                        if (mOnAddressPickerSureListener != null) {
                            // A district labelled "全" plus the city name is reported with "全"
                            // removed, as on the city level.
                            if (mSelectDistrict.getN().equals("全" + mSelectCity.getN())) {
                                mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(), mSelectCity.getN(), mSelectDistrict.getN().replace("全", ""), mSelectDistrict.getI());
                            } else {
                                mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(), mSelectCity.getN(), mSelectDistrict.getN(), mSelectDistrict.getI());
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mRvData2.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }

    }

    /**
     * tab选中监听
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                // initData clears mRvData again, so this clear only empties the list earlier.
                case 0:
                    mRvData.clear();
                    initData();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice != null) { //如果第一个不为空
                        //赋值给城市
                        mRvData1 = mRvData.get(mSelectProvice.getPosition()).getChildren();
                        // A province with exactly two child entries skips the city grid: the entry
                        // at index 1 becomes the city and tab 2 is selected. cityAdapter is never
                        // installed on this path; tab 2 installs areaAdapter.
                        if (mRvData1.size() == 2) { //如果只有两个的话则直接跳过
                            YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                            bean.setI(mRvData1.get(1).getValue());
                            bean.setN(mRvData1.get(1).getLabel());
                            bean.setPosition(1);
                            mSelectCity = bean;
                            mSelectDistrict = null;
                            mSelectDistrictPosition = 0;
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(1).setText(mSelectCity.getN());
                            mTabLayout.getTabAt(2).select();
                        } else {
                            mRvList.setAdapter(cityAdapter);
                            cityAdapter.notifyDataSetChanged();
                            mRvList.smoothScrollToPosition(mSelectCityPosition);
                        }
                    } else {
                        // mSelectProvice is never reset to null once set, so on this path mRvData1
                        // is still the empty list from init and the grid is shown empty.
                        mRvList.setAdapter(cityAdapter);
                        cityAdapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (mSelectProvice != null && mSelectCity != null) {
                        // The city's districts are found by the position stored in mSelectCity,
                        // which indexes the current mRvData1.
                        mRvData2 = mRvData1.get(mSelectCity.getPosition()).getChildren();
                        mRvList.setAdapter(areaAdapter);
                        areaAdapter.notifyDataSetChanged();
                    } else {
                        // A fresh empty list gives an empty district grid until both higher levels
                        // are chosen.
                        mRvData2 = new ArrayList<>();
                        mRvList.setAdapter(areaAdapter);
                        areaAdapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    // Scrolls to the remembered district position on both paths.
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
            }
        }

        // Leaving or re-tapping a tab does nothing; only selecting a new tab reloads the grid.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * The four slots are filled differently by path: a full choice sends province, city, district
     * name and district code; a childless province or a "全" row sends empty strings for the first
     * two and the chosen name as area.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String province, String city, String area, String areaCode);
    }

    /**
     * The childless-province tap, the "全" city tap and mode "1" of sure() call this listener
     * without a null check, so it should be set before the picker is used.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener onAddressPickerSureListener) {
        mOnAddressPickerSureListener = onAddressPickerSureListener;
    }

}
