/*
 * Binds ShopCommentActivity's single RecyclerView field to the view with its id under a root view,
 * which defaults to the window's decor view. unbind sets the field to null again, and a second
 * unbind throws because target is already cleared.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class ShopCommentActivity_ViewBinding implements Unbinder {
  private ShopCommentActivity target;

  @UiThread
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a RecyclerView, and names the field in the error.
    target.shop_comment_rv = Utils.findRequiredViewAsType(source, R.id.shop_comment_rv, "field 'shop_comment_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_comment_rv = null;
  }
}
