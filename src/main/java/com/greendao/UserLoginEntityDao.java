/*
 * Maps UserLoginEntity to rows of USER_LOGIN_ENTITY for greenDAO's AbstractDao. createTable makes
 * the table, bindValues writes an entity's four fields into a statement in column order, and
 * readEntity fills an entity from a cursor row starting at a given offset. The UID column is an
 * INTEGER PRIMARY KEY, which SQLite treats as the rowid alias, so readKey, getKey and
 * updateKeyAfterInsert all deal with that same value as a Long.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO's access to the table of accounts that logged in on this device, one row per uid
 * (the key). DaoConfig reads TABLENAME and Properties from this class.
 */
public class UserLoginEntityDao extends AbstractDao<UserLoginEntity, Long> {

    public static final String TABLENAME = "USER_LOGIN_ENTITY";

    /** The columns, in the order of the table. */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used in readEntity and are one less than the bind
         * indexes, so adding or moving a column means changing createTable, bindValues and
         * readEntity together.
         */
        public static final Property Uid = new Property(0, int.class, "uid", true, "UID");
        public static final Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public static final Property UserPassword = new Property(2, String.class, "userPassword", false, "USER_PASSWORD");
        public static final Property LoginTime = new Property(3, long.class, "loginTime", false, "LOGIN_TIME");
    }

    public UserLoginEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement gets IF NOT EXISTS, so running it against an
        // existing table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"UID\" INTEGER PRIMARY KEY NOT NULL,"
                + "\"USER_NAME\" TEXT,"
                + "\"USER_PASSWORD\" TEXT,"
                + "\"LOGIN_TIME\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, UserLoginEntity entity) {
        // Clearing first is needed because bindText skips null strings. Without it, a reused
        // statement would keep the previous entity's name or password instead of binding NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());
        bindText(stmt, 2, entity.getUserName());
        bindText(stmt, 3, entity.getUserPassword());
        stmt.bindLong(4, entity.getLoginTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserLoginEntity entity) {
        // Wraps the raw SQLite statement so both overloads share the same binding code.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected UserLoginEntity readEntity(Cursor cursor, int offset) {
        UserLoginEntity entity = new UserLoginEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, UserLoginEntity entity, int offset) {
        // Offsets follow the Properties ordinals; the two text columns are checked with isNull so
        // that a NULL cell stays null.
        entity.setUid(cursor.getInt(offset));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginTime(cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(UserLoginEntity entity, long rowId) {
        // The new rowId is returned as the key; because UID is the rowid alias, it equals the
        // stored uid.
        return rowId;
    }

    @Override
    protected Long getKey(UserLoginEntity entity) {
        // Widens the int uid to the Long key type; a null entity gives null.
        return entity == null ? null : (long) entity.getUid();
    }

    @Override
    protected boolean hasKey(UserLoginEntity entity) {
        // A uid of 0 counts as having no key.
        return entity.getUid() != 0;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
