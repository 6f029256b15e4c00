/*
 * Pairs a TImage from the takephoto library with a check flag, so a list of picked images can
 * track which are selected.
 */
package com.teldelor.search.bean;

import com.jph.takephoto.model.TImage;

public class MyTImage  {
    /**
     * Never set by the constructor, so every wrapper starts unchecked.
     */
    private boolean isCheck;
    private TImage tImage;

    /**
     * Stores the given image as is; null is not rejected.
     */
    public MyTImage (TImage tImage){
        this.tImage=tImage;
    }

    public TImage gettImage() {
        return tImage;
    }

    public void settImage(TImage tImage) {
        this.tImage = tImage;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
