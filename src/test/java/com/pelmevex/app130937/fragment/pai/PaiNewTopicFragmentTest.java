/*
 * Checks the new-topic list through the shared pai server base. Two topics are added, the later
 * one is tagged on a pai by lily, and the fragment is attached, marked visible and polled until
 * its adapter holds three items. The later topic must come first with its pai count, and tapping
 * it must start TagDetailActivity with the topic id.
 */
package com.pelmevex.app130937.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Pai.PaiServerTestBase;
import com.pelmevex.app130937.activity.TagDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-topic list shows the newest topic first with its count of pais; a tap opens the topic. */
@RunWith(RobolectricTestRunner.class)
public class PaiNewTopicFragmentTest extends PaiServerTestBase {

    /**
     * Lays the list out at 1080×2000 before each lookup so the holder at the position is bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsNewTopicsAndOpensOne() throws Exception {
        signIn("lily");
        server.addTopic("早餐");
        // addTopic returns the topic id, which both tags the pai and must match the tag_id extra
        // later.
        int sport = server.addTopic("运动");
        server.tagPai(server.addPai("lily", "跑了五公里"), sport);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiNewTopicFragment topics = new PaiNewTopicFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, topics).commitNow();
        // Marks the page visible as a pager would; the list is only waited on after this.
        topics.setUserVisibleHint(true);
        waitUntil(() -> topics.recyclerView.getAdapter().getItemCount() == 3);
        View first = row(topics.recyclerView, 0);
        assertEquals("运动", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1 条动态", ((TextView) first.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("早餐", ((TextView) row(topics.recyclerView, 1).findViewById(R.id.tv_name)).getText().toString());

        first.performClick();
        // Started from the host activity, so the host's shadow holds the intent.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(TagDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(sport), opened.getStringExtra("tag_id"));
    }
}
