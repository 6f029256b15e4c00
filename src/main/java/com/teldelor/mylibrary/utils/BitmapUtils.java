package com.teldelor.mylibrary.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** The picture as JPEG, in Base64 text for upload. */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100. JPEG drops transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP gives one line with no line breaks inside the text.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
