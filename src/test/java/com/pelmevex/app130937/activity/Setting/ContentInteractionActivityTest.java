/*
 * Adds entries to the local view history through ViewHistoryManager for the signed-up user and for
 * another uid. It then opens ContentInteractionActivity, taps its history row and builds
 * ViewHistoryActivity from the intent that row started. The list must hold only the current user's
 * two entries, newest first, and a tapped row must start SystemPostActivity with that entry's side
 * id as its tid extra. SignedIn.start and signUp create the server and the session before each
 * test.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.activity.Forum.SystemPostActivity;
import com.pelmevex.app130937.activity.ViewHistoryActivity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import history.ViewHistoryManager;
import server.SignedIn;
import server.StandInServer;

/** The content-interaction records: the browsing history lists what the signed-in user read, the last first, and a row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentInteractionActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stop() {
        SignedIn.stop(server);
    }

    /**
     * Writes one history entry owned by uid; tid is stored as the side id, which the row later
     * hands on as the tid extra.
     */
    private static void read(int uid, int tid, String title) {
        ViewHistoryItemEntity item = new ViewHistoryItemEntity();
        item.setUid(uid);
        item.setSide_id(tid);
        item.setType(1);
        item.setContent(title);
        item.setNum_replay(2);
        ViewHistoryManager.getInstance().insert(item);
    }

    @Test
    public void theHistoryListsWhatWasReadAndOpensIt() throws Exception {
        int me = UserSession.getInstance().getUid();
        read(me, 7, "周末去爬山");
        // Keeps the two inserts apart in time so their newest-first order is not a tie.
        Thread.sleep(5);
        read(me, 8, "新开的面馆");
        // An entry for another uid, so a count of two proves the list is filtered by the signed-in
        // user.
        read(me + 1, 9, "别人读过的帖子");
        ContentInteractionActivity records = Robolectric.buildActivity(ContentInteractionActivity.class).setup().get();
        records.rlViewHistory.performClick();
        Intent opened = shadowOf(records).getNextStartedActivity();
        assertEquals(ViewHistoryActivity.class.getName(), opened.getComponent().getClassName());

        ViewHistoryActivity history = Robolectric.buildActivity(ViewHistoryActivity.class, opened).setup().get();
        RecyclerView list = history.binding.recyclerView;
        // measure(0, 0) passes UNSPECIFIED specs, and the 480x800 layout then creates the rows as
        // children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(android.R.id.text1);
        // The entry added last, side id 8, is at the top.
        assertEquals("新开的面馆", first.getText().toString());
        // Child 1 is the older entry with side id 7, hence tid "7".
        list.getChildAt(1).performClick();
        Intent thread = shadowOf(history).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("7", thread.getStringExtra("tid"));
    }
}
