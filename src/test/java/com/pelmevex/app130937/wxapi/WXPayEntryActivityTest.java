/*
 * Registers the test as a subscriber on the app bus, opens the WeChat pay entry screen and hands
 * it a response the way WeChat would. onEvent collects each WxPayResultEvent posted on the bus.
 * The try/finally unregisters the test so that later tests do not feed this list.
 */
package com.pelmevex.app130937.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app130937.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.WxPayResultEvent;

/** The WeChat pay screen: opened without an answer from WeChat it stays (unpaid); an answer goes on the app bus and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    public final List<WxPayResultEvent> answers = new ArrayList<>();

    public void onEvent(WxPayResultEvent event) {
        answers.add(event);
    }

    @Test
    public void wechatsAnswerIsPostedAndTheScreenCloses() {
        MyApplication.getBus().register(this);
        try {
            WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            assertFalse(screen.isFinishing());
            assertTrue(answers.isEmpty());

            // BaseResp is abstract, so the subclass supplies getType, and the error code is then
            // set to a user cancel.
            BaseResp cancelled = new BaseResp() {
                @Override
                public int getType() {
                    return 5;
                }
            };
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            screen.onResp(cancelled);
            assertEquals(1, answers.size());
            assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, answers.get(0).resp.errCode);
            // A cancelled payment still produces exactly one event carrying the response, and the
            // screen finishes.
            assertTrue(screen.isFinishing());
        } finally {
            MyApplication.getBus().unregister(this);
        }
    }
}
