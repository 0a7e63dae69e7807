/*
 * Hosts the departure tab, where three radio buttons switch among three child fragments that share
 * one container. initView either creates and loads the three children or, if they are already
 * attached, looks them up again. It then wires the radio group so that each checked button shows
 * its child. The static rg_status remembers the last tab across instances, and initView re-checks
 * the matching button from it. replace and replace2 let callers swap one child for another and
 * reset the buttons to the first tab.
 */
package com.dorberix.tapp.ui.news.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.ReSoure;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildFragment;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildHistoryFragmentTwo;
import com.dorberix.tapp.ui.news.ship.departure_child.DepartureChildSourceFragment;
import com.dorberix.tapp.ui.news.utils.base.BaseFragment;
import com.dorberix.tapp.ui.news.utils.base.MySupportFragment;

import util.xgway.utillibrary.StatusBarUtils;

/**
 * 发车 tab
 */
public class DdepartureFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_01)
    RadioGroup rg01;
    @BindView(R.id.departure_car)
    RadioButton departureCar;
    @BindView(R.id.departure_history)
    RadioButton departureHistory;
    @BindView(R.id.departure_source)
    RadioButton departureSource;
    /**
     * Indexed by FIRST, SECOND and THIRD, and filled in initView before the radio listener reads
     * it.
     */
    MySupportFragment[] mySupportFragments = new MySupportFragment[3];

    /**
     * Being static, this is shared by every DdepartureFragment in the process and outlives each
     * one. It starts at 0 (FIRST) and only the radio listener changes it.
     */
    private static int rg_status;

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    public DdepartureFragment() {
    }


    public static DdepartureFragment newInstance() {
        Bundle args = new Bundle();
        DdepartureFragment fragment = new DdepartureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_departure;
    }

    @Override
    protected void loadBaseData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        // A DepartureChildFragment that is already present means all three children were added
        // earlier. They are looked up instead, so a second set is never loaded into the container.
        MySupportFragment departureChildFragment = findChildFragment(DepartureChildFragment.class);
        if (departureChildFragment == null) {
            mySupportFragments[FIRST] = DepartureChildFragment.newInstance();             //发车
            mySupportFragments[SECOND] = DepartureChildHistoryFragmentTwo.newInstance(); //使用历史
            mySupportFragments[THIRD] = DepartureChildSourceFragment.newInstance();  //占用货源

            // rg_status is passed along with the three children, so the load can follow the tab
            // chosen last.
            loadMultipleRootFragment(R.id.fl_fragment1, rg_status, mySupportFragments[FIRST], mySupportFragments[SECOND], mySupportFragments[THIRD]);
        } else {
            mySupportFragments[FIRST] = departureChildFragment;
            mySupportFragments[SECOND] = findChildFragment(DepartureChildHistoryFragmentTwo.class);
            mySupportFragments[THIRD] = findChildFragment(DepartureChildSourceFragment.class);
        }

        rg01.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's checked id rather than the i argument. Each case stores the
                // tab in rg_status before showing its child; unknown ids are ignored.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.departure_car:
                        DdepartureFragment.rg_status = FIRST;
                        showHideFragment(mySupportFragments[FIRST]);
                        break;
                    case R.id.departure_history:
                        DdepartureFragment.rg_status = SECOND;

                        showHideFragment(mySupportFragments[SECOND]);
                        break;
                    case R.id.departure_source:
                        DdepartureFragment.rg_status = THIRD;
                        showHideFragment(mySupportFragments[THIRD]);
                        break;
                    default:
                        break;
                }
            }
        });

        // This runs after the listener is attached, so a check that changes the group's selection
        // fires the listener and shows that child. Example: the user picked history (rg_status 1)
        // and the fragment is built again; this switch checks departureHistory.
        switch (rg_status) {
            case FIRST:
                departureCar.setChecked(true);
                departureSource.setChecked(false);
                departureHistory.setChecked(false);
                break;
            case SECOND:
                departureCar.setChecked(false);
                departureHistory.setChecked(true);
                departureSource.setChecked(false);
                break;
            case THIRD:
                departureCar.setChecked(false);
                departureHistory.setChecked(false);
                departureSource.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps totalSource in a new Bundle under "Resource" and sets it as fragment's arguments
     * before showing fragment in place of from. showData is called last, after the arguments and
     * the first-tab state are set.
     */
    public void replace(MySupportFragment from, MySupportFragment fragment, ReSoure.ListBean totalSource) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Resource", totalSource);
        fragment.setArguments(bundle);
        showHideFragment(fragment, from);
        showTitleStatus();
        fragment.showData();
    }

    /**
     * Same swap as replace, but no arguments are set and clearData is called on the fragment
     * shown.
     */
    public void replace2(MySupportFragment from, MySupportFragment fragment) {
        showHideFragment(fragment, from);
        showTitleStatus();
        fragment.clearData();
    }

    /**
     * Checking the first-tab button can fire the group listener, which sets rg_status to FIRST.
     */
    public void showTitleStatus() {
        departureCar.setChecked(true);
        departureSource.setChecked(false);
    }
}
