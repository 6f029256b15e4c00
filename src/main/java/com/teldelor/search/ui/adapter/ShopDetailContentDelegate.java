/*
 * Shows one goods description picture per row, scaled to the full screen width. The row's height
 * comes from a width-to-height ratio carried in the bean. The picture is downloaded to a file at
 * full size and decoded into a bitmap. The URL is kept in the view's tag so that a download
 * finishing after the row has been reused is dropped.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.MyApp;
import com.teldelor.search.R;
import com.teldelor.search.bean.ShopDetailBean;
import com.teldelor.search.utils.glide.ProgressTarget;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;

public class ShopDetailContentDelegate implements ItemViewDelegate<ShopDetailBean> {


    private Context context;

    public ShopDetailContentDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shop_detail_content;
    }

    @Override
    public boolean isForViewType(ShopDetailBean item, int position) {
        return item.getShopDetailType() == ShopDetailBean.ShopDetailType.Content;
    }

    @Override
    public void convert(ViewHolder holder, ShopDetailBean shopDetailBean, int position) {
        ImageView shop_detail_content = holder.getView(R.id.shop_detail_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shop_detail_content.getLayoutParams();
        int screenWidth = MyApp.getApp().getScreenWidth();

        // getSize is a height-to-width ratio given as text. For example, on a 1080-pixel-wide
        // screen a size of "1.5" gives a height of 1620 pixels. The view is sized before the image
        // arrives, so the list does not jump when it loads. Text that is not a number makes
        // Float.valueOf throw NumberFormatException.
        float final_height = screenWidth * Float.valueOf(shopDetailBean.getSize());
        layoutParams.width = screenWidth;
        layoutParams.height = (int) final_height;
        shop_detail_content.setLayoutParams(layoutParams);

        LogUtils.d("ljc", shopDetailBean.getSize(), shopDetailBean.getShopDesc());
        shop_detail_content.setTag(shopDetailBean.getShopDesc()); // the picture this row now shows
        // downloadOnly yields the cached file rather than a decoded drawable. That is why decoding
        // is done by hand in onResourceReady.
        Glide.with(context).load(shopDetailBean.getShopDesc()).downloadOnly(new ProgressTarget<String, File>(shopDetailBean.getShopDesc(), null) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                LogUtils.d("ljc", "onLoadStarted");
            }

            @Override
            public void onProgress(long bytesRead, long expectedLength) {
                // Logs progress as a whole percentage: 512 of 2048 bytes gives 25. An unknown or
                // zero expected length logs 0, which avoids dividing by zero.
                LogUtils.d("ljc", expectedLength > 0 ? (int) (100 * bytesRead / expectedLength) : 0);
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                // Asks for the original size so Glide does not downsample the file to the view's
                // bounds.
                cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }

            @Override
            public void onResourceReady(final File resource, GlideAnimation<? super File> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                // Decoding happens before the tag check, so a stale download is still decoded and
                // then thrown away.
                Bitmap bitmap = BitmapFactory.decodeFile(resource.toString());
                if (shopDetailBean.getShopDesc().equals(shop_detail_content.getTag())) { // not a recycled row's older download
                    shop_detail_content.setImageBitmap(bitmap);
                }
            }

        });
    }
}
