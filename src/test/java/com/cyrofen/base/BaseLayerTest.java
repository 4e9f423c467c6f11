/*
 * Covers parts of the shared base layer. LoginStateUtil's activity stack follows activities as
 * they are created and destroyed. BaseActivity's loading view passes clicks to its failure
 * listener only while failed. BaseSettingUtils notifies observers through a pluggable loader, and
 * TimeUtil checks the start ad's range. SpanUtils applies style fields to the piece appended
 * before them, and Custom2btnDialog with one text hides cancel.
 */
package com.cyrofen.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.LoginStateUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The activity stack, the base settings' request cycle, the start ad's time window and the two-button dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void activityStackFollowsTheRunningActivities() {
        // The stack counts every activity it sees, so the count is read after both are set up
        // rather than assumed to be 2.
        LoginStateUtil.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        int count = LoginStateUtil.getActivityCount();
        assertSame(second.get(), LoginStateUtil.getTopActivity());

        // Destroying the top activity makes the earlier one current again and lowers the count by
        // one.
        second.pause().stop().destroy();
        assertSame(first.get(), LoginStateUtil.getCurrentActivity());
        assertEquals(count - 1, LoginStateUtil.getActivityCount());
        assertSame(first.get(), LoginStateUtil.getActivity(Activity.class));
    }

    /**
     * A minimal BaseActivity: an empty theme hook, and init sets a plain TextView as content,
     * under which the base provides mLoadingView.
     */
    public static class Screen extends com.cyrofen.base.base.BaseActivity {
        @Override
        public void setAppTheme() {
        }

        @Override
        public void init(android.os.Bundle savedInstanceState) {
            setContentView(new android.widget.TextView(this));
        }
    }

    @Test
    public void screenContentGetsTheLoadingLayerWhoseFailureTapRetries() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        final boolean[] retried = new boolean[1];
        screen.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retried[0] = true;
            }
        });
        screen.mLoadingView.showLoading();
        screen.mLoadingView.performClick();
        assertFalse(retried[0]);
        // showFailed takes a code, 500 here. Only in the failed state does a click reach the retry
        // listener.
        screen.mLoadingView.showFailed(500);
        screen.mLoadingView.performClick();
        assertTrue(retried[0]);
        screen.mLoadingView.dismissLoadingView();
        assertFalse(screen.mLoadingView.isShowing());
    }

    @Test
    public void settingsRequestTellsEachWaitingObserverOnce() {
        BaseSettingUtils settings = BaseSettingUtils.getInstance();
        final List<Boolean> heard = new ArrayList<>();
        BaseSettingObserver observer = new BaseSettingObserver() {
            @Override
            public void onBaseSettingReceived(boolean succeed) {
                heard.add(succeed);
            }
        };
        // With no loader, a request reports failure to the observer at once, before returning.
        settings.setLoader(null);
        settings.requestBaseSetting(observer);
        assertEquals(1, heard.size());
        assertFalse(heard.get(0));

        // The loader hands data back through onSettingLoaded. That fills gold_name and
        // search_mode, marks the settings loaded and tells the waiting observer true.
        settings.setLoader(new BaseSettingUtils.Loader() {
            @Override
            public void load(BaseSettingUtils s) {
                JSONObject data = new JSONObject();
                data.put("gold_name", "Gold");
                data.put("search_mode", 3);
                s.onSettingLoaded(data);
            }
        });
        settings.fetchSetting(observer);
        assertEquals(2, heard.size());
        assertTrue(heard.get(1));
        assertTrue(settings.isLoaded());
        assertEquals("Gold", settings.getGoldName());
        assertEquals(3, settings.searchMode);

        // With no observer waiting, a refresh notifies no one, so each observer hears each request
        // once.
        settings.refreshSetting();
        assertEquals(2, heard.size());
    }

    @Test
    public void startAdTimeWindowHasOpenEndWhenNoExpiry() {
        // TimeUtil works in seconds, so milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(timeutil.TimeUtil.isInTimeRange(now - 10, now + 10));
        // An end of 0 or null means no expiry, so only the start bounds the range. A start 60 s
        // ahead is still out of range with no end.
        assertTrue(timeutil.TimeUtil.isInTimeRange(now - 10, 0L));
        assertFalse(timeutil.TimeUtil.isInTimeRange(now - 10, now - 5));
        assertFalse(timeutil.TimeUtil.isInTimeRange(now + 60, null));
    }

    @Test
    public void spanStyleAppliesToThePieceItIsSetAfter() {
        com.wangjing.utilslibrary.SpanUtils span = new com.wangjing.utilslibrary.SpanUtils().append("12");
        // Each style field applies to the piece appended just before it. Bold covers 12 (0 to 2),
        // and the size set after 元 starts at 2.
        span.isBold = true;
        span.append("元");
        span.fontSize = 12;
        android.text.SpannableStringBuilder text = span.create();
        android.text.style.StyleSpan[] bold = text.getSpans(0, text.length(), android.text.style.StyleSpan.class);
        android.text.style.AbsoluteSizeSpan[] size = text.getSpans(0, text.length(), android.text.style.AbsoluteSizeSpan.class);
        assertEquals(1, bold.length);
        assertEquals(2, text.getSpanEnd(bold[0]));
        assertEquals(1, size.length);
        assertEquals(2, text.getSpanStart(size[0]));
    }

    @Test
    public void twoButtonDialogWithOneTextHidesCancelAndReportsConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        final boolean[] confirmed = new boolean[1];
        dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        // With a message and a single button label, the dialog shows only confirm and hides
        // cancel.
        dialog.showInfo("text", "OK");
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
        // Confirm reports to the listener and also dismisses the dialog.
        dialog.getConfirmButton().performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
