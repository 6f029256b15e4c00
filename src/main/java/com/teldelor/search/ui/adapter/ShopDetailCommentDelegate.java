/*
 * Renders the comment rows of the goods detail list as one delegate of a multi-type RecyclerView
 * adapter. The adapter asks each delegate through isForViewType which one owns a ShopDetailBean,
 * then inflates that delegate's layout and calls convert. This delegate shows the commenter's
 * avatar, name, text and add time, plus up to three attached comment images.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.MyShopDetailBean;
import com.teldelor.search.bean.ShopDetailBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Holds the context only so it can start Glide image loads.
 */
public class ShopDetailCommentDelegate implements ItemViewDelegate<ShopDetailBean> {

    private Context context;

    public ShopDetailCommentDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shop_detail_comment;
    }

    @Override
    public boolean isForViewType(ShopDetailBean item, int position) {
        // Claims only items whose type is Comment. The other detail delegates claim Content,
        // Recommend and Title, so each bean goes to exactly one layout.
        return item.getShopDetailType() == ShopDetailBean.ShopDetailType.Comment;
    }


    @Override
    public void convert(ViewHolder holder, ShopDetailBean shopDetailBean, int position) {
        ImageView user_icon = holder.getView(R.id.user_icon);
        TextView user_name = holder.getView(R.id.user_name);
        TextView shop_detail_comment_tv = holder.getView(R.id.shop_detail_comment_tv);
        TextView comment_add_time = holder.getView(R.id.comment_add_time);
        LinearLayout shop_detail_comment_ll = holder.getView(R.id.shop_detail_comment_ll);
        ImageView shop_detail_comment_iv1 = holder.getView(R.id.shop_detail_comment_iv1);
        ImageView shop_detail_comment_iv2 = holder.getView(R.id.shop_detail_comment_iv2);
        ImageView shop_detail_comment_iv3 = holder.getView(R.id.shop_detail_comment_iv3);
        Glide.with(context).load(shopDetailBean.getIcon()).dontAnimate().centerCrop().into(user_icon);
        // Assumed non-null: its size is read directly below.
        List<MyShopDetailBean.DiscussBean.DiscussImgBean> commentImage = shopDetailBean.getCommentImage();
        user_name.setText(shopDetailBean.getName());
        shop_detail_comment_tv.setText(shopDetailBean.getCommentText());

        comment_add_time.setText(shopDetailBean.getDiscuss_addtime());

        // The branch is chosen by image count. Zero hides the whole image strip. One or two images
        // keep the unused slots INVISIBLE rather than GONE, so the filled slots keep their width
        // and position. For example, with two images, slots 1 and 2 load URLs 0 and 1, and slot 3
        // still takes space but shows nothing.
        if (commentImage.size() == 0) {
          shop_detail_comment_ll.setVisibility(View.GONE);
        } else if (commentImage.size() == 1) {
            shop_detail_comment_ll.setVisibility(View.VISIBLE);
            shop_detail_comment_iv1.setVisibility(View.VISIBLE);
            shop_detail_comment_iv2.setVisibility(View.INVISIBLE);
            shop_detail_comment_iv3.setVisibility(View.INVISIBLE);
            Glide.with(context).load(commentImage.get(0).getDiscuss_img_url()).dontAnimate().centerCrop().into(shop_detail_comment_iv1);
        } else if(commentImage.size() == 2) {
            shop_detail_comment_ll.setVisibility(View.VISIBLE);
            shop_detail_comment_iv1.setVisibility(View.VISIBLE);
            shop_detail_comment_iv2.setVisibility(View.VISIBLE);
            shop_detail_comment_iv3.setVisibility(View.INVISIBLE);
            Glide.with(context).load(commentImage.get(0).getDiscuss_img_url()).dontAnimate().centerCrop().into(shop_detail_comment_iv1);
            Glide.with(context).load(commentImage.get(1).getDiscuss_img_url()).dontAnimate().centerCrop().into(shop_detail_comment_iv2);
        } else {
            shop_detail_comment_ll.setVisibility(View.VISIBLE);
            Glide.with(context).load(commentImage.get(0).getDiscuss_img_url()).dontAnimate().centerCrop().into(shop_detail_comment_iv1);
            Glide.with(context).load(commentImage.get(1).getDiscuss_img_url()).dontAnimate().centerCrop().into(shop_detail_comment_iv2);
            Glide.with(context).load(commentImage.get(2).getDiscuss_img_url()).dontAnimate().centerCrop().into(shop_detail_comment_iv3);
            shop_detail_comment_iv1.setVisibility(View.VISIBLE);
            shop_detail_comment_iv2.setVisibility(View.VISIBLE);
            shop_detail_comment_iv3.setVisibility(View.VISIBLE);

        }


    }
}
