package com.cyrofen.base.util;

import java.util.UUID;

import storage.PrefStore;

/** This install's device id: made once at random and kept, so it names the device without reading hardware ids. */
public class DeviceIdUtils {
    public static final DeviceIdUtils INSTANCE = new DeviceIdUtils();
    private static final String KEY = "device_id";

    public static synchronized String getDeviceId() {
        String id = PrefStore.getInstance().getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            PrefStore.getInstance().putString(KEY, id);
        }
        return id;
    }
}
