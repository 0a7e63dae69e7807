package com.dorberix.tapp.ui.news.mine.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dorberix.tapp.ui.news.adapter.money.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab pager of MyFragmentPagerAdapter, taking the fragments before their titles.
 */
public class IndictorCommonAdapter extends MyFragmentPagerAdapter {

    /**
     * The superclass takes titles before fragments, the reverse of this constructor. Both lists
     * are copied, so later changes to the caller's lists do not reach the pager.
     */
    public IndictorCommonAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, new ArrayList<>(titles), new ArrayList<>(fragments));
    }
}
