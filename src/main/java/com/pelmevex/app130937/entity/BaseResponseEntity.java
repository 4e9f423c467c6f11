/*
 * Generic serializable response envelope: an integer ret code, a text message and a payload of
 * caller-chosen type T, following the sample shape in the field comment.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;

public class BaseResponseEntity<T> implements Serializable {

    /**
     * ret : 0
     * text :
     * data : {}
     */
    public int ret;
    public String text;
    /**
     * Nothing here ties data to ret; reading data never consults the code, so callers check ret
     * themselves.
     */
    public T data;

    public T getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BaseResponseEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
