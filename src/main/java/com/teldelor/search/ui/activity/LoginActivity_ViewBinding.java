/*
 * Binds LoginActivity's view fields and later releases them. The constructor looks up each of the
 * 11 ids under a root view and stores the typed view in the matching field. unbind sets them all
 * back to null and may succeed only once.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;
import com.teldelor.search.widget.layout.LayoutSendCode;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; null marks the bindings as cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.close_login = Utils.findRequiredViewAsType(source, R.id.close_login, "field 'close_login'", ImageView.class);
    target.login_we_chat = Utils.findRequiredViewAsType(source, R.id.login_we_chat, "field 'login_we_chat'", ImageView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.phone_pro = Utils.findRequiredViewAsType(source, R.id.phone_pro, "field 'phone_pro'", ProgressBar.class);
    target.password_pro = Utils.findRequiredViewAsType(source, R.id.password_pro, "field 'password_pro'", ProgressBar.class);
    target.login_other = Utils.findRequiredViewAsType(source, R.id.login_other, "field 'login_other'", TextView.class);
    target.title_right_text = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'title_right_text'", TextView.class);
    target.agreement_tv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreement_tv'", TextView.class);
    target.layout_sent_code = Utils.findRequiredViewAsType(source, R.id.layout_sent_code, "field 'layout_sent_code'", LayoutSendCode.class);
    target.input_username_et = Utils.findRequiredViewAsType(source, R.id.input_username_et, "field 'input_username_et'", EditText.class);
    target.input_c_password = Utils.findRequiredViewAsType(source, R.id.input_c_password, "field 'input_c_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the views from the activity, and any later use of a field
    // fails with a null pointer.
    target.close_login = null;
    target.login_we_chat = null;
    target.login = null;
    target.phone_pro = null;
    target.password_pro = null;
    target.login_other = null;
    target.title_right_text = null;
    target.agreement_tv = null;
    target.layout_sent_code = null;
    target.input_username_et = null;
    target.input_c_password = null;
  }
}
