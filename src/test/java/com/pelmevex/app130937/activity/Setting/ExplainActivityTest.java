/*
 * Opens ExplainActivity and taps three rows, reading each started intent from the activity's
 * shadow and checking its url extra. One url is built from HostManager.HOST, one is checked only
 * by its ending, and one points at a bundled asset file. A second test builds AboutUsActivity,
 * checks that its name-and-version line starts with the app name string, and that the back button
 * finishes it. No server is started, since only the started intents are examined.
 */
package com.pelmevex.app130937.activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.AboutUsActivity;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.webviewlibrary.SystemWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The explanation pages and about us. */
@RunWith(RobolectricTestRunner.class)
public class ExplainActivityTest {

    @Test
    public void explanationRowsOpenTheirPages() {
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class).setup().get();
        explain.findViewById(R.id.setting_sdk_collect_info).performClick();
        Intent sdkPage = shadowOf(explain).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), sdkPage.getComponent().getClassName());
        // The url must be HOST with the third-party SDK path added.
        assertEquals(HostManager.HOST + "wap/download/third-party-sdk-instruction", sdkPage.getStringExtra("url"));
        explain.findViewById(R.id.explain_xieyi).performClick();
        Intent agreement = shadowOf(explain).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), agreement.getComponent().getClassName());
        // Only the ending is checked, so this url may sit on a host other than HOST.
        assertTrue(agreement.getStringExtra("url"), agreement.getStringExtra("url").endsWith("/wap/service-provision"));
        explain.findViewById(R.id.setting_permission_des).performClick();
        assertEquals("file:///android_asset/apppermissiondes.html", shadowOf(explain).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aboutUsShowsTheAppAndItsVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String shown = about.<android.widget.TextView>findViewById(R.id.name_and_version).getText().toString();
        // Only the start is fixed, since the version text follows the app name.
        assertTrue(shown, shown.startsWith(about.getString(R.string.app_name)));
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
