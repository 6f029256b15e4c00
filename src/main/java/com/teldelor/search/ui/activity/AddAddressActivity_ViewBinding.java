/*
 * Assigns AddAddressActivity's six view fields from views found by id, and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor resolves the region row, the region label, the confirm button and the name, phone
 * and detail inputs under the given root. unbind throws if called a second time, and otherwise
 * nulls every field it set.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Using the decor view as the root means the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up at bind time rather than on the first click.
    target.address_city = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'address_city'", RelativeLayout.class);
    target.add_address_tv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'add_address_tv'", TextView.class);
    target.add_address_ok = Utils.findRequiredViewAsType(source, R.id.add_address_ok, "field 'add_address_ok'", TextView.class);
    target.add_address_name_et = Utils.findRequiredViewAsType(source, R.id.add_address_name_et, "field 'add_address_name_et'", EditText.class);
    target.add_address_phone = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'add_address_phone'", EditText.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields the constructor set, so the activity keeps no view references
    // after unbind.
    target.address_city = null;
    target.add_address_tv = null;
    target.add_address_ok = null;
    target.add_address_name_et = null;
    target.add_address_phone = null;
    target.address_detail = null;
  }
}
