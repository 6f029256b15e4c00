/*
 * Binds the views of MyFragment's layout into the fragment's fields and later clears them again.
 * The constructor looks up every view under the given root and assigns it to the matching field of
 * the target. unbind() then sets those same fields back to null. The two methods must be called in
 * that order, and unbind may run only once per instance, so the target reference doubles as the
 * "still bound" flag.
 */
package com.teldelor.search.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.teldelor.search.R;
import com.teldelor.search.widget.layout.RoundAngleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays non-null from construction until unbind, and
   * unbind uses its null state to detect a second call.
   */
  private MyFragment target;

  /**
   * Must run on the main thread. Here source is the root of the fragment's inflated layout, and
   * every id below is looked up inside it.
   */
  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. If the id
    // is absent or the view has another type, it throws an exception whose message carries the
    // quoted field description. Binding then stops partway, leaving the fields assigned before it
    // set.
    target.my_collect = Utils.findRequiredViewAsType(source, R.id.my_collect, "field 'my_collect'", TextView.class);
    target.bind_phone = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bind_phone'", TextView.class);
    target.update_password = Utils.findRequiredViewAsType(source, R.id.update_password, "field 'update_password'", TextView.class);
    target.all_order = Utils.findRequiredViewAsType(source, R.id.all_order, "field 'all_order'", TextView.class);
    target.order_pay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'order_pay'", TextView.class);
    target.order_tui = Utils.findRequiredViewAsType(source, R.id.order_tui, "field 'order_tui'", TextView.class);
    target.order_send = Utils.findRequiredViewAsType(source, R.id.order_send, "field 'order_send'", TextView.class);
    target.my_match = Utils.findRequiredViewAsType(source, R.id.my_match, "field 'my_match'", TextView.class);
    target.order_sale = Utils.findRequiredViewAsType(source, R.id.order_sale, "field 'order_sale'", TextView.class);
    target.store_manager_tv = Utils.findRequiredViewAsType(source, R.id.store_manager_tv, "field 'store_manager_tv'", TextView.class);
    target.my_id = Utils.findRequiredViewAsType(source, R.id.my_id, "field 'my_id'", TextView.class);
    target.logout_tv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logout_tv'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.info_rl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'info_rl'", RelativeLayout.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.my_node = Utils.findRequiredViewAsType(source, R.id.my_node, "field 'my_node'", ImageView.class);
    target.my_member_icon = Utils.findRequiredViewAsType(source, R.id.my_member_icon, "field 'my_member_icon'", ImageView.class);
    target.my_user_name = Utils.findRequiredViewAsType(source, R.id.my_user_name, "field 'my_user_name'", TextView.class);
    // my_message is bound as a RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or a subclass of it.
    target.my_message = Utils.findRequiredViewAsType(source, R.id.my_message, "field 'my_message'", RelativeLayout.class);
    target.my_coupon = Utils.findRequiredViewAsType(source, R.id.my_coupon, "field 'my_coupon'", TextView.class);
    target.message_read = Utils.findRequiredViewAsType(source, R.id.message_read, "field 'message_read'", TextView.class);
    target.recommend_award = Utils.findRequiredViewAsType(source, R.id.recommend_award, "field 'recommend_award'", TextView.class);
    target.bind_recommend = Utils.findRequiredViewAsType(source, R.id.bind_recommend, "field 'bind_recommend'", TextView.class);
    target.member_tv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'member_tv'", TextView.class);
    // The cast targets the custom RoundAngleImageView widget and, below, PhotoView, so the layout
    // must declare exactly those view types for these ids.
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", RoundAngleImageView.class);
    target.member_ll = Utils.findRequiredViewAsType(source, R.id.member_ll, "field 'member_ll'", LinearLayout.class);
    target.my_code = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'my_code'", PhotoView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call is rejected even
    // while this one is in progress.
    this.target = null;

    // Each bound field is reset, so the fragment holds no views once its layout is gone. The list
    // matches the constructor's assignments one for one.
    target.my_collect = null;
    target.bind_phone = null;
    target.update_password = null;
    target.all_order = null;
    target.order_pay = null;
    target.order_tui = null;
    target.order_send = null;
    target.my_match = null;
    target.order_sale = null;
    target.store_manager_tv = null;
    target.my_id = null;
    target.logout_tv = null;
    target.login = null;
    target.info_rl = null;
    target.head_image = null;
    target.my_node = null;
    target.my_member_icon = null;
    target.my_user_name = null;
    target.my_message = null;
    target.my_coupon = null;
    target.message_read = null;
    target.recommend_award = null;
    target.bind_recommend = null;
    target.member_tv = null;
    target.user_icon = null;
    target.member_ll = null;
    target.my_code = null;
  }
}
