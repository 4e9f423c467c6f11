package com.cyrofen.skinlibrary.bean.config;

/** The login screen's style. */
public class Login {
    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
