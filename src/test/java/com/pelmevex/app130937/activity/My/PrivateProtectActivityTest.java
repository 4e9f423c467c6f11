/*
 * Covers the privacy protection screen in one test. A history toggle writes to MMKV, the
 * permission list holds four rows, a row opens the personal-information guide, and revoking
 * consent clears the stored agreement so StartActivity shows the privacy dialog again. Both
 * consent values belong to the whole process, so the test saves them first and restores them in a
 * finally block.
 */
package com.pelmevex.app130937.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.StartActivity;
import com.pelmevex.app130937.wedgit.dialog.PrivacyPolicyDialog;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig;

/** Privacy protection: the history switches are kept, the permissions are listed, and consent can be taken back: the next start asks again. */
@RunWith(RobolectricTestRunner.class)
public class PrivateProtectActivityTest {

    @Test
    public void switchesAreKeptAndConsentIsTakenBack() {
        // Starts from false so one tap must flip the stored value to true.
        MMKV.defaultMMKV().putBoolean("not_save_search_history", false);
        PrivateProtectActivity screen = Robolectric.buildActivity(PrivateProtectActivity.class).setup().get();
        screen.findViewById(R.id.toggle_search_history).performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));
        RecyclerView permissions = screen.findViewById(R.id.rv_permission);
        assertEquals(4, permissions.getAdapter().getItemCount());

        // The personal-information row opens its guide screen.
        screen.findViewById(R.id.ll_person_info).performClick();
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonInfoGuideActivity.class.getName(), guide.getComponent().getClassName());

        // Both the stored agreement and the static flag are read before the test changes them.
        boolean agreed = AppConfig.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false);
        boolean agreedFlag = BaseSettingUtils.isAgreePrivacy;
        // Sets the static flag to agreed before revoking, as a consented user would have it.
        BaseSettingUtils.isAgreePrivacy = true;
        try {
            screen.findViewById(R.id.tv_revoke).performClick();
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            // The read defaults to true, so only a stored false passes.
            assertFalse(AppConfig.getInstance().getBoolean("checkIsAgreePrivacyPolicy", true));
            // the next start asks again
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(screen, StartActivity.class);
            Robolectric.buildActivity(StartActivity.class, launcher).setup();
            assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyPolicyDialog);
        } finally {
            // the consent outlives a test in the process
            AppConfig.getInstance().putBoolean("checkIsAgreePrivacyPolicy", agreed);
            // Restores the static flag alongside the stored value.
            BaseSettingUtils.isAgreePrivacy = agreedFlag;
        }
    }
}
