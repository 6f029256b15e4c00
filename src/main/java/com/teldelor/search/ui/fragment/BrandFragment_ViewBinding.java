/*
 * Butter Knife view binding for BrandFragment. The constructor looks up three views by id under
 * the given root view and writes them into the fragment's package-visible fields. unbind sets
 * those fields back to null. findRequiredViewAsType fails, naming the quoted field in its message,
 * when a view is missing or has another type.
 */
package com.teldelor.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  @UiThread
  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    target.brand_rv = Utils.findRequiredViewAsType(source, R.id.brand_rv, "field 'brand_rv'", RecyclerView.class);
    target.home_brand_search = Utils.findRequiredViewAsType(source, R.id.home_brand_search, "field 'home_brand_search'", ImageView.class);
    target.home_shop_cart = Utils.findRequiredViewAsType(source, R.id.home_shop_cart, "field 'home_shop_cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFragment target = this.target;
    // After the first unbind clears target, a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brand_rv = null;
    target.home_brand_search = null;
    target.home_shop_cart = null;
  }
}
