/*
 * Builds a small tag entirely in code: a round white dot with a translucent outline, and a white
 * price text on a dark translucent background, laid out in a row. The caller sets the text with
 * init, then calls draw to add both children and place the tag in a RelativeLayout parent so that
 * the dot's centre lands on a given point. wave then pulses the dot in place.
 */
package com.teldelor.search.widget.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.bean.MatchDetailBean;

/**
 * A goods tag on a match photo: a pulsing dot with the price beside it.
 */
public class LabelView extends LinearLayout {
    private final View mDot;
    private final TextView mText;

    public LabelView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.WHITE);
        dot.setStroke(SizeUtils.dp2px(2), 0x66000000);
        mDot.setBackground(dot);
        mText = new TextView(context);
        mText.setTextColor(Color.WHITE);
        mText.setTextSize(12);
        mText.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), SizeUtils.dp2px(6), SizeUtils.dp2px(2));
        mText.setBackgroundColor(0x99000000);
    }

    public void init(MatchDetailBean.GoodsBean goods) {
        // The shown price is a yuan sign followed by the goods' formatted new price.
        mText.setText("¥" + goods.getFormatNewPrice());
    }

    // isLabel puts the text right of the dot, otherwise left of it; the dot sits at (left, top).
    public void draw(ViewGroup parent, int left, int top, boolean isLabel) {
        int size = SizeUtils.dp2px(12);
        LayoutParams dotParams = new LayoutParams(size, size);
        // The 4dp margins on both sides of the dot are the same 4dp that draw subtracts when it
        // works out where the dot sits inside the tag.
        dotParams.setMargins(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0);
        addView(mDot, dotParams);
        // Index 1 puts the text after the dot, on its right; index 0 puts it before the dot, on
        // its left.
        addView(mText, isLabel ? 1 : 0);
        // Measuring with unspecified specs gives the tag's natural width and height, which the
        // margins below need before the tag is attached.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dotX is the dot's left edge inside the tag. For example, at density 2 (4dp = 8px, size =
        // 24px) with a measured width of 100px and the text on the left, dotX = 100 - 8 - 24 = 68.
        int dotX = isLabel ? SizeUtils.dp2px(4) : getMeasuredWidth() - SizeUtils.dp2px(4) - size;
        // This moves the dot's centre, dotX + size/2, onto left: with the numbers above and left =
        // 300, leftMargin = 300 - 68 - 12 = 220.
        params.leftMargin = left - dotX - size / 2;
        // Half the measured height is subtracted so the row, and the dot inside it, is centred
        // vertically on top.
        params.topMargin = top - getMeasuredHeight() / 2;
        parent.addView(this, params);
    }

    public void wave() {
        // The pivot at 0.5 of the dot's own size keeps it growing about its centre, up to 1.5
        // times.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        // With INFINITE repeats, REVERSE makes the dot grow for 800ms and then shrink back for
        // 800ms, over and over.
        animation.setRepeatMode(Animation.REVERSE);
        mDot.startAnimation(animation);
    }
}
