/*
 * A single-method callback with no arguments and no return value.
 */
package com.pelmevex.app130937.newforum.callback;

/**
 * @Description 获取富文本链接
 */
public interface GetLinkDataListener {
    void getLink();
}
