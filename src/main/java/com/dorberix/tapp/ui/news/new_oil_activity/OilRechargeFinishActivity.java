/*
 * Confirmation screen shown after a fuel recharge: it displays the amount passed in the payMoney
 * extra and closes when the toolbar title, which reads 完成, is tapped.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorberix.tapp.R;

public class OilRechargeFinishActivity extends AppToolbarActivity {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iol_recharge_finish);
        // Binding has to run before initToolBar and initView, because both use toolbar_title and
        // the toolbar.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.tv_money_finish)
    TextView tv_money_finish;

    private void initToolBar() {
        setSupportActionBar(toolbar);
        // Turns off the action bar's own title, so the only title shown is the text in
        // toolbar_title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText("完成");

    }

    private void initView() {
        toolbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        String payMoney = getIntent().getStringExtra("payMoney");
        // If the extra is missing or empty, tv_money_finish keeps whatever text it had; otherwise,
        // for example, "50" is shown as "50元".
        if (!TextUtils.isEmpty(payMoney)) {
            tv_money_finish.setText(payMoney + "元");
        }

    }

}
