/*
 * Serializable holder for a token string and an integer expiry. Both fields are public and also
 * have getters and setters. toString prints both values, including the token text.
 */
package com.pelmevex.app130937.entity;

import java.io.Serializable;

public class AccessTokenEntity implements Serializable {
    public String token;
    public int expire;

    public int getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AccessTokenEntity{" +
                "token='" + token + '\'' +
                ", expire=" + expire +
                '}';
    }
}
