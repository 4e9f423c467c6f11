package com.activeandroid.query;

/** Stand-in for ActiveAndroid (never published to a served registry): a removal of rows. */
public class Delete {

    public From from(Class<?> table) {
        return new From(table, true);
    }
}
