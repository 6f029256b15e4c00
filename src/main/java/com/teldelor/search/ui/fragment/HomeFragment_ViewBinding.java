/*
 * Butter Knife view binding for HomeFragment. The constructor looks up four views by id under the
 * given root view and stores them in the fragment's package-visible fields. unbind sets them to
 * null again. Each lookup fails, naming the quoted field, when the id is missing or the view has
 * another type. The header views are not included here, because HomeFragment finds them itself
 * inside headView.
 */
package com.teldelor.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.home_rv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'home_rv'", RecyclerView.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.home_shop_cart = Utils.findRequiredViewAsType(source, R.id.home_shop_cart, "field 'home_shop_cart'", ImageView.class);
    target.big_red = Utils.findRequiredViewAsType(source, R.id.big_red, "field 'big_red'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_rv = null;
    target.search_rl = null;
    target.home_shop_cart = null;
    target.big_red = null;
  }
}
