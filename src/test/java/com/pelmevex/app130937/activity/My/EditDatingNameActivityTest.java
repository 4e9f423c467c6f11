/*
 * Runs the dating-name editor against a StandInServer with amy signed up. The screen receives an
 * empty current name and two suggestions through its Intent. A save with nothing picked must show
 * a toast and leave the screen open. After the first suggestion is picked, a save must store it on
 * the server and finish the screen.
 */
package com.pelmevex.app130937.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SignedIn;
import server.StandInServer;

/** The dating nickname: an empty one is refused and the screen stays; a picked one is saved and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class EditDatingNameActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "amy", "13900000001");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void anEmptyNameIsRefusedAndAPickedOneSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDatingNameActivity.class)
                .putExtra("name", "")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("小鱼儿", "阿星")));
        EditDatingNameActivity screen = Robolectric.buildActivity(EditDatingNameActivity.class, intent).setup().get();
        screen.findViewById(R.id.tv_save).performClick();
        // The refusal is seen through the latest toast's text.
        SignedIn.waitUntil(() -> "请设置交友昵称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Nothing reached the server from the refused save.
        assertNull(server.datingName("amy"));

        RecyclerView names = screen.findViewById(R.id.rv_name);
        // Measuring and laying out the list creates its view holders; without this,
        // findViewHolderForAdapterPosition finds nothing.
        names.measure(0, 0);
        names.layout(0, 0, 480, 800);
        names.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a suggestion fills the name field with it.
        assertEquals("小鱼儿", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        Thread.sleep(900); // ClickUtil takes one tap in 800 ms
        screen.findViewById(R.id.tv_save).performClick();
        // Waits for the screen to finish, then checks the name the server stored.
        SignedIn.waitUntil(screen::isFinishing);
        assertEquals("小鱼儿", server.datingName("amy"));
        // Drains the main looper so posted work runs; the screen must still be finishing
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
