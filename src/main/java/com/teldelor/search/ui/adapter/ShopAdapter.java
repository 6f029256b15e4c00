/*
 * Lays out each cell of a two-column grid by giving it side margins by position and striking
 * through its original price text.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 逛街=》适配器
 */
public class ShopAdapter extends CommonAdapter<String> {

    public ShopAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, String s, final  int i) {
        setLayoutMargin(holder,i);
    }

    private void setLayoutMargin(ViewHolder holder,int position){
        RelativeLayout item_content_rl = holder.getView(R.id.item_shop_rl);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) item_content_rl.getLayoutParams();
        // Odd positions get 18dp on the left and 5dp on the right, and even ones get the reverse,
        // both with 10dp on top; position 0 thus gets 5dp left and 18dp right.
        if(position%2 == 1){
            layoutParams.setMargins(SizeUtils.dp2px(18),SizeUtils.dp2px(10),SizeUtils.dp2px(5),0);
        }else {
            layoutParams.setMargins(SizeUtils.dp2px(5),SizeUtils.dp2px(10),SizeUtils.dp2px(18),0);
        }
        item_content_rl.setLayoutParams(layoutParams);

        TextView originalPriceView = holder.getView(R.id.original_price);
        // setFlags resets the paint flags to strike-through alone, so anti-aliasing has to be
        // turned back on after it.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.getPaint().setAntiAlias(true);//抗锯齿
    }
}
