/*
 * Binds the activity's title text, coupon list and title bar fields to their views by id, using
 * the window's decor view as the search root when no source is given, and nulls all three on
 * unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain all three ids with matching view types.
    target.coupon_tile_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tile_tv, "field 'coupon_tile_tv'", TextView.class);
    target.coupon_list_rv = Utils.findRequiredViewAsType(source, R.id.coupon_list_rv, "field 'coupon_list_rv'", RecyclerView.class);
    target.coupon_list_title = Utils.findRequiredViewAsType(source, R.id.coupon_list_title, "field 'coupon_list_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coupon_tile_tv = null;
    target.coupon_list_rv = null;
    target.coupon_list_title = null;
  }
}
