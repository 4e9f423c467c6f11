package dbstore;

import com.wangjing.dbhelper.model.ForumViewStateEntity;

import forumstate.ForumViewStateDao;

/**
 * Writes a changed record back to the app's database.
 */
public class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void update(ForumViewStateEntity entity) {
        ForumViewStateDao.update(entity);
    }
}
