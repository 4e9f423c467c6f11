/*
 * Plain holder of string fields with no logic, so every value stays null until set.
 */
package com.pelmevex.app130937.entity.baiduflow;

/**
 * Description：点赞等信息
 */
public class BaiduInfoDetail {

    public String reply_url;
    public String feed_id;
    public String like_num;
    public String reply_num;
    public String is_like;
}
