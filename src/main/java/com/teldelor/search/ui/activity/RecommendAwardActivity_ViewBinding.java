/*
 * Connects the ten view fields of RecommendAwardActivity to their views in its layout and later
 * releases them. The one-argument constructor searches the window's decor view. unbind nulls every
 * field and detaches the activity, so a second unbind throws.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class RecommendAwardActivity_ViewBinding implements Unbinder {
  private RecommendAwardActivity target;

  @UiThread
  public RecommendAwardActivity_ViewBinding(RecommendAwardActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendAwardActivity_ViewBinding(RecommendAwardActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the description string names
    // the field in the error raised otherwise.
    target.titleLeftIcon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'titleLeftIcon'", ImageView.class);
    target.my_award_recommend_num = Utils.findRequiredViewAsType(source, R.id.my_award_recommend_num, "field 'my_award_recommend_num'", TextView.class);
    target.my_award_price_tv = Utils.findRequiredViewAsType(source, R.id.my_award_price_tv, "field 'my_award_price_tv'", TextView.class);
    target.award_price_num_tv = Utils.findRequiredViewAsType(source, R.id.award_price_num_tv, "field 'award_price_num_tv'", TextView.class);
    target.coupon_price = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'coupon_price'", TextView.class);
    target.coupon_time = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'coupon_time'", TextView.class);
    target.coupon_type = Utils.findRequiredViewAsType(source, R.id.coupon_type, "field 'coupon_type'", TextView.class);
    target.coupon_use = Utils.findRequiredViewAsType(source, R.id.coupon_use, "field 'coupon_use'", TextView.class);
    target.recommend_to_copy = Utils.findRequiredViewAsType(source, R.id.recommend_to_copy, "field 'recommend_to_copy'", TextView.class);
    target.my_red_rl = Utils.findRequiredViewAsType(source, R.id.my_red_rl, "field 'my_red_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAwardActivity target = this.target;
    // The target is checked and cleared first, so calling unbind twice fails at once instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once they are no longer
    // needed.
    target.titleLeftIcon = null;
    target.my_award_recommend_num = null;
    target.my_award_price_tv = null;
    target.award_price_num_tv = null;
    target.coupon_price = null;
    target.coupon_time = null;
    target.coupon_type = null;
    target.coupon_use = null;
    target.recommend_to_copy = null;
    target.my_red_rl = null;
  }
}
