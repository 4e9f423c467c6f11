package com.pelmevex.app130937.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The activity list opened from a link takes its heading and filters from the link's query. */
@RunWith(RobolectricTestRunner.class)
public class PartyActivityTest {

    private static PartyActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClass(RuntimeEnvironment.getApplication(), PartyActivity.class);
        return Robolectric.buildActivity(PartyActivity.class, intent).setup().get();
    }

    private static String heading(PartyActivity activity) {
        return ((TextView) activity.topView.getChildAt(1)).getText().toString();
    }

    @Test
    public void linkGivesHeadingAndFilters() {
        PartyActivity party = open("app://party?cate_id=3&tribe_id=7&title=Spring");
        assertEquals("Spring", heading(party));
        assertEquals("3", party.cateId);
        assertEquals("7", party.tribeId);
        assertEquals("", party.me);

        assertEquals("精彩活动", heading(open("app://party?cate_id=3")));
    }
}
