/*
 * Connects each AboutUsActivity view field to its view by id when constructed and clears them all
 * on unbind. No click listeners are installed, so unbind only nulls fields.
 */
package com.dorberix.tapp.ui.news.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the binding was already released.
   */
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type, so a mismatched layout shows up when binding rather than on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvKfphone = Utils.findRequiredViewAsType(source, R.id.tv_kfphone, "field 'tvKfphone'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGfwechat = Utils.findRequiredViewAsType(source, R.id.tv_gfwechat, "field 'tvGfwechat'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvGwaddres = Utils.findRequiredViewAsType(source, R.id.tv_gwaddres, "field 'tvGwaddres'", TextView.class);
    target.tvAddres = Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tvAddres'", TextView.class);
    target.tvXzaddres = Utils.findRequiredViewAsType(source, R.id.tv_xzaddres, "field 'tvXzaddres'", TextView.class);
    target.tvAddressXz = Utils.findRequiredViewAsType(source, R.id.tv_address_xz, "field 'tvAddressXz'", TextView.class);
    target.tvComux = Utils.findRequiredViewAsType(source, R.id.tv_comux, "field 'tvComux'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    // The type given here must match the layout element: mainContent is a LinearLayout, the
    // toolbar a Toolbar, and the rest TextViews.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
    target.appname = Utils.findRequiredViewAsType(source, R.id.appname, "field 'appname'", TextView.class);
    target.appcode = Utils.findRequiredViewAsType(source, R.id.appcode, "field 'appcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing this.target before the fields means a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to its views, and any later use of these fields
    // finds null.
    target.toolbar = null;
    target.tvKfphone = null;
    target.tvPhone = null;
    target.tvGfwechat = null;
    target.tvWechat = null;
    target.tvGwaddres = null;
    target.tvAddres = null;
    target.tvXzaddres = null;
    target.tvAddressXz = null;
    target.tvComux = null;
    target.company = null;
    target.mainContent = null;
    target.appname = null;
    target.appcode = null;
  }
}
