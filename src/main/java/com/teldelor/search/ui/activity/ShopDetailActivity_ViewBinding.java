/*
 * Binds ShopDetailActivity's seven view fields (the list, collect row, icon and count, and the
 * cart, add-to-cart and buy buttons) to the views with matching ids under a root view, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType fails when an id is missing or its view is of another type, and names the
 * field in the error. After unbind the fields are null, so the activity must not use them.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.shop_detail_rv = Utils.findRequiredViewAsType(source, R.id.shop_detail_rv, "field 'shop_detail_rv'", RecyclerView.class);
    target.shop_detail_collect_ll = Utils.findRequiredViewAsType(source, R.id.shop_detail_collect_ll, "field 'shop_detail_collect_ll'", LinearLayout.class);
    target.shop_detail_collect_iv = Utils.findRequiredViewAsType(source, R.id.shop_detail_collect_iv, "field 'shop_detail_collect_iv'", ImageView.class);
    target.shop_detail_collect_num = Utils.findRequiredViewAsType(source, R.id.shop_detail_collect_num, "field 'shop_detail_collect_num'", TextView.class);
    target.shop_detail_cart = Utils.findRequiredViewAsType(source, R.id.shop_detail_cart, "field 'shop_detail_cart'", TextView.class);
    target.shop_detail_add_cart = Utils.findRequiredViewAsType(source, R.id.shop_detail_add_cart, "field 'shop_detail_add_cart'", TextView.class);
    target.shop_detail_buy = Utils.findRequiredViewAsType(source, R.id.shop_detail_buy, "field 'shop_detail_buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_detail_rv = null;
    target.shop_detail_collect_ll = null;
    target.shop_detail_collect_iv = null;
    target.shop_detail_collect_num = null;
    target.shop_detail_cart = null;
    target.shop_detail_add_cart = null;
    target.shop_detail_buy = null;
  }
}
