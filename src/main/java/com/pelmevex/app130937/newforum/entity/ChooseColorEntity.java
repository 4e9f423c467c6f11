/*
 * One selectable color option: a color string and whether it is selected, both set by the
 * constructor.
 */
package com.pelmevex.app130937.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
