/*
 * Shows the user's fuel account: each time the screen resumes it fetches today's fuel price and
 * then the account balance, and turns the balance's money value into litres at that price. The two
 * requests are chained, because queryOilBalance is started only from the price callback, so
 * todayOilPrice is already set when the litre figure is worked out. The click handler opens the
 * recharge, transfer-out or trade-record screen, or closes this one. The transparent status bar
 * and toolbar are set up once in onCreate.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.AccountBalance;
import com.dorberix.tapp.bean.OilPrice;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.Arith;
import com.dorberix.tapp.toolutils.payui.builder.MyDialog;
import com.yanzhenjie.sofia.Sofia;
import com.yanzhenjie.sofia.StatusView;

public class OilInfoAccountActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.oil_account_name)
    TextView oilAccountName;
    @BindView(R.id.my_oil)
    TextView myOil;
    @BindView(R.id.tv_oil_price)
    TextView tvOilPrice;
    @BindView(R.id.tv_vip_zhuanfa)
    TextView tvVipZhuanfa;
    @BindView(R.id.status_view)
    StatusView statusView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.tv_vip_account)
    TextView tvVipAccount;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * oil_total, userName and tgId hold the values from the latest successful balance response and
     * keep their previous values until the next one arrives.
     */
    private String oil_total;
    private String userName;
    private String tgId;
    /**
     * Boxed and null until the first price response, which sets it to 0 when the price string is
     * empty.
     */
    private Double todayOilPrice;
    MyDialog myDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_info_account);
        // Binding has to come before initToolbar, since setAnyBarAlpha reads statusView and
        // toolbar, and both are null until bound.
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        Sofia.with(this)
                .navigationBarBackground(ContextCompat.getDrawable(this, R.color.white))
                .invasionStatusBar()
                .statusBarBackground(0);
        setAnyBarAlpha(0);
    }

    private void setAnyBarAlpha(int alpha) {
        // mutate() gives each view its own drawable state, so changing the alpha does not also
        // change other views that share the same background resource.
        statusView.getBackground().mutate().setAlpha(alpha);
        toolbar.getBackground().mutate().setAlpha(alpha);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched here rather than in onCreate, so coming back from recharge, transfer
        // or the record list reloads the price and balance.
        initViewData();

    }

    private void initViewData() {

        queryOilPrice();
    }


    /**
     * All four ids lead to this method, and tv_mingxi has no field of its own because it is bound
     * only for its click.
     */
    @OnClick({R.id.tv_vip_account, R.id.tv_vip_zhuanfa, R.id.iv_back, R.id.tv_mingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_account://加油充值

                jumpToNewOilRechargeActivity();

                break;
            case R.id.tv_vip_zhuanfa://转出

                jumpToNewOilTransferOutActivity();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_mingxi:
                startActivity(new Intent(this, OilTradeRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到转油页面
     */
    private void jumpToNewOilTransferOutActivity() {
        startActivity(new Intent(this, NewOilTransferOutActivity.class));
    }


    /**
     * 去充值
     */
    public void jumpToNewOilRechargeActivity() {

        startActivity(new Intent(this, NewOilRechargeActivity.class));

    }

    /**
     * 是否绑过卡
     */
    private void isBindCard() {
        NyManage.getInstance(this).isBindCard(new JsonCallback<Boolean>() {


            @Override
            public void onSuccess(Boolean states) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void OnNullData(int errCode, String errMsg) {


            }
        });

    }


    /**
     * 查询加油行情
     */

    private void queryOilPrice() {
        NyManage.getInstance(this).queryOilPrice(new JsonCallback<OilPrice>() {
            @Override
            public void onSuccess(OilPrice info) {
                tvOilPrice.setText("今日油价: " + info.getPrice() + "元/升");
                // An empty price becomes 0, which later turns off the litre conversion, and a
                // price that is not empty but not numeric makes parseDouble throw
                // NumberFormatException.
                todayOilPrice = TextUtils.isEmpty(info.getPrice()) ? 0 : Double.parseDouble(info.getPrice());

                // The balance request is made only after the price is known, so the conversion
                // below never runs on a null price.
                queryOilBalance();
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void OnNullData(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 查询加油账户
     */
    private void queryOilBalance() {
        NyManage.getInstance(this).oilBalance(new JsonCallback<AccountBalance>() {
            @Override
            public void onSuccess(AccountBalance info) {

                tgId = info.getTjid();
                // The label shows the name with the tjid in brackets, as in "name(tjid)".
                oilAccountName.setText(info.getName() + "(" + tgId + ")");

                double oilTicket = 0.00;
                // With no usable price the figure stays 0.0, so the division never uses a zero
                // divisor; with the oil value at 150 and a price of 7.5 it shows 20.0 litres.
                if (todayOilPrice > 0) {
                    // The oil value in yuan over the price per litre gives litres, to 2 places.
                    oilTicket = Arith.div(info.getOil(), todayOilPrice, 2);
                }
                myOil.setText("我的油票: " + oilTicket + "升");

                oilPrice.setText("价值 :" + info.getOil() + "元");
                // Concatenating the double gives its default string form, so 20 litres is stored
                // as "20.0".
                oil_total = "" + oilTicket;
                userName = info.getName();

            }

            @Override
            public void onFailure(String msg) {


            }

            @Override
            public void OnNullData(int errCode, String errMsg) {


            }
        });
    }


    private void setDialog() {
    }
}
