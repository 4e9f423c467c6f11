package com.pelmevex.app130937.activity.Forum;

import static com.pelmevex.app130937.activity.Forum.ForumSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;
import server.StandInServer;

/** Publishing a thread from the board (F8): it is then listed first in its board. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {

    private StandInServer server;
    private ForumPublishActivity screen;

    @Before
    public void startServer() throws Exception {
        server = ForumSite.start();
        server.addThread(ForumSite.FID, 0, 0, "欢迎来到综合讨论", "第一帖");
        ForumSite.signIn(server, "fay");
        // as the board's publish button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPublishActivity.class)
                .putExtra("fname", "综合讨论").putExtra("fid", "" + ForumSite.FID).putExtra("type_id", 0);
        screen = Robolectric.buildActivity(ForumPublishActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        ForumSite.stop(server);
    }

    private String firstTitleOfTheBoard() throws Exception {
        List<ModuleItemEntity> feed = ApiClient.getInstance().create(ForumService.class)
                .getForumPlateIndex(1, 0, "" + ForumSite.FID, 0, 0, "{\"tab_id\":1}").execute().body().getData().getFeed();
        return String.valueOf(((com.alibaba.fastjson.JSONObject) feed.get(0).getData()).getString("title"));
    }

    @Test
    public void publishedThreadIsListedInItsBoard() throws Exception {
        assertEquals("综合讨论", screen.tvForumName.getText().toString());
        screen.etTitle.setText("周末骑行活动报名");
        screen.etContent.setText("周六早上出发");
        screen.btnPublish.performClick();
        waitUntil(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("周末骑行活动报名", firstTitleOfTheBoard());
    }

    @Test
    public void titleAndTextAreRequired() throws Exception {
        screen.etContent.setText("没有标题");
        screen.btnPublish.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        screen.etTitle.setText("只有标题");
        screen.etContent.setText("  ");
        screen.btnPublish.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("欢迎来到综合讨论", firstTitleOfTheBoard());
    }
}
