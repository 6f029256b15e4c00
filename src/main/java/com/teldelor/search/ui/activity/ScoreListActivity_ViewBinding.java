/*
 * Connects ScoreListActivity's annotated view fields to the views with matching ids, and sets
 * those fields back to null on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.R;

public class ScoreListActivity_ViewBinding implements Unbinder {
  private ScoreListActivity target;

  @UiThread
  public ScoreListActivity_ViewBinding(ScoreListActivity target) {
    // With no explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreListActivity_ViewBinding(ScoreListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and class. If none is found, the quoted field name
    // appears in the resulting error.
    target.next_score = Utils.findRequiredViewAsType(source, R.id.next_score, "field 'next_score'", LinearLayout.class);
    target.score_tag = Utils.findRequiredViewAsType(source, R.id.score_tag, "field 'score_tag'", LinearLayout.class);
    target.my_score_ll = Utils.findRequiredViewAsType(source, R.id.my_score_ll, "field 'my_score_ll'", RelativeLayout.class);
    target.my_score_rv = Utils.findRequiredViewAsType(source, R.id.my_score_rv, "field 'my_score_rv'", RecyclerView.class);
    target.next_score_rv = Utils.findRequiredViewAsType(source, R.id.next_score_rv, "field 'next_score_rv'", RecyclerView.class);
    target.score_stl = Utils.findRequiredViewAsType(source, R.id.score_stl, "field 'score_stl'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreListActivity target = this.target;
    // unbind may run only once; a second call fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.next_score = null;
    target.score_tag = null;
    target.my_score_ll = null;
    target.my_score_rv = null;
    target.next_score_rv = null;
    target.score_stl = null;
  }
}
