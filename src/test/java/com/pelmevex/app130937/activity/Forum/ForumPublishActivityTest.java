/*
 * Tests publishing a thread from a board page against a StandInServer from ForumSite, with one
 * seeded thread in board FID and fay signed in. startServer opens the board page, waits for its
 * publish button, taps it and builds the editor from the intent that tap started, so every test
 * begins in the editor. Results are checked through the toast, through the first title of the
 * board's feed fetched directly with ApiClient, and through the texts the still-open board page
 * renders. Photo tests pick files with ForumSite.pickPhotos, publish, and run the upload the
 * screen started with ForumSite.runStartedUpload.
 */
package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static com.pelmevex.app130937.activity.My.SignedInServer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app130937.MyApplication;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app130937.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;
import server.StandInServer;

/** Publishing a thread from the board, with photos: it is then listed first in its board, with them, and shows on the board on return. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {

    private StandInServer server;
    private ForumPublishActivity screen;
    private ForumPlateActivity plate;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        // The only thread at the start, so its title heads the feed until a publish succeeds.
        server.addThread(ForumSite.FID, 0, 0, "欢迎来到综合讨论", "第一帖");
        ForumSite.signIn(server, "fay");
        // the board's page, and its publish button
        Intent board = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class)
                .putExtra("fid", "" + ForumSite.FID).putExtra("FNAME", "综合讨论");
        plate = Robolectric.buildActivity(ForumPlateActivity.class, board).setup().get();
        // The publish button is polled until shown and only then clicked.
        waitUntil(() -> plate.findViewById(R.id.iv_publish).isShown());
        plate.findViewById(R.id.iv_publish).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ForumPublishActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    private String firstTitleOfTheBoard() throws Exception {
        // Fetches the board's feed synchronously through the app's own API client, apart from any
        // screen, and reads the title field of the first item's JSON data.
        List<ModuleItemEntity> feed = ApiClient.getInstance().create(ForumService.class)
                .getForumPlateIndex(1, 0, "" + ForumSite.FID, 0, 0, "{\"tab_id\":1}").execute().body().getData().getFeed();
        return String.valueOf(((com.alibaba.fastjson.JSONObject) feed.get(0).getData()).getString("title"));
    }

    @Test
    public void publishedThreadIsListedInItsBoard() throws Exception {
        assertEquals("综合讨论", screen.tvForumName.getText().toString());
        screen.etTitle.setText("周末骑行活动报名");
        screen.etContent.setText("周六早上出发");
        screen.btnPublish.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末骑行活动报名", firstTitleOfTheBoard());
        // The board page opened before the publish, so this shows that it updates by itself to
        // list the new thread.
        waitUntil(() -> boardTexts().contains("周末骑行活动报名|"));
    }

    /** The texts the board shows, laid out on a phone's screen. */
    private String boardTexts() {
        View board = plate.getWindow().getDecorView();
        // An exact 1080 by 1920 measure gives the board's lists room to lay out rows for shown to
        // read.
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1080, 1920);
        return shown(board);
    }

    @Test
    public void titleAndTextAreRequired() throws Exception {
        // The title is empty and the content filled, so the title check must fire.
        screen.etContent.setText("没有标题");
        screen.btnPublish.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        screen.etTitle.setText("只有标题");
        // Whitespace-only content counts as missing.
        screen.etContent.setText("  ");
        screen.btnPublish.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Nothing reached the server, so the seeded title still heads the feed.
        assertEquals("欢迎来到综合讨论", firstTitleOfTheBoard());
    }

    /** Taps the grid's add tile, picks paths in the picker, and comes back to the editor. */
    private void pickPhotos(String... paths) {
        layOut();
        // The add tile is the last entry of photoPaths, so its view holder is at size() - 1, which
        // is position 0 when nothing is picked yet.
        ForumSite.pickPhotos(screen, screen.rvPhotos.findViewHolderForAdapterPosition(screen.photoPaths.size() - 1).itemView
                .findViewById(R.id.item_image), paths);
        // Laid out again so the new rows exist for later view holder lookups.
        layOut();
    }

    private void layOut() {
        // 50 ms of looper time lets pending adapter updates run before the grid is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The width is exact and the height at most 1920, so the grid is laid out at its natural
        // height.
        screen.rvPhotos.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        screen.rvPhotos.layout(0, 0, 1080, screen.rvPhotos.getMeasuredHeight());
    }

    /** Publishes, and runs the upload service the screen started. */
    private void publishWithUpload() {
        screen.btnPublish.performClick();
        // The screen only starts the upload service; running it here is what lets the thread go
        // out.
        ForumSite.runStartedUpload();
    }

    @Test
    public void publishedThreadCarriesItsPhotos() throws Exception {
        File beach = File.createTempFile("beach", ".jpg");
        File hill = File.createTempFile("hill", ".png");
        // The contents are a few arbitrary bytes; the checks look only at how many photos the
        // server stores and at the extension.
        Files.write(beach.toPath(), new byte[]{1, 2, 3});
        Files.write(hill.toPath(), new byte[]{4, 5});
        pickPhotos(beach.getPath(), hill.getPath());
        // photoPaths holds the picked paths, with the add marker always last.
        assertEquals(Arrays.asList(beach.getPath(), hill.getPath(), "add"), screen.photoPaths);
        // the first photo's delete icon: it blows up, and is gone from the grid and the selection
        screen.rvPhotos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_pic_del).performClick();
        // 600 ms of looper time lets the delete's animation finish before the lists are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Arrays.asList(hill.getPath(), "add"), screen.photoPaths);
        // The delete also removes the photo from the app-wide selection, leaving only hill.
        assertEquals(Arrays.asList(hill.getPath()), MyApplication.getmSeletedImg());

        screen.etTitle.setText("山顶的日出");
        screen.etContent.setText("早上五点拍的");
        publishWithUpload();
        waitUntil(screen::isFinishing);
        assertEquals("山顶的日出", firstTitleOfTheBoard());
        // The new thread is read as id 2, after the one seeded thread.
        List<String> photos = server.threadPhotos(2);
        assertEquals(1, photos.size());
        // Only hill, the .png file, remained after the delete.
        assertTrue(photos.get(0).endsWith(".png"));
    }

    @Test
    public void aPhotoThatCannotBeSentKeepsTheThreadOnTheScreen() throws Exception {
        // A path in the cache dir that was never created, so its upload fails.
        pickPhotos(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        screen.etTitle.setText("没有发出去的图");
        screen.etContent.setText("文件不见了");
        publishWithUpload();
        waitUntil(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The button is enabled again so the user can retry.
        assertTrue(screen.btnPublish.isEnabled());
        assertEquals("欢迎来到综合讨论", firstTitleOfTheBoard());
    }
}
