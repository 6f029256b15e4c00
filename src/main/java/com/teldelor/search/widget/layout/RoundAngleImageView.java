/*
 * Clips everything the ImageView draws to a rounded rectangle covering the view's bounds. The
 * corner radius is 6dp, converted to pixels once from the display density. The path and rect are
 * fields that are reset and refilled on every draw, so onDraw creates no new objects.
 */
package com.teldelor.search.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to rounded corners.
 */
public class RoundAngleImageView extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Multiplying by density turns 6dp into pixels, for example 12px at density 2.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The rect is rebuilt from the current size on every draw, so the rounding follows any
        // size change.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, so that the image is drawn only inside the
        // rounded path.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
