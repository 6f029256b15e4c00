// Stand-in for com.bm.library (PhotoView) Info: where a PhotoView sat on screen, for the zoom-in/zoom-out animations.
package com.bm.library;

/**
 * Holds only the view's screen rectangle; the library's Info also records the image rectangle and
 * scale type for its animations.
 */
public class Info {
    final int left, top, width, height;

    Info(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
