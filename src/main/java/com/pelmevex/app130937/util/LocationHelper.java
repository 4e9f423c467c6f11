package com.pelmevex.app130937.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.baidu.location.LocationClient;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.entity.BaiduEntity;

/**
 * Where the device is. The Baidu location service is not here (its LocationClient is a stand-in),
 * so the fix is the platform's last known location (GPS, then network, then any provider); with
 * none, or without the location permission, the answer's longitude is Double.MIN_VALUE.
 */
public class LocationHelper {

    public interface LocationCallback {
        void response(BaiduEntity baiduEntity);
    }

    public void getLocation(LocationClient client, LocationCallback callback) {
        Context context = MyApplication.getInstance();
        BaiduEntity entity = new BaiduEntity();
        entity.setLongitude(Double.MIN_VALUE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) {
                    entity.setLongitude(fix.getLongitude());
                    entity.setLatitude(String.valueOf(fix.getLatitude()));
                    break;
                }
            }
        }
        callback.response(entity);
    }
}
