/*
 * Exercises ActiveAndroid's Model, Select and Delete with a PendingPost model. Saving a model
 * again updates its row, and where clauses filter on fid and uid. Ordering by id desc puts newest
 * first, and a list field reads back whole. Delete removes rows by Id, or all rows.
 */
package com.activeandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Posts that failed to upload are kept, listed and dropped the way the forum and pai screens do it. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * uid, fid and title are matched by column name in the where clauses below. imagePaths is a
     * List that reads back with its order kept.
     */
    public static class PendingPost extends Model {
        int uid;
        String fid;
        String title;
        List<String> imagePaths;

        /**
         * Saves as it builds, so each call inserts a row and gives the model its id.
         */
        static PendingPost saved(int uid, String fid, String title, String... images) {
            PendingPost post = new PendingPost();
            post.uid = uid;
            post.fid = fid;
            post.title = title;
            post.imagePaths = Arrays.asList(images);
            post.save();
            return post;
        }
    }

    @Test
    public void savedRowsAreSelectedNewestFirstAndDeletedById() {
        PendingPost first = PendingPost.saved(7, "2", "first", "/a.jpg");
        PendingPost second = PendingPost.saved(7, "2", "second", "/b.jpg", "/c.jpg");
        PendingPost.saved(7, "3", "other forum");
        PendingPost.saved(8, "2", "other user");
        second.title = "second, edited";
        // Saving an already saved model updates its row instead of adding one, so the fid 2, uid 7
        // query still finds 2 rows.
        second.save();

        List<PendingPost> rows = new Select().from(PendingPost.class)
                .where(" fid =  ? and uid = ? ", "2", 7 + "").orderBy(" id desc ").execute();
        assertEquals(2, rows.size());
        assertEquals(second.getId(), rows.get(0).getId());
        assertEquals("second, edited", rows.get(0).title);
        assertEquals(Arrays.asList("/b.jpg", "/c.jpg"), rows.get(0).imagePaths);
        assertEquals("first", rows.get(1).title);

        new Delete().from(PendingPost.class).where(" Id = ? ", Long.valueOf(first.getId())).execute();
        // Here uid is passed as an int. After first is deleted, uid 7 keeps second and other
        // forum, with other forum first because its id is higher.
        List<PendingPost> left = new Select().from(PendingPost.class).where(" uid = ? ", 7).orderBy(" id desc").execute();
        assertEquals(2, left.size());
        assertEquals("other forum", left.get(0).title);

        // A Delete with no where clause empties the table, leaving no rows for later tests.
        new Delete().from(PendingPost.class).execute();
        assertTrue(new Select().from(PendingPost.class).execute().isEmpty());
    }
}
