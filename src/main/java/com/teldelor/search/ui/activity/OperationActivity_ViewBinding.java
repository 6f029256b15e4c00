/*
 * Butter Knife binding that sets OperationActivity.operation_rv from the inflated views and clears
 * it on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class OperationActivity_ViewBinding implements Unbinder {
  private OperationActivity target;

  @UiThread
  public OperationActivity_ViewBinding(OperationActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperationActivity_ViewBinding(OperationActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.operation_rv = Utils.findRequiredViewAsType(source, R.id.operation_rv, "field 'operation_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operation_rv = null;
  }
}
