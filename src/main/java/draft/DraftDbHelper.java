package draft;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import db.DbInitializer;

/**
 * The drafts kept on this device (NewDraftEntity), one row a draft in the app's database; type 2 is
 * a forum post saved from the publish page, type 3 one whose publishing failed.
 */
public class DraftDbHelper {
    private static final String TABLE = "NEW_DRAFT";
    private static final String[] COLUMNS = {"ID", "TARGET_ID", "UID", "TITLE", "CONTENT", "STATE", "FID", "FORUM_NAME",
            "SHOW_TYPE", "SHOW_URL", "PUBLISH_JSON", "TYPE", "TIME"};

    private static SQLiteDatabase db() {
        SQLiteDatabase db = DbInitializer.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, TARGET_ID INTEGER NOT NULL,"
                + " UID TEXT, TITLE TEXT, CONTENT TEXT, STATE INTEGER NOT NULL, FID TEXT, FORUM_NAME TEXT,"
                + " SHOW_TYPE INTEGER NOT NULL, SHOW_URL TEXT, PUBLISH_JSON TEXT, TYPE INTEGER NOT NULL, TIME INTEGER NOT NULL)");
        return db;
    }

    /**
     * Saves a draft under draftId, replacing the draft of that id, or as a new draft when draftId is
     * -1; returns the draft's id (-1 when it could not be written).
     */
    public static long saveDraft(Long draftId, int targetId, String uid, String title, String content, int state, String fid,
                                 String forumName, int showType, String showUrl, String publishJson, int type) {
        ContentValues values = new ContentValues();
        if (draftId != null && draftId > 0) {
            values.put("ID", draftId);
        }
        values.put("TARGET_ID", targetId);
        values.put("UID", uid);
        values.put("TITLE", title);
        values.put("CONTENT", content);
        values.put("STATE", state);
        values.put("FID", fid);
        values.put("FORUM_NAME", forumName);
        values.put("SHOW_TYPE", showType);
        values.put("SHOW_URL", showUrl);
        values.put("PUBLISH_JSON", publishJson);
        values.put("TYPE", type);
        values.put("TIME", System.currentTimeMillis());
        return db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteDraft(long draftId) {
        db().delete(TABLE, "ID = ?", new String[]{String.valueOf(draftId)});
    }

    /** The drafts of one type, the newest first. */
    public static List<NewDraftEntity> getDraftsByType(int type) {
        List<NewDraftEntity> drafts = new ArrayList<>();
        try (Cursor c = db().query(TABLE, COLUMNS, "TYPE = ?", new String[]{String.valueOf(type)}, null, null, "TIME DESC, ID DESC")) {
            while (c.moveToNext()) {
                drafts.add(new NewDraftEntity(c.getLong(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5),
                        c.getString(6), c.getString(7), c.getInt(8), c.getString(9), c.getString(10), c.getInt(11), c.getLong(12)));
            }
        }
        return drafts;
    }
}
