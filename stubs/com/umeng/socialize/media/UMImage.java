// Stand-in for Umeng's UMImage: the picture attached to a share (nothing is sent here).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }
}
