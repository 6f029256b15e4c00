/*
 * Binds the activity's collect_rv field to the view with id collect_rv, searching the window's
 * decor view when no source is given, and clears that field again on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.collect_rv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collect_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collect_rv = null;
  }
}
