/*
 * Binds the three views that RecommendListActivity declares with @BindView by looking each one up
 * by id and casting it, and releases them again in unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class RecommendListActivity_ViewBinding implements Unbinder {
  private RecommendListActivity target;

  @UiThread
  public RecommendListActivity_ViewBinding(RecommendListActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendListActivity_ViewBinding(RecommendListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout change shows up here at bind time.
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.award_price = Utils.findRequiredViewAsType(source, R.id.award_price, "field 'award_price'", TextView.class);
    target.recommend_person_tv = Utils.findRequiredViewAsType(source, R.id.recommend_person_tv, "field 'recommend_person_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendListActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRv = null;
    target.award_price = null;
    target.recommend_person_tv = null;
  }
}
