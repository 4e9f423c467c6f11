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

    static class User {
        int id;
        String username;
        String password;
        String phone;
        int gender;
        String avatar = "";
        String token;
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final List<JSONObject> startAds = new ArrayList<>();
    private final List<String> shareWords = new ArrayList<>();
    private JSONObject skin;
    private int skinVersion;
    private byte[] skinPackage;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        startEndpoints();
        userEndpoints();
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
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("assets/config.json"));
            out.write(JSON.toJSONString(config).getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        skinPackage = zip.toByteArray();
        publishSkin(String.valueOf(++skinVersion), baseUrl() + "skin/package");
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
            User user = new User();
            user.id = usersById.size() + 1;
            user.username = username;
            user.password = password;
            user.phone = phone;
            user.gender = p.getIntValue("gender");
            usersByName.put(username, user);
            usersById.put(user.id, user);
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

    private JSONObject signIn(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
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
}
