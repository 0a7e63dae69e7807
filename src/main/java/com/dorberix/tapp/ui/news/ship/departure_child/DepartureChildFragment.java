/*
 * Fills in and submits a freight listing form: departure and destination, car requirements, goods
 * type, weight and volume with units, price, remarks and contact phone. Picker dialogs and popups
 * report back through the listener interfaces this fragment implements, and their callbacks update
 * both the visible labels and the fields that btnOk later packs into the request map. Picking
 * either place geocodes it. When the other end is already filled, a driving route search then
 * shows the approximate mileage. A successful submit offers to share the returned image URL to
 * WeChat, then resets the form and refills the departure from the stored city.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.CityIDbean;
import com.dorberix.tapp.bean.ReSoure;
import com.dorberix.tapp.core.clickListener.CarClickListener;
import com.dorberix.tapp.core.clickListener.ContactsClicklistener;
import com.dorberix.tapp.core.clickListener.ItemClickListener;
import com.dorberix.tapp.core.clickListener.RemarksClickListener;
import com.dorberix.tapp.core.clickListener.TypeClickListener;
import com.dorberix.tapp.core.clickListener.WeightClicklistener;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicToolClass;
import com.dorberix.tapp.core.utils.PublicUtils;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.AddressPickerView;
import com.dorberix.tapp.core.widget.CarDiaglog;
import com.dorberix.tapp.core.widget.CompanyDialog;
import com.dorberix.tapp.core.widget.ContactsDiaglog;
import com.dorberix.tapp.core.widget.GoodsTypeDialog;
import com.dorberix.tapp.core.widget.RemarksDialog;
import com.dorberix.tapp.core.widget.ShareDialog;
import com.dorberix.tapp.core.widget.WeightDiaglog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.GlideApp;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.WeixinShareManager;
import com.dorberix.tapp.toolutils.utils_sp;
import com.dorberix.tapp.toolutils.weichat_pay.IsWeChatInstalled;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * 类描述：出发Fragment
 */
