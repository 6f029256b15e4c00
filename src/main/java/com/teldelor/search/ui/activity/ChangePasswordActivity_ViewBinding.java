/*
 * Binds ChangePasswordActivity's three password fields and its confirm button to views by id, then
 * nulls them on unbind. The one-argument constructor looks them up under the window's decor view.
 * Every lookup is required and type-checked, so a missing or retyped view fails at bind time with
 * the field named. unbind is single-use: once the target is cleared, another call throws
 * IllegalStateException.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.old_password_et = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'old_password_et'", EditText.class);
    target.new_password_et = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'new_password_et'", EditText.class);
    target.confirm_password_et = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirm_password_et'", EditText.class);
    target.change_password_ok = Utils.findRequiredViewAsType(source, R.id.change_password_ok, "field 'change_password_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what lets the check above catch a repeated unbind.
    this.target = null;

    target.old_password_et = null;
    target.new_password_et = null;
    target.confirm_password_et = null;
    target.change_password_ok = null;
  }
}
