package com.qiniu.android.storage;

/**
 * Stand-in for the Qiniu storage SDK (an upload host, not served): the upload settings. The
 * stand-in's uploads stay on this device, so the timeouts are kept but nothing waits on them.
 */
public class Configuration {

    /** Seconds to wait for a connection. */
    public final int connectTimeout;
    /** Seconds to wait for the server's answer. */
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
