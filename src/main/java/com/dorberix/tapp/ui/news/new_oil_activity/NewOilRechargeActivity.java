/*
 * Lets a user top up an oil account: they type a money amount, see how many litres it buys at
 * today's price, and pay from the in-app wallet (with a password), by WeChat Pay, or by Alipay.
 * Each time the screen resumes, it fetches today's price and then the account balance, in that
 * order, so the balance in litres uses the fresh price. Typing updates the shared payMoney field,
 * and the confirm button sends it to the payment path picked by PAY_TYPE. The WeChat result comes
 * back as a broadcast that the receiver turns into a server confirmation through pay2. Alipay
 * calls pay2 from its success listener, and the wallet path runs the password dialog, then
 * payMethod, then the result dialogs or the finish screen.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.EnvUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.AccountBalance;
import com.dorberix.tapp.bean.OilPrice;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.Arith;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.alipay.AlipayBean;
import com.dorberix.tapp.toolutils.alipay.AlipayUtils;
import com.dorberix.tapp.toolutils.alipay.PayResult;
import com.dorberix.tapp.toolutils.payui.PayFragment;
import com.dorberix.tapp.toolutils.payui.PayPwdView;
import com.dorberix.tapp.toolutils.payui.builder.DialogControl;
import com.dorberix.tapp.toolutils.payui.builder.MyDialog;
import com.dorberix.tapp.toolutils.weichat_pay.WXPayUtils;
import com.dorberix.tapp.toolutils.weichat_pay.WeiXinPayBean;
import com.yanzhenjie.sofia.Sofia;
import com.yanzhenjie.sofia.StatusView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements PayPwdView.InputCallBack so that the PayFragment shown by qianBaoPay can return the
 * typed password through onInputFinish.
 */
