/*
 * Shows each level dialog on a plain activity and checks the text it renders and what its buttons
 * do. The level-up dialog joins the level number and unit into one line and shows the rank. The
 * rank-too-low dialog's right button follows a link built from the app's scheme and then
 * dismisses.
 */
package com.pelmevex.app130937.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.pangolin.UserCollectVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The level-up and rank-too-low dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LevelDialogsTest {

    /**
     * Built per test, since JUnit creates a new instance for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void levelUpShowsTheNewLevelAndRank() {
        LevelUpDialog dialog = LevelUpDialog.Factory.create(activity).setLevelUp(3, "级").setRank(12);
        dialog.show();
        // setLevelUp(3, 级) gives 恭喜你升级为 3级: a fixed prefix, then the number and the unit joined
        // with no space.
        assertEquals("恭喜你升级为 3级", dialog.<TextView>findViewById(R.id.tv_level).getText().toString());
        assertEquals("12", dialog.<TextView>findViewById(R.id.tv_rank).getText().toString());
        // The left button dismisses the dialog.
        dialog.findViewById(R.id.btn_left).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rankTooLowOpensItsActionAndCloses() {
        // The action is an app link made of the scheme from app_name_pinyin followed by
        // ://collect_video.
        RankLowDialog dialog = RankLowDialog.Factory.create(activity).setDescription("等级不足，无法查看")
                .setRightButtonAction(activity.getString(R.string.app_name_pinyin) + "://collect_video");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("等级不足，无法查看", dialog.<TextView>findViewById(R.id.tv_des).getText().toString());
        // The right button starts the linked screen, UserCollectVideoActivity, and closes the
        // dialog.
        dialog.findViewById(R.id.btn_right).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(UserCollectVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
