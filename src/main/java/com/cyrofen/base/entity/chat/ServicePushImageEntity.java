/*
 * Plain holder for an image: its icon string plus int width and height, each with one getter and
 * one setter.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushImageEntity {
    private String icon;
    /**
     * Width and height read 0 when unset, so an integer division by an unset width throws
     * ArithmeticException.
     */
    private int width;
    private int height;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