public class DepartureChildFragment extends BaseFragment implements CarClickListener, TypeClickListener, ItemClickListener
        , RemarksClickListener, OnGetGeoCoderResultListener, OnGetRoutePlanResultListener, ContactsClicklistener, WeightClicklistener {

    /**
     * Arguments start as an empty Bundle; showData later reads the listing to refill from the
     * RRSOURCE key of these arguments.
     */
    public static DepartureChildFragment newInstance() {
        Bundle args = new Bundle();
        DepartureChildFragment fragment = new DepartureChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_type_googs)
    TextView tvTypeGoogs;
    @BindView(R.id.tv_type_departure)
    TextView tvTypeDeparture;
    @BindView(R.id.check_common)
    CheckBox checkCommon;
    @BindView(R.id.ck_invisible)
    CheckBox ckInvisible;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.tv_car_Freight)
    TextView tvCarFreight;
    Unbinder unbinder;
    @BindView(R.id.contact_man)
    TextView contactMan;
    @BindView(R.id.iv_right_arrow1)
    TextView ivRightArrow1;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_type_input_volume)
    TextView tvTypeInputVolume;
    @BindView(R.id.tv_type_input_weight)
    TextView tvTypeInputWeight;//重量
    @BindView(R.id.tv_unit1)
    TextView tvUnit1;//体积
    @BindView(R.id.ll_mileage)
    LinearLayout ll_mileage;
    @BindView(R.id.tv_mileage_distance)
    TextView tv_mileage_distance;

    /**
     * Arguments key under which showData expects a parcelable ReSoure.ListBean to refill the form.
     */
    public static final String RRSOURCE = "Resource";
    /**
     * Set by the departure and destination taps before the picker opens and read by onSureClick;
     * its values match DEPATURE_TYPE and DESTINATION_TYPE.
     */
    private int type = -1;//0表示出发地，1表示目的地
    /**
     * City IDs as text, slot 0 for departure and slot 1 for destination; btnOk sends them as
     * scityids and ecityids. Filled by the address picker and by refilling from a listing, and
     * slot 0 also by the city-name lookup.
     */
    private String[] cityId = new String[]{"", ""};
    /**
     * Text color applied to fields once they hold a chosen or entered value.
     */
    private final int GlobalColor = Color.parseColor("#333333");
    private String carTypeid = "";//车辆类型id(选车型必填参数)

    /**
     * Weight and volume parsed from a listing's comma-joined gweight, e.g. "10,20" gives weight 10
     * and volume 20.
     */
    private String[] gweight = new String[]{"", ""};
    /**
     * Units for weight (slot 0) and volume (slot 1); ItemClickListener writes the slot picked by
     * unit_Type and reads them back to label the price.
     */
    private String[] gwunit = new String[]{"吨", ""};
    private String infoclass = "1";//货源的大类分类 1 整车 2 零担(选车型必填参数）
    /**
     * Mirrors checkCommon through its change listener; btnOk sends it as isoften "1" or "0".
     */
    private boolean isCheckCommon = false;//第一次选中是1 第二次选中是0
    /**
     * Mirrors ckInvisible the same way; btnOk sends it as isunvisible.
     */
    private boolean isCkInvisible = false;//第一次选中是1 第二次选中是0
    private int unit_Type = -1;//  0为重量单位  1为体积单位
    private String carlen = "";//车辆要求的车长(选车型必填参数)
    /**
     * Starts at "1" and clearWidgetData resets it to that; CarClickListener overwrites it with the
     * count chosen in the dialog.
     */
    private String carCount = "1";//车辆数量(选车型必填参数)
    String paytype = "";//选车型必填参数
    String unloadtype = "";//选车型必填参数


    /**
     * Geocoder whose results arrive in onGetGeoCodeResult; created in initView, which has to run
     * before any pick or location fix calls geocode on it.
     */
    private GeoCoder mSearch = null;
    /**
     * Route planner whose driving results arrive in onGetDrivingRouteResult.
     */
    RoutePlanSearch mSearch1 = null;
    /**
     * Values of unit_Type that ItemClickListener switches on.
     */
    private final static int GWEIGHT_TYPE = 0;//重量单位
    private final static int GVOLUM_TYPE = 1;//体积单位

    /**
     * Values of type that onSureClick switches on.
     */
    private final static int DEPATURE_TYPE = 0;
    private final static int DESTINATION_TYPE = 1;
    private String string = "1";//1表示当前地理编码结果为出发地，2表示为目的地
    /**
     * Coordinates from the latest geocode of each end, start (s) and end (e); each route search
     * pairs the freshly geocoded end with the stored coordinates of the other end.
     */
    private double slatitude;
    private double slongitude;
    private double elatitude;
    private double elongitude;
    private String scity = "";
    private String ecity = "";
    private String mtCartype = "";
    /**
     * Current weight and volume unit names passed into WeightDiaglog; ItemClickListener updates
     * them when a new unit is picked.
     */
    private String unit = "吨";
    private String unit1 = "方";
    /**
     * Chooses which text view WeightClicklistener writes: "1" for weight, anything else for
     * volume; onViewClicked sets it just before opening the dialog.
     */
    private String types = "";
    /**
     * Ends of a range split from the weight text, e.g. "5-10" gives minunit "5" and maxunit "10";
     * the rear pair does the same for volume.
     */
    private String maxunit = "";
    private String minunit = "";
    private String maxunitrear = "";
    private String minunitrear = "";
    private String memo1 = "";//备注
    /**
     * Receives the phone picked in ContactsDiaglog and shows it as the contact.
     */
    @Override
    public void ContactsClicklistener(String phone) {
        contactMan.setText(phone);
        contactMan.setTextColor(GlobalColor);
    }

    /**
     * Writes the dialog result into the field chosen by types. Two non-empty values become
     * "first-second", the same layout onViewClicked splits when the field is tapped again. If
     * either value is empty, only the first is shown, so a single value such as "8" stays as it
     * is.
     */
    @Override
    public void WeightClicklistener(String maxunit, String minunit) {
        if (!"".equals(maxunit) && !"".equals(minunit)) {
            if (types.equals("1")) {//重量
                tvTypeInputWeight.setText(maxunit + "-" + minunit);
            } else {//体积
                tvTypeInputVolume.setText(maxunit + "-" + minunit);

            }
        } else {
            if (types.equals("1")) {//重量
                tvTypeInputWeight.setText(maxunit);
            } else {//体积
                tvTypeInputVolume.setText(maxunit);

            }
        }
    }

    //地址与id转换
    public void getcityidbycityname(String cityName) {
        // Looks up the city ID for a dash-joined place name. Only slot 0 and the departure label
        // are updated, so the result always applies to the departure. Failures and null data are
        // ignored and leave the field as it was.
        NyManage.getInstance(getActivity()).getcityidbycityname(cityName, new JsonCallback<CityIDbean>() {

            @Override
            public void OnNullData(int code, String msg) {}

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(CityIDbean dbean) {
                if (dbean == null) {
                    return;
                }
                // The ID is turned into text; an empty result clears the departure label instead
                // of showing the returned name.
                cityId[0] = dbean.getCityId() + "";
                if (TextUtils.isEmpty(cityId[0])) {
                    tvPosition.setText("");
                } else {
                    tvPosition.setText(dbean.getCityName());
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_departure_child;
    }

    @Override
    protected void loadBaseData() {
    }

    /**
     * Order matters here: the geocoder and route planner are created and given their listeners
     * before initLocationInfo, because that call geocodes the stored city at once.
     */
    @Override
    protected void initView() {
        // Prefills the contact with the phone from RegexpUtil when there is one, otherwise leaves
        // it blank.
        String phone = RegexpUtil.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            contactMan.setText(phone);
            contactMan.setTextColor(GlobalColor);
        } else {
            contactMan.setText("");
        }

        // The check boxes only copy their state into fields; nothing is sent until btnOk.
        checkCommon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isCheckCommon = isCheck;
            }
        });

        ckInvisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isCkInvisible = isCheck;
            }
        });

        // Edits to the money field only recolor it through MtextWatcher; the filters below decide
        // what can be typed.
        etInputMoney.addTextChangedListener(new MtextWatcher("etInputMoney"));

        // With maxLength 8 and 2 decimals, the filter derives 8 - 2 - 1 = 5 integer digits, and
        // the LengthFilter caps the whole text at 8 characters, e.g. "12345.67".
        InputFilter[] filters = {new CashierInputFilter(8, 5, 2, "etInputMoney"), new InputFilter.LengthFilter(8)};
        etInputMoney.setFilters(filters);
        /*
         * 使用地理编码功能，初始化编码查询实例
         */
        mSearch = GeoCoder.newInstance();
        /*
         * 设置地理编码查询监听者，在监听中处理查询结果
         */
        mSearch.setOnGetGeoCodeResultListener(this);
        mSearch1 = RoutePlanSearch.newInstance();
        mSearch1.setOnGetRoutePlanResultListener(this);
        initLocationInfo();
    }

    /**
     * Splits on commas with StringUtils.split, which drops empty parts, so "10,20" gives two parts
     * and "10" gives one. Returns null when no part is left, as for an empty string.
     */
    private String[] subStringUnit(String data) {
        String[] result = StringUtils.split(data, ",");
        if (result.length > 0)
            return result;
        return null;
    }

    /**
     * Dispatches taps. Several cases first set a mode field (type, string, types, unit_Type) that
     * the matching dialog callback reads later to know which field to update.
     */
    @OnClick({R.id.contact_man, R.id.tv_unit, R.id.tv_unit1, R.id.btn_ok, R.id.tv_car_Freight, R.id.ll_car_type, R.id.ll_position
            , R.id.ll_distination, R.id.ll_departure_type, R.id.tv_type_input_volume, R.id.tv_type_input_weight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_type:
                // The dialog gets the current car choices so it opens with them selected; it
                // reports back through CarClickListener.
                new CarDiaglog(_mActivity, NetUtils.getPublicDataForCarLen(), NetUtils.getPublicDataForCarType(), this, carCount, infoclass, carlen, carTypeid).show();
                break;
            case R.id.ll_position:
                // type picks which slot onSureClick fills, and string tells onGetGeoCodeResult
                // that the coming coordinates are the start. Both are read only after the user
                // confirms, so setting string after the popup opens still takes effect.
                type = DEPATURE_TYPE;
                showAddressPickerPop();
                string = "1";
                break;
            case R.id.ll_distination:
                string = "2";
                type = DESTINATION_TYPE;
                showAddressPickerPop();
                break;
            case R.id.ll_departure_type:
                new GoodsTypeDialog(_mActivity, NetUtils.getPublicDataForGoodType(), tvTypeDeparture.getText().toString().trim(), this).show();
                break;
            case R.id.tv_car_Freight:
                new RemarksDialog(_mActivity, NetUtils.getPublicDataForHandling(), NetUtils.getPublicDataForPayMethod(), NetUtils.getPublicDataForRemark(), unloadtype, paytype, memo1, this).show();
                break;

            case R.id.tv_type_input_volume://体积填写
                types = "2";
                String vloumnum = tvTypeInputVolume.getText().toString().trim();//0-200
                // When PublicToolClass.Iscontain accepts the text, a range such as "0-200" is
                // split into minunitrear "0" and maxunitrear "200" and handed to the dialog low
                // end first. A single value goes in as the low end with an empty high end.
                if (PublicToolClass.Iscontain(vloumnum)) {
                    String split[] = vloumnum.split("-");
                    maxunitrear = split[1];
                    minunitrear = split[0];
                    new WeightDiaglog(getActivity(), this, minunitrear, maxunitrear, unit1).show();
                } else {
                    new WeightDiaglog(getActivity(), this, vloumnum, "", unit1).show();
                }
                break;
            case R.id.tv_type_input_weight://重量填写
                // Same handling as the volume case, using the weight fields and unit so
                // WeightClicklistener writes back to the weight label.
                types = "1";
                String weightnum = tvTypeInputWeight.getText().toString().trim();//0-200
                if (PublicToolClass.Iscontain(weightnum)) {
                    String x[] = weightnum.split("-");
                    maxunit = x[1];
                    minunit = x[0];
                    new WeightDiaglog(getActivity(), this, minunit, maxunit, unit).show();
                } else {
                    new WeightDiaglog(getActivity(), this, weightnum, "", unit).show();
                }
                break;
            case R.id.tv_unit:
                // Tells ItemClickListener to update the weight unit; the volume unit tap below
                // sets 1 instead.
                unit_Type = 0;
                new CompanyDialog(_mActivity, NetUtils.getPublicDataForUnit(), tvUnit.getText().toString().trim(), this).show();
                break;
            case R.id.tv_unit1:
                unit_Type = 1;
                new CompanyDialog(_mActivity, NetUtils.getPublicDataForUnit(), tvUnit1.getText().toString().trim(), this).show();
                break;
            case R.id.contact_man:
                showContactMan();
                break;
            case R.id.btn_ok:
                btnOk();
                break;
        }
    }

    /**
     * Opens the contact dialog only when a phone is stored under "tel"; otherwise the tap does
     * nothing.
     */
    private void showContactMan() {
        String tel = SPUtils.get("tel", "");
        if (!TextUtils.isEmpty(tel))
            new ContactsDiaglog(getActivity(), tel, this).show();
    }

    /**
     * Shows a bottom popup with the address picker and dims the activity to half opacity while it
     * is open. The confirm callback fills the field chosen by type and geocodes the joined
     * address. It shows the mileage row with a pending text only when the other end is already
     * filled; the distance itself arrives later from the route search.
     */
    private void showAddressPickerPop() {
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.pop_address_picker, null, false);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AddressPickerView apvAddress = contentView.findViewById(R.id.apvAddress);
        apvAddress.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String city, String district, String cityId) {

                switch (type) {
                    case DEPATURE_TYPE:
                        tvPosition.setText(getStringSub(address, city, district));
                        DepartureChildFragment.this.cityId[0] = cityId;
                        tvPosition.setTextColor(GlobalColor);

                        // An empty city makes the geocoder search by the full address alone:
                        // province, city and district joined with no separator.
                        mSearch.geocode(new GeoCodeOption().city("")
                                .address(address + city + district));
                        if (!tvDestination.getText().toString().trim().equals("")) {
                            ll_mileage.setVisibility(View.VISIBLE);
                            tv_mileage_distance.setText("计算中...");
                        } else {
                            ll_mileage.setVisibility(View.GONE);
                        }
                        break;
                    case DESTINATION_TYPE:
                        DepartureChildFragment.this.cityId[1] = cityId;
                        tvDestination.setText(getStringSub(address, city, district));
                        tvDestination.setTextColor(GlobalColor);
                        mSearch.geocode(new GeoCodeOption().city("")
                                .address(address + city + district));
                        if (!tvPosition.getText().toString().trim().equals("")) {
                            ll_mileage.setVisibility(View.VISIBLE);
                            tv_mileage_distance.setText("计算中...");
                        } else {
                            ll_mileage.setVisibility(View.GONE);
                        }
                        break;
                }

                popupWindow.dismiss();
            }
        });

        // Gives the focusable popup a background so outside touches and Back can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        PublicUtils.setBackgroundAlpha(0.5f, _mActivity);
        popupWindow.setFocusable(true);
        // A touch on the popup content that the picker does not consume also closes it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
        // Restores full opacity whichever way the popup is dismissed, undoing the dimming set
        // above.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PublicUtils.setBackgroundAlpha(1f, _mActivity);
            }
        });


        popupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }


    /**
     * After the base class prepares its data, refills the form from the listing stored in the
     * arguments.
     */
    @Override
    public void showData() {
        super.showData();
        ReSoure.ListBean listBean = getArguments().getParcelable(RRSOURCE);
        showOtherData(listBean);
    }

    /**
     * Builds the short label for a picked place from province, city and district. With city equal
     * to district and a distinct non-empty province, ("P","C","C") gives "P-C". If all three are
     * equal, ("X","X","X") gives "X". The usual case ("P","C","D") gives "C-D". When city and
     * province are both empty, only the district is returned.
     */
    private String getStringSub(String province, String city, String region) {
        if (TextUtils.equals(city, region) && StringUtils.isNotEmpty(province) && !TextUtils.equals(city, province)) {
            return province + "-" + region;
        } else if (TextUtils.equals(province, city) && TextUtils.isEmpty(region)) {
            return region;
        } else if (TextUtils.isEmpty(city) && TextUtils.isEmpty(province)) {
            return region;
        } else {
            if (TextUtils.equals(city, region) && TextUtils.equals(province, region))
                return province;
            else {
                return city + "-" + region;
            }
        }
    }

    /**
     * 用已有的货源数据回填表单
     */
    private void showOtherData(ReSoure.ListBean listBean) {
        tvPosition.setText(listBean.getScity());
        tvPosition.setTextColor(GlobalColor);
        // The listing's IDs are converted to text so they can go into the string request map
        // unchanged.
        cityId[0] = listBean.getScityids() + "";
        tvDestination.setText(listBean.getEcity());
        tvDestination.setTextColor(GlobalColor);
        cityId[1] = listBean.getEcityids() + "";
        tvTypeGoogs.setText(listBean.getCartype());
        tvTypeGoogs.setTextColor(GlobalColor);
        carTypeid = listBean.getCartypeid() == null ? "" : listBean.getCartypeid();//车型
        tvTypeDeparture.setText(listBean.getGname());
        tvTypeDeparture.setTextColor(GlobalColor);
        mtCartype = listBean.getCartype();

        // Without a car type name, the label falls back to class and length, e.g. infoclass 1 and
        // carlen "9.6" give "整车/9.6".
        if (TextUtils.isEmpty(mtCartype)) {
            String infoclass = listBean.getInfoclass() == 1 ? "整车" : "零担";
            String infoclasslength = listBean.getCarlen();
            String infoclass2 = infoclass + "/" + infoclasslength;
            tvTypeGoogs.setText(infoclass2);
        }


        // gweight and gwunit use the comma-joined layout that btnOk writes, weight first and
        // volume second. A single unit such as "吨" fills only the weight slot, and the volume unit
        // falls back to "方".
        gweight = subStringUnit(listBean.getGweight());
        if (subStringUnit(listBean.getGwunit()).length >= 2) {
            gwunit = subStringUnit(listBean.getGwunit());
        } else {
            gwunit[0] = subStringUnit(listBean.getGwunit())[0];
            gwunit[1] = "方";
        }

        infoclass = listBean.getInfoclass() + "";
        tvTypeInputWeight.setText(gweight == null ? "" : gweight[0]);
        tvTypeInputWeight.setTextColor(GlobalColor);
        if (gweight != null && gweight.length == 2)
            tvTypeInputVolume.setText(gweight == null ? "" : gweight[gweight.length - 1]);
        tvTypeInputVolume.setTextColor(GlobalColor);
        tvUnit.setText(gwunit == null ? "吨" : gwunit[0]);
        tvUnit1.setText(gwunit == null ? "方" : gwunit[gwunit.length - 1]);
        // The price suffix follows the weight unit when a weight is shown; otherwise it follows
        // the volume unit when only a volume is shown.
        if (TextUtils.isEmpty(tvTypeInputWeight.getText().toString())) {
            if (!TextUtils.isEmpty(tvTypeInputVolume.getText().toString()))
                ivRightArrow1.setText("元/" + tvUnit1.getText().toString());
        } else ivRightArrow1.setText("元/" + tvUnit.getText().toString());

        memo1 = TextUtils.isEmpty(listBean.getMemo()) ? "" : listBean.getMemo();
        tvCarFreight.setTextColor(GlobalColor);
        contactMan.setText(listBean.getPhone());
        contactMan.setTextColor(GlobalColor);
        etInputMoney.setText(listBean.getPrice());
        etInputMoney.setTextColor(GlobalColor);
        // Non-zero flags tick the boxes, which also sets isCheckCommon and isCkInvisible through
        // the listeners added in initView.
        checkCommon.setChecked(listBean.getIsoften() != 0);
        ckInvisible.setChecked(listBean.getIsunvisible() != 0);
        carlen = listBean.getCarlen() == null ? "" : listBean.getCarlen();//车长(选车型必填参数)

        carTypeid = listBean.getCartypeid();//车型id(选车型必填参数)
        carCount = listBean.getCarcount() + "";//车辆数量(选车型必填参数）
        paytype = TextUtils.isEmpty(listBean.getPaytype()) ? "" : listBean.getPaytype();//payMethod支付方式
        unloadtype = TextUtils.isEmpty(listBean.getUnloadtype()) ? "" : listBean.getUnloadtype();//handling作业要求
        // Joins the non-empty handling, payment and memo texts with "、" and then drops the
        // trailing separator. For example "A", "", "C" gives "A、C、" and then "A、C".
        // RemarksClickListener builds the same summary.
        String paytype1 = unloadtype + "、";
        String paytype2 = paytype + "、";
        String memo = memo1 + "、";
        String s = (TextUtils.isEmpty(unloadtype) ? "" : paytype1) + (TextUtils.isEmpty(paytype) ? "" : paytype2) + (TextUtils.isEmpty(memo1) ? "" : memo);
        if (TextUtils.isEmpty(s))
            tvCarFreight.setText("");
        else
            tvCarFreight.setText(s.substring(0, s.length() - 1));
    }

    /**
     * Validates the form, packs every field into the request map and submits it. Checks run in
     * order and stop at the first failure with a toast: departure, destination, at least one of
     * weight or volume, then phone. A field still holding its placeholder text counts as empty.
     */
    private void btnOk() {

        if (TextUtils.isEmpty(tvPosition.getText().toString().trim()) || TextUtils.equals("请选择出发地", tvPosition.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入出发地");
            return;
        }
        if (TextUtils.isEmpty(tvDestination.getText().toString().trim()) || TextUtils.equals("请选择目的地", tvDestination.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请选择目的地");
            return;
        }
        if (TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim()) && TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入体积或重量");
            return;
        }
        if (TextUtils.isEmpty(contactMan.getText().toString().trim()) || TextUtils.equals("请输入您的电话号码", contactMan.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入您的电话号码");
            return;
        }

        String scity = tvPosition.getText().toString().trim();
        String ecity = tvDestination.getText().toString().trim();
        String scityids = cityId[0];
        String ecityids= cityId[1];
        String cartype = mtCartype;
        String gname = tvTypeDeparture.getText().toString().trim();
        String gweight = "";
        String gwunit = "";
        // Weight and volume share one comma-joined pair. Both filled gives gweight "10,20" and
        // gwunit "吨,方"; only a volume gives "20" and "方". showOtherData parses this same layout
        // back.
        if (!TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim())) {//不为空
            gweight = tvTypeInputWeight.getText().toString().trim();
            gwunit = tvUnit.getText().toString().trim();
            if (!TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim())) {//重量体积
                gweight = gweight + "," + tvTypeInputVolume.getText().toString().trim();
                gwunit = gwunit + "," + tvUnit1.getText().toString().trim();
            }
        } else {//仅仅为体积
            if (!TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim())) {
                gwunit = tvUnit1.getText().toString().trim();
                gweight = tvTypeInputVolume.getText().toString().trim();
            }
        }

        String infoclass = this.infoclass;//货源的大类分类
        String price = etInputMoney.getText().toString().trim();
        String memo = memo1;
        String phone = contactMan.getText().toString().trim();
        String isoften = isCheckCommon ? "1" : "0";
        String isunvisible = isCkInvisible ? "1" : "0";

        Map<String, String> map = new HashMap<>();
        map.put("scity", scity);
        map.put("scityids", scityids);
        map.put("ecity", ecity);
        map.put("ecityids", ecityids);
        map.put("gname", gname);
        map.put("gweight", gweight);
        map.put("gwunit", gwunit);
        map.put("price", price);
        map.put("phone", phone);
        map.put("memo", memo);
        map.put("isoften", isoften);
        map.put("isunvisible", isunvisible);
        map.put("infoclass", infoclass);
        map.put("carlen", carlen);
        map.put("cartype", cartype);
        map.put("cartypeid", carTypeid);
        map.put("carcount", carCount);
        map.put("paytype", paytype);
        map.put("unloadtype", unloadtype);

        // The progress dialog opened here is closed in the failure and success callbacks.
        showDialog("发布货源中...");
        NyManage.getInstance(_mActivity).deliverGoods(map, new JsonCallback<String>() {
            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showLongToastCenter(_mActivity, msg);
            }

            @Override
            public void onFailure(String msg) {
                hideDialog();
                ToastUtils.showLongToastCenter(_mActivity, msg);
            }

            @Override
            public void onSuccess(String url) {
                hideDialog();
                // Quote characters are stripped from the returned URL before sharing, and the form
                // is cleared right after the share dialog opens.
                showShareDialog(url.replace("\"", ""));
                clearWidgetData();


            }
        });
    }


    private void checkLegal() {
        if (TextUtils.isEmpty(tvPosition.getText().toString().trim()) || TextUtils.equals("请选择出发地", tvPosition.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入出发地");
            return;
        }
        if (TextUtils.isEmpty(tvDestination.getText().toString().trim()) || TextUtils.equals("请选择目的地", tvDestination.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请选择目的地");
            return;
        }
        if (TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim()) && TextUtils.equals("请输入重量", tvTypeInputWeight.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入重量");
            return;
        }
        if (TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim()) || TextUtils.equals("请输入重量", tvTypeInputVolume.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入体积");
            return;
        }
        if (TextUtils.isEmpty(contactMan.getText().toString().trim()) || TextUtils.equals("请输入您的电话号码", contactMan.getText().toString().trim())) {
            ToastUtils.showLongToastCenter(_mActivity, "请输入您的电话号码");
            return;
        }
    }


    /**
     * Input filter for decimal amounts. It allows only digits and one point, limits the digits
     * after the point to POINTER_AFTER_LENGTH and the integer part to POINTER_BEFORE_LENGTH, and
     * refuses values at or above Integer.MAX_VALUE. Returning "" or the replaced range of dest
     * refuses the typed text; returning source accepts it.
     */
    public class CashierInputFilter implements InputFilter {
        private final int MAX_VALUE = Integer.MAX_VALUE;//最大数值
        private int POINTER_AFTER_LENGTH = 2;// 控制小数点精度
        private int POINTER_BEFORE_LENGTH = 7;
        private final String POINTER = ".";
        private final static String ZERO = "0";
        private int _maxLength = 10;
        private Pattern mPattern;
        private String flag;
        public CashierInputFilter() {
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }
        public CashierInputFilter(int maxLength, int BEFORE_LENGTH, int AFTER_LENGTH, String flag) {
            _maxLength = maxLength;
            POINTER_BEFORE_LENGTH = BEFORE_LENGTH;
            POINTER_AFTER_LENGTH = AFTER_LENGTH;
            this.flag = flag;
            mPattern = Pattern.compile("([0-9]|\\.)*");
            // The BEFORE_LENGTH argument is replaced by a value derived from maxLength: 8 - 2 - 1
            // = 5 for the arguments used in initView, which leaves room for five digits, the point
            // and two decimals.
            POINTER_BEFORE_LENGTH = maxLength - POINTER_AFTER_LENGTH - 1;
        }

        /**
         * @param source newVal
         * @param start  0
         * @param end    1
         * @param dest   原来的内容
         * @param dstart 原来内容的开头
         * @param dend   原来内容的结尾
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {//这是继承InputFilter，输入监听过滤的方法
            String sourceText = source.toString();
            String destText = dest.toString();

            // An empty source is a deletion; returning "" lets it go through unchanged.
            if (TextUtils.isEmpty(sourceText)) {
                return "";
            }

            Matcher matcher = mPattern.matcher(source);

            if (destText.contains(POINTER)) { //小数点后的数目
                if (!matcher.matches()) {//只允许输入数字和小数点
                    return "";
                } else {
                    // Once the field has a point, input holding another point is rejected.
                    if (sourceText.contains(POINTER)) { //已经输入小数点的情况下，只能输入数字
                        return "";
                    }
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);//返回小数的位置
                // len counts the characters from the point up to the end of the edit. With dest
                // "12.34" and typing at the end, dend is 5 and index 2, so len 3 exceeds 2 and the
                // digit is refused. "12.3" gives len 2 and accepts it.
                int len = dend - index;
                // When the point sits right after the maximum number of integer digits and the
                // edit is at that spot, e.g. "12345.6" with the cursor before the point, the typed
                // text is refused so the integer part cannot grow.
                if ((dstart == POINTER_BEFORE_LENGTH && index == POINTER_BEFORE_LENGTH)) {//如果已经存在了其他的字符串因此不能输入数字，小数点
                    return dest.subSequence(dstart, dend);
                }

                if (len > POINTER_AFTER_LENGTH) {//表示仅仅保留两位小数
                    return dest.subSequence(dstart, dend);
                }
            } else {
                if (!matcher.matches())
                    return "";
                else {
                    // With the integer part full, e.g. "12345" with the cursor at position 5, both
                    // a typed digit and a typed point turn into ".00", so the field becomes
                    // "12345.00".
                    if (dstart == POINTER_BEFORE_LENGTH) {
                        if (sourceText.contains(POINTER)) {
                            return dest.subSequence(dstart, dend) + sourceText + "00";
                        }
                        return dest.subSequence(dstart, dend) + "" + POINTER + "00";
                    } else {
                        // A leading point or zero on an empty field becomes "0", so a point typed
                        // first shows as "0".
                        if ((".".equals(sourceText) || "0".equals(sourceText)) && TextUtils.isEmpty(destText)) { //首位输入小数点或0时显示为0
                              return "0";
                        } else if ((!TextUtils.isEmpty(destText) && destText.length() >= 2) || "0".equals(sourceText)) {
                            String dest0 = destText.substring(0, 1);
                            String dest1 = destText.length() >= 2 ? destText.substring(1, 2) : "" + source;
                            if ("0".equals(dest0) && "0".equals(dest1))
                                return "";
                        }
                        else if ((!TextUtils.isEmpty(destText) && destText.length() >= 2) || "0".equals(sourceText)) {
                            String dest0 = destText.substring(0, 1);
                            String dest1 = destText.length() >= 2 ? destText.substring(1, 2) : "" + source;
                            if ("0".equals(dest0) && "0".equals(dest1)) {
                                return "";
                            }
                        }
                    }
                }
            }

            //把文档长度作为条件限制
            int _dif_length = (sourceText + destText).length();//本来的长度+现在的长度
            // Going over _maxLength only shows the message chosen by flag and does not refuse the
            // input here; the LengthFilter added in initView is what caps the text. With maxLength
            // 8, dest "1234567" plus "8" has length 8 and stays silent, but one more character
            // triggers the toast.
            if (_dif_length > _maxLength) {//如果比定义的长度大，就提示
                switch (flag) {
                    case "etInputMoney":
                        ToastUtils.showLongToastCenter(_mActivity, "运费单价不能超过9999.99");
                        break;
                    case "tvTypeInputWeight":
                        ToastUtils.showLongToastCenter(_mActivity, "重量不能超过999.9吨");
                        break;
                    case "tvTypeInputVolume":
                        ToastUtils.showLongToastCenter(_mActivity, "体积不能超过999.9方");
                        break;
                }
            }

            // Parses the existing text with the typed text appended and refuses the input when the
            // value reaches Integer.MAX_VALUE.
            double _dif = Double.parseDouble(destText + sourceText);//真实的value
            if (_dif >= MAX_VALUE) {//如果大于最大值，就返回原来的输入值，不能输入
                return dest.subSequence(dstart, dend);
            }

            // For an insertion dstart equals dend, so this returns just sourceText and the input
            // is accepted as typed.
            return dest.subSequence(dstart, dend) + sourceText;//保留原内容并追加新输入

        }
    }

    /**
     * Restyles a field after each edit, chosen by the etID given at construction. The weight and
     * volume cases also keep the price unit suffix in step with which of the two fields holds a
     * value.
     */
    private class MtextWatcher implements TextWatcher {
        String etID = "";
        public MtextWatcher(String etID) {
            this.etID = etID;
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (etID) {
                case "etInputMoney":
                    etInputMoney.setTextColor(GlobalColor);
                    break;
                case "tvTypeInputWeight":
                    // Only a volume without a weight switches the suffix to the volume unit; in
                    // every other case it follows the weight unit.
                    if (TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim()) && !TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim()))
                        ivRightArrow1.setText("元/" + tvUnit1.getText().toString().trim());
                    else
                        ivRightArrow1.setText("元/" + tvUnit.getText().toString().trim());
                    tvTypeInputWeight.setTextColor(GlobalColor);
                    break;
                case "tvTypeInputVolume":
                    //如果为空则直接写为方的单位
                    if (TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim()) && !TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim())) {
                        ivRightArrow1.setText("元/" + tvUnit1.getText().toString().trim());
                    }
                    tvTypeInputVolume.setTextColor(GlobalColor);
                    break;
            }

        }
    }

    /**
     * The departure field is refilled from the stored city by initLocationInfo rather than
     * cleared. The car and remarks choices go back to their starting values; contact and units
     * keep theirs.
     */
    public void clearWidgetData() {
        initLocationInfo();
        tvDestination.setText("");
        tvTypeInputVolume.setText("");
        tvTypeInputWeight.setText("");
        tvTypeGoogs.setText("");
        tvTypeDeparture.setText("");
        tvCarFreight.setText("");
        checkCommon.setChecked(false);
        ckInvisible.setChecked(false);
        etInputMoney.setText("");
        mtCartype = "";
        carTypeid = "";
        infoclass = "1";
        carlen = "";
        carCount = "1";
        paytype = "";
        unloadtype = "";
        memo1 = "";
    }


    /**
     * Runs the base class clearing, then this form's own reset.
     */
    @Override
    public void clearData() {
        super.clearData();
        clearWidgetData();
    }

    /**
     * Only the goods type name is kept and typeId is not stored; btnOk sends this label's text as
     * gname.
     */
    @Override
    public void TypeClickListener(String goodsType, String typeId) {
        tvTypeDeparture.setText(goodsType);
        tvTypeDeparture.setTextColor(GlobalColor);
    }

    /**
     * Receives a unit picked in CompanyDialog. unit_Type, set by the tap that opened the dialog,
     * decides whether the weight or the volume unit is updated; any other value changes neither.
     * Afterwards the price suffix is recomputed. With a weight shown it uses gwunit[0], or
     * gwunit[1] when that is empty; with only a volume shown it uses gwunit[1].
     */
    @Override
    public void ItemClickListener(String item) {
        switch (unit_Type) {
            case GWEIGHT_TYPE:
                gwunit[0] = item;
                tvUnit.setText(item);
                unit = item;
                break;
            case GVOLUM_TYPE:
                gwunit[1] = item;
                tvUnit1.setText(item);
                unit1 = item;
                break;
        }
        if (!TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim())) {
            String unit = TextUtils.isEmpty(gwunit[0]) ? gwunit[1] : gwunit[0];
            ivRightArrow1.setText("元/" + unit);
        } else {
            if (!TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim()) || !TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim())) {
                //仅仅选择了体积的情况下
                if (TextUtils.isEmpty(tvTypeInputWeight.getText().toString().trim()) && !TextUtils.isEmpty(tvTypeInputVolume.getText().toString().trim())) {
                    ivRightArrow1.setText("元/" + gwunit[1]);
                }
            }
        }


    }

    /**
     * Keeps the three texts from RemarksDialog as unloadtype, paytype and memo1, in that order,
     * for btnOk. Then rebuilds the same "、"-joined summary that showOtherData produces.
     */
    @Override
    public void RemarksClickListener(String TypeDesc, String TypeDesc1, String TypeDesc2, String payMethod, String handling) {
        tvCarFreight.setTextColor(GlobalColor);
        memo1 = TypeDesc2;
        paytype = TypeDesc1;
        unloadtype = TypeDesc;
        String paytype1 = unloadtype + "、";
        String paytype2 = paytype + "、";
        String memo = memo1 + "、";

        String s = (TextUtils.isEmpty(unloadtype) ? "" : paytype1) + (TextUtils.isEmpty(paytype) ? "" : paytype2) + (TextUtils.isEmpty(memo1) ? "" : memo);
        if (TextUtils.isEmpty(s))
            tvCarFreight.setText("");
        else
            tvCarFreight.setText(s.substring(0, s.length() - 1));


    }

    /**
     * Stores the car choices for btnOk and builds the summary label. A length pair is put in
     * ascending order first: "9.6,4.2" becomes "4.2,9.6" and is stored as carlen "4.2-9.6". With
     * count "2" and class "1", the label reads "2辆 整车  4.2-9.6米 " followed by the type. An
     * infoclass other than "1" or "2" leaves the class name empty.
     */
    @Override
    public void CarClickListener(String carLen, String carType, String carTypeId, String carCount, String infoclass) {
        tvTypeGoogs.setTextColor(GlobalColor);
        this.mtCartype = carType;
        carTypeid = carTypeId;
        this.carCount = carCount;
        String namess = "";
        switch (infoclass) {
            case "1":
                namess = "整车";
                break;
            case "2":
                namess = "零担";
                break;
        }
        this.infoclass = infoclass;
        //车长区间按从小到大排列
        if (carLen.contains(",")) {
            String s = carLen.split(",")[0];
            String s1 = carLen.split(",")[1];
            Float s2 = Float.valueOf(s);
            Float s3 = Float.valueOf(s1);
            if (s3 < s2) {
                carLen = s1 + "," + s;
            }
        }
        this.carlen = carLen.replace(",", "-");
        if (StringUtils.isNotEmpty(carLen))
            tvTypeGoogs.setText(carCount + "辆 " + namess + "  " + carlen + "米 " + carType);
        else
            tvTypeGoogs.setText(carCount + "辆 " + namess + "  " + carType);
    }

    /**
     * Stores the geocoded point as the start or the end according to string. When the other end's
     * text is not empty, it asks for a driving route, pairing the new point with the coordinates
     * kept from that end's earlier geocode. A null or failed result is ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        } else {
            if (string.equals("1")) {
                slatitude = result.getLocation().latitude;
                slongitude = result.getLocation().longitude;
                if (!tvDestination.getText().toString().trim().equals("")) {
                    PlanNode stNode = PlanNode.withLocation(new LatLng(slatitude, slongitude));
                    PlanNode enNode = PlanNode.withLocation(new LatLng(elatitude, elongitude));

                    DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption(); // 驾车规划
                    drivingRoutePlanOption.from(stNode);
                    drivingRoutePlanOption.to(enNode);
                    mSearch1.drivingSearch(drivingRoutePlanOption);
                } else {
                    // With the other end empty there is nothing to measure, so the mileage row is
                    // hidden.
                    ll_mileage.setVisibility(View.GONE);
                }
            } else {
                elatitude = result.getLocation().latitude;
                elongitude = result.getLocation().longitude;
                if (!tvPosition.getText().toString().trim().equals("")) {
                    PlanNode stNode = PlanNode.withLocation(new LatLng(slatitude, slongitude));
                    PlanNode enNode = PlanNode.withLocation(new LatLng(elatitude, elongitude));

                    DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption(); // 驾车规划
                    drivingRoutePlanOption.from(stNode);
                    drivingRoutePlanOption.to(enNode);
                    mSearch1.drivingSearch(drivingRoutePlanOption);
                } else {
                    ll_mileage.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * Shows the length of the first route. getDistance is in metres and the integer division drops
     * the remainder, so 12345 gives "约12公里" and any distance under 1000 gives 0.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        if (drivingRouteResult.getRouteLines() == null) {
            Toast.makeText(getActivity(), "算路失败", Toast.LENGTH_SHORT).show();
            return;
        }

        ll_mileage.setVisibility(View.VISIBLE);
        DrivingRouteLine result = drivingRouteResult.getRouteLines().get(0);
        int allSuan = result.getDistance();
        tv_mileage_distance.setText("约" + allSuan / 1000 + "公里");
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * Location client that MyLocationListener stops after the first usable fix.
     */
    private LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();

    /**
     * Handles a location fix. Fixes without a city or district are ignored. Otherwise it stops
     * further updates, shows "city-district" as the departure, saves a province-prefixed name
     * under "CITY" and looks up its city ID. Finally it geocodes the shown text so the route start
     * follows the fix.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || location.getCity() == null || location.getDistrict() == null) {
                return;
            }
            // Stopping here makes the first usable fix the only one applied.
            mLocationClient.stop();
            tvPosition.setText(location.getCity() + "-" + location.getDistrict());
            tvPosition.setTextColor(GlobalColor);
            if (location.getCity().equals("") || location.getCity() == null) {
                SPUtils.put("CITY", location.getProvince() + "-" + location.getDistrict());
                getcityidbycityname(location.getProvince() + "-" + location.getDistrict());
            } else if (location.getDistrict().equals("") || location.getDistrict() == null) {
                SPUtils.put("CITY", location.getProvince() + "-" + location.getCity());
                getcityidbycityname(location.getProvince() + "-" + location.getCity());
            } else {
                SPUtils.put("CITY", location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
                getcityidbycityname(location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict());
            }

            // Dashes are removed so the geocoder gets one continuous address, e.g. "C-D" becomes
            // "CD".
            String nowLocation = tvPosition.getText().toString().replaceAll("-", "");

            mSearch.geocode(new GeoCodeOption().city("")
                    .address(nowLocation));

        }
    }

    /**
     * Refills the departure with the name stored under "CITY1", looks up its city ID, and geocodes
     * the name with dashes removed.
     */
    private void initLocationInfo() {
        String currentKnowCity = utils_sp.get("CITY", "");
        String currentKnowCity1 = utils_sp.get("CITY1", "");
        tvPosition.setText(currentKnowCity1);
        tvPosition.setTextColor(GlobalColor);
        getcityidbycityname(currentKnowCity1);
        String tempAddress = tvPosition.getText().toString().replaceAll("-", "");
        if (tempAddress.contains("-")) {
            String[] split = tempAddress.split("-");
            String s = split[0];
            String address = split[1];
            mSearch.geocode(new GeoCodeOption().city(s)
                    .address(address));
        } else {
            mSearch.geocode(new GeoCodeOption().city("")
                    .address(tempAddress));
        }
    }

    /**
     * 实现分享接口回调
     */
    private void showShareDialog(final String url) {

        final ShareDialog dialog = new ShareDialog(getActivity());
        // shareHy passes 0 and sharePyq passes 1 to shareWeixinPic; nextContinue only closes the
        // dialog.
        dialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
            @Override
            public void shareHy() {
                dialog.dismiss();
                shareWeixinPic(0, url);
            }

            @Override
            public void sharePyq() {
                dialog.dismiss();
                shareWeixinPic(1, url);
            }

            @Override
            public void nextContinue() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stops with a toast when the URL is empty or WeChat is not installed. Otherwise it loads the
     * URL as a bitmap and shares it once the image is ready, passing x through as the share flag.
     */
    public void shareWeixinPic(final int x, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLongToastCenter(_mActivity, "分享的内容找不到");
            return;
        }
        if (!IsWeChatInstalled.isWeChatAppInstalled(_mActivity)) {
            ToastUtils.showLongToastCenter(App.getAppContext(), "您还没有安装微信，请先安装微信客户端");
            return;
        }
        GlideApp.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                shareWeixin(x, resource, getActivity());
            }
        });
    }

    /**
     * Flags 0 and 1 both build the same picture content and pass the flag on, so the manager picks
     * the target from it; any other flag shares nothing.
     */
    protected void shareWeixin(int flag, Bitmap bitmap, Activity activity) {
        WeixinShareManager manager = WeixinShareManager.getInstance(activity);
        switch (flag) {
            case 0:
                manager.shareByWeixin(manager.new ShareContentPic(bitmap), flag);
                break;
            case 1:
                manager.shareByWeixin(manager.new ShareContentPic(bitmap), flag);
                break;
        }
    }
}
