/*
 * Holds a single integer style, which defaults to 0 when never set.
 */
package com.pelmevex.app130937.entity.infoflowmodule;

public class ContentListEntiy {
    private int style;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
