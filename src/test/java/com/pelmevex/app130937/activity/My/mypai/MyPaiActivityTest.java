/*
 * Uses the server, signIn and waitUntil inherited from PaiServerTestBase to seed pais by kate and
 * jane, with sign-ins interleaved and jane signed in last, so MyPaiActivity shows jane's list. The
 * expected rows are the publish entry first, then jane's second pai with its picture count, then
 * the earlier one, checked after the adapter reaches four items.
 */
package com.pelmevex.app130937.activity.My.mypai;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My Pai lists the signed-in user's own pais, newest first, under the publish entry. */
@RunWith(RobolectricTestRunner.class)
public class MyPaiActivityTest extends PaiServerTestBase {

    /**
     * Lays the list out at an exact 1080x2000 on each call, then reads tv_content from the row at
     * position; only rows that fit in that height have a holder.
     */
    private static String content(MyPublishPaiFragment page, int position) {
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 2000);
        return ((TextView) page.recyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void listsMyOwnPais() throws Exception {
        signIn("kate");
        server.addPai("kate", "我的第一条");
        signIn("jane");
        server.addPai("jane", "我的第一条");
        // Authors are named explicitly, so this pai belongs to kate even though jane is signed in,
        // and the expected rows leave it out.
        server.addPai("kate", "别人的");
        server.addPai("jane", "我的第二条", "p.jpg");

        MyPaiActivity screen = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        final MyPublishPaiFragment page = (MyPublishPaiFragment) screen.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> page.publishAdapter.getItemCount() == 4);
        assertEquals("今天 · 发一条动态", content(page, 0));
        // One picture name turns into the "  1 张图片" suffix, with two spaces before it.
        assertEquals("我的第二条  1 张图片", content(page, 1));
        assertEquals("我的第一条", content(page, 2));
    }
}
