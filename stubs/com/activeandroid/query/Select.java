package com.activeandroid.query;

/** Stand-in for ActiveAndroid (never published to a served registry): a query for rows. */
public class Select {

    public From from(Class<?> table) {
        return new From(table, false);
    }
}
