/*
 * Assigns the fragment's tab strip and pager from the inflated layout. Each lookup fails loudly if
 * the view is missing or has the wrong type. unbind clears both fields and the target, and throws
 * when it is called a second time.
 */
package com.dorberix.tapp.ui.news.ship.departure_child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds DepartureChildHistoryFragmentTwo's views.
 */
public class DepartureChildHistoryFragmentTwo_ViewBinding<T extends DepartureChildHistoryFragmentTwo> implements Unbinder {
  protected T target;

  @UiThread
  public DepartureChildHistoryFragmentTwo_ViewBinding(final T target, View source) {
    this.target = target;

    // The view ids are tab_deliver_goods and vp_deliver_goods; the field names go into the error
    // message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_deliver_goods, "field 'mTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_deliver_goods, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
