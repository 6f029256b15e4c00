/*
 * Binds the add-match screen's views onto the activity's view fields by looking up each layout id
 * and casting it to the field's type, then clears those fields when unbound. The constructor fills
 * all 57 fields in one pass. This covers 8 standalone views, 16 option rows of three views each (a
 * LinearLayout container, an ImageView icon and a TextView label), and one further ImageView. A
 * later unbind() call undoes the work and is allowed once. Binding must happen after the
 * activity's layout is in place, since any missing id makes the lookup throw.
 */
package com.teldelor.search.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;

/**
 * The Unbinder contract lets the activity keep this object and call unbind() when its views go
 * away, so the activity stops holding references to them.
 */
public class AddMatchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It stays non-null from construction until the
   * first unbind(), which sets it to null and so marks the bindings as cleared.
   */
  private AddMatchActivity target;

  /**
   * Convenience constructor that searches the whole window by passing the activity's decor view as
   * the root. Called before setContentView, the decor view would not yet hold the content layout,
   * so the first lookup would throw.
   */
  @UiThread
  public AddMatchActivity_ViewBinding(AddMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor, which every lookup below resolves against the given source view. Each call
   * throws IllegalStateException, naming the field from its description string, if the id is
   * absent or the found view is not of the requested class. A failure partway leaves the earlier
   * fields already assigned on the target.
   */
  @UiThread
  public AddMatchActivity_ViewBinding(AddMatchActivity target, View source) {
    this.target = target;

    // The description strings only feed error messages, so renaming a field here without updating
    // its string makes failures point at the old name.
    target.addMatch = Utils.findRequiredViewAsType(source, R.id.add_match, "field 'addMatch'", TextView.class);
    target.add_bq = Utils.findRequiredViewAsType(source, R.id.add_bq, "field 'add_bq'", TextView.class);
    target.save_match = Utils.findRequiredViewAsType(source, R.id.save_match, "field 'save_match'", TextView.class);
    // Only a RecyclerView lookup happens here; adapter and layout manager setup is left to the
    // activity.
    target.match_select_rv = Utils.findRequiredViewAsType(source, R.id.match_select_rv, "field 'match_select_rv'", RecyclerView.class);
    // drawArea and pictureLayout are requested as plain ViewGroup, so the layout may use any
    // container class for these ids without changing this code.
    target.drawArea = Utils.findRequiredViewAsType(source, R.id.drawing_view_container, "field 'drawArea'", ViewGroup.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", ViewGroup.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.match_bg = Utils.findRequiredViewAsType(source, R.id.match_bg, "field 'match_bg'", ImageView.class);
    // The 16 option rows follow, three lookups each in a fixed container, icon, label order.
    // Adding a row means adding three ids to the layout, three fields to the activity, three lines
    // here and three matching null assignments in unbind().
    target.item_bg_ll = Utils.findRequiredViewAsType(source, R.id.item_bg_ll, "field 'item_bg_ll'", LinearLayout.class);
    target.item_bg_iv = Utils.findRequiredViewAsType(source, R.id.item_bg_iv, "field 'item_bg_iv'", ImageView.class);
    target.item_bg_tv = Utils.findRequiredViewAsType(source, R.id.item_bg_tv, "field 'item_bg_tv'", TextView.class);
    target.item_cloth_ll = Utils.findRequiredViewAsType(source, R.id.item_cloth_ll, "field 'item_cloth_ll'", LinearLayout.class);
    target.item_cloth_iv = Utils.findRequiredViewAsType(source, R.id.item_cloth_iv, "field 'item_cloth_iv'", ImageView.class);
    target.item_cloth_tv = Utils.findRequiredViewAsType(source, R.id.item_cloth_tv, "field 'item_cloth_tv'", TextView.class);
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
    // The field name and the id differ by one letter here, so a rename must edit each of them on
    // its own terms.
    target.item_maoshann_tv = Utils.findRequiredViewAsType(source, R.id.item_maoshan_tv, "field 'item_maoshann_tv'", TextView.class);
    target.item_pijian_ll = Utils.findRequiredViewAsType(source, R.id.item_pijian_ll, "field 'item_pijian_ll'", LinearLayout.class);
    target.item_pijian_iv = Utils.findRequiredViewAsType(source, R.id.item_pijian_iv, "field 'item_pijian_iv'", ImageView.class);
    target.item_pijian_tv = Utils.findRequiredViewAsType(source, R.id.item_pijian_tv, "field 'item_pijian_tv'", TextView.class);
    target.item_fengyi_ll = Utils.findRequiredViewAsType(source, R.id.item_fengyi_ll, "field 'item_fengyi_ll'", LinearLayout.class);
    target.item_fengyi_iv = Utils.findRequiredViewAsType(source, R.id.item_fengyi_iv, "field 'item_fengyi_iv'", ImageView.class);
    target.item_fengyi_tv = Utils.findRequiredViewAsType(source, R.id.item_fengyi_tv, "field 'item_fengyi_tv'", TextView.class);
    // Last binding; the layout must still hold this id, or binding fails even though it sits apart
    // from the option rows.
    target.test_iv = Utils.findRequiredViewAsType(source, R.id.test_iv, "field 'test_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before clearing the field, so the nulling below still has
    // a reference to work on.
    AddMatchActivity target = this.target;
    // A second call finds target already null and throws. Callers should therefore unbind exactly
    // once, typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so if anything below failed, a retry would
    // still be rejected rather than run on a half-cleared target.
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity keeps no view
    // references after unbinding. Any later access to these fields from activity code will then
    // hit null.
    target.addMatch = null;
    target.add_bq = null;
    target.save_match = null;
    target.match_select_rv = null;
    target.drawArea = null;
    target.pictureLayout = null;
    target.picture = null;
    target.match_bg = null;
    // The null assignments follow the same row order as the lookups, which makes it easy to check
    // that each bound field also gets cleared.
    target.item_bg_ll = null;
    target.item_bg_iv = null;
    target.item_bg_tv = null;
    target.item_cloth_ll = null;
    target.item_cloth_iv = null;
    target.item_cloth_tv = null;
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
    target.item_maoshann_tv = null;
    target.item_pijian_ll = null;
    target.item_pijian_iv = null;
    target.item_pijian_tv = null;
    target.item_fengyi_ll = null;
    target.item_fengyi_iv = null;
    target.item_fengyi_tv = null;
    // Once this runs, the binding object holds no reference to the activity or its views and has
    // no further use.
    target.test_iv = null;
  }
}
