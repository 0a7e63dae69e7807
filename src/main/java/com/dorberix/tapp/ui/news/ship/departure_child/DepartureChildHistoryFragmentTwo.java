/*
 * Hosts two child list pages under a fixed-mode TabLayout linked to a ViewPager. initView creates
 * the children with "KEY" values 1 and 2, stores them in an array that MyPagerAdapter serves by
 * position, and takes tab titles from strs at the same index. onResume moves back to the first
 * page when the arguments carry a SWITCHCASE value of 2.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.toolutils.IndicatorUtil;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.base.MySupportFragment;

public class DepartureChildHistoryFragmentTwo extends BaseFragment {
    @BindView(R.id.tab_deliver_goods)
    TabLayout mTab;
    @BindView(R.id.vp_deliver_goods)
    ViewPager viewPager;
    private String[] strs = new String[]{"发布中", "已关闭"};
    /**
     * Its size must match strs, because the adapter reports this array's length as the page count
     * and looks up titles in strs by the same position.
     */
    MySupportFragment[] mySupportFragments = new MySupportFragment[2];
    private MyPagerAdapter pagerAdapter;


    public static DepartureChildHistoryFragmentTwo newInstance() {
        Bundle args = new Bundle();
        DepartureChildHistoryFragmentTwo fragment = new DepartureChildHistoryFragmentTwo();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the caller supply arguments such as the SWITCHCASE value that onResume reads.
     */
    public static DepartureChildHistoryFragmentTwo newInstance(Bundle args) {
        DepartureChildHistoryFragmentTwo fragment = new DepartureChildHistoryFragmentTwo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_deliver_goods_history;
    }

    @Override
    protected void initView() {
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTab.setTabTextColors(getActivity().getResources().getColor(R.color.colorTextDeepGray), getActivity().getResources().getColor(R.color.colorPrimary));
        mTab.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.colorPrimary));
        // Each index in strs produces exactly one child, and case 0 and case 1 fill the array slot
        // of the same number.
        for (int i = 0; i < strs.length; i++) {
            switch (i) {
                case 0:
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY", 1);
                    mySupportFragments[0] = DepartureChildHistoryReleaseFragment.newInstance(bundle);
                    break;

                case 1:
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("KEY", 2);
                    mySupportFragments[1] = DepartureChildHistoryClosedFragment.newInstance(bundle1);
                    break;
            }
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(viewPager);
        // The indicator change is posted to run after the current UI pass rather than straight
        // away.
        mTab.post(new Runnable() {
            @Override
            public void run() {
                IndicatorUtil.setIndicator(mTab, 40, 40);
            }
        });

    }

    @Override
    protected void loadBaseData() {

    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mySupportFragments[i];
        }

        @Override
        public int getCount() {
            return mySupportFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strs[position];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        // Both factories set arguments, so the bundle exists. A bundle without the key gives 0,
        // which leaves the page unchanged.
        int currIndex = arguments.getInt(MainDriverActivity.SWITCHCASE, 0);
        if (currIndex == 2) {
            viewPager.setCurrentItem(0);
        }
    }
}
