/*
 * Binds one goods line of an order card: brand, name, size, a price prefixed with ¥, the quantity
 * as x plus the count, and the product image loaded with Glide. The present_tv marker is shown
 * only when the line's feedback flag is the string "1", and it is explicitly hidden otherwise so
 * that a recycled row does not keep the previous item's marker.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderListSecondAdapter extends CommonAdapter<GoodsBean> {
    public OrderListSecondAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
        ImageView goodsIv = holder.getView(R.id.item_shop_cart_iv);
        TextView brandTv = holder.getView(R.id.item_shop_cart_brand);
        TextView nameTv = holder.getView(R.id.item_shop_cart_name);
        TextView sizeTv = holder.getView(R.id.item_shop_cart_size);
        TextView present_tv = holder.getView(R.id.present_tv);
        TextView realPrice = holder.getView(R.id.item_shop_cart_real_price);
        TextView numTv = holder.getView(R.id.itemShoppingCartNum);
        brandTv.setText(goodsBean.getGoods_brand_name());
        nameTv.setText(goodsBean.getGoods_name());
        sizeTv.setText(goodsBean.getSize_name());
        realPrice.setText("¥" + goodsBean.getFormatNewPrice());
        numTv.setText("x" + goodsBean.getGoods_num());
        // dontAnimate turns off Glide's load transition, and centerCrop fills the image view.
        Glide.with(mContext)
                .load(goodsBean.getGoods_img())
                .dontAnimate()
                .centerCrop()
                .into(goodsIv);
        //售后中
        if ("1".equals(goodsBean.getOrder_goods_feedback())) {
            // The literal comes first in "1".equals, so a null flag simply hides the marker.
            present_tv.setVisibility(View.VISIBLE);
        } else {
            present_tv.setVisibility(View.GONE);
        }
    }

}
