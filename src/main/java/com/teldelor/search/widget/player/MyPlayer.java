/*
 * Video player that always hides the fullscreen button in both constructors. On a click of the
 * start button it sends 1113 on the RxBus, then passes the click to the standard player handling.
 */
package com.teldelor.search.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JZVideoPlayerStandard;

import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.search.R;

public class MyPlayer extends JZVideoPlayerStandard {
    /**
     * Assigned only by the single-argument constructor.
     */
    private Context context;

    public MyPlayer(Context context) {
        super(context);
        this.context = context;
        fullscreenButton.setVisibility(GONE);//强制隐藏全屏按钮
    }

    public MyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullscreenButton.setVisibility(GONE);//强制隐藏全屏按钮
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            // Sent before the parent class handles the same click.
            RxBus.get().send(1113);
        }
        super.onClick(v);
    }
}
