/*
 * Holds a single int, img_show_type, with a getter and setter. It reads 0 when never set.
 */
package com.cyrofen.base.entity.cloudad;

public class AdContentEntity {
    private int img_show_type;

    public int getImg_show_type() {
        return img_show_type;
    }

    public void setImg_show_type(int img_show_type) {
        this.img_show_type = img_show_type;
    }
}
