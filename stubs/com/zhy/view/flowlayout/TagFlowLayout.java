// Stand-in for com.zhy flowlayout-lib's TagFlowLayout: checkable tags from a TagAdapter; attribute max_select limits the selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    /**
     * Selected positions are kept only in this set; the library's TagFlowLayout also saves them
     * with the instance state and restores them, which this stub does not.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // read by name so no styleable resource is needed (layouts write e.g. app:max_select="1")
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) mSelectedMax = attrs.getAttributeIntValue(i, -1);
        }
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mOnDataChanged = this::changeAdapter;
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView tag = new TagView(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            tagView.setDuplicateParentStateEnabled(true);
            tag.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tag, lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            if (adapter.mCheckedPosList.contains(i)) {
                tag.setChecked(true);
                mSelectedView.add(i);
            }
            final int position = i;
            tag.setOnClickListener(v -> {
                doSelect(tag, position);
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tagView, position, this);
            });
        }
    }

    private void doSelect(TagView tag, int position) {
        if (tag.isChecked()) {
            tag.setChecked(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            ((TagView) getChildAt(old)).setChecked(false);
            mSelectedView.clear();
            tag.setChecked(true);
            mSelectedView.add(position);
        } else if (mSelectedMax <= 0 || mSelectedView.size() < mSelectedMax) {
            tag.setChecked(true);
            mSelectedView.add(position);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    /**
     * This stub has no OnSelectListener; the library's class also reports each new selection set
     * through setOnSelectListener.
     */
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /** Wraps each tag so selectors with state_checked apply to it. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
