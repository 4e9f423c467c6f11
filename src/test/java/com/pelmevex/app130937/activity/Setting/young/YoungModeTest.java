/*
 * Walks youth mode's password screens as Robolectric activities and reads the results from MMKV
 * and YoungModeManager. Each password screen is driven by typing digits into its four boxes. A
 * full entry starts the next screen, and the test feeds that started intent into the next activity
 * it builds. One test sets and confirms a password, one confirms with a wrong password, and one
 * goes through guardian entry, guardian verification and the two reset screens. Setup and teardown
 * both reset the persisted switch, the password and the base-function flag.
 */
package com.pelmevex.app130937.activity.Setting.young;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app130937.util.YoungModeManager;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AppState;

/** Youth mode: a password typed twice switches it on; the guardian's check lets the password be set again. */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {

    @Before
    @After
    public void youthModeOff() {
        // the switch outlives a test in the process: later tests start with youth mode off
        MMKV.defaultMMKV().putBoolean("is_open_young_mode", false);
        MMKV.defaultMMKV().putString("young_mode_password", "");
        MMKV.defaultMMKV().encode("useBaseFunctionMode", false);
        // The static AppState copy is reset as well, because writing MMKV alone would leave the
        // field at whatever a test set.
        AppState.useBaseFunctionMode = false;
    }

    /** Types the digits into the screen's four password boxes; returns the screen it started. */
    private static Intent type(Activity screen, String digits) {
        // setText alone fills each box with one character, in box order, and no key events are
        // sent. After the fourth box the screen has already acted. getNextStartedActivity then
        // reports what it started, or null if it started nothing.
        ViewGroup boxes = screen.findViewById(R.id.password_view);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void passwordTypedTwiceSwitchesYouthModeOn() {
        Activity set = Robolectric.buildActivity(SetYoungModePasswordActivity.class).setup().get();
        // The set screen hands the password on through the intent it starts, and it finishes
        // itself.
        Intent confirmIntent = type(set, "2580");
        assertTrue(set.isFinishing());
        Activity confirm = Robolectric.buildActivity(ConfirmYoungModePasswordActivity.class, confirmIntent).setup().get();
        Intent opened = type(confirm, "2580");

        // A matching confirmation opens BaseFunctionActivity and stores both the switch and the
        // password.
        assertEquals(BaseFunctionActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        assertEquals("2580", YoungModeManager.INSTANCE.getPassword());
    }

    @Test
    public void mismatchedConfirmationIsRefused() {
        // The confirm screen is built directly, with the expected password in its password extra,
        // so the set screen is skipped.
        Activity confirm = Robolectric.buildActivity(ConfirmYoungModePasswordActivity.class,
                new Intent().putExtra("password", "2580")).setup().get();
        // 2581 differs from 2580 only in the last digit, so the mismatch can only be seen once all
        // four boxes are filled.
        type(confirm, "2581");

        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertFalse(confirm.isFinishing());
        assertFalse(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));
        // the boxes are emptied for another try
        assertEquals("", ((EditText) ((ViewGroup) confirm.findViewById(R.id.password_view)).getChildAt(0)).getText().toString());
    }

    @Test
    public void guardianCheckLetsThePasswordBeReset() {
        Activity guardian = Robolectric.buildActivity(GuardianInfoActivity.class).setup().get();
        ((EditText) guardian.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) guardian.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // Submitting the guardian's details on its own turns youth mode on in MMKV.
        guardian.findViewById(R.id.confirm_layout).performClick();
        assertTrue(MMKV.defaultMMKV().getBoolean("is_open_young_mode", false));

        Activity verify = Robolectric.buildActivity(VerifyGuardianInfoActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) verify.findViewById(R.id.et_id_card)).setText("110105194912310021");
        verify.findViewById(R.id.confirm_layout).performClick();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error).getVisibility());
        ((EditText) verify.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        verify.findViewById(R.id.confirm_layout).performClick();
        Intent reset = shadowOf(verify).getNextStartedActivity();
        assertEquals(ResetYoungModePasswordActivity.class.getName(), reset.getComponent().getClassName());

        // The reset screen's started intent is passed straight into building the reset-confirm
        // screen. Both entries of 1379 must agree for it to be saved in MMKV and in
        // YoungModeManager.
        Activity newPassword = Robolectric.buildActivity(ResetYoungModePasswordActivity.class, reset).setup().get();
        Activity confirm = Robolectric.buildActivity(ResetConfirmYoungModePasswordActivity.class, type(newPassword, "1379")).setup().get();
        type(confirm, "1379");
        assertTrue(confirm.isFinishing());
        assertEquals("1379", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertEquals("1379", YoungModeManager.INSTANCE.getPassword());
    }
}
