/*
 * Pull-to-refresh header that inflates a layout holding an animated loading icon and starts the
 * icon's frame animation once, when the view is built. After that the animation keeps running, and
 * the callbacks only change the icon's visibility. Refresh completion hides the icon. A later pull
 * that has not yet reached the refresh threshold shows it again. setHeadColor recolors the
 * inflated content, not this container.
 */
package com.teldelor.search.widget.head;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldelor.search.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.indicator.PtrTensionIndicator;

/**
 * 带加载进度的头部
 */
public class LoadingHeader extends FrameLayout implements PtrUIHandler {

    PtrFrameLayout mPtrFrameLayout;
    private ImageView loading_iv;
    private TextView loading_text;
    private View view;
    private PtrTensionIndicator mPtrTensionIndicator;


    public LoadingHeader(Context context) {
        this(context, null);
    }

    public LoadingHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingHeader(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Passing this as the parent gives the XML root FrameLayout layout params. attachToRoot is
        // false, so the view is added by hand and kept in view for setHeadColor.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_head, this, false);
        addView(view);
        loading_iv = view.findViewById(R.id.loading_iv);
        // The icon's background must be an AnimationDrawable, or this cast throws during
        // construction.
        AnimationDrawable animationDrawable = (AnimationDrawable) loading_iv.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Hidden here until the next pull, when onUIPositionChange shows it again.
        loading_iv.setVisibility(GONE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Example: with a threshold of 120 and a position of 80 in the prepare state, the icon
        // becomes visible. At a position of 130 the visibility is left unchanged.
        final int offsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        // 下拉尚未到达刷新位置时显示加载图标
        if (currentPos < offsetToRefresh && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
           loading_iv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    public void setHeadColor(int color) {
        // Colors the inflated root, which covers this FrameLayout's content area.
        view.setBackgroundColor(color);
    }
}
