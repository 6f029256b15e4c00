/*
 * Wires the activity's RecyclerView and EditText fields to their views in the layout and clears
 * them again on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class PublicDiscussActivity_ViewBinding implements Unbinder {
  private PublicDiscussActivity target;

  @UiThread
  public PublicDiscussActivity_ViewBinding(PublicDiscussActivity target) {
    // With no view given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicDiscussActivity_ViewBinding(PublicDiscussActivity target, View source) {
    this.target = target;

    target.publishDetailRv = Utils.findRequiredViewAsType(source, R.id.publishDetailRv, "field 'publishDetailRv'", RecyclerView.class);
    target.publishDetail = Utils.findRequiredViewAsType(source, R.id.publishDetail, "field 'publishDetail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicDiscussActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishDetailRv = null;
    target.publishDetail = null;
  }
}
