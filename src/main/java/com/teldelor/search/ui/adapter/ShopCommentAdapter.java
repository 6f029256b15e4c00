/*
 * Binds one order line per goods item in a RecyclerView list, showing the item's image, brand and
 * name, and a comment button whose look depends on the goods' discuss flag. The order id given to
 * the constructor is shared by every row and goes, with the row's goods id, to
 * PublicDiscussActivity when an eligible button is tapped.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.ui.activity.PublicDiscussActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopCommentAdapter extends CommonAdapter<GoodsBean> {


    /**
     * Set once per adapter, so every row in the list launches the comment screen under the same
     * order.
     */
    private String orderId;

    public ShopCommentAdapter(Context context, int layoutId, List<GoodsBean> datas, String orderId) {
        super(context, layoutId, datas);
        this.orderId = orderId;
    }


    @Override
    protected void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
        ImageView item_shop_cart_iv = holder.getView(R.id.item_shop_cart_iv);
        TextView item_shop_cart_brand = holder.getView(R.id.item_shop_cart_brand);
        TextView item_shop_cart_name = holder.getView(R.id.item_shop_cart_name);

        TextView item_shop_comment = holder.getView(R.id.item_shop_comment);
        TextView is_shop_comment = holder.getView(R.id.is_shop_comment);
        Glide.with(mContext).load(goodsBean.getGoods_img()).dontAnimate().centerCrop().into(item_shop_cart_iv);
        // Only the exact string "1" selects the black-rect style, the first label and a visible
        // marker view. Any other value, including null, gives a white background, the second label
        // and a hidden marker. Both branches set all three properties, so a recycled row never
        // keeps the previous item's state.
        if ("1".equals(goodsBean.getGoods_isdiscuss())) {
            item_shop_comment.setBackgroundResource(R.drawable.black_rect);
            item_shop_comment.setText("评价");
            is_shop_comment.setVisibility(View.VISIBLE);
        }else {
            item_shop_comment.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            item_shop_comment.setText("已评价");
            is_shop_comment.setVisibility(View.GONE);
        }
        item_shop_cart_brand.setText(goodsBean.getGoods_brand_name());
        item_shop_cart_name.setText(goodsBean.getGoods_name());
        // The flag is read again when the button is tapped, not when the row is bound. A row whose
        // flag is not "1" still gets a listener, but the tap does nothing.
        item_shop_comment.setOnClickListener(v -> {
            if ("1".equals(goodsBean.getGoods_isdiscuss())){
                Intent intent = new Intent(mContext, PublicDiscussActivity.class);
                intent.putExtra("goods_id", goodsBean.getGoods_id());
                intent.putExtra("order_id", orderId);
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
