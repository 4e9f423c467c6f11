package com.pelmevex.app130937;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app130937.base.retrofit.HostManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The README's start command: starts the app under Robolectric as Android does (the manifest's
 * Application, then StartActivity from a MAIN/LAUNCHER intent, or from a VIEW intent with the deep
 * link given as -Dlink=...), with the server stand-in up; follows each activity that gets started,
 * prints the screen it ends on (activity, title, visible texts) and writes target/start-screen.png.
 * -Dagree=true taps "agree" on the privacy dialog of a first start. Left out of the plain test run;
 * run it with: mvn -B test -Dtest=StartApp [-Dagree=true] [-Dlink=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            HostManager.updateHost(server.baseUrl());
            // the stand-in's site: one board with a thread, and the main screen's tabs (its module config)
            server.addForum(1, "综合讨论", new HashMap<>(), new HashMap<>());
            int tid = server.addThread(1, 0, 0, "欢迎来到综合讨论", "第一帖");
            Map<String, Object> home = module("channel", "推荐", null);
            home.put("channel_id", "1");
            server.publishModules(Arrays.asList(module("forum", "论坛", "1"), home,
                    module("message", "消息", null), module("my", "我的", null)));
            homeChannel(server, tid);
            run(System.getProperty("link"), Boolean.getBoolean("agree"));
        } finally {
            server.stop();
        }
    }

    /** The home channel (cid 1, also the link localhome): an ad carousel, an entrance row, the weather card and the thread; the site city's forecast. */
    private static void homeChannel(StandInServer server, int tid) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            days.add(map("date", "12-" + (16 + i), "week", "周" + "三四五六日一二".charAt(i % 7), "weather", i % 2 == 0 ? "晴" : "多云",
                    "temperature_low", 2 + i % 3, "temperature_high", 12 + i % 4, "wind", "东风3级", "ray", "弱", "air_index", "良"));
        }
        server.addForecast("合肥", days);
        server.addChannel("1", "推荐");
        server.addChannelModule("1", true, 101, map("type", 1, "items", Arrays.asList(
                map("id", 1, "title", "欢迎来到本站", "image", "", "direct", "pelmevex130937://thread?tid=" + tid))));
        server.addChannelModule("1", true, 201, map("items", Arrays.asList(map("title", "社区", "direct", "pelmevex130937://forum"),
                map("title", "个人中心", "direct", "pelmevex130937://usercenter"))));
        server.addChannelModule("1", false, 207, new HashMap<>());
        server.addChannelModule("1", false, 111, map("title", "欢迎来到综合讨论", "direct", "pelmevex130937://thread?tid=" + tid));
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> module(String type, String tabName, String forumId) {
        Map<String, Object> module = new HashMap<>();
        module.put("type", type);
        module.put("tab_name", tabName);
        module.put("forum_id", forumId);
        return module;
    }

    private void run(String link, boolean agree) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(app, "com.pelmevex.app130937.activity.StartActivity");
        Activity current = launch(intent);
        boolean agreed = false;
        for (int second = 0; second < 20; second++) {
            Thread.sleep(200); // answers of the server stand-in come on other threads, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (agree && !agreed && dialog != null && dialog.isShowing()) {
                View button = findText(dialog.getWindow().getDecorView(), "agree", "同意");
                if (button != null) {
                    System.out.println("start: tapping '" + ((TextView) button).getText() + "'");
                    button.performClick();
                    agreed = true;
                    continue;
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = launch(next);
                second = 0;
            }
        }
        report(current, ShadowDialog.getLatestDialog());
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + cls.getName() + " " + intent);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View findText(View view, String... words) {
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString();
            for (String word : words) {
                if (text.toLowerCase().contains(word)) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private void report(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("title: " + activity.getTitle());
        System.out.println("texts: " + shown);
        View dialogRoot = null;
        if (dialog != null && dialog.isShowing()) {
            dialogRoot = dialog.getWindow().getDecorView();
            List<String> dialogTexts = new ArrayList<>();
            texts(dialogRoot, dialogTexts);
            System.out.println("dialog: " + dialog.getClass().getName() + " " + dialogTexts);
        }
        int width = 720;
        int height = 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(root, canvas, width, height, false);
        if (dialogRoot != null) {
            canvas.drawColor(0x99000000);
            draw(dialogRoot, canvas, width, height, true);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    private static void draw(View view, Canvas canvas, int width, int height, boolean centered) {
        int heightSpec = centered
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, width, view.getMeasuredHeight());
        canvas.save();
        if (centered) {
            canvas.translate(0, (height - view.getMeasuredHeight()) / 2f);
        }
        view.draw(canvas);
        canvas.restore();
    }
}
