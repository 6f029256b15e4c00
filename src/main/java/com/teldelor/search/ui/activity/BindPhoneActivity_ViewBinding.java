/*
 * Connects BindPhoneActivity's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. Each lookup is required and type-checked, so a missing
 * id or a wrong view class fails at bind time, naming the field. unbind can run only once; a
 * second call throws IllegalStateException.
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
import com.teldelor.search.widget.layout.LayoutSendCode;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.bind_phone_et = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bind_phone_et'", EditText.class);
    target.bind_phone_code = Utils.findRequiredViewAsType(source, R.id.bind_phone_code, "field 'bind_phone_code'", LayoutSendCode.class);
    target.bind_phone_ok = Utils.findRequiredViewAsType(source, R.id.bind_phone_ok, "field 'bind_phone_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind is
    // caught by the null check above.
    this.target = null;

    target.bind_phone_et = null;
    target.bind_phone_code = null;
    target.bind_phone_ok = null;
  }
}
