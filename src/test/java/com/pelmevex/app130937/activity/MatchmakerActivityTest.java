/*
 * Checks the meetmatchmaker link in the two modes chosen through base settings. open loads
 * settings holding the open type, an account name and matchmaker uid 9, then asks Router for the
 * link's intent. Type 1 gives MatchmakerActivity, which shows the account. Type 2, with a user
 * saved in the session, gives a ChatActivity intent whose uid extra is 9.
 */
package com.pelmevex.app130937.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.pelmevex.app130937.R;
import com.pelmevex.app130937.activity.Chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserSession;
import com.wangjing.dbhelper.model.UserDataEntity;
import router.Router;

/** The meetmatchmaker link: the matchmaker's WeChat card (open type 1) or a chat with the matchmaker. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakerActivityTest {

    /**
     * Application context used both to build the link from app_name_pinyin and to build the
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent open(int openType) {
        JSONObject settings = new JSONObject();
        settings.put("matchmaker_open_type", openType);
        settings.put("matchmaker_wx_account", "hongniang01");
        settings.put("matchmaker_uid", 9);
        // Settings are handed straight to onSettingLoaded rather than requested.
        BaseSettingUtils.getInstance().onSettingLoaded(settings);
        return Router.INSTANCE.buildIntent(app, app.getString(R.string.app_name_pinyin) + "://meetmatchmaker", null);
    }

    @Test
    public void theCardOrTheChatOpens() {
        Intent card = open(1);
        MatchmakerActivity screen = Robolectric.buildActivity(MatchmakerActivity.class, card).setup().get();
        assertEquals("微信号：hongniang01", ((TextView) screen.findViewById(R.id.tv_wx_account)).getText().toString());

        // Type 2 is checked with a user (id 3, amy) saved in the session, and that user is cleared
        // at the end.
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(3);
        me.setUsername("amy");
        UserSession.getInstance().saveUserData(me);
        Intent chat = open(2);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The numeric matchmaker_uid 9 comes back as the string "9".
        assertEquals("9", chat.getStringExtra("uid"));
        UserSession.getInstance().clearUser();
    }
}
