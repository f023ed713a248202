/*
 * Stand-in for the app's backend (https://service.example/) and for the prepay and pay-config
 * servers behind com.galrarel.paysdk, none of which can be had here. A small HTTP server on
 * loopback (the JDK's com.sun.net.httpserver) answers every ApiService path with the same form
 * fields and multipart parts the app sends, in the JSON its model classes read. It keeps users,
 * SMS codes (logged, since no SMS service can be had), JSESSIONID sessions and each user's records
 * in memory; the catalogue comes from backend-seed.json beside this file. WeChat sign-in is a
 * plain stand-in: an auth code names a WeChat account of its own, and only the accounts bound
 * here are known. Payments are never completed: the pay config leads to a payment that stays
 * unpaid. Start alone with the README command, or in-process with start(0).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class BackendStandIn {
    static final int SUCCESS = 0;
    static final int FAILURE = 1;
    static final int SESSION_LOST = 1004;
    static final int PAY_SUCCESS = 1000;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final String base;
    private final JsonObject seed;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Account> accountsByMobile = new HashMap<>();
    private final Map<String, Account> accountsByUnionId = new HashMap<>();
    private final Map<String, Account> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> prepays = new HashMap<>();
    private final Map<Long, Integer> schemeVisits = new HashMap<>();
    private int nextId = 1000;

    /** One user's profile and records. */
    private static final class Account {
        final JsonObject profile = new JsonObject();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> favourites = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> heartRates = new ArrayList<>();
        final List<JsonObject> oxygens = new ArrayList<>();
        final List<JsonObject> pressures = new ArrayList<>();
        final List<JsonObject> detections = new ArrayList<>();
        final List<JsonObject> points = new ArrayList<>();
        final Map<Integer, Integer> chosenHabits = new HashMap<>();
        final Map<String, Integer> habitAmounts = new HashMap<>();
        final Map<String, List<Integer>> finishedMissions = new HashMap<>();
        String labelIds;
        String unionId;
        String openId;
        String registId;
        int lastScore = -1;

        int id() {
            return profile.get("userId").getAsInt();
        }
    }

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text;
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend-seed.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        seed = new JsonParser().parse(text.replace("${base}", base)).getAsJsonObject();
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in on the given loopback port (0 picks a free one). */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public String baseUrl() {
        return base;
    }

    /** The last SMS code "sent" to a number, as the log shows it. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public void stop() {
        server.stop(0);
    }

    /** While set, every request is answered 503, as by a backend that is down. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    private volatile boolean unavailable;

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + standIn.baseUrl());
    }

    // ------------------------------------------------------------------ transport

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        if (unavailable) {
            send(exchange, 503, "text/plain", new byte[0]);
            return;
        }
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> uploads = new HashMap<>();
            readBody(exchange, params, uploads);
            JsonObject answer = path.startsWith("action/deductagency/")
                    ? pay(path, params) : api(exchange, path, params, uploads);
            send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void readBody(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> uploads) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = headerValue(headers, "name");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headerValue(headers, "filename") != null) {
                    uploads.put(name, bytes);
                } else if (name != null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        } else {
            String form = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
            form += "&" + new String(body, StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Images are solid squares in a colour taken from their name; files are uploads and the APK. */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("images/")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, colour);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            send(exchange, 200, "image/png", out.toByteArray());
        } else if (path.startsWith("files/") && files.containsKey(path)) {
            send(exchange, 200, "application/octet-stream", files.get(path));
        } else if (path.startsWith("files/") && path.endsWith(".apk")) {
            // The download is a zip with a single text entry and no manifest, so Android's package
            // installer cannot install it as it would a real update.
            send(exchange, 200, "application/vnd.android.package-archive", apk(path));
        } else if (path.startsWith("pages/")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
            send(exchange, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** A package archive whose only entry names the version it stands for. */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(path.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ answers

    private JsonObject result(int code, String message, Object data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("message", message);
        if (data != null) result.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return result;
    }

    private JsonObject ok(Object data) {
        return result(SUCCESS, "成功", data);
    }

    private JsonObject fail(String message) {
        return result(FAILURE, message, null);
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) pairs[i], (Boolean) v);
            else if (v != null) o.addProperty((String) pairs[i], v.toString());
        }
        return o;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(Map<String, String> params, String name) {
        try {
            return Long.parseLong(params.get(name).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Records newest first, those below lastId when it is given, at most pageSize of them. */
    private static JsonArray page(List<JsonObject> records, long lastId, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = records.size() - 1; i >= 0 && page.size() < (pageSize > 0 ? pageSize : 10); i--) {
            JsonObject r = records.get(i);
            if (lastId <= 0 || r.get("id").getAsLong() < lastId) page.add(r);
        }
        return page;
    }

    private Account session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String cookie : header.split(";")) {
                cookie = cookie.trim();
                if (cookie.startsWith("JSESSIONID=")) {
                    Account account = sessions.get(cookie.substring("JSESSIONID=".length()));
                    if (account != null) return account;
                }
            }
        }
        return null;
    }

    private JsonObject login(HttpExchange exchange, Account account, JsonObject answer) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/; HttpOnly");
        return ok(answer);
    }

    private boolean codeMatches(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private Account account(String mobile) {
        Account account = accountsByMobile.get(mobile);
        if (account != null) return account;
        account = new Account();
        int id = ++nextId;
        account.profile.add("userId", gson.toJsonTree(id));
        account.profile.addProperty("mobile", mobile);
        account.profile.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
        account.profile.addProperty("points", 0);
        account.profile.addProperty("memberFlag", 0);
        account.profile.addProperty("memberDays", 0);
        addPoints(account, 20, 1, "注册奖励");
        JsonObject receipt = seed.getAsJsonObject("orderReceipt");
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            // Every new account starts with the seeded sample orders, dated back from today by
            // their daysAgo and given fresh ids, so a user who has bought nothing still sees
            // orders, receipts and tracking.
            JsonObject o = e.getAsJsonObject().deepCopy();
            LocalDateTime created = LocalDateTime.now().minusDays(o.remove("daysAgo").getAsInt());
            o.addProperty("id", ++nextId);
            o.addProperty("displayOrderNo", "HO" + created.toLocalDate().toString().replace("-", "") + nextId);
            o.addProperty("createTime", created.format(TIME));
            o.addProperty("payTradeTime", created.plusMinutes(5).format(TIME));
            JsonObject r = receipt.deepCopy();
            r.addProperty("id", nextId);
            JsonElement express = o.remove("express");
            if (express != null) {
                express.getAsJsonObject().entrySet().forEach(x -> r.add(x.getKey(), x.getValue()));
                r.addProperty("expressTime", created.plusDays(1).format(TIME));
                o.addProperty("autoConfirmTime", created.plusDays(10).format(TIME));
            }
            o.add("orderReceipt", r);
            JsonArray persons = new JsonArray();
            if (o.has("persons")) {
                for (JsonElement p : o.remove("persons").getAsJsonArray()) {
                    JsonObject person = p.getAsJsonObject();
                    person.addProperty("id", ++nextId);
                    person.addProperty("orderId", o.get("id").getAsLong());
                    person.addProperty("sexName", person.get("sex").getAsInt() == 1 ? "男" : "女");
                    person.addProperty("birthDate", person.get("birthday").getAsString());
                    person.addProperty("createTime", o.get("createTime").getAsString());
                    person.addProperty("statusName", "待寄送样本");
                    persons.add(person);
                }
            }
            o.add("personList", persons);
            if (o.get("status").getAsInt() == 5) o.addProperty("confirmTime", created.plusDays(4).format(TIME));
            account.orders.add(0, o);
        }
        accountsByMobile.put(mobile, account);
        return account;
    }

    private void addPoints(Account account, int points, int dealFlag, String desc) {
        account.points.add(obj("id", ++nextId, "points", points, "dealFlag", dealFlag, "descContent", desc, "createTime", now()));
        account.profile.addProperty("points", account.profile.get("points").getAsInt() + (dealFlag == 1 ? points : -points));
    }

    private JsonObject wechatInfo(Account account) {
        JsonObject info = account.profile.deepCopy();
        info.addProperty("openid", account.openId);
        info.addProperty("unionid", account.unionId);
        return info;
    }

    // ------------------------------------------------------------------ the API

    private JsonObject api(HttpExchange exchange, String path, Map<String, String> p, Map<String, byte[]> uploads) {
        Account me = session(exchange);
        String mobile = p.getOrDefault("mobile", "");
        switch (path) {
            case "login/getSmsCode.html": {
                if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(mobile, code);
                System.out.println("[backend stand-in] SMS code for " + mobile + ": " + code);
                return ok("验证码已发送");
            }
            case "login/checkMobile.html": {
                if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
                Account bound = accountsByMobile.get(mobile);
                return bound != null && bound.unionId != null ? fail("该手机号已绑定其他微信") : ok("可以绑定");
            }
            case "login/mobileLogin.html": {
                if (!codeMatches(mobile, p.get("smsCode"))) return fail("验证码错误");
                Account account = account(mobile);
                return login(exchange, account, account.profile);
            }
            case "login/wxAppLogin.html": {
                String unionId = p.get("unionId");
                if (unionId == null || unionId.isEmpty()) return fail("微信授权信息缺失");
                if (!codeMatches(mobile, p.get("smsCode"))) return fail("验证码错误");
                Account account = account(mobile);
                if (account.unionId != null && !account.unionId.equals(unionId)) return fail("该手机号已绑定其他微信");
                account.unionId = unionId;
                account.openId = p.get("openId");
                for (String key : new String[]{"nickName", "headUrl"}) {
                    if (!p.getOrDefault(key, "").isEmpty()) account.profile.addProperty(key, p.get(key));
                }
                accountsByUnionId.put(unionId, account);
                return login(exchange, account, wechatInfo(account));
            }
            case "api/wx/authCallbackForApp.html": {
                String code = p.get("code");
                if (code == null || code.isEmpty()) return fail("微信授权失败");
                // WeChat's own service trades an auth code for the user's unionid through its API,
                // and a user keeps one unionid across the new codes of each sign-in. Here the
                // unionid is only a hash of the code text, so sending the same code again finds
                // the bound account, while a different code normally names a new, unbound one.
                String unionId = "standin-union-" + Integer.toHexString(code.hashCode());
                Account account = accountsByUnionId.get(unionId);
                if (account != null) return login(exchange, account, wechatInfo(account));
                return ok(obj("userId", 0, "unionid", unionId, "openid", "standin-open-" + Integer.toHexString(code.hashCode()),
                        "nickname", "微信用户", "headimgurl", ""));
            }
            case "baseconfig/faq/list.html":
                return ok(seed.get("faqs"));
            case "baseconfig/app/version/latest.html": {
                // versions below the oldest supported one must upgrade
                JsonObject version = seed.getAsJsonObject("appVersion").deepCopy();
                version.addProperty("forceUpgrade", older(p.getOrDefault("clientVersion", ""), version.remove("minVersion").getAsString()) ? 1 : 0);
                version.addProperty("downloadUrl", base + "files/health-" + version.get("version").getAsString() + ".apk");
                return ok(version);
            }
            case "discovery/queryCategorys.html":
                return ok(seed.get("discoverCategories"));
            case "discovery/news/list.html":
            case "discovery/news/listByKeyword.html": {
                int categoryId = intParam(p, "categoryId", 0);
                int keywordId = intParam(p, "keywordId", 0);
                int pageNo = intParam(p, "pageNo", 1);
                int pageSize = intParam(p, "pageSize", 10);
                List<JsonObject> matching = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (categoryId > 0 && n.get("categoryId").getAsInt() != categoryId) continue;
                    if (keywordId > 0 && !n.getAsJsonArray("keywordIds").contains(gson.toJsonTree(keywordId))) continue;
                    matching.add(n);
                }
                JsonArray news = array(matching.subList(Math.min(matching.size(), (pageNo - 1) * pageSize),
                        Math.min(matching.size(), pageNo * pageSize)));
                if (path.endsWith("listByKeyword.html")) return ok(news);
                return ok(obj("news", news, "advertises", pageNo == 1 ? seed.get("advertises") : new JsonArray()));
            }
            case "health/v2/listSchemeCategories.html":
                return ok(categories(seed.getAsJsonArray("schemeCategories"), intParam(p, "type", 0)));
            case "health/v2/recommendSchemeAreas.html":
                return ok(categories(seed.getAsJsonArray("schemeAreas"), 0));
            case "health/v2/listSchemeByCategory.html": {
                for (JsonElement c : categories(seed.getAsJsonArray("schemeCategories"), intParam(p, "type", 0))) {
                    if (c.getAsJsonObject().get("id").getAsInt() == intParam(p, "categoryId", 0)) return ok(c);
                }
                return fail("分类不存在");
            }
            case "health/v2/schemeDetail.html": {
                JsonObject scheme = scheme(longParam(p, "schemeId"));
                if (scheme == null) return fail("方案不存在");
                boolean favourite = me != null && me.favourites.stream()
                        .anyMatch(f -> f.get("resourceId").getAsLong() == scheme.get("id").getAsLong());
                scheme.addProperty("favouriteFlag", favourite ? 1 : 0);
                return ok(scheme);
            }
            case "health/v2/schemeVisit.html": {
                if (scheme(longParam(p, "schemeId")) == null) return fail("方案不存在");
                schemeVisits.merge(longParam(p, "schemeId"), 1, Integer::sum);
                return ok("已记录");
            }
            case "label/list.html":
                return ok(seed.get("labelCategories"));
            default:
                if (path.matches("health/v2/\\d+/scheme/\\d+/\\d+/relatedSpus.html")) {
                    JsonObject scheme = seedScheme(Long.parseLong(path.split("/")[5]));
                    if (scheme == null) return fail("方案不存在");
                    List<JsonObject> goods = new ArrayList<>();
                    for (JsonElement id : scheme.getAsJsonArray("goodsIds")) {
                        for (JsonElement g : seed.getAsJsonArray("goods")) {
                            if (g.getAsJsonObject().get("id").equals(id)) goods.add(g.getAsJsonObject());
                        }
                    }
                    return ok(array(goods));
                }
        }
        if (me == null) return result(SESSION_LOST, "登录已失效，请重新登录", null);
        return userApi(exchange, path, p, uploads, me);
    }

    /** Paths that need a login. */
    private JsonObject userApi(HttpExchange exchange, String path, Map<String, String> p, Map<String, byte[]> uploads, Account me) {
        switch (path) {
            case "login/logout.html":
                sessions.values().removeIf(a -> a == me);
                return ok("已退出登录");
            case "user/userInfo.html":
                return ok(me.profile);
            case "user/edit.html": {
                for (String key : new String[]{"nickName", "provinceName", "cityName", "birthday"}) {
                    if (p.containsKey(key)) me.profile.addProperty(key, p.get(key));
                }
                for (String key : new String[]{"sex", "provinceId", "cityId", "height", "weight"}) {
                    if (p.containsKey(key)) me.profile.addProperty(key, intParam(p, key, 0));
                }
                for (byte[] image : uploads.values()) {
                    String name = "files/avatar-" + me.id() + "-" + (++nextId) + ".jpg";
                    files.put(name, image);
                    me.profile.addProperty("headUrl", base + name);
                }
                return ok(me.profile);
            }
            case "user/thirdUsers.html":
                return ok(me.unionId == null ? new JsonObject()
                        : obj("wxUnionid", me.unionId, "wxMpOpenid", me.openId, "wxNickName", me.profile.get("nickName").getAsString(),
                        "wxHeadUrl", me.profile.has("headUrl") ? me.profile.get("headUrl").getAsString() : ""));
            case "user/pointsRecords.html": {
                int dealFlag = intParam(p, "dealFlag", 1);
                List<JsonObject> records = new ArrayList<>();
                me.points.stream().filter(r -> r.get("dealFlag").getAsInt() == dealFlag).forEach(records::add);
                return ok(page(records, longParam(p, "lastId"), intParam(p, "pageSize", 10)));
            }
            case "user/updateJgRegistId.html":
                me.registId = p.get("jgRegistId");
                return ok("已更新");
            case "user/initPushTags.html":
                return ok(me.profile.get("memberFlag").getAsInt() == 1 ? "ROLE_MEMBER" : "ROLE_NOT_MEMBER");
            case "msg/trigger.html":
                return ok("已触发");
            case "receiveAddress/list.html": {
                List<JsonObject> sorted = new ArrayList<>(me.addresses);
                sorted.sort((a, b) -> b.get("defaultFlag").getAsInt() - a.get("defaultFlag").getAsInt());
                return ok(array(sorted));
            }
            case "receiveAddress/add.html": {
                if (p.getOrDefault("consignee", "").isEmpty() || p.getOrDefault("address", "").isEmpty()
                        || !p.getOrDefault("mobile", "").matches("1\\d{10}")) {
                    return fail("请填写完整的收货信息");
                }
                JsonObject address = findById(me.addresses, longParam(p, "id"));
                if (longParam(p, "id") > 0 && address == null) return fail("地址不存在");
                if (address == null) {
                    address = obj("id", ++nextId, "userId", me.id());
                    me.addresses.add(address);
                }
                for (String key : new String[]{"consignee", "provinceName", "cityName", "regionName", "address"}) {
                    address.addProperty(key, p.getOrDefault(key, ""));
                }
                for (String key : new String[]{"provinceId", "cityId", "regionId"}) {
                    address.addProperty(key, intParam(p, key, 0));
                }
                address.addProperty("mobile", longParam(p, "mobile"));
                boolean makeDefault = intParam(p, "defaultFlag", 0) == 1 || me.addresses.size() == 1;
                address.addProperty("defaultFlag", 0);
                if (makeDefault) setDefault(me, address);
                return ok("保存成功");
            }
            case "receiveAddress/setDefault.html": {
                JsonObject address = findById(me.addresses, longParam(p, "id"));
                if (address == null) return fail("地址不存在");
                setDefault(me, address);
                return ok("设置成功");
            }
            case "receiveAddress/delete.html":
                return me.addresses.remove(findById(me.addresses, longParam(p, "id"))) ? ok("删除成功") : fail("地址不存在");
            case "health/v2/favourite/add.html": {
                JsonObject scheme = scheme(longParam(p, "resourceId"));
                if (scheme == null) return fail("方案不存在");
                if (favourite(me, longParam(p, "resourceId")) == null) {
                    me.favourites.add(obj("id", ++nextId, "resourceId", scheme.get("id").getAsLong(), "resourceName", scheme.get("name").getAsString(),
                            "nutritionalValue", scheme.has("nutritionalValue") ? scheme.get("nutritionalValue").getAsString() : scheme.get("introduce").getAsString(),
                            "coverImgUrl", scheme.get("coverImgUrl").getAsString()));
                }
                return ok("收藏成功");
            }
            case "health/v2/favourite/cancel.html":
                return me.favourites.remove(favourite(me, longParam(p, "resourceId"))) ? ok("已取消收藏") : fail("未收藏该方案");
            case "health/v2/favourite/list.html":
                return ok(page(me.favourites, longParam(p, "minid"), intParam(p, "pageno", 10)));
            case "order/myorder.html": {
                int status = intParam(p, "status", 0);
                List<JsonObject> orders = new ArrayList<>();
                for (int i = me.orders.size() - 1; i >= 0; i--) {
                    JsonObject o = me.orders.get(i);
                    if (status == 0 || o.get("status").getAsInt() == status) orders.add(o);
                }
                return ok(page(orders, longParam(p, "minid"), intParam(p, "pageno", 10)));
            }
            case "order/orderDetail.html": {
                JsonObject order = findById(me.orders, longParam(p, "orderId"));
                if (order == null) return fail("订单不存在");
                JsonObject detail = order.deepCopy();
                if (order.get("status").getAsInt() == 2) {
                    LocalDateTime auto = LocalDateTime.parse(order.get("autoConfirmTime").getAsString(), TIME);
                    detail.addProperty("diffSecs", Math.max(0, LocalDateTime.now().until(auto, ChronoUnit.SECONDS)));
                }
                return ok(detail);
            }
            case "order/orderConfirm.html": {
                JsonObject order = findById(me.orders, longParam(p, "orderId"));
                if (order == null) return fail("订单不存在");
                if (order.get("status").getAsInt() != 2) return fail("该订单不能确认收货");
                order.addProperty("status", 5);
                order.addProperty("statusName", "已完成");
                order.addProperty("confirmTime", now());
                return ok("确认收货成功");
            }
            case "health/heartRate/add.html":
                return ok(readings(me, me.heartRates, heartRate(me, intParam(p, "heartRateValue", 0)), "heartRateValue"));
            case "health/bloodOxygen/add.html":
                return ok(readings(me, me.oxygens, oxygen(me, intParam(p, "oxygenValue", 0)), "oxygenValue"));
            case "health/bloodPressure/add.html":
                return ok(readings(me, me.pressures, pressure(me, intParam(p, "shrinkValue", 0), intParam(p, "relaxationValue", 0)), "shrinkValue"));
            case "health/heartRate/queryHistory.html":
                return ok(page(me.heartRates, longParam(p, "lastId"), intParam(p, "pageSize", 10)));
            case "health/bloodOxygen/queryHistory.html":
                return ok(page(me.oxygens, longParam(p, "lastId"), intParam(p, "pageSize", 10)));
            case "health/bloodPressure/queryHistory.html":
                return ok(page(me.pressures, longParam(p, "lastId"), intParam(p, "pageSize", 10)));
            case "health/detection/add.html": {
                JsonObject detection = new JsonObject();
                heartRate(me, intParam(p, "heartRateValue", 0)).entrySet().forEach(e -> detection.add(e.getKey(), e.getValue()));
                oxygen(me, intParam(p, "oxygenValue", 0)).entrySet().forEach(e -> detection.add(e.getKey(), e.getValue()));
                pressure(me, intParam(p, "shrinkValue", 0), intParam(p, "relaxationValue", 0)).entrySet().forEach(e -> detection.add(e.getKey(), e.getValue()));
                me.detections.add(detection);
                return ok(withHabits(me, detection.deepCopy()));
            }
            case "health/detection/allNewest.html":
                return ok(withHabits(me, me.detections.isEmpty()
                        ? obj("heartRateNorm", -1, "oxygenNorm", -1, "pressureNorm", -1, "userId", me.id())
                        : me.detections.get(me.detections.size() - 1).deepCopy()));
            case "statistics/getUserExamScore.html":
                return ok(healthIndex(me, (int) longParam(p, "doneStep")));
            case "health/v2/index.html":
                return ok(obj("assessment", assessment(me), "banners", seed.get("banners"),
                        "habits", obj("drinking", habit(me, 2, today()), "run", habit(me, 1, today())), "missions", missions(me)));
            case "recommend/recommendSchemes.html": {
                JsonArray groups = new JsonArray();
                for (JsonElement area : categories(seed.getAsJsonArray("schemeAreas"), 0)) {
                    JsonObject a = area.getAsJsonObject();
                    groups.add(obj("name", a.get("name").getAsString(), "type", a.get("type").getAsInt(), "schemeList", a.get("schemeList")));
                }
                return ok(groups);
            }
            case "habit/setting/list.html": {
                int type = intParam(p, "type", 1);
                JsonArray habits = seed.getAsJsonObject("habits").getAsJsonArray(String.valueOf(type)).deepCopy();
                int chosen = chosenHabit(me, type).get("id").getAsInt();
                habits.forEach(h -> h.getAsJsonObject().addProperty("isChosen", h.getAsJsonObject().get("id").getAsInt() == chosen ? 1 : 0));
                return ok(habits);
            }
            case "habit/setting/chose.html": {
                int type = intParam(p, "type", 1);
                JsonArray habits = seed.getAsJsonObject("habits").getAsJsonArray(String.valueOf(type));
                boolean known = false;
                for (JsonElement h : habits == null ? new JsonArray() : habits) {
                    known |= h.getAsJsonObject().get("id").getAsInt() == intParam(p, "habitId", 0);
                }
                if (!known) return fail("习惯不存在");
                me.chosenHabits.put(type, intParam(p, "habitId", 0));
                return ok("设置成功");
            }
            case "habit/data/sync.html":
                // steps (1) come as the day's count so far, water (2) as the amount just drunk
                if (intParam(p, "type", 1) == 2) me.habitAmounts.merge("2@" + today(), Math.max(0, intParam(p, "amount", 0)), Integer::sum);
                else me.habitAmounts.put("1@" + today(), Math.max(0, intParam(p, "amount", 0)));
                return ok("同步成功");
            case "habit/uploadStepData.html":
                me.habitAmounts.put("1@" + today(), Math.max(0, intParam(p, "steps", 0)));
                return ok("上传成功");
            case "habit/getNewestHabitInfo.html":
                return ok(habit(me, intParam(p, "habitType", 2), today()));
            case "habit/getSevenDayDrinkInfo.html":
            case "habit/getSevenDayRunInfo.html": {
                JsonArray days = new JsonArray();
                for (int i = 6; i >= 0; i--) days.add(habit(me, path.contains("Drink") ? 2 : 1, LocalDate.now().minusDays(i).toString()));
                return ok(days);
            }
            case "habit/getTodayShareRunBoxInfo.html": {
                JsonObject run = habit(me, 1, today());
                return ok(obj("beyondNumRate", run.get("beyondNumRate").getAsInt(), "habitIntegral", run.get("getIntegral").getAsInt(),
                        "missionIntegral", missionDone(me, 3) ? mission(3).get("giftIntegral").getAsInt() : 0));
            }
            case "mission/queryAll.html":
                return ok(missions(me).get("list"));
            case "mission/queryDetail.html": {
                JsonObject m = mission(intParam(p, "missionType", 0));
                if (m == null) return fail("任务不存在");
                return ok(obj("id", m.get("missionId").getAsInt(), "type", m.get("missionType").getAsInt(), "name", m.get("missionName").getAsString(),
                        "coverImg", m.get("coverImg").getAsString(), "doneRequire", m.get("doneRequire").getAsString(), "summary", m.get("summary").getAsString(),
                        "giftIntegral", m.get("giftIntegral").getAsInt(), "linkGoto", m.has("linkGoto") ? m.get("linkGoto").getAsString() : null,
                        "status", missionDone(me, m.get("missionType").getAsInt()) ? 2 : 1));
            }
            case "mission/finishMission.html": {
                JsonObject m = mission(intParam(p, "missionType", 0));
                if (m == null) return fail("任务不存在");
                if (missionDone(me, m.get("missionType").getAsInt())) return ok("任务已完成");
                me.finishedMissions.computeIfAbsent(today(), d -> new ArrayList<>()).add(m.get("missionType").getAsInt());
                addPoints(me, m.get("giftIntegral").getAsInt(), 1, "完成任务：" + m.get("missionName").getAsString());
                return ok("任务完成");
            }
            case "label/recommends.html": {
                JsonArray labels = new JsonArray();
                for (JsonElement c : seed.getAsJsonArray("labelCategories")) {
                    for (JsonElement l : c.getAsJsonObject().getAsJsonArray("labelList")) {
                        if (seed.getAsJsonArray("recommendedLabelIds").contains(l.getAsJsonObject().get("labelId"))) {
                            JsonObject label = l.getAsJsonObject().deepCopy();
                            label.addProperty("source", "推荐");
                            labels.add(label);
                        }
                    }
                }
                // 1: labels already chosen; 2: recommended from a health detection; 3: from interests
                return ok(obj("labels", labels, "tipFlag", me.labelIds != null ? 1 : me.detections.isEmpty() ? 3 : 2));
            }
            case "label/save.html":
                me.labelIds = p.getOrDefault("labelIds", "");
                return ok("保存成功");
            default:
                return fail("未知接口：" + path);
        }
    }

    // ------------------------------------------------------------------ rules

    private static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static JsonObject findById(List<JsonObject> list, long id) {
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    private static void setDefault(Account me, JsonObject address) {
        me.addresses.forEach(a -> a.addProperty("defaultFlag", 0));
        address.addProperty("defaultFlag", 1);
    }

    private static JsonObject favourite(Account me, long resourceId) {
        for (JsonObject f : me.favourites) {
            if (f.get("resourceId").getAsLong() == resourceId) return f;
        }
        return null;
    }

    private JsonObject seedScheme(long id) {
        for (JsonElement e : seed.getAsJsonArray("schemes")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** A scheme as the app reads it, with the visits recorded here added. */
    private JsonObject scheme(long id) {
        JsonObject s = seedScheme(id);
        if (s == null) return null;
        JsonObject copy = s.deepCopy();
        copy.remove("goodsIds");
        copy.addProperty("displayVisitNum", s.get("displayVisitNum").getAsInt() + schemeVisits.getOrDefault(id, 0));
        return copy;
    }

    /** Categories (or areas) of one scheme type (0: all), each with its schemes. */
    private JsonArray categories(JsonArray source, int type) {
        JsonArray result = new JsonArray();
        for (JsonElement e : source) {
            JsonObject c = e.getAsJsonObject();
            if (type != 0 && c.get("type").getAsInt() != type) continue;
            JsonArray schemes = new JsonArray();
            for (JsonElement id : c.getAsJsonArray("schemeIds")) schemes.add(scheme(id.getAsLong()));
            result.add(obj("id", c.get("id").getAsInt(), "name", c.get("name").getAsString(), "type", c.get("type").getAsInt(), "schemeList", schemes));
        }
        return result;
    }

    private JsonObject heartRate(Account me, int value) {
        int norm = value < 60 ? 1 : value <= 100 ? 2 : 3;
        return obj("id", ++nextId, "userId", me.id(), "heartRateValue", value, "heartRateNorm", norm,
                "heartRateDesc", norm == 1 ? "心率偏慢" : norm == 2 ? "心率正常" : "心率偏快", "createTime", now());
    }

    private JsonObject oxygen(Account me, int value) {
        int norm = value >= 95 ? 4 : value >= 90 ? 3 : value >= 85 ? 2 : 1;
        return obj("id", ++nextId, "userId", me.id(), "oxygenValue", value, "oxygenNorm", norm,
                "oxygenDesc", new String[]{"重度缺氧", "中度缺氧", "轻度缺氧", "血氧正常"}[norm - 1], "createTime", now());
    }

    private JsonObject pressure(Account me, int shrink, int relaxation) {
        int norm = shrink < 90 || relaxation < 60 ? 1 : shrink >= 140 || relaxation >= 90 ? 3 : 2;
        return obj("id", ++nextId, "userId", me.id(), "shrinkValue", shrink, "relaxationValue", relaxation,
                "pressureValue", shrink + "/" + relaxation, "pressureNorm", norm,
                "pressureDesc", norm == 1 ? "血压偏低" : norm == 2 ? "血压正常" : "血压偏高", "createTime", now());
    }

    /** Saves a reading and answers [this reading, the one before (empty when none), the average]. */
    private JsonArray readings(Account me, List<JsonObject> history, JsonObject reading, String valueKey) {
        JsonObject last = history.isEmpty() ? new JsonObject() : history.get(history.size() - 1).deepCopy();
        history.add(reading);
        JsonObject average;
        if (valueKey.equals("shrinkValue")) {
            average = pressure(me, (int) Math.round(history.stream().mapToInt(r -> r.get("shrinkValue").getAsInt()).average().orElse(0)),
                    (int) Math.round(history.stream().mapToInt(r -> r.get("relaxationValue").getAsInt()).average().orElse(0)));
        } else {
            int mean = (int) Math.round(history.stream().mapToInt(r -> r.get(valueKey).getAsInt()).average().orElse(0));
            average = valueKey.equals("heartRateValue") ? heartRate(me, mean) : oxygen(me, mean);
        }
        JsonArray answer = new JsonArray();
        int order = 0;
        for (JsonObject r : new JsonObject[]{reading.deepCopy(), last, average}) {
            r.addProperty("orderNum", ++order);
            answer.add(r);
        }
        return answer;
    }

    private JsonObject chosenHabit(Account me, int type) {
        JsonArray habits = seed.getAsJsonObject("habits").getAsJsonArray(String.valueOf(type));
        for (JsonElement h : habits) {
            if (h.getAsJsonObject().get("id").getAsInt() == me.chosenHabits.getOrDefault(type, -1)) return h.getAsJsonObject();
        }
        return habits.get(type == 1 ? 1 : 0).getAsJsonObject();
    }

    /** One day's habit record (1 steps, 2 water) with its goal, degree and points. */
    private JsonObject habit(Account me, int type, String date) {
        int goal = chosenHabit(me, type).get("goal").getAsInt();
        int amount = me.habitAmounts.getOrDefault(type + "@" + date, 0);
        int degree = goal > 0 ? Math.min(100, amount * 100 / goal) : 0;
        int integral = amount >= goal ? seed.get("habitIntegral").getAsInt() : 0;
        JsonObject h = obj("id", (date + type).hashCode() & 0xFFFFFF, "date", date, "goalAmount", goal, "finishAmount", amount,
                "finishDegree", degree, "getIntegral", integral, "desc", degree >= 100 ? "今日目标已完成" : "继续加油");
        if (type == 1) {
            h.addProperty("goalIntegral", seed.get("habitIntegral").getAsInt());
            h.addProperty("calories", amount * 4 / 100);
            h.addProperty("kmDistance", Math.round(amount * 0.07) / 100.0);
            h.addProperty("beyondNumRate", Math.min(99, amount / 150));
        }
        return h;
    }

    private JsonObject withHabits(Account me, JsonObject detection) {
        detection.add("drinking", habit(me, 2, today()));
        detection.add("run", habit(me, 1, today()));
        return detection;
    }

    private JsonObject healthIndex(Account me, int doneStep) {
        if (doneStep > me.habitAmounts.getOrDefault("1@" + today(), 0)) me.habitAmounts.put("1@" + today(), doneStep);
        JsonObject d = me.detections.isEmpty() ? null : me.detections.get(me.detections.size() - 1);
        int heart = d == null ? 0 : d.get("heartRateNorm").getAsInt() == 2 ? 20 : 12;
        int oxygen = d == null ? 0 : d.get("oxygenNorm").getAsInt() * 5;
        int pressure = d == null ? 0 : d.get("pressureNorm").getAsInt() == 2 ? 20 : 12;
        int run = habit(me, 1, today()).get("finishDegree").getAsInt() / 5;
        int drink = habit(me, 2, today()).get("finishDegree").getAsInt() / 5;
        int score = heart + oxygen + pressure + run + drink;
        me.lastScore = score;
        long days = me.detections.stream().map(x -> x.get("createTime").getAsString().substring(0, 10)).distinct().count();
        return obj("score", score, "heartRateScore", heart, "bloodOxygenScore", oxygen, "bloodPressureScore", pressure,
                "runScore", run, "drinkScore", drink, "beyondNumRate", Math.min(99, score), "totalDays", days, "scoreTime", now());
    }

    private JsonObject assessment(Account me) {
        if (me.detections.isEmpty()) return obj("asmtFlag", 0, "unasmtDays", -1, "score", 0);
        String last = me.detections.get(me.detections.size() - 1).get("createTime").getAsString().substring(0, 10);
        long days = LocalDate.parse(last).until(LocalDate.now(), ChronoUnit.DAYS);
        return obj("asmtFlag", days == 0 ? 1 : 0, "unasmtDays", days, "score", Math.max(0, me.lastScore), "lastAsmtDate", last);
    }

    private JsonObject mission(int type) {
        for (JsonElement e : seed.getAsJsonArray("missions")) {
            if (e.getAsJsonObject().get("missionType").getAsInt() == type) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean missionDone(Account me, int type) {
        return me.finishedMissions.getOrDefault(today(), List.of()).contains(type);
    }

    private JsonObject missions(Account me) {
        JsonArray list = new JsonArray();
        int finished = 0;
        for (JsonElement e : seed.getAsJsonArray("missions")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            boolean done = missionDone(me, m.get("missionType").getAsInt());
            finished += done ? 1 : 0;
            m.addProperty("status", done ? 2 : 1);
            m.addProperty("userMissionId", me.id() * 100 + m.get("missionId").getAsInt());
            list.add(m);
        }
        return obj("list", list, "finishNum", finished, "totalNum", list.size());
    }

    // ------------------------------------------------------------------ pay servers

    private JsonObject pay(String path, Map<String, String> p) {
        JsonObject answer = new JsonObject();
        if (path.endsWith("prepay.html")) {
            if (p.getOrDefault("outTradeNo", "").isEmpty() || p.getOrDefault("amount", "").isEmpty()) {
                answer.addProperty("code", FAILURE);
                answer.addProperty("message", "订单信息不完整");
                return answer;
            }
            String prepayId = "PRE" + (++nextId);
            JsonArray list = new JsonArray();
            list.add(obj("charge", 0, "createTime", now(), "merchantId", 1, "modifyTime", now(), "relaId", 1, "serviceItemCode", "1",
                    "serviceItemName", "微信支付", "servicetimeStart", now(), "servicetimeEnd", now()));
            list.add(obj("charge", 0, "createTime", now(), "merchantId", 1, "modifyTime", now(), "relaId", 2, "serviceItemCode", "2",
                    "serviceItemName", "支付宝支付", "servicetimeStart", now(), "servicetimeEnd", now()));
            // signCode is the hex of a Java hash of the prepay id and the parameter map's text,
            // not a signature made with a pay server's key.
            JsonObject prepay = obj("prepayId", prepayId, "tradeTime", now(), "signCode", Integer.toHexString((prepayId + p).hashCode()), "list", list);
            prepays.put(prepayId, prepay);
            answer.addProperty("code", PAY_SUCCESS);
            answer.add("data", prepay);
            return answer;
        }
        if (!prepays.containsKey(p.getOrDefault("prepayId", ""))) {
            answer.addProperty("code", FAILURE);
            answer.addProperty("message", "预支付单不存在");
            return answer;
        }
        String nonce = Integer.toHexString(random.nextInt());
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> config = new LinkedHashMap<>();
        if ("1".equals(p.get("payType"))) {
            // WeChat Pay's app parameters carry the app id registered with WeChat, the merchant
            // number and a prepay id issued by WeChat itself. Here all three are made up, and the
            // last is this server's own PRE id.
            config.put("appid", "wx-standin");
            config.put("partnerid", "standin-partner");
            config.put("prepayid", p.get("prepayId"));
            config.put("noncestr", nonce);
            config.put("timestamp", stamp);
            config.put("package", "Sign=WXPay");
        } else {
            // Alipay expects the order string to be signed with the merchant's RSA2 private key,
            // as sign_type names, and nothing here is signed that way.
            config.put("app_id", "standin-alipay");
            config.put("biz_content", "{\"out_trade_no\":\"" + p.get("prepayId") + "\"}");
            config.put("charset", "utf-8");
            config.put("method", "alipay.trade.app.pay");
            config.put("sign_type", "RSA2");
            config.put("timestamp", now());
            config.put("version", "1.0");
        }
        // The sign is the hex of the map's Java hash code over every field put in above. It is
        // neither WeChat Pay's MD5 or HMAC-SHA256 sign nor an RSA2 signature.
        config.put("sign", Integer.toHexString(config.hashCode()));
        answer.addProperty("code", PAY_SUCCESS);
        answer.add("data", gson.toJsonTree(config));
        return answer;
    }
}
