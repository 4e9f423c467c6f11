package com.baidu.location;

import android.content.Context;

/**
 * Stand-in for Baidu's location SDK (a location host with native code, not served): a client
 * that is made and stopped; there is no Baidu location service here to start.
 */
public class LocationClient {

    public LocationClient(Context context) {
    }

    public void stop() {
    }
}
