/*
 * Builds its layout in onCreate, since AppToolbarActivity leaves that to subclasses, and fills two
 * text views from intent extras; no up arrow is enabled, so tapping the title text is what
 * finishes the screen.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.R;

/**
 * Confirms a finished oil-ticket payment at a station: the station ("oilAddress") and the litres
 * paid ("oilPayMoney"). The title 完成 closes it, as on OilRechargeFinishActivity.
 */
public class NewOilRechargeFinishActivity extends AppToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_oil_recharge_finish);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("完成");
        // The title view doubles as the close button.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String oilAddress = getIntent().getStringExtra("oilAddress");
        String oilPayMoney = getIntent().getStringExtra("oilPayMoney");
        // An absent or empty extra leaves the view with its layout text instead of showing "null"
        // from string concatenation.
        if (!TextUtils.isEmpty(oilAddress)) {
            ((TextView) findViewById(R.id.tv_oil_address)).setText("收票账户: " + oilAddress);
        }
        // An oilPayMoney of 20, for example, shows as 20升.
        if (!TextUtils.isEmpty(oilPayMoney)) {
            ((TextView) findViewById(R.id.tv_money_finish)).setText(oilPayMoney + "升");
        }
    }
}
