/*
 * Checks that the main screen's tabs come from the skin package the server names. Before any
 * download the provider answers its built-in config. The test then publishes two modules on the
 * server, asks init/start for the dispatch URL, downloads that package to SkinApkManager's path
 * and loads it with ResourcesHelper. After the load, getConfig lists the published tab names in
 * order, while getOldConfig still holds the built-in first tab. The ConfigProvider singleton must
 * be reset first, and the main looper must be run while the download is in progress.
 */
package com.cyrofen.skinlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.cyrofen.skinlibrary.resource.SkinApkManager;
import com.pelmevex.app130937.base.retrofit.HostManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.wangjing.utilslibrary.LoginStateUtil;

import callback.DownloadCallback;
import network.ApiClient;
import okhttp3.Request;
import server.StandInServer;

/** The main screen's modules come from the server: init/start names the skin package that carries them. */
@RunWith(RobolectricTestRunner.class)
public class SkinConfigTest {

    /**
     * Builds one module entry as the server publishes it: a type, and the tab_name shown on that
     * tab.
     */
    private static Map<String, Object> module(String type, String tabName) {
        Map<String, Object> module = new HashMap<>();
        module.put("type", type);
        module.put("tab_name", tabName);
        return module;
    }

    @Test
    public void theServersModulesReplaceTheBuiltInOnesOnceTheSkinIsLoaded() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            LoginStateUtil.init(RuntimeEnvironment.getApplication());
            // Points the app's HTTP clients at the local StandInServer; this must happen before
            // the init/start call below.
            HostManager.updateHost(server.baseUrl());
            // the provider (with the app it read its files from) outlives a test's app in one JVM: start from none
            java.lang.reflect.Field instance = ConfigProvider.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // The first tab is read before anything is published, so this shows the provider
            // starts from the built-in config.
            assertEquals("首页", ConfigProvider.getInstance(app).getConfig().getLayout_setting().getModules().get(0).getTab_name());
            server.publishModules(Arrays.asList(module("channel", "推荐"), module("message", "私信")));
            // as StartActivity.loadStartData / downloadSkinAndRoute do with the start answer
            Dispatch dispatch = ApiClient.getInstance().getRxService(HomeService.class).getInitStart().blockingFirst().getData().getDispatch();
            final boolean[] done = {false};
            // The package is written to SkinApkManager.getApkPath, and
            // ResourcesHelper.loadResource below is called right after the download completes.
            FileUtils.download(app, false, dispatch.getUrl(), 0, SkinApkManager.getApkPath(app), new DownloadCallback<String>() {
                @Override public void onResponse(String response) { done[0] = true; }
                @Override public void onError(Request request, Exception e, int state) { }
            });
            // Polls up to 500 times at 10 ms, about five seconds in all, and idles the main looper
            // each round so the download callback can run. done is a one-element array so that the
            // anonymous callback can set it.
            for (int i = 0; i < 500 && !done[0]; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("downloaded", done[0]);
            ResourcesHelper.loadResource(app);
            List<String> tabs = new ArrayList<>();
            for (Module module : ConfigProvider.getInstance(app).getConfig().getLayout_setting().getModules()) {
                tabs.add(module.getTab_name());
            }
            assertEquals(Arrays.asList("推荐", "私信"), tabs);
            // getOldConfig still keeps the config from before the load, so its first tab is the
            // built-in one.
            assertEquals("首页", ConfigProvider.getInstance(app).getOldConfig().getLayout_setting().getModules().get(0).getTab_name());
        } finally {
            server.stop();
        }
    }
}
