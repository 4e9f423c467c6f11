package cache;

import android.content.Context;

/** The column pages' cache under the name the topic column uses: the same store as CacheHelper. */
public class DataCache {

    private final CacheHelper store;

    private DataCache(CacheHelper store) {
        this.store = store;
    }

    public static DataCache of(Context context) {
        return new DataCache(CacheHelper.getInstance(context));
    }

    public Object get(String key) {
        return store.getObject(key);
    }

    public void put(String key, Object value) {
        store.putObject(key, value);
    }

    public void remove(String key) {
        store.remove(key);
    }

    public void clear() {
        store.clear();
    }
}
