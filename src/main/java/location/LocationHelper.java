package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.map.LocationListener;

import java.util.List;
import java.util.Locale;

/**
 * One-shot location through the system's location service (the Baidu location SDK is not part of
 * this build): the newest last known fix, else the next fix of an enabled provider, with its
 * address looked up when asked for. Results arrive on the main thread. The caller holds the
 * location permission (PermissionUtils.checkLocationPermission).
 */
public class LocationHelper {
    private static LocationHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /** A fix without its address. */
    public void getLocation(Context context, LocationListener listener) {
        getLocation(context, listener, false);
    }

    /**
     * A fix from this helper already comes in the entity's coordinates (the system service's
     * WGS-84 degrees), so there is nothing to convert: it is handed back as it is.
     */
    public LocationResultEntity convertLocationData(LocationResultEntity entity) {
        return entity;
    }

    @SuppressLint("MissingPermission")
    public void getLocation(Context context, final LocationListener listener, final boolean needAddress) {
        final Context appContext = context.getApplicationContext();
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            listener.locationError("定位服务未开启");
            return;
        }
        try {
            Location newest = null;
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (newest != null) {
                deliver(appContext, newest, listener, needAddress);
                return;
            }
            String active = null;
            for (String provider : providers) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    active = provider;
                    break;
                }
            }
            if (active == null) {
                listener.locationError("定位服务未开启");
                return;
            }
            manager.requestSingleUpdate(active, new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(appContext, location, listener, needAddress);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    listener.locationError("定位服务已关闭");
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            listener.locationError("没有定位权限");
        }
    }

    private void deliver(final Context context, Location location, final LocationListener listener, boolean needAddress) {
        final LocationResultEntity entity = new LocationResultEntity();
        entity.setLatitude(location.getLatitude());
        entity.setLongitude(location.getLongitude());
        LocationUtils.addRecord(location.getLatitude(), location.getLongitude());
        if (!needAddress || !Geocoder.isPresent()) {
            listener.locationSuccess(entity);
            return;
        }
        // The lookup may go over the network, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(entity.getLatitude(), entity.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        entity.setAddress(addresses.get(0).getAddressLine(0));
                    }
                } catch (Exception ignored) {
                    // The fix is still reported, without an address.
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.locationSuccess(entity);
                    }
                });
            }
        }).start();
    }
}
