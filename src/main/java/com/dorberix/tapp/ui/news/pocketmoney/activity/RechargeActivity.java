package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.PublicBean;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.utils.RxBus;

/**
 * 充值: adds the amount typed to the balance from the bound card (chargein), once the pay password
 * is confirmed (validatepaypass). "RechargeA" is 1 when opened right after binding a card: leaving
 * then has the pocket-money screen reload the card state and opens it again, as BankActivity does.
 */
public class RechargeActivity extends WalletPayActivity {

    /**
     * 1 only when opened right after binding a card; any other value, or none (0), counts as a
     * plain recharge.
     */
    private int rechargeA;
    private double money;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rechargeA = getIntent().getIntExtra("RechargeA", 0);
        initToolbar("充值");
        findViewById(R.id.bt_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money = amount(R.id.et_money);
                if (money > 0) {
                    askPassword("充值：¥ " + money + " 元");
                } else {
                    toast("您输入的金额不能为零");
                }
            }
        });
    }

    @Override
    protected void pay(String password) {
        // chargein carries no password, so it is sent only after validatepaypass answers code 1. A
        // wrong password (code 0) stops here, before any money moves.
        NyManage.getInstance(this).validatepaypass(password, result(valid ->
                NyManage.getInstance(this).chargein("" + money, result(msg -> {
                    toast(msg);
                    leave(true);
                }))));
    }

    @Override
    public void onBackPressed() {
        // Back goes through leave as well, so a just-bound card still reopens the pocket-money
        // screen without a recharge.
        leave(false);
    }

    private void leave(boolean recharged) {
        PublicBean publicBean = new PublicBean();
        // After binding, type "2" is posted and the pocket-money screen reopened whether or not
        // money was added.
        if (rechargeA == 1) {
            publicBean.setType("2");
            RxBus.getDefault().post(publicBean);
            startActivity(new Intent(this, PocketMoneyActivity.class));
        } else if (recharged) {
            publicBean.setType("1");
            RxBus.getDefault().post(publicBean);
        }
        finish();
    }
}
