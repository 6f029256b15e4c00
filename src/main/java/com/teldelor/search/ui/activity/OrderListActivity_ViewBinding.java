/*
 * Assigns OrderListActivity's order list, title text and title bar fields from views looked up by
 * id in a source view, and releases them in unbind. Called with only the activity, it searches the
 * window's decor view.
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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each call throws, naming the quoted field, when the id is missing from source or the view
    // has a different class.
    target.shopping_order_list_rv = Utils.findRequiredViewAsType(source, R.id.shopping_order_list_rv, "field 'shopping_order_list_rv'", RecyclerView.class);
    target.order_tile_tv = Utils.findRequiredViewAsType(source, R.id.order_tile_tv, "field 'order_tile_tv'", TextView.class);
    target.order_list_title = Utils.findRequiredViewAsType(source, R.id.order_list_title, "field 'order_list_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Clearing target first makes unbind one-shot, because later calls hit the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopping_order_list_rv = null;
    target.order_tile_tv = null;
    target.order_list_title = null;
  }
}
