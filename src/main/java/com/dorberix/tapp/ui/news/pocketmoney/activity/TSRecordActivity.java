/*
 * Shows the wallet's trade records in a ViewPager with three tabs, whose titles are all, income
 * and payments. Each tab is its own fragment. The back arrow only closes the screen.
 */
package com.dorberix.tapp.ui.news.pocketmoney.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.ui.news.adapter.money.MyFragmentPagerAdapter;
import com.dorberix.tapp.ui.news.pocketmoney.fragment.IncomeFragment;
import com.dorberix.tapp.ui.news.pocketmoney.fragment.PayoutFragment;
import com.dorberix.tapp.ui.news.pocketmoney.fragment.WholeFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 收支记录: the wallet's trades in three tabs, all, income and payments.
 */
public class TSRecordActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ts_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        // Hides the action bar's own title; the title is shown in the layout's TextView instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("收支记录");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow only closes the screen, and the fragments go with it.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.vp_record);
        // The titles and fragments are paired by position, so title i labels fragment i. Both
        // lists must keep the same order and length when a tab is added. setupWithViewPager below
        // then builds the tabs from these titles.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList("全部", "收入", "支出")),
                new ArrayList<>(Arrays.<Fragment>asList(new WholeFragment(), new IncomeFragment(), new PayoutFragment()))));
        ((TabLayout) findViewById(R.id.tab_record)).setupWithViewPager(viewPager);
    }
}
