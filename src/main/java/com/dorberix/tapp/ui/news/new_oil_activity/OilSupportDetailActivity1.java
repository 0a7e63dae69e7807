/*
 * Shows one fuel supply point, loaded by the member id passed in the intent, and lets the user
 * call it, view its photos, navigate to it and transfer oil tickets (in litres) to it. onCreate
 * binds the views, sets up the toolbar and click listeners, then calls requestData, which loads
 * the station and chains queryOilPrice and queryOilBalance; together these set price and oilMoney,
 * the litres the balance covers. The pay path runs setOilPayDialog, whose text watcher keeps
 * payMoney current, then qianBaoPay checks it against oilMoney and opens PayFragment; the password
 * comes back through onInputFinish to oilTrade. supplyBean, payMoney and oilMoney are the shared
 * state, and the phone, pay and navigation handlers do nothing until supplyBean is set.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.AccountBalance;
import com.dorberix.tapp.bean.OilPrice;
import com.dorberix.tapp.bean.OilSupplyBean;
import com.dorberix.tapp.core.utils.ninegrid.ImageInfo;
import com.dorberix.tapp.core.utils.ninegrid.preview.ImagePreviewActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.Arith;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.map.MapUtils;
import com.dorberix.tapp.toolutils.map.Navigation;
import com.dorberix.tapp.toolutils.payui.PayFragment;
import com.dorberix.tapp.toolutils.payui.PayPwdView;
import com.dorberix.tapp.toolutils.payui.builder.DialogControl;
import com.dorberix.tapp.toolutils.payui.builder.MyDialog;
import com.yanzhenjie.sofia.Sofia;
import com.yanzhenjie.sofia.StatusView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class OilSupportDetailActivity1 extends AppToolbarActivity implements View.OnClickListener, PayPwdView.InputCallBack {

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.tv_oil_supply_position)
    TextView tv_oil_supply_position;
    @BindView(R.id.tv_oil_supply_detail_postion)
    TextView tv_oil_supply_detail_postion;
    @BindView(R.id.tv_oil_supply_price)
    TextView tv_oil_supply_price;
    @BindView(R.id.iv_oil_supply_price)
    ImageView iv_oil_supply_price;
    @BindView(R.id.iv_oil_supply_navgation)
    ImageView iv_oil_supply_navgation;
    @BindView(R.id.tv_oil_supply_navgation)
    TextView tv_oil_supply_navgation;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.status_view)
    StatusView status_view;


    /**
     * Intent extra key read by requestData; a caller that omits it gets only a toast and no
     * request.
     */
    public final String MEMBERID = "memberId";
    private OilSupplyBean supplyBean;
    boolean aBooleans = true;
    /**
     * Gallery list rebuilt on each successful load: the station photo first, when present, then
     * every entry of getPics; the header click opens it at index 0.
     */
    ArrayList<ImageInfo> pictrues = new ArrayList<>();
    /**
     * Litres typed in the pay dialog, reset to 0 each time the dialog opens and updated by its
     * text watcher; qianBaoPay, oilTrade, the insufficient-balance text and setJumpActivity all
     * read it.
     */
    Double payMoney = 0.0;
    MyDialog dialog;
    /**
     * Set by qianBaoPay right before it is shown; onInputFinish dismisses it, so that callback
     * relies on qianBaoPay having run first.
     */
    PayFragment fragment = null;
    double price = 0.0;  //油价
    /**
     * Litres the ticket balance can buy, set by queryOilBalance; it stays 0.0 until both the price
     * and balance responses arrive, so until then any positive amount fails the check in
     * qianBaoPay and opens the insufficient dialog.
     */
    double oilMoney = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_support_detail1);
        // Binding must come before initToolbar and initView because both use the injected views;
        // requestData runs last since its callbacks write to those views.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        requestData();
    }


    private void requestData() {
        showContentLoadingProgressBar();
        String memberId = getIntent().getStringExtra(MEMBERID);
        // With no member id no request is sent and the screen stays empty apart from the toast.
        if (!TextUtils.isEmpty(memberId)) {
            NyManage.getInstance(this).oilSupply(memberId, new JsonCallback<OilSupplyBean>() {
                @Override
                public void onSuccess(OilSupplyBean bean) {
                    hideContentLoadingProgressBar();
                    // Starts the price request, whose success in turn fetches the balance; they
                    // run one after the other because oilMoney needs price.
                    queryOilPrice();
                    // supplyBean stays null until this point; the phone, pay and navigation clicks
                    // do nothing until it is set.
                    supplyBean = bean;
                    tv_oil_supply_position.setText(bean.getOilStation().getName());
                    tv_oil_supply_detail_postion.setText(bean.getOilStation().getAddress());
                    tv_oil_supply_price.setText(bean.getOilprice() + "");
                    // Uri.encode with this allow list leaves URL punctuation such as ':', '/',
                    // '?', '&' and '=' untouched and percent-escapes other characters like spaces
                    // or non-ASCII text; the same encoding is used for loading and for the preview
                    // list.
                    String picture = Uri.encode(bean.getOilStation().getPhotourl(), "-![.:/,%?&=]");
                    // Cleared so a repeated load does not append duplicate entries.
                    pictrues.clear();
                    if (!TextUtils.isEmpty(picture)) {
                        Glide.with(OilSupportDetailActivity1.this).load(Uri.encode(bean.getOilStation().getPhotourl(), "-![.:/,%?&=]")).into(header);
                        ImageInfo info = new ImageInfo();
                        info.bigImageUrl = Uri.encode(bean.getOilStation().getPhotourl(), "-![.:/,%?&=]");
                        pictrues.add(info);
                    }
                    if (bean.getOilStation().getPics() != null && bean.getOilStation().getPics().size() > 0) {
                        for (int i = 0; i < bean.getOilStation().getPics().size(); i++) {
                            ImageInfo info = new ImageInfo();
                            info.bigImageUrl = Uri.encode(bean.getOilStation().getPics().get(i), "-![.:/,%?&=]");
                            pictrues.add(info);
                        }
                    }
                    // Counter text "1/N张", where N counts the header photo plus the extra pics;
                    // for example one photo and 3 pics gives "1/4张".
                    tv_count.setText("1" + "/" + pictrues.size() + "张");
                }

                @Override
                public void onFailure(String message) {
                    hideContentLoadingProgressBar();
                }

                @Override
                public void OnNullData(int code, String message) {
                    hideContentLoadingProgressBar();
                }
            });
        } else {
            toast("用户还未上传地理位置信息");
        }
    }


    /**
     * 绑定专属监听
     */
    private void initView() {
        iv_oil_supply_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplyBean == null) {
                    return;
                }
                // The dialog lists the station's one mobile number; picking it requests CALL_PHONE
                // and, if granted, ACTION_CALL dials straight away instead of opening the dialer.
                new AlertDialog.Builder(OilSupportDetailActivity1.this)
                        .setTitle("打电话")
                        .setItems(new String[]{supplyBean.getOilStation().getMobile()}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RxPermissions.getInstance(OilSupportDetailActivity1.this)
                                        .request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + supplyBean.getOilStation().getMobile()));
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(OilSupportDetailActivity1.this, "用户拒绝使用权限", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        })
                        .create().show();
            }
        });
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pictrues.size() > 0) {
                    openPics(pictrues);
                } else {
                    toast("该供油点尚未上传图片,请耐心等待");
                }
            }
        });
        // Both navigation views share the activity's own onClick.
        iv_oil_supply_navgation.setOnClickListener(this);
        tv_oil_supply_navgation.setOnClickListener(this);
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplyBean == null) {
                    return;
                }
                setOilPayDialog();
            }
        });
    }

    private void setOilPayDialog() {
        // Clears any earlier amount so a dismissed dialog does not carry its entry into the next
        // payment.
        payMoney = 0.0;

        dialog = new DialogControl.DialogBuidler<>(OilSupportDetailActivity1.this)
                .setThemeResid(R.style.myDialg)
                .setAnimalStyle(R.style.dialogstyle)
                .setResLayouId(R.layout.activity_oil_support_detail_dialog)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {
                        ImageView iv_oil_delete = view.findViewById(R.id.iv_oil_delete);
                        TextView oil_address = view.findViewById(R.id.oil_address);
                        EditText et_Recharge = view.findViewById(R.id.et_Recharge);
                        TextView oil_count = view.findViewById(R.id.oil_count);
                        AppCompatButton btn_ok = view.findViewById(R.id.btn_ok);
                        // CashierInputFilter(8, 5, 2, ...) allows 5 integer digits, one point and
                        // 2 decimals, at most 8 characters, which the LengthFilter(8) also caps;
                        // for example 12345.67.
                        et_Recharge.setFilters(new InputFilter[]{new CashierInputFilter(8, 5, 2, "etInputMoney"), new InputFilter.LengthFilter(8)});
                        et_Recharge.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {


                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                /**
                                 * 现在充值金额
                                 */
                                if (TextUtils.isEmpty(et_Recharge.getText().toString().toString())) {
                                    payMoney = 0.0;
                                } else {
                                    // The filter lets only digits and one point through, so
                                    // parsing sees numeric text; a trailing point such as "3."
                                    // parses as 3.0.
                                    payMoney = Double.parseDouble(et_Recharge.getText().toString().trim());
                                }

                            }
                        });
                        oil_address.setText("收票账户: " + supplyBean.getOilStation().getName());
                        // oilMoney is read when the dialog is built, so a balance that arrives
                        // later shows only after the dialog is reopened.
                        oil_count.setText(oilMoney + "升");
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // qianBaoPay runs before the dialog closes and uses payMoney as
                                // last set by the watcher.
                                qianBaoPay();
                                dialog.closeDialog();
                            }
                        });
                        iv_oil_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.closeDialog();
                            }
                        });

                    }
                }).build();
        dialog.showDialog();
    }

    private void qianBaoPay() {
        // Example: with oilMoney 10.0, payMoney 12 opens the insufficient dialog, 0 shows the
        // toast and 5 opens the password sheet.
        if (payMoney > oilMoney) {
            insufficientBalanceDialog();
        } else {
            if (payMoney > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "加油： " + payMoney + " 升");
                fragment = new PayFragment();
                fragment.setArguments(bundle);
                // The activity itself is the InputCallBack, so the entered password arrives in
                // onInputFinish.
                fragment.setPaySuccessCallBack(this);
                fragment.show(getSupportFragmentManager(), "Pay");
            } else {
                ToastUtils.showLongToastCenter(OilSupportDetailActivity1.this, "您输入的油票升数不能为零");
            }
        }
    }

    MyDialog myDialog;

    private void insufficientBalanceDialog() {
        myDialog = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(R.layout.insufficient_balance_dialog1)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {
                        TextView tv_comfirm = view.findViewById(R.id.tv_comfirm);
                        TextView tv_des = view.findViewById(R.id.tv_des);
                        // The message embeds the litres that were requested, payMoney.
                        tv_des.setText("您的剩余油票不足" + payMoney + "升");
                        tv_comfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                myDialog.closeDialog();
                            }
                        });
                    }
                }).build();
        myDialog.showDialog();
    }

    /**
     * 查看油站的图片
     */
    private void openPics(List<ImageInfo> imageInfo) {
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast relies on the list being an ArrayList, which is Serializable; pictrues is one.
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
        bundle.putInt("CURRENT_ITEM", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The title is drawn by toolbar_title, so the action bar's own title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText("供油点详情");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The status bar is made transparent with content drawn under it, and the navigation bar
        // gets a white background.
        Sofia.with(this)
                .navigationBarBackground(ContextCompat.getDrawable(this, R.color.white))
                .invasionStatusBar()
                .statusBarBackground(0);
        setAnyBarAlpha(20);
    }

    private void setAnyBarAlpha(int alpha) {
        // mutate() gives each view its own drawable state, so the alpha of 20 out of 255 does not
        // spread to other views sharing the same background resource.
        status_view.getBackground().mutate().setAlpha(alpha);
        toolbar.getBackground().mutate().setAlpha(alpha);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks before the station has loaded are ignored.
        if (supplyBean != null) {
            String longtitude = supplyBean.getOilStation().getLongtitude();
            String latitude = supplyBean.getOilStation().getLatitude();
            // A blank coordinate sends the click to the address path; otherwise both strings are
            // parsed, and a non-numeric value throws NumberFormatException here.
            if (TextUtils.isEmpty(longtitude) || TextUtils.isEmpty(latitude)) {
                navigationAddress(supplyBean.getOilStation().getAddress());
            } else {
                navigationLatitude(Double.parseDouble(longtitude), Double.parseDouble(latitude));
            }
        }
    }


    /**
     * 经纬度导航
     */
    private void navigationLatitude(double longitude, double latitude) {
        // Storage and fine location are requested together; RxPermissions emits true only when
        // every requested permission is granted, and on false nothing happens.
        RxPermissions.getInstance(OilSupportDetailActivity1.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Navigation is built on the activity held by the MapUtils map holder,
                            // not on this one.
                            Navigation navigation = new Navigation((Activity) MapUtils.getMapHolder().getmContext());
                            navigation.setListener(new Navigation.NavigationListener() {
                                @Override
                                public void authError() {
                                    // The progress dialog appears on authError and is hidden again
                                    // on the jump to the navigator or on route failure.
                                    showProgressDialog("正在开启导航，请耐心等待....");
                                }

                                @Override
                                public void onJumpToNavigator() {
                                    hideProgressDialog();
                                }

                                @Override
                                public void onRoutePlanFail() {
                                    hideProgressDialog();
                                }
                            });
                            // startReverseGeoCode takes latitude before longitude, the reverse of
                            // this method's parameter order.
                            MapUtils.getMapHolder().startReverseGeoCode(navigation, latitude, longitude);
                        }
                    }
                });
    }

    private void navigationAddress(String address) {
    }


    @Override
    public void onInputFinish(String password) {
        // The sheet is closed before the request so the progress dialog shows on its own.
        fragment.dismiss();
        oilTrade(password);
    }


    private void oilTrade(String password) {
        // String concatenation of the Double, so 12.5 gives "12.5" and 3 gives "3.0".
        String litreNum = "" + payMoney;
        // The transfer target is the station's Tjid, not the memberId intent extra.
        String memberId = supplyBean.getOilStation().getTjid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("litreNum", litreNum);
        map.put("memberId", memberId);
        map.put("passWord", password);
        map.put("type", "2");
        map.put("remark", "");
        map.put("usertype", "2");
        showProgressDialog("油票转出中,请耐心等待...");
        // The result is handled in OnNullData: code 1 opens the finish screen, code 0 opens the
        // password-error dialog, and desc is toasted for every code; onSuccess and onFailure only
        // hide the progress dialog.
        NyManage.getInstance(this).oilTicketTrade(map, new JsonCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                hideProgressDialog();
            }


            @Override
            public void onFailure(String message) {
                hideProgressDialog();
            }

            @Override
            public void OnNullData(int code, String desc) {
                switch (code) {
                    case 1:
                        setJumpActivity();
                        break;
                    case 0:
                        setPasswordErrorDialog();
                        break;
                }
                toast(desc);
                hideProgressDialog();
            }
        });
    }

    MyDialog myDialog1;

    private void setPasswordErrorDialog() {
        myDialog1 = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(R.layout.activity_recharge_password_dialog_error)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {
                        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
                        TextView tv_comfirm = view.findViewById(R.id.tv_comfirm);
                        tv_cancle.setOnClickListener(v -> myDialog1.closeDialog());
                        // Confirm reopens the password sheet through qianBaoPay with the same
                        // payMoney, rechecked against oilMoney, then closes this dialog.
                        tv_comfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                /**
                                 * 重新调起支付
                                 */
                                qianBaoPay();
                                myDialog1.closeDialog();
                            }
                        });
                    }
                }).build();
        myDialog1.showDialog();
    }


    private void setJumpActivity() {
        Intent intent = new Intent(this, NewOilRechargeFinishActivity.class);
        intent.putExtra("oilAddress", supplyBean.getOilStation().getName());
        // The amount is passed as text, for example "12.5".
        intent.putExtra("oilPayMoney", payMoney.toString());
        startActivity(intent);
    }

    private void queryOilPrice() {
        NyManage.getInstance(this).queryOilPrice(new JsonCallback<OilPrice>() {
            @Override
            public void onSuccess(OilPrice oilPrice) {
                hideProgressDialog();
                // A blank price becomes 0, which queryOilBalance treats as having no price and
                // skips the division.
                price = Double.parseDouble(TextUtils.isEmpty(oilPrice.getPrice()) ? "0.0" : oilPrice.getPrice());
                queryOilBalance();
            }

            @Override
            public void onFailure(String message) {
                hideProgressDialog();
            }

            @Override
            public void OnNullData(int code, String desc) {
                hideProgressDialog();
            }
        });
    }


    private void queryOilBalance() {
        NyManage.getInstance(this).oilBalance(new JsonCallback<AccountBalance>() {
            @Override
            public void onSuccess(AccountBalance balance) {
                hideContentLoadingProgressBar();
                double oilBalance = balance.getOil(); //油票剩余升数
                if (price != 0) {
                    // oilMoney is oilBalance (yuan) divided by price, rounded down to 5 places by
                    // Arith.div1: the litres the tickets buy. A price of zero leaves the previous
                    // value in place, so there is no division by zero.
                    oilMoney = Arith.div1(oilBalance, price, 5);
                }
            }

            // Empty results and failures leave oilMoney at its previous value.
            @Override
            public void OnNullData(int code, String desc) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * Input filter for an amount field: filter returns "" to drop typed text,
     * dest.subSequence(dstart, dend) to keep what the edit would replace (an empty range for plain
     * typing, so the keystroke is dropped), or the text to insert.
     */
    public class CashierInputFilter implements InputFilter {

        private Pattern mPattern;
        /**
         * Ceiling checked at the end of filter against the whole dest-plus-source value.
         */
        private final int MAX_VALUE = Integer.MAX_VALUE;//最大输入值
        private int POINTER_AFTER_LENGTH = 2;//小数点后的位数
        private int POINTER_BEFORE_LENGTH = 7;
        private final String POINTER = ".";
        private final static String ZERO = "0";
        private int _maxLength = 10;
        private String flag;

        public CashierInputFilter() {
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        /**
         * @Brief 带参构造函数，对需要对象初始化
         */
        public CashierInputFilter(int maxLength, int beforeLength, int afterLength, String flag) {
            this._maxLength = maxLength;
            this.POINTER_BEFORE_LENGTH = beforeLength;
            this.POINTER_AFTER_LENGTH = afterLength;
            this.flag = flag;
            mPattern = Pattern.compile("([0-9]|\\.)*");
            // Overrides beforeLength: the integer width is maxLength minus the decimals minus one
            // for the point, so (8, 5, 2) gives 8 − 2 − 1 = 5.
            POINTER_BEFORE_LENGTH = maxLength - POINTER_AFTER_LENGTH - 1;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // Deletions arrive with an empty source; returning "" lets them go through.
                return "";
            }
            //验证非数字或者小数点的情况
            Matcher matcher = mPattern.matcher(source);
            // The pattern accepts only runs of digits and points.
            if (destText.contains(POINTER)) {
                //已经存在小数点的情况下，只能输入数字
                if (!matcher.matches()) {
                    return "";
                } else {
                    //只能输入一个小数点
                    if (sourceText.contains(POINTER)) {
                        // A second point is dropped.
                        return "";
                    }
                }
                //验证小数点精度

                int pointerIndex = destText.indexOf(POINTER);
                //以下内容用于限制小数位数
                int lengthAfterPointer = dend - pointerIndex;
                // Example with 5 integer digits: in dest "12345.6", pointerIndex is 5, so typing
                // at dstart 5, just before the point, is refused; typing at the end gives dend 7 −
                // 5 = 2 and is allowed, while at the end of "12345.67" it gives 8 − 5 = 3 > 2 and
                // is refused.
                if (dstart == POINTER_BEFORE_LENGTH && pointerIndex == POINTER_BEFORE_LENGTH) {
                    return dest.subSequence(dstart, dend);
                } else if (lengthAfterPointer > POINTER_AFTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            } else {
                //未输入小数点情况下输入非法
                if (!matcher.matches()) {
                    return "";
                }
                //整数部分已满时补小数位
                if (dstart == POINTER_BEFORE_LENGTH) {
                    // Integer part full with the cursor at its end: a point becomes ".00", and a
                    // digit is replaced by ".00", so "12345" plus "6" gives "12345.00".
                    if (source.toString().contains(POINTER)) {
                        return dest.subSequence(dstart, dend) + sourceText + "00";
                    } else {
                        return dest.subSequence(dstart, dend) + POINTER + "00";
                    }
                } else if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) { //首位输入小数点或者数字0
                    // In an empty field a leading "." or "0" both yield "0", so the point must be
                    // typed again to get "0.".
                    return ZERO;
                } else {  //不允许以00开头
                    // Blocks a double zero: with dest "0" and source "0", thirdStr is the typed
                    // "0", so "00" is refused; with two or more characters it checks dest's first
                    // two.
                    if (!TextUtils.isEmpty(destText) && destText.length() >= 2 || ZERO.equals(sourceText)) {
                        String secondStr = destText.substring(0, 1); //第一个
                        String thirdStr;
                        if (destText.length() >= 2) {
                            thirdStr = destText.substring(1, 2);   //第二个
                        } else {
                            thirdStr = "" + source;  //第二个
                        }
                        if (ZERO.equals(secondStr) && ZERO.equals(thirdStr)) {
                            return "";
                        }
                    }
                }
            }
            /**
             * 这里进行数据的控制 限制输入
             */
            if (Double.parseDouble(destText + sourceText) >= MAX_VALUE) {
                // The check joins dest and source even when the cursor is mid-text; a value at or
                // above Integer.MAX_VALUE drops the keystroke.
                return dest.subSequence(dstart, dend);
            }
            // On acceptance the whole source is inserted, regardless of start and end.
            return dest.subSequence(dstart, dend) + sourceText;

        }
    }
}
