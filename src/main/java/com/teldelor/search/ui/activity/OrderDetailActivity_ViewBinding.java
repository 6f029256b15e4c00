/*
 * Binds OrderDetailActivity's order list and its three text fields to views found by resource id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root, so it needs the content view to be set already or the
 * lookups fail.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the stated
    // class; the quoted field name goes into that error message.
    target.shop_detail_rv = Utils.findRequiredViewAsType(source, R.id.shop_detail_rv, "field 'shop_detail_rv'", RecyclerView.class);
    target.shopCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.shopCartTotalPrice, "field 'shopCartTotalPrice'", TextView.class);
    target.order_account_num = Utils.findRequiredViewAsType(source, R.id.order_account_num, "field 'order_account_num'", TextView.class);
    target.shop_cart_total_account = Utils.findRequiredViewAsType(source, R.id.shop_cart_total_account, "field 'shop_cart_total_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.shop_detail_rv = null;
    target.shopCartTotalPrice = null;
    target.order_account_num = null;
    target.shop_cart_total_account = null;
  }
}
