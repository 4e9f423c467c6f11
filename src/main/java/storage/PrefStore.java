package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value store: values persist in one SharedPreferences file of the app context
 * (LoginStateUtil.init must have run). A missing key gives the caller's default; putting null
 * removes the key.
 */
public class PrefStore {
    private static final String FILE = "app_config";
    private static final PrefStore INSTANCE = new PrefStore();

    public static PrefStore getInstance() {
        return INSTANCE;
    }

    /** The file of the current app context (Android keeps one instance of it per process). */
    private SharedPreferences prefs() {
        return LoginStateUtil.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public HashSet<String> getStringSet(String key, Set<String> defValue) {
        Set<String> set = prefs().getStringSet(key, defValue);
        return set == null ? null : new HashSet<>(set);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, value).apply();
        }
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
