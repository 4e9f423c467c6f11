/*
 * Holds a like count as a string, with no logic.
 */
package com.pelmevex.app130937.entity.baiduflow;

public class BaiduInfoPraise {

    public String like_num;
}
