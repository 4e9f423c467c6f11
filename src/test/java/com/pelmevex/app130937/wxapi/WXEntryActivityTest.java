/*
 * Drives the WeChat entry screen by calling its onReq and onResp directly with SDK request and
 * response objects. open sets up the login-state activity stack before building the screen. One
 * test sends a message whose extension info holds an app link, then polls the started activities
 * until the dating home screen appears. The other test installs a callback for a mini program's
 * result, then registers on the app bus to catch the share success and failure events.
 */
package com.pelmevex.app130937.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyrofen.base.entity.event.webview.QfH5_ShareFailedEvent;
import com.cyrofen.base.entity.event.webview.QfH5_ShareSuccessEvent;
import com.pelmevex.app130937.MyApplication;
import com.pelmevex.app130937.activity.DatingHomeActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callback.BusinessViewCallbackHolder;
import kotlin.Unit;

/** WeChat's callbacks: a message opened from WeChat opens its link, a mini program's result is handed on, a cover-image share's result is posted. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Filled by the two onEvent methods while this test object is registered on the app bus, in
     * the order the events are posted.
     */
    public final List<Object> events = new ArrayList<>();

    public void onEvent(QfH5_ShareSuccessEvent event) {
        events.add(event);
    }

    public void onEvent(QfH5_ShareFailedEvent event) {
        events.add(event);
    }

    /**
     * The stack is registered by hand on this test's Application after init and before the screen
     * is built, so the screen is tracked in it.
     */
    private static WXEntryActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        LoginStateUtil.init(app);
        app.registerActivityLifecycleCallbacks(LoginStateUtil.stack);
        return Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    /**
     * BaseResp is abstract, so the subclass supplies getType, fixed at 2 for every answer built
     * here. The transaction string carries the prefix that decides whether the screen posts an
     * event.
     */
    private static BaseResp shareAnswer(String transaction, int errCode) {
        BaseResp resp = new BaseResp() {
            @Override
            public int getType() {
                return 2;
            }
        };
        resp.transaction = transaction;
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void aMessageOpenedFromWechatOpensItsLink() throws Exception {
        WXEntryActivity screen = open();
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = "pelmevex130937://meetprofile?uid=7";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.mediaObject = object;
        screen.onReq(req);

        List<String> started = new ArrayList<>();
        // Polls up to 60 times, advancing the main looper 100 ms each time, about six seconds in
        // all. Every started activity is recorded, because the dating home screen need not be the
        // first one started.
        for (int i = 0; i < 60 && !started.contains(DatingHomeActivity.class.getName()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                started.add(next.getComponent().getClassName());
            }
        }
        // The failure message lists the activities that did start.
        assertTrue(started.toString(), started.contains(DatingHomeActivity.class.getName()));
    }

    @Test
    public void aMiniProgramsResultAndACoverShareResultAreHandedOn() {
        WXEntryActivity screen = open();
        final List<String> results = new ArrayList<>();
        // The callback receives the result field taken from extMsg's JSON, so {"result":"paid"}
        // yields "paid".
        BusinessViewCallbackHolder.callback = text -> {
            results.add(text);
            return Unit.INSTANCE;
        };
        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        resp.extMsg = "{\"result\":\"paid\"}";
        screen.onResp(resp);
        assertEquals("[paid]", results.toString());
        // The holder is static, so it is cleared before the share part of the test runs.
        BusinessViewCallbackHolder.callback = null;

        MyApplication.getBus().register(this);
        try {
            // qfimgTimeline1 with code 0 gives a success event with platform type 1. qfimgSession2
            // with a cancel code gives a failure event whose reason is checked below. other3 posts
            // nothing, so exactly two events arrive.
            screen.onResp(shareAnswer("qfimgTimeline1", 0));
            screen.onResp(shareAnswer("qfimgSession2", BaseResp.ErrCode.ERR_USER_CANCEL));
            screen.onResp(shareAnswer("other3", 0));
            assertEquals(2, events.size());
            assertEquals(1, ((QfH5_ShareSuccessEvent) events.get(0)).getPlatType());
            assertEquals("取消分享", ((QfH5_ShareFailedEvent) events.get(1)).getFailedReason());
        } finally {
            MyApplication.getBus().unregister(this);
        }
    }
}
