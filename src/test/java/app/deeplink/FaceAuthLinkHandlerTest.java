/*
 * Runs FaceAuthLinkHandler against the local server from StandInServer, with a user signed in
 * through the real login API. The handler's answer arrives off the main thread, so settle waits
 * and drains the main looper. With no face status it starts IdentificationInfoActivity. After
 * setFaceStatus(..., 1) it shows a CommonDialog and starts no screen.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app130937.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.UserSession;
import app.api.UserLoginApi;
import dialog.CommonDialog;
import network.ApiClient;
import server.StandInServer;

/** The face-verification link: an unverified user gets the identification form, a verified one a notice. */
@RunWith(RobolectricTestRunner.class)
public class FaceAuthLinkHandlerTest {

    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start();
        // Points the HTTP layer at the local server before any request is made.
        HostManager.updateHost(server.baseUrl());
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        // Registers LoginStateUtil.stack so the activity stack tracks screens created in this
        // test.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        server.addUser("hana", "abc123", "13900000031");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "hana");
        // The login call sends the password Base64-encoded, and encode=1 marks it as encoded.
        params.put("password", Base64.getEncoder().encodeToString("abc123".getBytes()));
        params.put("encode", 1);
        // The login response's user data becomes the session, so the handler's requests run as
        // this user.
        UserSession.getInstance().saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    @After
    public void stopServer() {
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Runs 20 rounds, each a 50 ms real sleep for network threads plus 100 ms of looper time,
     * about a second in all. It does not check whether the work has finished.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void faceResultChoosesTheScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "pelmevex130937://user_face_authentication";
        new FaceAuthLinkHandler().createIntent(screen, link, null);
        settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IdentificationInfoActivity.class.getName(), next.getComponent().getClassName());

        server.setFaceStatus("hana", 1);
        new FaceAuthLinkHandler().createIntent(screen, link, null);
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The verified case starts nothing. The first case's intent was already taken off the
        // queue above, so null here refers only to the second call.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
