/*
 * Binds the list, overlay container, background image and full-screen PhotoView fields to the
 * views with ids display_rv, parent, bg and img. The window's decor view is searched when no
 * source is given, and all four fields are nulled on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.teldelor.search.R;

public class DisplayActivity_ViewBinding implements Unbinder {
  private DisplayActivity target;

  @UiThread
  public DisplayActivity_ViewBinding(DisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayActivity_ViewBinding(DisplayActivity target, View source) {
    this.target = target;

    target.display_rv = Utils.findRequiredViewAsType(source, R.id.display_rv, "field 'display_rv'", RecyclerView.class);
    // Field and id names differ here: mParent comes from id parent, mBg from bg and mPhotoView
    // from img.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.img, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayActivity target = this.target;
    // Throws on a second unbind because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.display_rv = null;
    target.mParent = null;
    target.mBg = null;
    target.mPhotoView = null;
  }
}
