/*
 * A plain data holder with three public string fields and no logic.
 */
package com.pelmevex.app130937.newforum.entity;

public class ForumPreviewResultData {
    public String order_id;
    public String share_url;// 分享的路径
    public String id;// 帖子id
}
