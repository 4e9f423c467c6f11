/*
 * STAND-IN for the map SDKs' service (Baidu, Gaode, Tianditu maps: native renderers and host
 * services, not served). Its provider draws no map and holds nothing to release; it converts GPS
 * (WGS-84) coordinates to Baidu's (BD-09) by the published offset formulas, as the Baidu SDK's
 * converter does.
 */
package map;

import com.cyrofen.base.map.IMapServiceProvider;

import java.util.Arrays;
import java.util.List;

public class MapServiceFactory {
    private static final IMapServiceProvider PROVIDER = new IMapServiceProvider() {
        @Override
        public List<Double> locationDataConvertBaiDuCoordinate(double latitude, double longitude) {
            double[] gcj = toGcj02(latitude, longitude);
            double x = gcj[1];
            double y = gcj[0];
            double xPi = Math.PI * 3000.0 / 180.0;
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
            return Arrays.asList(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
        }

        @Override
        public void onDestroy() {
        }
    };

    public static IMapServiceProvider getProvider() {
        return PROVIDER;
    }

    /** The GCJ-02 latitude and longitude of a WGS-84 point (outside China: unchanged). */
    private static double[] toGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[] {lat, lng};
        }
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lng - 105.0;
        double y = lat - 35.0;
        double waves = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + waves
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + waves
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {lat + dLat, lng + dLng};
    }
}
