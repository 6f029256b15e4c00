/*
 * Finds the five views RecommendManActivity marks with @BindView by id, checks their types and
 * assigns them to its fields. unbind then nulls them all so the activity no longer holds them.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class RecommendManActivity_ViewBinding implements Unbinder {
  private RecommendManActivity target;

  @UiThread
  public RecommendManActivity_ViewBinding(RecommendManActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendManActivity_ViewBinding(RecommendManActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not the expected class, and the
    // message names the field.
    target.recommend_zing = Utils.findRequiredViewAsType(source, R.id.recommend_zing, "field 'recommend_zing'", ImageView.class);
    target.input_recommend_id_et = Utils.findRequiredViewAsType(source, R.id.input_recommend_id_et, "field 'input_recommend_id_et'", EditText.class);
    target.recommend_ok = Utils.findRequiredViewAsType(source, R.id.recommend_ok, "field 'recommend_ok'", TextView.class);
    target.recommend_cancle = Utils.findRequiredViewAsType(source, R.id.recommend_cancle, "field 'recommend_cancle'", TextView.class);
    target.title_left_icon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'title_left_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendManActivity target = this.target;
    // Nulling target before clearing the fields means a repeated unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_zing = null;
    target.input_recommend_id_et = null;
    target.recommend_ok = null;
    target.recommend_cancle = null;
    target.title_left_icon = null;
  }
}
