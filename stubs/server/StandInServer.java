/*
 * STAND-IN for the app's own server, which cannot be had. A small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1 with an ephemeral port and in-memory state. It answers in
 * the JSON the app's entities parse: {"ret": 0 | error code, "text": message, "data": payload}
 * (com.cyrofen.base.entity.BaseEntity). Nothing in the app calls it: tests and the start command
 * start it and point the app's host setting (HostManager.HOST) at baseUrl().
 * Each job adds the endpoints it calls, and no others.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StandInServer {

    /** A request the server refuses: ret is the error code the app receives, text its message. */
    static class Refusal extends Exception {
        final int ret;

        Refusal(int ret, String text) {
            super(text);
            this.ret = ret;
        }
    }

    interface Endpoint {
        Object answer(JSONObject params) throws Refusal;
    }

    /** Error code of a refused request that the app's error handler only toasts. */
    static final int REFUSED = 1;

    /** A forum board: its theme types and second-level sorts (id -> name), and its threads, oldest first. */
    static class Forum {
        int fid;
        String name;
        Map<Integer, String> types;
        Map<Integer, String> sorts;
        final List<JSONObject> threads = new ArrayList<>();
    }

    /** The scheme of the app's links, as the threads' links name them. */
    static final String APP_SCHEME = "pelmevex130937";
    /** Threads a forum plate's page lists. */
    static final int PAGE_SIZE = 20;
    static final int TAB_LATEST_PUBLISH = 1;
    static final int TAB_LATEST_REPLY = 2;

    static class User {
        int id;
        String username;
        String password;
        String phone;
        int gender;
        String avatar = "";
        String token;
        /** The wallet: balance and reward in cents, gold in pieces. */
        long balanceCents;
        long rewardCents;
        long gold;
        /** Videos this user was granted experience for watching (video/add-exp), and the experience. */
        final java.util.Set<Integer> expVideos = new java.util.HashSet<>();
        int exp;
        /** The ids of the users this user follows. */
        final java.util.Set<Integer> following = new java.util.LinkedHashSet<>();
    }

    /** A paid-content video: its page (url) or file, counters, and comments, oldest first. */
    static class Video {
        int vid;
        String title;
        String description;
        String url;
        String file;
        int views;
        int likes;
        boolean liked;
        final List<JSONObject> comments = new ArrayList<>();
    }

    /** Module type of a comment in a video's lists, of the video itself in its head. */
    static final int MODULE_COMMENT = 123;
    static final int MODULE_VIDEO = 140;
    /** Comments a video page lists, and replies shown under each comment. */
    static final int COMMENT_PAGE_SIZE = 10;
    static final int REPLY_PREVIEW = 3;
    static final int HOT_COMMENTS = 3;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final List<JSONObject> startAds = new ArrayList<>();
    private final List<String> shareWords = new ArrayList<>();
    private final Map<String, Forum> forums = new HashMap<>();
    /** Chat groups by IM group id, oldest first: their names and the ids of their members. */
    private final Map<String, String> groupNames = new java.util.LinkedHashMap<>();
    private final Map<String, java.util.Set<Integer>> groupMembers = new HashMap<>();
    /** Reports the users sent (user/report), oldest first. */
    private final List<JSONObject> reports = new ArrayList<>();
    /** The user of the last sign-in: the app's requests carry no token, so the server serves one session. */
    private User sessionUser;
    private int threadCount;
    private final Map<Integer, Video> videos = new HashMap<>();
    private int commentCount;
    private JSONObject skin;
    private int skinVersion;
    private byte[] skinPackage;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        startEndpoints();
        userEndpoints();
        relationEndpoints();
        forumEndpoints();
        walletEndpoints();
        videoEndpoints();
        loginEndpoints();
    }

    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to phone (what the user would read on the phone). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code shown in the image of sessKey (what the user would read in the picture). */
    public synchronized String imageCode(String sessKey) {
        return imageCodes.get(sessKey);
    }

    /** Publishes a start ad: type 500 (own ad), 501 (GDT) ..., data the ad's entity as JSON. */
    public synchronized void addStartAd(int type, Map<String, Object> data) {
        JSONObject item = new JSONObject();
        item.put("type", type);
        item.put("data", new JSONObject(data));
        startAds.add(item);
    }

    /** Publishes a skin package (time "0" = back to the built-in skin). */
    public synchronized void publishSkin(String time, String url) {
        skin = new JSONObject();
        skin.put("time", time);
        skin.put("url", url);
    }

    /**
     * Publishes a module config: the main screen's tabs, each module a map of its fields (type,
     * tab_name, forum_id, channel_id ...). It goes out as a new skin package (the app's config
     * travels in the skin, as assets/config.json of the package), so the next start's init/start
     * names it with a newer time.
     */
    public synchronized void publishModules(List<Map<String, Object>> modules) throws IOException {
        JSONObject layout = new JSONObject();
        layout.put("modules", modules);
        JSONObject config = new JSONObject();
        config.put("layout_setting", layout);
        // the package carries a whole config: the base settings next to the modules (login style 0: the default login layout)
        config.put("base_setting", JSON.parseObject("{\"login\":{\"style\":\"0\"},\"app_guide_img\":{\"start_guide_normal\":[]}}"));
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("assets/config.json"));
            out.write(JSON.toJSONString(config).getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        skinPackage = zip.toByteArray();
        publishSkin(String.valueOf(++skinVersion), baseUrl() + "skin/package");
    }

    /** Opens a forum board fid with its theme types and second-level sorts (id -> name; either may be empty). */
    public synchronized void addForum(int fid, String name, Map<Integer, String> types, Map<Integer, String> sorts) {
        Forum forum = new Forum();
        forum.fid = fid;
        forum.name = name;
        forum.types = new HashMap<>(types);
        forum.sorts = new HashMap<>(sorts);
        forums.put(String.valueOf(fid), forum);
    }

    /** Posts a thread into board fid under a type and a sort (0: none); returns its tid. */
    public synchronized int addThread(int fid, int typeid, int sortid, String title, String desc) {
        Forum forum = forums.get(String.valueOf(fid));
        if (forum == null) {
            throw new IllegalArgumentException("no forum " + fid);
        }
        JSONObject thread = new JSONObject();
        thread.put("tid", ++threadCount);
        thread.put("typeid", typeid);
        thread.put("sortid", sortid);
        thread.put("title", title);
        thread.put("desc", desc);
        thread.put("last_reply", threadCount);
        forum.threads.add(thread);
        return threadCount;
    }

    /** Publishes a video: a web page (url) or a file the native player plays; returns its vid. */
    public synchronized int addVideo(String title, String description, String url, String file) {
        Video video = new Video();
        video.vid = videos.size() + 1;
        video.title = title;
        video.description = description;
        video.url = url;
        video.file = file;
        videos.put(video.vid, video);
        return video.vid;
    }

    /** The experience the user username was granted (video/add-exp). */
    public synchronized int experience(String username) {
        return usersByName.get(username).exp;
    }

    /** Opens a chat group under its IM group id with these members (usernames). */
    public synchronized void addGroup(String imGroupId, String name, String... members) {
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (String member : members) {
            ids.add(usersByName.get(member).id);
        }
        groupNames.put(imGroupId, name);
        groupMembers.put(imGroupId, ids);
    }

    /** Registers a user (as user/register does, without its codes); returns the user's id. */
    public synchronized int addUser(String username, String password, String phone) {
        return newUser(username, password, phone).id;
    }

    /** The reports received (user/report), oldest first, each with the reporter's user_id as reporter_id. */
    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized void addShareWord(String word) {
        shareWords.add(word);
    }

    // ---------------------------------------------------------------- start and sign-in

    private void startEndpoints() {
        endpoints.put("init/start", p -> {
            JSONObject data = new JSONObject();
            data.put("dispatch", skin);
            return data;
        });
        endpoints.put("home/start-ad", p -> new ArrayList<>(startAds));
        endpoints.put("site/share-words", p -> new ArrayList<>(shareWords));
        endpoints.put("skin/package", p -> {
            if (skinPackage == null) {
                throw new Refusal(404, "no skin package");
            }
            return skinPackage;
        });
    }

    private void userEndpoints() {
        endpoints.put("user/image-verify-code", p -> {
            String sessKey = p.getString("sessKey");
            if (sessKey == null || sessKey.isEmpty()) {
                sessKey = UUID.randomUUID().toString();
            }
            String code = digits(4);
            imageCodes.put(sessKey, code);
            JSONObject data = new JSONObject();
            data.put("sessKey", sessKey);
            data.put("open", 1);
            data.put("captcha", "data:image/jpeg;base64," + captcha(code));
            return data;
        });
        endpoints.put("user/send-verify-code", p -> {
            checkImageCode(p);
            String phone = required(p, "phone", "请输入手机号");
            // type 0: registration, the number must be new
            if (p.getIntValue("type") == 0 && userByPhone(phone) != null) {
                throw new Refusal(REFUSED, "该手机号已注册");
            }
            smsCodes.put(phone, digits(6));
            return null;
        });
        endpoints.put("user/check-verify-code", p -> {
            checkSmsCode(p);
            return null;
        });
        endpoints.put("user/register", p -> {
            checkImageCode(p);
            String username = required(p, "username", "请输入用户名");
            String password = password(p);
            if (usersByName.containsKey(username)) {
                throw new Refusal(REFUSED, "用户名已存在");
            }
            String phone = p.getString("phone");
            if (phone != null && !phone.isEmpty() && userByPhone(phone) != null) {
                throw new Refusal(REFUSED, "该手机号已注册");
            }
            User user = newUser(username, password, phone);
            user.gender = p.getIntValue("gender");
            return signIn(user);
        });
        endpoints.put("user/login", p -> {
            User user = usersByName.get(p.getString("username"));
            if (user == null) {
                user = userByPhone(p.getString("username"));
            }
            if (user == null || !user.password.equals(password(p))) {
                throw new Refusal(REFUSED, "用户名或密码错误");
            }
            return signIn(user);
        });
        endpoints.put("user/verifycode-login", p -> {
            checkSmsCode(p);
            User user = userByPhone(p.getString("phone"));
            if (user == null) {
                throw new Refusal(REFUSED, "该手机号未注册");
            }
            return signIn(user);
        });
    }

    private User newUser(String username, String password, String phone) {
        User user = new User();
        user.id = usersById.size() + 1;
        user.username = username;
        user.password = password;
        user.phone = phone;
        usersByName.put(username, user);
        usersById.put(user.id, user);
        return user;
    }

    private JSONObject signIn(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        sessionUser = user;
        return userData(user);
    }

    private static JSONObject userData(User user) {
        JSONObject data = new JSONObject();
        data.put("user_id", user.id);
        data.put("username", user.username);
        data.put("phone", user.phone);
        data.put("gender", user.gender);
        data.put("avatar", user.avatar);
        data.put("login_token", user.token);
        return data;
    }

    private User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (User user : usersById.values()) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** The password, Base64-decoded when the app sends encode=1. */
    private static String password(JSONObject p) throws Refusal {
        String password = required(p, "password", "请输入密码");
        if (p.getIntValue("encode") == 1) {
            password = new String(Base64.getMimeDecoder().decode(password.trim()), StandardCharsets.UTF_8);
        }
        return password;
    }

    /** An image code is good for one request. */
    private void checkImageCode(JSONObject p) throws Refusal {
        String expected = imageCodes.remove(String.valueOf(p.getString("sessKey")));
        if (expected == null || !expected.equalsIgnoreCase(String.valueOf(p.getString("code")))) {
            throw new Refusal(REFUSED, "图形验证码错误");
        }
    }

    private void checkSmsCode(JSONObject p) throws Refusal {
        String expected = smsCodes.get(String.valueOf(p.getString("phone")));
        if (expected == null || !expected.equals(p.getString("verifyCode"))) {
            throw new Refusal(REFUSED, "验证码错误");
        }
    }

    private static String required(JSONObject p, String key, String message) throws Refusal {
        String value = p.getString(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(REFUSED, message);
        }
        return value;
    }

    private String digits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private static String captcha(String code) {
        BufferedImage image = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(code, 18, 35);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- follows, profiles, reports, groups

    /** user/follow types: follow uid, stop following uid, remove from_uid from the signed-in user's fans. */
    static final int FOLLOW = 1;
    static final int UNFOLLOW = 0;
    static final int REMOVE_FAN = 2;

    private void relationEndpoints() {
        endpoints.put("user/follow", p -> {
            User me = signedIn();
            int type = p.getIntValue("type");
            if (type == REMOVE_FAN) {
                user(p.getString("from_uid")).following.remove(me.id);
                return null;
            }
            User other = user(p.getString("uid"));
            if (type == FOLLOW) {
                if (other == me) {
                    throw new Refusal(REFUSED, "不能关注自己");
                }
                me.following.add(other.id);
            } else if (type == UNFOLLOW) {
                me.following.remove(other.id);
            } else {
                throw new Refusal(REFUSED, "参数错误");
            }
            return null;
        });
        // The signed-in user's followers, filed under the first letter of their names ("#": other).
        endpoints.put("user/followers", p -> {
            User me = signedIn();
            java.util.TreeMap<String, List<JSONObject>> byLetter = new java.util.TreeMap<>(
                    (a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            for (User fan : followers(me)) {
                char first = Character.toUpperCase(fan.username.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                JSONObject contact = new JSONObject();
                contact.put("user_id", fan.id);
                contact.put("uid", fan.id);
                contact.put("nickname", fan.username);
                contact.put("in_group", 0);
                byLetter.computeIfAbsent(letter, k -> new ArrayList<>()).add(contact);
            }
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> entry : byLetter.entrySet()) {
                JSONObject group = new JSONObject();
                group.put("letter", entry.getKey());
                group.put("list", entry.getValue());
                list.add(group);
            }
            JSONObject data = new JSONObject();
            data.put("fixed", new ArrayList<>());
            data.put("list", list);
            return data;
        });
        // A user's home page: the user card (top), and in ext the user, the follow relation both
        // ways as the signed-in user sees it, the privacy setting, the share and the page's tabs.
        endpoints.put("user/userinfo", p -> {
            User user = user(p.getString("uid"));
            int isFollow = sessionUser != null && sessionUser.following.contains(user.id) ? 1 : 0;
            int isBeFollowed = sessionUser != null && user.following.contains(sessionUser.id) ? 1 : 0;
            JSONObject info = new JSONObject();
            info.put("user_id", user.id);
            info.put("username", user.username);
            info.put("avatar", user.avatar);
            info.put("gender", user.gender);
            info.put("is_followed", isFollow);
            info.put("is_vip", 0);
            JSONObject card = new JSONObject();
            card.put("fans", String.valueOf(followers(user).size()));
            card.put("user", info);
            JSONObject privacy = new JSONObject();
            privacy.put("user_list_who", 0);
            privacy.put("user_list_how_long", 0);
            String page = baseUrl() + "wap-view/homepage/profile/" + user.id;
            JSONObject share = new JSONObject();
            share.put("title", user.username);
            share.put("content", "");
            share.put("url", page);
            share.put("direct", page);
            share.put("pic", user.avatar);
            JSONObject tab = new JSONObject();
            tab.put("type", 1);
            tab.put("name", "动态");
            JSONObject ext = new JSONObject();
            ext.put("user", info);
            ext.put("is_user", 1);
            ext.put("is_follow", isFollow);
            ext.put("is_be_followed", isBeFollowed);
            ext.put("in_blacklist", 0);
            ext.put("in_her_blacklist", 0);
            ext.put("is_logoff", 0);
            ext.put("home_page_privacy", privacy);
            ext.put("share", share);
            ext.put("tabs", List.of(tab));
            JSONObject data = new JSONObject();
            data.put("user_id", user.id);
            data.put("username", user.username);
            data.put("is_follow", isFollow);
            data.put("is_be_followed", isBeFollowed);
            data.put("in_blacklist", 0);
            data.put("top", List.of(module(MODULE_USER_CARD, card)));
            data.put("head", new ArrayList<>());
            data.put("ext", ext);
            return data;
        });
        endpoints.put("user/report", p -> {
            User me = signedIn();
            JSONObject report = new JSONObject();
            report.put("reporter_id", me.id);
            for (String key : new String[] {"user_id", "belong_type", "type", "belong_id", "extend_id"}) {
                report.put(key, p.getIntValue(key));
            }
            report.put("reason", required(p, "reason", "请输入举报原因"));
            reports.add(report);
            return null;
        });
        // The groups the signed-in user is a member of.
        endpoints.put("chatgroup/my-all-group", p -> {
            User me = signedIn();
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<String, String> group : groupNames.entrySet()) {
                if (groupMembers.get(group.getKey()).contains(me.id)) {
                    JSONObject row = new JSONObject();
                    row.put("name", group.getValue());
                    row.put("im_group_id", group.getKey());
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
    }

    /** Module type of the user card at the top of a home page (the page reads the top card whatever its type). */
    static final int MODULE_USER_CARD = 1;

    private User signedIn() throws Refusal {
        if (sessionUser == null) {
            throw new Refusal(REFUSED, "请先登录");
        }
        return sessionUser;
    }

    private User user(String uid) throws Refusal {
        User user = usersById.get(parseInt(uid));
        if (user == null) {
            throw new Refusal(REFUSED, "用户不存在");
        }
        return user;
    }

    private List<User> followers(User user) {
        List<User> fans = new ArrayList<>();
        for (User fan : usersById.values()) {
            if (fan.following.contains(user.id)) {
                fans.add(fan);
            }
        }
        return fans;
    }

    // ---------------------------------------------------------------- forum boards

    private void forumEndpoints() {
        // A board's page: its tabs, types and sorts (ext), and one page of its threads (feed) of the
        // tab named in params ({"tab_id": n}; latest published, or latest replied to), of type typeid
        // and sort sort_id (0: all), from the offset cursor on.
        endpoints.put("forum/forum-plate-index", p -> {
            Forum forum = forums.get(String.valueOf(p.getString("fid")));
            if (forum == null) {
                throw new Refusal(REFUSED, "版块不存在");
            }
            String tabParams = p.getString("params");
            int tabId = tabParams == null || !tabParams.startsWith("{") ? TAB_LATEST_PUBLISH
                    : JSON.parseObject(tabParams).getIntValue("tab_id");
            int typeid = p.getIntValue("typeid");
            int sortid = p.getIntValue("sort_id");
            List<JSONObject> threads = new ArrayList<>();
            for (JSONObject thread : forum.threads) {
                if ((typeid == 0 || thread.getIntValue("typeid") == typeid) && (sortid == 0 || thread.getIntValue("sortid") == sortid)) {
                    threads.add(thread);
                }
            }
            final String order = tabId == TAB_LATEST_REPLY ? "last_reply" : "tid";
            threads.sort((a, b) -> Integer.compare(b.getIntValue(order), a.getIntValue(order)));
            int from = Math.min(Math.max(p.getIntValue("cursor"), 0), threads.size());
            int to = Math.min(from + PAGE_SIZE, threads.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject thread : threads.subList(from, to)) {
                JSONObject row = new JSONObject();
                row.put("title", thread.getString("title"));
                row.put("desc", thread.getString("desc"));
                row.put("direct", APP_SCHEME + "://thread?tid=" + thread.getIntValue("tid"));
                JSONObject item = new JSONObject();
                item.put("type", 111);
                item.put("line", 1);
                item.put("data", row);
                feed.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("head", new ArrayList<>());
            data.put("top", new ArrayList<>());
            data.put("feed", feed);
            data.put("cursor", to);
            data.put("ext", plateExt(forum, tabId));
            return data;
        });
    }

    private static JSONObject plateExt(Forum forum, int tabId) {
        List<JSONObject> tabs = new ArrayList<>();
        tabs.add(idName("tab_id", TAB_LATEST_PUBLISH, "tab_name", "最新发布"));
        tabs.add(idName("tab_id", TAB_LATEST_REPLY, "tab_name", "最新回复"));
        List<JSONObject> types = new ArrayList<>();
        for (Map.Entry<Integer, String> type : forum.types.entrySet()) {
            types.add(idName("typeid", type.getKey(), "typename", type.getValue()));
        }
        List<JSONObject> sorts = new ArrayList<>();
        for (Map.Entry<Integer, String> sort : forum.sorts.entrySet()) {
            sorts.add(idName("sortid", sort.getKey(), "sortname", sort.getValue()));
        }
        JSONObject type = new JSONObject();
        type.put("types", types);
        JSONObject info = new JSONObject();
        info.put("fid", forum.fid);
        info.put("name", forum.name);
        info.put("type", type);
        info.put("sort", sorts);
        JSONObject ext = new JSONObject();
        ext.put("tabs", tabs);
        ext.put("tabid", tabId);
        ext.put("forum", info);
        return ext;
    }

    private static JSONObject idName(String idKey, int id, String nameKey, String name) {
        JSONObject entry = new JSONObject();
        entry.put(idKey, id);
        entry.put(nameKey, name);
        return entry;
    }

    // ---------------------------------------------------------------- wallet

    /** What the site calls its gold. */
    static final String GOLD_NAME = "金币";

    private void walletEndpoints() {
        // The signed-in user's wallet; recharge, withdrawal and gold purchase are open. A user
        // without a phone is asked to bind one first (tip type 1).
        endpoints.put("wallet/detail", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            JSONObject data = new JSONObject();
            data.put("balance", money(sessionUser.balanceCents));
            data.put("encourage_coin", money(sessionUser.rewardCents));
            data.put("gold", String.valueOf(sessionUser.gold));
            data.put("gold_name", GOLD_NAME);
            data.put("charge", 1);
            data.put("cash", 1);
            data.put("buy_gold", 1);
            if (sessionUser.phone == null || sessionUser.phone.isEmpty()) {
                data.put("tips", "为了资金安全，请先绑定手机号");
                data.put("tips_type", 1);
            }
            return data;
        });
    }

    // ---------------------------------------------------------------- paid-content videos

    private void videoEndpoints() {
        // A video's page: the video (head, first page only), its hot comments and share (ext) and
        // one page of its comments, newest first, from the offset cursors on.
        endpoints.put("video/view", p -> {
            Video video = video(p.getString("vid"));
            int from = Math.max(parseInt(p.getString("cursors")), 0);
            List<JSONObject> head = new ArrayList<>();
            List<JSONObject> hot = new ArrayList<>();
            if (from == 0) {
                video.views++;
                JSONObject items = new JSONObject();
                items.put("items", List.of(videoInfo(video)));
                head.add(module(MODULE_VIDEO, items));
                List<JSONObject> replied = new ArrayList<>();
                for (JSONObject comment : video.comments) {
                    if (comment.getIntValue("reply_num") > 0) {
                        replied.add(comment);
                    }
                }
                replied.sort((a, b) -> Integer.compare(b.getIntValue("reply_num"), a.getIntValue("reply_num")));
                for (JSONObject comment : replied.subList(0, Math.min(HOT_COMMENTS, replied.size()))) {
                    hot.add(module(MODULE_COMMENT, shownComment(comment)));
                }
            }
            List<JSONObject> newest = new ArrayList<>(video.comments);
            java.util.Collections.reverse(newest);
            from = Math.min(from, newest.size());
            int to = Math.min(from + COMMENT_PAGE_SIZE, newest.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject comment : newest.subList(from, to)) {
                feed.add(module(MODULE_COMMENT, shownComment(comment)));
            }
            JSONObject share = new JSONObject();
            share.put("title", video.title);
            share.put("desc", video.description);
            share.put("url", APP_SCHEME + "://videoDetail?videoId=" + video.vid);
            share.put("direct", APP_SCHEME + "://videoDetail?videoId=" + video.vid);
            share.put("image", "");
            JSONObject ext = new JSONObject();
            ext.put("hot_reply", hot);
            ext.put("share", share);
            JSONObject data = new JSONObject();
            data.put("head", head);
            data.put("feed", feed);
            data.put("ext", ext);
            data.put("cursors", String.valueOf(to));
            return data;
        });
        // type 0 likes the video, any other type takes the like back.
        endpoints.put("video/ping", p -> {
            Video video = video(p.getString("target_id"));
            boolean like = p.getIntValue("type") == 0;
            if (like != video.liked) {
                video.liked = like;
                video.likes += like ? 1 : -1;
            }
            JSONObject data = new JSONObject();
            data.put("like_num", String.valueOf(video.likes));
            return data;
        });
        // Experience for watching a video, once per user and video.
        endpoints.put("video/add-exp", p -> {
            Video video = video(p.getString("vid"));
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            if (sessionUser.expVideos.add(video.vid)) {
                sessionUser.exp++;
            }
            return null;
        });
        // A comment on video side_id (reply_id 0) or a reply to its comment reply_id.
        endpoints.put("video/reply", p -> {
            Video video = video(p.getString("side_id"));
            String content = required(p, "content", "请输入内容");
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            JSONObject user = new JSONObject();
            user.put("user_id", sessionUser.id);
            user.put("username", sessionUser.username);
            JSONObject comment = new JSONObject();
            comment.put("id", ++commentCount);
            comment.put("content", content);
            comment.put("user", user);
            comment.put("reply_num", 0);
            comment.put("items", new JSONArray());
            int replyId = p.getIntValue("reply_id");
            if (replyId == 0) {
                video.comments.add(comment);
            } else {
                JSONObject parent = null;
                for (JSONObject top : video.comments) {
                    if (top.getIntValue("id") == replyId) {
                        parent = top;
                    }
                }
                if (parent == null) {
                    throw new Refusal(REFUSED, "评论不存在");
                }
                parent.getJSONArray("items").add(comment);
                parent.put("reply_num", parent.getIntValue("reply_num") + 1);
            }
            JSONObject reply = new JSONObject();
            reply.put("data", shownComment(comment));
            JSONObject data = new JSONObject();
            data.put("reply", reply);
            data.put("reply_num", String.valueOf(commentTotal(video)));
            return data;
        });
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private Video video(String vid) throws Refusal {
        Video video = videos.get(parseInt(vid));
        if (video == null) {
            throw new Refusal(REFUSED, "视频不存在");
        }
        return video;
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject module(int type, JSONObject data) {
        JSONObject module = new JSONObject();
        module.put("type", type);
        module.put("line", 1);
        module.put("data", data);
        return module;
    }

    private static JSONObject videoInfo(Video video) {
        JSONObject attach = new JSONObject();
        attach.put("origin_url", video.file);
        JSONObject info = new JSONObject();
        info.put("title", video.title);
        info.put("description", video.description);
        info.put("url", video.url);
        info.put("attach", attach);
        info.put("view_num", String.valueOf(video.views));
        info.put("reply_num", String.valueOf(commentTotal(video)));
        info.put("is_like", video.liked);
        info.put("like_num", String.valueOf(video.likes));
        return info;
    }

    /** Comments and replies to them. */
    private static int commentTotal(Video video) {
        int total = video.comments.size();
        for (JSONObject comment : video.comments) {
            total += comment.getIntValue("reply_num");
        }
        return total;
    }

    /** A comment as a list shows it: its first replies only, counts as text. */
    private static JSONObject shownComment(JSONObject comment) {
        JSONObject shown = new JSONObject(new HashMap<>(comment));
        List<Object> replies = comment.getJSONArray("items");
        List<JSONObject> preview = new ArrayList<>();
        for (Object reply : replies.subList(0, Math.min(REPLY_PREVIEW, replies.size()))) {
            JSONObject item = new JSONObject(new HashMap<>((JSONObject) reply));
            item.put("reply_num", String.valueOf(item.getIntValue("reply_num")));
            item.remove("items");
            preview.add(item);
        }
        shown.put("items", preview);
        shown.put("reply_num", String.valueOf(comment.getIntValue("reply_num")));
        return shown;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        JSONObject reply = new JSONObject();
        int status = 200;
        try {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                status = 404;
                reply.put("ret", 404);
                reply.put("text", "no such endpoint: " + path);
            } else {
                JSONObject params = params(exchange);
                Object data;
                synchronized (this) {
                    data = endpoint.answer(params);
                }
                if (data instanceof byte[]) {
                    send(exchange, 200, "application/octet-stream", (byte[]) data);
                    return;
                }
                reply.put("ret", 0);
                reply.put("text", "");
                reply.put("data", data);
            }
        } catch (Refusal refusal) {
            reply.put("ret", refusal.ret);
            reply.put("text", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.put("ret", 500);
            reply.put("text", String.valueOf(e));
        }
        send(exchange, status, "application/json; charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, then the JSON or form body. */
    private static JSONObject params(HttpExchange exchange) throws IOException {
        JSONObject params = new JSONObject();
        putForm(params, exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (body.startsWith("{")) {
            params.putAll(JSON.parseObject(body));
        } else {
            putForm(params, body);
        }
        return params;
    }

    private static void putForm(JSONObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    // ---------------------------------------------------------------- login and account (older requests)

    /**
     * The picture code of the older screens' requests: they send no key, so one code stands for
     * the one session (a test reads it with imageCode(PIC_CODE_KEY)).
     */
    public static final String PIC_CODE_KEY = "pic-code";

    private void loginEndpoints() {
        // as user/image-verify-code: the site asks a picture code before an SMS code
        endpoints.put("user/pic-code-open", p -> {
            JSONObject data = new JSONObject();
            data.put("open", 1);
            return data;
        });
        endpoints.put("user/pic-code", p -> {
            String code = digits(4);
            imageCodes.put(PIC_CODE_KEY, code);
            return Base64.getDecoder().decode(captcha(code));
        });
        // type 3: find password, the code goes to the phone of the session's user
        endpoints.put("user/send-sms-code", p -> {
            String expected = imageCodes.remove(PIC_CODE_KEY);
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(p.getString("pic_code")))) {
                throw new Refusal(REFUSED, "图形验证码错误");
            }
            User user = accountUser();
            smsCodes.put(user.phone, digits(6));
            return null;
        });
        endpoints.put("user/reset-password", p -> {
            User user = accountUser();
            String expected = smsCodes.get(user.phone);
            if (expected == null || !expected.equals(p.getString("verify_code"))) {
                throw new Refusal(REFUSED, "验证码错误");
            }
            user.password = required(p, "password", "请输入密码");
            smsCodes.remove(user.phone);
            return null;
        });
        endpoints.put("user/change-pwd", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            if (!sessionUser.password.equals(p.getString("old_pwd"))) {
                throw new Refusal(REFUSED, "原密码错误");
            }
            sessionUser.password = required(p, "new_pwd", "请输入新密码");
            return null;
        });
        endpoints.put("user/face-result", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            JSONObject data = new JSONObject();
            data.put("status", faceStatus.getOrDefault(sessionUser.id, -1));
            return data;
        });
    }

    /** Face verification of each user by id: -1 (not verified) until a test sets it. */
    private final Map<Integer, Integer> faceStatus = new HashMap<>();

    public synchronized void setFaceStatus(String username, int status) {
        faceStatus.put(usersByName.get(username).id, status);
    }

    /** The user of the session, who has a phone for the SMS codes. */
    private User accountUser() throws Refusal {
        if (sessionUser == null) {
            throw new Refusal(REFUSED, "请先登录");
        }
        if (sessionUser.phone == null || sessionUser.phone.isEmpty()) {
            throw new Refusal(REFUSED, "该账号未绑定手机号");
        }
        return sessionUser;
    }
}
