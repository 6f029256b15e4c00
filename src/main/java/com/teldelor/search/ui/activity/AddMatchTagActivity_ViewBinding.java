/*
 * Binds and releases the views of AddMatchTagActivity. The constructor looks up each annotated
 * field's view by id in the given root and assigns it, and unbind nulls the same fields once. The
 * window's decor view is the default root.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class AddMatchTagActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as released.
   */
  private AddMatchTagActivity target;

  @UiThread
  public AddMatchTagActivity_ViewBinding(AddMatchTagActivity target) {
    // Uses the whole window, so every id must exist in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMatchTagActivity_ViewBinding(AddMatchTagActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.add_match_pop = Utils.findRequiredViewAsType(source, R.id.add_match_pop, "field 'add_match_pop'", RecyclerView.class);
    target.add_match_my_tag = Utils.findRequiredViewAsType(source, R.id.add_match_my_tag, "field 'add_match_my_tag'", RecyclerView.class);
    target.add_match_tag_rl = Utils.findRequiredViewAsType(source, R.id.add_match_tag_rl, "field 'add_match_tag_rl'", RelativeLayout.class);
    target.close_add_match_pop = Utils.findRequiredViewAsType(source, R.id.close_add_match_pop, "field 'close_add_match_pop'", TextView.class);
    target.take_photo_ll = Utils.findRequiredViewAsType(source, R.id.take_photo_ll, "field 'take_photo_ll'", LinearLayout.class);
    target.take_photo_iv = Utils.findRequiredViewAsType(source, R.id.take_photo_iv, "field 'take_photo_iv'", ImageView.class);
    target.take_photo_bg = Utils.findRequiredViewAsType(source, R.id.take_photo_bg, "field 'take_photo_bg'", ImageView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", EditText.class);
    target.cancel_add_tag = Utils.findRequiredViewAsType(source, R.id.cancel_add_tag, "field 'cancel_add_tag'", ImageView.class);
    target.add_match = Utils.findRequiredViewAsType(source, R.id.add_match, "field 'add_match'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMatchTagActivity target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field, so the activity holds no views after release.
    target.add_match_pop = null;
    target.add_match_my_tag = null;
    target.add_match_tag_rl = null;
    target.close_add_match_pop = null;
    target.take_photo_ll = null;
    target.take_photo_iv = null;
    target.take_photo_bg = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.address_detail = null;
    target.cancel_add_tag = null;
    target.add_match = null;
  }
}
