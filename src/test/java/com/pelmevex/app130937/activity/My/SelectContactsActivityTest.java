/*
 * Drives the forum publish screen's @ mention flow against a local server. It seeds three users,
 * has eli and finn follow dora, signs in as dora and opens a new post in board 3. It then taps the
 * @ button, picks eli in SelectContactsActivity and checks that closing the picker makes the
 * editor evaluate an insertAt call carrying eli's id and name. The helpers find the RichEditor by
 * walking the view tree, and wait for a RecyclerView's adapter to reach a count before laying it
 * out so its rows have views.
 */
package com.pelmevex.app130937.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app130937.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app130937.newforum.widget.RichEditor;
import com.pelmevex.app130937.util.UserSessionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import account.UserSession;
import app.api.UserLoginApi;
import network.ApiClient;
import server.StandInServer;

/** The forum editor's @ button: the contacts picked in SelectContactsActivity are mentioned in the editor. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {
    private StandInServer server;

    @After
    public void tearDown() {
        // UserSession is a singleton, so without clearing it the signed-in user would carry over
        // into the next test in the same process.
        UserSession.getInstance().clearUser();
        server.stop();
    }

    /**
     * Logs in synchronously through the app's own UserLoginApi, then stores the returned user data
     * with UserSessionUtils, so every later API call and screen runs as that user.
     */
    private static void signIn(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        // The server's users were added with the password "pw"; the login sends it Base64-encoded
        // with encode set to 1, and NO_WRAP keeps the encoded text free of line breaks.
        params.put("password", Base64.encodeToString("pw".getBytes(), Base64.NO_WRAP));
        params.put("encode", 1);
        UserSessionUtils.saveUserData(ApiClient.getInstance().create(UserLoginApi.class).login(params).execute().body().getData());
    }

    /**
     * Depth-first search: the view itself is checked before its children, children are searched in
     * index order, and the first RichEditor found wins; null means none in the subtree.
     */
    private static RichEditor editorIn(View view) {
        if (view instanceof RichEditor) {
            return (RichEditor) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RichEditor found = editorIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round, until the
     * adapter exists and holds at least count items. A timeout does not fail here; the caller's
     * assertions catch it.
     */
    private static void settle(RecyclerView list, int count) throws Exception {
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // measure(0, 0) passes an UNSPECIFIED spec of size 0; layout then forces a 480x1600 box so
        // the RecyclerView creates views for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void thePickedContactsAreMentionedInTheForumEditor() throws Exception {
        server = StandInServer.start();
        // Redirects the app's requests to the local server before any screen makes a call.
        HostManager.updateHost(server.baseUrl());
        int dora = server.addUser("dora", "pw", "13800000041");
        int eli = server.addUser("eli", "pw", "13800000042");
        server.addUser("finn", "pw", "13800000043");
        // After this loop dora has two related users, eli and finn, which the picker later lists
        // as its two rows.
        for (String fan : new String[]{"eli", "finn"}) {
            signIn(fan);
            ApiClient.getInstance().create(UserService.class).followUser(String.valueOf(dora), 1).execute();
        }
        // dora is signed in last, so the publish screen and the picker run as her.
        signIn("dora");
        // Board 3 must exist on the server, because the publish screen is opened with fid 3.
        server.addForum(3, "灌水区", Collections.emptyMap(), Collections.emptyMap());
        // Set through a static method, so the value is shared by every test in the process;
        // resetting it keeps earlier data out of the picker.
        MyApplication.setContactsDataEntity(null);

        // as navToActivityWithFid opens a new post in board 3
        ForumPublishPageParmer parmer = new ForumPublishPageParmer();
        parmer.fid = 3;
        parmer.forumPublishEnterFrom = 4;
        Intent publishIntent = new Intent(RuntimeEnvironment.getApplication(), NewForumPublishActivity.class).putExtra("pageParmer", parmer);
        NewForumPublishActivity publish = Robolectric.buildActivity(NewForumPublishActivity.class, publishIntent).setup().get();
        RecyclerView items = publish.findViewById(R.id.recyclerView);
        // The editor lives inside a row of this list, so the list needs at least two items laid
        // out before editorIn can find it.
        settle(items, 2);
        RichEditor editor = editorIn(items);
        assertNotNull(editor);
        // the editor page reports the cursor's formatting once it is focused
        Object bridge = shadowOf(editor).getJavascriptInterface("RichEditorBridge");
        Method onStateChange = bridge.getClass().getMethod("onStateChange", String.class, String.class);
        onStateChange.setAccessible(true);
        onStateChange.invoke(bridge, "", "");
        // Runs whatever the callback posted to the main thread before the @ button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        publish.findViewById(R.id.iv_at).performClick();
        // Robolectric records the started intent instead of launching it, so the picker is built
        // from that same intent to receive its extras.
        Intent pickIntent = shadowOf(publish).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), pickIntent.getComponent().getClassName());
        SelectContactsActivity pick = Robolectric.buildActivity(SelectContactsActivity.class, pickIntent).setup().get();
        settle(pick.recyclerView, 2);
        assertEquals(2, pick.recyclerView.getAdapter().getItemCount());
        // Tapping the title with nothing selected must leave the picker open.
        pick.rightTitle.performClick();
        assertFalse(pick.isFinishing());

        // Only attached children are scanned, which is why settle laid the list out first; the row
        // whose tv_name reads eli is clicked.
        for (int i = 0; i < pick.recyclerView.getChildCount(); i++) {
            View row = pick.recyclerView.getChildAt(i);
            if ("eli".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
            }
        }
        // The title counts the picks, so one pick gives 完成(1); the pick itself is held in the
        // static BaseSettingUtils.selectedContacts.
        assertEquals("完成(1)", pick.rightTitle.getText().toString());
        assertEquals(1, BaseSettingUtils.selectedContacts.size());
        pick.rightTitle.performClick();
        assertTrue(pick.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Both arguments are quoted strings, id first: if eli's id were 42, the expected script
        // would be RE.insertAt("42","eli").
        assertEquals("RE.insertAt(\"" + eli + "\",\"eli\")", shadowOf(editor).getLastEvaluatedJavascript());
    }
}
