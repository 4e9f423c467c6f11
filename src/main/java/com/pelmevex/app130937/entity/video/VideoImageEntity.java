/*
 * Holds one image path and an async flag. The one-argument constructor sets only the path and
 * leaves async false.
 */
package com.pelmevex.app130937.entity.video;

public class VideoImageEntity {
    private String imagePath;
    private boolean async;

    public VideoImageEntity() {
    }

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
