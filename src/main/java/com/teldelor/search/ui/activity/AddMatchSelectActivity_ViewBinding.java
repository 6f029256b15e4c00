/*
 * Looks up views in a window's layout by resource id and stores each one in a field of
 * AddMatchSelectActivity, then clears those fields again on request. The constructor walks a fixed
 * list of ids, casts each found view to the field's declared type (LinearLayout, ImageView,
 * TextView or RecyclerView) and assigns it. unbind() reverses this by nulling every field it set,
 * plus its own reference to the activity. The only shared state is that activity reference, which
 * also marks whether unbinding has already happened. The intended order is to construct once after
 * the layout exists, then call unbind() once at most.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

public class AddMatchSelectActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind() sets it to null, and a null value
   * is how a second unbind() call is detected.
   */
  private AddMatchSelectActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window's view tree can
   * be found; the activity's content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public AddMatchSelectActivity_ViewBinding(AddMatchSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view, which lets callers search a subtree instead of the whole
   * window; every id listed must exist under that root.
   */
  @UiThread
  public AddMatchSelectActivity_ViewBinding(AddMatchSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // quoted field if the id is missing, and also fails if the view is not of the given class. A
    // failure part way leaves the fields before it already assigned and the ones after it
    // untouched.
    target.item_bg_ll = Utils.findRequiredViewAsType(source, R.id.item_bg_ll, "field 'item_bg_ll'", LinearLayout.class);
    target.item_bg_iv = Utils.findRequiredViewAsType(source, R.id.item_bg_iv, "field 'item_bg_iv'", ImageView.class);
    target.item_bg_tv = Utils.findRequiredViewAsType(source, R.id.item_bg_tv, "field 'item_bg_tv'", TextView.class);
    target.item_cloth_ll = Utils.findRequiredViewAsType(source, R.id.item_cloth_ll, "field 'item_cloth_ll'", LinearLayout.class);
    target.item_cloth_iv = Utils.findRequiredViewAsType(source, R.id.item_cloth_iv, "field 'item_cloth_iv'", ImageView.class);
    target.item_cloth_tv = Utils.findRequiredViewAsType(source, R.id.item_cloth_tv, "field 'item_cloth_tv'", TextView.class);
    // match_select_rv and add_match_select_rv are the only RecyclerView fields; they are bound
    // here by id only, and nothing here sets an adapter or layout manager on them.
    target.match_select_rv = Utils.findRequiredViewAsType(source, R.id.match_select_rv, "field 'match_select_rv'", RecyclerView.class);
    // right_icon is the one ImageView here that is not part of a LinearLayout, ImageView and
    // TextView triple with a shared item_ prefix.
    target.right_icon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'right_icon'", ImageView.class);
    target.item_lianyiquan_ll = Utils.findRequiredViewAsType(source, R.id.item_lianyiquan_ll, "field 'item_lianyiquan_ll'", LinearLayout.class);
    target.item_lianyiquan_iv = Utils.findRequiredViewAsType(source, R.id.item_lianyiquan_iv, "field 'item_lianyiquan_iv'", ImageView.class);
    target.item_lianyiquan_tv = Utils.findRequiredViewAsType(source, R.id.item_lianyiquan_tv, "field 'item_lianyiquan_tv'", TextView.class);
    target.item_shangyi_ll = Utils.findRequiredViewAsType(source, R.id.item_shangyi_ll, "field 'item_shangyi_ll'", LinearLayout.class);
    target.item_shangyi_iv = Utils.findRequiredViewAsType(source, R.id.item_shangyi_iv, "field 'item_shangyi_iv'", ImageView.class);
    target.item_shangyi_tv = Utils.findRequiredViewAsType(source, R.id.item_shangyi_tv, "field 'item_shangyi_tv'", TextView.class);
    target.item_kuzi_ll = Utils.findRequiredViewAsType(source, R.id.item_kuzi_ll, "field 'item_kuzi_ll'", LinearLayout.class);
    target.item_kuzi_iv = Utils.findRequiredViewAsType(source, R.id.item_kuzi_iv, "field 'item_kuzi_iv'", ImageView.class);
    target.item_kuzi_tv = Utils.findRequiredViewAsType(source, R.id.item_kuzi_tv, "field 'item_kuzi_tv'", TextView.class);
    target.item_banqun_ll = Utils.findRequiredViewAsType(source, R.id.item_banqun_ll, "field 'item_banqun_ll'", LinearLayout.class);
    target.item_banqun_iv = Utils.findRequiredViewAsType(source, R.id.item_banqun_iv, "field 'item_banqun_iv'", ImageView.class);
    target.item_banqun_tv = Utils.findRequiredViewAsType(source, R.id.item_banqun_tv, "field 'item_banqun_tv'", TextView.class);
    target.item_shipin_ll = Utils.findRequiredViewAsType(source, R.id.item_shipin_ll, "field 'item_shipin_ll'", LinearLayout.class);
    target.item_shipin_iv = Utils.findRequiredViewAsType(source, R.id.item_shipin_iv, "field 'item_shipin_iv'", ImageView.class);
    target.item_shipin_tv = Utils.findRequiredViewAsType(source, R.id.item_shipin_tv, "field 'item_shipin_tv'", TextView.class);
    // Lookups run in this listed order, so a missing add_match_select_rv is reported only after
    // every earlier id has been found.
    target.add_match_select_rv = Utils.findRequiredViewAsType(source, R.id.add_match_select_rv, "field 'add_match_select_rv'", RecyclerView.class);
    target.item_weiyi_ll = Utils.findRequiredViewAsType(source, R.id.item_weiyi_ll, "field 'item_weiyi_ll'", LinearLayout.class);
    target.item_weiyi_iv = Utils.findRequiredViewAsType(source, R.id.item_weiyi_iv, "field 'item_weiyi_iv'", ImageView.class);
    target.item_weiyi_tv = Utils.findRequiredViewAsType(source, R.id.item_weiyi_tv, "field 'item_weiyi_tv'", TextView.class);
    target.item_dayi_ll = Utils.findRequiredViewAsType(source, R.id.item_dayi_ll, "field 'item_dayi_ll'", LinearLayout.class);
    target.item_dayi_iv = Utils.findRequiredViewAsType(source, R.id.item_dayi_iv, "field 'item_dayi_iv'", ImageView.class);
    target.item_dayi_tv = Utils.findRequiredViewAsType(source, R.id.item_dayi_tv, "field 'item_dayi_tv'", TextView.class);
    target.item_chenyi_ll = Utils.findRequiredViewAsType(source, R.id.item_chenyi_ll, "field 'item_chenyi_ll'", LinearLayout.class);
    target.item_chenyi_iv = Utils.findRequiredViewAsType(source, R.id.item_chenyi_iv, "field 'item_chenyi_iv'", ImageView.class);
    target.item_chenyi_tv = Utils.findRequiredViewAsType(source, R.id.item_chenyi_tv, "field 'item_chenyi_tv'", TextView.class);
    target.item_majia_ll = Utils.findRequiredViewAsType(source, R.id.item_majia_ll, "field 'item_majia_ll'", LinearLayout.class);
    target.item_majia_iv = Utils.findRequiredViewAsType(source, R.id.item_majia_iv, "field 'item_majia_iv'", ImageView.class);
    target.item_majia_tv = Utils.findRequiredViewAsType(source, R.id.item_majia_tv, "field 'item_majia_tv'", TextView.class);
    target.item_yurongfu_ll = Utils.findRequiredViewAsType(source, R.id.item_yurongfu_ll, "field 'item_yurongfu_ll'", LinearLayout.class);
    target.item_yurongfu_iv = Utils.findRequiredViewAsType(source, R.id.item_yurongfu_iv, "field 'item_yurongfu_iv'", ImageView.class);
    target.item_yurongfu_tv = Utils.findRequiredViewAsType(source, R.id.item_yurongfu_tv, "field 'item_yurongfu_tv'", TextView.class);
    target.item_zhenzhishan_ll = Utils.findRequiredViewAsType(source, R.id.item_zhenzhishan_ll, "field 'item_zhenzhishan_ll'", LinearLayout.class);
    target.item_zhenzhishan_iv = Utils.findRequiredViewAsType(source, R.id.item_zhenzhishan_iv, "field 'item_zhenzhishan_iv'", ImageView.class);
    target.item_zhenzhishan_tv = Utils.findRequiredViewAsType(source, R.id.item_zhenzhishan_tv, "field 'item_zhenzhishan_tv'", TextView.class);
    target.item_maoshan_ll = Utils.findRequiredViewAsType(source, R.id.item_maoshan_ll, "field 'item_maoshan_ll'", LinearLayout.class);
    target.item_maoshan_iv = Utils.findRequiredViewAsType(source, R.id.item_maoshan_iv, "field 'item_maoshan_iv'", ImageView.class);
    // The field item_maoshann_tv is filled from the id R.id.item_maoshan_tv, and the quoted
    // description uses the field's spelling, so any error message names item_maoshann_tv.
    target.item_maoshann_tv = Utils.findRequiredViewAsType(source, R.id.item_maoshan_tv, "field 'item_maoshann_tv'", TextView.class);
    target.item_pijian_ll = Utils.findRequiredViewAsType(source, R.id.item_pijian_ll, "field 'item_pijian_ll'", LinearLayout.class);
    target.item_pijian_iv = Utils.findRequiredViewAsType(source, R.id.item_pijian_iv, "field 'item_pijian_iv'", ImageView.class);
    target.item_pijian_tv = Utils.findRequiredViewAsType(source, R.id.item_pijian_tv, "field 'item_pijian_tv'", TextView.class);
    target.item_fengyi_ll = Utils.findRequiredViewAsType(source, R.id.item_fengyi_ll, "field 'item_fengyi_ll'", LinearLayout.class);
    target.item_fengyi_iv = Utils.findRequiredViewAsType(source, R.id.item_fengyi_iv, "field 'item_fengyi_iv'", ImageView.class);
    target.item_fengyi_tv = Utils.findRequiredViewAsType(source, R.id.item_fengyi_tv, "field 'item_fengyi_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the nulling below can still
    // reach the activity after this.target is set to null.
    AddMatchSelectActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing. For
    // example, bind, unbind, then unbind again ends in IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding object stops holding the activity even though
    // the field clearing follows.
    this.target = null;

    // Each field set in the constructor is nulled so the activity no longer holds the view
    // hierarchy through them. Any later code in the activity that reads these fields gets null and
    // must check for it.
    target.item_bg_ll = null;
    target.item_bg_iv = null;
    target.item_bg_tv = null;
    target.item_cloth_ll = null;
    target.item_cloth_iv = null;
    target.item_cloth_tv = null;
    target.match_select_rv = null;
    target.right_icon = null;
    target.item_lianyiquan_ll = null;
    target.item_lianyiquan_iv = null;
    target.item_lianyiquan_tv = null;
    target.item_shangyi_ll = null;
    target.item_shangyi_iv = null;
    target.item_shangyi_tv = null;
    target.item_kuzi_ll = null;
    target.item_kuzi_iv = null;
    target.item_kuzi_tv = null;
    target.item_banqun_ll = null;
    target.item_banqun_iv = null;
    target.item_banqun_tv = null;
    target.item_shipin_ll = null;
    target.item_shipin_iv = null;
    target.item_shipin_tv = null;
    target.add_match_select_rv = null;
    target.item_weiyi_ll = null;
    target.item_weiyi_iv = null;
    target.item_weiyi_tv = null;
    target.item_dayi_ll = null;
    target.item_dayi_iv = null;
    target.item_dayi_tv = null;
    target.item_chenyi_ll = null;
    target.item_chenyi_iv = null;
    target.item_chenyi_tv = null;
    target.item_majia_ll = null;
    target.item_majia_iv = null;
    target.item_majia_tv = null;
    target.item_yurongfu_ll = null;
    target.item_yurongfu_iv = null;
    target.item_yurongfu_tv = null;
    target.item_zhenzhishan_ll = null;
    target.item_zhenzhishan_iv = null;
    target.item_zhenzhishan_tv = null;
    target.item_maoshan_ll = null;
    target.item_maoshan_iv = null;
    // Clears the same differently spelled field that the constructor filled from the
    // item_maoshan_tv id, keeping binding and unbinding in step.
    target.item_maoshann_tv = null;
    target.item_pijian_ll = null;
    target.item_pijian_iv = null;
    target.item_pijian_tv = null;
    target.item_fengyi_ll = null;
    target.item_fengyi_iv = null;
    // This is the last triple bound in the constructor. A new view field added there needs a
    // matching null assignment here, or it keeps its view reference after unbinding.
    target.item_fengyi_tv = null;
  }
}
