/*
 * Tests the pai square list, which shows locally stored publish rows together with the server's
 * pais. Rows go straight into the local table through LocalRows with a state code, either before
 * the screen loads or after. The square is then built, or sent a new intent, and polled until its
 * item count includes them. Row views are read by laying the list out at a fixed size. The third
 * test drives the publish screen and hands its returned intent back to the open square.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.LocalRows;
import com.activeandroid.query.Select;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.adapter.PaiRecommendAdapter;
import com.pelmevex.app130937.entity.pai.Pai_PublishEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import account.UserSession;

/**
 * The square shows my post that failed to send above the server's pais; a long press removes it from the device.
 * A video pai published from the square heads it when the publish returns, and its row opens the video page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiNewForumSquareActivityTest extends PaiServerTestBase {
    /**
     * Gives the video publish a real file path. JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The list has no window here, so it is measured and laid out at 1080 by 4000 pixels to bind
     * its view holders. A position that does not fit in that area has no holder, and the call
     * fails.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyFailedPostAboveTheSquare() throws Exception {
        signIn("ivy");
        server.addPai("ivy", "广场上的一条");
        Pai_PublishEntity failed = new Pai_PublishEntity();
        // The row carries the signed-in user's uid, so it counts as this user's own post.
        failed.setUid(UserSession.getInstance().getUid());
        // State 2 is the failed state, which row 0 shows with the long-press-to-delete hint.
        failed.setState(2);
        failed.setContent("没发出去的");
        LocalRows.insert(failed);

        final Pai_NewForumSquareActivity screen = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup().get();
        // The count is one more than the two posts, so an extra item follows them. That item
        // remains after the delete, which is why the count drops to 2 and not 1.
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 3);
        View mine = row(screen.recyclerView, 0);
        assertEquals("没发出去的", text(mine, R.id.tv_content));
        assertEquals("发送失败，长按删除", text(mine, R.id.tv_counts));
        assertEquals("广场上的一条", text(row(screen.recyclerView, 1), R.id.tv_content));

        // The long press must remove both the list row and the local table row, as the two checks
        // after it show.
        mine.performLongClick();
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertTrue(new Select().from(Pai_PublishEntity.class).execute().isEmpty());
    }

    @Test
    public void aPublishReturningToTheOpenSquareShowsMyPostStillGoingUpAsSending() throws Exception {
        signIn("kate");
        server.addPai("kate", "广场上的一条");
        final ActivityController<Pai_NewForumSquareActivity> square = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup();
        waitUntil(() -> square.get().recyclerView.getAdapter().getItemCount() == 2);
        // This row is inserted after the square has loaded, so only the new intent can bring it
        // in. State 1 marks it as still sending.
        Pai_PublishEntity sending = new Pai_PublishEntity();
        sending.setUid(UserSession.getInstance().getUid());
        sending.setState(1);
        sending.setContent("正在发的");
        LocalRows.insert(sending);

        // The enter_after_pai_publish extra on a new intent makes the open square load again and
        // pick up the local row.
        square.newIntent(new Intent(square.get(), Pai_NewForumSquareActivity.class).putExtra("enter_after_pai_publish", true));
        waitUntil(() -> square.get().recyclerView.getAdapter().getItemCount() == 3);
        // Row 0 is the local post, with its state still 1.
        assertEquals(1, ((PaiRecommendAdapter) square.get().recyclerView.getAdapter()).getItem(0).getState());
    }

    @Test
    public void aVideoPaiPublishedFromTheSquareHeadsItAndOpensAsAVideo() throws Exception {
        signIn("jack");
        server.addPai("jack", "广场上的一条");
        final ActivityController<Pai_NewForumSquareActivity> square = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup();
        waitUntil(() -> square.get().recyclerView.getAdapter().getItemCount() == 2);

        // The publish screen starts from the square's context with an empty mp4 file and some
        // text.
        PaiPublishActivity publish = Robolectric.buildActivity(PaiPublishActivity.class, new Intent(square.get(), PaiPublishActivity.class)
                .putExtra("origin_path", folder.newFile("record_1.mp4").getPath()).putExtra("content", "巢湖边骑车")).setup().get();
        publish.tvPublish.performClick();
        // The publish runs asynchronously, so the test waits for the screen to finish itself.
        waitUntil(publish::isFinishing);
        Intent back = shadowOf(publish).getNextStartedActivity();
        assertEquals(Pai_NewForumSquareActivity.class.getName(), back.getComponent().getClassName());
        // With both flags set, the square already on top gets the intent as a new intent and is
        // not created again. The mask ignores any other flags.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);
        square.newIntent(back); // the open square takes it, as on a device
        waitUntil(() -> square.get().recyclerView.getAdapter().getItemCount() == 3);
        View mine = row(square.get().recyclerView, 0);
        assertEquals("巢湖边骑车", text(mine, R.id.tv_content));

        // Clicking this video row must start the video page.
        mine.performClick();
        Intent opened = shadowOf(square.get()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The server numbers pais in order, so the square's pai is 1 and the published video is 2.
        // The video page receives that id as a string.
        assertEquals("2", opened.getStringExtra("first_target_id"));
    }
}
