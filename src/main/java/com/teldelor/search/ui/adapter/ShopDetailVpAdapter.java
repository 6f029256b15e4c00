/*
 * Feeds a looping banner ViewPager with goods media. Pictures become ImageViews, and entries of
 * type "1" become MyPlayer video views. Each page's view is built and added in instantiateItem,
 * removed in destroyItem, and is itself the key object, matched by identity in isViewFromObject.
 */
package com.teldelor.search.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.teldelor.search.bean.MyShopDetailBean;
import com.teldelor.search.widget.player.MyPlayer;

import java.util.List;

/**
 * 商品详情ViewPager轮播图适配器
 */

public class ShopDetailVpAdapter extends PagerAdapter {

    private List<MyShopDetailBean.RotateBean> rotateBeanList;
    private Context context;

    public ShopDetailVpAdapter(List<MyShopDetailBean.RotateBean> rotateBeanList, Context context) {
        this.rotateBeanList = rotateBeanList;
        this.context = context;
    }


    @Override
    public int getCount() {
        // An empty list gives zero pages, so instantiateItem is never called and its index
        // arithmetic cannot run on an empty list.
        if (rotateBeanList.size() == 0) {
            return 0;
        }
        // Two extra pages wrap around the ends. With three entries there are five pages: page 0
        // repeats the last entry, pages 1 to 3 are entries 0 to 2, and page 4 repeats entry 0.
        return rotateBeanList.size() + 2;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Turns a page index into a list index. Page 0 maps to the last entry, page size+1 maps to
        // entry 0, and any other page p maps to entry p-1.
        if (position == 0) {
            return setItem(rotateBeanList.get(rotateBeanList.size() - 1), container);
        } else if (position == rotateBeanList.size() + 1) {
            return setItem(rotateBeanList.get(0), container);
        } else {
            return setItem(rotateBeanList.get(position - 1), container);
        }
    }

    private View setItem(MyShopDetailBean.RotateBean rotateBean, ViewGroup container) {
        DrawableRequestBuilder<String> thumbnailRequestStr = Glide
                .with(context)
                .load(rotateBean.getGoods_img_content())
                .centerCrop();
        // The type string decides the view. "1" builds a video player, and any other value,
        // including null, builds a plain picture.
        if ("1".equals(rotateBean.getGoods_img_type())) {
            MyPlayer player = new MyPlayer(context);
            player.setUp(rotateBean.getGoods_img_content(), MyPlayer.SCREEN_WINDOW_LIST, "");


            // goods_img_pre is parsed as an integer and loaded as the player's thumbnail, with the
            // content source as the thumbnail request. A non-numeric value makes Integer.valueOf
            // throw.
            Glide.with(context).load(Integer.valueOf(rotateBean.getGoods_img_pre())).thumbnail(thumbnailRequestStr).centerCrop().into(player.thumbImageView);
            container.addView(player);
            // Clicks the start button right after the player is added to the pager, so playback
            // begins as soon as the page is built.
            player.startButton.performClick();
            return player;
        } else {
            ImageView imageView = new ImageView(context);
            Glide.with(context).load(rotateBean.getGoods_img_content()).thumbnail(thumbnailRequestStr).centerCrop().dontAnimate().into(imageView);
            imageView.setOnClickListener(v -> {
            });
            container.addView(imageView);
            return imageView;
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView
        // done in setItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the added view itself as the
        // page's key.
        return view == object;
    }
}
