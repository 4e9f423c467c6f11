package com.activeandroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ActiveAndroid (never published to a served registry): the SQLite store behind
 * Model, Select and Delete. Each model class is a table named after the class, with an "Id" key
 * and one column per field (numbers and text as such, any other field as its JSON); a field
 * named "id" is the key itself. The database is the application's "ActiveAndroid.db".
 */
public final class TableStore {

    private static final String ID = "Id";
    private static Context openedFor;
    private static SQLiteDatabase database;

    private TableStore() {
    }

    /** The rows of the model class that match the clause, in the given order, as new models. */
    public static <T> List<T> select(Class<T> type, String where, String[] args, String orderBy) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table(type));
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db().rawQuery(sql.toString(), args)) {
            Map<String, Field> fields = columns(type);
            while (cursor.moveToNext()) {
                rows.add(read(type, fields, cursor));
            }
        }
        return rows;
    }

    /** Removes the rows of the model class that match the clause (all rows without one). */
    public static void delete(Class<?> type, String where, String[] args) {
        db().delete(table(type), where, args);
    }

    /** Writes the model's fields into its row (a new row when id is null); returns the row id. */
    static Long save(Object model, Long id) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> column : columns(model.getClass()).entrySet()) {
                if (!column.getKey().equals(ID)) {
                    put(values, column.getKey(), column.getValue().get(model));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = table(model.getClass());
        if (id != null && db().update(table, values, ID + " = ?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        if (id != null) {
            values.put(ID, id);
        }
        return db().insertOrThrow(table, null, values);
    }

    private static synchronized SQLiteDatabase db() {
        Context context = application();
        if (database == null || !database.isOpen() || openedFor != context) {
            database = context.openOrCreateDatabase("ActiveAndroid.db", Context.MODE_PRIVATE, null);
            openedFor = context;
        }
        return database;
    }

    /** The running application: ActiveAndroid is used from everywhere without a context. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    /** The class's table, made on first use. */
    private static String table(Class<?> type) {
        String name = type.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                .append(" (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> column : columns(type).entrySet()) {
            if (!column.getKey().equals(ID)) {
                sql.append(", ").append(column.getKey()).append(' ').append(sqlType(column.getValue().getType()));
            }
        }
        db().execSQL(sql.append(')').toString());
        return name;
    }

    /** Column name to field, from the class up to Model; the "id" field, if any, under "Id". */
    private static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Model.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName().equalsIgnoreCase(ID) ? ID : field.getName();
                if (!columns.containsKey(name)) {
                    field.setAccessible(true);
                    columns.put(name, field);
                }
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return "INTEGER";
        }
        return "TEXT";
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else {
            values.put(column, JSON.toJSONString(value));
        }
    }

    private static <T> T read(Class<T> type, Map<String, Field> fields, Cursor cursor) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                String column = cursor.getColumnName(i);
                if (column.equals(ID) && model instanceof Model) {
                    ((Model) model).setId(cursor.getLong(i));
                }
                Field field = fields.get(column);
                if (field != null && !cursor.isNull(i)) {
                    field.set(model, value(field, cursor, i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a " + type.getName(), e);
        }
    }

    private static Object value(Field field, Cursor cursor, int i) {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == double.class || t == Double.class) return cursor.getDouble(i);
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        if (t == String.class) return cursor.getString(i);
        return JSON.parseObject(cursor.getString(i), field.getGenericType());
    }
}
