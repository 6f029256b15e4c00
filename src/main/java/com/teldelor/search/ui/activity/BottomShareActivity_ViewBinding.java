/*
 * Binds BottomShareActivity's background and three buttons to views by id and releases them on
 * unbind. Without an explicit root, lookups search the window's decor view. Each view is required
 * and checked against its expected class, so a layout change that drops or retypes one fails at
 * bind time. Calling unbind a second time throws IllegalStateException.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class BottomShareActivity_ViewBinding implements Unbinder {
  private BottomShareActivity target;

  @UiThread
  public BottomShareActivity_ViewBinding(BottomShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomShareActivity_ViewBinding(BottomShareActivity target, View source) {
    this.target = target;

    target.share_bg = Utils.findRequiredViewAsType(source, R.id.share_bg, "field 'share_bg'", RelativeLayout.class);
    target.share_wechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'share_wechat'", TextView.class);
    target.share_circle = Utils.findRequiredViewAsType(source, R.id.share_circle, "field 'share_circle'", TextView.class);
    target.share_cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'share_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a later unbind finds it null and throws instead of clearing
    // twice.
    this.target = null;

    target.share_bg = null;
    target.share_wechat = null;
    target.share_circle = null;
    target.share_cancel = null;
  }
}
