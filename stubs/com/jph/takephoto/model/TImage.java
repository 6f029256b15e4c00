// Stand-in for TakePhoto's TImage: one picked or taken picture (original file and compressed copy).
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String originalPath;
    private final FromType fromType;
    private String compressPath;

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Null unless compression was enabled. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public enum FromType {
        CAMERA, OTHER
    }
}
