package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app130937.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SignedIn;
import server.StandInServer;

/** The signed-in user sets the text of the reward button (T4). */
@RunWith(RobolectricTestRunner.class)
public class SettingRewardTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SignedIn.start();
        SignedIn.signUp(server, "erin", "13900000021");
    }

    @After
    public void stopServer() {
        SignedIn.stop(server);
    }

    @Test
    public void theSavedTextIsTheUsersRewardText() throws Exception {
        SettingRewardActivity screen = Robolectric.buildActivity(SettingRewardActivity.class).setup().get();
        screen.reward_content.setText("   ");
        screen.btn_save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing()); // blank text is not sent

        screen.reward_content.setText("谢谢你的打赏");
        screen.btn_save.performClick();
        SignedIn.waitUntil(screen::isFinishing);
        assertEquals("谢谢你的打赏", server.rewardTitle("erin"));
        assertEquals("谢谢你的打赏", MyApplication.getRewardTxt());
    }
}
