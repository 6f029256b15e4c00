// Stand-in for lib_zxing's CodeUtils: QR code images through zxing core, and the scan result extras.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /** A w x h QR code of text (null if it cannot be encoded), with the logo (may be null) in the middle. */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // survives the covered centre
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int mw = matrix.getWidth(), mh = matrix.getHeight();
        int[] pixels = new int[mw * mh];
        for (int y = 0; y < mh; y++) {
            for (int x = 0; x < mw; x++) pixels[y * mw + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        Bitmap bitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, mw, 0, 0, mw, mh);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            float scale = Math.min(mw / 5f / logo.getWidth(), mh / 5f / logo.getHeight());
            int lw = (int) (logo.getWidth() * scale), lh = (int) (logo.getHeight() * scale);
            Rect dst = new Rect((mw - lw) / 2, (mh - lh) / 2, (mw + lw) / 2, (mh + lh) / 2);
            new Canvas(bitmap).drawBitmap(logo, null, dst, null);
        }
        return bitmap;
    }
}
