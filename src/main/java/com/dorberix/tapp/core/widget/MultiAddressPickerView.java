/*
 * Lets the user collect up to selectNumber places from a province, city and district tree and
 * report them as comma-joined names and ids. A three-tab TabLayout drives one four-column
 * RecyclerView. Each tab swaps in AddressAdapter, cityAdapter or AreaAdapter, which read mRvData,
 * mRvData1 and mRvData2, and tapping a parent entry fills the next list and selects the next tab.
 * Tapping a leaf adds a ChoiceCityBean to cityGrid, which the GridView_toolbar row shows and from
 * which CityAdapter removes items through the CityClickListener callback; a leaf is a province
 * without children, an entry named "全" plus its parent's name, or a district. Confirm hands the
 * joined result to OnAddressPickerSureListener and writes the selection and a deduplicated history
 * of at most five entries into the static PublicList lists, which init reads back when the view is
 * next built.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.bean.ChoiceCityBean;
import com.dorberix.tapp.core.bean.CityBean;
import com.dorberix.tapp.core.bean.YwpAddressBean;
import com.dorberix.tapp.core.clickListener.CityClickListener;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicList;
import com.dorberix.tapp.core.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the confirm button and CityClickListener so CityAdapter can
 * report which chosen item to remove.
 */
public class MultiAddressPickerView extends RelativeLayout implements View.OnClickListener, CityClickListener {
    private Context mContext;
    private RecyclerView mRvList;
    private TabLayout mTabLayout;
    private Button btn_confirm;
    /**
     * Province list loaded by initData; each entry's children become mRvData1, and their children
     * become mRvData2.
     */
    private List<CityBean> mRvData;
    /**
     * Replaced, not copied, with the selected province's child list when tab 1 opens; cityAdapter
     * reads this field directly, so it always shows the latest assignment.
     */
    private List<CityBean.ChildrenBeanX> mRvData1;
    /**
     * Set from the selected city's children when tab 2 opens, or replaced by a new empty list when
     * there is no city or no children, so AreaAdapter never reads null.
     */
    private List<CityBean.ChildrenBeanX.ChildrenBean> mRvData2;
    private YwpAddressBean mYwpAddressBean;
    private AddressAdapter mAdapter;
    private cityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    /**
     * Text color of the highlighted entry; entries that don't match the current choice get
     * defaultUnSelectedColor.
     */
    private int defaultSelectedColor = Color.parseColor("#2ecc71");
    private int defaultUnSelectedColor = Color.parseColor("#333333");
    /**
     * Placeholder tab labels, written back to the lower tabs whenever a higher level is chosen
     * again.
     */
    private String defaultProvince = "省份";
    private String defaultCity = "城市";
    private String defaultDistrict = "区县";
    /**
     * Current choice at each level; getPosition holds the entry's index in the list it was tapped
     * from, which the tab listener uses to look up that entry's children.
     */
    private YwpAddressBean.AddressItemBean mSelectProvice;
    private YwpAddressBean.AddressItemBean mSelectCity;
    private YwpAddressBean.AddressItemBean mSelectDistrict;
    /**
     * Remembered list indexes, used only to scroll back when a tab is reopened; they are reset to
     * 0 when a higher level changes.
     */
    private int mSelectProvicePosition = 0, mSelectCityPosition = 0, mSelectDistrictPosition = 0;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    private CityBean addressBean;


    private String city = "";
    private String cityId = "";
    private String str = "0";
    /**
     * Places chosen so far, in tap order; CityAdapter shows this list and sure() joins it. After
     * init's deferred step it may be the very object held in PublicList.city.
     */
    private List<ChoiceCityBean> cityGrid;

    private GridView GridView_History;
    private GridView GridView_toolbar;
    private TextView tv_Number;
    private ImageView icon_delete;
    private LinearLayout lin_History;
    private LinearLayout lin_choice;
    private CityAdapter cityAdapters;


