/*
 * Binds the views of ShopFragment's layout, such as its lists, filter bars, price inputs, tag
 * layout and title bar, into the fragment's fields, then clears them on demand. The constructor
 * resolves each id under the supplied root view and casts it to the field's type. unbind() nulls
 * the same set of fields. The target reference acts as a one-shot flag: the constructor sets it,
 * unbind clears it first, and any second unbind call fails.
 */
package com.teldelor.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelor.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null only between construction and the first unbind call.
   */
  private ShopFragment target;

  /**
   * Must be invoked on the main thread with the fragment's inflated root as source. Views are
   * found only inside that subtree.
   */
  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class throws an exception
    // naming the quoted field. Any fields assigned before the failure remain set on the fragment.
    target.shop_rv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shop_rv'", RecyclerView.class);
    target.shop_select_bar_ll = Utils.findRequiredViewAsType(source, R.id.shop_select_bar_ll, "field 'shop_select_bar_ll'", LinearLayout.class);
    target.shop_brand_rl = Utils.findRequiredViewAsType(source, R.id.shop_brand_rl, "field 'shop_brand_rl'", RelativeLayout.class);
    target.brand_select_rv = Utils.findRequiredViewAsType(source, R.id.brand_select_rv, "field 'brand_select_rv'", RecyclerView.class);
    target.shop_season_rl = Utils.findRequiredViewAsType(source, R.id.shop_season_rl, "field 'shop_season_rl'", RelativeLayout.class);
    target.season_shop_rv = Utils.findRequiredViewAsType(source, R.id.season_shop_rv, "field 'season_shop_rv'", RecyclerView.class);
    target.shop_sort_rl = Utils.findRequiredViewAsType(source, R.id.shop_sort_rl, "field 'shop_sort_rl'", RelativeLayout.class);
    target.sort_shop_rv = Utils.findRequiredViewAsType(source, R.id.sort_shop_rv, "field 'sort_shop_rv'", RecyclerView.class);
    target.title_left_icon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'title_left_icon'", ImageView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.screen_text_rl = Utils.findRequiredViewAsType(source, R.id.screen_text_rl, "field 'screen_text_rl'", RelativeLayout.class);
    target.price_interval_rl = Utils.findRequiredViewAsType(source, R.id.price_interval_rl, "field 'price_interval_rl'", RelativeLayout.class);
    target.screen_tag_lay = Utils.findRequiredViewAsType(source, R.id.screen_tag_lay, "field 'screen_tag_lay'", LinearLayout.class);
    // The cast targets the third-party TagFlowLayout, so the layout must use that class for
    // screen_tfl.
    target.screen_tfl = Utils.findRequiredViewAsType(source, R.id.screen_tfl, "field 'screen_tfl'", TagFlowLayout.class);
    // di_price and gao_price are bound as EditText, so the layout entries for these ids must be
    // editable text fields, not plain TextViews.
    target.di_price = Utils.findRequiredViewAsType(source, R.id.di_price, "field 'di_price'", EditText.class);
    target.gao_price = Utils.findRequiredViewAsType(source, R.id.gao_price, "field 'gao_price'", EditText.class);
    target.screen_ok = Utils.findRequiredViewAsType(source, R.id.screen_ok, "field 'screen_ok'", TextView.class);
    target.screen_reset = Utils.findRequiredViewAsType(source, R.id.screen_reset, "field 'screen_reset'", TextView.class);
    // From here, the top_* fields are bound to ids without the top_ prefix, for example
    // top_brand_rl to R.id.brand_rl. Renaming either the field or the id means changing this
    // mapping. The quoted description still uses the field name, not the id.
    target.top_brand_rl = Utils.findRequiredViewAsType(source, R.id.brand_rl, "field 'top_brand_rl'", RelativeLayout.class);
    target.top_brand_iv = Utils.findRequiredViewAsType(source, R.id.brand_iv, "field 'top_brand_iv'", ImageView.class);
    target.top_brand_text = Utils.findRequiredViewAsType(source, R.id.brand_text, "field 'top_brand_text'", TextView.class);
    // shop_search_title and shop_title are separate ids and are both required, so the layout must
    // contain both views at the same time.
    target.shop_search_title = Utils.findRequiredViewAsType(source, R.id.shop_search_title, "field 'shop_search_title'", RelativeLayout.class);
    target.shop_title = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shop_title'", RelativeLayout.class);
    target.top_season_rl = Utils.findRequiredViewAsType(source, R.id.season_rl, "field 'top_season_rl'", RelativeLayout.class);
    target.top_season_iv = Utils.findRequiredViewAsType(source, R.id.season_iv, "field 'top_season_iv'", ImageView.class);
    target.top_season_text = Utils.findRequiredViewAsType(source, R.id.season_text, "field 'top_season_text'", TextView.class);
    target.top_sort_rl = Utils.findRequiredViewAsType(source, R.id.sort_rl, "field 'top_sort_rl'", RelativeLayout.class);
    target.top_sort_iv = Utils.findRequiredViewAsType(source, R.id.sort_iv, "field 'top_sort_iv'", ImageView.class);
    target.top_sort_text = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'top_sort_text'", TextView.class);
    target.top_screen_rl = Utils.findRequiredViewAsType(source, R.id.screen_rl, "field 'top_screen_rl'", RelativeLayout.class);
    target.top_screen_iv = Utils.findRequiredViewAsType(source, R.id.screen_iv, "field 'top_screen_iv'", ImageView.class);
    target.top_screen_text = Utils.findRequiredViewAsType(source, R.id.screen_text, "field 'top_screen_text'", TextView.class);
    target.search_rl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'search_rl'", RelativeLayout.class);
    target.home_shop_cart = Utils.findRequiredViewAsType(source, R.id.home_shop_cart, "field 'home_shop_cart'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version, otherwise the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A repeated unbind fails here with an IllegalStateException rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance is marked unbound even if something
    // else calls unbind afterwards.
    this.target = null;

    // Every field assigned in the constructor is nulled here in the same order, so the fragment
    // keeps no references to the views after unbinding. A field added to the constructor needs a
    // matching line in this list.
    target.shop_rv = null;
    target.shop_select_bar_ll = null;
    target.shop_brand_rl = null;
    target.brand_select_rv = null;
    target.shop_season_rl = null;
    target.season_shop_rv = null;
    target.shop_sort_rl = null;
    target.sort_shop_rv = null;
    target.title_left_icon = null;
    target.title_text = null;
    target.screen_text_rl = null;
    target.price_interval_rl = null;
    target.screen_tag_lay = null;
    target.screen_tfl = null;
    target.di_price = null;
    target.gao_price = null;
    target.screen_ok = null;
    target.screen_reset = null;
    target.top_brand_rl = null;
    target.top_brand_iv = null;
    target.top_brand_text = null;
    target.shop_search_title = null;
    target.shop_title = null;
    target.top_season_rl = null;
    target.top_season_iv = null;
    target.top_season_text = null;
    target.top_sort_rl = null;
    target.top_sort_iv = null;
    target.top_sort_text = null;
    target.top_screen_rl = null;
    target.top_screen_iv = null;
    target.top_screen_text = null;
    target.search_rl = null;
    target.home_shop_cart = null;
  }
}
