/*
 * Helps show photos upright: getBitmapDegree turns a file's EXIF orientation into a clockwise
 * angle, and rotateBitmapByDegree decodes the file and turns it by that angle.
 */
package com.teldelor.search.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {

    // 读取图片 EXIF 方向，返回需旋转的角度
    public static int getBitmapDegree(String path) {
        try {
            // Mirrored and transposed orientations fall to default and give 0, as does a file
            // without the tag.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(String path, int degree) {
        Bitmap bm = BitmapFactory.decodeFile(path);
        // A file that cannot be decoded gives null; angle 0 returns the decoded bitmap unturned.
        if (bm == null || degree == 0) return bm;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // A new bitmap whose width and height swap for 90 or 270, e.g. 400×300 turned 90 gives
        // 300×400; filtering smooths the turned pixels.
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }
}
