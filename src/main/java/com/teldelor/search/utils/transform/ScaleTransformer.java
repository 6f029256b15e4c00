/*
 * Scales each item of a discrete scroll view linearly with its distance from the centre, given as
 * position. Position 0 gives maxScale, and any distance of 1 or more gives minScale. The nested
 * Builder writes straight into one instance it holds, so build returns that same object each time,
 * and setter calls made after build still change it.
 */
package com.teldelor.search.utils.transform;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * Scales items from maxScale at the centre down to minScale one item away.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float maxScale = 1f;
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        // With the defaults, position 0.5 gives 0.8 + 0.2 * 0.5 = 0.9, while position -2 is
        // clamped by abs and min to 1 and gives 0.8.
        float scale = minScale + (maxScale - minScale) * (1f - Math.min(1f, Math.abs(position)));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
