/*
 * Tests the dating profile screen, its photo chain and the pair screen against a StandInServer
 * started through SignedIn, with bob signed up before amy. Profiles are reached through the
 * meetprofile link with uid=1. The first test shows that this loads userId 1, fills bob's
 * declaration and records amy as bob's visitor. The photo test follows the profile to the album
 * and then to the viewer, checking the intent each step starts. The pair test shows that a setting
 * loaded at runtime switches the say-hi button from opening a chat to sending a greeting through
 * the server.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;
import com.pelmevex.app130937.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app130937.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app130937.entity.AttachesEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import router.Router;
import server.SignedIn;
import server.StandInServer;

/** The meetprofile link shows a user's dating profile and counts the visit; a pair screen says hi or opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class DatingHomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server, which stopServer releases.
        server = SignedIn.start();
        // Bob, signed up first, is the user the uid 1 links and the pair intent point at; amy,
        // signed up last, is the one who shows up as visitor and greeter.
        SignedIn.signUp(server, "bob", "13900000002");
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void aProfileShowsItsWordsAndRecordsTheVisit() throws Exception {
        server.setDeclaration("bob", "喜欢爬山和摄影");
        Intent intent = Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://meetprofile?uid=1", null);
        DatingHomeActivity profile = Robolectric.buildActivity(DatingHomeActivity.class, intent).setup().get();
        // The uid query parameter ends up as the int userId.
        assertEquals(1, profile.userId);
        // The declaration arrives asynchronously, so the text is polled rather than read once.
        SignedIn.waitUntil(() -> "喜欢爬山和摄影".equals(((TextView) profile.findViewById(R.id.tv_declaration)).getText().toString()));
        // The visit list is read only after the profile has shown its data, which is when the
        // visit has been recorded.
        List<String> visitors = server.visitorsOf("bob");
        assertEquals("amy", visitors.get(0));
    }

    @Test
    public void aProfilesPhotosOpenTheAlbumAndTheViewer() throws Exception {
        server.addDatingPhoto("bob", "http://localhost/bob1.jpg");
        server.addDatingPhoto("bob", "http://localhost/bob2.jpg");
        Intent intent = Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://meetprofile?uid=1", null);
        DatingHomeActivity profile = Robolectric.buildActivity(DatingHomeActivity.class, intent).setup().get();
        // Waiting on the photo count text, 共2张 for two photos, ensures the profile has loaded both
        // photos before the tap.
        SignedIn.waitUntil(() -> "共2张".equals(((TextView) profile.findViewById(R.id.tv_photo_num)).getText().toString()));

        profile.findViewById(R.id.rl_photo).performClick();
        Intent albumIntent = shadowOf(profile).getNextStartedActivity();
        assertEquals(MakeFriendPhotoActivity.class.getName(), albumIntent.getComponent().getClassName());
        MakeFriendPhotoActivity album = Robolectric.buildActivity(MakeFriendPhotoActivity.class, albumIntent).setup().get();
        // The album shows both of bob's photos.
        assertEquals(2, album.photoAdapter.getItemCount());
        album.openPhotoViewer(0);
        Intent viewer = shadowOf(album).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the photos as a serializable list, in the order they were added.
        List<AttachesEntity> shown = (List<AttachesEntity>) viewer.getSerializableExtra("photo_list");
        assertEquals("http://localhost/bob1.jpg", shown.get(0).getBig_url());
    }

    @Test
    public void aPairSaysHiOrOpensTheChat() throws Exception {
        // Here uid is an int extra, while the chat intent carries it as the string "1".
        Intent pair = new Intent(app, PairSuccessActivity.class).putExtra("uid", 1).putExtra("name", "bob");
        PairSuccessActivity screen = Robolectric.buildActivity(PairSuccessActivity.class, pair).setup().get();
        assertTrue(screen.getBinding().tvPairTitle.getText().toString().contains("bob"));
        // With no setting loaded yet, say hi opens the chat with bob.
        screen.getBinding().btnSayHi.performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("uid"));

        // Setting pai_friend_chat_type to 1 makes the same button send a greeting instead of
        // opening the chat.
        JSONObject settings = new JSONObject();
        settings.put("pai_friend_chat_type", 1);
        BaseSettingUtils.getInstance().onSettingLoaded(settings);
        Thread.sleep(1100); // ClickUtil takes one tap a second
        screen.getBinding().btnSayHi.performClick();
        SignedIn.waitUntil(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps each greeting as sender name, a colon and the text.
        assertEquals("amy: 你好，很高兴认识你", server.greetingsTo("bob").get(0));
    }
}
