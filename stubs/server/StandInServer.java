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
        /** The day the user registered (the account's login records show it). */
        final String regdate = java.time.LocalDate.now().toString();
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
        agreementEndpoints();
        relationEndpoints();
        forumEndpoints();
        walletEndpoints();
        videoEndpoints();
        forumAreaEndpoints();
        paiEndpoints();
        myEndpoints();
        walletAreaEndpoints();
        rewardEndpoints();
        chatEndpoints();
        noticeEndpoints();
        groupMemberEndpoints();
        chatUserEndpoints();
        nearbyEndpoints();
        placeSearchEndpoints();
        loginEndpoints();
        homeEndpoints();
        tribeEndpoints();
        classifyEndpoints();
        newsColumnEndpoints();
        datingEndpoints();
        liveEndpoints();
        videoListEndpoints();
        forumWapEndpoints();
        homeForumEndpoints();
        chatShareEndpoints();
        tipMessageEndpoints();
        privateMessageEndpoints();
        homeGiftEndpoints();
        accountAreaEndpoints();
        // The site's black list page (BlackListActivity) lists the one user/blacklist keeps, as meet/black-list does.
        endpoints.put("user/black-list", endpoints.get("meet/black-list"));
        encounterEndpoints();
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
        if (mapHost != null) {
            try {
                mapHost.close();
            } catch (IOException e) {
                // already closed
            }
        }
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

    /** The skin config's base settings (login style 0: the default login layout; no guide images). */
    private final JSONObject skinBaseSetting = JSON.parseObject("{\"login\":{\"style\":\"0\"},\"app_guide_img\":{\"start_guide_normal\":[]}}");

    /** The modules of the skin package published last. */
    private List<Map<String, Object>> modules;

    /**
     * Sets a base setting of the skin config where a field of that name stands (app_guide_img.start_guide_normal,
     * a list), else at its top; a config published already goes out again as a newer skin package.
     */
    public synchronized void setSkinSetting(String key, Object value) throws IOException {
        JSONObject holder = skinBaseSetting;
        for (Object group : skinBaseSetting.values()) {
            if (group instanceof JSONObject && ((JSONObject) group).containsKey(key)) {
                holder = (JSONObject) group;
            }
        }
        holder.put(key, holder.get(key) instanceof List && !(value instanceof List) ? java.util.Collections.singletonList(value) : value);
        if (modules != null) {
            publishModules(modules);
        }
    }

    /**
     * Publishes a module config: the main screen's tabs, each module a map of its fields (type,
     * tab_name, forum_id, channel_id ...). It goes out as a new skin package (the app's config
     * travels in the skin, as assets/config.json of the package), so the next start's init/start
     * names it with a newer time.
     */
    public synchronized void publishModules(List<Map<String, Object>> modules) throws IOException {
        this.modules = modules;
        JSONObject layout = new JSONObject();
        layout.put("modules", modules);
        JSONObject config = new JSONObject();
        config.put("layout_setting", layout);
        // the package carries a whole config: the base settings next to the modules
        config.put("base_setting", skinBaseSetting);
        // and the site's user agreement (AppIntentHelper.openServiceProvision)
        config.put("other_setting", JSON.parseObject("{\"copywriting\":{\"service_provision_content\":\"" + baseUrl() + "wap/service-provision\"}}"));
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

    /** Opens a chat group under its IM group id with these members (usernames; the first is its owner). */
    public synchronized void addGroup(String imGroupId, String name, String... members) {
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (String member : members) {
            ids.add(usersByName.get(member).id);
        }
        groupNames.put(imGroupId, name);
        groupMembers.put(imGroupId, ids);
        groupOwners.put(imGroupId, usersByName.get(members[0]).id);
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

    private JSONObject userData(User user) {
        JSONObject data = new JSONObject();
        data.put("user_id", user.id);
        data.put("username", user.username);
        data.put("phone", user.phone);
        data.put("gender", user.gender);
        data.put("avatar", user.avatar);
        data.put("login_token", user.token);
        data.put("im_account", String.valueOf(user.id));
        data.put("is_branch_member", tribeOf(user) != null ? 1 : 0);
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

    // ---------------------------------------------------------------- the site's agreement and privacy pages (web screen)

    /** The user agreement (the config's service_provision_content) and the privacy policy (R.string.privacy_policy) as plain pages. */
    private void agreementEndpoints() {
        endpoints.put("wap/service-provision", p -> sitePage("用户协议"));
        endpoints.put("wap/privacy-policy", p -> sitePage("隐私政策"));
        // The find-password page (R.string.find_password_url): a picture code and a phone get an SMS
        // code (user/send-sms-code), which with a new password resets that phone's user (user/find-pwd).
        endpoints.put("wap/find-password", p -> sitePage("找回密码",
                "<form method=\"post\" action=\"/user/send-sms-code\"><img src=\"/user/pic-code\"><input name=\"pic_code\" placeholder=\"图片验证码\">"
                + "<input name=\"phone\" placeholder=\"手机号\"><button>获取验证码</button></form>"
                + "<form method=\"post\" action=\"/user/find-pwd\"><input name=\"phone\" placeholder=\"手机号\"><input name=\"verifyCode\" placeholder=\"短信验证码\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"新密码\"><button>重置密码</button></form>"));
    }

    private static byte[] sitePage(String title) {
        return sitePage(title, "<p>本站的" + title + "。</p>");
    }

    private static byte[] sitePage(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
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
                    byte[] body = (byte[]) data;
                    boolean page = new String(body, 0, Math.min(6, body.length), StandardCharsets.UTF_8).equals("<html>");
                    send(exchange, 200, page ? "text/html; charset=UTF-8" : "application/octet-stream", body);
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
    // ---------------------------------------------------------------- home channels (home)

    /** Each channel's modules by cid, in the order they were added: its head, then its feed. */
    private final Map<String, List<JSONObject>> channelHeads = new HashMap<>();
    private final Map<String, List<JSONObject>> channelFeeds = new HashMap<>();
    private final Map<String, String> channelTitles = new HashMap<>();

    /** Opens channel cid under a title (shown when the page has none of its own). */
    public synchronized void addChannel(String cid, String title) {
        channelTitles.put(cid, title);
        channelHeads.put(cid, new ArrayList<>());
        channelFeeds.put(cid, new ArrayList<>());
    }

    /** Adds a module of this type and data (the app's module JSON) to channel cid's head or feed. */
    public synchronized void addChannelModule(String cid, boolean head, int type, Map<String, Object> data) {
        if (!channelTitles.containsKey(cid)) {
            addChannel(cid, "");
        }
        (head ? channelHeads : channelFeeds).get(cid).add(module(type, new JSONObject(data)));
    }

    private void homeEndpoints() {
        // A channel's page: its head and feed modules; a channel nobody opened has none.
        endpoints.put("home/channel", p -> {
            String cid = String.valueOf(p.getString("cid"));
            JSONObject ext = new JSONObject();
            ext.put("title", channelTitles.getOrDefault(cid, ""));
            JSONObject data = new JSONObject();
            data.put("top", new ArrayList<>());
            data.put("head", withWeather(channelHeads.getOrDefault(cid, new ArrayList<>())));
            data.put("feed", withWeather(channelFeeds.getOrDefault(cid, new ArrayList<>())));
            data.put("cursor", 0);
            data.put("ext", ext);
            return data;
        });
        // A page of a channel column's modules (tab tab_id of channel channel_id), from the offset cursors on.
        endpoints.put("home/tab-data", p -> {
            List<JSONObject> modules = columnModules.getOrDefault(p.getIntValue("channel_id") + "/" + p.getIntValue("tab_id"), new ArrayList<>());
            int from = Math.min(Math.max(parseInt(p.getString("cursors")), 0), modules.size());
            int to = Math.min(from + PAGE_SIZE, modules.size());
            JSONObject data = new JSONObject();
            data.put("top", new ArrayList<>());
            data.put("head", new ArrayList<>());
            data.put("feed", withWeather(modules.subList(from, to)));
            data.put("cursors", String.valueOf(to));
            data.put("ext", new JSONObject());
            return data;
        });
        // A page of the community activities, ten a page, in the order they were added.
        endpoints.put("home/activity-list", p -> pageOf(homeActivities, p.getIntValue("page"), 10));
        // The hot column: every board's threads, most replies first, ten a page.
        endpoints.put("home/hot-list", p -> {
            List<JSONObject> hot = new ArrayList<>();
            for (Forum forum : forums.values()) {
                for (JSONObject thread : forum.threads) {
                    JSONObject row = new JSONObject();
                    row.put("title", thread.getString("title"));
                    row.put("direct", "pelmevex130937://thread?tid=" + thread.getIntValue("tid"));
                    row.put("replies", threadReplies.getOrDefault(thread.getIntValue("tid"), new ArrayList<>()).size());
                    hot.add(row);
                }
            }
            hot.sort((a, b) -> b.getIntValue("replies") - a.getIntValue("replies"));
            return pageOf(hot, p.getIntValue("page"), 10);
        });
        endpoints.put("classify/category", p -> {
            JSONObject category = categories.get(p.getIntValue("category_id"));
            if (category == null) {
                throw new Refusal(REFUSED, "分类不存在");
            }
            return category;
        });
        // A city's forecast, today first; no city: the site's city (the first one given a forecast).
        endpoints.put("weather/15-day", p -> {
            String city = p.getString("city");
            List<JSONObject> days = forecasts.get(city == null || city.isEmpty() ? siteCity : city);
            if (days == null) {
                throw new Refusal(REFUSED, "没有找到该城市");
            }
            return days;
        });
    }

    /** The community activities (title, direct), in the order they were added. */
    private final List<JSONObject> homeActivities = new ArrayList<>();

    public synchronized void addHomeActivity(String title, String direct) {
        JSONObject activity = new JSONObject();
        activity.put("title", title);
        activity.put("direct", direct);
        homeActivities.add(activity);
    }

    /** Page page (from 1; 0 reads as 1) of size rows of all. */
    private static List<JSONObject> pageOf(List<JSONObject> all, int page, int size) {
        int from = Math.min(Math.max(page - 1, 0) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** The modules of each channel column ("channel id/tab id"), in the order they were added. */
    private final Map<String, List<JSONObject>> columnModules = new HashMap<>();

    /** Adds a module of this type and data to tab tabId of channel channelId. */
    public synchronized void addColumnModule(int channelId, int tabId, int type, Map<String, Object> data) {
        columnModules.computeIfAbsent(channelId + "/" + tabId, k -> new ArrayList<>()).add(module(type, new JSONObject(data)));
    }

    /** Classify categories by id: id, name and the target of the category's list (direct). */
    private final Map<Integer, JSONObject> categories = new HashMap<>();

    public synchronized void addCategory(int id, String name, String direct) {
        JSONObject category = new JSONObject();
        category.put("id", String.valueOf(id));
        category.put("name", name);
        category.put("direct", direct);
        categories.put(id, category);
    }

    /** A city's forecast by name, today first; the first city given one is the site's city. */
    private final Map<String, List<JSONObject>> forecasts = new HashMap<>();
    private String siteCity;

    /** Gives a city its forecast: one entry a day (the app's Weather15DayEntity.DataEntity fields), today first. */
    public synchronized void addForecast(String city, List<Map<String, Object>> days) {
        List<JSONObject> entries = new ArrayList<>();
        for (Map<String, Object> day : days) {
            entries.add(new JSONObject(day));
        }
        forecasts.put(city, entries);
        if (siteCity == null) {
            siteCity = city;
        }
    }

    /** Modules as a channel shows them: a weather card (207) tells its city's weather today. */
    private List<JSONObject> withWeather(List<JSONObject> modules) {
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject module : modules) {
            JSONObject data = module.getJSONObject("data");
            String city = data.getString("city") == null ? siteCity : data.getString("city");
            if (module.getIntValue("type") == 207 && forecasts.containsKey(city)) {
                JSONObject today = forecasts.get(city).get(0);
                JSONObject card = new JSONObject(new HashMap<>(data));
                card.put("city", city);
                card.put("tips", city + " " + today.getString("weather") + " " + today.getIntValue("temperature_low")
                        + "~" + today.getIntValue("temperature_high") + "℃");
                module = module(207, card);
            }
            shown.add(module);
        }
        return shown;
    }

    // ---------------------------------------------------------------- tribe: a tribe's activities and who joined them

    /** A tribe: its name, its activity tabs (tab_id to tab_name, in order) and the users in it. */
    static class Tribe {
        int id;
        String name;
        final Map<Integer, String> tabs = new java.util.LinkedHashMap<>();
        final java.util.Set<Integer> members = new java.util.LinkedHashSet<>();
    }

    /** An activity of a tribe under one of its tabs (cate_id), with the users who joined it, in the order they joined. */
    static class TribeActivity {
        int id;
        int tribeId;
        int cateId;
        String title;
        final java.util.Set<Integer> joined = new java.util.LinkedHashSet<>();
    }

    private final Map<Integer, Tribe> tribes = new java.util.LinkedHashMap<>();
    private final List<TribeActivity> tribeActivities = new ArrayList<>();

    /** Opens a tribe with its activity tabs (each "tab_id:tab_name"); returns its id. */
    public synchronized int addTribe(String name, String... tabs) {
        Tribe tribe = new Tribe();
        tribe.id = tribes.size() + 1;
        tribe.name = name;
        for (String tab : tabs) {
            String[] parts = tab.split(":", 2);
            tribe.tabs.put(Integer.parseInt(parts[0]), parts[1]);
        }
        tribes.put(tribe.id, tribe);
        return tribe.id;
    }

    /** Makes a registered user a member of the tribe (a branch member, as the user's data then says). */
    public synchronized void addTribeMember(int tribeId, String username) {
        tribes.get(tribeId).members.add(usersByName.get(username).id);
    }

    /** Adds an activity to the tribe under tab cateId; returns its id. */
    public synchronized int addTribeActivity(int tribeId, int cateId, String title) {
        TribeActivity activity = new TribeActivity();
        activity.id = tribeActivities.size() + 1;
        activity.tribeId = tribeId;
        activity.cateId = cateId;
        activity.title = title;
        tribeActivities.add(activity);
        return activity.id;
    }

    /** A registered user joins the activity. */
    public synchronized void joinTribeActivity(int activityId, String username) {
        tribeActivities.get(activityId - 1).joined.add(usersByName.get(username).id);
    }

    /** The tribe the user is a member of (the first one), or null. */
    private Tribe tribeOf(User user) {
        for (Tribe tribe : tribes.values()) {
            if (user != null && tribe.members.contains(user.id)) {
                return tribe;
            }
        }
        return null;
    }

    /** An activity as a list row (a module of type 111: its title). */
    private static JSONObject activityRow(TribeActivity activity) {
        JSONObject row = new JSONObject();
        row.put("id", activity.id);
        row.put("title", activity.title);
        return module(111, row);
    }

    /** A page of list rows in the app's module JSON (feed), with ext as given. */
    private static JSONObject rowsPage(List<JSONObject> feed, String cursors, JSONObject ext) {
        JSONObject data = new JSONObject();
        data.put("top", new ArrayList<>());
        data.put("head", new ArrayList<>());
        data.put("feed", feed);
        data.put("cursors", cursors);
        data.put("ext", ext);
        return data;
    }

    private void tribeEndpoints() {
        // A tribe's activities under a tab (tab_id; none: all its tabs), PAGE_SIZE a page from the offset cursors
        // on; a tribe_id of 0 or less is the signed-in member's own tribe. ext names the tribe's tabs.
        endpoints.put("tribe/dangzhibu-list", p -> {
            int tribeId = parseInt(p.getString("tribe_id"));
            Tribe tribe = tribeId > 0 ? tribes.get(tribeId) : tribeOf(signedIn());
            if (tribe == null) {
                throw new Refusal(REFUSED, "部落不存在");
            }
            String tab = p.getString("tab_id");
            List<JSONObject> rows = new ArrayList<>();
            for (TribeActivity activity : tribeActivities) {
                if (activity.tribeId == tribe.id && (tab == null || tab.isEmpty() || activity.cateId == parseInt(tab))) {
                    rows.add(activityRow(activity));
                }
            }
            int from = Math.min(Math.max(parseInt(p.getString("cursors")), 0), rows.size());
            int to = Math.min(from + PAGE_SIZE, rows.size());
            List<JSONObject> tabs = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : tribe.tabs.entrySet()) {
                JSONObject t = new JSONObject();
                t.put("tab_id", entry.getKey());
                t.put("tab_name", entry.getValue());
                tabs.add(t);
            }
            JSONObject ext = new JSONObject();
            ext.put("tabs", tabs);
            ext.put("tab_id", parseInt(tab));
            return rowsPage(new ArrayList<>(rows.subList(from, to)), String.valueOf(to), ext);
        });
        // Activities by tribe_id and cate_id (empty: any), me=1 only those the signed-in user joined; ten a page.
        endpoints.put("tribe/party-list", p -> {
            String tribeId = p.getString("tribe_id");
            String cateId = p.getString("cate_id");
            boolean mine = "1".equals(p.getString("me"));
            List<JSONObject> rows = new ArrayList<>();
            for (TribeActivity activity : tribeActivities) {
                if ((tribeId == null || tribeId.isEmpty() || activity.tribeId == parseInt(tribeId))
                        && (cateId == null || cateId.isEmpty() || activity.cateId == parseInt(cateId))
                        && (!mine || sessionUser != null && activity.joined.contains(sessionUser.id))) {
                    rows.add(activityRow(activity));
                }
            }
            return rowsPage(pageOf(rows, p.getIntValue("page"), 10), "", new JSONObject());
        });
        // The users who joined an activity, in the order they joined, twenty a page (rows of their names).
        endpoints.put("tribe/activity-members", p -> {
            int id = parseInt(p.getString("activity_id"));
            if (id < 1 || id > tribeActivities.size()) {
                throw new Refusal(REFUSED, "活动不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (int uid : tribeActivities.get(id - 1).joined) {
                JSONObject row = new JSONObject();
                row.put("id", uid);
                row.put("title", usersById.get(uid).username);
                rows.add(module(111, row));
            }
            return rowsPage(pageOf(rows, p.getIntValue("page"), PAGE_SIZE), "", new JSONObject());
        });
    }

    // ---------------------------------------------------------------- classify: my collections

    /** Classify infos by id (id, title), and the ids each user collected (by user id), the latest first. */
    private final Map<Integer, JSONObject> classifyInfos = new HashMap<>();
    private final Map<Integer, List<Integer>> classifyCollections = new HashMap<>();

    /** Publishes a classify info titled title and has username collect it; returns the info's id. */
    public synchronized int collectClassify(String username, String title) {
        JSONObject info = new JSONObject();
        info.put("id", classifyInfos.size() + 1);
        info.put("title", title);
        classifyInfos.put(info.getIntValue("id"), info);
        classifyCollections.computeIfAbsent(usersByName.get(username).id, k -> new ArrayList<>()).add(0, info.getIntValue("id"));
        return info.getIntValue("id");
    }

    /** The ids of the classify infos username collected, the latest first. */
    public synchronized List<Integer> classifyCollections(String username) {
        return new ArrayList<>(classifyCollections.getOrDefault(usersByName.get(username).id, new ArrayList<>()));
    }

    private void classifyEndpoints() {
        // the signed-in user's collections as list rows (111), ten from the offset cursor
        endpoints.put("classify/collect-list", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            List<Integer> ids = classifyCollections.getOrDefault(sessionUser.id, new ArrayList<>());
            int from = Math.min(Math.max(p.getIntValue("cursor"), 0), ids.size());
            List<JSONObject> feed = new ArrayList<>();
            for (int id : ids.subList(from, Math.min(from + 10, ids.size()))) {
                feed.add(module(111, classifyInfos.get(id)));
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            data.put("cursor", from + feed.size());
            return data;
        });
        endpoints.put("classify/cancel-collect", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            List<Integer> ids = classifyCollections.getOrDefault(sessionUser.id, new ArrayList<>());
            if (!ids.remove(Integer.valueOf(p.getIntValue("id")))) {
                throw new Refusal(REFUSED, "未收藏该信息");
            }
            JSONObject data = new JSONObject();
            data.put("done", 1);
            data.put("is_collected", false);
            return data;
        });
    }

    // ---------------------------------------------------------------- news column (home)

    /** The news feed's items (BaiduInfoItem's fields) with the content type they are listed under, oldest first. */
    private final List<JSONObject> newsItems = new ArrayList<>();
    /** The feed's access tokens and when each expires (seconds since the epoch). */
    private final Map<String, Long> newsTokens = new HashMap<>();
    /** How long a feed token lasts, in seconds. */
    static final long NEWS_TOKEN_SECONDS = 3600;

    /** Adds a news item without pictures, of a category, to the feed of a content type; returns its id. */
    public synchronized String addNewsItem(int contentType, String category, String title, String source) {
        JSONObject item = new JSONObject();
        item.put("id", "news" + (newsItems.size() + 1));
        item.put("content_type", contentType);
        item.put("item_type", 0);
        item.put("title", title);
        item.put("source", source);
        item.put("catInfo", java.util.Collections.singletonMap("name", category));
        item.put("updateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        item.put("images", new ArrayList<>());
        newsItems.add(item);
        return item.getString("id");
    }

    /**
     * The news column's feed (BaiduNewsInfoFlowFragment, whose feed host is outside; the app asks
     * its own host): an access token, then a page of the items of the parameter's content_type,
     * the newest first, size a page; a token not given out or expired is answered with an HTTP
     * error (the column reads only the status).
     */
    private void newsColumnEndpoints() {
        endpoints.put("baiduflow/access-token", p -> {
            String token = UUID.randomUUID().toString();
            long expire = System.currentTimeMillis() / 1000 + NEWS_TOKEN_SECONDS;
            newsTokens.put(token, expire);
            JSONObject data = new JSONObject();
            data.put("token", token);
            data.put("expire", expire);
            return data;
        });
        endpoints.put("baiduflow/list", p -> {
            Long expire = newsTokens.get(p.getString("token"));
            if (expire == null || expire * 1000 < System.currentTimeMillis()) {
                throw new IllegalArgumentException("token 无效或已过期");
            }
            List<JSONObject> listed = new ArrayList<>();
            for (int i = newsItems.size() - 1; i >= 0; i--) {
                if (newsItems.get(i).getIntValue("content_type") == p.getIntValue("content_type")) {
                    listed.add(newsItems.get(i));
                }
            }
            JSONObject data = new JSONObject();
            data.put("items", pageOf(listed, p.getIntValue("page"), Math.max(p.getIntValue("size"), 1)));
            data.put("type", "news");
            return data;
        });
    }

    // ---------------------------------------------------------------- forum threads: read, reply, publish, search

    /** The replies of each thread (tid -> replies, oldest first): pid, the author's name and uid, content. */
    private final Map<Integer, List<JSONObject>> threadReplies = new HashMap<>();
    private int replyCount;
    /** How often each thread's page was opened (tid -> views), for the hot list's order by hits. */
    private final Map<Integer, Integer> threadViews = new HashMap<>();
    /** The site's base settings that a test sets (site/base-setting), next to the web pages' domain and template. */
    private final JSONObject baseSettings = new JSONObject();

    public synchronized void setBaseSetting(String key, Object value) {
        baseSettings.put(key, value);
    }

    /** The users following each board (fid -> uids), as forum/collect-forum leaves them. */
    private final Map<Integer, java.util.Set<Integer>> forumFollowers = new HashMap<>();

    /** The category board fid is listed under in all boards (forum/all-forums); a board without one is under 版块. */
    private final Map<Integer, String> forumCategories = new HashMap<>();

    public synchronized void setForumCategory(int fid, String category) {
        forumCategories.put(fid, category);
    }

    /** The replies posted to thread tid, oldest first. */
    public synchronized List<JSONObject> replies(int tid) {
        return new ArrayList<>(threadReplies.getOrDefault(tid, new ArrayList<>()));
    }

    /** Adds a reply of username's to thread tid (reply/fast-reply stores its own through it) and returns it. */
    public synchronized JSONObject addReply(int tid, String username, String content) {
        JSONObject reply = new JSONObject();
        reply.put("pid", ++replyCount);
        reply.put("username", username);
        reply.put("content", content);
        threadReplies.computeIfAbsent(tid, k -> new ArrayList<>()).add(reply);
        return reply;
    }

    private JSONObject thread(int tid) throws Refusal {
        for (Forum forum : forums.values()) {
            for (JSONObject thread : forum.threads) {
                if (thread.getIntValue("tid") == tid) {
                    thread.put("fid", forum.fid);
                    return thread;
                }
            }
        }
        throw new Refusal(REFUSED, "帖子不存在");
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>");
    }

    private void forumAreaEndpoints() {
        endpoints.put("site/base-setting", p -> {
            JSONObject settings = new JSONObject();
            settings.put("web_domain", java.net.URI.create(baseUrl()).getHost());
            settings.put("web_template", "default");
            settings.put("search_type", 1); // the site's search is the forum search
            settings.put("search_mode", 2); // the forumsearch link opens the in-app search with its keyword
            // a publish that names no board goes to the site's first board
            forums.values().stream().mapToInt(forum -> forum.fid).min().ifPresent(fid -> settings.put("default_publish_fid", String.valueOf(fid)));
            settings.putAll(baseSettings);
            return settings;
        });
        // A thread's page: the web body (title, text and its replies, ten a page, last first when reverse is 1)
        // and the params the native bar reads.
        endpoints.put("forum/view-thread", p -> {
            JSONObject thread = thread(parseInt(p.getString("tid")));
            int tid = thread.getIntValue("tid");
            List<JSONObject> all = new ArrayList<>(threadReplies.getOrDefault(tid, new ArrayList<>()));
            if (p.getIntValue("reverse") == 1) {
                java.util.Collections.reverse(all);
            }
            List<JSONObject> replies = pageOf(all, p.getIntValue("page"), 10);
            threadViews.merge(tid, 1, Integer::sum);
            StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                    .append(html(thread.getString("title"))).append("</title></head><body><h1 id=\"title\">")
                    .append(html(thread.getString("title"))).append("</h1><div id=\"author\">")
                    .append(html(thread.getString("author"))).append("</div><div id=\"content\">")
                    .append(html(thread.getString("desc"))).append("</div><div id=\"replies\">");
            for (JSONObject reply : replies) {
                page.append("<div class=\"reply\" data-pid=\"").append(reply.getIntValue("pid")).append("\"><b>")
                        .append(html(reply.getString("username"))).append("</b>：").append(html(reply.getString("content"))).append("</div>");
            }
            // the screen adds a reply posted from the app with client_comment_user(pid, face, name, content, ...);
            // the WAP page hands content as the reply's paragraphs ([{inputContent}, ...])
            page.append("</div><script>function client_comment_user(pid,face,name,content){var d=document.createElement('div');"
                    + "if(typeof content=='object'){content=content.map(function(c){return c.inputContent;}).join(' ');}"
                    + "d.className='reply';var b=document.createElement('b');b.textContent=name;d.appendChild(b);"
                    + "d.appendChild(document.createTextNode('：'+content));document.getElementById('replies').appendChild(d);}</script>"
                    + "</body></html>");
            JSONObject params = new JSONObject();
            params.put("tid", tid);
            params.put("fid", thread.getIntValue("fid"));
            params.put("touid", thread.getIntValue("author_id"));
            params.put("author", thread.getString("author"));
            params.put("threadTitle", thread.getString("title"));
            params.put("replies", all.size());
            params.put("totalReplies", all.size());
            params.put("totalpages", Math.max(1, (all.size() + 9) / 10));
            params.put("ifcheck", 1);
            params.put("allow_reply", 1);
            params.put("allow_like", 1);
            params.put("direct", APP_SCHEME + "://thread?tid=" + tid);
            params.put("sharelink", baseUrl() + "thread?tid=" + tid);
            JSONObject data = new JSONObject();
            data.put("data", page.toString());
            data.put("params", params);
            return data;
        });
        // The threads whose title holds the keyword (any of its words), newest first, page by page from the cursor.
        endpoints.put("forum/search-thread", p -> {
            String keyword = p.getString("keyword") == null ? "" : p.getString("keyword").trim();
            List<JSONObject> found = new ArrayList<>();
            for (Forum forum : forums.values()) {
                for (JSONObject thread : forum.threads) {
                    for (String word : keyword.split("\\s+")) {
                        if (!word.isEmpty() && thread.getString("title").contains(word)) {
                            found.add(thread);
                            break;
                        }
                    }
                }
            }
            found.sort((a, b) -> Integer.compare(b.getIntValue("tid"), a.getIntValue("tid")));
            int from = Math.min(Math.max(parseInt(p.getString("cursor")), 0), found.size());
            int to = Math.min(from + PAGE_SIZE, found.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject thread : found.subList(from, to)) {
                JSONObject row = new JSONObject();
                row.put("title", thread.getString("title"));
                row.put("desc", thread.getString("desc"));
                row.put("direct", APP_SCHEME + "://thread?tid=" + thread.getIntValue("tid"));
                feed.add(module(111, row));
            }
            JSONObject data = new JSONObject();
            data.put("head", new ArrayList<>());
            data.put("top", new ArrayList<>());
            data.put("feed", feed);
            data.put("cursors", String.valueOf(to));
            return data;
        });
        // A thread the signed-in user publishes into board fid (under theme type typeid): it then leads the board's latest list.
        endpoints.put("forum/publish", p -> {
            User user = signedIn();
            if (!forums.containsKey(String.valueOf(parseInt(p.getString("fid"))))) {
                throw new Refusal(REFUSED, "请选择版块");
            }
            String title = required(p, "title", "请输入标题");
            String content = required(p, "content", "请输入内容");
            JSONObject thread = thread(addThread(parseInt(p.getString("fid")), p.getIntValue("typeid"), 0, title, content));
            thread.put("author", user.username);
            thread.put("author_id", user.id);
            thread.put("dateline", System.currentTimeMillis());
            JSONObject data = new JSONObject();
            data.put("tid", thread.getIntValue("tid"));
            return data;
        });
        // All boards by category, boards by fid, a category where its first board stands.
        endpoints.put("forum/all-forums", p -> {
            List<Forum> boards = new ArrayList<>(forums.values());
            boards.sort((a, b) -> Integer.compare(a.fid, b.fid));
            Map<String, JSONObject> categories = new java.util.LinkedHashMap<>();
            for (Forum forum : boards) {
                String name = forumCategories.getOrDefault(forum.fid, "版块");
                JSONObject category = categories.computeIfAbsent(name, k -> {
                    JSONObject c = new JSONObject();
                    c.put("title", k);
                    c.put("subforum", new ArrayList<JSONObject>());
                    return c;
                });
                JSONObject board = new JSONObject();
                board.put("fid", String.valueOf(forum.fid));
                board.put("name", forum.name);
                ((List<JSONObject>) category.get("subforum")).add(board);
            }
            return new ArrayList<>(categories.values());
        });
        // The hot threads of the last 48 hours (a thread the site opened with has no time and counts as new),
        // by views (sort=hits) or by replies, page by page.
        endpoints.put("forum/hot-list", p -> {
            long since = System.currentTimeMillis() - 48L * 3600 * 1000;
            List<JSONObject> hot = new ArrayList<>();
            for (Forum forum : forums.values()) {
                for (JSONObject thread : forum.threads) {
                    if (thread.getLongValue("dateline") == 0 || thread.getLongValue("dateline") >= since) {
                        JSONObject row = new JSONObject();
                        int tid = thread.getIntValue("tid");
                        row.put("tid", tid);
                        row.put("subject", thread.getString("title"));
                        row.put("author", thread.getString("author") == null ? "" : thread.getString("author"));
                        row.put("replies", threadReplies.getOrDefault(tid, new ArrayList<>()).size());
                        row.put("hits", threadViews.getOrDefault(tid, 0));
                        hot.add(row);
                    }
                }
            }
            String order = "replies".equals(p.getString("sort")) ? "replies" : "hits";
            hot.sort((a, b) -> Integer.compare(b.getIntValue(order), a.getIntValue(order)));
            int page = Math.max(parseInt(p.getString("page")), 1);
            int from = Math.min((page - 1) * PAGE_SIZE, hot.size());
            return new ArrayList<>(hot.subList(from, Math.min(from + PAGE_SIZE, hot.size())));
        });
        // One page of a board's threads (its thread list screen): order publish (newest first), reply (latest
        // replied to first) or hot (most replies first); of theme type typeid and sort sortid (0: all); with the
        // board's head (followers, whether the signed-in user follows it), its types and sorts.
        endpoints.put("forum/thread-list", p -> {
            Forum forum = forums.get(String.valueOf(parseInt(p.getString("fid"))));
            if (forum == null) {
                throw new Refusal(REFUSED, "版块不存在");
            }
            int typeid = parseInt(p.getString("typeid"));
            int sortid = parseInt(p.getString("sortid"));
            List<JSONObject> threads = new ArrayList<>();
            for (JSONObject thread : forum.threads) {
                if ((typeid <= 0 || thread.getIntValue("typeid") == typeid) && (sortid == 0 || thread.getIntValue("sortid") == sortid)) {
                    threads.add(thread);
                }
            }
            String order = p.getString("order");
            java.util.function.ToIntFunction<JSONObject> key = "reply".equals(order) ? t -> t.getIntValue("last_reply")
                    : "hot".equals(order) ? t -> threadReplies.getOrDefault(t.getIntValue("tid"), new ArrayList<>()).size()
                    : t -> t.getIntValue("tid");
            threads.sort((a, b) -> Integer.compare(key.applyAsInt(b), key.applyAsInt(a)));
            int from = Math.min((Math.max(parseInt(p.getString("page")), 1) - 1) * PAGE_SIZE, threads.size());
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject thread : threads.subList(from, Math.min(from + PAGE_SIZE, threads.size()))) {
                JSONObject row = new JSONObject();
                row.put("tid", thread.getIntValue("tid"));
                row.put("fid", forum.fid);
                row.put("subject", thread.getString("title"));
                row.put("author", thread.getString("author") == null ? "" : thread.getString("author"));
                row.put("authorid", thread.getIntValue("author_id"));
                row.put("postdate", thread.getLongValue("dateline") == 0 ? "" : new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(thread.getLongValue("dateline"))));
                row.put("replies", String.valueOf(threadReplies.getOrDefault(thread.getIntValue("tid"), new ArrayList<>()).size()));
                row.put("hits", threadViews.getOrDefault(thread.getIntValue("tid"), 0));
                rows.add(row);
            }
            JSONObject head = new JSONObject();
            head.put("fid", forum.fid);
            head.put("name", forum.name);
            head.put("logo", "");
            head.put("favors", forumFollowers.getOrDefault(forum.fid, new java.util.HashSet<>()).size());
            head.put("isfavor", sessionUser != null && forumFollowers.getOrDefault(forum.fid, new java.util.HashSet<>()).contains(sessionUser.id) ? 1 : 0);
            JSONObject ext = plateExt(forum, TAB_LATEST_PUBLISH).getJSONObject("forum");
            JSONObject data = new JSONObject();
            data.put("thread", rows);
            data.put("topped", new ArrayList<>());
            data.put("sort", ext.get("sort"));
            data.put("type", ext.get("type"));
            data.put("is_sort", 0);
            data.put("forum", java.util.Collections.singletonList(head));
            data.put("default_order", 0);
            return data;
        });
        // The signed-in user follows (is_collect 1) or stops following (0) board fid.
        endpoints.put("forum/collect-forum", p -> {
            User user = signedIn();
            int fid = parseInt(p.getString("fid"));
            if (!forums.containsKey(String.valueOf(fid))) {
                throw new Refusal(REFUSED, "版块不存在");
            }
            java.util.Set<Integer> followers = forumFollowers.computeIfAbsent(fid, k -> new java.util.HashSet<>());
            if (parseInt(p.getString("is_collect")) == 1) {
                followers.add(user.id);
            } else {
                followers.remove(user.id);
            }
            JSONObject data = new JSONObject();
            data.put("favors", followers.size());
            return data;
        });
        // Whether the board allows anonymous replies: none does here.
        endpoints.put("forum/check-anonymous", p -> {
            thread(parseInt(p.getString("tid")));
            JSONObject data = new JSONObject();
            data.put("anonymous", 0);
            data.put("select_anonymous_btn", 0);
            return data;
        });
        // A reply of the signed-in user to thread tid (pid: the post replied to, 0 the thread).
        endpoints.put("reply/fast-reply", p -> {
            User user = signedIn();
            JSONObject thread = thread(parseInt(p.getString("tid")));
            String content = required(p, "content", "请输入内容");
            int latest = 0;
            for (Forum forum : forums.values()) {
                for (JSONObject other : forum.threads) {
                    latest = Math.max(latest, other.getIntValue("last_reply"));
                }
            }
            thread.put("last_reply", latest + 1);
            int replyPid = parseInt(p.getString("pid"));
            JSONObject reply = addReply(thread.getIntValue("tid"), user.username, content);
            reply.put("reply_pid", replyPid);
            reply.put("uid", user.id);
            return reply;
        });
    }

    // ---------------------------------------------------------------- pai (short posts)

    /** Module type of a pai in its page's head, and of a reply in its reply lists (as a video's comment). */
    static final int MODULE_PAI = 125;
    static final int PAI_PAGE_SIZE = 20;

    /** The pais, oldest first: id, user_id, content, attaches (uploaded names), replies (oldest first), likers. */
    private final List<JSONObject> pais = new ArrayList<>();
    private int paiReplyCount;

    /** A pai by this user, as a test puts one up; returns its id. */
    public synchronized int addPai(String username, String content, String... uploadedNames) {
        return addPai(usersByName.get(username), content, List.of(uploadedNames));
    }

    /** The stored pai with this id (its uploaded names under attaches), or null. */
    public synchronized JSONObject pai(int id) {
        for (JSONObject pai : pais) {
            if (pai.getIntValue("id") == id) {
                return pai;
            }
        }
        return null;
    }

    /** A pai by this user with a video (the name its file was uploaded under, 720 x 1280); returns its id. */
    public synchronized int addVideoPai(String username, String content, String videoName) {
        int id = addPai(usersByName.get(username), content, new ArrayList<String>());
        putVideo(pai(id), videoName, 720, 1280, 0);
        return id;
    }

    /** Gives the pai its video: the name it was uploaded under, its width, height and length in seconds. */
    private static void putVideo(JSONObject pai, String name, int width, int height, int seconds) {
        pai.put("video", name);
        pai.put("video_w", width);
        pai.put("video_h", height);
        pai.put("video_length", seconds);
    }

    /** Files pai id under topic topicId (one topic a pai). */
    public synchronized void tagPai(int id, int topicId) {
        pai(id).put("topic_id", topicId);
    }

    /** The topics, oldest first: id and name. */
    private final List<JSONObject> topics = new ArrayList<>();

    /** A topic as a test opens one; returns its id (pais go under it with tagPai). */
    public synchronized int addTopic(String name) {
        JSONObject topic = new JSONObject();
        topic.put("id", topics.size() + 1);
        topic.put("name", name);
        topics.add(topic);
        return topic.getIntValue("id");
    }

    /** Places pai id at this spot (where it was posted). */
    public synchronized void placePai(int id, double latitude, double longitude) {
        pai(id).put("latitude", latitude);
        pai(id).put("longitude", longitude);
    }

    /** A like of pai id by this user, as a test gives one. */
    public synchronized void likePai(int id, String username) {
        pai(id).getJSONArray("likers").add(usersByName.get(username).id);
    }

    /** Dates pai id the given number of days back. */
    public synchronized void agePai(int id, int days) {
        pai(id).put("created", System.currentTimeMillis() - days * 24L * 3600 * 1000);
    }

    private int addPai(User user, String content, List<String> names) {
        JSONObject pai = new JSONObject();
        pai.put("id", pais.size() + 1);
        pai.put("user_id", user.id);
        pai.put("content", content == null ? "" : content);
        pai.put("attaches", new JSONArray(new ArrayList<Object>(names)));
        pai.put("replies", new JSONArray());
        pai.put("likers", new JSONArray());
        pai.put("created", System.currentTimeMillis());
        pais.add(pai);
        return pai.getIntValue("id");
    }

    private JSONObject paiOr(String id) throws Refusal {
        JSONObject pai = pai(parseInt(id));
        if (pai == null) {
            throw new Refusal(REFUSED, "动态不存在");
        }
        return pai;
    }

    private JSONObject paiUser(int userId) {
        User user = usersById.get(userId);
        JSONObject shown = new JSONObject();
        shown.put("user_id", userId);
        shown.put("uid", userId);
        shown.put("username", user == null ? "" : user.username);
        shown.put("avatar", user == null ? "" : user.avatar);
        return shown;
    }

    /** A pai's pictures; a video pai's is its cover, the frame stored beside the video under its name as .jpg. */
    private List<JSONObject> paiAttaches(JSONObject pai) {
        List<JSONObject> attaches = new ArrayList<>();
        List<Object> names = pai.get("video") == null ? pai.getJSONArray("attaches")
                : List.<Object>of(pai.getString("video").replace(".mp4", ".jpg"));
        for (Object name : names) {
            JSONObject attach = new JSONObject();
            attach.put("url", String.valueOf(name).contains("://") ? name : baseUrl() + "upload/" + name);
            attach.put("width", 300);
            attach.put("height", 300);
            attaches.add(attach);
        }
        return attaches;
    }

    /** A pai as the feeds list it (PaiRecommendEntity's item): its text, pictures, counts and first replies. */
    private JSONObject paiListItem(JSONObject pai) {
        JSONObject user = paiUser(pai.getIntValue("user_id"));
        JSONObject item = new JSONObject();
        item.put("id", pai.getIntValue("id"));
        item.put("user_id", user.getIntValue("user_id"));
        item.put("nickname", user.getString("username"));
        item.put("avatar", user.getString("avatar"));
        item.put("content", pai.getString("content"));
        item.put("attaches", paiAttaches(pai));
        if (pai.get("video") != null) {
            JSONObject video = new JSONObject();
            video.put("url", videoAddress(pai));
            video.put("w", pai.getString("video_w"));
            video.put("h", pai.getString("video_h"));
            video.put("time_length", pai.getString("video_length"));
            item.put("video", video);
        }
        item.put("reply_num", pai.getJSONArray("replies").size());
        item.put("like_num", pai.getJSONArray("likers").size());
        List<JSONObject> replies = new ArrayList<>();
        for (Object r : pai.getJSONArray("replies")) {
            JSONObject reply = (JSONObject) r;
            JSONObject shown = new JSONObject();
            shown.put("id", reply.getIntValue("id"));
            shown.put("content", reply.getString("content"));
            shown.put("user_id", reply.getJSONObject("user").getIntValue("user_id"));
            shown.put("nickname", reply.getJSONObject("user").getString("username"));
            if (reply.getJSONObject("to_user") != null) {
                shown.put("reply_user_id", reply.getJSONObject("to_user").getIntValue("user_id"));
                shown.put("reply_nickname", reply.getJSONObject("to_user").getString("username"));
            }
            replies.add(0, shown);
        }
        item.put("replies", replies);
        return item;
    }

    /** One page of a pai's replies, newest first, as reply modules. */
    private List<JSONObject> paiReplyPage(JSONObject pai, int page) {
        List<Object> newest = new ArrayList<>(pai.getJSONArray("replies"));
        java.util.Collections.reverse(newest);
        int from = Math.min(Math.max(page - 1, 0) * PAI_PAGE_SIZE, newest.size());
        List<JSONObject> feed = new ArrayList<>();
        for (Object reply : newest.subList(from, Math.min(from + PAI_PAGE_SIZE, newest.size()))) {
            feed.add(module(MODULE_COMMENT, (JSONObject) reply));
        }
        return feed;
    }

    /** Module type of a pai in a module feed (a topic's tabs). */
    static final int MODULE_PAI_ITEM = 121;

    private JSONObject paiModule(JSONObject pai) {
        JSONObject data = new JSONObject();
        data.put("id", pai.getIntValue("id"));
        data.put("user_id", pai.getIntValue("user_id"));
        data.put("user", paiUser(pai.getIntValue("user_id")));
        data.put("content", pai.getString("content"));
        data.put("attaches", paiAttaches(pai));
        data.put("like_num", pai.getJSONArray("likers").size());
        data.put("reply_num", pai.getJSONArray("replies").size());
        return module(MODULE_PAI_ITEM, data);
    }

    /** Module type of a video page in the short-video pager. */
    static final int MODULE_SMALL_VIDEO = 127;

    private String videoAddress(JSONObject pai) {
        String video = pai.getString("video");
        return video.contains("://") ? video : baseUrl() + "upload/" + video;
    }

    /** A video pai as its page shows it (PaiNewDetailEntity). */
    private JSONObject videoPage(JSONObject pai) {
        JSONObject attach = new JSONObject();
        String address = videoAddress(pai);
        attach.put("url", address);
        attach.put("play_url", address);
        attach.put("width", pai.getIntValue("video_w"));
        attach.put("height", pai.getIntValue("video_h"));
        attach.put("type", 2);
        JSONObject page = new JSONObject();
        page.put("target_id", pai.getIntValue("id"));
        page.put("target_type", 2);
        page.put("content", pai.getString("content"));
        page.put("author", paiUser(pai.getIntValue("user_id")));
        page.put("attaches", List.of(attach));
        page.put("like_num", pai.getJSONArray("likers").size());
        page.put("reply_num", pai.getJSONArray("replies").size());
        page.put("is_liked", sessionUser != null && pai.getJSONArray("likers").contains(sessionUser.id) ? 1 : 0);
        page.put("reward_mode", 1); // the site takes rewards for videos
        page.put("status", 1); // published: open to likes, replies and sharing
        return module(MODULE_SMALL_VIDEO, page);
    }

    private void paiEndpoints() {
        // The short-video pager: the first video (first_target_id), then the other video pais,
        // newest first, a page at a time.
        endpoints.put("side/small-videos", p -> {
            int firstId = parseInt(p.getString("first_target_id"));
            List<JSONObject> videos = new ArrayList<>();
            JSONObject first = pai(firstId);
            if (first != null && first.get("video") != null) {
                videos.add(first);
            }
            for (int i = pais.size() - 1; i >= 0; i--) {
                if (pais.get(i).get("video") != null && pais.get(i) != first) {
                    videos.add(pais.get(i));
                }
            }
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, videos.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject pai : videos.subList(from, Math.min(from + PAI_PAGE_SIZE, videos.size()))) {
                feed.add(videoPage(pai));
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            data.put("cursors", String.valueOf(from + feed.size()));
            return data;
        });
        // A like of the signed-in user, or its taking back when it is there.
        endpoints.put("side/like", p -> {
            JSONObject pai = paiOr(p.getString("side_id"));
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            JSONArray likers = pai.getJSONArray("likers");
            if (!likers.remove((Object) sessionUser.id)) {
                likers.add(sessionUser.id);
            }
            return null;
        });
        // The hot pais of today, the last 7 or the last 30 days (type 0, 1, 2), most liked first.
        endpoints.put("side/hot-list", p -> {
            int days = new int[]{1, 7, 30}[Math.min(Math.max(parseInt(p.getString("type")), 0), 2)];
            long since = System.currentTimeMillis() - days * 24L * 3600 * 1000;
            List<JSONObject> hot = new ArrayList<>();
            for (int i = pais.size() - 1; i >= 0; i--) {
                if (pais.get(i).getLongValue("created") >= since) {
                    hot.add(pais.get(i));
                }
            }
            hot.sort((a, b) -> Integer.compare(b.getJSONArray("likers").size(), a.getJSONArray("likers").size()));
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, hot.size());
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject pai : hot.subList(from, Math.min(from + PAI_PAGE_SIZE, hot.size()))) {
                JSONObject item = new JSONObject();
                item.put("id", pai.getIntValue("id"));
                item.put("content", pai.getString("content"));
                item.put("nickname", paiUser(pai.getIntValue("user_id")).getString("username"));
                List<JSONObject> attaches = paiAttaches(pai);
                item.put("cover", attaches.isEmpty() ? "" : attaches.get(0).getString("url"));
                item.put("like_num", pai.getJSONArray("likers").size());
                item.put("is_liked", sessionUser != null && pai.getJSONArray("likers").contains(sessionUser.id) ? 1 : 0);
                list.add(item);
            }
            return list;
        });
        // A topic's pais page by page: tab 1 newest first, tab 2 (hot) most liked first.
        endpoints.put("side/topic-info", p -> {
            int topicId = parseInt(p.getString("topic_id"));
            List<JSONObject> inTopic = new ArrayList<>();
            for (int i = pais.size() - 1; i >= 0; i--) {
                if (pais.get(i).getIntValue("topic_id") == topicId) {
                    inTopic.add(pais.get(i));
                }
            }
            if (p.getIntValue("tab_id") == 2) {
                inTopic.sort((a, b) -> Integer.compare(b.getJSONArray("likers").size(), a.getJSONArray("likers").size()));
            }
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, inTopic.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject pai : inTopic.subList(from, Math.min(from + PAI_PAGE_SIZE, inTopic.size()))) {
                feed.add(paiModule(pai));
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            return data;
        });
        // Publishing: the text, the names the pictures were stored under (attaches) and the video
        // (the name it was stored under, its size and length); one of them is needed.
        endpoints.put("side/create", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            List<String> names = new ArrayList<>();
            JSONArray attaches = p.getJSONArray("attaches");
            if (attaches != null) {
                for (Object attach : attaches) {
                    names.add(((JSONObject) attach).getString("url"));
                }
            }
            JSONObject video = p.getJSONObject("video");
            String content = p.getString("content");
            if ((content == null || content.trim().isEmpty()) && names.isEmpty() && video == null) {
                throw new Refusal(REFUSED, "请输入内容");
            }
            int id = addPai(sessionUser, content, names);
            if (video != null) {
                putVideo(pai(id), video.getString("url"), video.getIntValue("w"), video.getIntValue("h"), video.getIntValue("time_length"));
            }
            JSONObject data = new JSONObject();
            data.put("id", id);
            return data;
        });
        // The latest feed: newest first, a page of the pais older than last_id (all when 0).
        endpoints.put("side/latest-list", p -> {
            int lastId = parseInt(p.getString("last_id"));
            List<JSONObject> list = new ArrayList<>();
            for (int i = pais.size() - 1; i >= 0 && list.size() < PAI_PAGE_SIZE; i--) {
                if (lastId == 0 || pais.get(i).getIntValue("id") < lastId) {
                    list.add(paiListItem(pais.get(i)));
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        // The active users: how many pais and replies each wrote in the last 24 hours (type 1) or
        // ever (type 2), most first; whether the signed-in user follows them.
        endpoints.put("side/active-users", p -> {
            long since = parseInt(p.getString("type")) == 1 ? System.currentTimeMillis() - 24L * 3600 * 1000 : 0;
            Map<Integer, Integer> counts = new java.util.LinkedHashMap<>();
            for (JSONObject pai : pais) {
                if (pai.getLongValue("created") >= since) {
                    counts.merge(pai.getIntValue("user_id"), 1, Integer::sum);
                }
                for (Object r : pai.getJSONArray("replies")) {
                    if (((JSONObject) r).getLongValue("created") >= since) {
                        counts.merge(((JSONObject) r).getJSONObject("user").getIntValue("user_id"), 1, Integer::sum);
                    }
                }
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(counts.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, ranked.size());
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : ranked.subList(from, Math.min(from + PAI_PAGE_SIZE, ranked.size()))) {
                JSONObject user = paiUser(entry.getKey());
                user.put("num", entry.getValue());
                user.put("is_followed", sessionUser != null && sessionUser.following.contains(entry.getKey()) ? 1 : 0);
                list.add(user);
            }
            return list;
        });
        // The signed-in user's own pais (type 0), newest first, 10 a page; with a date (seconds),
        // only those of that month.
        endpoints.put("user/my-publish", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            long date = p.getLongValue("date");
            java.time.YearMonth month = date == 0 ? null : java.time.YearMonth.from(
                    java.time.Instant.ofEpochSecond(date).atZone(java.time.ZoneId.systemDefault()));
            List<JSONObject> mine = new ArrayList<>();
            for (int i = pais.size() - 1; i >= 0; i--) {
                JSONObject pai = pais.get(i);
                if (pai.getIntValue("user_id") == sessionUser.id && (month == null || month.equals(java.time.YearMonth.from(
                        java.time.Instant.ofEpochMilli(pai.getLongValue("created")).atZone(java.time.ZoneId.systemDefault()))))) {
                    mine.add(pai);
                }
            }
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * 10, mine.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject pai : mine.subList(from, Math.min(from + 10, mine.size()))) {
                JSONObject item = new JSONObject();
                item.put("id", pai.getIntValue("id"));
                item.put("content", pai.getString("content"));
                item.put("dateline", String.valueOf(pai.getLongValue("created") / 1000));
                item.put("images", paiAttaches(pai));
                JSONObject row = new JSONObject();
                row.put("data", item);
                feed.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            return data;
        });
        // The topics, newest first, each with how many pais it holds.
        endpoints.put("side/new-topics", p -> {
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, topics.size());
            List<JSONObject> list = new ArrayList<>();
            for (int i = topics.size() - 1 - from; i >= 0 && list.size() < PAI_PAGE_SIZE; i--) {
                JSONObject topic = topics.get(i).clone();
                int num = 0;
                for (JSONObject pai : pais) {
                    num += pai.getIntValue("topic_id") == topic.getIntValue("id") ? 1 : 0;
                }
                topic.put("num", num);
                list.add(topic);
            }
            return list;
        });
        // Nearby pais: those posted within 10 km of latitude / longitude, the nearest first, as
        // pai modules (121).
        endpoints.put("side/near-side-list", p -> {
            double lat = Double.parseDouble(required(p, "latitude", "无法获取位置"));
            double lng = Double.parseDouble(required(p, "longitude", "无法获取位置"));
            List<JSONObject> near = new ArrayList<>();
            Map<JSONObject, Double> distances = new HashMap<>();
            for (JSONObject pai : pais) {
                if (pai.get("latitude") == null) {
                    continue;
                }
                double dLat = Math.toRadians(pai.getDoubleValue("latitude") - lat);
                double dLng = Math.toRadians(pai.getDoubleValue("longitude") - lng) * Math.cos(Math.toRadians(lat));
                double km = 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
                if (km <= 10) {
                    near.add(pai);
                    distances.put(pai, km);
                }
            }
            near.sort((a, b) -> Double.compare(distances.get(a), distances.get(b)));
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, near.size());
            List<JSONObject> feed = new ArrayList<>();
            for (JSONObject pai : near.subList(from, Math.min(from + PAI_PAGE_SIZE, near.size()))) {
                feed.add(paiModule(pai));
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            return data;
        });
        // Who liked a pai: the likers, the last first, as praise modules (141), a page at a time.
        endpoints.put("side/like-user-list", p -> {
            List<Object> likers = new ArrayList<>(paiOr(p.getString("side_id")).getJSONArray("likers"));
            java.util.Collections.reverse(likers);
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * PAI_PAGE_SIZE, likers.size());
            List<JSONObject> feed = new ArrayList<>();
            for (Object liker : likers.subList(from, Math.min(from + PAI_PAGE_SIZE, likers.size()))) {
                feed.add(module(141, paiUser((Integer) liker)));
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            return data;
        });
        // The Pai square: the same pais as the latest feed, as a plain list.
        endpoints.put("side/square-list", p -> ((JSONObject) endpoints.get("side/latest-list").answer(p)).get("list"));
        // A pai's page: the pai (head) and the first page of its replies.
        endpoints.put("side/view", p -> {
            JSONObject pai = paiOr(p.getString("id"));
            JSONObject detail = new JSONObject();
            detail.put("target_id", pai.getIntValue("id"));
            detail.put("content", pai.getString("content"));
            detail.put("author", paiUser(pai.getIntValue("user_id")));
            detail.put("attaches", paiAttaches(pai));
            detail.put("reply_num", pai.getJSONArray("replies").size());
            detail.put("like_num", pai.getJSONArray("likers").size());
            detail.put("is_liked", sessionUser != null && pai.getJSONArray("likers").contains(sessionUser.id) ? 1 : 0);
            JSONObject data = new JSONObject();
            data.put("head", List.of(module(MODULE_PAI, detail)));
            data.put("feed", paiReplyPage(pai, 1));
            return data;
        });
        endpoints.put("side/reply-list", p -> {
            JSONObject data = new JSONObject();
            data.put("feed", paiReplyPage(paiOr(p.getString("side_id")), parseInt(p.getString("page"))));
            return data;
        });
        endpoints.put("side/replies", endpoints.get("side/reply-list"));
        // A reply to pai side_id, or to its reply reply_id (whose author it then names).
        endpoints.put("side/reply", p -> {
            JSONObject pai = paiOr(p.getString("side_id"));
            String content = required(p, "content", "请输入回复内容");
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            JSONObject reply = new JSONObject();
            reply.put("id", ++paiReplyCount);
            reply.put("content", content);
            reply.put("user", paiUser(sessionUser.id));
            reply.put("created", System.currentTimeMillis());
            int replyId = parseInt(p.getString("reply_id"));
            if (replyId != 0) {
                for (Object r : pai.getJSONArray("replies")) {
                    if (((JSONObject) r).getIntValue("id") == replyId) {
                        reply.put("to_user", ((JSONObject) r).getJSONObject("user"));
                    }
                }
                if (reply.get("to_user") == null) {
                    throw new Refusal(REFUSED, "评论不存在");
                }
            }
            pai.getJSONArray("replies").add(reply);
            JSONObject shown = new JSONObject();
            shown.put("data", reply);
            JSONObject data = new JSONObject();
            data.put("id", reply.getIntValue("id"));
            data.put("reply", shown);
            data.put("reply_num", String.valueOf(pai.getJSONArray("replies").size()));
            return data;
        });
    }

    // ---------------------------------------------------------------- my: the user centre (the `我的` tab), relations

    /** Module types of the user centre's header card and of its setting entries. */
    static final int MODULE_USER_HEADER = 132;
    static final int MODULE_USER_SETTING = 208;
    /** The channel id of the user centre (the `我的` tab's cid). */
    static final String USER_CENTER_CID = "4";

    /** The user centre's setting entries, in order: title and link of each. */
    private final Map<String, String> userCenterEntries = new java.util.LinkedHashMap<>();
    /** Black lists: user id -> the ids of the users they blocked, oldest first. */
    private final Map<Integer, java.util.Set<Integer>> blackLists = new HashMap<>();
    /** Favourite folders: user id -> folders (id, name, is_default, items: collected threads, oldest first). */
    private final Map<Integer, List<JSONObject>> favorites = new HashMap<>();
    private int folderCount;

    private void myEndpoints() {
        userCenterEntries.put("我的作品", APP_SCHEME + "://contentWorks?uid=");
        userCenterEntries.put("收藏的视频", APP_SCHEME + "://collect_video");
        userCenterEntries.put("黑名单", APP_SCHEME + "://blackList");
        // The user centre is the channel with cid 4; other channels go on to the channel endpoint.
        http.createContext("/home/channel", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            if (query == null || !("&" + query + "&").contains("&cid=" + USER_CENTER_CID + "&")) {
                serve(exchange);
                return;
            }
            JSONObject reply = new JSONObject();
            reply.put("ret", 0);
            reply.put("text", "");
            synchronized (this) {
                reply.put("data", userCenter());
            }
            send(exchange, 200, "application/json; charset=UTF-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        });
        // status "0" puts uid on the signed-in user's black list (and drops the follow both ways),
        // "1" takes them off.
        endpoints.put("user/blacklist", p -> {
            User me = signedIn();
            User other = user(p.getString("uid"));
            if ("0".equals(p.getString("status"))) {
                if (other == me) {
                    throw new Refusal(REFUSED, "不能拉黑自己");
                }
                blackList(me).add(other.id);
                me.following.remove(other.id);
                other.following.remove(me.id);
            } else {
                blackList(me).remove(other.id);
            }
            return null;
        });
        // A home page tells whether the viewer blocked its user, or its user blocked the viewer.
        final Endpoint homePage = endpoints.get("user/userinfo");
        endpoints.put("user/userinfo", p -> {
            JSONObject data = (JSONObject) homePage.answer(p);
            User user = user(p.getString("uid"));
            int inBlacklist = sessionUser != null && blackList(sessionUser).contains(user.id) ? 1 : 0;
            int inHerBlacklist = sessionUser != null && blackList(user).contains(sessionUser.id) ? 1 : 0;
            data.put("in_blacklist", inBlacklist);
            data.getJSONObject("ext").put("in_blacklist", inBlacklist);
            data.getJSONObject("ext").put("in_her_blacklist", inHerBlacklist);
            // The page's data tab (type 3): the user's dating data, user/jiaoyou-info.
            JSONObject dataTab = new JSONObject();
            dataTab.put("type", 3);
            dataTab.put("name", "资料");
            List<Object> tabs = new ArrayList<>(data.getJSONObject("ext").getJSONArray("tabs"));
            tabs.add(dataTab);
            data.getJSONObject("ext").put("tabs", tabs);
            return data;
        });
        // The signed-in user's publishes that the server refused; this server refuses none.
        endpoints.put("forum/fail-list", p -> {
            signedIn();
            JSONObject data = new JSONObject();
            data.put("list", new ArrayList<>());
            return data;
        });
        // The signed-in user's favourite folders (the default one first), with how many items each holds.
        endpoints.put("favorite/index", p -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject folder : favoriteFolders(signedIn())) {
                JSONObject row = new JSONObject();
                row.put("id", folder.getIntValue("id"));
                row.put("name", folder.getString("name"));
                row.put("is_default", folder.getIntValue("is_default"));
                row.put("total", folder.getJSONArray("items").size());
                list.add(row);
            }
            return list;
        });
        // The items of one of the signed-in user's favourite folders, newest first, as feed rows.
        endpoints.put("favorite/post-list", p -> {
            for (JSONObject folder : favoriteFolders(signedIn())) {
                if (folder.getIntValue("id") == p.getIntValue("favorite_id")) {
                    List<JSONObject> feed = new ArrayList<>();
                    for (Object item : folder.getJSONArray("items")) {
                        feed.add(0, module(111, (JSONObject) item));
                    }
                    JSONObject data = new JSONObject();
                    data.put("feed", feed);
                    data.put("cursors", "");
                    return data;
                }
            }
            throw new Refusal(REFUSED, "收藏夹不存在");
        });
        // A user's paid content works (ext: the user), PAGE_SIZE a page from cursor on: the first
        // page leads with the row of their works by kind, then one card per work, newest first.
        endpoints.put("user/pay-list", p -> {
            User user = user(p.getString("uid"));
            List<JSONObject> all = works.getOrDefault(user.id, new ArrayList<>());
            int from = Math.min(p.getIntValue("cursor"), all.size());
            int to = Math.min(from + PAGE_SIZE, all.size());
            List<JSONObject> feed = new ArrayList<>();
            if (from == 0 && !all.isEmpty()) {
                JSONObject kind = new JSONObject();
                kind.put("title", "付费文章");
                kind.put("sub_title", "作品");
                kind.put("num", all.size());
                kind.put("icon", "");
                kind.put("mark_show", 1);
                kind.put("direct", "");
                JSONObject row = new JSONObject();
                row.put("nums", List.of(kind));
                feed.add(module(MODULE_WORKS, row));
            }
            for (int i = all.size() - 1 - from; i >= all.size() - to; i--) {
                feed.add(module(MODULE_WORK, all.get(i)));
            }
            JSONObject ext = new JSONObject();
            ext.put("username", user.username);
            ext.put("icon", user.avatar);
            JSONObject data = new JSONObject();
            data.put("ext", ext);
            data.put("feed", feed);
            data.put("cursor", to);
            return data;
        });
        // me=1 (the link screen's 我的帖子): the signed-in user's own threads, newest first, those
        // whose title holds the keyword when one is given; otherwise the search over all threads.
        final Endpoint searchThreads = endpoints.get("forum/search-thread");
        endpoints.put("forum/search-thread", p -> {
            if (p.getIntValue("me") != 1) {
                return searchThreads.answer(p);
            }
            User me = signedIn();
            String keyword = p.getString("keyword") == null ? "" : p.getString("keyword").trim();
            List<JSONObject> feed = new ArrayList<>();
            for (Forum forum : forums.values()) {
                for (JSONObject thread : forum.threads) {
                    if (thread.getIntValue("author_id") == me.id && thread.getString("title").contains(keyword)) {
                        JSONObject row = new JSONObject();
                        row.put("tid", thread.getIntValue("tid"));
                        row.put("title", thread.getString("title"));
                        row.put("desc", thread.getString("desc"));
                        row.put("direct", APP_SCHEME + "://thread?tid=" + thread.getIntValue("tid"));
                        feed.add(module(111, row));
                    }
                }
            }
            feed.sort((a, b) -> Integer.compare(b.getJSONObject("data").getIntValue("tid"), a.getJSONObject("data").getIntValue("tid")));
            int from = Math.min(Math.max(parseInt(p.getString("cursor")), 0), feed.size());
            int to = Math.min(from + PAGE_SIZE, feed.size());
            JSONObject data = new JSONObject();
            data.put("head", new ArrayList<>());
            data.put("top", new ArrayList<>());
            data.put("feed", new ArrayList<>(feed.subList(from, to)));
            data.put("cursors", String.valueOf(to));
            return data;
        });
        // A user who blocked the signed-in user cannot be followed by them.
        final Endpoint follow = endpoints.get("user/follow");
        endpoints.put("user/follow", p -> {
            User me = signedIn();
            if (p.getIntValue("type") == FOLLOW && blackList(user(p.getString("uid"))).contains(me.id)) {
                throw new Refusal(REFUSED, "对方拒绝了你的关注");
            }
            return follow.answer(p);
        });
    }

    /** Module types of a user's works page: one work's card, and the row of their works by kind. */
    static final int MODULE_WORK = 108;
    static final int MODULE_WORKS = 152;
    /** Paid content works by user id, oldest first. */
    private final Map<Integer, List<JSONObject>> works = new HashMap<>();

    /** Publishes a paid article by username at price (yuan, shown as its tag); returns how many works they have. */
    public synchronized int addWork(String username, String title, String price) {
        JSONObject work = new JSONObject();
        work.put("title", title);
        work.put("title_tag_text", "付费");
        work.put("desc_tag_text", "￥" + price);
        work.put("desc", "0人购买");
        work.put("time_text", java.time.LocalDate.now().toString());
        work.put("direct", "");
        work.put("need_login", 0);
        work.put("attaches", new ArrayList<>());
        List<JSONObject> list = works.computeIfAbsent(usersByName.get(username).id, id -> new ArrayList<>());
        list.add(work);
        return list.size();
    }

    /** The user centre's modules: the signed-in user's card (empty when signed out) and the setting entries. */
    private JSONObject userCenter() {
        JSONObject header = new JSONObject();
        header.put("username", sessionUser == null ? "" : sessionUser.username);
        header.put("avatar", sessionUser == null ? "" : sessionUser.avatar);
        header.put("signature", "");
        header.put("badges", new ArrayList<>());
        header.put("tags", new ArrayList<>());
        List<JSONObject> items = new ArrayList<>();
        for (Map.Entry<String, String> entry : userCenterEntries.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("title", entry.getKey());
            String direct = entry.getValue();
            item.put("direct", direct.endsWith("uid=") && sessionUser != null ? direct + sessionUser.id : direct);
            item.put("need_login", "1");
            if (entry.getValue().endsWith("://blackList") && sessionUser != null) {
                item.put("desc", String.valueOf(blackList(sessionUser).size()));
            }
            items.add(item);
        }
        JSONObject settings = new JSONObject();
        settings.put("title", "常用功能");
        settings.put("show_title", "1");
        settings.put("items", items);
        JSONObject ext = new JSONObject();
        ext.put("title", "我的");
        JSONObject data = new JSONObject();
        data.put("head", new ArrayList<>());
        data.put("top", new ArrayList<>());
        data.put("feed", List.of(module(MODULE_USER_HEADER, header), module(MODULE_USER_SETTING, settings)));
        data.put("ext", ext);
        data.put("cursor", 0);
        return data;
    }

    /** Collects a thread with this title into the user's folder of that name (made when new); returns the folder's id. */
    public synchronized int addFavorite(String username, String folderName, String title) {
        List<JSONObject> folders = favoriteFolders(usersByName.get(username));
        JSONObject folder = null;
        for (JSONObject existing : folders) {
            if (existing.getString("name").equals(folderName)) {
                folder = existing;
            }
        }
        if (folder == null) {
            folder = favoriteFolder(folderName, 0);
            folders.add(folder);
        }
        JSONObject item = new JSONObject();
        item.put("title", title);
        item.put("desc", "");
        item.put("direct", "");
        folder.getJSONArray("items").add(item);
        return folder.getIntValue("id");
    }

    /** A user's favourite folders; the default one is there from the start. */
    private List<JSONObject> favoriteFolders(User user) {
        return favorites.computeIfAbsent(user.id, id -> new ArrayList<>(List.of(favoriteFolder("默认收藏夹", 1))));
    }

    private JSONObject favoriteFolder(String name, int isDefault) {
        JSONObject folder = new JSONObject();
        folder.put("id", ++folderCount);
        folder.put("name", name);
        folder.put("is_default", isDefault);
        folder.put("items", new JSONArray());
        return folder;
    }

    private java.util.Set<Integer> blackList(User user) {
        return blackLists.computeIfAbsent(user.id, id -> new java.util.LinkedHashSet<>());
    }

    // ---------------------------------------------------------------- wallet area: red packets, coupons

    /** A red packet that a user claims with its code: its title, amount in cents, code and claimers' ids. */
    static class RedPacket {
        int id;
        String title;
        long cents;
        String code;
        final java.util.Set<Integer> claimedBy = new java.util.HashSet<>();
    }

    /** Red-packet record types (envelope/record): received, sent. */
    static final int RECORD_RECEIVED = 1;
    static final int RECORD_SENT = 2;
    /** Coupon states: usable (coupon/user-list), used, deleted, expired (coupon/user-record). */
    static final int COUPON_USABLE = 1;
    static final int COUPON_USED = 2;
    static final int COUPON_DELETED = 3;
    static final int COUPON_EXPIRED = 4;
    static final int WALLET_PAGE_SIZE = 10;

    private final Map<Integer, RedPacket> redPackets = new HashMap<>();
    /** Each user's red-packet records (title, time, money, type), newest first. */
    private final Map<Integer, List<JSONObject>> redPacketRecords = new HashMap<>();
    /** Coupons by user_coupon_id, with the owner's id as owner. */
    private final Map<Integer, JSONObject> coupons = new java.util.LinkedHashMap<>();

    /** Credits username's wallet (as the site's payments would). */
    public synchronized void giveBalance(String username, long cents) {
        usersByName.get(username).balanceCents += cents;
    }

    /** The balance of username's wallet in cents. */
    public synchronized long balance(String username) {
        return usersByName.get(username).balanceCents;
    }

    /** Opens a red packet of cents that each user may claim once with code; returns its id. */
    public synchronized int addRedPacket(String title, long cents, String code) {
        RedPacket packet = new RedPacket();
        packet.id = redPackets.size() + 1;
        packet.title = title;
        packet.cents = cents;
        packet.code = code;
        redPackets.put(packet.id, packet);
        return packet.id;
    }

    /** Gives username a coupon in state status; returns its user_coupon_id. */
    public synchronized int addCoupon(String username, String name, String cash, String remark, int status) {
        JSONObject coupon = new JSONObject();
        coupon.put("user_coupon_id", coupons.size() + 1);
        coupon.put("owner", usersByName.get(username).id);
        coupon.put("name", name);
        coupon.put("cash", cash);
        coupon.put("remark", remark);
        coupon.put("expire_text", "2027-12-31到期");
        coupon.put("status", status);
        coupons.put(coupon.getIntValue("user_coupon_id"), coupon);
        return coupon.getIntValue("user_coupon_id");
    }

    private void addRedPacketRecord(User user, int type, String title, long cents) {
        JSONObject record = new JSONObject();
        record.put("type", type);
        record.put("title", title);
        record.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date()));
        record.put("money", (type == RECORD_SENT ? "-" : "+") + money(cents));
        redPacketRecords.computeIfAbsent(user.id, k -> new ArrayList<>()).add(0, record);
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * WALLET_PAGE_SIZE;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + WALLET_PAGE_SIZE, all.size())));
    }

    private List<JSONObject> couponsOf(User user, int status) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject coupon : coupons.values()) {
            if (coupon.getIntValue("owner") == user.id && coupon.getIntValue("status") == status) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** Reward records (reward/balance-list) by user id, newest first: who gave, what for, how much. */
    private final Map<Integer, List<JSONObject>> rewards = new HashMap<>();

    /** Records that from rewarded username amount gold for a thread (sourcetype 1, sourceid tid). */
    public synchronized void addReward(String username, String from, int amount, String desc, int tid) {
        JSONObject giver = new JSONObject();
        giver.put("username", from);
        giver.put("avatar", usersByName.get(from).avatar);
        giver.put("is_vip", 0);
        JSONObject reward = new JSONObject();
        reward.put("user", giver);
        reward.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()));
        reward.put("desc", desc);
        reward.put("amount", amount);
        reward.put("sourcetype", 1);
        reward.put("sourceid", tid);
        rewards.computeIfAbsent(usersByName.get(username).id, k -> new ArrayList<>()).add(0, reward);
    }

    /** Gift income not yet converted, by user id: cash in cents and gold (index 0, 1). */
    private final Map<Integer, long[]> giftIncome = new HashMap<>();

    /** Credits username with income from gifts received: cashCents of money and gold pieces. */
    public synchronized void giveGiftIncome(String username, long cashCents, long gold) {
        long[] income = giftIncome.computeIfAbsent(usersByName.get(username).id, k -> new long[2]);
        income[0] += cashCents;
        income[1] += gold;
    }

    private static JSONObject incomePart(String num, String text) {
        JSONObject part = new JSONObject();
        part.put("is_open", 1);
        part.put("num", num);
        part.put("text", text);
        return part;
    }

    private void walletAreaEndpoints() {
        // A red packet claimed with its code: a wrong code is refused, each user claims once; the
        // amount goes to the claimer's balance and records.
        endpoints.put("envelope/check-real-code", p -> {
            User me = signedIn();
            RedPacket packet = redPackets.get(parseInt(p.getString("id")));
            if (packet == null) {
                throw new Refusal(REFUSED, "红包不存在");
            }
            if (!packet.code.equals(p.getString("code"))) {
                throw new Refusal(REFUSED, "领奖暗号错误");
            }
            if (!packet.claimedBy.add(me.id)) {
                throw new Refusal(REFUSED, "你已领取过该红包");
            }
            me.balanceCents += packet.cents;
            addRedPacketRecord(me, RECORD_RECEIVED, packet.title, packet.cents);
            return "";
        });
        // The signed-in user's received (type 1) or sent (type 2) red packets, newest first.
        endpoints.put("envelope/record", p -> {
            User me = signedIn();
            int type = parseInt(p.getString("type"));
            List<JSONObject> ofType = new ArrayList<>();
            for (JSONObject record : redPacketRecords.getOrDefault(me.id, new ArrayList<>())) {
                if (record.getIntValue("type") == type) {
                    ofType.add(record);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", page(ofType, parseInt(p.getString("page"))));
            return data;
        });
        // The signed-in user's reward records, a page at a time.
        endpoints.put("reward/balance-list", p -> page(rewards.getOrDefault(signedIn().id, new ArrayList<>()), parseInt(p.getString("page"))));
        // Gift income waiting to be converted: cash into the balance, gold into the wallet's gold.
        endpoints.put("gift/convert-index", p -> {
            long[] income = giftIncome.getOrDefault(signedIn().id, new long[2]);
            JSONObject data = new JSONObject();
            data.put("cash", incomePart(money(income[0]), "礼物现金收入可兑换到钱包余额"));
            data.put("gold", incomePart(String.valueOf(income[1]), "礼物" + GOLD_NAME + "收入可兑换到钱包" + GOLD_NAME));
            return data;
        });
        // type 1 converts the cash income, type 0 the gold income; nothing to convert is refused.
        endpoints.put("gift/convert", p -> {
            User me = signedIn();
            long[] income = giftIncome.getOrDefault(me.id, new long[2]);
            boolean cash = parseInt(p.getString("type")) == 1;
            long amount = income[cash ? 0 : 1];
            if (amount <= 0) {
                throw new Refusal(REFUSED, "暂无可兑换的收入");
            }
            income[cash ? 0 : 1] = 0;
            JSONObject data = new JSONObject();
            data.put("title", "兑换成功");
            if (cash) {
                me.balanceCents += amount;
                data.put("msg", money(amount) + "元已转入钱包余额");
            } else {
                me.gold += amount;
                data.put("msg", amount + "个" + GOLD_NAME + "已转入钱包");
            }
            return data;
        });
        endpoints.put("coupon/user-list", p -> {
            JSONObject data = new JSONObject();
            data.put("list", page(couponsOf(signedIn(), COUPON_USABLE), parseInt(p.getString("page"))));
            return data;
        });
        endpoints.put("coupon/user-record", p -> page(couponsOf(signedIn(), parseInt(p.getString("status"))), parseInt(p.getString("page"))));
        endpoints.put("coupon/user-view", p -> {
            JSONObject coupon = coupons.get(parseInt(p.getString("user_coupon_id")));
            if (coupon == null || coupon.getIntValue("owner") != signedIn().id) {
                throw new Refusal(REFUSED, "优惠券不存在");
            }
            return coupon;
        });
    }

    // ---------------------------------------------------------------- reward: a receiver's reward settings

    /** The site's reward steps (gold pieces, cash yuan) and the reply a reward carries when none is written. */
    static final List<String> REWARD_GOLD_STEPS = List.of("1", "5", "10", "50", "100");
    static final List<String> REWARD_CASH_STEPS = List.of("1", "2", "5", "10", "20");
    static final String REWARD_DEFAULT_REPLY = "感谢分享";

    private void rewardEndpoints() {
        // What the reward screen shows of user uid: name, face, the reward text they set
        // (user/setting-reward-title), the site's steps; gold and cash rewards are open.
        endpoints.put("reward/user-info", p -> {
            User user = usersById.get(parseInt(p.getString("uid")));
            if (user == null) {
                throw new Refusal(REFUSED, "用户不存在");
            }
            JSONObject data = new JSONObject();
            data.put("username", user.username);
            data.put("avatar", user.avatar);
            data.put("reward_beg_txt", rewardTitles.getOrDefault(user.id, ""));
            data.put("reward_default_txt", REWARD_DEFAULT_REPLY);
            data.put("gold_cfg", REWARD_GOLD_STEPS);
            data.put("cash_cfg", REWARD_CASH_STEPS);
            data.put("open_gold", 1);
            data.put("open_cash", 1);
            return data;
        });
        // the gold's name is a site setting (the reward steps' unit)
        Endpoint baseSetting = endpoints.get("site/base-setting");
        endpoints.put("site/base-setting", p -> {
            JSONObject settings = (JSONObject) baseSetting.answer(p);
            settings.putIfAbsent("gold_name", GOLD_NAME);
            return settings;
        });
    }

    // ---- chat area: creating chat groups ----

    /** How many chat groups one user may create. */
    static final int MAX_CREATED_GROUPS = 5;
    /** Per user id: how many chat groups the user has created. */
    private final Map<Integer, Integer> groupsCreated = new HashMap<>();

    private void chatEndpoints() {
        // How many groups the signed-in user may still create (limit), at most (max) and has (now).
        endpoints.put("chatgroup/can-create", p -> {
            User me = signedIn();
            int now = groupsCreated.getOrDefault(me.id, 0);
            JSONObject data = new JSONObject();
            data.put("limit", MAX_CREATED_GROUPS - now);
            data.put("max", MAX_CREATED_GROUPS);
            data.put("now", now);
            return data;
        });
        // A new group with the signed-in user as its member; the IM host learns its member too.
        endpoints.put("chatgroup/create", p -> {
            User me = signedIn();
            String name = required(p, "name", "请输入群名称");
            int now = groupsCreated.getOrDefault(me.id, 0);
            if (now >= MAX_CREATED_GROUPS) {
                throw new Refusal(REFUSED, "创建的群组已达上限");
            }
            String imGroupId = "group" + (groupNames.size() + 1);
            groupNames.put(imGroupId, name);
            groupMembers.put(imGroupId, new java.util.HashSet<>(java.util.Collections.singleton(me.id)));
            groupsCreated.put(me.id, now + 1);
            groupOwners.put(imGroupId, me.id);
            com.qianfan.qfim.core.ImCore.INSTANCE.joinGroup(imGroupId, String.valueOf(me.id));
            return null;
        });
    }

    /** The id of each group's owner (its creator, or the first member a test named), by IM group id. */
    private final Map<String, Integer> groupOwners = new HashMap<>();

    /** The IM group id of group gid: groups are numbered from 1 in the order they were opened. */
    private String imGroupOf(int gid) throws Refusal {
        List<String> ids = new ArrayList<>(groupNames.keySet());
        if (gid < 1 || gid > ids.size()) {
            throw new Refusal(REFUSED, "群组不存在");
        }
        return ids.get(gid - 1);
    }

    /** Users filed under the first letter of their names ("#": other), each with whether it is in the group. */
    private static List<JSONObject> contactsByLetter(List<User> users, java.util.Set<Integer> inGroup) {
        java.util.TreeMap<String, List<JSONObject>> byLetter = new java.util.TreeMap<>(
                (a, b) -> a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
        for (User user : users) {
            char first = Character.toUpperCase(user.username.charAt(0));
            JSONObject contact = new JSONObject();
            contact.put("user_id", user.id);
            contact.put("uid", user.id);
            contact.put("nickname", user.username);
            contact.put("in_group", inGroup.contains(user.id) ? 1 : 0);
            byLetter.computeIfAbsent(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", k -> new ArrayList<>()).add(contact);
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> entry : byLetter.entrySet()) {
            JSONObject group = new JSONObject();
            group.put("letter", entry.getKey());
            group.put("list", entry.getValue());
            list.add(group);
        }
        return list;
    }

    /**
     * A group's members: the users the signed-in member follows, to invite (in_group tells who is
     * in already), the other members (to remove or to name), an invitation of up to ten users by a
     * member and the removal of members by the owner; the IM host learns each change.
     */
    private void groupMemberEndpoints() {
        endpoints.put("chatgroup/follow-user-list", p -> {
            User me = signedIn();
            java.util.Set<Integer> members = groupMembers.get(imGroupOf(parseInt(p.getString("gid"))));
            List<User> followed = new ArrayList<>();
            for (int id : me.following) {
                followed.add(usersById.get(id));
            }
            return contactsByLetter(followed, members);
        });
        endpoints.put("chatgroup/at-user-list", p -> {
            User me = signedIn();
            java.util.Set<Integer> members = groupMembers.get(imGroupOf(parseInt(p.getString("gid"))));
            if (!members.contains(me.id)) {
                throw new Refusal(REFUSED, "你不在该群中");
            }
            List<User> others = new ArrayList<>();
            for (int id : members) {
                if (id != me.id) {
                    others.add(usersById.get(id));
                }
            }
            others.sort((a, b) -> a.username.compareTo(b.username));
            return contactsByLetter(others, members);
        });
        endpoints.put("chatgroup/invite-user", p -> {
            User me = signedIn();
            String imGroupId = imGroupOf(p.getIntValue("gid"));
            java.util.Set<Integer> members = groupMembers.get(imGroupId);
            if (!members.contains(me.id)) {
                throw new Refusal(REFUSED, "你不在该群中");
            }
            List<Integer> uids = p.getJSONArray("uids") == null ? new ArrayList<>() : p.getJSONArray("uids").toJavaList(Integer.class);
            if (uids.isEmpty() || uids.size() > 10) {
                throw new Refusal(REFUSED, "每次可邀请1到10人");
            }
            List<Integer> cancelled = new ArrayList<>();
            for (int uid : uids) {
                if (members.contains(uid) || !usersById.containsKey(uid)) {
                    cancelled.add(uid);
                }
            }
            JSONObject data = new JSONObject();
            data.put("cancel_uids", cancelled);
            if (!cancelled.isEmpty()) {
                data.put("result", 0);
                data.put("text", "有" + cancelled.size() + "人已在群中或不存在，已取消选择");
                return data;
            }
            for (int uid : uids) {
                members.add(uid);
                com.qianfan.qfim.core.ImCore.INSTANCE.joinGroup(imGroupId, String.valueOf(uid));
            }
            data.put("result", 1);
            return data;
        });
        endpoints.put("chatgroup/del-user", p -> {
            User me = signedIn();
            String imGroupId = imGroupOf(p.getIntValue("gid"));
            if (groupOwners.getOrDefault(imGroupId, 0) != me.id) {
                throw new Refusal(REFUSED, "只有群主可以移除成员");
            }
            java.util.Set<Integer> members = groupMembers.get(imGroupId);
            List<Integer> uids = p.getJSONArray("uids") == null ? new ArrayList<>() : p.getJSONArray("uids").toJavaList(Integer.class);
            for (int uid : uids) {
                if (uid != me.id && members.remove(uid)) {
                    com.qianfan.qfim.core.ImCore.INSTANCE.leaveGroup(imGroupId, String.valueOf(uid));
                }
            }
            return null;
        });
    }

    /** Who a chat user is (the caller of a call): name and avatar by uid. */
    private void chatUserEndpoints() {
        endpoints.put("user/im-info", p -> {
            User user = user(p.getString("uid"));
            JSONObject data = new JSONObject();
            data.put("uid", user.id);
            data.put("username", user.username);
            data.put("avatar", user.avatar);
            return data;
        });
    }

    /** Where each user was last seen (user/near-list): longitude, latitude and the time in ms, by user id. */
    private final Map<Integer, double[]> places = new HashMap<>();

    /** Puts user username at a place, minutesAgo minutes ago (as its own user/near-list would). */
    public synchronized void setPlace(String username, double longitude, double latitude, int minutesAgo) {
        places.put(usersByName.get(username).id, new double[]{longitude, latitude, System.currentTimeMillis() - minutesAgo * 60_000L});
    }

    /**
     * People nearby: the signed-in user's place is kept as the one sent, then the other users with
     * a place are listed nearest first, 20 a page, filtered by gender (0 all) and by how recently
     * they were there (expirelimit 1: 15 minutes, 2: an hour, 3: a day, 4: three days; 0 any
     * time). The stand-in keeps no ages, so the age band is not applied.
     */
    private void nearbyEndpoints() {
        endpoints.put("user/near-list", p -> {
            User me = signedIn();
            double longitude = Double.parseDouble(required(p, "longitude", "未获取到位置"));
            double latitude = Double.parseDouble(required(p, "latitude", "未获取到位置"));
            long now = System.currentTimeMillis();
            places.put(me.id, new double[]{longitude, latitude, now});
            long[] limits = {0, 15, 60, 24 * 60, 3 * 24 * 60};
            int expire = p.getIntValue("expirelimit");
            long within = expire > 0 && expire < limits.length ? limits[expire] * 60_000L : Long.MAX_VALUE;
            int gender = p.getIntValue("gender");
            List<JSONObject> near = new ArrayList<>();
            for (Map.Entry<Integer, double[]> place : places.entrySet()) {
                User user = usersById.get(place.getKey());
                double[] at = place.getValue();
                if (user == me || (gender != 0 && user.gender != gender) || now - (long) at[2] > within) {
                    continue;
                }
                double km = distanceKm(latitude, longitude, at[1], at[0]);
                long minutes = (now - (long) at[2]) / 60_000L;
                JSONObject person = new JSONObject();
                person.put("user_id", user.id);
                person.put("username", user.username);
                person.put("avatar", user.avatar);
                person.put("signature", "");
                person.put("near_distance", km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km));
                person.put("near_last_time", minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前");
                person.put("km", km);
                near.add(person);
            }
            near.sort((a, b) -> Double.compare(a.getDoubleValue("km"), b.getDoubleValue("km")));
            int from = Math.max(p.getIntValue("page") - 1, 0) * PAGE_SIZE;
            return new ArrayList<>(near.subList(Math.min(from, near.size()), Math.min(from + PAGE_SIZE, near.size())));
        });
    }

    /** The great-circle distance between two places, in km. */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------- place search (map)

    /** The site's places (name, address, city, lonlat "longitude,latitude"), in the order they were added. */
    private final List<JSONObject> sitePlaces = new ArrayList<>();

    /** Adds a place of a city to the site's place list, which the map host's place search finds. */
    public synchronized void addPlace(String city, String name, String address, double longitude, double latitude) {
        JSONObject place = new JSONObject();
        place.put("city", city);
        place.put("name", name);
        place.put("address", address);
        place.put("lonlat", longitude + "," + latitude);
        sitePlaces.add(place);
    }

    /** The listener of the map host's address on this machine (mapHostUrl), once asked for. */
    private java.net.ServerSocket mapHost;

    /**
     * The map host's address on this machine, for its setting (FreeMapAddressSearchActivity's
     * ROOT_URL_NEARSEARCH): a plain listener, as the host takes its query's JSON unencoded ({ and }),
     * which the JDK's HttpServer refuses. It answers from the endpoints by path, one request a
     * connection.
     */
    public synchronized String mapHostUrl() throws IOException {
        if (mapHost == null) {
            mapHost = new java.net.ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread listener = new Thread(() -> {
                while (!mapHost.isClosed()) {
                    try (java.net.Socket socket = mapHost.accept()) {
                        answerMapHost(socket);
                    } catch (IOException e) {
                        // closed, or the client went away
                    }
                }
            }, "map-host");
            listener.setDaemon(true);
            listener.start();
        }
        return "http://127.0.0.1:" + mapHost.getLocalPort() + "/";
    }

    private void answerMapHost(java.net.Socket socket) throws IOException {
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            // the search is a GET: nothing in the headers is needed
        }
        if (requestLine == null) {
            return;
        }
        String target = requestLine.split(" ")[1];
        int query = target.indexOf('?');
        JSONObject params = new JSONObject();
        putForm(params, query < 0 ? null : target.substring(query + 1));
        Endpoint endpoint = endpoints.get(target.substring(1, query < 0 ? target.length() : query));
        Object answer;
        try {
            synchronized (this) {
                answer = endpoint == null ? null : endpoint.answer(params);
            }
        } catch (Refusal refusal) {
            answer = null;
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer : null;
        String status = body == null ? "400 Bad Request" : "200 OK";
        body = body == null ? new byte[0] : body;
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /**
     * The map host's place search (FreeMapAddressSearchActivity's v2/search, answered at
     * mapHostUrl in place of that host, in its own JSON rather than the app's envelope): the
     * places whose name or address holds postStr's keyWord, in the city it specifies (any city
     * when none), from start on, count at most.
     */
    private void placeSearchEndpoints() {
        endpoints.put("v2/search", p -> {
            JSONObject query = JSON.parseObject(p.getString("postStr"));
            String keyword = query == null ? null : query.getString("keyWord");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new Refusal(REFUSED, "keyWord 不能为空");
            }
            String city = query.getString("specify");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject place : sitePlaces) {
                String in = place.getString("city");
                boolean inCity = city == null || city.isEmpty() || city.contains(in) || in.contains(city);
                if (inCity && (place.getString("name").contains(keyword) || place.getString("address").contains(keyword))) {
                    found.add(place);
                }
            }
            int from = Math.min(query.getIntValue("start"), found.size());
            JSONObject result = new JSONObject();
            result.put("count", found.size());
            result.put("pois", found.subList(from, Math.min(from + query.getIntValue("count"), found.size())));
            return JSON.toJSONBytes(result);
        });
    }

    /** The notices each user deleted (message/notice-delete), by user id. */
    private final Map<Integer, java.util.Set<Integer>> deletedNotices = new HashMap<>();

    /**
     * The notice lists: the comments others made on the signed-in user's pais (type 1, the
     * replies' ids, newest first) and the wallet notices of the rewards the user received.
     */
    private void noticeEndpoints() {
        endpoints.put("message/notice-list", p -> {
            User me = signedIn();
            if (!"1".equals(p.getString("type"))) {
                throw new Refusal(REFUSED, "没有该类通知");
            }
            java.util.Set<Integer> deleted = deletedNotices.getOrDefault(me.id, java.util.Collections.emptySet());
            List<JSONObject> notices = new ArrayList<>();
            for (JSONObject pai : pais) {
                if (pai.getIntValue("user_id") != me.id) {
                    continue;
                }
                for (Object r : pai.getJSONArray("replies")) {
                    JSONObject reply = (JSONObject) r;
                    JSONObject from = reply.getJSONObject("user");
                    if (from.getIntValue("user_id") == me.id || deleted.contains(reply.getIntValue("id"))) {
                        continue;
                    }
                    JSONObject notice = new JSONObject();
                    notice.put("id", reply.getIntValue("id"));
                    notice.put("user_id", from.getIntValue("user_id"));
                    notice.put("nickname", from.getString("username"));
                    notice.put("avatar", from.getString("avatar"));
                    notice.put("content", reply.getString("content"));
                    notice.put("subject", pai.getString("content"));
                    notices.add(notice);
                }
            }
            notices.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            return olderThan(notices, parseInt(p.getString("last_id")));
        });
        endpoints.put("message/notice-delete", p -> {
            User me = signedIn();
            java.util.Set<Integer> deleted = deletedNotices.computeIfAbsent(me.id, k -> new java.util.HashSet<>());
            for (String id : String.valueOf(p.getString("ids")).split(",")) {
                if (parseInt(id) > 0) {
                    deleted.add(parseInt(id));
                }
            }
            return null;
        });
        endpoints.put("wallet/notice-list", p -> {
            List<JSONObject> notices = walletNotices(signedIn());
            JSONObject data = new JSONObject();
            data.put("detail_url", baseUrl() + "wallet/notice-page");
            data.put("list", olderThan(notices, parseInt(p.getString("last_id"))));
            return data;
        });
        // the whole record as a page, for the wallet notices' 明细
        endpoints.put("wallet/notice-page", p -> {
            StringBuilder page = new StringBuilder("<html><body><h3>钱包通知</h3>");
            for (JSONObject notice : walletNotices(signedIn())) {
                page.append("<p>").append(html(notice.getString("content"))).append(" ").append(notice.getString("time")).append("</p>");
            }
            return page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
    }

    /** A wallet notice for each reward the user received, newest first (ids from 1, the oldest). */
    private List<JSONObject> walletNotices(User user) {
        List<JSONObject> received = rewards.getOrDefault(user.id, new ArrayList<>());
        List<JSONObject> notices = new ArrayList<>();
        for (int i = 0; i < received.size(); i++) {
            JSONObject reward = received.get(i);
            JSONObject notice = new JSONObject();
            notice.put("id", received.size() - i);
            notice.put("title", "收到打赏");
            notice.put("content", reward.getJSONObject("user").getString("username") + " 打赏了你 " + reward.getIntValue("amount") + GOLD_NAME + "：" + reward.getString("desc"));
            notice.put("time", reward.getString("date"));
            notices.add(notice);
        }
        return notices;
    }

    /** A page of a newest-first list: the first PAGE_SIZE items whose id is below lastId (0: from the newest). */
    private static List<JSONObject> olderThan(List<JSONObject> newestFirst, int lastId) {
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject item : newestFirst) {
            if ((lastId == 0 || item.getIntValue("id") < lastId) && page.size() < PAGE_SIZE) {
                page.add(item);
            }
        }
        return page;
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
        // type 3: find password, the code goes to the phone of the session's user; with a phone
        // (the older SMS sign-in) it goes to that phone
        endpoints.put("user/send-sms-code", p -> {
            String expected = imageCodes.remove(PIC_CODE_KEY);
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(p.getString("pic_code")))) {
                throw new Refusal(REFUSED, "图形验证码错误");
            }
            String phone = p.getString("phone");
            smsCodes.put(phone == null || phone.isEmpty() ? accountUser().phone : phone, digits(6));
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
        // Signed out: the phone's user gets a new password with the SMS code last sent to that phone.
        endpoints.put("user/find-pwd", p -> {
            checkSmsCode(p);
            User user = userByPhone(p.getString("phone"));
            if (user == null) {
                throw new Refusal(REFUSED, "该手机号未注册");
            }
            user.password = password(p);
            smsCodes.remove(user.phone);
            return "密码已重置，请重新登录";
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
        endpoints.put("user/private-info", p -> {
            JSONObject data = new JSONObject();
            data.put("delete_user_agreement", deleteAgreement);
            data.put("delete_user_agreement_link", "");
            return data;
        });
        // a deletion is a request the site reviews: one at a time per user
        endpoints.put("user/account-del", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            if (deletionReasons.containsKey(sessionUser.id)) {
                throw new Refusal(REFUSED, "您的注销申请正在审核中");
            }
            deletionReasons.put(sessionUser.id, String.valueOf(p.getString("reason")));
            return null;
        });
        endpoints.put("user/login-records", p -> {
            if (sessionUser == null) {
                throw new Refusal(REFUSED, "请先登录");
            }
            JSONObject data = new JSONObject();
            data.put("regdate", sessionUser.regdate);
            return data;
        });
    }

    /** The site's terms for deleting an account, shown before a deletion request. */
    private final String deleteAgreement = "注销账号后，账号下的内容与记录将无法找回。";
    /** Deletion requests waiting for review: the reason by user id. */
    private final Map<Integer, String> deletionReasons = new HashMap<>();

    public synchronized String deletionReason(String username) {
        return deletionReasons.get(usersByName.get(username).id);
    }

    /** Face verification of each user by id: -1 (not verified) until a test sets it. */
    private final Map<Integer, Integer> faceStatus = new HashMap<>();

    public synchronized void setFaceStatus(String username, int status) {
        faceStatus.put(usersByName.get(username).id, status);
    }

    /** The one picture code that waits for its request, as a screen shows it; null when none or several wait. */
    public synchronized String shownImageCode() {
        return imageCodes.size() == 1 ? imageCodes.values().iterator().next() : null;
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

    // ---------------------------------------------------------------- dating

    /** Greeting templates (meet/hi-list) by notifytext_id, as the site sets them up. */
    private final Map<Integer, String> hiTemplates = new java.util.LinkedHashMap<>();
    /** Greetings sent (meet/say-hi), oldest first: from and to (user ids) and the text. */
    private final List<JSONObject> greetings = new ArrayList<>();
    /** Dating declarations (the profile's words) by user id. */
    private final Map<Integer, String> declarations = new HashMap<>();
    /** Who looked at whose dating profile (user/jiaoyou-info): visited id -> visitor ids, newest first. */
    private final Map<Integer, List<Integer>> visitors = new HashMap<>();
    /** Each visit of a dating profile, by "visited id:visitor id": how many, and when the last was (ms). */
    private final Map<String, long[]> visits = new HashMap<>();
    /** Likes given in the encounter (meet/choice): liker id -> liked id -> when (ms), in order given. */
    private final Map<Integer, Map<Integer, Long>> meetLikes = new HashMap<>();
    /** meet/choice types and meet/my-meet lists. */
    static final int MEET_LIKE = 1;
    static final int MEET_LIKES_ME = 0;
    static final int MEET_MY_LIKES = 1;
    static final int MEET_BOTH = 2;
    static final int MEET_UNANSWERED = 3;
    /** Dating gifts given, oldest first: from, to (user ids), the gift's name, its charm and when (ms). */
    private final List<JSONObject> datingGifts = new ArrayList<>();
    static final int RANK_WEEK = 0;
    static final int GIFTS_RECEIVED = 0;
    /** The recommendation grid's top ads (meet/recommend-ad), none unless the site adds some. */
    private final List<JSONObject> meetAds = new ArrayList<>();

    /** Dating nicknames (user/update-dating-name) by user id. */
    private final Map<Integer, String> datingNames = new HashMap<>();

    /** username's dating nickname, null until one is set. */
    public synchronized String datingName(String username) {
        return datingNames.get(usersByName.get(username).id);
    }

    /** Dating photos by user id, in the order added: url (the tile) and big_url. */
    private final Map<Integer, List<JSONObject>> datingPhotos = new HashMap<>();

    /** Puts a photo (its address; the big one is the same) in username's dating album. */
    public synchronized void addDatingPhoto(String username, String url) {
        JSONObject photo = new JSONObject();
        photo.put("url", url);
        photo.put("big_url", url);
        photo.put("width", 600);
        photo.put("height", "800");
        photo.put("video_url", "");
        datingPhotos.computeIfAbsent(usersByName.get(username).id, k -> new ArrayList<>()).add(photo);
    }

    /** Sets the words username's dating profile shows. */
    public synchronized void setDeclaration(String username, String declaration) {
        declarations.put(usersByName.get(username).id, declaration);
    }

    /** The greetings username received, oldest first, each as "sender: text". */
    public synchronized List<String> greetingsTo(String username) {
        List<String> received = new ArrayList<>();
        for (JSONObject greeting : greetings) {
            if (greeting.getIntValue("to") == usersByName.get(username).id) {
                received.add(usersById.get(greeting.getIntValue("from")).username + ": " + greeting.getString("text"));
            }
        }
        return received;
    }

    private boolean likes(User from, User to) {
        return meetLikes.getOrDefault(from.id, new HashMap<>()).containsKey(to.id);
    }

    /** Records that from gave to a dating gift of this charm (gifts are paid, so only the site gives them here). */
    public synchronized void giveDatingGift(String from, String to, String name, int charm) {
        JSONObject gift = new JSONObject();
        gift.put("from", usersByName.get(from).id);
        gift.put("to", usersByName.get(to).id);
        gift.put("name", name);
        gift.put("charm", charm);
        gift.put("time", System.currentTimeMillis());
        datingGifts.add(gift);
    }

    private static JSONObject datingRow(User user, String desc) {
        JSONObject row = new JSONObject();
        row.put("user_id", String.valueOf(user.id));
        row.put("username", user.username);
        row.put("avatar", user.avatar);
        row.put("desc", desc);
        return row;
    }

    /** The usernames of those who opened username's dating profile, newest first. */
    public synchronized List<String> visitorsOf(String username) {
        List<String> names = new ArrayList<>();
        for (int id : visitors.getOrDefault(usersByName.get(username).id, new ArrayList<>())) {
            names.add(usersById.get(id).username);
        }
        return names;
    }

    private void datingEndpoints() {
        hiTemplates.put(1, "你好，很高兴认识你");
        hiTemplates.put(2, "可以交个朋友吗？");
        // Everyone but the signed-in user, newest sign-up first, a page at a time.
        endpoints.put("meet/recommend-list", p -> {
            User me = signedIn();
            List<JSONObject> people = new ArrayList<>();
            for (User user : usersById.values()) {
                if (user.id != me.id) {
                    JSONObject person = new JSONObject();
                    person.put("user_id", user.id);
                    person.put("user_name", user.username);
                    person.put("avatar", user.avatar);
                    person.put("updated_at", user.id);
                    people.add(0, person);
                }
            }
            return page(people, parseInt(p.getString("page")));
        });
        endpoints.put("meet/recommend-ad", p -> new ArrayList<>(meetAds));
        endpoints.put("meet/hi-list", p -> {
            user(p.getString("uid"));
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<Integer, String> template : hiTemplates.entrySet()) {
                JSONObject hi = new JSONObject();
                hi.put("id", template.getKey());
                hi.put("text", template.getValue());
                list.add(hi);
            }
            return list;
        });
        // A greeting: a chosen template (notifytext_id), or the first one.
        endpoints.put("meet/say-hi", p -> {
            User me = signedIn();
            User to = user(p.getString("uid"));
            if (to.id == me.id) {
                throw new Refusal(REFUSED, "不能和自己打招呼");
            }
            String text = hiTemplates.get(p.containsKey("notifytext_id") ? parseInt(p.getString("notifytext_id")) : 1);
            if (text == null) {
                throw new Refusal(REFUSED, "招呼语不存在");
            }
            JSONObject greeting = new JSONObject();
            greeting.put("from", me.id);
            greeting.put("to", to.id);
            greeting.put("text", text);
            greetings.add(greeting);
            // the chat message the app then sends from the greeter's IM account (im.ImMessageSender)
            JSONObject message = new JSONObject();
            message.put("to", String.valueOf(to.id));
            message.put("content", text);
            message.put("chat_type", 1);
            JSONObject from = new JSONObject();
            from.put("from_uid", String.valueOf(me.id));
            from.put("from_nickname", me.username);
            from.put("from_avatar", me.avatar);
            message.put("ext", from);
            JSONObject data = new JSONObject();
            data.put("message", message.toJSONString());
            return data;
        });
        // A dating nickname of 2 to 12 characters.
        endpoints.put("user/update-dating-name", p -> {
            User me = signedIn();
            String name = required(p, "name", "请设置交友昵称").trim();
            if (name.length() < 2 || name.length() > 12) {
                throw new Refusal(REFUSED, "交友昵称需为2到12个字");
            }
            datingNames.put(me.id, name);
            return "";
        });
        // A user's dating profile; the signed-in viewer is recorded as a visitor of another's.
        endpoints.put("user/jiaoyou-info", p -> {
            User user = user(p.getString("uid"));
            if (sessionUser != null && sessionUser.id != user.id) {
                List<Integer> seen = visitors.computeIfAbsent(user.id, k -> new ArrayList<>());
                seen.remove((Integer) sessionUser.id);
                seen.add(0, sessionUser.id);
                long[] visit = visits.computeIfAbsent(user.id + ":" + sessionUser.id, k -> new long[2]);
                visit[0]++;
                visit[1] = System.currentTimeMillis();
            }
            JSONObject info = new JSONObject();
            info.put("gender", user.gender == 1 ? "男" : user.gender == 2 ? "女" : "保密");
            info.put("age", "0岁");
            info.put("constellation", "");
            JSONObject data = new JSONObject();
            data.put("join_status", 1);
            data.put("is_friend", 0);
            data.put("declaration", declarations.getOrDefault(user.id, ""));
            List<JSONObject> photos = datingPhotos.getOrDefault(user.id, new ArrayList<>());
            data.put("photos", photos);
            data.put("photos_num", photos.size());
            data.put("tags", new ArrayList<>());
            data.put("list", info);
            data.put("list_visible", new JSONObject());
            JSONObject audio = new JSONObject();
            audio.put("url", "");
            data.put("audio", audio);
            return data;
        });
        // A like (type 1) of user_id in the encounter; any other type takes a like back. A like
        // both ways is a pair.
        endpoints.put("meet/choice", p -> {
            User me = signedIn();
            User other = user(p.getString("user_id"));
            if (other == me) {
                throw new Refusal(REFUSED, "不能喜欢自己");
            }
            Map<Integer, Long> mine = meetLikes.computeIfAbsent(me.id, k -> new java.util.LinkedHashMap<>());
            if (p.getIntValue("type") == MEET_LIKE) {
                mine.put(other.id, System.currentTimeMillis());
            } else {
                mine.remove(other.id);
            }
            JSONObject data = new JSONObject();
            data.put("is_pair", mine.containsKey(other.id) && likes(other, me) ? 1 : 0);
            return data;
        });
        // The signed-in user's meet records of one list (type), the latest like first, a page at a time.
        endpoints.put("meet/my-meet", p -> {
            User me = signedIn();
            int type = p.getIntValue("type");
            List<JSONObject> rows = new ArrayList<>();
            List<Long> times = new ArrayList<>();
            for (User other : usersById.values()) {
                boolean iLike = likes(me, other);
                boolean likesMe = likes(other, me);
                boolean listed = type == MEET_BOTH ? iLike && likesMe : type == MEET_MY_LIKES ? iLike
                        : type == MEET_LIKES_ME ? likesMe : type == MEET_UNANSWERED && likesMe && !iLike;
                if (!listed) {
                    continue;
                }
                long time = Math.max(iLike ? meetLikes.get(me.id).get(other.id) : 0, likesMe ? meetLikes.get(other.id).get(me.id) : 0);
                JSONObject person = new JSONObject();
                person.put("user_id", String.valueOf(other.id));
                person.put("username", other.username);
                person.put("avatar", other.avatar);
                person.put("gender", other.gender);
                JSONObject row = new JSONObject();
                row.put("data", person);
                int at = 0;
                while (at < times.size() && times.get(at) >= time) {
                    at++;
                }
                rows.add(at, row);
                times.add(at, time);
            }
            JSONObject data = new JSONObject();
            data.put("list", page(rows, parseInt(p.getString("page"))));
            data.put("list_type", 1);
            data.put("status", rows.isEmpty() ? 0 : 1);
            return data;
        });
        // The charm ranking: users by the charm of the gifts they received (type 0: in the last
        // seven days), highest first, a page at a time.
        endpoints.put("meet/charm-rank", p -> {
            long since = p.getIntValue("type") == RANK_WEEK ? System.currentTimeMillis() - 7L * 24 * 3600 * 1000 : 0;
            Map<Integer, Integer> charm = new HashMap<>();
            for (JSONObject gift : datingGifts) {
                if (gift.getLongValue("time") >= since) {
                    charm.merge(gift.getIntValue("to"), gift.getIntValue("charm"), Integer::sum);
                }
            }
            List<Map.Entry<Integer, Integer>> order = new ArrayList<>(charm.entrySet());
            order.sort((a, b) -> b.getValue() - a.getValue());
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : order) {
                JSONObject row = datingRow(usersById.get(entry.getKey()), "魅力值 " + entry.getValue());
                row.put("rank", String.valueOf(rows.size() + 1));
                rows.add(row);
            }
            return page(rows, parseInt(p.getString("page")));
        });
        // The popularity ranking: users by how many dating gifts they received (type 0: in the
        // last seven days), most first, a page at a time.
        endpoints.put("meet/popularity-rank", p -> {
            long since = p.getIntValue("type") == RANK_WEEK ? System.currentTimeMillis() - 7L * 24 * 3600 * 1000 : 0;
            Map<Integer, Integer> count = new HashMap<>();
            for (JSONObject gift : datingGifts) {
                if (gift.getLongValue("time") >= since) {
                    count.merge(gift.getIntValue("to"), 1, Integer::sum);
                }
            }
            List<Map.Entry<Integer, Integer>> order = new ArrayList<>(count.entrySet());
            order.sort((a, b) -> b.getValue() - a.getValue());
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : order) {
                JSONObject row = datingRow(usersById.get(entry.getKey()), "收到" + entry.getValue() + "个礼物");
                row.put("rank", String.valueOf(rows.size() + 1));
                rows.add(row);
            }
            return page(rows, parseInt(p.getString("page")));
        });
        // The signed-in user's dating gifts (type 0: received, 1: sent), the latest first.
        endpoints.put("meet/gift-record", p -> {
            User me = signedIn();
            boolean received = p.getIntValue("type") == GIFTS_RECEIVED;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject gift : datingGifts) {
                if (gift.getIntValue(received ? "to" : "from") == me.id) {
                    rows.add(0, datingRow(usersById.get(gift.getIntValue(received ? "from" : "to")), gift.getString("name")));
                }
            }
            return page(rows, parseInt(p.getString("page")));
        });
        // The signed-in user's black list (the one user/blacklist keeps, whatever its type), the
        // latest first, a page at a time.
        endpoints.put("meet/black-list", p -> {
            List<JSONObject> list = new ArrayList<>();
            for (int id : blackList(signedIn())) {
                User user = usersById.get(id);
                JSONObject row = new JSONObject();
                row.put("user_id", String.valueOf(user.id));
                row.put("username", user.username);
                row.put("avatar", user.avatar);
                list.add(0, row);
            }
            JSONObject data = new JSONObject();
            data.put("list", page(list, parseInt(p.getString("page"))));
            return data;
        });
        // The signed-in user's footprints: type 1 who visited them, otherwise whom they visited,
        // the latest visit first, each with the visits' count and how long ago the last was.
        endpoints.put("meet/visitor-list", p -> {
            User me = signedIn();
            boolean mine = "1".equals(p.getString("type"));
            List<JSONObject> rows = new ArrayList<>();
            List<long[]> times = new ArrayList<>();
            for (Map.Entry<String, long[]> visit : visits.entrySet()) {
                String[] ids = visit.getKey().split(":");
                int visited = parseInt(ids[0]);
                int visitor = parseInt(ids[1]);
                if ((mine ? visited : visitor) != me.id) {
                    continue;
                }
                User other = usersById.get(mine ? visitor : visited);
                JSONObject person = new JSONObject();
                person.put("user_id", String.valueOf(other.id));
                person.put("username", other.username);
                person.put("avatar", other.avatar);
                person.put("gender", other.gender);
                JSONObject user = new JSONObject();
                user.put("data", person);
                JSONObject row = new JSONObject();
                row.put("user", user);
                row.put("times_desc", (mine ? "看过你" : "你看过TA") + visit.getValue()[0] + "次");
                long minutes = (System.currentTimeMillis() - visit.getValue()[1]) / 60000;
                row.put("last_access_desc", minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前" : minutes / 60 + "小时前");
                int at = 0;
                while (at < times.size() && times.get(at)[1] >= visit.getValue()[1]) {
                    at++;
                }
                rows.add(at, row);
                times.add(at, visit.getValue());
            }
            return page(rows, parseInt(p.getString("page")));
        });
    }

    // ---------------------------------------------------------------- live rooms (live)

    /** A live stream: its room, host, viewers (user ids; -1 for each viewer not signed in), messages and gifts. */
    static class Live {
        int id;
        String roomId;
        String title;
        User host;
        boolean ended;
        int hot;
        int guests;
        final java.util.Set<Integer> viewers = new java.util.HashSet<>();
        final List<JSONObject> messages = new ArrayList<>();
        int gifts;
        /** The popularity each signed-in user (id) brought: entering once, and each message. */
        final Map<Integer, Integer> popularity = new java.util.LinkedHashMap<>();
    }

    private final Map<Integer, Live> lives = new java.util.LinkedHashMap<>();
    /** The streams each host (user id) has started. */
    private final Map<Integer, Integer> liveNums = new HashMap<>();

    /** Starts a stream of the user username titled title (as live/create does for the signed-in host); returns its live id. */
    public synchronized int addLive(String username, String title) {
        return newLive(usersByName.get(username), title).id;
    }

    /** The user username says content in stream liveId (as live/send-message does for the signed-in user). */
    public synchronized void addLiveMessage(int liveId, String username, String content) {
        lives.get(liveId).messages.add(liveMessage(lives.get(liveId), usersByName.get(username), content));
        lives.get(liveId).popularity.merge(usersByName.get(username).id, 1, Integer::sum);
    }

    /** Ends stream liveId (as its host's live/finish does). */
    public synchronized void endLive(int liveId) {
        lives.get(liveId).ended = true;
    }

    /** The messages sent in stream liveId, oldest first: "username：content". */
    public synchronized List<String> liveMessages(int liveId) {
        List<String> list = new ArrayList<>();
        for (JSONObject message : lives.get(liveId).messages) {
            list.add(message.getString("username") + "：" + message.getString("content"));
        }
        return list;
    }

    private Live newLive(User host, String title) {
        Live live = new Live();
        live.id = lives.size() + 1;
        live.roomId = String.valueOf(1000 + live.id);
        live.title = title;
        live.host = host;
        lives.put(live.id, live);
        liveNums.merge(host.id, 1, Integer::sum);
        return live;
    }

    private static JSONObject liveMessage(Live live, User user, String content) {
        JSONObject message = new JSONObject();
        message.put("id", live.messages.size() + 1);
        message.put("uid", user.id);
        message.put("username", user.username);
        message.put("content", content);
        return message;
    }

    private Live live(String liveId, String roomId) throws Refusal {
        Live live = lives.get(parseInt(liveId));
        if (live == null) {
            for (Live other : lives.values()) {
                if (other.roomId.equals(roomId)) {
                    live = other;
                }
            }
        }
        if (live == null) {
            throw new Refusal(REFUSED, "直播间不存在");
        }
        return live;
    }

    /** A room as the app's LiveEntity holds it (under data). */
    private JSONObject liveRoom(Live live) {
        JSONObject host = new JSONObject();
        host.put("uid", live.host.id);
        host.put("username", live.host.username);
        host.put("avatar", live.host.avatar);
        JSONObject room = new JSONObject();
        room.put("id", live.id);
        room.put("room_id", live.roomId);
        room.put("title", live.title);
        room.put("status", live.ended ? 2 : 1);
        room.put("hot", live.hot);
        room.put("look_num", live.viewers.size() + live.guests);
        room.put("is_follow", sessionUser != null && sessionUser.following.contains(live.host.id) ? 1 : 0);
        room.put("user", host);
        room.put("messages", new ArrayList<>(live.messages));
        JSONObject data = new JSONObject();
        data.put("data", room);
        return data;
    }

    private void liveEndpoints() {
        // The signed-in user starts a stream: a new room.
        endpoints.put("live/create", p -> {
            User me = signedIn();
            String title = p.getString("title");
            return liveRoom(newLive(me, title == null || title.trim().isEmpty() ? me.username + "的直播" : title.trim()));
        });
        // A viewer enters a room (by live id, or by room id): counted once per signed-in user; the
        // host reads the room the same way, uncounted.
        endpoints.put("live/enter", p -> {
            Live live = live(p.getString("live_id"), p.getString("room_id"));
            if (!live.ended) {
                if (sessionUser == null) {
                    live.guests++;
                    live.hot++;
                } else if (sessionUser != live.host) {
                    if (live.viewers.add(sessionUser.id)) {
                        live.popularity.merge(sessionUser.id, 1, Integer::sum);
                    }
                    live.hot++;
                }
            }
            return liveRoom(live);
        });
        endpoints.put("live/send-message", p -> {
            User me = signedIn();
            Live live = live(p.getString("live_id"), null);
            if (live.ended) {
                throw new Refusal(REFUSED, "直播已结束");
            }
            live.messages.add(liveMessage(live, me, required(p, "content", "请输入内容")));
            live.popularity.merge(me.id, 1, Integer::sum);
            live.hot++;
            return liveRoom(live);
        });
        // The host ends the stream: its gifts and the host's number of streams.
        endpoints.put("live/finish", p -> {
            User me = signedIn();
            Live live = live(p.getString("live_id"), null);
            if (live.host != me) {
                throw new Refusal(REFUSED, "只有主播可以结束直播");
            }
            live.ended = true;
            JSONObject data = new JSONObject();
            data.put("gift_num", String.valueOf(live.gifts));
            data.put("live_num", liveNums.get(me.id));
            return data;
        });
        // A ranking; type 6 is a stream's popularity (id: the live id): its users by the
        // popularity they brought, most first, 20 a page.
        endpoints.put("rank/info", p -> {
            if (p.getIntValue("type") != 6) {
                throw new Refusal(REFUSED, "排行榜不存在");
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(live(p.getString("id"), null).popularity.entrySet());
            ranked.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            int from = Math.min(Math.max(parseInt(p.getString("page")) - 1, 0) * 20, ranked.size());
            List<JSONObject> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> entry : ranked.subList(from, Math.min(from + 20, ranked.size()))) {
                User user = usersById.get(entry.getKey());
                JSONObject row = new JSONObject();
                row.put("user_id", user.id);
                row.put("username", user.username);
                row.put("avatar", user.avatar);
                row.put("value", entry.getValue());
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
    }

    // ---------------------------------------------------------------- paid video list (live)

    /** Module type of the recommend-video grid; videos a page of video/list holds. */
    static final int MODULE_RECOMMEND_VIDEO = 220;
    static final int VIDEO_LIST_PAGE_SIZE = 10;

    private void videoListEndpoints() {
        // The paid videos, newest first, as one recommend-video grid a page, from the offset cursors.
        endpoints.put("video/list", p -> {
            List<Video> newest = new ArrayList<>(videos.values());
            newest.sort((a, b) -> Integer.compare(b.vid, a.vid));
            int from = Math.min(Math.max(parseInt(p.getString("cursors")), 0), newest.size());
            int to = Math.min(from + VIDEO_LIST_PAGE_SIZE, newest.size());
            List<JSONObject> items = new ArrayList<>();
            for (Video video : newest.subList(from, to)) {
                JSONObject attach = new JSONObject();
                attach.put("origin_url", "");
                JSONObject item = new JSONObject();
                item.put("id", video.vid);
                item.put("title", video.title);
                item.put("view_num", video.views);
                item.put("attach", attach);
                items.add(item);
            }
            List<JSONObject> feed = new ArrayList<>();
            if (!items.isEmpty()) {
                JSONObject grid = new JSONObject();
                grid.put("items", items);
                feed.add(module(MODULE_RECOMMEND_VIDEO, grid));
            }
            JSONObject data = new JSONObject();
            data.put("head", new ArrayList<>());
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            data.put("cursors", String.valueOf(to));
            return data;
        });
    }

    // ---------------------------------------------------------------- forum threads: the WAP thread page's likes and collects

    /** The users who liked each thread (tid -> uids), and who collected it. */
    private final Map<Integer, java.util.Set<Integer>> threadLikers = new HashMap<>();
    private final Map<Integer, java.util.Set<Integer>> threadCollectors = new HashMap<>();

    /** How many users liked thread tid (forum/ping-thread). */
    public synchronized int threadLikes(int tid) {
        return threadLikers.getOrDefault(tid, new java.util.HashSet<>()).size();
    }

    private void forumWapEndpoints() {
        // The thread's page also tells the WAP page's bridge (QFWap) its params when the app asks (tell_client_params).
        final Endpoint view = endpoints.get("forum/view-thread");
        endpoints.put("forum/view-thread", p -> {
            JSONObject data = (JSONObject) view.answer(p);
            JSONObject params = data.getJSONObject("params");
            int tid = params.getIntValue("tid");
            boolean liked = sessionUser != null && threadLikers.getOrDefault(tid, new java.util.HashSet<>()).contains(sessionUser.id);
            boolean collected = sessionUser != null && threadCollectors.getOrDefault(tid, new java.util.HashSet<>()).contains(sessionUser.id);
            params.put("pingnum", threadLikes(tid));
            String call = "QFWap.client_get_params(" + params.getIntValue("fid") + "," + tid + "," + params.getIntValue("touid") + ","
                    + JSON.toJSONString(String.valueOf(params.getString("threadTitle"))) + "," + (liked ? 1 : 0) + "," + (collected ? 1 : 0) + ","
                    + JSON.toJSONString(params.getString("sharelink")) + ",\"\"," + JSON.toJSONString(String.valueOf(thread(tid).getString("desc"))) + ","
                    + JSON.toJSONString(String.valueOf(params.getIntValue("replies"))) + "," + params.getIntValue("totalpages") + ")";
            data.put("data", data.getString("data").replace("</body>",
                    "<script>function tell_client_params(){if(window.QFWap){" + call + ";}}</script></body>"));
            return data;
        });
        // The signed-in user likes thread tid, once.
        endpoints.put("forum/ping-thread", p -> {
            User user = signedIn();
            int tid = thread(parseInt(p.getString("tid"))).getIntValue("tid");
            if (!threadLikers.computeIfAbsent(tid, k -> new java.util.HashSet<>()).add(user.id)) {
                throw new Refusal(REFUSED, "您已经点过赞了");
            }
            JSONObject data = new JSONObject();
            data.put("like_num", threadLikers.get(tid).size());
            return data;
        });
        // The signed-in user collects (is_collect 1) or stops collecting (0) thread tid.
        endpoints.put("forum/collect-thread", p -> {
            User user = signedIn();
            int tid = thread(parseInt(p.getString("tid"))).getIntValue("tid");
            java.util.Set<Integer> collectors = threadCollectors.computeIfAbsent(tid, k -> new java.util.HashSet<>());
            if (parseInt(p.getString("is_collect")) == 1) {
                collectors.add(user.id);
            } else {
                collectors.remove(user.id);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- forum: thread photos, share panel (home)

    /** The names the photos of a thread were uploaded under (forum/publish's attaches), by tid. */
    private final Map<Integer, List<String>> threadPhotos = new HashMap<>();

    /** The names the photos of thread tid were uploaded under, in their order (none: empty). */
    public synchronized List<String> threadPhotos(int tid) {
        return new ArrayList<>(threadPhotos.getOrDefault(tid, new ArrayList<>()));
    }

    private String photoAddress(String name) {
        return name.contains("://") ? name : baseUrl() + "upload/" + name;
    }

    /** The threads username collected (forum/collect-thread: in the default favourite folder), oldest first. */
    public synchronized List<Integer> collectedThreads(String username) {
        List<Integer> tids = new ArrayList<>();
        for (JSONObject folder : favoriteFolders(usersByName.get(username))) {
            for (int i = 0; i < folder.getJSONArray("items").size(); i++) {
                if (folder.getJSONArray("items").getJSONObject(i).containsKey("tid")) {
                    tids.add(folder.getJSONArray("items").getJSONObject(i).getIntValue("tid"));
                }
            }
        }
        return tids;
    }

    /** Whether thread tid still stands in a board. */
    public synchronized boolean hasThread(int tid) {
        try {
            thread(tid);
            return true;
        } catch (Refusal gone) {
            return false;
        }
    }

    private void homeForumEndpoints() {
        // forum/collect-thread as it is, and the thread goes into the default favourite folder (is_collect
        // 1) or out of the folders (0); without is_collect, the state turns over.
        Endpoint collectThread = endpoints.get("forum/collect-thread");
        endpoints.put("forum/collect-thread", p -> {
            User user = signedIn();
            JSONObject thread = thread(parseInt(p.getString("tid")));
            int tid = thread.getIntValue("tid");
            boolean collected = collectedThreads(user.username).contains(tid);
            boolean collect = p.containsKey("is_collect") ? parseInt(p.getString("is_collect")) == 1 : !collected;
            JSONObject asked = new JSONObject(p);
            asked.put("is_collect", collect ? "1" : "0");
            collectThread.answer(asked);
            List<JSONObject> folders = favoriteFolders(user);
            if (collect && !collected) {
                JSONObject item = new JSONObject();
                item.put("tid", tid);
                item.put("title", thread.getString("title"));
                item.put("desc", thread.getString("desc"));
                item.put("direct", APP_SCHEME + "://thread?tid=" + tid);
                folders.get(0).getJSONArray("items").add(item);
            } else if (!collect) {
                for (JSONObject folder : folders) {
                    folder.getJSONArray("items").removeIf(item -> ((JSONObject) item).getIntValue("tid") == tid);
                }
            }
            JSONObject data = new JSONObject();
            data.put("favorite", collect ? folders.get(0).getString("name") : "");
            return data;
        });
        // The signed-in user deletes a thread of their own: it leaves its board.
        endpoints.put("forum/delete-thread", p -> {
            User user = signedIn();
            JSONObject thread = thread(parseInt(p.getString("tid")));
            if (thread.getIntValue("author_id") != user.id) {
                throw new Refusal(REFUSED, "只能删除自己的帖子");
            }
            for (Forum forum : forums.values()) {
                forum.threads.remove(thread);
            }
            return null;
        });
        // A published thread keeps its photos: attaches, a JSON array of the names they were uploaded under.
        Endpoint publish = endpoints.get("forum/publish");
        endpoints.put("forum/publish", p -> {
            JSONObject data = (JSONObject) publish.answer(p);
            String attaches = p.getString("attaches");
            if (attaches != null && attaches.trim().startsWith("[")) {
                threadPhotos.put(data.getIntValue("tid"), JSON.parseArray(attaches, String.class));
            }
            return data;
        });
        // The thread's page shows its photos under its text.
        Endpoint viewThread = endpoints.get("forum/view-thread");
        endpoints.put("forum/view-thread", p -> {
            JSONObject data = (JSONObject) viewThread.answer(p);
            StringBuilder photos = new StringBuilder("<div id=\"photos\">");
            for (String name : threadPhotos.getOrDefault(data.getJSONObject("params").getIntValue("tid"), new ArrayList<>())) {
                photos.append("<img src=\"").append(html(photoAddress(name))).append("\" style=\"max-width:100%\"/>");
            }
            String page = data.getString("data").replaceFirst("<div id=\"replies\">", photos + "</div><div id=\"replies\">");
            // each reply's pictures under its text
            for (JSONObject reply : threadReplies.getOrDefault(data.getJSONObject("params").getIntValue("tid"), new ArrayList<>())) {
                int at = page.indexOf("data-pid=\"" + reply.getIntValue("pid") + "\"");
                List<?> replyPhotos = reply.getJSONArray("photos");
                if (at >= 0 && replyPhotos != null && !replyPhotos.isEmpty()) {
                    StringBuilder imgs = new StringBuilder();
                    for (Object name : replyPhotos) {
                        imgs.append("<img src=\"").append(html(photoAddress(String.valueOf(name)))).append("\" style=\"max-width:100%\"/>");
                    }
                    int end = page.indexOf("</div>", at);
                    page = page.substring(0, end) + imgs + page.substring(end);
                }
            }
            data.put("data", page);
            // whether the signed-in user collected it
            data.getJSONObject("params").put("isfavor", sessionUser != null
                    && collectedThreads(sessionUser.username).contains(data.getJSONObject("params").getIntValue("tid")) ? 1 : 0);
            return data;
        });
        // The site lets one thread or reply carry up to nine pictures.
        Endpoint baseSetting = endpoints.get("site/base-setting");
        endpoints.put("site/base-setting", p -> {
            JSONObject settings = (JSONObject) baseSetting.answer(p);
            settings.putIfAbsent("bbs_upload_num", 9);
            return settings;
        });
        // A reply of paragraphs with pictures (content: JSON of each paragraph's inputContent and the
        // names its images were uploaded under): stored as a fast reply of the paragraphs' text, with its pictures.
        endpoints.put("forum/reply", p -> {
            StringBuilder text = new StringBuilder();
            List<String> photos = new ArrayList<>();
            for (Object item : JSON.parseArray(required(p, "content", "请输入内容"))) {
                JSONObject paragraph = (JSONObject) item;
                String words = paragraph.getString("inputContent");
                if (words != null && !words.trim().isEmpty()) {
                    text.append(text.length() == 0 ? "" : "\n").append(words.trim());
                }
                JSONArray images = paragraph.getJSONArray("imagePath");
                for (int i = 0; images != null && i < images.size(); i++) {
                    photos.add(images.getJSONObject(i).getString("url"));
                }
            }
            JSONObject fast = new JSONObject();
            fast.put("tid", p.getString("tid"));
            fast.put("pid", p.getString("pid"));
            fast.put("content", text.toString());
            JSONObject reply = (JSONObject) endpoints.get("reply/fast-reply").answer(fast);
            reply.put("photos", photos);
            return reply;
        });
        // A board's thread list gives each thread's photos (imgs).
        Endpoint threadList = endpoints.get("forum/thread-list");
        endpoints.put("forum/thread-list", p -> {
            JSONObject data = (JSONObject) threadList.answer(p);
            for (Object row : (List<?>) data.get("thread")) {
                List<JSONObject> imgs = new ArrayList<>();
                for (String name : threadPhotos.getOrDefault(((JSONObject) row).getIntValue("tid"), new ArrayList<>())) {
                    JSONObject img = new JSONObject();
                    img.put("attachurl", photoAddress(name));
                    imgs.add(img);
                }
                ((JSONObject) row).put("imgs", imgs);
            }
            return data;
        });
    }

    // ---- chat share and @contacts: the forum editor's start, for its @ button ----

    private void chatShareEndpoints() {
        // The editor's settings for a new post in board fid: the board's name and theme types.
        endpoints.put("forum/publish-init", p -> {
            Forum forum = forums.get(p.getString("fid"));
            if (forum == null) {
                throw new Refusal(REFUSED, "版块不存在");
            }
            List<JSONObject> types = new ArrayList<>();
            for (Map.Entry<Integer, String> type : new java.util.TreeMap<>(forum.types).entrySet()) {
                JSONObject bean = new JSONObject();
                bean.put("typeid", type.getKey());
                bean.put("typename", type.getValue());
                types.add(bean);
            }
            JSONObject forumType = new JSONObject();
            forumType.put("types", types);
            JSONObject data = new JSONObject();
            data.put("forum_name", forum.name);
            data.put("forum_type", forumType);
            data.put("show_range", new ArrayList<>());
            return data;
        });
    }

    // ---- tip messages: replies others made to the signed-in user's threads, pais and replies ----

    static final int TIP_PAI = 1;
    static final int TIP_FORUM = 2;
    static final int TIP_PAGE_SIZE = 10;

    /** The newest tip each user cleared, by type (uid -> type -> mid). */
    private final Map<Integer, Map<Integer, Integer>> clearedTips = new HashMap<>();

    private static JSONObject tip(int mid, String content, Long created) {
        JSONObject tip = new JSONObject();
        tip.put("mid", mid);
        tip.put("content", content);
        tip.put("time", shownTime(created));
        return tip;
    }

    private static String shownTime(Long created) {
        return created == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(created));
    }

    /** The user's tips of a type not yet cleared, newest first: mid is the reply's id (pid of a thread reply, id of a pai reply). */
    private List<JSONObject> tips(User user, int type) throws Refusal {
        List<JSONObject> tips = new ArrayList<>();
        if (type == TIP_FORUM) {
            for (Map.Entry<Integer, List<JSONObject>> entry : threadReplies.entrySet()) {
                if (!hasThread(entry.getKey())) {
                    continue;
                }
                JSONObject thread = thread(entry.getKey());
                java.util.Set<Integer> mine = new java.util.HashSet<>();
                for (JSONObject reply : entry.getValue()) {
                    if (reply.getIntValue("uid") == user.id) {
                        mine.add(reply.getIntValue("pid"));
                    } else if (thread.getIntValue("author_id") == user.id || mine.contains(reply.getIntValue("reply_pid"))) {
                        tips.add(tip(reply.getIntValue("pid"), reply.getString("username") + " 回复了你的帖子《" + thread.getString("title") + "》："
                                + reply.getString("content"), reply.getLong("dateline")));
                    }
                }
            }
        } else if (type == TIP_PAI) {
            for (JSONObject pai : pais) {
                for (Object item : pai.getJSONArray("replies")) {
                    JSONObject reply = (JSONObject) item;
                    JSONObject toUser = reply.getJSONObject("to_user");
                    if (reply.getJSONObject("user").getIntValue("uid") != user.id && (pai.getIntValue("user_id") == user.id
                            || toUser != null && toUser.getIntValue("uid") == user.id)) {
                        tips.add(tip(reply.getIntValue("id"), reply.getJSONObject("user").getString("username") + " 评论了你的动态："
                                + reply.getString("content"), reply.getLong("created")));
                    }
                }
            }
        }
        int cleared = clearedTips.getOrDefault(user.id, new HashMap<>()).getOrDefault(type, 0);
        tips.removeIf(tip -> tip.getIntValue("mid") <= cleared);
        tips.sort((a, b) -> b.getIntValue("mid") - a.getIntValue("mid"));
        return tips;
    }

    private void tipMessageEndpoints() {
        // A reply to a thread keeps when it was posted (its tip's time).
        Endpoint fastReply = endpoints.get("reply/fast-reply");
        endpoints.put("reply/fast-reply", p -> {
            JSONObject reply = (JSONObject) fastReply.answer(p);
            reply.put("dateline", System.currentTimeMillis());
            return reply;
        });
        // Ten tips of a type after the first `page` (the number the screen already shows).
        endpoints.put("message/tip-list", p -> {
            List<JSONObject> tips = tips(signedIn(), parseInt(p.getString("type")));
            int from = Math.min(Math.max(parseInt(p.getString("page")), 0), tips.size());
            return new ArrayList<>(tips.subList(from, Math.min(from + TIP_PAGE_SIZE, tips.size())));
        });
        // Clears the user's tips of a type up to mid, the newest one the screen shows.
        endpoints.put("message/clear", p -> {
            clearedTips.computeIfAbsent(signedIn().id, k -> new HashMap<>())
                    .merge(parseInt(p.getString("type")), parseInt(p.getString("mid")), Math::max);
            return null;
        });
    }

    // ---- legacy private messages: a conversation between two users, ten a page ----

    /** Private messages, oldest first: pl_id (one conversation a pair of users), from, to, content, created. */
    private final List<JSONObject> privateMessages = new ArrayList<>();
    private final Map<String, Integer> conversations = new HashMap<>();

    /** A private message from one user to another (the app sends none: its chat went over to the IM); returns its pl_id. */
    public synchronized int addPrivateMessage(String from, String to, String content) {
        User sender = usersByName.get(from);
        User receiver = usersByName.get(to);
        int plId = conversations.computeIfAbsent(Math.min(sender.id, receiver.id) + ":" + Math.max(sender.id, receiver.id),
                k -> conversations.size() + 1);
        JSONObject message = new JSONObject();
        message.put("pl_id", plId);
        message.put("from", sender.id);
        message.put("to", receiver.id);
        message.put("content", content);
        message.put("created", System.currentTimeMillis());
        privateMessages.add(message);
        return plId;
    }

    private void privateMessageEndpoints() {
        // The signed-in user's conversations, the latest first, each with its other user and last message.
        endpoints.put("message/private-list", p -> {
            User user = signedIn();
            Map<Integer, JSONObject> latest = new java.util.LinkedHashMap<>();
            for (int i = privateMessages.size() - 1; i >= 0; i--) {
                JSONObject message = privateMessages.get(i);
                int other = message.getIntValue("from") == user.id ? message.getIntValue("to") : message.getIntValue("from");
                if ((message.getIntValue("from") == user.id || message.getIntValue("to") == user.id) && !latest.containsKey(message.getIntValue("pl_id"))) {
                    JSONObject row = new JSONObject();
                    row.put("content", message.getString("content"));
                    row.put("time", shownTime(message.getLong("created")));
                    row.put("pl_id", message.getString("pl_id"));
                    row.put("touid", String.valueOf(other));
                    row.put("username", usersById.get(other).username);
                    row.put("avatar", usersById.get(other).avatar);
                    latest.put(message.getIntValue("pl_id"), row);
                }
            }
            return page(new ArrayList<>(latest.values()), parseInt(p.getString("page")));
        });
        // The messages of conversation pl_id, oldest first, for one of its two users.
        endpoints.put("message/private-history", p -> {
            User user = signedIn();
            List<JSONObject> messages = new ArrayList<>();
            for (JSONObject message : privateMessages) {
                if (message.getIntValue("pl_id") == parseInt(p.getString("pl_id"))
                        && (message.getIntValue("from") == user.id || message.getIntValue("to") == user.id)) {
                    JSONObject row = new JSONObject();
                    row.put("content", message.getString("content"));
                    row.put("time", shownTime(message.getLong("created")));
                    row.put("fromuid", message.getString("from"));
                    row.put("username", usersById.get(message.getIntValue("from")).username);
                    messages.add(row);
                }
            }
            if (messages.isEmpty()) {
                throw new Refusal(REFUSED, "会话不存在");
            }
            return page(messages, parseInt(p.getString("page")));
        });
    }

    // ---- gifts I sent (MySentGiftFragment) and the reward text (SettingRewardActivity) ----

    /** Reward texts (user/setting-reward-title) by user id. */
    private final Map<Integer, String> rewardTitles = new HashMap<>();

    /** username's reward text, null until one is saved. */
    public synchronized String rewardTitle(String username) {
        return rewardTitles.get(usersByName.get(username).id);
    }

    private void homeGiftEndpoints() {
        // The gifts the signed-in user gave: each gift with how many (first page only), and one
        // page of the records, the latest first.
        endpoints.put("gift/send-list", p -> {
            User me = signedIn();
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            List<JSONObject> log = new ArrayList<>();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (JSONObject gift : datingGifts) {
                if (gift.getIntValue("from") != me.id) {
                    continue;
                }
                counts.merge(gift.getString("name"), 1, Integer::sum);
                User to = usersById.get(gift.getIntValue("to"));
                JSONObject record = new JSONObject();
                record.put("username", to.username);
                record.put("avatar", to.avatar);
                record.put("gift_name", gift.getString("name"));
                record.put("num", 1);
                record.put("time", format.format(new java.util.Date(gift.getLongValue("time"))));
                log.add(0, record);
            }
            int page = parseInt(p.getString("page"));
            List<JSONObject> items = new ArrayList<>();
            if (page <= 1) {
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    JSONObject item = new JSONObject();
                    item.put("name", count.getKey());
                    item.put("image", "");
                    item.put("num", count.getValue());
                    items.add(item);
                }
            }
            JSONObject data = new JSONObject();
            data.put("items", items);
            data.put("log", page(log, page));
            return data;
        });
        endpoints.put("user/setting-reward-title", p -> {
            User me = signedIn();
            String title = required(p, "title", "请输入文案").trim();
            if (title.isEmpty()) {
                throw new Refusal(REFUSED, "请输入文案");
            }
            rewardTitles.put(me.id, title);
            return title;
        });
    }

    // ---- login/account area (calling codes, sign-up tip, third-party binding), takeout and collected expressions ----

    /** The countries whose numbers the server takes, in the order they were added: index letter, name, calling code. */
    private final List<String[]> countries = new ArrayList<>(java.util.Arrays.asList(
            new String[]{"Z", "中国", "+86"}, new String[]{"Z", "中国香港", "+852"}, new String[]{"Z", "中国澳门", "+853"},
            new String[]{"Z", "中国台湾", "+886"}, new String[]{"M", "美国", "+1"}, new String[]{"R", "日本", "+81"}));

    /** The site's sign-up tip (init/login), none until the site sets one. */
    private String loginTip = "";

    /** Sets the site's sign-up tip (lines break at newlines). */
    public synchronized void setLoginTip(String tip) {
        loginTip = tip;
    }

    /** The status each user's app last reported (user/update-status), by user id. */
    private final Map<Integer, Integer> userStatuses = new HashMap<>();

    /** The status username's app last reported, or null. */
    public synchronized Integer userStatus(String username) {
        return userStatuses.get(usersByName.get(username).id);
    }

    /** Users by third-party identity ("type:unionId", or "type:openId" without a union id). */
    private final Map<String, Integer> thirdPartyUsers = new HashMap<>();

    private static String thirdPartyIdentity(JSONObject p) throws Refusal {
        String type = required(p, "thirdPartyType", "第三方账号类型不能为空");
        String unionId = p.getString("unionId");
        return type + ":" + (unionId == null || unionId.isEmpty() ? required(p, "openId", "第三方账号不能为空") : unionId);
    }

    /** Adds a country the server takes numbers from, under its index letter. */
    public synchronized void addCountry(String letter, String name, String mobilePrefix) {
        countries.add(new String[]{letter, name, mobilePrefix});
    }

    private void accountAreaEndpoints() {
        // The countries grouped by index letter, the letters in order.
        endpoints.put("user/national-mobile", p -> {
            java.util.TreeMap<String, List<JSONObject>> byLetter = new java.util.TreeMap<>();
            for (String[] country : countries) {
                JSONObject item = new JSONObject();
                item.put("country", country[1]);
                item.put("mobile_prefix", country[2]);
                byLetter.computeIfAbsent(country[0], letter -> new ArrayList<>()).add(item);
            }
            List<JSONObject> groups = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> group : byLetter.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("letter", group.getKey());
                item.put("list", group.getValue());
                groups.add(item);
            }
            return groups;
        });
        // A QQ / WeChat / Weibo identity bound to an existing account with its name and password
        // (BindAccountActivity), then a sign-in with that identity.
        endpoints.put("user/bind-platform-account", p -> {
            String identity = thirdPartyIdentity(p);
            User user = usersByName.get(p.getString("username"));
            if (user == null || !user.password.equals(password(p))) {
                throw new Refusal(REFUSED, "用户名或密码错误");
            }
            if (thirdPartyUsers.containsKey(identity)) {
                throw new Refusal(REFUSED, "该第三方账号已绑定其他账号");
            }
            thirdPartyUsers.put(identity, user.id);
            return null;
        });
        endpoints.put("user/third-login", p -> {
            Integer uid = thirdPartyUsers.get(thirdPartyIdentity(p));
            if (uid == null) {
                throw new Refusal(REFUSED, "该第三方账号未绑定");
            }
            return signIn(usersById.get(uid));
        });
        // The status the signed-in user's app reports (the password change reports it as it signs out).
        endpoints.put("user/update-status", p -> {
            userStatuses.put(signedIn().id, parseInt(required(p, "status", "状态不能为空")));
            return null;
        });
        // The site's tip under the phone number of the registration and phone-binding screens.
        endpoints.put("init/login", p -> {
            JSONObject data = new JSONObject();
            data.put("login_tip", loginTip);
            return data;
        });
        // Takeout (the tbk-takeout link): whether the signed-in user authorized the platform, then
        // the link that opens the platform's mini program for that user (gid: the user's id).
        endpoints.put("waimai/authorization", p -> {
            JSONObject data = new JSONObject();
            data.put("bind", takeoutBound.contains(signedIn().id + ":" + p.getIntValue("platform")) ? 1 : 0);
            return data;
        });
        endpoints.put("waimai/link", p -> {
            User user = signedIn();
            int platform = p.getIntValue("platform");
            String[] program = takeoutPrograms.get(platform);
            if (program == null) {
                throw new Refusal(REFUSED, "该外卖平台未开通");
            }
            if (!takeoutBound.contains(user.id + ":" + platform)) {
                throw new Refusal(REFUSED, "请先授权外卖平台");
            }
            JSONObject wechat = new JSONObject();
            wechat.put("gid", String.valueOf(user.id));
            wechat.put("appid", program[0]);
            wechat.put("page", program[1]);
            wechat.put("mini_direct", APP_SCHEME + "://gominiprogram?pid=" + program[0] + "&path="
                    + java.net.URLEncoder.encode(program[1], StandardCharsets.UTF_8) + "&gid=" + user.id);
            wechat.put("qrcode", "");
            JSONObject data = new JSONObject();
            data.put("wechat", wechat);
            return data;
        });
        // The signed-in user's collected expressions (a big face in a chat: "添加到表情").
        endpoints.put("expression/collect-status", p -> {
            JSONObject data = new JSONObject();
            data.put("status", collectedExpression(signedIn(), required(p, "url", "表情不存在")) == null ? 0 : 1);
            return data;
        });
        endpoints.put("expression/collect", p -> {
            User user = signedIn();
            String url = required(p, "url", "表情不存在");
            if (collectedExpression(user, url) != null) {
                throw new Refusal(REFUSED, "已经收藏过了");
            }
            JSONObject expression = new JSONObject();
            expression.put("id", ++expressionCount);
            expression.put("url", url);
            expressions.computeIfAbsent(user.id, id -> new ArrayList<>()).add(expression);
            return expression;
        });
    }

    /** The expressions each user collected, by user id, oldest first. */
    private final Map<Integer, List<JSONObject>> expressions = new HashMap<>();
    private int expressionCount;

    private JSONObject collectedExpression(User user, String url) {
        for (JSONObject expression : expressions.getOrDefault(user.id, new ArrayList<>())) {
            if (url.equals(expression.getString("url"))) {
                return expression;
            }
        }
        return null;
    }

    /** The urls of the expressions username collected, oldest first. */
    public synchronized List<String> expressions(String username) {
        List<String> urls = new ArrayList<>();
        for (JSONObject expression : expressions.getOrDefault(usersByName.get(username).id, new ArrayList<>())) {
            urls.add(expression.getString("url"));
        }
        return urls;
    }

    /** Takeout platforms (1 Meituan, 2 default, 3 Ele.me): their mini program's original id and page. */
    private final Map<Integer, String[]> takeoutPrograms = new HashMap<>();
    /** "uid:platform" of each user who authorized a takeout platform (done in the platform's own app). */
    private final java.util.Set<String> takeoutBound = new java.util.HashSet<>();

    /** Opens a takeout platform's mini program (its original id and page) to the site's users. */
    public synchronized void setTakeoutProgram(int platform, String programId, String page) {
        takeoutPrograms.put(platform, new String[]{programId, page});
    }

    /** Records that username authorized the takeout platform. */
    public synchronized void authorizeTakeout(String username, int platform) {
        takeoutBound.add(usersByName.get(username).id + ":" + platform);
    }

    // ---------------------------------------------------------------- encounter (meet/view, meet/choice)

    /** The users each user chose in the encounter, liked or passed: user id -> chosen ids. */
    private final Map<Integer, java.util.Set<Integer>> meetChosen = new HashMap<>();

    private void encounterEndpoints() {
        // The encounter's candidates: every other user not chosen yet nor last shown (last_user_id), a page at a time.
        endpoints.put("meet/view", p -> {
            User me = signedIn();
            java.util.Set<Integer> chosen = meetChosen.getOrDefault(me.id, new java.util.HashSet<>());
            List<JSONObject> people = new ArrayList<>();
            for (User user : usersById.values()) {
                if (user.id != me.id && !chosen.contains(user.id) && user.id != p.getIntValue("last_user_id")) {
                    JSONObject person = new JSONObject();
                    person.put("user_id", user.id);
                    person.put("username", user.username);
                    person.put("avatar", user.avatar);
                    people.add(person);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", pageOf(people, p.getIntValue("page"), PAGE_SIZE));
            return data;
        });
        endpoints.put("meet/view-again", endpoints.get("meet/view"));
        // meet/choice as the dating block answers it, the chosen user then left out of meet/view.
        Endpoint choice = endpoints.get("meet/choice");
        endpoints.put("meet/choice", p -> {
            Object answer = choice.answer(p);
            meetChosen.computeIfAbsent(signedIn().id, k -> new java.util.HashSet<>()).add(p.getIntValue("user_id"));
            return answer;
        });
    }
}
