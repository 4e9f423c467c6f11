/*
 * Plain mutable holder for an integer ret and a string token, which stay 0 and null until their
 * setters run.
 */
package com.pelmevex.app130937.entity;

public class CcbRouteEntity {

    private int ret;
    private String token;

    public int getRet() {
        return ret;
    }

    public String getToken() {
        return token;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
