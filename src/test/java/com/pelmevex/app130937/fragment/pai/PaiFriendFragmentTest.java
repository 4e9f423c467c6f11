/*
 * Exercises the make-friend tab through to a sent greeting. The server starts signed in, three
 * users sign up with amy last, and the tab's recommend fragment is polled until its grid lists the
 * two others plus a footer. The test then taps bob's cell to open the profile and taps say hi. It
 * waits for the greeting dialog, picks the template at position 1 and polls the server until bob
 * has received amy's greeting.
 */
package com.pelmevex.app130937.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.pelmevex.app130937.wedgit.dialog.PaiFriendRecommendDialog;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.SignedIn;
import server.StandInServer;

/** The make_friend tab lists the other users; a cell opens the profile; say hi sends a chosen greeting to that user. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "bob", "13900000002");
        SignedIn.signUp(server, "carol", "13900000003");
        // amy signs up last and is the one using the app: she is left out of the grid and is the
        // sender of the greeting.
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs. The explicit 480×2000 layout then binds enough
     * holders to reach position 1.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void theGridListsPeopleAndSaysHi() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiFriendFragment tab = new PaiFriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs pending main-thread work so recommendFragment is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        PaiFriendRecommendFragment grid = tab.recommendFragment;
        // carol, bob and the footer
        SignedIn.waitUntil(() -> grid.adapter != null && grid.adapter.getItemCount() == 3);
        RecyclerView list = laidOut(grid.getView().findViewById(R.id.recyclerView));
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("bob", name.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("user_id"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_say_hi).performClick();
        // Polls until the latest dialog is the greeting picker. Its name view must then show the
        // chosen user.
        SignedIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaiFriendRecommendDialog);
        PaiFriendRecommendDialog greetings = (PaiFriendRecommendDialog) ShadowDialog.getLatestDialog();
        assertEquals("bob", greetings.nameView.getText().toString());
        RecyclerView templates = laidOut(greetings.recyclerView);
        // Template position 1 is the greeting the server later reports as sent to bob.
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        // greetingsTo lists each greeting bob received as "sender: text", so the first entry is
        // prefixed with amy.
        SignedIn.waitUntil(() -> !server.greetingsTo("bob").isEmpty());
        List<String> received = server.greetingsTo("bob");
        assertEquals("amy: 可以交个朋友吗？", received.get(0));
    }
}