public class NewOilRechargeActivity extends AppCompatActivity implements PayPwdView.InputCallBack {
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_vip_zhuanfa)
    TextView tvVipZhuanfa;
    @BindView(R.id.et_Recharge)
    EditText etRecharge;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_oil_account_name)
    TextView tvOilAccountName;
    @BindView(R.id.oil_account_count)
    TextView oilAccountCount;
    @BindView(R.id.check_weixin)
    CheckBox checkWeixin;
    @BindView(R.id.check_alipay)
    CheckBox checkAlipay;
    @BindView(R.id.check_qianbao)
    CheckBox checkQianbao;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    /**
     * The three PAY_TYPE values: payType picks its payment branch from them, and changePayStatu
     * picks which checkbox to tick.
     */
    private static final int QIANBAO_PAY = 0;
    private static final int WEIXIN_PAY = 1;
    private static final int ALIPAY_PAY = 2;
    private PayFragment fragment;
    private String userName;
    MyDialog myDialog;
    MyDialog myDialog1;
    MyDialog myDialog2;
    @BindView(R.id.iv_qianbao)
    ImageView iv_qianbao;
    @BindView(R.id.rl_qianbaozhifu)
    RelativeLayout rl_qianbaozhifu;
    /**
     * Static, so every instance of this activity shares one selection. onCreate resets it to
     * WEIXIN_PAY only on a fresh start, not when state is being restored.
     */
    private static int PAY_TYPE = WEIXIN_PAY;//默认微信支付
    private IWXAPI msgApi;
    /**
     * Kept up to date by isCheckLegal on every edit. It is 0 whenever the input or the price is
     * unusable, and each payment method refuses to go on while it is not above 0.
     */
    private double payMoney = 0.00;//支付金额
    public static final String ID = "oil_Id";
    public static final String OILTOTAL = "oil_total";
    public static final String OIL_NAME = "oil_name";
    /**
     * Serves both as a constant and as the broadcast action that dynamicReceiver is registered
     * for.
     */
    public static final String PAYPARAM = "weiXinPay";
    @BindView(R.id.tv_day_oil)
    TextView tv_day_oil;
    /**
     * Starts from the OIL_TODAY_PRICE intent extra and is replaced by queryOilPrice on every
     * resume. Both the litre preview and the balance conversion divide by it.
     */
    private double oilTodayPrice = 0.00;//石油的今日单价

    public static final String OIL_TODAY_PRICE = "oil_today_price";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //支付宝切换为正式环境:
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_new_recharge);
        // Binding must come before initToolbar and initView, because both use the bound
        // statusView, toolbar and etRecharge fields, which are null until this call.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        // The registered msgApi is passed later to WXPayUtils in weiXinPay to launch the WeChat
        // payment.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // A null savedInstanceState means a fresh launch, so the static PAY_TYPE left over from an
        // earlier instance goes back to the WeChat default.
        if (savedInstanceState == null) PAY_TYPE = WEIXIN_PAY;

        IntentFilter filter = new IntentFilter();
        filter.addAction(PAYPARAM);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(dynamicReceiver, filter);
    }

    /**
     * 微信支付参数动态广播
     */
    WeiXinPayBean weiXinPayBean;
    /**
     * Handles the WeChat payment result. A missing wechatResult extra reads as 0 and so counts as
     * success. On success it confirms the order through pay2, using the id and prepay id kept by
     * weiXinPay. If no order was created in this instance, weiXinPayBean is null and nothing
     * happens.
     */
    private BroadcastReceiver dynamicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String type = intent.getAction();

            if (type.equals(PAYPARAM)) {
                int statu = intent.getIntExtra("wechatResult", 0);
                if (statu == 0) {
                    //成功
                    if (weiXinPayBean != null) {
                        pay2(weiXinPayBean.getId(), weiXinPayBean.getOrderinfo().getPrepayid());
                    }
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();

                }
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(dynamicReceiver);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the price and balance are fetched again
        // when the user returns from an external payment app.
        queryOilPrice();
    }

    /**
     * 未绑定信用卡
     */
    public void setNotBindCardStaus() {
        // Used when the account has no bound card: greys out the wallet option, selects WeChat
        // instead, and makes a tap on the wallet row open the not-bound dialog.
        iv_qianbao.setImageResource(R.mipmap.qianbao_no_select);
        checkQianbao.setEnabled(false);
        checkWeixin.setChecked(true);
        rl_qianbaozhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDialog();

            }
        });
        PAY_TYPE = WEIXIN_PAY;
    }

    /**
     * 已经绑定信用卡
     */
    public void setIsBindCardStatus() {
        // Used when a card is bound: re-enables the wallet checkbox and makes it the checked and
        // active payment type.
        iv_qianbao.setImageResource(R.mipmap.qiaobao_icon);
        checkQianbao.setEnabled(true);
        checkQianbao.setChecked(true);
        checkWeixin.setChecked(false);
        PAY_TYPE = QIANBAO_PAY;
    }

    private void initToolbar() {
        // Sofia draws the content under a transparent status bar and gives the navigation bar a
        // white background.
        Sofia.with(this)
                .navigationBarBackground(ContextCompat.getDrawable(this, R.color.white))
                .invasionStatusBar()

                .statusBarBackground(0);


        // An alpha of 20 out of 255 leaves the status view and toolbar backgrounds almost
        // transparent.
        setAnyBarAlpha(20);

    }

    private void setAnyBarAlpha(int alphaValue) {
        // mutate() gives each view its own drawable state, so the alpha change does not spread to
        // other views that share the same background resource.
        statusView.getBackground().mutate().setAlpha(alphaValue);
        toolbar.getBackground().mutate().setAlpha(alphaValue);
    }

    private void initView() {

        Intent intent = getIntent();
        intent.getStringExtra(OILTOTAL);
        intent.getStringExtra(ID);
        userName = intent.getStringExtra(OIL_NAME);
        oilTodayPrice = intent.getDoubleExtra(OIL_TODAY_PRICE, 0);
        // With arguments 8, 5, 2 the filter works out the integer part as 8 - 2 - 1 = 5 digits.
        // Together with LengthFilter(8), the longest amount is like "12345.67".
        InputFilter[] filters = {new CashierInputFilter(8, 5, 2, "etInputMoney"), new InputFilter.LengthFilter(8)};
        etRecharge.setFilters(filters);
        etRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole trimmed field rather than the Editable piece, and passes the
                // current price so the litre preview follows every keystroke.
                String money = etRecharge.getText().toString().trim();
                isCheckLegal(money, oilTodayPrice);

            }
        });


    }


    /**
     * Converts the typed money into litres. It divides the amount by the price with Arith.div
     * (scale argument 2): for input "100" at price 8, it shows 12.5 litres and sets payMoney to
     * 100. It returns whether the input was usable.
     */
    private boolean isCheckLegal(String money, Double ptMoney) {
        boolean isLegal = false;
        // Empty input, a plain "0", a price of 0 or below, or the placeholder text all show 0
        // litres and set payMoney to 0. An input such as "0.00" takes the other branch but still
        // leaves payMoney at 0, which the pay methods then reject.
        if (TextUtils.isEmpty(money) || "0".equals(money) || ptMoney <= 0 || TextUtils.equals(money, "请输入您的金额")) {
            payMoney = 0;
            tvVipZhuanfa.setText("充值升数 : " + payMoney + "升");

        } else {
            isLegal = true;
            double inputMoney = Double.valueOf(money);
            double zhuanfa = Arith.div(inputMoney, ptMoney, 2);
            payMoney = inputMoney;

            tvVipZhuanfa.setText("充值升数 :" + zhuanfa + "升");


        }

        return isLegal;

    }

    /**
     * The checkbox clicks only record the choice and resync the boxes. Only btn_ok starts a
     * payment, through payType.
     */
    @OnClick({R.id.btn_ok, R.id.check_qianbao, R.id.check_weixin, R.id.check_alipay,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                payType();
                break;
            case R.id.check_qianbao:
                PAY_TYPE = QIANBAO_PAY;
                changePayStatu();

                break;
            case R.id.check_weixin:
                PAY_TYPE = WEIXIN_PAY;
                changePayStatu();
                break;
            case R.id.check_alipay:
                PAY_TYPE = ALIPAY_PAY;
                changePayStatu();

                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    public void qianBaoPay() {

        // The password fragment opens only for a positive amount. Its caption shows payMoney as it
        // is at that moment, for example "支付：¥ 100.0 元".
        if (payMoney > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("extra_content", "支付：¥ " + payMoney + " 元");
            fragment = new PayFragment();
            fragment.setArguments(bundle);
            //设置支付回调
            fragment.setPaySuccessCallBack(this);
            fragment.show(getSupportFragmentManager(), "Pay");
        } else {
            ToastUtils.showLongToastCenter(this, "您输入的金额不能为零");
        }

    }

    /**
     * 支付方法开始
     *
     * @param password 支付密码
     */
    @Override
    public void onInputFinish(String password) {
        // Closes the password fragment before the network call. The amount sent is the current
        // payMoney, so edits made while the dialog was open are included.
        fragment.dismiss();
        payMethod(password, payMoney, "");
    }

    /**
     * 改变支付状态
     */
    public void changePayStatu() {
        // CheckBoxes toggle on their own, so this forces exactly one of them to be checked,
        // matching PAY_TYPE, after each selection.
        switch (PAY_TYPE) {
            case QIANBAO_PAY:
                checkWeixin.setChecked(false);
                checkQianbao.setChecked(true);
                checkAlipay.setChecked(false);
                break;
            case WEIXIN_PAY:
                checkWeixin.setChecked(true);
                checkQianbao.setChecked(false);
                checkAlipay.setChecked(false);
                break;
            case ALIPAY_PAY:
                checkWeixin.setChecked(false);
                checkQianbao.setChecked(false);
                checkAlipay.setChecked(true);
                break;
        }

    }

    private void payType() {

        // Sends the confirm tap to the flow for the current PAY_TYPE. Each flow checks payMoney
        // itself.
        switch (PAY_TYPE) {
            case QIANBAO_PAY:
                qianBaoPay();
                break;
            case WEIXIN_PAY:
                weiXinPay();
                break;
            case ALIPAY_PAY:
                alipy();
                break;
        }

    }




    /**
     * 微信支付方式
     */
    private void weiXinPay() {

        // Asks the server for a WeChat order (type argument 1). onSuccess keeps the response for
        // dynamicReceiver, then builds the pay request from the returned order fields and hands it
        // to WeChat through msgApi. The outcome comes back later as a PAYPARAM broadcast.
        if (payMoney > 0) {
            NyManage.getInstance(this).weiPay("WECHAT_APP_ID_PLACEHOLDER", payMoney, 1, new JsonCallback<WeiXinPayBean>() {
                @Override
                public void onSuccess(WeiXinPayBean weiXinPayBean1) {
                    weiXinPayBean = weiXinPayBean1;
                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                    builder.setAppId(weiXinPayBean1.getAppid())
                            .setNonceStr(weiXinPayBean1.getOrderinfo().getNoncestr())
                            .setPackageValue(weiXinPayBean1.getOrderinfo().getPackageX())
                            .setPartnerId(weiXinPayBean1.getOrderinfo().getPartnerid())
                            .setPrepayId(weiXinPayBean1.getOrderinfo().getPrepayid())
                            .setTimeStamp(weiXinPayBean1.getOrderinfo().getTimestamp())
                            .setSign(weiXinPayBean1.getOrderinfo().getSign())
                            .build()
                            .toWXPayNotSign(NewOilRechargeActivity.this, weiXinPayBean1.getAppid(), msgApi);

                }

                @Override
                public void OnNullData(int code, String message) {

                }

                @Override
                public void onFailure(String error) {

                }
            });


        } else {
            ToastUtils.showLongToastCenter(this, "您支付的零钱不能为零");
        }


    }

    /**
     * 支付宝支付
     */
    private void alipy() {
        // Stops before any network call when the amount is 0 or below.
        if (payMoney <= 0) {
            ToastUtils.showLongToastCenter(this, "输入的金额不能为零");
            return;
        }


        // Asks the server for an Alipay order (type argument 2) and opens the Alipay payment with
        // its orderinfo. On success the listener confirms with the server, using the order id and
        // Alipay's trade_no.
        NyManage.getInstance(this).alipay(payMoney, 2, new JsonCallback<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean data) {
                AlipayUtils.ALiPayBuilder builder = new AlipayUtils.ALiPayBuilder();

                builder.setListener(new AlipayUtils.ALiPayBuilder.AliPaySuccessListener() {
                    @Override
                    public void success(PayResult payResult) {
                        pay2(data.getId(), payResult.getTrade_no());
                    }
                }).build().toALiPayService(NewOilRechargeActivity.this, data.getOrderinfo());
            }

            @Override
            public void OnNullData(int code, String message) {

            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * 判断用户第一次是否已经绑定过信用卡，如果绑定过就默认选中钱包支付，没有绑定过默认选中微信支付，选中钱包支付点击弹窗，提示未绑定
     */
    private void isBindCard() {
        // Asks the server whether a card is bound and switches the wallet option on or off to
        // match. Failures and empty results leave the current selection as it is.
        NyManage.getInstance(this).isBindCard(new JsonCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (data) {

                    setIsBindCardStatus();
                } else {

                    setNotBindCardStaus();
                }
            }

            @Override
            public void OnNullData(int code, String message) {

            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * 支付方法
     */
    private void payMethod(String pwd, final double oilMoney, String remark) {
        // Sends the wallet payment as form fields. The amount is written with Java's
        // double-to-string form, so 100 goes out as "100.0", and remark is always sent empty.
        Map map = new HashMap();
        map.put("paypwd", pwd);
        map.put("amount", "" + oilMoney);
        map.put("remark", "");

        NyManage.getInstance(this).oilPay(map, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void OnNullData(int code, String message) {
                // The outcome comes through OnNullData as a result code, not through onSuccess. 1
                // opens the finish screen, 7 opens the insufficient-balance dialog, 0 opens the
                // wrong-password dialog, and any other code does nothing.
                if (code == 1) {
                    //成功
                    ToastUtils.showLongToastCenter(NewOilRechargeActivity.this, "充值成功");
                    Intent intent = new Intent(NewOilRechargeActivity.this, OilRechargeFinishActivity.class);
                    // The finish screen gets the amount as a string extra, in the same "100.0"
                    // form.
                    intent.putExtra("payMoney", "" + oilMoney);
                    startActivity(intent);
                    // Finishing here removes the recharge form, so Back from the finish screen
                    // does not return to it.
                    NewOilRechargeActivity.this.finish();
                } else if (code == 7) {
                    //余额不足
                    insufficientBalanceDialog();
                } else if (code == 0) {
                    setPasswordErrorDialog();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * 未绑定信用卡提示
     */
    private void setDialog() {


        // Tells the user no card is bound. Both buttons only close the dialog, so the selected
        // payment type stays unchanged.
        myDialog = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(R.layout.activity_recharge_card_oil_isband)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {

                        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
                        TextView comfirm = (TextView) view.findViewById(R.id.tv_comfirm);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.closeDialog();
                            }
                        });
                        comfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.closeDialog();

                            }
                        });

                    }
                })
                .build();
        myDialog.showDialog();

    }

    /**
     * 支付密码错误提示
     */
    private void setPasswordErrorDialog() {


        // Reports a wrong password. Confirm reopens the password fragment through qianBaoPay with
        // the same payMoney, so the user can try again without typing the amount again.
        myDialog1 = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(R.layout.activity_recharge_password_dialog_error)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {

                        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
                        TextView comfirm = (TextView) view.findViewById(R.id.tv_comfirm);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog1.closeDialog();
                            }
                        });
                        comfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                qianBaoPay();
                                myDialog1.closeDialog();
                            }
                        });

                    }
                })
                .build();
        myDialog1.showDialog();

    }

    private void insufficientBalanceDialog() {

        // Reports an insufficient wallet balance. Both buttons only close the dialog.
        myDialog2 = new DialogControl.DialogBuidler<>(this)
                .setThemeResid(R.style.myDialg)
                .setResLayouId(R.layout.insufficient_balance_dialog)
                .setOnclikListenr(new MyDialog.OnClickDialogListener() {
                    @Override
                    public void setOnViewClickDialog(View view) {

                        TextView cancle = (TextView) view.findViewById(R.id.tv_cancle);
                        TextView comfirm = (TextView) view.findViewById(R.id.tv_comfirm);
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog2.closeDialog();
                            }
                        });
                        comfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                myDialog2.closeDialog();
                            }
                        });

                    }
                })
                .build();
        myDialog2.showDialog();

    }


    /**
     * Confirms a third-party payment with the server, using the server order id and the provider's
     * reference: the prepay id for WeChat or trade_no for Alipay. A toast shows only on success.
     */
    private void pay2(String id, String trade_no) {
        NyManage.getInstance(this).pay2(id, trade_no, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showLongToastCenter(NewOilRechargeActivity.this, "充值成功");
            }

            @Override
            public void OnNullData(int code, String message) {

            }

            @Override
            public void onFailure(String error) {

            }
        });


    }


    /**
     * Limits the amount field to digits with at most one decimal point and a bounded number of
     * integer and fraction digits. Returning "" or an empty subsequence for a plain insertion
     * drops the keystroke.
     */
    public class CashierInputFilter implements InputFilter {
        private         Pattern mPattern;      //正则表达式
        private final   int     MAX_VALUE = Integer.MAX_VALUE; //输入的最大金额
        private         int     POINTER_AFTER_LENGTH = 2;      //小数点后的位数
        private         int     POINTER_BEFORE_LENGTH = 7;      //小数点前的位数
        private static final    String  ZERO = "0";
        private final   String  POINTER = ".";
        private         int     _maxLength = 10;
        private         String  flag;

        public CashierInputFilter() {
            // Matches any run of digits and dots, including the empty string.
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        /**
         * 此处可变更构造参数规定 录入金额的最大长度与小数点后录入的位数
         *
         * @param afterLength 小数点后边的长度
         * @param flag        标志 哪个页面需要 比如 现金出纳的编辑
         */
        public CashierInputFilter(int maxLength, int beforeLength, int afterLength, String flag) {
            super();
            _maxLength = maxLength;
            POINTER_BEFORE_LENGTH = beforeLength;
            POINTER_AFTER_LENGTH = afterLength;
            this.flag = flag;
            mPattern = Pattern.compile("([0-9]|\\.)*");
            // Overrides the beforeLength argument set above: the integer part gets whatever
            // maxLength leaves after the decimal digits and the point.
            POINTER_BEFORE_LENGTH = maxLength - POINTER_AFTER_LENGTH - 1;
        }

        /**
         * @param source 输入的内容
         * @param start  输入的开始位置
         * @param end    输入的结束位置
         * @param dest   当前实际显示的内容
         * @param dstart 光标开始的位置
         * @param dend   光标结束的位置
         * @return 替换录入内容的字符串
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //获取当前录入的字符串
            String sourceText = source.toString();
            //当前实际显示的内容
            String destText = dest.toString();
            // Checks only the incoming text (source); dest is checked through the rules below.
            boolean matcher = mPattern.matcher(source).matches();

            //未录入任何字符串的情况
            if (TextUtils.isEmpty(sourceText)) {
                // An empty source means a deletion. Returning "" lets it go through unchanged.
                return "";
            }

            /******判断是否存在小数点***start********************************/
            if (destText.contains(POINTER)) { //有小数点
                //只能是输入的数字 或者 .
                if (!matcher) {
                    return "";
                }
                //如果 小数点是要录入的字符串
                if (sourceText.contains(POINTER)) {
                    // The field already has a point, so any input that contains another one is
                    // dropped.
                    return "";
                }

                int pointerPos = destText.indexOf(POINTER);//. 所占的位置 索引

                //从小数点之后的字符长度
                int afterLen = dend - pointerPos;

                /**录入的地方是小数点之前*/
                //整数部分已达最大位数，光标位于小数点处
                if (dstart == POINTER_BEFORE_LENGTH && pointerPos == POINTER_BEFORE_LENGTH) {
                    // The integer part already has the full POINTER_BEFORE_LENGTH digits and the
                    // cursor sits right before the point, so nothing is inserted there.
                    return dest.subSequence(dstart, dend);
                }

                /**录入的地方是小数点之后*/
                if (afterLen > POINTER_AFTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }

            } else { //没有小数点的情况下
                if (!matcher) {                                         //不为输入的 数字 ｜ 小数点
                    return "";
                }

                /*********光标位于整数部分最大位数处时补上小数部分***start******************************/
                if (dstart == POINTER_BEFORE_LENGTH) {
                    if (sourceText.contains(POINTER)) {
                        return dest.subSequence(dstart, dend) + sourceText + "00";
                    } else {
                        return dest.subSequence(dstart, dend) + POINTER + "00";
                    }
                }
                /*********光标位于整数部分最大位数处时补上小数部分***end******************************/


                /*********判断当前字符串的第一位是否是0***start******************************/
                if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) { //首位录入小数点或0时显示为0
                    return ZERO;

                }
                /********判断当前字符串的第一位是否是0***end******************************/
                else if (((!TextUtils.isEmpty(destText) && destText.length() >= 2) || ZERO.equals(sourceText))) { //不允许以00开头
                    String first = destText.substring(0, 1);//第一位

                    String second;
                    if (destText.length() >= 2) {
                        second = destText.substring(1, 2);
                    } else {
                        second = "" + source;
                    }
                    if (ZERO.equals(first) && ZERO.equals(second)) {
                        return "";
                    }
                }
            }
            // Appends the source at the end of the current text, whatever the cursor position, and
            // refuses input once the value reaches Integer.MAX_VALUE.
            if (Double.parseDouble(destText+sourceText)>=Integer.MAX_VALUE) {
                return dest.subSequence(dstart, dend) ;
            }

            // For a plain insertion, dstart equals dend, so the result is just the typed text.
            return dest.subSequence(dstart, dend) + sourceText;
        }
    }

    /**
     * 今日石油价格
     */
    private void queryOilPrice() {
        // A successful price fetch starts queryOilBalance, so the balance conversion always uses
        // the price just fetched. An empty price string counts as 0, and the label then reads
        // "(今日油价:0.0升/元)".
        NyManage.getInstance(this).queryOilPrice(new JsonCallback<OilPrice>() {
            @Override
            public void onSuccess(OilPrice data) {
                oilTodayPrice = TextUtils.isEmpty(data.getPrice()) ? 0 : Double.parseDouble(data.getPrice());
                tv_day_oil.setText("(今日油价:" + oilTodayPrice + "升/元)");
                queryOilBalance();
            }

            @Override
            public void OnNullData(int code, String message) {
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }

    /**
     * 石油账户余额
     */
    private void queryOilBalance() {
        // Shows the member id and name, and converts the money balance into litres at today's
        // price. A balance of 300 at price 7.5 gives 40.0 litres. When the price is not positive
        // it shows 0 instead of dividing. userName is refreshed from the server's name.
        NyManage.getInstance(NewOilRechargeActivity.this).oilBalance(new JsonCallback<AccountBalance>() {
            @Override
            public void onSuccess(AccountBalance data) {

                tvOilPrice.setText("会员号：" + data.getTjid());
                tvOilAccountName.setText(data.getName());
                double sL = 0.00;
                if (oilTodayPrice > 0) {
                    sL = Arith.div(data.getOil(), oilTodayPrice, 2);
                } else {
                    sL = 0;
                }

                oilAccountCount.setText(sL + "升");
                userName = data.getName();
            }

            @Override
            public void OnNullData(int code, String message) {

            }

            @Override
            public void onFailure(String error) {

            }
        });
    }
}
