/*
 * Binds one comment per row: the user's avatar and name from getUser, the comment text, its time
 * and up to three pictures. The pictures go into fixed image slots, and the picture strip is
 * hidden when there are none.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.CommentDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 全部评论adapter: user, text, time and up to three pictures.
 */
public class CommentAllAdapter extends CommonAdapter<CommentDetailBean> {
    private static final int[] IMAGE_IDS = {R.id.shop_detail_comment_iv1, R.id.shop_detail_comment_iv2, R.id.shop_detail_comment_iv3};

    public CommentAllAdapter(Context context, int layoutId, List<CommentDetailBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentDetailBean bean, int position) {
        ImageView userIcon = holder.getView(R.id.user_icon);
        Glide.with(mContext).load(bean.getUser().getUser_head()).dontAnimate().centerCrop().into(userIcon);
        holder.setText(R.id.user_name, bean.getUser().getUser_name());
        holder.setText(R.id.shop_detail_comment_tv, bean.getDiscuss_content());
        holder.setText(R.id.comment_add_time, bean.getDiscuss_addtime());
        List<CommentDetailBean.DiscussImgBean> images = bean.getDiscuss_img();
        // A null picture list counts as zero pictures, so the strip is hidden instead of the loop
        // failing.
        int count = images == null ? 0 : images.size();
        holder.getView(R.id.shop_detail_comment_ll).setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            ImageView imageView = holder.getView(IMAGE_IDS[i]);
            // Unused slots go INVISIBLE rather than GONE, so they keep their space. With two
            // pictures, slots 0 and 1 load and slot 2 stays blank. Pictures after the third are
            // not shown.
            imageView.setVisibility(i < count ? View.VISIBLE : View.INVISIBLE);
            if (i < count) {
                Glide.with(mContext).load(images.get(i).getDiscuss_img_url()).dontAnimate().centerCrop().into(imageView);
            }
        }
    }
}
