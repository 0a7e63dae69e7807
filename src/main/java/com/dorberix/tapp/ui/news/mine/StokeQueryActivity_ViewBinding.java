/*
 * Binds StokeQueryActivity's annotated fields to the views of its layout and connects five
 * clickable views to its onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the target; the five clickable ones are also kept here so that
 * unbind can remove their listeners. unbind clears the target's fields and these references and
 * may be called only once.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorberix.tapp.R;

public class StokeQueryActivity_ViewBinding<T extends StokeQueryActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can detach their listeners after the target's fields are
     * cleared.
     */
    private View ivBackView;
    private View rlTimeView;
    private View rlDistanceView;
    private View rlYongduView;
    private View rlFeeView;

    /**
     * Expects the layout to be set on source already; findRequiredView and findRequiredViewAsType
     * raise an error naming the quoted field when an id is absent or of the wrong type.
     */
    @UiThread
    public StokeQueryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap starts a single new search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTimeLowerest = Utils.findRequiredViewAsType(source, R.id.tv_time_lowerest, "field 'tvTimeLowerest'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // Each row is bound both as a LinearLayout field and as a click source; all rows and the
        // back button share onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_time_lowerest, "field 'rlTimeLowerest' and method 'onViewClicked'");
        target.rlTimeLowerest = Utils.castView(view, R.id.rl_time_lowerest, "field 'rlTimeLowerest'", LinearLayout.class);
        rlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDistanceLowerest = Utils.findRequiredViewAsType(source, R.id.tv_distance_lowerest, "field 'tvDistanceLowerest'", TextView.class);
        target.tvDistanceDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_distance, "field 'tvDistanceDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_distance_lowerest, "field 'rlDistanceLowerest' and method 'onViewClicked'");
        target.rlDistanceLowerest = Utils.castView(view, R.id.rl_distance_lowerest, "field 'rlDistanceLowerest'", LinearLayout.class);
        rlDistanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvYongduLowerest = Utils.findRequiredViewAsType(source, R.id.tv_yongdu_lowerest, "field 'tvYongduLowerest'", TextView.class);
        target.tvDistanceYongdu = Utils.findRequiredViewAsType(source, R.id.tv_distance_yongdu, "field 'tvDistanceYongdu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_yongdu_lowerest, "field 'rlYongduLowerest' and method 'onViewClicked'");
        target.rlYongduLowerest = Utils.castView(view, R.id.rl_yongdu_lowerest, "field 'rlYongduLowerest'", LinearLayout.class);
        rlYongduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvFeeLowerest = Utils.findRequiredViewAsType(source, R.id.tv_fee_lowerest, "field 'tvFeeLowerest'", TextView.class);
        target.tvDistanceFee = Utils.findRequiredViewAsType(source, R.id.tv_distance_fee, "field 'tvDistanceFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fee_lowerest, "field 'rlFeeLowerest' and method 'onViewClicked'");
        target.rlFeeLowerest = Utils.castView(view, R.id.rl_fee_lowerest, "field 'rlFeeLowerest'", LinearLayout.class);
        rlFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Input box and cost label get no listeners here; the Activity attaches its own filter and
        // watcher in initEditText.
        target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_Recharge, "field 'etRecharge'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so bindings are released at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the Activity's references to its views, so any later use of a
        // bound field fails.
        target.mapView = null;
        target.ivBack = null;
        target.tvTimeLowerest = null;
        target.tvDistance = null;
        target.rlTimeLowerest = null;
        target.tvDistanceLowerest = null;
        target.tvDistanceDistance = null;
        target.rlDistanceLowerest = null;
        target.tvYongduLowerest = null;
        target.tvDistanceYongdu = null;
        target.rlYongduLowerest = null;
        target.tvFeeLowerest = null;
        target.tvDistanceFee = null;
        target.rlFeeLowerest = null;
        target.etRecharge = null;
        target.tvMoney = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the Activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlTimeView.setOnClickListener(null);
        rlTimeView = null;
        rlDistanceView.setOnClickListener(null);
        rlDistanceView = null;
        rlYongduView.setOnClickListener(null);
        rlYongduView = null;
        rlFeeView.setOnClickListener(null);
        rlFeeView = null;
        this.target = null;
    }
}
