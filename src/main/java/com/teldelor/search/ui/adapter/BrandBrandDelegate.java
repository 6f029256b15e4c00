/*
 * Draws the brand picture rows of a list that mixes item types, while BrandTitleDelegate draws the
 * title row. Taps are reported through OnBrandClick. Each row's colour and word come from two
 * parallel arrays, indexed by the row's list position with the title row skipped.
 */
package com.teldelor.search.ui.adapter;

import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.BrandBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 品牌 picture row; a tap reports the row's adapter position.
 */
public class BrandBrandDelegate implements ItemViewDelegate<BrandBean> {
    // Placeholders for the four rows' pictures: a colour and a word each.
    private static final int[] ROW_COLOURS = {0xFF5D4037, 0xFF303F9F, 0xFF00796B, 0xFFAD1457};
    private static final String[] ROW_NAMES = {"品牌一", "品牌二", "品牌三", "品牌四"};
    private OnBrandClick onBrandClick;

    public void setOnBrandClick(OnBrandClick onBrandClick) {
        this.onBrandClick = onBrandClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_brand_brand;
    }

    @Override
    public boolean isForViewType(BrandBean item, int position) {
        return item.getBrandType() == BrandBean.BrandType.Brand;
    }

    @Override
    public void convert(ViewHolder holder, BrandBean bean, int position) {
        // Positions 0 and 1 map to rows 0 and 1. Position 2 holds the title, so position 3 maps to
        // row 2 and position 4 to row 3.
        int row = position > 2 ? position - 1 : position; // the title row sits at 2
        holder.itemView.setBackgroundColor(ROW_COLOURS[row]);
        ((TextView) holder.itemView).setText(ROW_NAMES[row]);
        holder.itemView.setOnClickListener(v -> {
            if (onBrandClick != null) {
                // getAdapterPosition is read when the row is tapped, so the listener gets the
                // row's current position and not the one it was bound at.
                onBrandClick.onBrandClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnBrandClick {
        void onBrandClick(int position);
    }
}
