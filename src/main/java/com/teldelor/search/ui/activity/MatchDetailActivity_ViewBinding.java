/*
 * Binds MatchDetailActivity's views to its @BindView fields and releases them again. The
 * one-argument constructor looks views up in the window's decor view, and the two-argument one
 * searches any given root. unbind clears the target reference and every field, and may run only
 * once.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;
import com.teldelor.search.widget.layout.RoundAngleImageView;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // Delegates with the activity's decor view as the root, so the content view must already be
    // set for the lookups to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist as the given type; the quoted text names the field in
    // the error raised otherwise.
    target.match_detail_head_iv = Utils.findRequiredViewAsType(source, R.id.match_detail_head_iv, "field 'match_detail_head_iv'", RoundAngleImageView.class);
    target.match_detail_match_iv = Utils.findRequiredViewAsType(source, R.id.match_detail_match_iv, "field 'match_detail_match_iv'", RoundAngleImageView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", RoundAngleImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.match_detail_like = Utils.findRequiredViewAsType(source, R.id.match_detail_like, "field 'match_detail_like'", TextView.class);
    target.match_detail_like_ll = Utils.findRequiredViewAsType(source, R.id.match_detail_like_ll, "field 'match_detail_like_ll'", LinearLayout.class);
    target.match_detail_iv = Utils.findRequiredViewAsType(source, R.id.match_detail_iv, "field 'match_detail_iv'", ImageView.class);
    target.match_detail_desc = Utils.findRequiredViewAsType(source, R.id.match_detail_desc, "field 'match_detail_desc'", TextView.class);
    target.match_detail_tag = Utils.findRequiredViewAsType(source, R.id.match_detail_tag, "field 'match_detail_tag'", RelativeLayout.class);
    target.comment_iv = Utils.findRequiredViewAsType(source, R.id.comment_iv, "field 'comment_iv'", ImageView.class);
    target.comment_title = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'comment_title'", TextView.class);
    target.match_detail_rv = Utils.findRequiredViewAsType(source, R.id.match_detail_rv, "field 'match_detail_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.match_detail_head_iv = null;
    target.match_detail_match_iv = null;
    target.user_icon = null;
    target.user_name = null;
    target.match_detail_like = null;
    target.match_detail_like_ll = null;
    target.match_detail_iv = null;
    target.match_detail_desc = null;
    target.match_detail_tag = null;
    target.comment_iv = null;
    target.comment_title = null;
    target.match_detail_rv = null;
  }
}
