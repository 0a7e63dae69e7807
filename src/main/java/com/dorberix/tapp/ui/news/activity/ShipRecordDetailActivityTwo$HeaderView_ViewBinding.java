/*
 * Binds the fourteen view fields of a ShipRecordDetailActivityTwo.HeaderView to views found by id
 * under a source view, and clears them again on unbind. The constructor fills every field at once,
 * and unbind nulls the same fields and then the stored target, so it can run only once per
 * binding.
 */
package com.dorberix.tapp.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorberix.tapp.R;

/**
 * The type parameter T lets the same binding fill any HeaderView subtype without casts.
 */
public class ShipRecordDetailActivityTwo$HeaderView_ViewBinding<T extends ShipRecordDetailActivityTwo.HeaderView> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks a binding that is
   * already cleared.
   */
  protected T target;

  /**
   * Each lookup searches source for the id and casts it to the given class; a missing view or
   * wrong type throws, and the quoted field text names the field in that error.
   */
  @UiThread
  public ShipRecordDetailActivityTwo$HeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_message, "field 'msgTv'", TextView.class);
    target.subMsg = Utils.findRequiredViewAsType(source, R.id.tv_ship_sub_message, "field 'subMsg'", TextView.class);
    target.fareTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_fare, "field 'fareTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_note, "field 'noteTv'", TextView.class);
    target.callTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_call, "field 'callTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_time, "field 'timeTv'", TextView.class);
    // Unlike the others, these two fields are RelativeLayout containers.
    target.lling = Utils.findRequiredViewAsType(source, R.id.rl_ship_state_stowaging, "field 'lling'", RelativeLayout.class);
    target.lled = Utils.findRequiredViewAsType(source, R.id.rl_ship_state_stowaged, "field 'lled'", RelativeLayout.class);
    target.frequencyTv = Utils.findRequiredViewAsType(source, R.id.tv_ship_frequency, "field 'frequencyTv'", TextView.class);
    target.closed = Utils.findRequiredViewAsType(source, R.id.tv_ship_closed, "field 'closed'", TextView.class);
    target.resend = Utils.findRequiredViewAsType(source, R.id.tv_ship_resend, "field 'resend'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_ship_share, "field 'share'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_ship_delete, "field 'delete'", TextView.class);
    target.onceMore = Utils.findRequiredViewAsType(source, R.id.tv_ship_send_once, "field 'onceMore'", TextView.class);
  }

  /**
   * Overriders must call super; a second call finds target null and throws IllegalStateException
   * instead of clearing nothing silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgTv = null;
    target.subMsg = null;
    target.fareTv = null;
    target.noteTv = null;
    target.callTv = null;
    target.timeTv = null;
    target.lling = null;
    target.lled = null;
    target.frequencyTv = null;
    target.closed = null;
    target.resend = null;
    target.share = null;
    target.delete = null;
    target.onceMore = null;

    // Dropping the target reference after clearing its fields is what makes any later unbind call
    // fail fast.
    this.target = null;
  }
}
