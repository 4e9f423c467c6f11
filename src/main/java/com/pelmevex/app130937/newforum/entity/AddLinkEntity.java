/*
 * A serializable pair of link text and address; both start as empty strings, not null.
 */
package com.pelmevex.app130937.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = ""; // 标题
    public String url = "";// 链接

}
