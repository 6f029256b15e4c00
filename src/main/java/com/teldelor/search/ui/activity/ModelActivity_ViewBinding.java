/*
 * Binds ModelActivity's twelve ImageViews. The one-argument constructor searches the activity
 * window's decor view, and the two-argument constructor looks up each id from model_iv1 to
 * model_iv12 with findRequiredViewAsType, which throws if a view is missing or has the wrong type.
 * unbind nulls all twelve fields and forgets the target, so a second call throws
 * IllegalStateException.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class ModelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private ModelActivity target;

  @UiThread
  public ModelActivity_ViewBinding(ModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelActivity_ViewBinding(ModelActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or has the
    // wrong type.
    target.modelIv1 = Utils.findRequiredViewAsType(source, R.id.model_iv1, "field 'modelIv1'", ImageView.class);
    target.modelIv2 = Utils.findRequiredViewAsType(source, R.id.model_iv2, "field 'modelIv2'", ImageView.class);
    target.modelIv3 = Utils.findRequiredViewAsType(source, R.id.model_iv3, "field 'modelIv3'", ImageView.class);
    target.modelIv4 = Utils.findRequiredViewAsType(source, R.id.model_iv4, "field 'modelIv4'", ImageView.class);
    target.modelIv5 = Utils.findRequiredViewAsType(source, R.id.model_iv5, "field 'modelIv5'", ImageView.class);
    target.modelIv6 = Utils.findRequiredViewAsType(source, R.id.model_iv6, "field 'modelIv6'", ImageView.class);
    target.modelIv7 = Utils.findRequiredViewAsType(source, R.id.model_iv7, "field 'modelIv7'", ImageView.class);
    target.modelIv8 = Utils.findRequiredViewAsType(source, R.id.model_iv8, "field 'modelIv8'", ImageView.class);
    target.modelIv9 = Utils.findRequiredViewAsType(source, R.id.model_iv9, "field 'modelIv9'", ImageView.class);
    target.modelIv10 = Utils.findRequiredViewAsType(source, R.id.model_iv10, "field 'modelIv10'", ImageView.class);
    target.modelIv11 = Utils.findRequiredViewAsType(source, R.id.model_iv11, "field 'modelIv11'", ImageView.class);
    target.modelIv12 = Utils.findRequiredViewAsType(source, R.id.model_iv12, "field 'modelIv12'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelActivity target = this.target;
    // Reads the target into a local and nulls the field first, so a repeated unbind hits this
    // check instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views once binding ends; any use
    // of these fields after this point sees null.
    target.modelIv1 = null;
    target.modelIv2 = null;
    target.modelIv3 = null;
    target.modelIv4 = null;
    target.modelIv5 = null;
    target.modelIv6 = null;
    target.modelIv7 = null;
    target.modelIv8 = null;
    target.modelIv9 = null;
    target.modelIv10 = null;
    target.modelIv11 = null;
    target.modelIv12 = null;
  }
}
