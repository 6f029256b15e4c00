/*
 * Binds MessageActivity's views: the constructor looks up message_rv and titleRightText under the
 * given view (the window's decor view by default) and assigns them to the activity's fields, and
 * unbind sets them back to null. Since unbind also drops the target, a second call throws
 * IllegalStateException.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.message_rv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'message_rv'", RecyclerView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.titleRightText, "field 'titleRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_rv = null;
    target.titleRightText = null;
  }
}
