/*
 * Opens the child-category screen with a title and two children passed as a Serializable list
 * extra. A tap on a child shows a progress dialog while the server is asked about that category
 * id. When the server knows the id, ChannelActivity starts with the cid taken from the category's
 * link; when it does not, nothing starts and the screen stays open. The server knows only id 12,
 * so child 1 resolves and child 0 does not.
 */
package com.pelmevex.app130937.classify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.activity.ChannelActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.classify.entity.CategoryDetailEntity;
import com.pelmevex.app130937.fragment.channel.ChannelFragmentTest;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A category's children are listed, and a tapped child opens its list once the server names it. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyChildActivityTest {

    private StandInServer server;
    private ClassifyChildActivity screen;

    @Before
    public void open() throws Exception {
        server = StandInServer.start();
        HostManager.updateHost(server.baseUrl());
        // The link's cid=12 is what the started ChannelActivity is expected to carry.
        server.addCategory(12, "租房", "pelmevex130937://channel?cid=12");
        ArrayList<CategoryDetailEntity> children = new ArrayList<>();
        // Positions follow this order: 0 is id 11, which the server lacks, and 1 is id 12, which
        // it has.
        for (String[] child : new String[][]{{"11", "二手房"}, {"12", "租房"}}) {
            CategoryDetailEntity entity = new CategoryDetailEntity();
            entity.setId(child[0]);
            entity.setName(child[1]);
            children.add(entity);
        }
        // An ArrayList selects the putExtra(String, Serializable) overload, so the children travel
        // serialized.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyChildActivity.class)
                .putExtra("TITLE", "房产").putExtra("CHILD_DATA", children);
        screen = Robolectric.buildActivity(ClassifyChildActivity.class, intent).setup().get();
        // Measured and laid out at once, so that child() can find the view holders without another
        // layout pass.
        screen.rv_select_content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.rv_select_content.layout(0, 0, 720, 1280);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A tap within 0.8 s of the last one counts as a double tap and is dropped, so each test's tap waits that long. */
    private View child(int position) throws InterruptedException {
        Thread.sleep(850);
        return screen.rv_select_content.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTappedChildOpensItsList() throws Exception {
        assertEquals("房产", screen.publish_forum_title.getText().toString());
        // Each row's itemView is itself the TextView that carries the name.
        assertEquals("二手房", ((TextView) child(0)).getText().toString());
        child(1).performClick();
        // The dialog closes once the lookup has answered, so the started Intent, if any, is
        // recorded by then.
        ChannelFragmentTest.waitUntil(() -> !screen.progressDialog.isShowing());
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("12", list.getStringExtra("cid"));
    }

    @Test
    public void aChildTheServerDoesNotKnowOpensNothing() throws Exception {
        Thread.sleep(800); // a tap within 800 ms of the last one (another test's) counts as a double tap
        child(0).performClick();
        ChannelFragmentTest.waitUntil(() -> !screen.progressDialog.isShowing());
        // Runs anything still posted to the main thread, so that a late start would appear before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The screen stays open when the lookup names no list.
        assertFalse(screen.isFinishing());
    }
}
