// Stand-in helper of the recyclerview wrappers (zhy baseAdapter): their own rows take a whole row in a grid.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

final class FullSpan {
    interface Rows {
        boolean isOwn(int position);
    }

    private FullSpan() {
    }

    static void attach(RecyclerView.Adapter inner, RecyclerView recyclerView, Rows own) {
        inner.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager is handled here; the library also gives these rows full span
        // under a StaggeredGridLayoutManager, unlike this stub.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = glm.getSpanSizeLookup();
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return own.isOwn(position) ? glm.getSpanCount() : old.getSpanSize(position);
                }
            });
        }
    }
}
