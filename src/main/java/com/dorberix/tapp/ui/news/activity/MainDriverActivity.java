/*
 * Hosts four tab fragments in one container and switches between them with a bottom navigation
 * bar. initView either creates and loads all four fragments or, when a DdepartureFragment is
 * already attached, looks up the existing instances. Either way it then calls refresh, which
 * rebuilds the bar items and shows the fragment at lastSelectedPosition. Tab selections store the
 * new position and show the matching fragment. The back key only finishes the activity when it is
 * pressed twice within two seconds.
 */
package com.dorberix.tapp.ui.news.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.toolutils.StatusBarUtil;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.findgoods.dcheak_child.DcheakCargoFragment;
import com.dorberix.tapp.ui.news.fragment.DdepartureFragment;
import com.dorberix.tapp.ui.news.fragment.DmoneyFragment;
import com.dorberix.tapp.ui.news.fragment.DmoreFragment;
import com.dorberix.tapp.ui.news.utils.base.MySupportActivity;
import com.dorberix.tapp.ui.news.utils.base.MySupportFragment;

/**
 * desc :用户手机端主类
 */
public class MainDriverActivity extends MySupportActivity implements BottomNavigationBar.OnTabSelectedListener {


    DdepartureFragment mDdepartureFragment;
    DmoneyFragment mDmoneyFragment;
    DmoreFragment mDmoreFragment;
    /**
     * Index of the tab chosen last. It starts at 0, and refresh uses it both to show that fragment
     * and to preselect the bar item.
     */
    int lastSelectedPosition = 0;
    /**
     * Tab fragments indexed by FIRST to FOUR. initView fills every slot before any
     * showHideFragment call, so setScrollableText depends on initView having run first.
     */
    MySupportFragment[] mySupportFragments = new MySupportFragment[4];

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.home_activity_frag_container)
    FrameLayout homeActivityFragContainer;

    public static final String SWITCHCASE = MainDriverActivity.class.getSimpleName();

    /**
     * Tab indices. They match both the array slots and the order in which refresh adds items to
     * the bar, so a bar position maps directly to a fragment slot.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_driver;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true);
        bottomNavigationBar.setTabSelectedListener(this);
        // Finding the first tab's fragment tells whether the fragments already exist, for example
        // after the activity is recreated. If they do, they are reused instead of adding
        // duplicates.
        MySupportFragment mainDriverActivity = findFragment(DdepartureFragment.class);
        if (mainDriverActivity == null) {
            // 把主页也添加成子Fragmnet
            mySupportFragments[FIRST] = DdepartureFragment.newInstance();
            mySupportFragments[SECOND] = DcheakCargoFragment.newInstance();
            mySupportFragments[THIRD] =  DmoneyFragment.newInstance();
            mySupportFragments[FOUR] = DmoreFragment.newInstance();
            // The start index 0 matches the initial value of lastSelectedPosition.
            loadMultipleRootFragment(R.id.home_activity_frag_container, 0,
                    mySupportFragments[FIRST],
                    mySupportFragments[SECOND],
                    mySupportFragments[THIRD],
                    mySupportFragments[FOUR]);
        } else {
            // 复用已存在的Fragment
            mySupportFragments[FIRST] = mainDriverActivity;
            mySupportFragments[SECOND] = findFragment(DcheakCargoFragment.class);
            mySupportFragments[THIRD] = findFragment(DmoneyFragment.class);
            mySupportFragments[FOUR] = findFragment(DmoreFragment.class);
        }
        // This must come after the array is filled, because refresh calls setScrollableText, which
        // reads the array.
        refresh();
    }


    /**
     * Shows the fragment for pos through showHideFragment. Any pos outside 0 to 3 falls back to
     * the first tab.
     */
    private void setScrollableText(int pos) {
        Log.e("option", "setScrollableText: " + pos);
        switch (pos) {
            case FIRST:
                showHideFragment(mySupportFragments[FIRST]);
                break;
            case SECOND:
                showHideFragment(mySupportFragments[SECOND]);
                break;
            case THIRD:

                showHideFragment(mySupportFragments[THIRD]);
                break;
            case FOUR:

                showHideFragment(mySupportFragments[FOUR]);
                break;
            default:
                showHideFragment(mySupportFragments[FIRST]);
                break;
        }
    }


    @Override
    public void onTabSelected(int position) {
        // Stored so that a later refresh reselects the same tab.
        lastSelectedPosition = position;
        setScrollableText(position);
    }


    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }



    private void refresh() {
        bottomNavigationBar.clearAll();//重置，重置后会先将所有的item都清除然后再去添加所有
        setScrollableText(lastSelectedPosition);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);//底部导航栏模式
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);//背景模式
        // Items are added in the same order as the array slots. The preselected position passes 0
        // to 2 through unchanged, while a stored 3 is preselected as 2.
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.fhwxzicon, "发货")
                .setActiveColorResource(R.color.colorPrimary))
                .addItem(new BottomNavigationItem(R.drawable.zhwxzicon, "找货")
                        .setActiveColorResource(R.color.colorPrimary))
                .addItem(new BottomNavigationItem(R.drawable.money, "分钱")
                        .setActiveColorResource(R.color.colorPrimary))
                .addItem(new BottomNavigationItem(R.drawable.wdwxzicon, "我的")
                        .setActiveColorResource(R.color.colorPrimary))
                .setFirstSelectedPosition(lastSelectedPosition <= THIRD ? lastSelectedPosition : THIRD).initialise();
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    private void showBottomNavigationBar() {
        if (bottomNavigationBar != null)
            bottomNavigationBar.toggle();
    }

    /**
     * The first back press sets this flag, and a delayed task clears it two seconds later. A back
     * press while it is true finishes the activity.
     */
    private boolean isExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                ToastUtils.showLongToastCenter(App.getAppContext(), "再按一次退出程序");
                isExit = true;
                // A Handler created here posts the reset to this thread's looper, so isExit is
                // only written on this thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            // Consuming the key stops the default back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
