/*
 * When constructed, looks up MainDriverActivity's bottom navigation bar and fragment container in
 * the given view tree and assigns them to the activity's fields. unbind() sets those fields back
 * to null and drops the target.
 */
package com.dorberix.tapp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import com.dorberix.tapp.R;

/**
 * Binds MainDriverActivity's views.
 */
public class MainDriverActivity_ViewBinding<T extends MainDriverActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainDriverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.homeActivityFragContainer = Utils.findRequiredViewAsType(source, R.id.home_activity_frag_container, "field 'homeActivityFragContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNavigationBar = null;
    target.homeActivityFragContainer = null;

    this.target = null;
  }
}
