/*
 * Reuses the goods card of SearchDetailAdapter for collected goods and adds a delete mark. A long
 * press sets the item's delete flag and redraws the list. A flagged card shows "删除" on the
 * search_recommend label and is drawn at half opacity. Plain taps go to OnItemClick with the row's
 * current adapter position.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 我的收藏adapter: the goods grid card; a long press marks the goods for delete.
 */
public class CollectAdapter extends SearchDetailAdapter {
    private OnItemClick onItemClick;

    public CollectAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsBean goodsBean, int i) {
        // The parent binds the card first, so the label text and opacity set below replace what it
        // set.
        super.convert(holder, goodsBean, i);
        TextView mark = holder.getView(R.id.search_recommend);
        if (goodsBean.isDelete()) {
            mark.setText("删除");
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setText("折扣");
        }
        holder.getView(R.id.item_content).setAlpha(goodsBean.isDelete() ? 0.5f : 1f);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            goodsBean.setDelete(true);
            // Every row is redrawn so that the pressed card shows the mark and the fade at once.
            notifyDataSetChanged();
            return true;
        });
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }
}
