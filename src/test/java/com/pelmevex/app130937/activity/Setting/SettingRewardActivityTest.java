/*
 * Checks the reward-text settings screen against a StandInServer that is started, and has amy
 * signed up, before each test and stopped after it. A text of only spaces leaves amy's reward
 * title on the server unset. A real text is stored on the server, copied into MyApplication's
 * reward text, and closes the screen.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

/** The reward text is saved on the server, kept by the app and the screen closes; a blank one is not sent. */
@RunWith(RobolectricTestRunner.class)
public class SettingRewardActivityTest {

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
    public void rewardTextIsSaved() throws Exception {
        SettingRewardActivity screen = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        // Spaces alone count as blank, so this first click must send nothing and amy's title stays
        // null.
        screen.reward_content.setText("   ");
        screen.findViewById(R.id.btn_save).performClick();
        assertNull(server.rewardTitle("amy"));

        screen.reward_content.setText("谢谢打赏");
        screen.findViewById(R.id.btn_save).performClick();
        // The save completes asynchronously, so the test waits for the screen to finish before it
        // reads the server and the app value.
        SignedIn.waitUntil(screen::isFinishing);
        assertEquals("谢谢打赏", server.rewardTitle("amy"));
        assertEquals("谢谢打赏", MyApplication.getRewardTxt());
    }
}
