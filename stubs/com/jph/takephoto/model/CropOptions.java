// Stand-in for TakePhoto's CropOptions: aspect ratio of the crop (done by the system crop screen when one exists).
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    private int aspectX, aspectY;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        /** There is no own crop screen here; the system one is used either way. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
