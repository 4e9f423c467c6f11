/*
 * Tests the week and month hot lists and the publish choice. putUpPais posts three pais by one
 * user, gives them 0, 2 and 1 likes, and ages the last one by 10 days. The list screens are opened
 * with type 1, polled until the item count matches, and read by laying out the list at a fixed
 * size. The last test grants camera, audio and storage permissions, picks recording from rl_pai,
 * and checks the record screen's first state and its back button.
 */
package com.pelmevex.app130937.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.video.RecordVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The hot pais of a week or month, most liked first; the chooser switches the period. The publish button's choice opens the record screen. */
@RunWith(RobolectricTestRunner.class)
public class PaiWeekorMonthHotTest extends PaiServerTestBase {

    /**
     * putUpPais sets this to the id of the pai aged ten days.
     */
    private int oldPai;

    private void putUpPais() throws Exception {
        signIn("gina");
        signIn("hank");
        server.addPai("hank", "新的一条");
        int liked = server.addPai("hank", "大家都赞", "hot.jpg");
        server.likePai(liked, "gina");
        server.likePai(liked, "hank");
        oldPai = server.addPai("hank", "十天前的");
        server.likePai(oldPai, "gina");
        // Ten days back leaves it out of the week but inside the month, as the two counts show.
        server.agePai(oldPai, 10);
    }

    /**
     * Lays the list out at 1080 by 4000 so holders are bound. A position beyond that area has no
     * holder.
     */
    private static String content(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void weekListsThisWeeksPaisMostLikedFirst() throws Exception {
        putUpPais();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pai_WeekorMonthHotActivity.class).putExtra("type", 1);
        final Pai_WeekorMonthHotActivity screen = Robolectric.buildActivity(Pai_WeekorMonthHotActivity.class, intent).setup().get();
        // Two pais fall in the week, and the count of 3 includes one extra item.
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("本周热门", screen.tv_name.getText().toString());
        assertEquals("大家都赞", content(screen.recyclerView, 0));
        // The unliked new pai follows the one liked twice.
        assertEquals("新的一条", content(screen.recyclerView, 1));
    }

    @Test
    public void chooserSwitchesToTheMonth() throws Exception {
        putUpPais();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pai_WeekorMonthHotWithChooseActivity.class).putExtra("type", 1);
        final Pai_WeekorMonthHotWithChooseActivity screen = Robolectric.buildActivity(Pai_WeekorMonthHotWithChooseActivity.class, intent).setup().get();
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 3);
        // Tapping the title opens a popup, which the application shadow returns as the latest one.
        screen.tv_name.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView month = popup.getContentView().findViewById(R.id.tv_second);
        assertEquals("本月热门", month.getText().toString());
        month.performClick();
        // The month adds the aged pai, so the count rises from 3 to 4.
        waitUntil(() -> screen.recyclerView.getAdapter().getItemCount() == 4);
        assertEquals("本月热门", screen.tv_name.getText().toString());
        assertEquals("大家都赞", content(screen.recyclerView, 0));
        // With one like, the aged pai sits between the two-like pai and the unliked one.
        assertEquals("十天前的", content(screen.recyclerView, 1));
    }

    @Test
    public void publishChoiceOpensTheRecordScreen() throws Exception {
        signIn("gina");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This screen is opened with no type extra.
        Pai_WeekorMonthHotActivity screen = Robolectric.buildActivity(Pai_WeekorMonthHotActivity.class).setup().get();
        screen.rl_pai.performClick();
        // The publish button shows a dialog, and tv_record in it is the record choice.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv_record).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is fed into a real RecordVideoActivity to check its first state.
        RecordVideoActivity record = Robolectric.buildActivity(RecordVideoActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, record.findViewById(R.id.rl_record).getVisibility());
        assertEquals("轻触拍照，按住摄像", ((TextView) record.findViewById(R.id.tv_hint)).getText().toString());
        record.findViewById(R.id.rl_back).performClick();
        // The back button finishes the record screen.
        assertEquals(true, record.isFinishing());
    }
}
