/*
 * Holds a reply count as a string, with no logic.
 */
package com.pelmevex.app130937.entity.baiduflow;

public class BaiduInfoReplay {
    //评论数
    public String reply_num;
}
