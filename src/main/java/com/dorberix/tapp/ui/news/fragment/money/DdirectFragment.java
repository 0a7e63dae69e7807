/*
 * Shows two child fragments in a swipeable pager with matching tabs. onCreateView inflates the
 * layout once and reuses it when the view is recreated, detaching it from any old parent before
 * returning it. init builds the title list and the fragment list in the same order, so index 0
 * pairs the first title with NormalFragment and index 1 pairs the second with NotActiveFragment.
 */
package com.dorberix.tapp.ui.news.fragment.money;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.adapter.money.MyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 直接注册
 */

public class DdirectFragment extends Fragment {

    RecyclerView rvMain;

    private View mRootView;
    private ArrayList<String> tab_title_list = new ArrayList<String>();
    private ArrayList<Fragment> fragment_list = new ArrayList<Fragment>();
    private MyFragmentPagerAdapter adapter;
    private NormalFragment mNormalFragment;
    private NotActiveFragment mNotActiveFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_direct, container, false);
            // init() runs only when the root is first inflated; a reused root keeps its lists,
            // tabs and pager.
            init();
        }
        // A reused root may still be attached to the previous container. Returning it without
        // removing it first would raise the "child already has a parent" error when it is added
        // again.
        ViewGroup mViewGroup = (ViewGroup) mRootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(mRootView);
        }
        return mRootView;
    }


    private void init() {
        TabLayout my_tablayout = (TabLayout) mRootView.findViewById(R.id.my_tablayout);
        ViewPager my_viewpager = (ViewPager) mRootView.findViewById(R.id.my_viewpager);

        tab_title_list.add("正常");
        tab_title_list.add("未激活");

        mNormalFragment = new NormalFragment();
        mNotActiveFragment = new NotActiveFragment();
        fragment_list.add(mNormalFragment);
        fragment_list.add(mNotActiveFragment);


        // setupWithViewPager below repopulates the tabs from the adapter. These two manually added
        // tabs therefore last only until that call.
        my_tablayout.addTab(my_tablayout.newTab().setText(tab_title_list.get(0)));
        my_tablayout.addTab(my_tablayout.newTab().setText(tab_title_list.get(1)));

        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), tab_title_list, fragment_list);

        my_viewpager.setAdapter(adapter);
        my_tablayout.setupWithViewPager(my_viewpager);
    }

}
