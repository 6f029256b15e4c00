/*
 * Binds MainActivity's view fields to views found by id, and clears them again. The one-argument
 * constructor searches the activity window's decor view. The two-argument constructor looks up the
 * tab layout, three text views, the send-code layout and the sticker view under the given root.
 * unbind nulls the same fields and may run only once.
 */
package com.teldelor.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.R;
import com.teldelor.search.widget.layout.LayoutSendCode;
import com.xiaopo.flying.sticker.StickerView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted field name goes into that error message.
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", CommonTabLayout.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'weChat'", TextView.class);
    target.zhiFu = Utils.findRequiredViewAsType(source, R.id.zhifu, "field 'zhiFu'", TextView.class);
    target.sendCodeLayout = Utils.findRequiredViewAsType(source, R.id.sendCodeLayout, "field 'sendCodeLayout'", LayoutSendCode.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail fast, and afterwards
    // the binding holds no views.
    this.target = null;

    target.tl2 = null;
    target.weChat = null;
    target.zhiFu = null;
    target.sendCodeLayout = null;
    target.add = null;
    target.stickerView = null;
  }
}
