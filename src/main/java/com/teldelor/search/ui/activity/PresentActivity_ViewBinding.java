/*
 * Binds PresentActivity's gift list and confirm button to views found by id under a root view,
 * which defaults to the window's decor view, and nulls them on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class PresentActivity_ViewBinding implements Unbinder {
  private PresentActivity target;

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresentActivity_ViewBinding(PresentActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is of another class.
    target.present_rv = Utils.findRequiredViewAsType(source, R.id.present_rv, "field 'present_rv'", RecyclerView.class);
    target.present_ok = Utils.findRequiredViewAsType(source, R.id.present_ok, "field 'present_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresentActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.present_rv = null;
    target.present_ok = null;
  }
}
