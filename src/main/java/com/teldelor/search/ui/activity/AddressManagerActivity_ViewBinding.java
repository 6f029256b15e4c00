/*
 * Binds address_manager_rv of AddressManagerActivity from the given root, the window's decor view
 * by default, and unbind clears it again.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a RecyclerView.
    target.address_manager_rv = Utils.findRequiredViewAsType(source, R.id.address_manager_rv, "field 'address_manager_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // Unbinding twice throws; the first call drops the target reference before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_manager_rv = null;
  }
}
