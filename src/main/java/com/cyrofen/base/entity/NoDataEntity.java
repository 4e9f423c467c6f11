package com.cyrofen.base.entity;

import com.pelmevex.app130937.R;

/**
 * What a user's home page shows in place of its tabs when they are withheld (the head item of
 * type 140): the reason's type and the server's text. Every type shows the one empty-page picture.
 */
public class NoDataEntity {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static int getImg(int type) {
        return R.mipmap.icon_no_data;
    }
}
