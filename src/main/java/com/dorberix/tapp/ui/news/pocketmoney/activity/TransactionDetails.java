/*
 * Shows one trade from the intent extras its caller fills in. The amount gets a sign from
 * "symbol": "0" gives "-", and any other value, missing included, gives "+". Amount and time are
 * set only when present. The other lines take their strings as given.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.DateUtils;

/**
 * 交易详情: one trade of the wallet's record lists, from the extras they pass: "symbol" ("0" out,
 * "1" in), "recordtype", "recordmoney", "tradeobject", "transid", "balance", "memo" (Strings) and
 * "tradetime" (long). A missing extra leaves its line empty.
 */
public class TransactionDetails extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("交易详情");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every value on this screen comes from the intent. Nothing is loaded from the network
        // here.
        Intent intent = getIntent();
        String money = intent.getStringExtra("recordmoney");
        // The amount line is set only when an amount was passed. Worked example: symbol "0" with
        // "12.50" shows "-12.50", and symbol "1" shows "+12.50".
        if (money != null) {
            ((TextView) findViewById(R.id.tv_record_money)).setText(("0".equals(intent.getStringExtra("symbol")) ? "-" : "+") + money);
        }
        ((TextView) findViewById(R.id.tv_record_type)).setText(intent.getStringExtra("recordtype"));
        ((TextView) findViewById(R.id.tv_trade_object)).setText(intent.getStringExtra("tradeobject"));
        ((TextView) findViewById(R.id.tv_transid)).setText(intent.getStringExtra("transid"));
        ((TextView) findViewById(R.id.tv_balance)).setText(intent.getStringExtra("balance"));
        ((TextView) findViewById(R.id.tv_memo)).setText(intent.getStringExtra("memo"));
        // A missing "tradetime" reads as 0.
        long tradetime = intent.getLongExtra("tradetime", 0);
        // Only a positive time is formatted, so a missing or zero time leaves the time line as the
        // layout has it.
        if (tradetime > 0) {
            ((TextView) findViewById(R.id.tv_trade_time)).setText(DateUtils.longToDate2(tradetime));
        }
    }
}
