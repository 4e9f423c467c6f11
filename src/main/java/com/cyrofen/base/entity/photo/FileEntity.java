/*
 * Describes one local file by its path, an int type, an int uploadState and a cropPath. As a
 * Serializable whose fields are all ints or Strings, all four are kept when serialized.
 */
package com.cyrofen.base.entity.photo;

public class FileEntity implements java.io.Serializable {
    private String path;
    private int type;
    /**
     * Defaults to 0 and changes only through its setter; no constants for its values are declared
     * here.
     */
    private int uploadState;
    /** The cropped copy of the picture, when it was cropped. */
    private String cropPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }
}
