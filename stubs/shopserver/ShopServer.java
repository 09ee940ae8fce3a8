// Stand-in for the shop's server (api.shop.example), which no machine here reaches: a small HTTP
// server of our own that answers the paths NetService declares with the envelope CommonCall reads
// (status 200 ok, 101 not logged in, any other status with a message). Its state lives in memory,
// seeded from stubs/shop-data.json; pictures are solid-colour PNGs made in code (Images.java), and
// every URL it hands out is built from the request's Host header.
// Start: java -cp <classes>:gson-2.7.jar shopserver.ShopServer <port> [data file]
package shopserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopServer {

    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String dataPath = "stubs/shop-data.json";

    // state, rebuilt from the data file on each start
    static JsonObject data;
    static final Map<Integer, JsonObject> wines = new LinkedHashMap<>(), flash = new LinkedHashMap<>(), packages = new LinkedHashMap<>();
    static final Map<String, JsonObject> couponKinds = new HashMap<>(), sessions = new HashMap<>();
    static final List<JsonObject> users = new ArrayList<>(), orders = new ArrayList<>();
    static final Map<String, String[]> smsCodes = new HashMap<>(); // phone -> {code, expiry}
    static final Map<Integer, Images.Part> avatars = new HashMap<>();
    static int orderSeq = 1;

    // the request being answered (the server runs one dispatcher thread)
    static String base, lang = "zh";

    /** Thrown to answer with a status other than 200. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) dataPath = args[1];
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[shop] listening on http://127.0.0.1:" + server.getAddress().getPort() + "/ with " + dataPath);
    }

    public static synchronized HttpServer start(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ShopServer::exchange);
        server.start();
        return server;
    }

    public static synchronized HttpServer start(int port, String dataFile) throws IOException {
        dataPath = dataFile;
        return start(port);
    }

    /** Stops outside the lock: the old server's dispatcher may be waiting for it to answer a last request. */
    public static void stop() {
        HttpServer old;
        synchronized (ShopServer.class) {
            old = server;
            server = null;
        }
        if (old != null) old.stop(0);
    }

    /** The SMS code last 'sent' to this phone (it is also printed on the console). */
    public static synchronized String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    // ---------------------------------------------------------------- state

    static void load() throws IOException {
        File f = new File(dataPath);
        InputStream in = f.isFile() ? Files.newInputStream(f.toPath()) : ShopServer.class.getResourceAsStream("/shop-data.json");
        if (in == null) throw new IOException("no data file: " + dataPath);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        wines.clear(); flash.clear(); packages.clear(); couponKinds.clear(); sessions.clear();
        users.clear(); orders.clear(); smsCodes.clear(); avatars.clear();
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("wines")) wines.put(i(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("flashSales")) {
            flash.put(i(e, "id"), put(e.getAsJsonObject(), "closing_time", now + (long) (d(e, "closingInHours") * HOUR)));
        }
        for (JsonElement e : data.getAsJsonArray("subscribes")) packages.put(i(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("coupons")) couponKinds.put(s(e, "code"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.add(u);
            JsonArray cs = new JsonArray();
            for (JsonElement c : list(u, "coupons")) cs.add(couponOf(s(c, "code"), s(c, "from"), s(c, "to")));
            u.add("coupons", cs);
            for (JsonElement o : list(u, "orders")) orders.add(seedOrder(u, o.getAsJsonObject(), false, now));
            for (JsonElement o : list(u, "subscriptions")) orders.add(seedOrder(u, o.getAsJsonObject(), true, now));
            u.remove("orders");
            u.remove("subscriptions");
        }
    }

    static JsonObject seedOrder(JsonObject u, JsonObject o, boolean sub, long now) {
        JsonObject order = sub ? newSubscription(u, i(o, "id"), i(o, "month"), o) : newOrder(u, o.getAsJsonArray("items"), o);
        put(order, "orderNo", s(o, "orderNo"), "status", i(o, "status"), "created_at", now - i(o, "daysAgo") * DAY);
        if (o.has("express")) {
            JsonObject x = o.getAsJsonObject("express");
            JsonArray trace = new JsonArray();
            for (JsonElement t : x.getAsJsonArray("trace"))
                trace.add(obj("context", s(t, "context"), "ftime", time(now - i(t, "hoursAgo") * HOUR)));
            x.add("data", trace);
            x.remove("trace");
            order.add("express", x);
        }
        return order;
    }

    /** A user's coupon; without dates it runs from today for the kind's number of days. */
    static JsonObject couponOf(String code, String from, String to) {
        JsonObject kind = couponKinds.get(code);
        if (kind == null) throw new IllegalStateException("unknown coupon in data file: " + code);
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
        long now = System.currentTimeMillis();
        return put(copy(kind), "from", from.isEmpty() ? f.format(new Date(now)) : from,
                "to", to.isEmpty() ? f.format(new Date(now + i(kind, "days") * DAY)) : to);
    }

    // ---------------------------------------------------------------- transport

    static synchronized void exchange(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host) + "/";
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            JsonObject out;
            lang = "zh";
            try {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/form-data")) {
                    out = uploadAvatar(Images.parts(type, body));
                } else {
                    String text = new String(body, StandardCharsets.UTF_8).trim();
                    JsonObject q = text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
                    if (q.has("base") && !s(q.get("base"), "language").isEmpty()) lang = s(q.get("base"), "language");
                    out = route(path, q);
                }
            } catch (Refusal r) {
                out = envelope(r.status, r.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = envelope(500, t("服务器错误：", "Server error: ") + e);
            }
            send(ex, 200, "application/json; charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET: placeholder pictures, uploaded avatars, the update APK and plain web pages. */
    static void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1), html = "text/html; charset=UTF-8";
        JsonObject w = wines.get(toInt(name.replace(".html", "")));
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", Images.png(name.replaceAll("\\.png$", "")));
        } else if (path.startsWith("avatar/")) {
            Images.Part img = avatars.get(toInt(name.replaceAll("\\D", "")));
            send(ex, 200, img == null || img.type == null ? "image/png" : img.type, img == null ? Images.png("avatar-" + name) : img.body);
        } else if (path.startsWith("apk/") && name.equals(updateApk().getName()) && updateApk().isFile()) {
            send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(updateApk().toPath()));
        } else if (path.startsWith("wine/") && w != null) {
            send(ex, 200, html, html(s(w, "name"), s(w, "name_english") + "<p>¥" + num(currentPrice(w, true)) + "</p><p>"
                    + s(w, "note") + "</p><img src=\"" + picture("wine-" + s(w, "id")) + "\">"));
        } else if (path.startsWith("page/")) {
            String title = name;
            for (String list : new String[]{"banners", "flashBanners", "components"})
                for (JsonElement e : data.getAsJsonArray(list)) if (s(e, "page").equals(name)) title = s(e, e.getAsJsonObject().has("title") ? "title" : "name");
            send(ex, 200, html, html(title, ""));
        } else {
            send(ex, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- dispatch

    static JsonObject route(String path, JsonObject q) {
        switch (path) {
            case "app/user/smsSend": return smsSend(q);
            case "app/user/login": return login(q);
            case "app/user/referralCode": return referral(q);
            case "app/user/getUserInfo":
            case "admin/user/info": return ok(userJson(user(q)));
            case "app/user/editUserInfo": return editUser(q);
            case "admin/user/edit/password": return editPassword(q);
            case "app/user/avatar": throw new Refusal(400, t("请上传图片", "Send the picture as multipart"));
            case "app/v2/index": return index();
            case "app/index/recommend": return q.has("lat") ? xiuYiXiu(q) : ok(page(shown(byDesc(new ArrayList<>(wines.values()), "sales"), false), q));
            case "app/search": return ok(search(q));
            case "app/classifiedSearch": return ok(classified(q));
            case "app/classificationPage": return ok(obj("wine", categories("kinds", "kind"), "country", categories("countries", "country")));
            case "app/divide": return ok(categories("divide", null));
            case "app/flashSale/banner": return ok(links("flashBanners", "flashbanner"));
            case "app/flashSale/list": return flashList(q);
            case "app/wineDetail": return wineDetail(q);
            case "app/Collection": return collection(q);
            case "app/shareWine": return shareWine(q);
            case "app/share": return ok(put(copy(data.getAsJsonObject("share")), "logo", picture("logo")));
            case "app/goodsInfo": user(q); return ok(price(q.getAsJsonArray("orderInfo")));
            case "subscribe/goodsInfo": user(q); return ok(priceSubscription(i(q, "id"), i(q, "month")));
            case "app/freight": user(q); return ok(obj("freight", num(freight(s(q, "address")))));
            case "app/order/create": return createOrder(q, false);
            case "subscribe/order/create": return createOrder(q, true);
            case "app/order": return orderList(q, false);
            case "subscribe/order/list": return orderList(q, true);
            case "app/order/detail": return ok(orderJson(own(q, false)));
            case "subscribe/order/detail": return ok(orderJson(own(q, true)));
            case "app/order/delete": return deleteOrder(q, false);
            case "subscribe/order/cancel": return deleteOrder(q, true);
            case "app/order/receipt": return receive(q, false);
            case "app/subscribe/receipt": return receive(q, true);
            case "app/order/update": return invoice(q, false);
            case "subscribe/order/update": return invoice(q, true);
            case "app/order/getExpressInfo": return express(q);
            case "app/wechat": return wechat(q, false);
            case "subscribe/wechat": return wechat(q, true);
            case "app/done": return done(q);
            case "app/updateApp": return updateApp(q);
            case "app/coupon/list": return couponList(q);
            case "app/coupon/add": return couponAdd(q);
            default: throw new Refusal(404, t("没有这个接口：", "No such path: ") + path);
        }
    }

    // ---------------------------------------------------------------- users

    static JsonObject smsSend(JsonObject q) {
        String phone = s(q, "phone");
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, t("请输入11位手机号", "Enter an 11-digit phone number"));
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000L)});
        System.out.println("[shop] SMS code for " + phone + ": " + code);
        return envelope(200, t("验证码已发送", "The code has been sent"));
    }

    /** type 1: WeChat, found or registered by wx_token; otherwise phone and the code sent to it. */
    static JsonObject login(JsonObject q) {
        JsonObject u;
        if (i(q, "type") == 1) {
            if (s(q, "wx_token").isEmpty()) throw new Refusal(400, t("微信授权失败", "WeChat sign-in failed"));
            u = find(users, "wx_token", s(q, "wx_token"));
            if (u == null) u = put(newUser(""), "wx_token", s(q, "wx_token"), "username", s(q, "username"), "sex", s(q, "sex"), "avatar", s(q, "avatar"));
        } else {
            String phone = s(q, "phone");
            String[] sent = smsCodes.get(phone);
            if (sent == null || !sent[0].equals(s(q, "code")) || Long.parseLong(sent[1]) < System.currentTimeMillis())
                throw new Refusal(400, t("验证码错误或已过期", "Wrong or expired code"));
            smsCodes.remove(phone);
            u = find(users, "phone", phone);
            if (u == null) u = newUser(phone);
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u);
        return ok(obj("sessionId", session, "phone", s(u, "phone"), "promotion_code", s(u, "promotion_code"), "username", s(u, "username")));
    }

    static JsonObject newUser(String phone) {
        int id = 1;
        for (JsonObject o : users) id = Math.max(id, i(o, "id") + 1);
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < 6; k++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
            code = b.toString();
        } while (find(users, "promotion_code", code) != null);
        JsonObject u = obj("id", id, "phone", phone, "sex", "", "wx_token", "", "promotion_code", code, "coupons", new JsonArray(),
                "username", phone.isEmpty() ? "user" + id : phone.substring(0, 3) + "****" + phone.substring(7));
        users.add(u);
        return u;
    }

    /** The session's user; 101 when the request has no session or an unknown one. */
    static JsonObject user(JsonObject q) {
        JsonObject u = sessions.get(q.has("sessionId") ? s(q, "sessionId") : s(q, "sessionID"));
        if (u == null) throw new Refusal(101, t("用户未登录", "Not logged in"));
        return u;
    }

    static JsonObject userJson(JsonObject u) {
        String avatar = s(u, "avatar");
        return obj("id", i(u, "id"), "username", s(u, "username"), "phone", s(u, "phone"), "sex", s(u, "sex"), "promotion_code", s(u, "promotion_code"),
                "avatar", avatar.startsWith("http") ? avatar : base + (avatar.isEmpty() ? "avatar/" + i(u, "id") + ".png" : avatar));
    }

    /** A referral code is another user's promotion code, entered once. */
    static JsonObject referral(JsonObject q) {
        JsonObject u = user(q), by = find(users, "promotion_code", s(q, "referralCode").toUpperCase());
        if (u.has("referrer")) throw new Refusal(400, t("已填写过邀请码", "A referral code is already set"));
        if (by == null || by == u) throw new Refusal(400, t("邀请码无效", "Unknown referral code"));
        u.addProperty("referrer", s(by, "promotion_code"));
        return envelope(200, t("邀请码已提交", "Referral code saved"));
    }

    static JsonObject editUser(JsonObject q) {
        JsonObject u = user(q);
        for (String k : new String[]{"username", "nickname", "nickName", "nick_name"}) if (!s(q, k).isEmpty()) u.addProperty("username", s(q, k));
        if (q.has("sex")) u.addProperty("sex", s(q, "sex"));
        if (!s(q, "avatar").isEmpty()) u.addProperty("avatar", s(q, "avatar"));
        return ok(userJson(u));
    }

    static JsonObject editPassword(JsonObject q) {
        JsonObject u = user(q);
        String now = q.has("newPassword") ? s(q, "newPassword") : s(q, "password");
        if (now.length() < 6) throw new Refusal(400, t("密码至少6位", "The password needs 6 characters or more"));
        if (u.has("password") && !s(u, "password").equals(s(q, "oldPassword"))) throw new Refusal(400, t("原密码错误", "Wrong old password"));
        u.addProperty("password", now);
        return envelope(200, t("密码已修改", "Password changed"));
    }

    /** Multipart: a "sessionId" text part and the picture (any part with a file name). */
    static JsonObject uploadAvatar(Map<String, Images.Part> parts) {
        Images.Part session = parts.get("sessionId");
        JsonObject u = user(obj("sessionId", session == null ? "" : new String(session.body, StandardCharsets.UTF_8).trim()));
        for (Images.Part p : parts.values()) {
            if (p.filename == null || p.body.length == 0) continue;
            avatars.put(i(u, "id"), p);
            u.addProperty("avatar", "avatar/" + i(u, "id") + ".png?v=" + System.currentTimeMillis());
            return ok(userJson(u));
        }
        throw new Refusal(400, t("没有收到图片", "No picture in the upload"));
    }

    /** An update only when the data file names a newer version than base.appVersion ("8(2.0.0)") and its APK exists. */
    static JsonObject updateApp(JsonObject q) {
        JsonObject up = data.getAsJsonObject("update");
        int current = toInt(s(q.has("base") ? q.get("base") : q, "appVersion").replaceAll("\\(.*", ""));
        if (up == null || i(up, "version") <= current || !updateApk().isFile()) return ok(obj("type", 0));
        return ok(obj("type", i(up, "type"), "title", s(up, "title"), "message", s(up, "message"), "url", base + "apk/" + updateApk().getName()));
    }

    static File updateApk() {
        JsonObject up = data.getAsJsonObject("update");
        String apk = up == null ? "" : s(up, "apk");
        return apk.isEmpty() ? new File("") : new File(new File(dataPath).getAbsoluteFile().getParentFile(), apk);
    }

    static JsonObject couponList(JsonObject q) {
        JsonArray out = new JsonArray();
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        for (JsonElement e : user(q).getAsJsonArray("coupons"))
            out.add(obj("couponId", s(e, "code"), "couponCut", i(e, "couponCut"), "couponTitle", s(e, "couponTitle"),
                    "couponData", s(e, "from") + "-" + s(e, "to"), "couponDisc", s(e, "couponDisc"),
                    "couponStatus", today.compareTo(s(e, "from")) >= 0 && today.compareTo(s(e, "to")) <= 0 ? 1 : 0));
        return ok(out);
    }

    static JsonObject couponAdd(JsonObject q) {
        JsonObject u = user(q);
        String code = s(q, "couponId").trim().toUpperCase();
        if (!couponKinds.containsKey(code)) throw new Refusal(400, t("优惠码无效", "Unknown coupon code"));
        for (JsonElement e : u.getAsJsonArray("coupons"))
            if (s(e, "code").equals(code)) throw new Refusal(400, t("已领取过该优惠券", "This coupon is already yours"));
        u.getAsJsonArray("coupons").add(couponOf(code, "", ""));
        return envelope(200, t("领取成功", "Coupon added"));
    }

    // ---------------------------------------------------------------- catalogue

    static String picture(String key) {
        return base + "img/" + key + ".png";
    }

    static String name(JsonElement o) {
        return lang.startsWith("zh") || s(o, "name_english").isEmpty() ? s(o, "name") : s(o, "name_english");
    }

    static boolean flashOpen(JsonObject w) {
        JsonObject f = flash.get(i(w, "id"));
        return f != null && f.get("closing_time").getAsLong() > System.currentTimeMillis();
    }

    static double currentPrice(JsonObject w, boolean flashWanted) {
        return flashWanted && flashOpen(w) ? d(flash.get(i(w, "id")), "flash_sale_price") : d(w, "price");
    }

    /** A wine as the lists read it; price and picture keys differ between lists, so each spelling is set. */
    static JsonObject wineJson(JsonObject w, boolean flashWanted) {
        String pic = picture("wine-" + i(w, "id"));
        JsonPrimitive price = num(currentPrice(w, flashWanted)), original = num(d(w, "original_price"));
        return obj("id", i(w, "id"), "name", s(w, "name"), "name_english", s(w, "name_english"), "picture", pic, "images", pic,
                "price", price, "current_price", price, "original_price", original, "origin_price", original, "originPrice", original,
                "sales", i(w, "sales"), "inventory", i(w, "inventory"), "type", flashWanted && flashOpen(w) ? 1 : 0);
    }

    /** flashWanted: flash-sale prices for the rows a list opens as flash sales (only a flash-sale search does). */
    static List<JsonObject> shown(List<JsonObject> list, boolean flashWanted) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : list) out.add(wineJson(w, flashWanted));
        return out;
    }

    /** Page 'index' (from 1) of 'interval' items (10 when not given). */
    static JsonArray page(List<JsonObject> list, JsonObject q) {
        int size = q.has("interval") ? Math.max(1, i(q, "interval")) : 10, from = (Math.max(1, i(q, "index")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int k = from; k < Math.min(list.size(), from + size); k++) out.add(list.get(k));
        return out;
    }

    static List<JsonObject> byDesc(List<JsonObject> list, String key) {
        list.sort(Comparator.comparingDouble((JsonObject w) -> -d(w, key)).thenComparingInt(w -> i(w, "id")));
        return list;
    }

    /** sort: 20 sales, 11 price going up, 10 price going down, anything else (00) the catalogue order. */
    static List<JsonObject> sorted(List<JsonObject> list, String sort, boolean flashWanted) {
        if ("20".equals(sort)) return byDesc(list, "sales");
        int sign = "11".equals(sort) ? 1 : "10".equals(sort) ? -1 : 0;
        list.sort(Comparator.comparingDouble((JsonObject w) -> sign * currentPrice(w, flashWanted)).thenComparingInt(w -> i(w, "id")));
        return list;
    }

    static String category(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) if (i(e, "id") == id) return s(e, "name") + " " + s(e, "name_english");
        return "";
    }

    /** Keyword search; type (from app/divide) narrows it: 1 names, 2 wine kind, 3 country, 4 flash sales, 0 anything. */
    static JsonArray search(JsonObject q) {
        String key = s(q, "keyword").trim().toLowerCase();
        int type = i(q, "type");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject w : wines.values()) {
            String names = (s(w, "name") + " " + s(w, "name_english")).toLowerCase();
            String kind = category("kinds", i(w, "kind")).toLowerCase(), country = category("countries", i(w, "country")).toLowerCase();
            if (type == 1 ? names.contains(key) : type == 2 ? kind.contains(key) : type == 3 ? country.contains(key)
                    : type == 4 ? flashOpen(w) && names.contains(key) : (names + " " + kind + " " + country).contains(key)) hits.add(w);
        }
        return page(shown(sorted(hits, s(q, "sort"), type == 4), type == 4), q);
    }

    /** By category: type "0" wine kind, "1" country. */
    static JsonArray classified(JsonObject q) {
        String field = "1".equals(s(q, "type")) ? "country" : "kind";
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject w : wines.values()) if (i(w, field) == i(q, "id")) hits.add(w);
        return page(shown(sorted(hits, s(q, "sort"), false), false), q);
    }

    /** Kinds, countries or search divisions, named in base.language. */
    static JsonArray categories(String list, String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject c = obj("name", name(e), "name_english", s(e, "name_english"));
            if (prefix == null) put(c, "type", i(e, "type"));
            else put(c, "id", i(e, "id"), "picture", picture(prefix + "-" + i(e, "id")));
            out.add(c);
        }
        return out;
    }

    /** Banners and icons: a picture of their own and a plain page on this server. */
    static JsonArray links(String list, String prefix) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            String pic = picture(prefix + "-" + i(e, "id"));
            out.add(obj("id", i(e, "id"), "img", pic, "icon", pic, "url", base + "page/" + s(e, "page"),
                    "name", s(e, e.getAsJsonObject().has("name") ? "name" : "title")));
        }
        return out;
    }

    /** Home: banners, function icons, subscription cards and the first page of best sellers. */
    static JsonObject index() {
        JsonArray subs = new JsonArray();
        for (JsonObject p : packages.values())
            subs.add(obj("id", i(p, "id"), "image", picture("sub-" + i(p, "id")), "name", name(p), "describe", s(p, "describe"), "prices", p.get("prices")));
        return ok(obj("banner", links("banners", "banner"), "component", links("components", "icon"), "subscribes", subs,
                "recommend", page(shown(byDesc(new ArrayList<>(wines.values()), "sales"), false), new JsonObject())));
    }

    /** 'Xiu yi xiu' (same path as the recommendations, told apart by lat/lon): the position it was sent from. */
    static JsonObject xiuYiXiu(JsonObject q) {
        if (s(q, "lat").isEmpty() || s(q, "lon").isEmpty()) throw new Refusal(400, t("尚未定位", "No position yet"));
        return envelope(200, t("咻一咻：您在 ", "Xiu yi xiu: you are at ") + s(q, "lon") + ", " + s(q, "lat"));
    }

    static JsonObject flashList(JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : flash.values()) {
            JsonObject w = wines.get(i(f, "id"));
            list.add(put(wineJson(w, false), "type", flashOpen(w) ? 1 : 0, "flash_sale_price", num(d(f, "flash_sale_price")),
                    "closing_time", f.get("closing_time").getAsLong()));
        }
        return put(ok(page(list, q)), "time", String.valueOf(System.currentTimeMillis()));
    }

    static JsonObject wine(Object id) {
        JsonObject w = wines.get(toInt(String.valueOf(id)));
        if (w == null) throw new Refusal(404, t("没有这款酒", "No such wine") + ": " + id);
        return w;
    }

    /** type "1" asks for the flash-sale price, given while the sale is open. */
    static JsonObject wineDetail(JsonObject q) {
        JsonObject w = wine(s(q, "id"));
        boolean f = "1".equals(s(q, "type")) && flashOpen(w);
        JsonArray pics = new JsonArray();
        for (int k = 1; k <= 3; k++) pics.add(picture("wine-" + i(w, "id") + "-" + k));
        String url = base + "wine/" + i(w, "id") + ".html";
        return ok(put(wineJson(w, f), "picture", pics, "note", s(w, "note"), "url", url, "flash_sale", f,
                "closing_date", f ? flash.get(i(w, "id")).get("closing_time").getAsLong() : 0L,
                "kind", category("kinds", i(w, "kind")), "country", category("countries", i(w, "country")),
                "share", obj("title", s(w, "name"), "link", url, "description", s(w, "note"), "logo", picture("wine-" + i(w, "id")))));
    }

    /** The wines asked for by {id, type}, in the order asked. */
    static JsonObject collection(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(q, "id")) {
            JsonObject w = wines.get(i(e, "id"));
            if (w != null) out.add(wineJson(w, "1".equals(s(e, "type"))));
        }
        return ok(out);
    }

    static JsonObject shareWine(JsonObject q) {
        JsonObject w = wine(s(q, "wineId"));
        return ok(obj("name", s(w, "name"), "name_english", s(w, "name_english"), "url", base + "wine/" + i(w, "id") + ".html",
                "picture", picture("wine-" + i(w, "id"))));
    }

    // ---------------------------------------------------------------- orders

    /** Prices a list of {id, count, type}: amount, saved and the goods lines. */
    static JsonObject price(JsonArray items) {
        if (items == null || items.size() == 0) throw new Refusal(400, t("请选择商品", "No goods chosen"));
        double amount = 0, saved = 0;
        JsonArray goods = new JsonArray();
        for (JsonElement e : items) {
            JsonObject w = wine(s(e, "id"));
            int count = Math.max(1, i(e, "count"));
            double unit = currentPrice(w, i(e, "type") == 1);
            amount += unit * count;
            saved += (d(w, "original_price") - unit) * count;
            goods.add(goodsLine(w, count, unit, i(e, "type")));
        }
        return obj("amount", num(amount), "saved", num(saved), "goodsList", goods);
    }

    static JsonObject goodsLine(JsonObject w, int count, double unit, int type) {
        return obj("id", i(w, "id"), "name", s(w, "name"), "name_english", s(w, "name_english"), "picture", picture("wine-" + i(w, "id")),
                "count", count, "price", num(unit), "amount", num(unit * count), "type", type);
    }

    /** Prices a subscription package for some months: its price, what it saves and the bottles sent. */
    static JsonObject priceSubscription(int id, int month) {
        JsonObject p = packages.get(id);
        if (p == null) throw new Refusal(404, t("没有这个订酒计划", "No such subscription") + ": " + id);
        JsonElement price = p.getAsJsonObject("prices").get(String.valueOf(month));
        if (price == null) throw new Refusal(400, t("不支持该订阅月数", "Not offered for that many months") + ": " + month);
        double worth = 0;
        JsonArray goods = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("goods")) {
            JsonObject w = wine(s(e, "id"));
            worth += d(w, "price") * i(e, "count") * month;
            goods.add(goodsLine(w, i(e, "count") * month, d(w, "price"), 0));
        }
        return obj("amount", num(price.getAsDouble()), "saved", num(Math.max(0, worth - price.getAsDouble())), "goodsList", goods);
    }

    static double freight(String address) {
        JsonObject f = data.getAsJsonObject("freight");
        for (JsonElement r : f.getAsJsonArray("remote")) if (address.contains(r.getAsString())) return d(f, "remoteFee");
        return d(f, "base");
    }

    static JsonObject newOrder(JsonObject u, JsonArray items, JsonObject q) {
        JsonObject priced = price(items);
        String first = s(wine(s(items.get(0), "id")), "name");
        return put(orderBase(u, q, false), "items", priced.get("goodsList"), "amount", priced.get("amount"), "freight", num(freight(s(q, "address"))),
                "title", first + (items.size() > 1 ? t(" 等" + items.size() + "件", " and more") : ""));
    }

    static JsonObject newSubscription(JsonObject u, int id, int month, JsonObject q) {
        JsonObject priced = priceSubscription(id, month);
        return put(orderBase(u, q, true), "subscribe_id", id, "month", month, "items", priced.get("goodsList"), "amount", priced.get("amount"),
                "freight", 0, "title", name(packages.get(id)) + " " + month + t("个月", " months"));
    }

    static JsonObject orderBase(JsonObject u, JsonObject q, boolean sub) {
        String no = (sub ? "SB" : "SP") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", orderSeq++ % 1000);
        return obj("orderNo", no, "user", i(u, "id"), "subscription", sub, "status", 1, "created_at", System.currentTimeMillis(),
                "receiver", s(q, "receiver"), "address", s(q, "address"), "phone", s(q, "phone"), "invoice", s(q, "invoice"));
    }

    /** A new unpaid order; a normal one holds its bottles from the stock until it is deleted. */
    static JsonObject createOrder(JsonObject q, boolean sub) {
        JsonObject u = user(q), o;
        if (s(q, "receiver").isEmpty() || s(q, "address").isEmpty() || s(q, "phone").isEmpty())
            throw new Refusal(400, t("请填写收货人、地址和电话", "Receiver, address and phone are needed"));
        if (sub) {
            o = newSubscription(u, i(q, "id"), i(q, "month"), q);
        } else {
            Map<Integer, Integer> want = new HashMap<>();
            for (JsonElement e : list(q, "orderInfo")) want.merge(i(e, "id"), Math.max(1, i(e, "count")), Integer::sum);
            for (Map.Entry<Integer, Integer> e : want.entrySet())
                if (i(wine(e.getKey()), "inventory") < e.getValue()) throw new Refusal(400, s(wine(e.getKey()), "name") + t(" 库存不足", ": not enough in stock"));
            o = newOrder(u, q.getAsJsonArray("orderInfo"), q);
            for (Map.Entry<Integer, Integer> e : want.entrySet()) wine(e.getKey()).addProperty("inventory", i(wine(e.getKey()), "inventory") - e.getValue());
        }
        orders.add(o);
        return ok(obj("orderNo", s(o, "orderNo"), "title", s(o, "title"), "notifyUrl", base + "app/notify/" + s(o, "orderNo"),
                "amount", num(d(o, "amount") + d(o, "freight"))));
    }

    static JsonObject orderJson(JsonObject o) {
        JsonObject d = obj("order_no", s(o, "orderNo"), "total", num(d(o, "amount") + d(o, "freight")), "notifyUrl", base + "app/notify/" + s(o, "orderNo"));
        for (String k : new String[]{"orderNo", "status", "amount", "freight", "created_at", "title", "receiver", "address", "phone", "invoice", "month", "subscribe_id"})
            if (o.has(k)) d.add(k, o.get(k));
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) list.add(put(copy(e.getAsJsonObject()), "picture", picture("wine-" + i(e, "id"))));
        d.add("list", list);
        return d;
    }

    /** status is the tab: 0 all, 1 unpaid, 2 to send, 3 to receive, 4 done (others: all). Newest first. */
    static JsonObject orderList(JsonObject q, boolean sub) {
        JsonObject u = user(q);
        int tab = i(q, "status");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders)
            if (i(o, "user") == i(u, "id") && o.get("subscription").getAsBoolean() == sub && (tab < 1 || tab > 4 || i(o, "status") == tab)) mine.add(o);
        mine.sort(Comparator.comparingLong((JsonObject o) -> -o.get("created_at").getAsLong()));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject o : mine) shown.add(orderJson(o));
        return ok(page(shown, q));
    }

    /** The order named in the request, which must belong to the session's user. */
    static JsonObject own(JsonObject q, boolean sub) {
        JsonObject u = user(q), o = order(s(q, "orderNo"), sub);
        if (i(o, "user") != i(u, "id")) throw new Refusal(404, t("没有这个订单", "No such order") + ": " + s(q, "orderNo"));
        return o;
    }

    /** sub null: either kind. */
    static JsonObject order(String no, Boolean sub) {
        for (JsonObject o : orders)
            if (s(o, "orderNo").equals(no) && (sub == null || o.get("subscription").getAsBoolean() == sub)) return o;
        throw new Refusal(404, t("没有这个订单", "No such order") + ": " + no);
    }

    /** Deletes an unpaid or finished order (the app sends no session here), giving back held stock. */
    static JsonObject deleteOrder(JsonObject q, boolean sub) {
        JsonObject o = q.has("sessionId") || q.has("sessionID") ? own(q, sub) : order(s(q, "orderNo"), sub);
        int status = i(o, "status");
        if (status != 1 && status != 4) throw new Refusal(400, sub ? t("订阅进行中，无法取消", "The subscription is running and cannot be cancelled")
                : t("订单进行中，无法删除", "The order is under way and cannot be deleted"));
        if (status == 1 && !sub)
            for (JsonElement e : o.getAsJsonArray("items")) wine(s(e, "id")).addProperty("inventory", i(wine(s(e, "id")), "inventory") + i(e, "count"));
        orders.remove(o);
        return envelope(200, sub ? t("已取消", "Cancelled") : t("已删除", "Deleted"));
    }

    /** To receive (3) -> done (4). */
    static JsonObject receive(JsonObject q, boolean sub) {
        JsonObject o = own(q, sub);
        if (i(o, "status") != 3) throw new Refusal(400, t("订单不在待收货状态", "The order is not waiting to be received"));
        o.addProperty("status", 4);
        if (o.has("express")) {
            JsonArray trace = new JsonArray();
            trace.add(obj("context", t("已签收", "Delivered"), "ftime", time(System.currentTimeMillis())));
            trace.addAll(o.getAsJsonObject("express").getAsJsonArray("data"));
            o.getAsJsonObject("express").add("data", trace);
        }
        return envelope(200, t("已确认收货", "Receipt confirmed"));
    }

    static JsonObject invoice(JsonObject q, boolean sub) {
        JsonObject o = own(q, sub);
        if (i(o, "status") > 2) throw new Refusal(400, t("订单已发货，无法修改发票", "The order has been sent; the invoice is fixed"));
        o.addProperty("invoice", s(q, "invoice"));
        return ok(obj("orderNo", s(o, "orderNo"), "invoice", s(o, "invoice")));
    }

    /** Tracking of a sent order (the app sends no session here); a paid one not yet sent has an empty trace. */
    static JsonObject express(JsonObject q) {
        JsonObject o = order(s(q, "orderNo"), null);
        int status = i(o, "status");
        if (status == 1) throw new Refusal(400, t("订单未支付，没有物流信息", "The order is unpaid; nothing has been sent"));
        JsonObject x = o.has("express") ? copy(o.getAsJsonObject("express")) : obj("name", "", "nu", "", "contact", "", "data", new JsonArray());
        return ok(put(x, "state", status == 2 ? t("待发货", "Awaiting shipment") : status == 3 ? t("运输中", "In transit") : t("已签收", "Delivered")));
    }

    /** WeChat pay parameters for an unpaid order; billing answers unpaid, so the order stays unpaid. */
    static JsonObject wechat(JsonObject q, boolean sub) {
        JsonObject o = own(q, sub);
        if (i(o, "status") != 1) throw new Refusal(400, t("订单已支付", "The order is already paid"));
        String nonce = Long.toHexString(RANDOM.nextLong()), stamp = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + stamp + s(o, "orderNo");
        return ok(obj("appid", "wx-stand-in", "partnerid", "stand-in-mch", "prepayid", prepay, "package", "Sign=WXPay", "packageValue", "Sign=WXPay",
                "noncestr", nonce, "timestamp", stamp, "sign", md5("wx-stand-in" + "stand-in-mch" + prepay + nonce + stamp).toUpperCase(),
                "orderNo", s(o, "orderNo"), "amount", num(d(o, "amount") + d(o, "freight"))));
    }

    /** After payment: the order's number and address, and four best sellers not in the order. */
    static JsonObject done(JsonObject q) {
        JsonObject o = order(s(q, "orderNo"), null);
        List<Integer> inOrder = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) inOrder.add(i(e, "id"));
        JsonArray rec = new JsonArray();
        for (JsonObject w : byDesc(new ArrayList<>(wines.values()), "sales")) if (!inOrder.contains(i(w, "id")) && rec.size() < 4) rec.add(wineJson(w, true));
        return ok(obj("orderNo", s(o, "orderNo"), "address", (s(o, "receiver") + " " + s(o, "phone") + " " + s(o, "address")).trim(), "recommend", rec));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject envelope(int status, String message) {
        return obj("status", status, "message", message);
    }

    static JsonObject ok(JsonElement data) {
        return put(envelope(200, "ok"), "data", data);
    }

    static JsonObject obj(Object... keysAndValues) {
        return put(new JsonObject(), keysAndValues);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonPrimitive num(double v) {
        return v == Math.rint(v) ? new JsonPrimitive((long) v) : new JsonPrimitive(Math.round(v * 100) / 100.0);
    }

    static String t(String zh, String en) {
        return lang.startsWith("zh") ? zh : en;
    }

    static String s(JsonElement o, String key) {
        JsonElement v = o.isJsonObject() ? o.getAsJsonObject().get(key) : null;
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int i(JsonElement o, String key) {
        return toInt(s(o, key));
    }

    static double d(JsonElement o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (!value.isEmpty() && s(o, key).equals(value)) return o;
        return null;
    }

    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
