package cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The pages' data kept by key for the life of the process, shown while a page's network load runs. */
public class CacheHelper {

    private static CacheHelper instance;
    private final Map<String, Object> objects = new HashMap<>();

    public static synchronized CacheHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CacheHelper();
        }
        return instance;
    }

    public synchronized Object getObject(String key) {
        return objects.get(key);
    }

    public synchronized void putObject(String key, Object value) {
        objects.put(key, value);
    }

    public synchronized void remove(String key) {
        objects.remove(key);
    }

    public synchronized void clear() {
        objects.clear();
    }
}
