/*
 * Opens the usercenter link through ChannelFragmentTest.open, with amy registered on a
 * SignedInServer, then checks the channel's module adapters and what they render. The first module
 * is the user header, which shows amy's name. The second is a settings module whose nested list
 * holds three entries; the third entry opens BlackListActivity.
 */
package com.pelmevex.app130937.activity.infoflowmodule;

import static com.pelmevex.app130937.fragment.channel.ChannelFragmentTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.My.BlackListActivity;
import com.pelmevex.app130937.activity.My.SignedInServer;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.fragment.channel.ChannelFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user centre (the `我的` tab's channel, cid 4): the signed-in user's card and the setting entries from the server, which open their screens. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreModulesTest {

    private SignedInServer site;

    @Before
    public void signIn() throws Exception {
        site = new SignedInServer();
        site.register("amy");
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void cardShowsTheUserAndEntriesOpenTheirScreens() throws Exception {
        ChannelFragment centre = open("pelmevex130937://usercenter");
        // The usercenter link resolves to channel id 4.
        assertEquals("4", centre.getChannelId());
        // Module order is checked: the header adapter comes first and the settings adapter second.
        List<QfModuleAdapter> modules = centre.adapter.getAdapters();
        assertEquals(InfoFlowUserHeaderAdapter.class, modules.get(0).getClass());
        assertEquals(InfoFlowUserSettingAdapter.class, modules.get(1).getClass());

        RecyclerView list = centre.getView().findViewById(R.id.rv_channel);
        // A fixed 720×2400 layout makes the outer list bind both modules, so that the name view
        // and the nested list exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        assertEquals("amy", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        // Adapter position 1 is the settings module, and its holder exposes the nested
        // RecyclerView that holds the entries.
        RecyclerView entries = ((InfoFlowUserSettingAdapter.SettingHolder) list.findViewHolderForAdapterPosition(1)).recyclerView;
        assertEquals(3, entries.getAdapter().getItemCount());
        // Entry index 2 is the last of the three. Its click starts BlackListActivity through the
        // application, so the application's shadow records it.
        View blackList = entries.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("黑名单", ((TextView) blackList.findViewById(R.id.tv_title)).getText().toString());
        blackList.performClick();
        assertEquals(BlackListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
