/*
 * A three-level province/city/district picker. It shows a four-column grid in one RecyclerView and
 * a TabLayout with one tab per level. Tapping an item records it as the selection for that level,
 * clears the deeper levels and selects the next tab. The tab listener then loads that level's
 * child list and swaps in the matching adapter. Chosen names and ids go to an
 * OnAddressPickerSureListener, either at once when a level has no further children or a "全" entry
 * is picked, or when the confirm text is tapped.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.graphics.Color;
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

/**
 * Each adapter reads the shared list fields and selection beans of this view, so any change to
 * them must be followed by a notify or adapter swap to show.
 */
public class AddressPickerView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private TextView mTvSure;
    private TabLayout mTabLayout;
    private RecyclerView mRvList;
    /**
     * Province list for tab 0, refilled from NetUtils each time that tab is selected.
     */
    private List<CityBean> mRvData;
    /**
     * City list of the selected province; it is reassigned to that province's children list
     * whenever tab 1 is selected.
     */
    private List<CityBean.ChildrenBeanX> mRvData1;
    /**
     * District list of the selected city, reassigned when tab 2 is selected.
     */
    private List<CityBean.ChildrenBeanX.ChildrenBean> mRvData2;
    private YwpAddressBean mYwpAddressBean;
    /**
     * All three adapters are attached in turn to the single mRvList, so only the adapter for the
     * current tab is ever displayed.
     */
    private AddressAdapter mAdapter;
    private cityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private int defaultSelectedColor = Color.parseColor("#2ecc71");
    private int defaultUnSelectedColor = Color.parseColor("#333333");
    private int defaultSureUnClickColor = Color.parseColor("#7F7F7F");
    private int defaultSureCanClickColor = Color.parseColor("#2ecc71");
    private int defaultTabCount = 3;
    /**
     * Placeholder tab titles, put back on deeper tabs whenever a higher level is re-chosen.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * Each selection keeps the item's value in I, its label in N and its index within its level's
     * list in position. The next tab uses that index to find the child list.
     */
    private YwpAddressBean.AddressItemBean mSelectProvice;
    private YwpAddressBean.AddressItemBean mSelectCity;
    private YwpAddressBean.AddressItemBean mSelectDistrict;

    //记录定位位置，默认点击时定位到当前Tab选中的省或者市
    private int mSelectProvicePosition = 0;
    /**
     * Each is set only when that level's item is accepted, and reset to 0 when a higher level
     * changes.
     */
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;

    /**
     * "0" means a full three-level choice is needed before confirming. "1" means the chosen
     * province has no children, so the province alone is reported.
     */
    private String sureState = "0";

    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Every constructor calls this, so all three ways of building the view share the same setup.
     */
    private void init(Context context) {
        mContext = context;
        mRvData = new ArrayList<>();
        mRvData1 = new ArrayList<>();
        mRvData2 = new ArrayList<>();
        View view = inflate(mContext, R.layout.address_picker_view, this);
        mTvSure = view.findViewById(R.id.tvSure);
        mTvSure.setTextColor(defaultSureUnClickColor);
        mTvSure.setOnClickListener(this);
        mTabLayout = view.findViewById(R.id.tlTabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        // The listener is added after the tabs, so the first tab's own selection does not trigger
        // it. The province data comes from the posted initData call instead.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        mRvList = view.findViewById(R.id.rvList);
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvList.addItemDecoration(new SpaceItemDecoration(20));
        mAdapter = new AddressAdapter();
        cityAdapter = new cityAdapter();
        areaAdapter = new AreaAdapter();
        // Deferred with post so the first load and adapter attach run on the view's message queue
        // after construction rather than inside it.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    //初始化组件数据
    private void initData() {
        // Clearing before addAll keeps repeated loads from appending duplicate provinces.
        mRvData.clear();
        mRvData.addAll(NetUtils.getPublicDataForCity3());
        mRvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        //点击确定按钮时，需要将地区信息回传给使用方
        if (view.getId() == R.id.tvSure) {
            sure();
        }
    }

    /**
     * Reports the current selection when the confirm text is tapped.
     */
    private void sure() {
        // With state "0" all three levels must be chosen, otherwise a toast asks the user to
        // finish. The id sent is the district's.
        if(sureState.equals("0")){
            if (mSelectProvice != null && mSelectCity != null && mSelectDistrict != null) {
                if (mOnAddressPickerSureListener != null) {
                    mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(),
                            mSelectCity.getN(), mSelectDistrict.getN(), mSelectDistrict.getI());
                }
            } else {
                Toast.makeText(mContext, "地址还没有选完整哦", Toast.LENGTH_SHORT).show();
            }
        }else{
            // With state "1" the province name and id are sent and the city and district are empty
            // strings.
            mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(),"", "", mSelectProvice.getI());
        }

    }

    /**
     * As a field initializer this runs before the constructor body, so it is already assigned when
     * init adds it to the TabLayout.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab position picks the level. 0 reloads provinces, 1 shows the selected
            // province's cities and 2 shows the selected city's districts.
            switch (tab.getPosition()){
                case 0:
                    // initData clears the list again, so this clear is repeated.
                    mRvData.clear();
                    initData();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice != null) {
                        // mSelectProvice.getPosition() indexes into mRvData, so the province list
                        // must still be the one the selection was made from.
                        mRvData1 = mRvData.get(mSelectProvice.getPosition()).getChildren();
                        if (mRvData1 == null) {
                            mRvData1 = new ArrayList<>();
                        }
                        // A province with exactly one city skips the city grid. For example, if
                        // the children list has one entry, it becomes mSelectCity at position 0
                        // and tab 2 is selected. That fires case 2, which reads
                        // mRvData1.get(0).getChildren().
                        if (mRvData1.size() == 1){
                            YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                            bean.setI(mRvData1.get(0).getValue());

                            bean.setN(mRvData1.get(0).getLabel());
                            bean.setPosition(0);
                            mSelectCity = bean;

                            mSelectDistrict = null;
                            mSelectDistrictPosition = 0;

                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(1).setText(mSelectCity.getN());
                            mTabLayout.getTabAt(2).select();
                        }else {
                            mRvList.setAdapter(cityAdapter);
                            cityAdapter.notifyDataSetChanged();
                            mRvList.smoothScrollToPosition(mSelectCityPosition);
                        }
                    } else {
                        // Without a province the city adapter still replaces the grid, showing
                        // whatever mRvData1 holds, and a toast asks for a province first.
                        mRvList.setAdapter(cityAdapter);
                        cityAdapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (mSelectProvice != null && mSelectCity != null) {
                        // Relies on mRvData1 still holding the cities from the last case 1 pass,
                        // since mSelectCity's position indexes into it.
                        mRvData2 = mRvData1.get(mSelectCity.getPosition()).getChildren();
                        mRvList.setAdapter(areaAdapter);
                        areaAdapter.notifyDataSetChanged();
                    } else {
                        // Without both upper levels the district grid is shown empty and a toast
                        // asks for a province and city.
                        mRvData2 = new ArrayList<>();
                        mRvList.setAdapter(areaAdapter);
                        areaAdapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    // Scrolls to the last accepted district, or to 0 after a higher level was
                    // changed.
                    mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                    break;
            }
        }

        // Tapping the tab that is already selected reaches only these empty methods, so the grid
        // is not reloaded.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * 设置监听
     */
    public interface OnAddressPickerSureListener {
        /**
         * Arguments are the names of province, city and district, then the id of the item that
         * ended the choice. Some immediate reports leave leading names empty and pass the chosen
         * name in the district slot.
         */
        void onSureClick(String provice, String city, String district, String id);
    }
    /**
     * Province grid backed by mRvData.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // The tab is read at bind time. The click handler uses this captured value, so a cell
            // bound while another tab was showing ignores taps.
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setVisibility(View.VISIBLE);
            viewHolder.mTitle.setText(mRvData.get(position).getLabel());
            viewHolder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            if (tabSelectPosition == 0 && mSelectProvice != null) {
                if (mSelectProvice.getI().equals(mRvData.get(position).getValue())) {
                    viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    viewHolder.mTitle.setBackgroundResource(R.drawable.bg_round_select);
                }
            }
            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tabSelectPosition == 0) {
                        YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                        bean.setI(mRvData.get(position).getValue());

                        bean.setN(mRvData.get(position).getLabel());
                        bean.setPosition(position);
                        mSelectProvice = bean;

                        // A new province invalidates any city and district choice, and their
                        // scroll positions restart at 0.
                        mSelectCity = null;
                        mSelectDistrict = null;

                        mSelectCityPosition = 0;
                        mSelectDistrictPosition = 0;

                        mTabLayout.getTabAt(1).setText(defaultCity);
                        mTabLayout.getTabAt(2).setText(defaultDistrict);
                        mTabLayout.getTabAt(0).setText(mSelectProvice.getN());
                        // A province with a null or empty children list is final. The state
                        // becomes "1", the confirm text takes the enabled color and the listener
                        // is called at once with empty first two names and the province in the
                        // district slot.
                        if(mRvData.get(position).getChildren() == null || (mRvData.get(position).getChildren()!= null && mRvData.get(position).getChildren().size()<=0)){
                            sureState = "1";
                            mTvSure.setTextColor(defaultSureCanClickColor);
                            mOnAddressPickerSureListener.onSureClick("","",mSelectProvice.getN(), mSelectProvice.getI());
                        }else{
                            // Selecting tab 1 runs the listener's case 1, which loads this
                            // province's cities. The scroll position is saved only on this path.
                            mTabLayout.getTabAt(1).select();
                            mTvSure.setTextColor(defaultSureUnClickColor);
                            mSelectProvicePosition = position;
                            sureState = "0";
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

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }

    }
    /**
     * City grid backed by mRvData1, which the tab listener reassigns before attaching this
     * adapter.
     */
    class cityAdapter extends RecyclerView.Adapter<cityAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(mRvData1.get(position).getLabel());
            viewHolder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            // Unlike the province grid, highlighting here does not depend on the current tab.
            if (mSelectCity != null) {
                if (mSelectCity.getI().equals(mRvData1.get(position).getValue())) {
                    viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    viewHolder.mTitle.setBackgroundResource(R.drawable.bg_round_select);
                }
            }

            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps count only if tab 1 was current when the cell was bound.
                    if (tabSelectPosition == 1) {
                        YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                        bean.setI(mRvData1.get(position).getValue());

                        bean.setN(mRvData1.get(position).getLabel());
                        bean.setPosition(position);
                        mSelectCity = bean;

                        mSelectDistrict = null;
                        mSelectDistrictPosition = 0;

                        // A city labelled "全" plus the province name stands for the whole
                        // province. For province "X" and city "全X", the listener gets ("", "",
                        // "X", city id), and the view stays on the city tab with
                        // mSelectCityPosition unchanged.
                        if(mSelectCity.getN().equals("全"+mSelectProvice.getN())){
                            mOnAddressPickerSureListener.onSureClick("","",mSelectCity.getN().replace("全",""), mSelectCity.getI());
                        }else{
                            // Otherwise the district tab title is reset, the city name is shown on
                            // tab 1 and tab 2 is selected, which loads this city's districts.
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

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }

    }
    /**
     * District grid backed by mRvData2. A tap here completes the three-level choice.
     */
    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {

            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            viewHolder.mTitle.setText(mRvData2.get(position).getLabel());
            viewHolder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            viewHolder.mTitle.setTextColor(defaultUnSelectedColor);
            // The chosen district is matched by value, so it stays highlighted if the grid is
            // rebound.
            if (mSelectDistrict != null) {
                if (mSelectDistrict.getI().equals(mRvData2.get(position).getValue())) {
                    viewHolder.mTitle.setTextColor(defaultSelectedColor);
                    viewHolder.mTitle.setBackgroundResource(R.drawable.bg_round_select);
                }
            }
            viewHolder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tabSelectPosition == 2) {
                        YwpAddressBean.AddressItemBean bean = new YwpAddressBean.AddressItemBean();
                        bean.setI(mRvData2.get(position).getValue());

                        bean.setN(mRvData2.get(position).getLabel());
                        bean.setPosition(position);
                        mSelectDistrict = bean;

                        mTabLayout.getTabAt(2).setText(mSelectDistrict.getN());
                        // Rebinding all cells moves the highlight from the old district to the new
                        // one.
                        notifyDataSetChanged();
                        mTvSure.setTextColor(defaultSureCanClickColor);
                        mSelectDistrictPosition = position;
                        if (mOnAddressPickerSureListener != null) {

                            // A district labelled "全" plus the city name is reported with "全"
                            // removed from the district name. The province and city names are
                            // still sent.
                            if(mSelectDistrict.getN().equals("全"+mSelectCity.getN())){
                                mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(),
                                        mSelectCity.getN(), mSelectDistrict.getN().replace("全",""), mSelectDistrict.getI());
                            }else {
                                mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(),
                                        mSelectCity.getN(), mSelectDistrict.getN(), mSelectDistrict.getI());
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

            ViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.itemTvTitle);
            }
        }

    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mYwpAddressBean = null;
    }
    /**
     * Sets the callback that receives every report; a later call replaces the earlier listener.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener onAddressPickerSureListener) {
        mOnAddressPickerSureListener = onAddressPickerSureListener;
    }
}
