package com.activeandroid;

/**
 * Stand-in for ActiveAndroid (never published to a served registry): puts a row into the app's
 * local store for an entity that is no Model (Pai_PublishEntity, whose own id field is its key, as
 * the square's queries read it).
 */
public final class LocalRows {
    private LocalRows() {
    }

    public static Long insert(Object row) {
        return TableStore.save(row, null);
    }
}
