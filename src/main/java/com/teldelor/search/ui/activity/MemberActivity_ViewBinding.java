/*
 * Binds MemberActivity's nine @BindView fields by id and clears them in unbind. The one-argument
 * constructor searches the activity's decor view. Each lookup requires the view to exist as the
 * expected class, and unbind nulls the target first, so a second call throws.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception raised when a view is missing or has
    // another type.
    target.member_level = Utils.findRequiredViewAsType(source, R.id.member_level, "field 'member_level'", TextView.class);
    target.member_level_grow = Utils.findRequiredViewAsType(source, R.id.member_level_grow, "field 'member_level_grow'", TextView.class);
    target.member_level_num = Utils.findRequiredViewAsType(source, R.id.member_level_num, "field 'member_level_num'", TextView.class);
    target.member_text_tv = Utils.findRequiredViewAsType(source, R.id.member_text_tv, "field 'member_text_tv'", TextView.class);
    target.member_pro = Utils.findRequiredViewAsType(source, R.id.member_pro, "field 'member_pro'", ProgressBar.class);
    target.member_level3 = Utils.findRequiredViewAsType(source, R.id.member_level3, "field 'member_level3'", ImageView.class);
    target.member_level2 = Utils.findRequiredViewAsType(source, R.id.member_level2, "field 'member_level2'", ImageView.class);
    target.member_level1 = Utils.findRequiredViewAsType(source, R.id.member_level1, "field 'member_level1'", ImageView.class);
    target.score_iv = Utils.findRequiredViewAsType(source, R.id.score_iv, "field 'score_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_level = null;
    target.member_level_grow = null;
    target.member_level_num = null;
    target.member_text_tv = null;
    target.member_pro = null;
    target.member_level3 = null;
    target.member_level2 = null;
    target.member_level1 = null;
    target.score_iv = null;
  }
}
