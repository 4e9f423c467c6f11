/*
 * Drives another user's home page for bob, acting as the account registered after him. openBob
 * builds the page from a uid extra and waits for its top data, and fans reads the fan count from
 * that data. tapSheet opens the share sheet, lays its window out and taps an entry that find
 * locates by its text. The tests follow bob, blacklist him and take him off, open the remark
 * editor and read the data tab. Each checks both the open page and a freshly opened one, which
 * confirms the server's state.
 */
package com.pelmevex.app130937.activity.My;

import static com.pelmevex.app130937.activity.My.SignedInServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.fragment.person.DataListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Another user's home page: its data tab, following them from its share sheet, putting them on the black list and off it, and their remark name. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest {

    private SignedInServer site;
    private int bob;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
        bob = site.register("bob").getUser_id();
        site.register("alice");
    }

    @After
    public void stop() {
        site.stop();
    }

    private PersonHomeActivity openBob() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonHomeActivity.class);
        intent.putExtra("uid", String.valueOf(bob));
        PersonHomeActivity page = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        // companyData is filled from the server reply. Every reader below needs it, so each open
        // waits for it here.
        waitUntil(() -> page.companyData != null);
        return page;
    }

    private static String fans(PersonHomeActivity page) {
        // The fan count sits in the first top entry's JSON data as a string, so the tests compare
        // "0" and "1".
        return ((JSONObject) page.companyData.getTop().get(0).getData()).getString("fans");
    }

    /** Taps the share sheet's entry with this text. */
    private static void tapSheet(PersonHomeActivity page, String text) {
        page.findViewById(R.id.rl_share).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        // The dialog window has no real screen under Robolectric. Measuring it at 1080 wide and
        // laying it out gives its children bounds before the entry is searched and tapped.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        View entry = find(root, text);
        // The text is the failure message when no entry matches.
        assertNotNull(text, entry);
        if (entry.getId() == R.id.text_title) { // an entry of the manage panel: its icon takes the tap
            entry = ((View) entry.getParent()).findViewById(R.id.icon_share_cus);
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the panel reports its taps through the main looper
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null.
     * contentEquals compares any CharSequence, including spanned text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void followRaisesTheFansCount() throws Exception {
        PersonHomeActivity page = openBob();
        // A freshly opened page shows no fans yet.
        assertEquals("0", fans(page));
        tapSheet(page, "关注");
        waitUntil(() -> "1".equals(fans(page)));
        // The open page also records the follow.
        assertEquals(1, page.isFollow);
        // the server keeps it: the next visit counts the fan
        assertEquals("1", fans(openBob()));
    }

    @Test
    public void blacklistingDropsTheFollowUntilRemoved() throws Exception {
        PersonHomeActivity page = openBob();
        tapSheet(page, "关注");
        waitUntil(() -> "1".equals(fans(page)));
        tapSheet(page, "拉黑");
        // Blacklisting asks first; the dialog's confirm view sends the request.
        page.blacklistDialog.getConfirmView().performClick();
        waitUntil(() -> page.inBlacklist == 1);

        // A fresh page confirms the server state: bob is blocked, the earlier follow is gone and
        // the fan count is back to 0.
        PersonHomeActivity again = openBob();
        assertEquals(1, again.inBlacklist);
        assertEquals("0", fans(again));
        assertEquals(0, again.isFollow);
        // The sheet entry now offers removal. Tapping it clears the flag, which a fresh page
        // confirms again.
        tapSheet(again, "移出黑名单");
        waitUntil(() -> again.inBlacklist == 0);
        assertEquals(0, openBob().inBlacklist);
    }

    @Test
    public void remarkNameOpensItsEditorWithTheirName() throws Exception {
        PersonHomeActivity page = openBob();
        tapSheet(page, "设置备注");
        // The started Intent is taken from the application's shadow.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetBakNameActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives bob's id, his name and a first-entry flag set to true.
        assertEquals(bob, editor.getIntExtra("user_id", 0));
        assertEquals("bob", editor.getStringExtra("user_name"));
        assertEquals(true, editor.getBooleanExtra("first_enter", false));
    }

    @Test
    public void theDataTabShowsTheirDatingWords() throws Exception {
        site.server.setDeclaration("bob", "喜欢爬山和摄影");
        PersonHomeActivity page = openBob();
        // The data tab is found through its stored index and checked by name.
        assertEquals("资料", page.tabs.get(page.dataListTabIndex).getName());
        // Polls the fragment manager because the data tab's fragment and view appear only after
        // loading. The declaration must match and be visible.
        waitUntil(() -> {
            for (androidx.fragment.app.Fragment tab : page.getSupportFragmentManager().getFragments()) {
                if (tab instanceof DataListFragment && tab.getView() != null) {
                    TextView words = tab.getView().findViewById(R.id.tv_declaration);
                    return "喜欢爬山和摄影".contentEquals(words.getText()) && words.getVisibility() == View.VISIBLE;
                }
            }
            return false;
        });
    }
}
