package com.cyrofen.skinlibrary.bean.config;

/** The login screen's style ("1": the layout without background image) and whether its status bar is white (1). */
public class Login {
    private String style;
    private int status_white;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getStatus_white() {
        return status_white;
    }

    public void setStatus_white(int status_white) {
        this.status_white = status_white;
    }
}
