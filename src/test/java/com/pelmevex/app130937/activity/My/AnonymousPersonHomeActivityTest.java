/*
 * Follows a privacyuser link through Router from a plain activity and builds the profile screen it
 * starts. Router returns null and starts AnonymousPersonHomeActivity itself. The screen takes the
 * name and gender from the link, shows the blacklist block with the privacy notice, and hides the
 * viewpager.
 */
package com.pelmevex.app130937.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import router.Router;

/** A privacy-protected profile (link privacyuser): the name and gender from the link and the privacy notice instead of tabs. */
@RunWith(RobolectricTestRunner.class)
public class AnonymousPersonHomeActivityTest {

    @Test
    public void theLinkOpensThePrivacyNotice() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // gender=1 must show as 男, and the avatar parameter is left empty.
        String link = from.getString(R.string.app_name_pinyin) + "://privacyuser?username=carol&avatar=&gender=1";
        // buildIntent returns null for this link and starts the activity itself, so the intent is
        // read from the source activity's started queue.
        assertNull(Router.INSTANCE.buildIntent(from, link, null));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(AnonymousPersonHomeActivity.class.getName(), started.getComponent().getClassName());

        AnonymousPersonHomeActivity page = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, started).setup().get();
        assertEquals("carol", page.username);
        assertEquals("男", ((TextView) page.findViewById(R.id.tv_head_gender)).getText().toString());
        // ll_blacklist shows the notice text, while the viewpager of tabs is gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_blacklist).getVisibility());
        String notice = ((TextView) page.findViewById(R.id.tv_black_msg)).getText().toString();
        assertTrue(notice, notice.startsWith("对方设置了隐私保护"));
        assertEquals(View.GONE, page.findViewById(R.id.viewpager).getVisibility());
    }
}
