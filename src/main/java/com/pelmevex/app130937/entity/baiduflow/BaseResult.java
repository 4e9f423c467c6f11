/*
 * Generic response wrapper pairing a numeric code and text with a payload of type T.
 */
package com.pelmevex.app130937.entity.baiduflow;

public class BaseResult<T> {
    public int code;
    public String text;
    public T data;

}
