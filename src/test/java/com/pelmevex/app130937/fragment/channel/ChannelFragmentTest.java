/*
 * Covers the channel page end to end against a local HTTP server. Each test starts the server,
 * points HostManager at it and seeds channels and channel modules by numeric module type. It then
 * opens the page through AppNavigator as a link would. The open helper follows the started intent
 * into ChannelActivity, finds the ChannelFragment in its container and polls until modules arrived
 * or the empty text shows. Module types are checked against adapter classes in order, and row
 * clicks by the cid extra of the next started activity. The home column tests reuse waitUntil.
 */
package com.pelmevex.app130937.fragment.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.ChannelActivity;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app130937.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.base.module.QfModuleAdapter;
import com.pelmevex.app130937.util.AppNavigator;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A channel link opens the channel page, which shows the channel's modules from the server row by row. */
@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {

    /**
     * Started fresh before each test and stopped after it, so seeded channels never carry over
     * between tests.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Points the app's API host at this server. It must happen before any page loads so that
        // requests reach the seeded data.
        HostManager.updateHost(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 1500 times, each time sleeping 10 ms and then advancing the main looper by 10
     * ms, so callbacks posted to the main thread run while real time passes. The final assert
     * fails the test if the condition never held within about 15 s of sleeping.
     */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.call());
    }

    /**
     * Builds a map from alternating key and value arguments: map("a", 1, "b", 2) gives {a=1, b=2}.
     * Arguments must come in pairs with String keys.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Opens a link as the app does and returns the channel page it started, once its modules came. */
    public static ChannelFragment open(String link) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openUrl(from, link, 0);
        // AppNavigator starts the page from the given activity, so that activity's shadow holds
        // the intent. The assert ensures the link resolved to ChannelActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity with that intent passes the link's extras, such as the channel id,
        // into the page.
        ChannelActivity page = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        ChannelFragment channel = (ChannelFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_channel);
        // Waits for either outcome: loaded modules, or the empty-channel text becoming shown.
        waitUntil(() -> channel.hasContent() || channel.getView().findViewById(R.id.tv_module_content).isShown());
        return channel;
    }

    /**
     * Lays the list out at 720×2400 so the holder at the position is bound. A position that does
     * not fit yields no holder.
     */
    private static View row(ChannelFragment channel, int position) {
        RecyclerView list = channel.getView().findViewById(R.id.rv_channel);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void localhomeShowsTheChannelsModulesAndARowOpensItsTarget() throws Exception {
        // Channel 1 is named "本地", and the id assert below shows that the localhome link resolves
        // to it.
        server.addChannel("1", "本地");
        // Module types 101, 201, 207 and 111 are expected to become the carousel, icon entrance,
        // weather and no-image adapters, in that order.
        server.addChannelModule("1", true, 101, map("type", 1, "items", Collections.singletonList(
                map("id", 1, "title", "春季活动", "image", "", "direct", "pelmevex130937://channel?cid=5"))));
        server.addChannelModule("1", true, 201, map("items", Arrays.asList(
                map("title", "发现", "direct", "pelmevex130937://channel?cid=2"), map("title", "圈子", "direct", "pelmevex130937://channel?cid=5"))));
        server.addChannelModule("1", false, 207, map("tips", "晴 20℃", "city", "合肥", "weather_type", 1));
        server.addChannelModule("1", false, 111, map("title", "欢迎来到综合讨论", "direct", "pelmevex130937://channel?cid=4"));

        ChannelFragment channel = open("pelmevex130937://localhome");
        assertEquals("1", channel.getChannelId());
        assertEquals("本地", ((TextView) channel.getView().findViewById(R.id.tv_module_title)).getText().toString());
        List<QfModuleAdapter> modules = channel.adapter.getAdapters();
        // One adapter per seeded module, so four.
        assertEquals(4, modules.size());
        assertTrue(modules.get(0) instanceof InfoFlowViewpagerAdMainAdapter);
        assertTrue(modules.get(1) instanceof InfoFlowIconEntranceAdapter);
        assertTrue(modules.get(2) instanceof InfoFlowWeatherAdapter);
        assertTrue(modules.get(3) instanceof InfoFlowNoImageAdapter);

        // the entrance row's second entrance opens its channel, the thread row its own target
        Application app = RuntimeEnvironment.getApplication();
        // Position 1 is the entrance row. Its second child is the "圈子" entrance, whose link
        // carries cid=5.
        ViewGroup entrances = (ViewGroup) row(channel, 1);
        assertEquals("圈子", ((TextView) entrances.getChildAt(1)).getText().toString());
        entrances.getChildAt(1).performClick();
        assertEquals("5", shadowOf(app).getNextStartedActivity().getStringExtra("cid"));
        // Position 3 is the thread row, linked to cid=4.
        row(channel, 3).performClick();
        assertEquals("4", shadowOf(app).getNextStartedActivity().getStringExtra("cid"));
    }

    @Test
    public void theAdCarouselShowsTheTitleOfItsFirstAd() throws Exception {
        // A single carousel module with one ad, whose title must show in row 0.
        server.addChannelModule("1", true, 101, map("type", 1, "items", Collections.singletonList(
                map("id", 1, "title", "春季活动", "image", "", "direct", "pelmevex130937://channel?cid=5"))));
        ChannelFragment channel = open("pelmevex130937://localhome");
        assertEquals("春季活动", ((TextView) row(channel, 0).findViewById(R.id.tv_ad_title)).getText().toString());
    }

    @Test
    public void aTabPageLoadsItsChannelWhenTheTabBarShowsIt() throws Exception {
        server.addChannelModule("1", false, 111, map("title", "欢迎来到综合讨论", "direct", "pelmevex130937://channel?cid=4"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChannelFragment tab = ChannelFragment.newInstanceByChannelId("1", true, "", false);
        // Added hidden, the tab must not load: after the looper idles it still has no adapters.
        // Showing it in the next transaction is what starts the load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tab.adapter.getAdapters().size());
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        waitUntil(tab::hasContent);
        assertTrue(tab.adapter.getAdapters().get(0) instanceof InfoFlowNoImageAdapter);
    }

    @Test
    public void aChannelWithoutModulesSaysSo() throws Exception {
        // The forum link resolves to channel 5, which has no seeded modules, so the page shows its
        // empty text instead of rows.
        ChannelFragment channel = open("pelmevex130937://forum");
        assertEquals("5", channel.getChannelId());
        assertEquals(0, channel.adapter.getAdapters().size());
        assertEquals("此模块暂无内容", ((TextView) channel.getView().findViewById(R.id.tv_module_content)).getText().toString());
    }
}
