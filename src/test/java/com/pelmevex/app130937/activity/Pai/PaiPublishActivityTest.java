/*
 * Drives the publish screen through each of its entry routes. These are a router link for a
 * text-only pai, an intent carrying a picked picture list, and a link with web picture addresses.
 * The others are a recording with metadata registered on Robolectric's media retriever, a cut
 * video whose file does not exist, and blank text. Each publish is started by clicking tvPublish
 * and waiting for the screen to finish. The results are then read from the server's stored pai
 * JSON by id, or from the feed and square lists.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.adapter.PaiRecommendAdapter;
import com.pelmevex.app130937.entity.pai.PaiRecommendEntity;
import com.pelmevex.app130937.fragment.pai.PaiLastedDynamicFragment;
import com.pelmevex.app130937.fragment.pai.adapter.DynamicAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import router.Router;

/**
 * A signed-in user publishes a text pai, then one with a picture; both show in the latest feed. An empty pai is refused.
 * A recorded video goes out as a video pai, sized as recorded; a trimmed one that cannot go up stays in the square as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PaiPublishActivityTest extends PaiServerTestBase {
    /**
     * Provides real file paths for the recording and the picture.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds the screen from the given intent, taps publish and blocks until the screen finishes,
     * which is the only signal here that the request has ended.
     */
    private static void publish(Intent intent) throws Exception {
        final PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, intent).setup().get();
        screen.tvPublish.performClick();
        waitUntil(screen::isFinishing);
    }

    @Test
    public void aTextPaiThenAPicturePaiBothShowInTheLatestFeed() throws Exception {
        signIn("carol");
        // A bare FragmentActivity hosts the latest feed, so the feed can be checked after both
        // publishes. commitNow attaches the fragment at once.
        FragmentActivity feedHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiLastedDynamicFragment feed = new PaiLastedDynamicFragment();
        feedHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();

        // The return value is not used. The intent the router started is read back from the host's
        // shadow, and Uri.encode keeps the text a single query value.
        Router.INSTANCE.buildIntent(feedHost, "pelmevex130937://paipublish?is_text_only=true&content=" + Uri.encode("第一条动态"), null);
        Intent textOnly = shadowOf(feedHost).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), textOnly.getComponent().getClassName());
        publish(textOnly);

        // The picture file is given 2048 bytes of content before it is picked.
        File photo = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        FileEntity picked = new FileEntity();
        picked.setPath(photo.getPath());
        List<FileEntity> pictures = new ArrayList<>();
        pictures.add(picked);
        Intent withPicture = new Intent(feedHost, PaiPublishActivity.class)
                .putExtra("content", "带图的动态")
                .putExtra("BEFORESELECTLIST", (Serializable) pictures);
        publish(withPicture);

        // Ids follow publish order: pai 1 is the text pai with no attaches, and pai 2 is the
        // picture pai with one.
        assertEquals(1, server.pai(2).getJSONArray("attaches").size());
        assertEquals(0, server.pai(1).getJSONArray("attaches").size());
        final RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // The feed loads by itself, so the wait covers both the adapter being set and its holding
        // two items, with the newest first.
        waitUntil(() -> list.getAdapter() != null && ((DynamicAdapter) list.getAdapter()).getItems().size() == 2);
        DynamicAdapter adapter = (DynamicAdapter) list.getAdapter();
        assertEquals("带图的动态", adapter.getItems().get(0).getEntity().getContent());
        assertEquals(1, adapter.getItems().get(0).getEntity().getAttaches().size());
        assertEquals("第一条动态", adapter.getItems().get(1).getEntity().getContent());
        // The nickname shows the first pai is the signed-in user's.
        assertEquals("carol", adapter.getItems().get(1).getEntity().getNickname());
    }

    @Test
    public void picturesAlreadyOnTheWebGoOutByTheirAddresses() throws Exception {
        signIn("erin");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The paipublishvideo host with type=0 also opens PaiPublishActivity. Its images value is
        // a JSON array of addresses, encoded as one query value.
        Router.INSTANCE.buildIntent(from, "pelmevex130937://paipublishvideo?type=0&content=" + Uri.encode("网上的图")
                + "&images=" + Uri.encode("[\"https://pic.example.com/a.jpg\"]"), null);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), opened.getComponent().getClassName());
        final PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class, opened).setup().get();
        // One address in the array gives a count of one on the pictures label.
        assertEquals("已选 1 张图片", screen.tvPictures.getText().toString());
        screen.tvPublish.performClick();
        waitUntil(screen::isFinishing);
        // The address is stored as the attach itself.
        assertEquals("https://pic.example.com/a.jpg", server.pai(1).getJSONArray("attaches").getString(0));
        assertEquals("网上的图", server.pai(1).getString("content"));
    }

    @Test
    public void aRecordedVideoGoesOutAsAVideoPaiUprightAsRecorded() throws Exception {
        signIn("gina");
        String recording = folder.newFile("record_1.mp4").getPath();
        // Robolectric's retriever reports these values for the path: a 1280 by 720 frame lasting
        // 4200 ms.
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(recording, MediaMetadataRetriever.METADATA_KEY_DURATION, "4200");
        // as RecordVideoActivity.startPublish hands it on, the preview upright
        publish(new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class)
                .putExtra("origin_path", recording).putExtra("orientation", 1)
                .putExtra("need_start_photo_select_activity", false).putExtra("content", "录了一段"));

        // Orientation 1 means upright, so width and height come out swapped as 720 by 1280. The
        // 4200 ms length is stored as 4 seconds.
        JSONObject pai = server.pai(1);
        assertEquals("录了一段", pai.getString("content"));
        // The stored video name ends with _0.mp4 and does not keep the recording's own name.
        assertTrue(pai.getString("video").endsWith("_0.mp4"));
        assertEquals(720, pai.getIntValue("video_w"));
        assertEquals(1280, pai.getIntValue("video_h"));
        assertEquals(4, pai.getIntValue("video_length"));
    }

    @Test
    public void aTrimmedVideoThatCannotGoUpStaysInTheSquareAsFailed() throws Exception {
        signIn("hank");
        // new File only builds the path, and nothing is ever written there.
        String cut = new File(folder.getRoot(), "crop_1.mp4").getPath();
        // as EditVideoActivity hands its cut on; the file is gone, so its upload fails
        final PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPublishActivity.class).putExtra("path", cut)
                        .putExtra("width", 320).putExtra("height", 180).putExtra("video_id", 7)).setup().get();
        // A cut handed on by path shows as a chosen video, without any picture step.
        assertEquals("已选视频", screen.tvPictures.getText().toString());
        screen.etContent.setText("剪好的");
        screen.tvPublish.performClick();
        waitUntil(screen::isFinishing);
        // The screen still finishes, yet the server holds no pai 1.
        assertNull(server.pai(1));

        // There are no server pais, so the count of 2 is the failed local row plus the square's
        // extra item.
        final Pai_NewForumSquareActivity square = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup().get();
        waitUntil(() -> square.recyclerView.getAdapter().getItemCount() == 2);
        PaiRecommendEntity.DataEntity.ListEntity failed = ((PaiRecommendAdapter) square.recyclerView.getAdapter()).getItem(0);
        assertEquals("剪好的", failed.getContent());
        // State 2 is failed. The video keeps the cut's path and the size that was passed in, with
        // width and height stored as strings.
        assertEquals(2, failed.getState());
        assertEquals(cut, failed.getVideo().getUrl());
        assertEquals("320", failed.getVideo().getW());
        assertEquals("180", failed.getVideo().getH());
    }

    @Test
    public void aPaiWithNoTextAndNoPictureIsRefused() throws Exception {
        signIn("dave");
        // The screen is opened with no extras, so it has no picture or video, and the three spaces
        // below count as no text.
        PaiPublishActivity screen = Robolectric.buildActivity(PaiPublishActivity.class).setup().get();
        screen.etContent.setText("   ");
        screen.tvPublish.performClick();
        // The refusal is a toast, the screen stays open and nothing reaches the server.
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(server.pai(1));
    }
}