    public MultiAddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public MultiAddressPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiAddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here: cityAdapters is created before either deferred task or any history tap
     * can use it.
     */
    private void init(Context context) {
        mContext = context;
        mRvData = new ArrayList<>();
        mRvData1 = new ArrayList<>();
        mRvData2 = new ArrayList<>();
        cityGrid = new ArrayList<>();

        View view = inflate(mContext, R.layout.mulit_address_picker_view, this);
        GridView_toolbar = (GridView) view.findViewById(R.id.GridView_toolbar);
        tv_Number = (TextView) view.findViewById(R.id.tv_Number);
        lin_History = (LinearLayout) view.findViewById(R.id.lin_History);
        lin_choice = (LinearLayout) view.findViewById(R.id.lin_choice);
        GridView_History = (GridView) view.findViewById(R.id.GridView_History);
        // Built first from the saved selection; the deferred task below rebuilds it from
        // PublicList.historylist, which is the list the click handler indexes by position.
        GridView_History.setAdapter(getMenuAdapter(PublicList.city));

        if (PublicList.city.size() > 0) {
            lin_History.setVisibility(VISIBLE);
        } else {
            lin_History.setVisibility(GONE);

        }
        // Adds the tapped history entry unless an equal ChoiceCityBean is already chosen or
        // cityGrid already holds selectNumber items; equality here is whatever
        // ChoiceCityBean.equals defines.
        GridView_History.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityGrid.contains(PublicList.historylist.get(position))) {
                    Toast.makeText(mContext, "不能重复选择", Toast.LENGTH_LONG).show();
                } else {
                    if (cityGrid.size() < selectNumber) {
                        cityGrid.add(PublicList.historylist.get(position));


                    } else {
                        Toast.makeText(mContext, "最多只能选" + selectNumber + "个", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs after either outcome, so even a rejected tap refreshes the chosen row and
                // returns to the province tab, provided anything is chosen.
                if (cityGrid.size() > 0) {
                    lin_choice.setVisibility(VISIBLE);
                    cityAdapters.notifyDataSetChanged();
                    mTabLayout.getTabAt(0).select();
                    tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
                }

            }
        });
        icon_delete = (ImageView) view.findViewById(R.id.icon_delete);
        // Clears every chosen place at once; the count text drops to 0 and the row hides.
        icon_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cityGrid.clear();
                tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
                cityAdapters.notifyDataSetChanged();
                lin_choice.setVisibility(GONE);
            }
        });
        // CityAdapter gets this view as its CityClickListener, so removing an item from the row
        // calls CityClickListener(int) below.
        cityAdapters = new CityAdapter(context, cityGrid, this);
        GridView_toolbar.setAdapter(cityAdapters);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        mTabLayout = (TabLayout) view.findViewById(R.id.tlTabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        // Registered after the three addTab calls. The listener field is already set because field
        // initializers run before the constructor body that calls init.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        mRvList = (RecyclerView) view.findViewById(R.id.rvList);
        // One RecyclerView serves all three levels; only its adapter changes per tab.
        mRvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvList.addItemDecoration(new SpaceItemDecoration(20));
        mAdapter = new AddressAdapter();
        cityAdapter = new cityAdapter();
        areaAdapter = new AreaAdapter();

        // Province data is loaded on a later pass through the view's message queue rather than
        // inside the constructor.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // Posted to the constructing thread's Looper, so it runs after the constructor returns; a
        // setSelectNumber call made right after construction in the same pass is therefore
        // reflected in the count text.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (PublicList.city.size() > 0) {
                    // Assigns the static list itself, not a copy: from here on, adds and removes
                    // on cityGrid also change PublicList.city.
                    cityGrid = PublicList.city;
                    cityAdapters.updateList(cityGrid);
                    tv_Number.setText("已选择" + PublicList.city.size() + "/" + selectNumber + "出发地");
                    lin_choice.setVisibility(VISIBLE);
                } else {
                    lin_choice.setVisibility(GONE);
                }
                if (PublicList.historylist.size() > 0) {
                    lin_History.setVisibility(VISIBLE);
                    GridView_History.setAdapter(getMenuAdapter(PublicList.historylist));
                } else {
                    lin_History.setVisibility(GONE);
                }
            }
        });

    }

    /**
     * Called on first load and every time tab 0 is selected; it fetches the whole province list
     * again and reattaches mAdapter, replacing whichever level adapter was shown.
     */
    private void initData() {
        mRvData.clear();
        mRvData.addAll(NetUtils.getPublicDataForCity2());
        mRvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            sure();
        }
    }

    /**
     * Joins names and ids in cityGrid order. For choices (A, id 1) and (B, id 2) the loop builds
     * "A,B," and "1,2,"; only city drops its final comma, giving "A,B" and "1,2,". A listener must
     * be set before confirm is pressed with anything chosen.
     */
    private void sure() {
        if (cityGrid.size() > 0) {
            city = "";
            cityId = "";
            for (int i = 0; i < cityGrid.size(); i++) {
                city = city + cityGrid.get(i).getCityName() + ",";
                cityId = cityId + cityGrid.get(i).getCityId() + ",";
            }
            city = city.substring(0, city.length() - 1);
            mOnAddressPickerSureListener.onSureClick(city, cityId);
        } else {
            Toast.makeText(mContext, "还没选择城市哦", Toast.LENGTH_LONG).show();
        }
        // Runs even when nothing is chosen, so an empty confirm also stores an empty selection.
        PublicList.city = cityGrid;
        // New choices go to the front, getSingle keeps the first of equal entries, and the list is
        // cut to five. With history [X, Y] and choices [Y, Z] this gives [Y, Z, X, Y], then [Y, Z,
        // X].
        PublicList.historylist.addAll(0, cityGrid);
        PublicList.historylist = getSingle(PublicList.historylist);
        if (PublicList.historylist.size() > 5) {
            // subList returns a view backed by the deduplicated list, not a separate copy.
            PublicList.historylist = PublicList.historylist.subList(0, 5);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mYwpAddressBean = null;
    }

    /**
     * Each selection rebuilds the list for that level. The adapters' programmatic select() calls
     * land here too, while selecting the tab that is already current goes to onTabReselected,
     * which does nothing.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    mRvData.clear();
                    initData();
                    mRvList.smoothScrollToPosition(mSelectProvicePosition);
                    break;
                case 1:
                    if (mSelectProvice != null) {
                        // The province's stored position indexes mRvData, so mRvData must still
                        // hold the list the province was tapped from.
                        mRvData1 = mRvData.get(mSelectProvice.getPosition()).getChildren();
                        // With exactly two city entries, the second one (index 1) becomes the city
                        // automatically and the district tab opens, skipping the city list.
                        if (mRvData1.size() == 2) {
                            YwpAddressBean.AddressItemBean addressItemBean = new YwpAddressBean.AddressItemBean();
                            addressItemBean.setI(mRvData1.get(1).getValue());
                            addressItemBean.setN(mRvData1.get(1).getLabel());
                            addressItemBean.setPosition(1);
                            mSelectCity = addressItemBean;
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
                        // Without a province, cityAdapter shows whatever mRvData1 holds: the
                        // initial empty list until a province has been opened.
                        mRvList.setAdapter(cityAdapter);
                        cityAdapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    if (mSelectProvice != null && mSelectCity != null) {
                        // mSelectCity.getPosition() indexes mRvData1. It is the tapped index, or 1
                        // for a city picked automatically above.
                        mRvData2 = mRvData1.get(mSelectCity.getPosition()).getChildren();
                        if (mRvData2 != null) {
                            mRvList.setAdapter(areaAdapter);
                            areaAdapter.notifyDataSetChanged();
                            mRvList.smoothScrollToPosition(mSelectDistrictPosition);
                        } else {
                            mRvData2 = new ArrayList<>();
                            mRvList.setAdapter(areaAdapter);
                            areaAdapter.notifyDataSetChanged();
                            Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mRvData2 = new ArrayList<>();
                        mRvList.setAdapter(areaAdapter);
                        areaAdapter.notifyDataSetChanged();
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /**
     * Evaluated during field initialization, when getSelectNumber still returns the field's
     * default 0; the real limit comes only from setSelectNumber. With 0, every limit check rejects
     * and the counter reads "/0".
     */
    private int selectNumber = getSelectNumber();

    @Override
    public void CityClickListener(int position) {
        cityGrid.remove(position);
        if (cityGrid.size() > 0) {
            lin_choice.setVisibility(VISIBLE);
            cityAdapters.notifyDataSetChanged();
            tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
        } else {
            lin_choice.setVisibility(GONE);
        }
    }

    /**
     * Province level. Highlighting and click behavior depend on the tab that was current when the
     * entry was bound, captured in tabSelectPosition.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @Override
        public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AddressAdapter.ViewHolder((LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false)));
        }

        @Override
        public void onBindViewHolder(final AddressAdapter.ViewHolder holder, final int position) {
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            holder.mTitle.setText(mRvData.get(position).getLabel());
            holder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            holder.mTitle.setTextColor(defaultUnSelectedColor);
            // The highlight appears only while the province tab is current, and it matches by
            // value, not by position.
            if (tabSelectPosition == 0) {
                if (mSelectProvice != null && mSelectProvice.getI().equals(mRvData.get(position).getValue())) {
                    holder.mTitle.setTextColor(defaultSelectedColor);
                    holder.mTitle.setBackgroundResource(R.drawable.bg_round_select);
                }
            }
            holder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only entries bound while tab 0 was current react; entries bound under
                    // another tab ignore taps.
                    switch (tabSelectPosition) {
                        case 0:
                            YwpAddressBean.AddressItemBean addressItemBean = new YwpAddressBean.AddressItemBean();
                            addressItemBean.setI(mRvData.get(position).getValue());
                            addressItemBean.setN(mRvData.get(position).getLabel());
                            addressItemBean.setPosition(position);
                            // Picking a province clears the city and district state and labels, so
                            // an earlier lower choice cannot survive a province change.
                            mSelectProvice = addressItemBean;
                            mSelectCity = null;
                            mSelectDistrict = null;
                            mSelectCityPosition = 0;
                            mSelectDistrictPosition = 0;
                            mTabLayout.getTabAt(1).setText(defaultCity);
                            mTabLayout.getTabAt(2).setText(defaultDistrict);
                            mTabLayout.getTabAt(0).setText(mSelectProvice.getN());
                            // A province with children leads to the city tab; one without children
                            // is itself a selectable place.
                            if (mRvData.get(position).getChildren() != null && mRvData.get(position).getChildren().size() > 0) {
                                mTabLayout.getTabAt(1).select();
                                mSelectProvicePosition = position;
                                str = "0";
                            } else {
                                str = "1";
                                if (cityGrid.size() < selectNumber) {
                                    // Under the limit, the entry named "全国" goes straight to the
                                    // listener as a single result, without being added to cityGrid
                                    // and without waiting for confirm.
                                    if (mSelectProvice.getN().equals("全国")) {
                                        mOnAddressPickerSureListener.onSureClick(mSelectProvice.getN(), mSelectProvice.getI());
                                    } else {
                                        // Duplicates are found by exact name match against every
                                        // chosen place.
                                        boolean alreadySelected = false;
                                        for (ChoiceCityBean selected : cityGrid) {
                                            if (mSelectProvice.getN().equals(selected.getCityName())) {
                                                alreadySelected = true;
                                            }
                                        }
                                        if (alreadySelected) {
                                            Toast.makeText(mContext, "不能重复选择", Toast.LENGTH_LONG).show();
                                        } else {
                                            ChoiceCityBean choiceCityBean = new ChoiceCityBean();
                                            choiceCityBean.setCityId(mSelectProvice.getI());
                                            choiceCityBean.setCityName(mSelectProvice.getN());
                                            cityGrid.add(choiceCityBean);
                                        }
                                        if (cityGrid.size() > 0) {
                                            lin_choice.setVisibility(VISIBLE);
                                            cityAdapters.notifyDataSetChanged();
                                            // The province tab is already current here, so this
                                            // select() reaches onTabReselected and does not reload
                                            // the list.
                                            mTabLayout.getTabAt(0).select();
                                            tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "最多只能选" + selectNumber + "个", Toast.LENGTH_LONG).show();
                                }
                            }
                            break;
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
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * City level, reading mRvData1; taps act only on entries bound while tab 1 was current.
     */
    class cityAdapter extends RecyclerView.Adapter<cityAdapter.ViewHolder> {

        @Override
        public cityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new cityAdapter.ViewHolder((LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false)));
        }

        @Override
        public void onBindViewHolder(final cityAdapter.ViewHolder holder, final int position) {
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            holder.mTitle.setText(mRvData1.get(position).getLabel());
            holder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            holder.mTitle.setTextColor(defaultUnSelectedColor);
            // Highlights the entry whose value equals the current city's id, on whichever tab the
            // entry is bound.
            if (mSelectCity != null && mSelectCity.getI().equals(mRvData1.get(position).getValue())) {
                holder.mTitle.setTextColor(defaultSelectedColor);
                holder.mTitle.setBackgroundResource(R.drawable.bg_round_select);
            }
            holder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tabSelectPosition) {
                        case 1:
                            YwpAddressBean.AddressItemBean addressItemBean = new YwpAddressBean.AddressItemBean();
                            addressItemBean.setI(mRvData1.get(position).getValue());
                            addressItemBean.setN(mRvData1.get(position).getLabel());
                            addressItemBean.setPosition(position);
                            mSelectCity = addressItemBean;
                            mSelectDistrict = null;
                            mSelectDistrictPosition = 0;
                            // A city labeled "全" plus the province name stands for the whole
                            // province. It is added as a selection instead of opening the district
                            // tab. The limit is checked before it is added.
                            if (mSelectCity.getN().equals("全" + mSelectProvice.getN())) {
                                // Duplicate test: the chosen places are serialized to JSON text,
                                // which is searched for the name with every 全 removed. If a choice
                                // is named "XY", the entry "全X" matches because "X" occurs inside
                                // "XY"; ids in the text are searched too.
                                JSONArray list = new JSONArray();
                                int len = cityGrid.size();//获取列表的长度
                                for (int i = 0; i < len; i++) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("cityId", cityGrid.get(i).getCityId());
                                        jsonObject.put("cityName", cityGrid.get(i).getCityName());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    list.put(jsonObject);
                                }
                                if (list.toString().indexOf(mSelectCity.getN().replace("全", "")) != -1) {
                                    System.out.println("包含该字符串");
                                    Toast.makeText(mContext, "不能重复选择", Toast.LENGTH_LONG).show();
                                } else if (cityGrid.size() >= selectNumber) {
                                    Toast.makeText(mContext, "最多只能选" + selectNumber + "个", Toast.LENGTH_LONG).show();
                                } else {
                                    // Stored under the whole-province entry's own id, with 全
                                    // stripped from its name.
                                    ChoiceCityBean choiceCityBean = new ChoiceCityBean();
                                    choiceCityBean.setCityId(mSelectCity.getI());
                                    choiceCityBean.setCityName(mSelectCity.getN().replace("全", ""));
                                    cityGrid.add(choiceCityBean);
                                }

                                // Selecting tab 0 from the city tab runs onTabSelected case 0,
                                // which reloads the province list.
                                if (cityGrid.size() > 0) {
                                    lin_choice.setVisibility(VISIBLE);
                                    cityAdapters.notifyDataSetChanged();
                                    mTabLayout.getTabAt(0).select();
                                    tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
                                }
                            } else {
                                // A regular city opens the district tab, whose handler reads
                                // mSelectCity to fill mRvData2.
                                mTabLayout.getTabAt(2).setText(defaultDistrict);
                                mTabLayout.getTabAt(1).setText(mSelectCity.getN());
                                mTabLayout.getTabAt(2).select();
                                mSelectCityPosition = position;
                            }

                            break;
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
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * District level, reading mRvData2; taps act only on entries bound while tab 2 was current.
     */
    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

        @Override
        public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AreaAdapter.ViewHolder((LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false)));
        }

        @Override
        public void onBindViewHolder(final AreaAdapter.ViewHolder holder, final int position) {
            final int tabSelectPosition = mTabLayout.getSelectedTabPosition();
            holder.mTitle.setText(mRvData2.get(position).getLabel());
            holder.mTitle.setBackgroundResource(R.drawable.bg_red_hollow_rectangle);
            holder.mTitle.setTextColor(defaultUnSelectedColor);
            if (mSelectDistrict != null && mSelectDistrict.getI().equals(mRvData2.get(position).getValue())) {
                holder.mTitle.setTextColor(defaultSelectedColor);
                holder.mTitle.setBackgroundResource(R.drawable.bg_round_select);
            }
            holder.mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tabSelectPosition) {
                        case 2:
                            YwpAddressBean.AddressItemBean addressItemBean = new YwpAddressBean.AddressItemBean();
                            addressItemBean.setI(mRvData2.get(position).getValue());
                            addressItemBean.setN(mRvData2.get(position).getLabel());
                            addressItemBean.setPosition(position);
                            // The district is recorded and its tab relabeled before the limit
                            // check, so this happens even when the tap is then rejected;
                            // notifyDataSetChanged redraws the highlight.
                            mSelectDistrict = addressItemBean;
                            mTabLayout.getTabAt(2).setText(mSelectDistrict.getN());
                            notifyDataSetChanged();
                            mSelectDistrictPosition = position;
                            if (cityGrid.size() < selectNumber) {
                                // An entry named 全 plus the city name stands for the whole city;
                                // its duplicate test searches for the name without 全, as in the
                                // whole-province case.
                                if (mSelectDistrict.getN().equals("全" + mSelectCity.getN())) {
                                    JSONArray list = new JSONArray();
                                    int len = cityGrid.size();//获取列表的长度
                                    for (int i = 0; i < len; i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("cityId", cityGrid.get(i).getCityId());
                                            jsonObject.put("cityName", cityGrid.get(i).getCityName());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        list.put(jsonObject);
                                    }
                                    if (list.toString().indexOf(mSelectDistrict.getN().replace("全", "")) != -1) {
                                        Toast.makeText(mContext, "不能重复选择", Toast.LENGTH_LONG).show();
                                    } else {
                                        ChoiceCityBean choiceCityBean = new ChoiceCityBean();
                                        choiceCityBean.setCityId(mSelectDistrict.getI());
                                        choiceCityBean.setCityName(mSelectDistrict.getN().replace("全", ""));
                                        cityGrid.add(choiceCityBean);
                                    }

                                    if (cityGrid.size() > 0) {
                                        lin_choice.setVisibility(VISIBLE);
                                        cityAdapters.notifyDataSetChanged();
                                        // Coming from the district tab, this select() runs
                                        // onTabSelected case 0 and reloads the province list.
                                        mTabLayout.getTabAt(0).select();
                                        tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
                                    }
                                } else {
                                    // A plain district is searched by its full name in the
                                    // serialized choices, so it also counts as a duplicate when it
                                    // occurs inside any longer chosen name or id.
                                    JSONArray list = new JSONArray();
                                    int len = cityGrid.size();//获取列表的长度
                                    for (int i = 0; i < len; i++) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("cityId", cityGrid.get(i).getCityId());
                                            jsonObject.put("cityName", cityGrid.get(i).getCityName());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        list.put(jsonObject);
                                    }
                                    if (list.toString().indexOf(mSelectDistrict.getN()) != -1) {
                                        Toast.makeText(mContext, "不能重复选择", Toast.LENGTH_LONG).show();
                                    } else {
                                        ChoiceCityBean choiceCityBean = new ChoiceCityBean();
                                        choiceCityBean.setCityId(mSelectDistrict.getI());
                                        choiceCityBean.setCityName(mSelectDistrict.getN());
                                        cityGrid.add(choiceCityBean);
                                    }

                                    if (cityGrid.size() > 0) {
                                        lin_choice.setVisibility(VISIBLE);
                                        cityAdapters.notifyDataSetChanged();
                                        mTabLayout.getTabAt(0).select();
                                        tv_Number.setText("已选择" + cityGrid.size() + "/" + selectNumber + "出发地");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, "最多只能选" + selectNumber + "个", Toast.LENGTH_LONG).show();
                            }

                            break;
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
                mTitle = (TextView) itemView.findViewById(R.id.itemTvTitle);
            }
        }
    }

    /**
     * Copies each name into a map under "itemText", which SimpleAdapter binds to R.id.item_text in
     * item_history. The names are copied at call time, so later list changes need a new adapter,
     * as init's deferred task builds.
     */
    public SimpleAdapter getMenuAdapter(List<ChoiceCityBean> menuNameList) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < menuNameList.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("itemText", menuNameList.get(i).getCityName());
            data.add(map);
        }

        SimpleAdapter simperAdapter = new SimpleAdapter(mContext, data, R.layout.item_history,
                new String[]{"itemText"}, new int[]{R.id.item_text});
        return simperAdapter;

    }

    /**
     * Receives the result: the comma-joined names and ids from sure(), or a single name and id for
     * the 全国 entry.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String addressId);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener onAddressPickerSureListener) {
        mOnAddressPickerSureListener = onAddressPickerSureListener;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    /**
     * Sets the cap used by every add path and by the count text; text already shown is not updated
     * here.
     */
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    /**
     * Keeps the first of equal elements in their original order: [A, B, A, C] gives [A, B, C].
     * Each contains call scans tempList, so the cost grows with the square of the list size.
     */
    public List getSingle(List list) {
        List tempList = new ArrayList();   //先定义一个新的集合（过渡集合）
        for (Object obj : list) {       //遍历之前的集合
            if (!tempList.contains(obj)) {    //如果新集合中不包含得到的元素
                tempList.add(obj);    //就把取到的元素添加到新集合中
            }
        }
        return tempList;  //返回新集合
    }
}
