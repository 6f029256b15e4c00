/*
 * Lets the banner library load each picture with Glide.
 */
package com.teldelor.search.utils.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pictures (url strings) with Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns any path object into text, a null path into "null"; centerCrop
        // fills the view and dontAnimate skips the fade.
        Glide.with(context).load(String.valueOf(path)).dontAnimate().centerCrop().into(imageView);
    }
}
