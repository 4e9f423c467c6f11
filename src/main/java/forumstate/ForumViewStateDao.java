/*
 * Each db() call first runs CREATE TABLE IF NOT EXISTS, so every method works on a fresh database
 * once DbInitializer.init has run. Rows are keyed by TID. insert replaces any existing row for
 * that thread, and update goes through insert, so an update also creates a row that was missing.
 */
package forumstate;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import db.DbInitializer;

/**
 * The threads' read positions (ForumViewStateEntity), one row a thread, in the app's database.
 */
public class ForumViewStateDao {
    private static final String TABLE = "FORUM_VIEW_STATE";

    private static SQLiteDatabase db() {
        SQLiteDatabase db = DbInitializer.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (TID INTEGER PRIMARY KEY, SCROLL_Y INTEGER NOT NULL, TYPE INTEGER NOT NULL)");
        return db;
    }

    public static ForumViewStateEntity findByTid(int tid) {
        try (Cursor cursor = db().rawQuery("SELECT SCROLL_Y, TYPE FROM " + TABLE + " WHERE TID = ?",
                new String[]{String.valueOf(tid)})) {
            // Returns null when the thread has no saved row. Otherwise the entity is built from
            // the tid argument and the stored scroll and type values.
            return cursor.moveToFirst() ? new ForumViewStateEntity(tid, cursor.getInt(0), cursor.getInt(1)) : null;
        }
    }

    public static void insert(int tid, int scrollY, int type) {
        ContentValues values = new ContentValues();
        values.put("TID", tid);
        values.put("SCROLL_Y", scrollY);
        values.put("TYPE", type);
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void update(ForumViewStateEntity entity) {
        insert(entity.getTid(), entity.getScrollY(), entity.getType());
    }
}
