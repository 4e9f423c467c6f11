/*
 * Runs the reward flow from a video's page. Another user posts a video pai, and the signed-in user
 * opens it through a smallvideos link. The test waits for the gift icon to show and taps it, then
 * builds RewardActivity from the started intent. It checks the receiver name, the five amount
 * steps and the two tabs, then a tap with no amount and a tap after picking a step.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The video detail's reward button opens the reward screen for the video's author; a reward ends unpaid, an empty amount is refused. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends PaiServerTestBase {

    @Test
    public void videoRewardShowsTheReceiverAndItsStepsAndEndsUnpaid() throws Exception {
        // The author is added directly and never signed in, so the user signed in next is a
        // different account.
        server.addUser("小派", "pw", null);
        int video = server.addVideoPai("小派", "第一条小视频", "demo.mp4");
        signIn("ann");
        final VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                link("smallvideos?target_type=2&target_id=" + video)).setup().get();
        // The icon may be missing or hidden until the video loads, so the wait checks both.
        waitUntil(() -> detail.findViewById(R.id.imv_gift) != null && detail.findViewById(R.id.imv_gift).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.imv_gift).performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        final RewardActivity screen = Robolectric.buildActivity(RewardActivity.class, opened).setup().get();

        // The receiver name arrives asynchronously.
        waitUntil(() -> "小派".equals(screen.tvUserName.getText().toString()));
        List<String> steps = new ArrayList<>();
        for (TextView step : screen.tvSteps) {
            steps.add(step.getText().toString());
        }
        assertEquals(List.of("1", "5", "10", "50", "100"), steps);
        assertEquals(2, screen.tabLayout.getTabCount());

        screen.btnReward.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reward_amount_empty), ShadowToast.getTextOfLatestToast());

        // Index 2 is the third step, 10, which fills the amount field.
        screen.llGoldNums.get(2).performClick();
        assertEquals("10", screen.etGoldNum.getText().toString());
        screen.btnReward.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wallet_unpaid), ShadowToast.getTextOfLatestToast());
    }
}
