/*
 * Shows the user's waybills as three swipeable tabs. initView configures the toolbar and fills the
 * tab titles. initPagerAdapter then pairs three fragments with those titles in an adapter on the
 * ViewPager and ties the SmartTabLayout to the pager. Finally the page named by the INDEX extra is
 * selected.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.base.NYBaseActivity;
import com.dorberix.tapp.ui.news.mine.Adapter.IndictorCommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyWaybillActivity extends NYBaseActivity {

    //我的运单状态
    public static String INDEX = "index";

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;

    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;

    /**
     * Tab titles handed to the adapter with the fragment list; both lists use the same order: all,
     * pending, completed.
     */
    private List<String> mIndicatorItems = new ArrayList<>();

    private int index;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        // requireNonNull throws at once if no action bar is installed; the later calls reuse that
        // same bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        tvToolbarTitle.setText("我的运单");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolBar.setNavigationOnClickListener(view -> finish());

        // The titles must be in the list before initPagerAdapter passes it to the adapter.
        mIndicatorItems.add("全部");
        mIndicatorItems.add("待处理");
        mIndicatorItems.add("已完成");

        initPagerAdapter();

        // A missing extra gives 0, the first tab; selection follows setAdapter because the pager
        // has no pages before that, and false skips the scroll animation.
        index = getIntent().getIntExtra(INDEX, 0);
        vpViewpager.setCurrentItem(index, false);
    }

    private void initPagerAdapter() {
        List<Fragment> list = new ArrayList<>();
        list.add(AllWaybillFragment.newInstance());
        list.add(PendingFragment.newInstance());
        list.add(CompletedFragment.newInstance());

        IndictorCommonAdapter adapter = new IndictorCommonAdapter(getSupportFragmentManager(), list, mIndicatorItems);
        vpViewpager.setAdapter(adapter);
        viewpagerTab.setViewPager(vpViewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_waybill_layout;
    }

}
