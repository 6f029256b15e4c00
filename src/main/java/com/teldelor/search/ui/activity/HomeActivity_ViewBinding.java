/*
 * Looks up each of HomeActivity's ten view fields by resource id and assigns it, failing when a
 * view is absent or of another type. unbind sets all those fields to null and refuses a second
 * call.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.fragment_content = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragment_content'", FrameLayout.class);
    target.home_foot_tl = Utils.findRequiredViewAsType(source, R.id.home_foot_tl, "field 'home_foot_tl'", CommonTabLayout.class);
    target.homeDrawerLayout = Utils.findRequiredViewAsType(source, R.id.homeDrawerLayout, "field 'homeDrawerLayout'", DrawerLayout.class);
    target.display_tv = Utils.findRequiredViewAsType(source, R.id.display_tv, "field 'display_tv'", TextView.class);
    target.model_tv = Utils.findRequiredViewAsType(source, R.id.model_tv, "field 'model_tv'", TextView.class);
    target.adornment_tv = Utils.findRequiredViewAsType(source, R.id.adornment_tv, "field 'adornment_tv'", TextView.class);
    target.intro_gs = Utils.findRequiredViewAsType(source, R.id.intro_gs, "field 'intro_gs'", TextView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // The target is cleared before the fields, so any later call to unbind fails here instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_content = null;
    target.home_foot_tl = null;
    target.homeDrawerLayout = null;
    target.display_tv = null;
    target.model_tv = null;
    target.adornment_tv = null;
    target.intro_gs = null;
    target.mParent = null;
    target.mBg = null;
    target.mPhotoView = null;
  }
}
