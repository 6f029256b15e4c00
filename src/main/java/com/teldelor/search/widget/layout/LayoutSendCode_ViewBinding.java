/*
 * ButterKnife binding for LayoutSendCode. It assigns the two annotated fields from views found by
 * id under the source view and nulls them on unbind. The required-view lookup throws if either id
 * is missing or the view has the wrong type.
 */
package com.teldelor.search.widget.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class LayoutSendCode_ViewBinding implements Unbinder {
  private LayoutSendCode target;

  @UiThread
  public LayoutSendCode_ViewBinding(LayoutSendCode target) {
    // Uses the layout itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public LayoutSendCode_ViewBinding(LayoutSendCode target, View source) {
    this.target = target;

    target.userCode = Utils.findRequiredViewAsType(source, R.id.userCode, "field 'userCode'", EditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.sendCode, "field 'sendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutSendCode target = this.target;
    // unbind may succeed only once, because the target is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCode = null;
    target.sendCode = null;
  }
}
