/*
 * Connects SearchActivity's annotated view fields to the views with matching ids, and sets them
 * back to null on unbind. Each lookup requires a view with the stated id and class.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.search_tfl = Utils.findRequiredViewAsType(source, R.id.search_tfl, "field 'search_tfl'", TagFlowLayout.class);
    target.search_cancel = Utils.findRequiredViewAsType(source, R.id.search_cancel, "field 'search_cancel'", TextView.class);
    target.history_search = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'history_search'", TextView.class);
    target.search_rv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'search_rv'", RecyclerView.class);
    target.brand_shop_search_et = Utils.findRequiredViewAsType(source, R.id.brand_shop_search_et, "field 'brand_shop_search_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // unbind may run only once; a second call fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity holds no references to its bound views.
    target.search_tfl = null;
    target.search_cancel = null;
    target.history_search = null;
    target.search_rv = null;
    target.brand_shop_search_et = null;
  }
}
