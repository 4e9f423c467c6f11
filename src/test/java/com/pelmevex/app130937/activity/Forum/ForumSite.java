/*
 * Shared fixture for the forum tests. start() launches a StandInServer, points HostManager at its
 * URL, rebuilds Retrofit and adds board FID. stop() clears the app's global state (user session,
 * settings loader, Retrofit listener) and shuts the server, so each test pairs start() with
 * stop(). In between, signIn() registers and logs in a user through the app's own login API.
 * waitUntil() polls a condition while running the main looper; pickPhotos() drives the photo
 * picker against the Pictures provider; runStartedUpload() runs the upload service a screen
 * started.
 */
package com.pelmevex.app130937.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.wangjing.dbhelper.model.UserDataEntity;
import com.cyrofen.base.retrofit.RetrofitTemp;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.photo.PhotoActivity;
import com.pelmevex.app130937.service.UpLoadService;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.util.UserSessionUtils;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import app.api.UserLoginApi;
import com.cyrofen.base.entity.BaseEntity;
import network.ApiClient;
import server.StandInServer;

/** The forum tests' site: the server stand-in with one board, the app pointed at it, and a signed-in user. */
final class ForumSite {
    /**
     * Id of the one board start() creates; tests add threads to it and expect screens to open it.
     */
    static final int FID = 1;

    private ForumSite() {
    }

    static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start();
        // LoginStateUtil's stack is registered for lifecycle callbacks so it sees the activities
        // the tests build.
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        // The host is set before initRetrofit, so the rebuild happens with the server's base URL
        // already in HostManager.
        HostManager.updateHost(server.baseUrl());
        ((MyApplication) RuntimeEnvironment.getApplication()).initRetrofit(); // error handling, the base settings' loader
        server.addForum(FID, "综合讨论", new HashMap<>(), new HashMap<>());
        // Each test starts signed out; signIn() is how a test gets a user.
        UserSession.getInstance().clearUser();
        return server;
    }

    static void stop(StandInServer server) {
        UserSession.getInstance().clearUser();
        // The loader and listener that initRetrofit installed are cleared so no later test runs
        // with this test's objects.
        BaseSettingUtils.getInstance().setLoader(null);
        RetrofitTemp.INSTANCE.setListener(null);
        server.stop();
    }

    /** Registers username on the stand-in (which signs it in there) and signs the app in with it. */
    static void signIn(StandInServer server, String username) throws Exception {
        UserLoginApi api = ApiClient.getInstance().create(UserLoginApi.class);
        // Registration needs an image code: the first call yields a session key, and the server
        // reports the code it issued for that key, so no image is read.
        String sessKey = api.getImageVerifyCode(new HashMap<String, Object>()).execute().body().getData().getSessKey();
        Map<String, Object> user = new HashMap<>();
        user.put("username", username);
        user.put("password", "abc123");
        // A phone derived from the name: a hashCode of -1234567890 gives % 100000000 = -34567890,
        // abs 34567890, phone 13934567890; abs is taken after the remainder, so it never meets
        // Integer.MIN_VALUE.
        user.put("phone", "139" + Math.abs(username.hashCode() % 100000000));
        user.put("sessKey", sessKey);
        user.put("code", server.imageCode(sessKey));
        BaseEntity<UserDataEntity> answer = api.register(user).execute().body();
        // ret 0 is success; the returned user data then goes to the app's login handler as after a
        // real login.
        assertEquals(0, answer.getRet());
        UserSessionUtils.onLoginSuccess(answer.getData());
    }

    /**
     * Polls done up to 500 times, each round sleeping 10 ms of real time and advancing the main
     * looper 10 ms, so both network threads and posted main-thread work progress; about 5 s in
     * all, then the last call is asserted, failing the test if never true.
     */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    /** Taps addTile of screen's photo grid, picks paths (the device's pictures) in the picker, and hands its result back to screen. */
    static void pickPhotos(android.app.Activity screen, View addTile, String... paths) {
        // Pictures serves its rows from this static field, so the paths are set before the
        // provider is registered under MediaStore's media authority.
        Pictures.paths = paths;
        Robolectric.buildContentProvider(Pictures.class).create("media");
        addTile.performClick();
        // The tile must start the picker for a result; the same request Intent builds the picker
        // and later carries the result back.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        PhotoActivity picker = Robolectric.buildActivity(PhotoActivity.class, request).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < paths.length; i++) {
            // Taps positions 0 to paths.length - 1, i.e. every path, in the provider's row order.
            grid.performItemClick(null, i, i);
        }
        // The first Button in the picker's tree is taken as its done button.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // Robolectric does not route results between activities by itself, so the picker's code
        // and intent are delivered to screen by hand.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth first: view itself if it matches, else the first match among its children in order,
     * else null.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the upload service the screen started last (as Android would). */
    static void runStartedUpload() {
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpLoadService.class.getName(), upload.getComponent().getClassName());
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, after create(), as
        // the system would after startService.
        Robolectric.buildService(UpLoadService.class, upload).create().startCommand(0, 1);
    }

    /** The device's pictures, as MediaStore lists them: the paths a test picks. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the empty default
         * yields an empty cursor.
         */
        static String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the URI, projection or selection, one DATA column with a row per path, in
            // order.
            MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                pictures.addRow(new Object[]{path});
            }
            return pictures;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Only queries are served; type, insert, delete and update return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
