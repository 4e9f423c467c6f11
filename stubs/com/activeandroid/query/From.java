package com.activeandroid.query;

import com.activeandroid.TableStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid (never published to a served registry): the table part of a Select
 * or Delete, with its where clause (values as parameters) and its order, run by execute().
 */
public class From {

    private final Class<?> table;
    private final boolean delete;
    private String where;
    private String[] args;
    private String orderBy;

    From(Class<?> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    /** The rows whose columns meet the clause; each "?" in it takes the next value. */
    public From where(String clause, Object... values) {
        where = clause;
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public From orderBy(String order) {
        orderBy = order;
        return this;
    }

    /** Runs the query: the matching rows for a Select; removes them (and gives none) for a Delete. */
    @SuppressWarnings("unchecked")
    public <T> List<T> execute() {
        if (delete) {
            TableStore.delete(table, where, args);
            return new ArrayList<>();
        }
        return (List<T>) TableStore.select(table, where, args, orderBy);
    }
}
