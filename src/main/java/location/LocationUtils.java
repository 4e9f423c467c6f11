package location;

import java.util.ArrayList;
import java.util.List;

/**
 * The locations this app has collected while it runs (LocationHelper adds each fix it hands on),
 * kept in the order they were taken, for the settings screen that lists them.
 */
public class LocationUtils {
    private static final List<LocationRecord> records = new ArrayList<>();

    public static synchronized void addRecord(double latitude, double longitude) {
        records.add(new LocationRecord(latitude, longitude, System.currentTimeMillis()));
    }

    /** A copy, oldest first. */
    public static synchronized List<LocationRecord> getRecords() {
        return new ArrayList<>(records);
    }

    public static class LocationRecord {
        public final double latitude;
        public final double longitude;
        public final long timestamp;

        public LocationRecord(double latitude, double longitude, long timestamp) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.timestamp = timestamp;
        }
    }
}
