/*
 * Response with an int code, a msg string and a payload of caller-chosen type T.
 */
package com.pelmevex.app130937.entity;

public class SpecialResponseEntity<T> {

    /**
     * code : 200
     * msg : 图拍成图信息
     */

    public int code;
    public String msg;
    public T data;

}
