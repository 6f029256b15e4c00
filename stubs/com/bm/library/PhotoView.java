// Stand-in for com.bm.library.PhotoView: an ImageView with pinch-zoom/drag after enable() and zoom animations from/to an Info.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final int ANIM_DURATION = 300;
    private boolean mEnabled;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on pinch zoom, drag, and tap/long-press delivery to the click listeners. */
    public void enable() {
        mEnabled = true;
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Pinch zoom is held between 1x and a fixed 4x in this stub; the library takes its
                // upper limit from setMaxScale instead.
                float s = Math.max(1f, Math.min(4f, getScaleX() * d.getScaleFactor()));
                setScaleX(s);
                setScaleY(s);
                if (s == 1f) resetZoom();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScaleX() > 1f) {
                    setTranslationX(getTranslationX() - dx);
                    setTranslationY(getTranslationY() - dy);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScaleX() > 1f) {
                    animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(ANIM_DURATION);
                } else {
                    animate().scaleX(2f).scaleY(2f).setDuration(ANIM_DURATION);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void resetZoom() {
        animate().cancel();
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    /** The view's current rectangle on screen. */
    public Info getInfo() {
        // Only the view's on-screen box is recorded, so animaFrom and animaTo scale and move the
        // whole view, whereas the library's Info also carries the drawn image's own rectangle and
        // scale type.
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        return new Info(loc[0], loc[1], getWidth(), getHeight());
    }

    /** Grows from the given rectangle to this view's own place. */
    public void animaFrom(final Info info) {
        if (getWidth() == 0) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    animaFrom(info);
                    return true;
                }
            });
            return;
        }
        resetZoom();
        if (info == null) return;
        applyRect(info);
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(ANIM_DURATION)
                .withEndAction(() -> {
                    setPivotX(getWidth() / 2f);
                    setPivotY(getHeight() / 2f);
                });
    }

    /** Shrinks to the given rectangle, then runs the callback. */
    public void animaTo(Info info, final Runnable completeCallBack) {
        resetZoom();
        if (info == null || getWidth() == 0) {
            if (completeCallBack != null) completeCallBack.run();
            return;
        }
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        setPivotX(0);
        setPivotY(0);
        animate().scaleX(info.width / (float) getWidth()).scaleY(info.height / (float) getHeight())
                .translationX(info.left - loc[0]).translationY(info.top - loc[1]).setDuration(ANIM_DURATION)
                .withEndAction(() -> {
                    if (completeCallBack != null) completeCallBack.run();
                    resetZoom();
                });
    }

    private void applyRect(Info info) {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        setPivotX(0);
        setPivotY(0);
        setScaleX(info.width / (float) getWidth());
        setScaleY(info.height / (float) getHeight());
        setTranslationX(info.left - loc[0]);
        setTranslationY(info.top - loc[1]);
    }
}
