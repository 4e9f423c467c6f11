/*
 * Opens the hot-pai tab, as the module factory does with mode 2, and checks the month list and the
 * switch to today's. PaiServerTestBase supplies the server, signIn and waitUntil. The adapter
 * holds one item more than the pais listed: month mode lists both pais, one new and one aged 20
 * days, for a count of 3. Choosing today's from the title's popup leaves the new one only, for a
 * count of 2, with that pai at position 0.
 */
package com.pelmevex.app130937.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paihot tab shows the month's hot pais as the module factory opens it; the title switches to today's. */
@RunWith(RobolectricTestRunner.class)
public class PaiHotTabTest extends PaiServerTestBase {

    @Test
    public void showsTheMonthsHotPaisAndSwitchesToToday() throws Exception {
        signIn("mia");
        server.addPai("mia", "今天的");
        int old = server.addPai("mia", "二十天前的");
        // Moves the second pai 20 days back, so it falls inside the month's window but outside
        // today's.
        server.agePai(old, 20);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Pai_WeekorMonthHotWithChooseFragment tab = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, 0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Two pais plus one extra adapter item gives 3.
        waitUntil(() -> tab.adapter.getItemCount() == 3);
        assertEquals("本月热门", tab.tvName.getText().toString());

        tab.tvName.performClick();
        // The title click shows a popup, and the application shadow records the most recent one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView today = popup.getContentView().findViewById(R.id.tv_first);
        assertEquals("今日热门", today.getText().toString());
        today.performClick();
        // The aged pai drops out: one pai plus the extra item gives 2.
        waitUntil(() -> tab.adapter.getItemCount() == 2);
        // Laid out so that position 0 has a view holder to read.
        tab.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        tab.recyclerView.layout(0, 0, 1080, 2000);
        assertEquals("今天的", ((TextView) tab.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_content)).getText().toString());
    }
}
