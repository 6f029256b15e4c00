/*
 * Connects ShopCartActivity's four view fields to the views with matching ids under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType fails when a view is missing or of another type, and names the
 * field in its message.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    target.shop_cart_rv = Utils.findRequiredViewAsType(source, R.id.shop_cart_rv, "field 'shop_cart_rv'", RecyclerView.class);
    target.shop_cart_all_cb = Utils.findRequiredViewAsType(source, R.id.shop_cart_all_cb, "field 'shop_cart_all_cb'", CheckBox.class);
    target.shop_cart_total_tv = Utils.findRequiredViewAsType(source, R.id.shop_cart_total_tv, "field 'shop_cart_total_tv'", TextView.class);
    target.shop_cart_account_tv = Utils.findRequiredViewAsType(source, R.id.shop_cart_account_tv, "field 'shop_cart_account_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_cart_rv = null;
    target.shop_cart_all_cb = null;
    target.shop_cart_total_tv = null;
    target.shop_cart_account_tv = null;
  }
}
