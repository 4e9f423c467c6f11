/*
 * Checks the all-time active ranking through the shared pai server base. Two users sign in and
 * write pais, bob two and carol one. The fragment is attached and polled until its adapter holds
 * three items. Rows are then read by laying the list out and looking up a text view by id.
 */
package com.pelmevex.app130937.fragment.pai;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The all-time active users, ranked by the pais and replies they wrote. */
@RunWith(RobolectricTestRunner.class)
public class PaiTotalActiveFragmentTest extends PaiServerTestBase {

    /**
     * Lays the list out at 1080×2000 on every call so the holder at the position is bound, then
     * returns the text of the view with the given id in that row.
     */
    private static String text(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void ranksUsersByWhatTheyWrote() throws Exception {
        signIn("carol");
        signIn("bob");
        server.addPai("carol", "一条");
        // bob's two pais against carol's one must put him first, with a count of 2.
        server.addPai("bob", "第一条");
        server.addPai("bob", "第二条");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiTotalActiveFragment ranking = new PaiTotalActiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranking).commitNow();
        // Three items for two ranked users. The list is polled because it fills only after
        // attachment.
        waitUntil(() -> ranking.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("bob", text(ranking.recyclerView, 0, R.id.tv_name));
        assertEquals("活跃 2", text(ranking.recyclerView, 0, R.id.tv_num));
        assertEquals("carol", text(ranking.recyclerView, 1, R.id.tv_name));
    }
}
