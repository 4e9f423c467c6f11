/*
 * Checks the leave-app dialog and the market link in one pass. showLeaveAppDialog is given no
 * activity, so the test first initializes LoginStateUtil and registers its activity stack, which
 * lets the helper find the open screen to show on. The dialog is shown twice, declined and then
 * accepted, and the intents recorded on the screen show what each button did.
 */
package com.pelmevex.app130937.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Leaving the app for another one asks first; the market listing names the app's package. */
@RunWith(RobolectricTestRunner.class)
public class AppIntentHelperTest {

    @Test
    public void leavingTheAppAsksFirstAndAllowOpensTheLinkAndTheMarketListsThisApp() {
        // The stack is registered before the screen is created so that it records that screen as
        // it starts.
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        AppIntentHelper.showLeaveAppDialog("淘宝", "taobao://item?id=1");
        // Runs the dialog's posted work; a second of looper time covers any delay before it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.tvContent.getText().toString().endsWith("前往\"淘宝\""));
        // Declining starts nothing, so the screen has no next started intent.
        dialog.negativeButton.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        AppIntentHelper.showLeaveAppDialog("淘宝", "taobao://item?id=1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        Intent leave = shadowOf(screen).getNextStartedActivity();
        assertEquals("taobao://item?id=1", leave.getDataString());

        assertTrue(AppIntentHelper.openMarketListing(screen));
        // The market listing is addressed by the app's own package name.
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
