/*
 * Pairs an image path with a choose flag. The flag starts false and changes only through
 * setChoose.
 */
package com.pelmevex.app130937.entity.photo;

public class SelectImageEntity {
    private String path;
    private boolean choose;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
