/*
 * Keeps the reading history in SQLite through one lazily made instance that uses the app database
 * from DbInitializer. The constructor creates the table if it is absent. insert writes a row
 * stamped with the current time, or replaces the existing one. queryAll reads one user's rows back
 * into entities, newest first.
 */
package history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import db.DbInitializer;

/**
 * The reader's view history in the app database (table VIEW_HISTORY): one row per user and read
 * item, replaced with the latest title and counts when the item is read again.
 */
public class ViewHistoryManager {
    private static ViewHistoryManager instance;

    private final SQLiteDatabase db;

    private ViewHistoryManager() {
        db = DbInitializer.getDatabase();
        // The key (UID, SIDE_ID, TYPE) makes a repeat read of the same item replace the earlier
        // row instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS VIEW_HISTORY (UID INTEGER, SIDE_ID INTEGER, TYPE INTEGER,"
                + " CONTENT TEXT, NUM_REPLAY INTEGER, NUM_LIKE INTEGER, READ_TIME INTEGER,"
                + " PRIMARY KEY (UID, SIDE_ID, TYPE))");
    }

    /**
     * Synchronized so that two threads asking at the same time cannot each build their own
     * instance.
     */
    public static synchronized ViewHistoryManager getInstance() {
        if (instance == null) {
            instance = new ViewHistoryManager();
        }
        return instance;
    }

    public void insert(ViewHistoryItemEntity entity) {
        ContentValues values = new ContentValues();
        values.put("UID", entity.getUid());
        values.put("SIDE_ID", entity.getSide_id());
        values.put("TYPE", entity.getType());
        values.put("CONTENT", entity.getContent());
        values.put("NUM_REPLAY", entity.getNum_replay());
        values.put("NUM_LIKE", entity.getNum_like());
        // READ_TIME is taken from the clock here, not from the entity, so the latest insert is the
        // first row returned by queryAll.
        values.put("READ_TIME", System.currentTimeMillis());
        // CONFLICT_REPLACE removes the row with the same key and writes this one, so the read time
        // and counts move to the newest read.
        db.insertWithOnConflict("VIEW_HISTORY", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** What uid read, the last read first. */
    public List<ViewHistoryItemEntity> queryAll(int uid) {
        List<ViewHistoryItemEntity> list = new ArrayList<>();
        // Columns are read by position in the order of this projection, from 0 SIDE_ID to 4
        // NUM_LIKE. Changing the array means changing the getInt and getString indexes below. The
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = db.query("VIEW_HISTORY", new String[]{"SIDE_ID", "TYPE", "CONTENT", "NUM_REPLAY", "NUM_LIKE"},
                "UID = ?", new String[]{String.valueOf(uid)}, null, null, "READ_TIME DESC")) {
            while (cursor.moveToNext()) {
                ViewHistoryItemEntity entity = new ViewHistoryItemEntity();
                entity.setUid(uid);
                entity.setSide_id(cursor.getInt(0));
                entity.setType(cursor.getInt(1));
                entity.setContent(cursor.getString(2));
                entity.setNum_replay(cursor.getInt(3));
                entity.setNum_like(cursor.getInt(4));
                list.add(entity);
            }
        }
        return list;
    }
}
