package lib.base.core.record;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The list items opened in this run of the app, by key (the item id as text), so that their rows
 * show as viewed.
 */
public class ViewedRecord {
    private static final Set<String> VIEWED = new LinkedHashSet<>();

    public static synchronized void add(String key) {
        VIEWED.add(key);
    }

    public static synchronized boolean contains(String key) {
        return VIEWED.contains(key);
    }
}
