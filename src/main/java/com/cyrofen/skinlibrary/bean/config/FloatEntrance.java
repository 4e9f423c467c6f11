package com.cyrofen.skinlibrary.bean.config;

/** A module's floating entrance button: its word and the link a tap opens. */
public class FloatEntrance {
    private String title;
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
