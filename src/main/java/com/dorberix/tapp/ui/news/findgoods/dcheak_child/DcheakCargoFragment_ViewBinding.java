/*
 * When constructed, binds DcheakCargoFragment's toolbar, title, choice bar, three filter labels,
 * refresh layout and list into the fragment's fields. It gives the start, end and size labels
 * debounced click listeners that call onStarting, onEnding and onSize. The three clickable views
 * are also kept here, so unbind() can detach their listeners after nulling the fragment's fields.
 */
package com.dorberix.tapp.ui.news.findgoods.dcheak_child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * Binds DcheakCargoFragment's views and routes its clicks.
 */
public class DcheakCargoFragment_ViewBinding<T extends DcheakCargoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can remove the listener set on this view.
   */
  private View startTvView;
  private View endTvView;
  private View sizeTvView;

  @UiThread
  public DcheakCargoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolTitle'", TextView.class);
    target.lin_Choice = Utils.findRequiredViewAsType(source, R.id.lin_Choice, "field 'lin_Choice'", LinearLayout.class);
    // findRequiredView throws if the id is absent; the text names both the field and the click
    // method so that error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_find_starting, "field 'startTv' and method 'onStarting'");
    // castView then checks that the same view is a TextView before storing it.
    target.startTv = Utils.castView(view, R.id.tv_find_starting, "field 'startTv'", TextView.class);
    startTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onStarting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_ending, "field 'endTv' and method 'onEnding'");
    target.endTv = Utils.castView(view, R.id.tv_find_ending, "field 'endTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnding();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_size, "field 'sizeTv' and method 'onSize'");
    target.sizeTv = Utils.castView(view, R.id.tv_find_size, "field 'sizeTv'", TextView.class);
    sizeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSize();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolTitle = null;
    target.lin_Choice = null;
    target.startTv = null;
    target.endTv = null;
    target.sizeTv = null;
    target.swipe = null;
    target.rv = null;

    // The listeners are removed as well as the fields nulled, because the anonymous listeners hold
    // target and would otherwise keep the fragment reachable from the views.
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    sizeTvView.setOnClickListener(null);
    sizeTvView = null;

    this.target = null;
  }
}
