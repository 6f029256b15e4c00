/*
 * Binds comment_rv to the view with id comment_rv, using the window's decor view when no source is
 * passed, and nulls it on unbind.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class CommentAllActivity_ViewBinding implements Unbinder {
  private CommentAllActivity target;

  @UiThread
  public CommentAllActivity_ViewBinding(CommentAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentAllActivity_ViewBinding(CommentAllActivity target, View source) {
    this.target = target;

    target.comment_rv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'comment_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAllActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_rv = null;
  }
}
