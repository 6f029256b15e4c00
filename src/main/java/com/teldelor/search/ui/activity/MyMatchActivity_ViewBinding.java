/*
 * Butter Knife binding that sets MyMatchActivity.my_match_rv from the inflated views and clears it
 * on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class MyMatchActivity_ViewBinding implements Unbinder {
  private MyMatchActivity target;

  @UiThread
  public MyMatchActivity_ViewBinding(MyMatchActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatchActivity_ViewBinding(MyMatchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.my_match_rv = Utils.findRequiredViewAsType(source, R.id.my_match_rv, "field 'my_match_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatchActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_match_rv = null;
  }
}
