/*
 * Butter Knife binding for MyOrderDetailActivity: it looks up one RecyclerView and four TextViews
 * by id, assigns them to the activity's fields, and sets every one of them back to null on unbind.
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

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  private MyOrderDetailActivity target;

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a wrong view type throws, and because the lookups
    // run in order, the fields after the failing one stay unassigned.
    target.shop_detail_rv = Utils.findRequiredViewAsType(source, R.id.shop_detail_rv, "field 'shop_detail_rv'", RecyclerView.class);
    target.order_detail_bot_tv1 = Utils.findRequiredViewAsType(source, R.id.order_detail_bot_tv1, "field 'order_detail_bot_tv1'", TextView.class);
    target.order_detail_bot_tv2 = Utils.findRequiredViewAsType(source, R.id.order_detail_bot_tv2, "field 'order_detail_bot_tv2'", TextView.class);
    target.shopCartTotalPrice = Utils.findRequiredViewAsType(source, R.id.shopCartTotalPrice, "field 'shopCartTotalPrice'", TextView.class);
    target.order_detail_num = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'order_detail_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all five fields set by the constructor, so the activity keeps no references to views
    // after unbind.
    target.shop_detail_rv = null;
    target.order_detail_bot_tv1 = null;
    target.order_detail_bot_tv2 = null;
    target.shopCartTotalPrice = null;
    target.order_detail_num = null;
  }
}
