/*
 * Connects SearchDetailActivity's annotated view fields to the views with matching ids and clears
 * them again on unbind. Each lookup requires a view of the stated class.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    // Without a given root, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target, View source) {
    this.target = target;

    target.common_rv = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'common_rv'", RecyclerView.class);
    target.search_title = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);
    target.search_num = Utils.findRequiredViewAsType(source, R.id.search_num, "field 'search_num'", TextView.class);
    target.search_detail_shop_cart = Utils.findRequiredViewAsType(source, R.id.search_detail_shop_cart, "field 'search_detail_shop_cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailActivity target = this.target;
    // unbind may run only once; a second call fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.common_rv = null;
    target.search_title = null;
    target.search_num = null;
    target.search_detail_shop_cart = null;
  }
}
