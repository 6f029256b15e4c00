// Stand-in for com.xiaopo.flying.sticker.StickerView: only bound as a container view, so a plain FrameLayout.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickerView extends FrameLayout {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
