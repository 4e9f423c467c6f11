/*
 * Holds a token string and its expiry as a long inside one nested data object; getData returns
 * null until setData is called, and an unset expire reads as 0.
 */
package com.pelmevex.app130937.entity.baiduflow;

public class AccessTokenModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String token;
        private long expire;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }
    }
}
