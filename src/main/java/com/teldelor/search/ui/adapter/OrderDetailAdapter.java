/*
 * Binds goods lines for an order: image, brand, name, size, a gift tag, a struck-through original
 * price, the real price and the quantity. A listener that receives a row position can be stored
 * through setOnTextClick.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderDetailAdapter extends CommonAdapter<GoodsBean> {
    public OrderDetailAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsBean item, int position) {
        ImageView itemShoppingCartIv = holder.getView(R.id.item_shop_cart_iv);
        TextView itemShoppingCartBrand = holder.getView(R.id.item_shop_cart_brand);
        TextView itemShoppingCartName = holder.getView(R.id.item_shop_cart_name);
        TextView itemShoppingCartEdition = holder.getView(R.id.item_shop_cart_size);
        TextView present_tv = holder.getView(R.id.present_tv);
        TextView itemShoppingCartNum = holder.getView(R.id.itemShoppingCartNum);
        TextView itemShoppingCartOriginalPrice = holder.getView(R.id.item_shop_cart_original_price);
        TextView itemShoppingCartRealPrice = holder.getView(R.id.item_shop_cart_real_price);

        //添加中间杠
        itemShoppingCartOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemShoppingCartOriginalPrice.getPaint().setAntiAlias(true);
        Glide.with(mContext).load(item.getGoods_img()).dontAnimate().centerCrop().into(itemShoppingCartIv);
        itemShoppingCartBrand.setText(item.getGoods_brand_name());
        itemShoppingCartName.setText(item.getGoods_name());
        itemShoppingCartEdition.setText(item.getSize_name());
        // The gift tag shows only when ispresent is "1".
        if ("1".equals(item.getIspresent())) {
            present_tv.setVisibility(View.VISIBLE);
        } else
            present_tv.setVisibility(View.GONE);
        itemShoppingCartOriginalPrice.setText("¥" + item.getFormatPrice());
        itemShoppingCartRealPrice.setText("¥" + item.getFormatNewPrice());
        itemShoppingCartNum.setText("x" + item.getGoods_num());
    }

    /**
     * Callback set through setOnTextClick; it is null until a listener is set.
     */
    private OnTextClick onTextClick;

    public void setOnTextClick(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }

    /**
     * Receives the adapter position of the row whose text was tapped.
     */
    public interface OnTextClick {
        void onTextClick(int position);
    }
}
