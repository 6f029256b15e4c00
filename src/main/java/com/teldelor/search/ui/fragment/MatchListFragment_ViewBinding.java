/*
 * Binds the picker and add_match views of a MatchListFragment to their fields by id, and clears
 * them again on unbind.
 */
package com.teldelor.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class MatchListFragment_ViewBinding implements Unbinder {
  private MatchListFragment target;

  @UiThread
  public MatchListFragment_ViewBinding(MatchListFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type fails here with the field
    // name in the error message.
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.add_match = Utils.findRequiredViewAsType(source, R.id.add_match, "field 'add_match'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListFragment target = this.target;
    // A second unbind throws because the first one nulled target. The fields are then set to null
    // so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.add_match = null;
  }
}
