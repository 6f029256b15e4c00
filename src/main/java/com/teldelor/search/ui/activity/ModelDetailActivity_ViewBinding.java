/*
 * Butter Knife binding that sets ModelDetailActivity.model_iv from the inflated views and clears
 * it again on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class ModelDetailActivity_ViewBinding implements Unbinder {
  private ModelDetailActivity target;

  @UiThread
  public ModelDetailActivity_ViewBinding(ModelDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelDetailActivity_ViewBinding(ModelDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView.
    target.model_iv = Utils.findRequiredViewAsType(source, R.id.model_iv, "field 'model_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelDetailActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_iv = null;
  }
}
