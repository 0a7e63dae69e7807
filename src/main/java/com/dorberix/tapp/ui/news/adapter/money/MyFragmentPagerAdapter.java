/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel list of tab titles. The title
 * list needs at least as many entries as there are fragments. Pages that leave the window are
 * hidden rather than destroyed, and they are shown again when they come back.
 */
package com.dorberix.tapp.ui.news.adapter.money;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragment_list;
    private ArrayList<String> tab_title_list;
    private FragmentManager fragmentManager;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<String> list, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentManager = fm;
        this.tab_title_list = list;
        this.fragment_list = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance for this position. The base class asks for it
        // only when it has no fragment cached at that position.
        return fragment_list.get(position);
    }

    @Override
    public int getCount() {
        return fragment_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {//页卡标题
        return tab_title_list.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class hands back the fragment it still holds for this position, because
        // destroyItem never passes pages to the base class. Showing the fragment undoes the
        // earlier hide.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    // Hides the fragment instead of removing it
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragment_list.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }
}
