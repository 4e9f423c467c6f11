package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.UserLoginEntityDao;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the app's database at start: the accounts that logged in on this device (greenDAO's
 * UserLoginEntityDao) and the saved user data, in the current table and in the table of older
 * versions that MyApplication migrates from.
 */
public class DbInitializer {
    public static final String DB_NAME = "qianfan.db";

    private static SQLiteDatabase database;

    public static synchronized void init(Context context) {
        if (database != null) {
            return;
        }
        database = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        UserLoginEntityDao.createTable(new StandardDatabase(database), true);
        for (String table : new String[]{"USER_DATA", "USER_DATA_ENTITY"}) {
            database.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (\"UID\" INTEGER PRIMARY KEY NOT NULL, \"JSON\" TEXT)");
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("DbInitializer.init was not called");
        }
        return database;
    }
}
