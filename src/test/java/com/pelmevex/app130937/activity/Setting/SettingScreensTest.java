/*
 * Three independent checks of settings screens. The content-interaction row starts the collection
 * screen. The location-record list shows points added through LocationUtils with the newest first.
 * The payment-password dialog's keypad types digits, deletes the last one, and empties its field
 * when closed.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.MyCollectionActivity;
import com.pelmevex.app130937.wedgit.dialog.PayPwdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import location.LocationUtils;

/** Settings screens of the account area and the payment password keypad. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void contentInteractionRowOpensItsRecordScreen() {
        ContentInteractionActivity activity = Robolectric.buildActivity(ContentInteractionActivity.class).setup().get();
        activity.findViewById(R.id.rl_collect_record).performClick();
        // getNextStartedActivity returns the intent the click asked for without launching it, so
        // only the target class is compared.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void locationRecordsAreListedNewestFirst() {
        // Added in this order, the second point (31.2, 121.4) is the newer one and must head the
        // list.
        LocationUtils.addRecord(30.5, 114.3);
        LocationUtils.addRecord(31.2, 121.4);
        LocationRecordListActivity activity = Robolectric.buildActivity(LocationRecordListActivity.class).setup().get();
        LinearLayout records = activity.findViewById(R.id.ll_records);
        // two rows with a divider between them
        assertEquals(3, records.getChildCount());
        // Child 1 of the first row is read as its location text. It must contain 31.2, the
        // latitude of the later record.
        TextView firstLocation = (TextView) ((LinearLayout) records.getChildAt(0)).getChildAt(1);
        assertTrue(firstLocation.getText().toString(), firstLocation.getText().toString().contains("31.2"));
    }

    @Test
    public void payPasswordKeypadTypesDeletesAndClearsOnClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayPwdDialog dialog = new PayPwdDialog(activity);
        dialog.show();
        // Typing 4, 2 and 7 and then one delete removes only the last digit, which leaves 42.
        dialog.findViewById(R.id.tv_text_4).performClick();
        dialog.findViewById(R.id.tv_text_2).performClick();
        dialog.findViewById(R.id.tv_text_7).performClick();
        dialog.findViewById(R.id.iv_text_delete).performClick();
        assertEquals("42", dialog.getPwdEditText().getEditText().getText().toString());
        // Closing through ll_close empties the password field even though the dialog object is
        // still held and read afterwards.
        dialog.findViewById(R.id.ll_close).performClick();
        assertEquals("", dialog.getPwdEditText().getEditText().getText().toString());
    }
}
