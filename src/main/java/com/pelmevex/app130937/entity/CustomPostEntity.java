/*
 * Public-field options for a post view; getLayoutId is the only logic and picks a layout resource
 * from style.
 */
package com.pelmevex.app130937.entity;

import com.pelmevex.app130937.R;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;

public class CustomPostEntity {
    public int from = 0;
    public boolean isHidenContent;
    public int style = 3;
    public String webUrl = "";
    public double currentShow = 0.3d;
    public PaiNewDetailEntity paiNewDetailEntity;
    public int postContentHeight;

    /**
     * Maps style to a layout: 3 gives new_post_style_three, 2 gives new_post_style_one, and 1
     * gives new_post_style_two. Any other value, such as 0, also gives new_post_style_three, which
     * matches the default style of 3.
     */
    public int getLayoutId() {
        if (style == 3) {
            return R.layout.new_post_style_three;
        } else if (style == 2) {
            return R.layout.new_post_style_one;
        } else if (style == 1) {
            return R.layout.new_post_style_two;
        } else {
            return R.layout.new_post_style_three;
        }

    }
}
