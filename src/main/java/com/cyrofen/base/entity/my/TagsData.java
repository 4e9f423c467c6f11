package com.cyrofen.base.entity.my;

/** One of a user's tags: its name, and the colour and background resources it is shown with. */
public class TagsData {
    private String name;
    private int textColor;
    private int background;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
