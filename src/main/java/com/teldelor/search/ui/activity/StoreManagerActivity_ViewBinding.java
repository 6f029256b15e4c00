/*
 * Links the activity's two RecyclerView fields to the views with ids store_custom_rv and
 * store_order_rv, and unbind sets both fields back to null.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class StoreManagerActivity_ViewBinding implements Unbinder {
  private StoreManagerActivity target;

  @UiThread
  public StoreManagerActivity_ViewBinding(StoreManagerActivity target) {
    // The one-argument form searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagerActivity_ViewBinding(StoreManagerActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or if the view found is not a RecyclerView.
    target.store_custom_rv = Utils.findRequiredViewAsType(source, R.id.store_custom_rv, "field 'store_custom_rv'", RecyclerView.class);
    target.store_order_rv = Utils.findRequiredViewAsType(source, R.id.store_order_rv, "field 'store_order_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagerActivity target = this.target;
    // Only one unbind is allowed: target is cleared on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_custom_rv = null;
    target.store_order_rv = null;
  }
}
