/*
 * Drives the pay password dialog inside a Robolectric activity through one scenario: it checks the
 * amount label, then the password field's text after the digit keys, the delete key and the close
 * button are tapped.
 */
package com.pelmevex.app130937.wedgit.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay password pad: keys add digits, delete takes the last one (none on empty input), closing clears it. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdDialogTest {

    @Test
    public void keysTypeAndDeleteAndClosingClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayPwdDialog pad = new PayPwdDialog(activity);
        pad.setMoney(12.5f);
        pad.show();
        // 12.5 is shown with the currency sign and two decimals, giving 12.50.
        assertEquals("￥12.50", pad.moneyView.getText().toString());

        // Delete is tapped while the field is still empty, so the later "12" also shows that this
        // tap removed nothing.
        pad.deleteView.performClick();
        pad.findViewById(R.id.tv_text_1).performClick();
        pad.findViewById(R.id.tv_text_2).performClick();
        pad.findViewById(R.id.tv_text_3).performClick();
        // Keys 1, 2 and 3 give "123", and this delete drops only the last digit, leaving "12".
        pad.deleteView.performClick();
        assertEquals("12", pad.getPwdEditText().getEditText().getText().toString());

        pad.closeView.performClick();
        assertEquals("", pad.getPwdEditText().getEditText().getText().toString());
    }
}
