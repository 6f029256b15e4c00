/*
 * Looks up the seven views RefundActivity marks with @BindView, checking each id and type, and
 * stores them in the activity's fields. unbind clears them so the activity no longer holds
 * references to these views.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // The window's decor view is the search root, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws at once, with the field name in the message.
    target.scan_code = Utils.findRequiredViewAsType(source, R.id.scan_code, "field 'scan_code'", ImageView.class);
    target.upload_refund = Utils.findRequiredViewAsType(source, R.id.upload_refund, "field 'upload_refund'", TextView.class);
    target.refund_man_tv = Utils.findRequiredViewAsType(source, R.id.refund_man_tv, "field 'refund_man_tv'", TextView.class);
    target.refund_address = Utils.findRequiredViewAsType(source, R.id.refund_address, "field 'refund_address'", TextView.class);
    target.refund_phone = Utils.findRequiredViewAsType(source, R.id.refund_phone, "field 'refund_phone'", TextView.class);
    target.logistics_tv = Utils.findRequiredViewAsType(source, R.id.logistics_tv, "field 'logistics_tv'", TextView.class);
    target.scan_et = Utils.findRequiredViewAsType(source, R.id.scan_et, "field 'scan_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // target is cleared first, so calling unbind twice throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scan_code = null;
    target.upload_refund = null;
    target.refund_man_tv = null;
    target.refund_address = null;
    target.refund_phone = null;
    target.logistics_tv = null;
    target.scan_et = null;
  }
}
