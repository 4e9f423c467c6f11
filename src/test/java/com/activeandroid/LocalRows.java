package com.activeandroid;

/** Puts a row into the app's local store as the app left it (for entities that are no Model). */
public final class LocalRows {
    private LocalRows() {
    }

    public static Long insert(Object row) {
        return TableStore.save(row, null);
    }
}
