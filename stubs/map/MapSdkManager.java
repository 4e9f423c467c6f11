/*
 * STAND-IN for the map SDKs (Gaode, Baidu, Huawei maps: native host services, not served). It
 * keeps the key it was started with; no map or location service runs.
 */
package map;

import android.content.Context;

public class MapSdkManager {
    private static MapSdkManager instance;

    private String key;
    private boolean poiCacheOpen;

    public static synchronized MapSdkManager getInstance() {
        if (instance == null) {
            instance = new MapSdkManager();
        }
        return instance;
    }

    public void initSdk(Context context, String key, boolean poiCacheOpen) {
        this.key = key;
        this.poiCacheOpen = poiCacheOpen;
    }
}
