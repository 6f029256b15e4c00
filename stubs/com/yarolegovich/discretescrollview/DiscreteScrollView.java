// Stand-in for DiscreteScrollView: a horizontal RecyclerView that snaps one centred item at a time.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final DiscreteScrollLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<ScrollListener> mScrollListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer mTransformer;
    private int mCurrent;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(mLayoutManager);
        setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                View snap = newState == SCROLL_STATE_IDLE ? mSnapHelper.findSnapView(mLayoutManager) : null;
                if (snap != null) mCurrent = getChildAdapterPosition(snap);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                onItemsMoved();
            }
        });
    }

    private int centerOf(View child) {
        return mLayoutManager.getDecoratedLeft(child) + mLayoutManager.getDecoratedMeasuredWidth(child) / 2;
    }

    /** Distance of the child's centre from the view's centre, in item widths, clamped to [-1, 1]. */
    private float positionOf(View child) {
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        float p = (centerOf(child) - center) / (float) Math.max(1, mLayoutManager.getDecoratedMeasuredWidth(child));
        return Math.max(-1f, Math.min(1f, p));
    }

    @SuppressWarnings("unchecked")
    private void onItemsMoved() {
        for (int i = 0; mTransformer != null && i < getChildCount(); i++) {
            mTransformer.transformItem(getChildAt(i), positionOf(getChildAt(i)));
        }
        View current = mLayoutManager.findViewByPosition(mCurrent);
        if (current == null || getAdapter() == null) return;
        // -1 means the next item has fully arrived in the centre, 1 the previous one
        float scroll = positionOf(current);
        int newPosition = scroll < 0 ? mCurrent + 1 : mCurrent - 1;
        if (scroll == 0 || newPosition < 0 || newPosition >= getAdapter().getItemCount()) return;
        for (ScrollListener l : mScrollListeners) {
            l.onScroll(scroll, mCurrent, newPosition, findViewHolderForAdapterPosition(mCurrent),
                    findViewHolderForAdapterPosition(newPosition));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // pad so the first and last items can sit in the centre
            int pad = Math.max(0, (getWidth() - mLayoutManager.getDecoratedMeasuredWidth(getChildAt(0))) / 2);
            if (pad != getPaddingLeft() || pad != getPaddingRight()) setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        onItemsMoved();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mCurrent = 0;
        super.setAdapter(adapter);
    }

    public void setOffscreenItems(int items) {
        mLayoutManager.offscreenItems = items;
        requestLayout();
    }

    /** Whether the edge glow shows when dragging past the first or last item. */
    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mTransformer = transformer;
        onItemsMoved();
    }

    public void addScrollListener(ScrollListener<?> scrollListener) {
        mScrollListeners.add(scrollListener);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
