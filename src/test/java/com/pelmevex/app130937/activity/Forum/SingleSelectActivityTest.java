/*
 * Checks SingleSelectActivity by handing it a select field with two options through the
 * SINGLE_SELECT extra and tapping the first row. A Receiver registered on the MyApplication bus
 * records the SelectEvent posted on the tap. The test then asserts the event's name, option id and
 * kind id, and that the activity is finishing. The receiver is unregistered in finally, so a
 * failed assertion does not leave it on the bus for later tests.
 */
package com.pelmevex.app130937.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import event.SelectEvent;

/** Picking one option of a select field posts it on the app bus and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class SingleSelectActivityTest {

    /**
     * Bus subscriber that keeps only the last SelectEvent delivered to onEvent; event stays null
     * if nothing is posted.
     */
    public static class Receiver {
        SelectEvent event;

        public void onEvent(SelectEvent event) {
            this.event = event;
        }
    }

    @Test
    public void tappedOptionIsPostedAndScreenCloses() {
        SortTypeEntity.DataBean field = new SortTypeEntity.DataBean();
        List<MultiLevelEntity> options = new ArrayList<>();
        // Builds "option 1" with id 11 and "option 2" with id 12, so the first row is expected to
        // carry 10 + 1.
        for (int i = 1; i <= 2; i++) {
            MultiLevelEntity option = new MultiLevelEntity();
            option.setContent("option " + i);
            option.setOptionid(10 + i);
            options.add(option);
        }
        field.setSelect(options);
        // Kind id 7 is expected back unchanged on the event.
        field.setKindid(7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleSelectActivity.class)
                .putExtra("SINGLE_SELECT", field);
        Receiver receiver = new Receiver();
        MyApplication.getBus().register(receiver);
        try {
            SingleSelectActivity activity = Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_select_content);
            // Lays the list out at 480 by 800 so its view holders exist before
            // findViewHolderForAdapterPosition is called.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            assertEquals(2, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Runs any work the click posted to the main looper before the event is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            assertNotNull(receiver.event);
            assertEquals("option 1", receiver.event.select_name);
            assertEquals(11, receiver.event.optionid);
            assertEquals(7, receiver.event.kindid);
            assertTrue(activity.isFinishing());
        } finally {
            MyApplication.getBus().unregister(receiver);
        }
    }
}
