/*
 * Binds the goods lines of one order: image, brand, name, size, price, quantity and a gift tag. An
 * optional review button opens PublicDiscussActivity for goods that can still be reviewed.
 * setComment and setOrder_id are read during each bind, so they should be called before rows bind,
 * or the list refreshed afterwards.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.ui.activity.PublicDiscussActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyOrderDetailAdapter extends CommonAdapter<GoodsBean> {

    /**
     * False by default, so the review area stays hidden until setComment(true) is called.
     */
    private boolean isComment = false;

    public void setComment(boolean comment) {
        isComment = comment;
    }

    /**
     * Passed as the order_id extra when opening the review screen; it is null if setOrder_id was
     * never called.
     */
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public MyOrderDetailAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, GoodsBean bean, int position) {
        ImageView itemShoppingCartIv = holder.getView(R.id.item_shop_cart_iv);
        TextView itemShoppingCartBrand = holder.getView(R.id.item_shop_cart_brand);
        TextView present_tv = holder.getView(R.id.present_tv);
        TextView itemShoppingCartName = holder.getView(R.id.item_shop_cart_name);
        TextView itemShoppingCartEdition = holder.getView(R.id.item_shop_cart_size);
        TextView itemShoppingCartRealPrice = holder.getView(R.id.item_shop_cart_real_price);
        TextView itemShoppingCartNum = holder.getView(R.id.itemShoppingCartNum);
        TextView order_detail_comment = holder.getView(R.id.order_detail_comment);
        LinearLayout order_detail_comment_ll = holder.getView(R.id.order_detail_comment_ll);
        // Applied on every bind, so all rows share one visibility for the review area.
        if (isComment)
            order_detail_comment_ll.setVisibility(View.VISIBLE);
        else
            order_detail_comment_ll.setVisibility(View.GONE);

        LogUtils.d("dev", bean.getGoods_isdiscuss() + "---" + isComment);
        // goods_isdiscuss "1" marks goods that still await a review and shows the "评价" (review)
        // button with a black border. Any other value shows "已评价" (reviewed) on a white
        // background.
        if ("1".equals(bean.getGoods_isdiscuss())) {
            order_detail_comment.setBackgroundResource(R.drawable.black_rect);
            order_detail_comment.setText("评价");
        } else {
            order_detail_comment.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            order_detail_comment.setText("已评价");
        }

        // The click re-checks the same flag, so a reviewed item's button does nothing.
        order_detail_comment.setOnClickListener(v -> {
            if ("1".equals(bean.getGoods_isdiscuss())) {
                Intent intent = new Intent(mContext, PublicDiscussActivity.class);
                intent.putExtra("goods_id", bean.getGoods_id());
                intent.putExtra("order_id", order_id);
                ActivityUtils.startActivity(intent);
            }
        });
        itemShoppingCartBrand.setText(bean.getGoods_brand_name());
        itemShoppingCartName.setText(bean.getGoods_name());
        itemShoppingCartEdition.setText(bean.getSize_name());
        // Adds a ¥ prefix to the new price and an x prefix to the quantity, so 2 shows as "x2".
        itemShoppingCartRealPrice.setText("¥" + bean.getFormatNewPrice());
        itemShoppingCartNum.setText("x" + bean.getGoods_num());
        Glide.with(mContext).load(bean.getGoods_img()).dontAnimate().centerCrop().into(itemShoppingCartIv);
        // The gift tag shows only when order_goods_feedback is "1".
        if ("1".equals(bean.getOrder_goods_feedback())) {
            present_tv.setVisibility(View.VISIBLE);
        } else {
            present_tv.setVisibility(View.GONE);
        }
    }
}
