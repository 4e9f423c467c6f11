package com.pelmevex.app130937;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app130937.base.retrofit.HostManager;
import com.pelmevex.app130937.freemap.FreeMapAddressSearchActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The README's start command: starts the app under Robolectric as Android does (the manifest's
 * Application, then StartActivity from a MAIN/LAUNCHER intent, or from a VIEW intent with the deep
 * link given as -Dlink=...), with the server stand-in up; follows each activity that gets started,
 * prints the screen it ends on (activity, title, visible texts, the last step's toast) and writes
 * target/start-screen.png.
 * -Dagree=true taps "agree" on the privacy dialog of a first start. -Duser=NAME:PASSWORD gives the
 * stand-in that user first. -Dsteps="..." then acts as a user, steps separated by ';': tap:TEXT,
 * press:TEXT (a long press), hold:TEXT (a finger held down), type:HINT=VALUE, back, open:CLASS (see
 * README). Left out of the plain test run; run it with:
 * mvn -B test -Dtest=StartApp [-Dagree=true] [-Dlink=...] [-Duser=...] [-Dsteps=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private StandInServer server;

    @Test
    public void start() throws Exception {
        server = StandInServer.start();
        try {
            HostManager.updateHost(server.baseUrl());
            // the stand-in's site: one board with a thread, and the main screen's tabs (its module config)
            server.addForum(1, "综合讨论", new HashMap<>(), new HashMap<>());
            int tid = server.addThread(1, 0, 0, "欢迎来到综合讨论", "第一帖");
            Map<String, Object> home = module("channel", "推荐", null);
            home.put("channel_id", "1");
            server.publishModules(tabs(Arrays.asList(module("forum", "论坛", "1"), home,
                    module("message", "消息", null), module("my", "我的", null))));
            homeChannel(server, tid);
            communityChannel(server, tid);
            // the stand-in's pais: a text one under topic 1 and a video (links side, tagFeed, smallvideos)
            server.addUser("小派", "pw", null);
            server.tagPai(server.addPai("小派", "欢迎来到本地圈子"), 1);
            server.addVideoPai("小派", "第一条小视频", "demo.mp4");
            tribe(server);
            // a live of 小派 (live_id 1, room 1001; link live) with a message in it
            server.addLiveMessage(server.addLive("小派", "小派的直播间"), "小派", "欢迎来到直播间");
            // two paid videos (links videoList, videoDetail?videoId=1)
            server.addVideo("本地美食探店", "老街小吃一条街", "", "food.mp4");
            server.addVideo("周末骑行路线", "环湖一圈", "", "ride.mp4");
            // the site's places, which the map's place search finds (open:FreeMapAddressSearchActivity; the search host's setting points here)
            FreeMapAddressSearchActivity.ROOT_URL_NEARSEARCH = server.mapHostUrl() + "v2/search?postStr=";
            server.addPlace("合肥", "合肥大剧院", "安徽省合肥市蜀山区东流路", 117.2376, 31.8176);
            server.addPlace("合肥", "合肥火车站", "安徽省合肥市瑶海区站前路", 117.3163, 31.8828);
            server.addPlace("合肥", "大蜀山森林公园", "安徽省合肥市蜀山区黄山路", 117.1775, 31.8486);
            server.addPlace("南京", "江苏大剧院", "江苏省南京市建邺区江东中路", 118.7318, 32.0265);
            String user = System.getProperty("user");
            if (user != null && !user.isEmpty()) {
                String[] parts = user.split(":"); // NAME:PASSWORD[:PHONE]
                server.addUser(parts[0], parts[1], parts.length > 2 ? parts[2] : null);
                // a classify info the user collected (my collections: open:ClassifyCollectionActivity)
                server.collectClassify(parts[0], "九成新自行车转让");
            }
            device(server);
            settings(System.getProperty("setting"));
            run(System.getProperty("link"), Boolean.getBoolean("agree"), System.getProperty("steps"));
        } finally {
            server.stop();
        }
    }

    /**
     * -Dsetting=KEY=VALUE[,KEY=VALUE...]: each goes into the site's base settings and its skin config's (a number
     * or JSON as such, else text). The device then holds that skin as after an earlier start, so the start begins
     * with its config (the guide reads that one).
     */
    private void settings(String settings) throws Exception {
        if (settings == null || settings.isEmpty()) {
            return;
        }
        for (String pair : settings.split(",(?=\\w+=)")) {
            String[] keyValue = pair.split("=", 2);
            Object value = keyValue[1];
            try {
                value = com.alibaba.fastjson.JSON.parse(keyValue[1]);
            } catch (RuntimeException text) {
                // not JSON: the text itself
            }
            server.setBaseSetting(keyValue[0], value);
            server.setSkinSetting(keyValue[0], value);
        }
        File skin = new File(com.cyrofen.skinlibrary.resource.SkinApkManager.getApkPath(RuntimeEnvironment.getApplication()));
        skin.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(server.baseUrl() + "skin/package").openStream()) {
            java.nio.file.Files.copy(in, skin.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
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
        server.addHomeActivity("周末骑行活动", "pelmevex130937://thread?tid=" + tid);
    }

    /** The channel that the forum link and the home entrance 社区 open (cid 5): the board's entrance and its thread. */
    private static void communityChannel(StandInServer server, int tid) {
        server.addChannel("5", "社区");
        server.addChannelModule("5", true, 201, map("items", Arrays.asList(map("title", "综合讨论", "direct", "pelmevex130937://allforum"))));
        server.addChannelModule("5", false, 111, map("title", "欢迎来到综合讨论", "direct", "pelmevex130937://thread?tid=" + tid));
    }

    /** -Dtabs=TYPE:TITLE,...: that module config in place of the default tabs (a forum tab shows board 1, a channel tab cid 1). */
    private static List<Map<String, Object>> tabs(List<Map<String, Object>> defaults) {
        String tabs = System.getProperty("tabs");
        if (tabs == null || tabs.isEmpty()) {
            return defaults;
        }
        List<Map<String, Object>> modules = new ArrayList<>();
        for (String tab : tabs.split(",")) {
            String[] parts = tab.split(":", 2);
            Map<String, Object> module = module(parts[0], parts.length > 1 ? parts[1] : parts[0], "forum".equals(parts[0]) ? "1" : null);
            if ("channel".equals(parts[0])) {
                module.put("channel_id", "1");
            }
            modules.add(module);
        }
        return modules;
    }

    /**
     * The device as a user leaves it: the runtime permissions the manifest declares granted (a user who taps
     * allow), and a last known location in the site's city (合肥), where the stand-in also places 小派.
     */
    private static void device(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(117.227);
        here.setLatitude(31.820);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        server.setPlace("小派", 117.250, 31.835, 5);
    }

    /** The stand-in's tribe: its tabs 学习教育 and 志愿服务, an activity under each, 小派 a member who joined the first. */
    private static void tribe(StandInServer server) {
        int tribe = server.addTribe("城东党支部", "1:学习教育", "2:志愿服务");
        server.addTribeMember(tribe, "小派");
        server.joinTribeActivity(server.addTribeActivity(tribe, 1, "主题党日：参观纪念馆"), "小派");
        server.addTribeActivity(tribe, 2, "社区义务植树");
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

    /** The started activities, the one on top last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Intent> startedBy = new HashMap<>();

    private void run(String link, boolean agree, String steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = link == null || link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(app, "com.pelmevex.app130937.activity.StartActivity");
        launch(intent);
        settle(agree);
        String missing = null;
        for (String step : steps == null ? new String[0] : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            ShadowToast.reset(); // the report names the toast the last step showed
            String hit = step(step.trim());
            System.out.println("step: " + step + " -> " + (hit == null ? "not found" : hit));
            if (hit == null) {
                missing = step;
                break;
            }
            settle(false);
        }
        report(current(), openDialog());
        if (missing != null) {
            throw new AssertionError("step not found: " + missing);
        }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and the stand-in's answers until the screen stays, following started and finished activities. */
    private void settle(boolean agree) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int second = 0; second < 20; second++) {
            Thread.sleep(200); // answers of the server stand-in come on other threads, in real time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog dialog = openDialog();
            if (agree && dialog != null && dialog.isShowing()) {
                View button = find(dialog.getWindow().getDecorView(), v -> v instanceof TextView, "agree", "同意");
                if (button != null) {
                    System.out.println("start: tapping '" + ((TextView) button).getText() + "'");
                    button.performClick();
                    agree = false;
                    continue;
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(next);
                second = 0;
            } else if (stack.size() > 1 && current().isFinishing()) {
                back();
                second = 0;
            }
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + cls.getName() + " " + intent);
        if (clearTop(cls, intent)) {
            return;
        }
        // as on a device, the one below pauses, the new one comes up, and then the one below stops
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        startedBy.put(controller.get(), intent);
        stack.add(controller);
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) { // finished before it started another: it goes, as on a device
                stack.remove(below);
                below.destroy();
            }
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP, as on a device: the screens above an
     * open one of that class go, and that one comes back with the intent (onNewIntent).
     */
    private boolean clearTop(Class<?> cls, Intent intent) {
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        int at = stack.size() - 1;
        while (at >= 0 && stack.get(at).get().getClass() != cls) {
            at--;
        }
        if ((intent.getFlags() & flags) != flags || at < 0) {
            return false;
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        ActivityController<? extends Activity> target = stack.get(at);
        top.pause();
        if (target != top) { // it comes up before the top one stops
            target.restart();
        }
        target.newIntent(intent).resume();
        if (target != top) {
            top.stop();
        }
        while (stack.size() > at + 1) {
            stack.remove(stack.size() - 1).destroy();
        }
        return true;
    }

    /** The top activity finished: it goes, the one below gets its result and comes back. */
    private void back() {
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        Activity finished = done.get();
        done.pause();
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        try {
            shadowOf(below.get()).receiveResult(startedBy.get(finished), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // it was not started for a result
        }
        System.out.println("back to: " + below.get().getClass().getName());
        below.restart().resume();
        done.stop().destroy();
    }

    /** One step of -Dsteps; returns what it hit, or null when nothing shown matches. */
    private String step(String step) throws Exception {
        Activity activity = current();
        Dialog dialog = openDialog();
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        View screen = activity.getWindow().getDecorView();
        if (step.equals("back")) {
            if (dialogRoot != null) {
                dialog.onBackPressed();
                return dialog.getClass().getName();
            }
            activity.onBackPressed();
            return activity.getClass().getName();
        }
        if (step.startsWith("open:")) {
            // open:CLASS?QUERY sends a VIEW intent whose link carries the query (a screen that reads its link), the query's parameters also as extras
            String[] target = step.substring(5).split("\\?", 2);
            String name = target[0];
            for (ActivityInfo info : activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    if (info.name.endsWith(".freemap.FreeMapAddressSearchActivity")) {
                        // as a caller opens it: the site's city, and a callback (here it prints the place picked)
                        FreeMapAddressSearchActivity.startWithCallBack(activity, "合肥", place -> System.out.println(
                                "picked: " + place.poi_name + " / " + place.address + " / " + place.latitude + "," + place.lontitude));
                        return info.name;
                    }
                    Intent intent = new Intent().setClassName(activity, info.name);
                    if (target.length > 1) {
                        Uri link = Uri.parse("pelmevex130937://open?" + target[1]);
                        intent.setAction(Intent.ACTION_VIEW).setData(link);
                        // and as extras, for a screen that reads its callers' extras (a whole number as an int)
                        for (String key : link.getQueryParameterNames()) {
                            String value = link.getQueryParameter(key);
                            if (value.matches("-?\\d{1,9}")) {
                                intent.putExtra(key, Integer.parseInt(value));
                            } else {
                                intent.putExtra(key, value);
                            }
                        }
                    }
                    activity.startActivity(intent);
                    return info.name;
                }
            }
            return null;
        }
        if (step.startsWith("type:")) {
            int equals = step.indexOf('=');
            String hint = step.substring(5, equals);
            View input = null;
            for (View root : new View[] {dialogRoot, screen}) {
                if (input == null && root != null) {
                    input = find(root, v -> v instanceof EditText && matches(v, hint), hint);
                }
            }
            if (input == null) {
                return null;
            }
            String value = step.substring(equals + 1);
            // the codes the user would read off the screen or the phone
            value = value.equals("{image}") ? server.shownImageCode()
                    : value.startsWith("{sms:") ? server.smsCode(value.substring(5, value.length() - 1)) : value;
            ((EditText) input).setText(value);
            return describe(input);
        }
        if (step.startsWith("tap:") || step.startsWith("press:") || step.startsWith("hold:")) {
            String text = step.substring(step.indexOf(':') + 1);
            View view = null;
            for (View root : new View[] {dialogRoot, screen}) {
                if (view == null && root != null) {
                    view = find(root, v -> ("\n" + text(v) + "\n").contains("\n" + text + "\n"), text);
                    if (view == null) {
                        view = find(root, v -> text(v).contains(text), text);
                    }
                }
            }
            if (view == null) {
                return null;
            }
            if (step.startsWith("press:")) {
                longClick(view);
                return describe(view);
            } else if (step.startsWith("hold:")) {
                hold(view);
                return describe(view);
            }
            return describe(view) + click(view, text);
        }
        throw new IllegalArgumentException("unknown step: " + step + " (tap:TEXT, press:TEXT, hold:TEXT, type:HINT=VALUE, back, open:CLASS)");
    }

    /** Presses the view with a finger held down for two and a half seconds (as the time goes on the device), then lifts it. */
    private static void hold(View view) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Taps the view as a finger lands: the link (a ClickableSpan of a text that takes links) that holds the words;
     * else the view, or the nearest ancestor that takes clicks, and not when that one is disabled; a label of a
     * list cell that takes its tap on another view (an icon) reaches that view; a list row through its list.
     * Returns what took the tap when it was not the view itself.
     */
    private static String click(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned
                && ((TextView) view).getMovementMethod() instanceof LinkMovementMethod) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().contains(words)) {
                    link.onClick(view);
                    return " (its link)";
                }
            }
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !(v.getParent() instanceof RecyclerView)) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return "";
            }
            View inCell = v.getParent() instanceof RecyclerView ? clickableIn(v) : null;
            View target = v.isClickable() || v.hasOnClickListeners() ? v : inCell;
            if (target != null) {
                if (!target.isEnabled()) {
                    return " (disabled: takes no tap)";
                }
                target.performClick();
                return target == view ? "" : " -> " + describe(target);
            }
        }
        view.performClick();
        return "";
    }

    /** The one shown view inside cell that takes clicks (the cell's tap), or null when there is none or more. */
    private static View clickableIn(View cell) {
        List<View> found = new ArrayList<>();
        collect(cell, v -> v != cell && (v.isClickable() || v.hasOnClickListeners()), null, found);
        return found.size() == 1 ? found.get(0) : null;
    }

    /** The open dialog: the latest shown one of the top activity's own (a dialog left in an activity below is not open). */
    private Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (owner == current() || !(owner instanceof Activity))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Long-presses the view, or the nearest ancestor that takes long presses (a list row). */
    private static void longClick(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        view.performLongClick();
    }

    private static boolean matches(View input, String hint) {
        CharSequence h = ((EditText) input).getHint();
        String id = input.getId() == View.NO_ID ? "" : input.getResources().getResourceEntryName(input.getId());
        return (h != null && h.toString().contains(hint)) || id.contains(hint);
    }

    private static String text(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        CharSequence description = view.getContentDescription();
        return (text == null ? "" : text.toString()) + "\n" + (description == null ? "" : description.toString());
    }

    private static String describe(View view) {
        return view.getClass().getName() + " '" + text(view).trim().replace("\n", " / ") + "'";
    }

    /** The first shown view that the test takes, preferring one on screen (another page of a pager is shown too). */
    private static View find(View root, java.util.function.Predicate<View> test, String... words) {
        List<View> found = new ArrayList<>();
        collect(root, test, words, found);
        for (View view : found) {
            if (view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, java.util.function.Predicate<View> test, String[] words, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (test.test(view) && (words == null || !(view instanceof TextView) || anyWord(view, words))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), test, words, out);
            }
        }
    }

    private static boolean anyWord(View view, String[] words) {
        if (view instanceof EditText) {
            return true;
        }
        String text = text(view).toLowerCase();
        for (String word : words) {
            if (text.contains(word.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            out.add("hint: " + ((EditText) view).getHint());
        }
        if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL() != null) {
            // a web page is not drawn here: the text of the page it loaded stands for it
            out.add("web: " + shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL().data
                    .replaceAll("<title>[^<]*</title>", "").replaceAll("(?s)<script>.*?</script>", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        } else if (view instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) view).getLastLoadedUrl() != null) {
            out.add("web: " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl()); // an address: the page is not fetched here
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
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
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
