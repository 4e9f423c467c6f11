package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import db.DbInitializer;

/**
 * The app's stored user records (DbInitializer's database): the accounts that logged in on this
 * device, and the logged-in user's data, in the current table (getNewDao) and in the table that
 * older versions wrote (getOldDao), which MyApplication moves into the current one at start.
 */
public class ViewHistoryManager {
    private static ViewHistoryManager instance;

    private final UserLoginEntityDao userLoginDao;

    private ViewHistoryManager() {
        StandardDatabase db = new StandardDatabase(DbInitializer.getDatabase());
        UserLoginEntityDao.createTable(db, true);
        userLoginDao = new UserLoginEntityDao(new DaoConfig(db, UserLoginEntityDao.class));
    }

    public static synchronized ViewHistoryManager getInstance() {
        if (instance == null) {
            instance = new ViewHistoryManager();
        }
        return instance;
    }

    public static UserDataDao getNewDao() {
        return new UserDataDao("USER_DATA");
    }

    public static UserDataDao getOldDao() {
        return new UserDataDao("USER_DATA_ENTITY");
    }

    public QueryBuilder<UserLoginEntity> getUserLoginQuery() {
        return userLoginDao.queryBuilder();
    }

    public void update(UserLoginEntity entity) {
        userLoginDao.update(entity);
    }

    /** Keeps a user who just logged in: their data, and their account among this device's logins. */
    public void saveUser(UserDataEntity data) {
        UserDataDao users = getNewDao();
        users.deleteAll();
        List<UserDataEntity> list = new ArrayList<>();
        list.add(data);
        users.insertAll(list);
        UserLoginEntity login = userLoginDao.load((long) data.getUser_id());
        if (login == null) {
            login = new UserLoginEntity();
            login.setUid(data.getUser_id());
        }
        login.setUserName(data.getUsername());
        login.setLoginTime(System.currentTimeMillis());
        userLoginDao.insertOrReplace(login);
    }

    /** One table of saved user data, one row (as JSON) per user id. */
    public static class UserDataDao {
        private final String table;

        UserDataDao(String table) {
            this.table = table;
        }

        public List<UserDataEntity> queryAll() {
            List<UserDataEntity> result = new ArrayList<>();
            try (Cursor cursor = DbInitializer.getDatabase().query(table, new String[]{"JSON"}, null, null, null, null, "UID")) {
                while (cursor.moveToNext()) {
                    result.add(JSON.parseObject(cursor.getString(0), UserDataEntity.class));
                }
            }
            return result;
        }

        public void deleteAll() {
            DbInitializer.getDatabase().delete(table, null, null);
        }

        public void delete(int uid) {
            DbInitializer.getDatabase().delete(table, "UID = ?", new String[]{String.valueOf(uid)});
        }

        public void insertAll(List<UserDataEntity> entities) {
            SQLiteDatabase db = DbInitializer.getDatabase();
            for (UserDataEntity entity : entities) {
                ContentValues values = new ContentValues();
                values.put("UID", entity.getUser_id());
                values.put("JSON", JSON.toJSONString(entity));
                db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }
}
