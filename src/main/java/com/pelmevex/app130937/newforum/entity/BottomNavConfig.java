/*
 * Mutable state of the bottom formatting options: boolean style and alignment flags, a font size
 * that starts at 3, and a color string.
 */
package com.pelmevex.app130937.newforum.entity;

/**
 * @Description 描 述:底部的各个功能项的配置
 */
public class BottomNavConfig {
    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;
    public int fontSize = 3;
    public String color;

    /**
     * Clears only the boolean flags; fontSize and color keep their values, so a size set to 5 is
     * still 5 after a reset.
     */
    public void resetDate() {
        this.isBold = false;
        this.isItlia = false;
        this.isUnderline = false;
        this.isStrikethrough = false;
        this.isLeft = false;
        this.isCenter = false;
        this.isRight = false;
        this.isOrderedlist = false;
        this.isunorderedlist = false;
    }
}
