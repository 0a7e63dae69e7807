/*
 * Stand-in for the app's backend server: the endpoints of network/api.java that NyManage calls
 * (user-, push-, niuyun-, pinbao-, toubao-, comm-, pay-, etc-service, ny/ and oldoil/), spoken the
 * way network/HeaderInterceptor speaks (plain forms and queries; for "Encrypt" calls a Base64/Des3
 * JSON body under MD5(APP_KEY + the session's secretKey), with sign and sessionid headers) and
 * answered as network/NetUtil reads it ({"code","msg","data"}). Each endpoint reads the fields
 * NyManage sends and answers with the keys its bean reads. It keeps its state in memory, loaded
 * from seed.json beside this file, and serves on the loopback address only.
 * SMS codes are "sent" by printing them to the log (and readable through smsCode(phone)).
 */
package com.dorberix.tapp.backend;

import com.dorberix.tapp.network.BodyEncodeDecodeUtils;
import com.dorberix.tapp.network.CryptoUtils;
import com.dorberix.tapp.safety.MD5;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class BackendServer {

    /** The app key the app is built with (RequestDataBuilder.APP_KEY). */
    static final String APP_KEY = "YOUR_APP_KEY";
    static final String SEED = "stubs/com/dorberix/tapp/backend/seed.json";
    static final int OK = 1, EMPTY = 30000002, FAIL = 30000001, PARAM = 30000003, OVERTIME = 30000007,
            WRONG_PASSWORD = 0, NO_MONEY = 7;
    static final long MIN = 60000L, DAY = 24 * 60 * MIN;
    static final String[] TIME_FIELDS = {"regtime", "lastlogintime", "pubdate", "time", "createtime",
            "drivergpstime", "tradetime", "invoicedata", "passdatabegin", "passdataend", "inputdata"};
    /** The fields of the publish form (DepartureChildFragment), kept on a goods source as sent. */
    static final String[] GOODS_FIELDS = {"scity", "scityids", "ecity", "ecityids", "gname", "gweight", "gwunit",
            "price", "phone", "memo", "isoften", "isunvisible", "infoclass", "carlen", "cartype", "cartypeid",
            "carcount", "paytype", "unloadtype"};
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A reply other than plain success, thrown from a handler. */
    static class Reply extends RuntimeException {
        final int code;

        Reply(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static class Session {
        final JsonObject user;
        final String secretKey;

        Session(JsonObject user, String secretKey) {
            this.user = user;
            this.secretKey = secretKey;
        }
    }

    /** One request: its fields (query, form or decrypted JSON) and the session's user, if any. */
    static class Call {
        final Map<String, String> f = new HashMap<>();
        JsonObject user;
        int version;

        /** The field's value; NyManage sends a null value as "null", read as absent. */
        String s(String name) {
            String v = f.get(name);
            return v == null || "null".equals(v) ? null : v.trim();
        }

        String req(String name) {
            String v = s(name);
            if (v == null || v.isEmpty()) throw new Reply(PARAM, name + "不能为空");
            return v;
        }

        int i(int def, String name) {
            try {
                return (int) Double.parseDouble(s(name));
            } catch (Exception e) {
                return def;
            }
        }

        double money(String name) {
            try {
                double v = Double.parseDouble(s(name));
                if (v > 0) return round(v);
            } catch (Exception ignored) {
            }
            throw new Reply(PARAM, "金额不正确");
        }
    }

    interface Handler {
        JsonElement handle(Call c);
    }

    private final JsonObject db;
    private final long start = System.currentTimeMillis();
    private final Map<String, Handler> plain = new HashMap<>(), enc = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Random random = new SecureRandom();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService pool;
    private int seq = 10000;

    public BackendServer() throws IOException {
        this(readSeed());
    }

    public BackendServer(String seedJson) {
        db = JsonParser.parseString(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) fixTimes(e.getValue());
        JsonArray city2 = new JsonArray();
        city2.add(o("label", "全国", "value", "0"));
        for (JsonElement p : cities()) city2.add(withWhole(p.getAsJsonObject()));
        db.getAsJsonObject("public").add("city2", city2);
        routes();
    }

    /** Starts a server with the seed state on the given port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.listen(port);
        return s;
    }

    public synchronized void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        log("backend stand-in on " + baseUrl());
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to this phone, as the phone would show it. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** What the payment provider tells the server once it has been paid for an order; only a test's own call does this. */
    public synchronized void markPaid(String orderId) {
        JsonObject order = one("orders", x -> same(x, "id", orderId));
        if (order != null) order.addProperty("paid", true);
    }

    /** Port: the first argument, else -Dbackend.port, else 8085 (0 = a free one). */
    public static void main(String[] args) throws IOException {
        BackendServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8085")));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    static String readSeed() throws IOException {
        String path = System.getProperty("backend.seed", SEED);
        File f = new File(path);
        if (!f.exists()) f = new File(System.getProperty("user.dir"), path);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    // ---------------------------------------------------------------- protocol

    private void serve(HttpExchange ex) throws IOException {
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            if (path.startsWith("page/")) {
                page(ex, path.substring(5));
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (this) {
                out = answer(ex, path, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = reply(FAIL, "服务器错误", null);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject answer(HttpExchange ex, String path, String body) {
        Handler h = enc.get(path), p = plain.get(path);
        if (h == null && p == null) return reply(FAIL, "无此接口: " + path, null);
        Call c = new Call();
        try {
            c.version = Integer.parseInt(ex.getRequestHeaders().getFirst("versioncode"));
        } catch (NumberFormatException ignored) {
        }
        form(ex.getRequestURI().getRawQuery(), c.f);
        if (h != null) {
            Session s = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("sessionid")));
            if (s == null) return reply(OVERTIME, "登录超时，请重新登录", null);
            String key = MD5.md5(APP_KEY + s.secretKey);
            boolean post = "POST".equals(ex.getRequestMethod());
            if (!sign(ex, key, post ? body : null).equals(ex.getRequestHeaders().getFirst("sign")))
                return reply(PARAM, "签名错误", null);
            if (post && !body.isEmpty()) {
                String json = BodyEncodeDecodeUtils.decodeAndDecryptByBase64AndDes3(key, body);
                if (json == null) return reply(PARAM, "数据解密失败", null);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet())
                    c.f.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            }
            c.user = s.user;
        } else {
            form(body, c.f);
            h = p;
        }
        log(ex.getRequestMethod() + " /" + path + " " + c.f);
        try {
            return reply(OK, "成功", h.handle(c));
        } catch (Reply r) {
            return reply(r.code, r.getMessage(), null);
        }
    }

    private String sign(HttpExchange ex, String key, String data) {
        Map<String, String> m = new TreeMap<>();
        for (String n : new String[]{"apptype", "versioncode", "timestamp", "random", "iversion", "sessionid"})
            m.put(n, ex.getRequestHeaders().getFirst(n));
        if (data != null) m.put("data", data);
        m.put("secretkey", key);
        return MD5.md5(CryptoUtils.changeMapToSortedString(m)).toUpperCase();
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** Web pages the replies point at (agreements, rules, insurance, download), and the goods share picture. */
    private void page(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        if (name.startsWith("share/")) {
            bytes = PNG;
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            bytes = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                    + "</h3><p>本页由后端替身提供。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---------------------------------------------------------------- state helpers

    private void fixTimes(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) fixTimes(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String t : TIME_FIELDS)
            if (o.has(t) && o.get(t).isJsonPrimitive() && o.get(t).getAsJsonPrimitive().isNumber())
                o.addProperty(t, o.get(t).getAsLong() == 0 && !"pubdate".equals(t) ? 0 : start + o.get(t).getAsLong() * MIN);
        for (Map.Entry<String, JsonElement> x : o.entrySet()) fixTimes(x.getValue());
    }

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> find(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) if (p.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject one(String name, Predicate<JsonObject> p) {
        List<JsonObject> l = find(name, p);
        return l.isEmpty() ? null : l.get(0);
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long time(JsonObject o, String k) {
        return (long) num(o, k);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static int tjid(JsonObject u) {
        return (int) num(u, "tjid");
    }

    static boolean same(JsonObject o, String k, Object v) {
        return str(o, k).equals(String.valueOf(v));
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static Reply fail(String msg) {
        return new Reply(FAIL, msg);
    }

    /** Success without data: NetUtil hands it to OnNullData(1, msg), where the callers take it. */
    static Reply done(String msg) {
        return new Reply(OK, msg);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private JsonObject user(String phoneOrTjid) {
        return one("users", u -> same(u, "phone", phoneOrTjid) || same(u, "tjid", phoneOrTjid));
    }

    private String issueSms(String phone, String type, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        sms.put(phone + "|" + type, code.toString());
        lastSms.put(phone, code.toString());
        log("SMS to " + phone + " (type " + type + "): " + code);
        return code.toString();
    }

    /** Checks (and, when use is set, spends) the code last sent to this phone for this purpose. */
    private void checkSms(String phone, String type, String code, boolean use) {
        String want = sms.get(phone + "|" + type);
        if (want == null || !want.equals(code)) throw fail("验证码错误");
        if (use) sms.remove(phone + "|" + type);
    }

    private void checkPayPassword(JsonObject u, String pass) {
        if (str(u, "paypass").isEmpty()) throw fail("请先设置支付密码");
        if (!str(u, "paypass").equals(pass)) throw new Reply(WRONG_PASSWORD, "支付密码错误");
    }

    private void pay(JsonObject u, double amount) {
        if (num(u, "balance") < amount) throw new Reply(NO_MONEY, "余额不足");
        u.addProperty("balance", round(num(u, "balance") - amount));
    }

    private void trade(JsonObject u, String type, int symbol, double amount, String object, String memo) {
        arr("trades").add(o("transid", "T" + nextId(), "tjid", tjid(u), "type", type, "symbol", symbol,
                "amount", amount, "balance", num(u, "balance"), "tradetime", System.currentTimeMillis(),
                "tradeobject", object, "memo", memo));
    }

    /** Adds the amount to the user's oil tickets and records it as a 油票充值 paid from the named source. */
    private void rechargeOil(JsonObject u, double amount, String from, String memo) {
        u.addProperty("oil", round(num(u, "oil") + amount));
        arr("oiltrades").add(o("transid", "O" + nextId(), "tradeName", "油票充值", "fromtjid", str(u, "tjid"),
                "fromusername", from, "totjid", tjid(u), "username", str(u, "name"),
                "litreNum", money(amount / db.get("oilprice").getAsDouble()), "memo", memo,
                "tradeType", 1, "tradetime", System.currentTimeMillis()));
    }

    /** One page of rows under key, by the page (or the offset/start) and limit the app sends. */
    private JsonObject page(List<? extends JsonElement> rows, Call c, String key) {
        int limit = Math.max(1, c.i(10, "limit"));
        String off = c.s("offset") != null ? "offset" : c.s("start") != null ? "start" : null;
        int from = Math.min(rows.size(), off != null ? Math.max(0, c.i(0, off)) : (Math.max(1, c.i(1, "page")) - 1) * limit);
        JsonArray list = new JsonArray();
        for (JsonElement e : rows.subList(from, Math.min(rows.size(), from + limit))) list.add(e);
        return o("pageNum", from / limit + 1, "pageSize", limit, "total", rows.size(), "totalcount", rows.size(),
                "isLastPage", from + limit >= rows.size(), key, list);
    }

    private static <T> List<T> newest(List<T> l, Comparator<T> by) {
        l.sort(by.reversed());
        return l;
    }

    // ---------------------------------------------------------------- views

    private JsonObject goodsView(JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("browses");
        v.remove("tjid");
        JsonObject owner = user(str(g, "tjid"));
        String unit = str(g, "gwunit").split(",")[0];
        v.addProperty("iid", str(g, "hyid"));
        v.addProperty("title", str(g, "scity") + " → " + str(g, "ecity"));
        v.addProperty("cartinfo", ("1".equals(str(g, "infoclass")) ? "整车 " : "零担 ") + str(g, "carlen") + "米 "
                + str(g, "cartype") + " " + str(g, "gname") + " " + str(g, "gweight").split(",")[0] + unit);
        v.addProperty("punit", unit);
        v.addProperty("pubdate", String.valueOf(time(g, "pubdate")));
        v.addProperty("shareurl", baseUrl() + "page/share/" + str(g, "hyid"));
        v.addProperty("uname", owner == null ? "" : str(owner, "name"));
        v.addProperty("head", owner == null ? "" : str(owner, "head"));
        v.addProperty("address", str(g, "scity"));
        return v;
    }

    private JsonObject goodsOf(String hyid, Call c, boolean own) {
        JsonObject g = one("goods", x -> same(x, "hyid", hyid) && !same(x, "status", 3)
                && (!own || same(x, "tjid", tjid(c.user))));
        if (g == null) throw new Reply(EMPTY, "该货源已删除");
        return g;
    }

    private JsonObject publish(JsonObject from, JsonObject u) {
        JsonObject g = new JsonObject();
        for (String k : GOODS_FIELDS) if (from.has(k)) g.add(k, from.get(k));
        g.addProperty("hyid", Integer.parseInt(nextId()));
        g.addProperty("tjid", tjid(u));
        g.addProperty("status", 1);
        g.addProperty("pubdate", System.currentTimeMillis());
        g.addProperty("source", 1);
        g.add("browses", new JsonArray());
        arr("goods").add(g);
        return g;
    }

    private static String cityPrefix(String id) {
        String p = id.trim();
        while (p.endsWith("00") && p.length() > 2) p = p.substring(0, p.length() - 2);
        return p;
    }

    /**
     * Whether a goods source's place is among the filter's (comma-separated ids, or names for the
     * name-based query); an empty filter or "0" (全国) takes every place, and a place takes the
     * areas inside it and the area it lies in.
     */
    private static boolean anyCity(String filter, String ids, String name) {
        if (filter == null || filter.isEmpty() || "0".equals(filter)) return true;
        for (String f : filter.split(",")) {
            f = f.trim();
            if (f.isEmpty()) continue;
            if (!f.matches("\\d+")) {
                if (name.contains(f.replace("全", ""))) return true;
                continue;
            }
            String a = cityPrefix(f), b = cityPrefix(ids);
            if (!b.isEmpty() && (a.startsWith(b) || b.startsWith(a))) return true;
        }
        return false;
    }

    /** The find-goods filters: places, whole/part load, car types (ids or names), car length range, keyword. */
    private List<JsonObject> searchGoods(String from, String to, String types, Call c) {
        String info = c.s("infoclass"), lens = c.s("carlen"), kw = c.s("keyword");
        List<JsonObject> l = find("goods", g -> {
            if (!same(g, "status", 1) || !anyCity(from, str(g, "scityids"), str(g, "scity"))
                    || !anyCity(to, str(g, "ecityids"), str(g, "ecity")))
                return false;
            if (info != null && !info.isEmpty() && !same(g, "infoclass", info)) return false;
            if (types != null && !types.isEmpty() && !("," + types + ",").contains("," + str(g, "cartypeid") + ",")
                    && !("," + types + ",").contains("," + str(g, "cartype") + ","))
                return false;
            if (lens != null && !lens.isEmpty()) {
                double min = Double.MAX_VALUE, max = -1, len = num(g, "carlen");
                for (String x : lens.split("[,-]"))
                    try {
                        min = Math.min(min, Double.parseDouble(x));
                        max = Math.max(max, Double.parseDouble(x));
                    } catch (NumberFormatException ignored) {
                    }
                if (max >= 0 && (len < min || len > max)) return false;
            }
            return kw == null || kw.isEmpty() || (str(g, "gname") + str(g, "memo") + str(g, "scity") + str(g, "ecity")).contains(kw);
        });
        return newest(l, Comparator.comparingDouble(g -> num(g, "hyid")));
    }

    private JsonObject waybill(Call c) {
        String id = c.req("orderid");
        JsonObject w = one("waybills", x -> same(x, "orderid", id) && same(x, "tjid", tjid(c.user)));
        if (w == null) throw new Reply(EMPTY, "运单不存在");
        return w;
    }

    /** A page of the user's waybills, newest first. */
    private JsonObject waybills(Call c, Predicate<JsonObject> p) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject w : newest(find("waybills", w -> same(w, "tjid", tjid(c.user)) && p.test(w)),
                Comparator.comparingLong((JsonObject w) -> time(w, "createtime"))))
            rows.add(o("orderid", str(w, "orderid"), "address", str(w, "address"), "price", str(w, "price"),
                    "createtime", time(w, "createtime"), "status", (int) num(w, "status"), "drivername", str(w, "drivername"),
                    "drivertel", str(w, "drivertel"), "driverinfo", str(w, "drivername") + " " + str(w, "drivercarnumber")));
        return page(rows, c, "list");
    }

    private JsonObject cardInfo(JsonObject u) {
        JsonArray cards = u.has("cards") ? u.getAsJsonArray("cards") : new JsonArray();
        return o("bind", cards.size() > 0, "cardInfoList", cards);
    }

    private boolean bound(JsonObject u) {
        return cardInfo(u).get("bind").getAsBoolean();
    }

    // ---------------------------------------------------------------- cities

    private JsonArray cities() {
        return db.getAsJsonObject("public").getAsJsonArray("city3");
    }

    /** The node with a "全"+name first child, as the find-goods pickers (city2) list it. */
    private static JsonObject withWhole(JsonObject n) {
        JsonObject v = n.deepCopy();
        if (!n.has("children")) return v;
        JsonArray ch = new JsonArray();
        ch.add(o("label", "全" + str(n, "label"), "value", str(n, "value")));
        for (JsonElement c : n.getAsJsonArray("children")) ch.add(withWhole(c.getAsJsonObject()));
        v.add("children", ch);
        return v;
    }

    /** The first node below these whose label is the name (or the name with its 省/市/区 left off). */
    private static JsonObject findCity(JsonArray nodes, String name) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "label").equals(name) || str(n, "label").startsWith(name)) return n;
        }
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject(), x = n.has("children") ? findCity(n.getAsJsonArray("children"), name) : null;
            if (x != null) return x;
        }
        return null;
    }

    // ---------------------------------------------------------------- referral statistics

    private List<JsonObject> direct(int tjid) {
        return find("users", u -> same(u, "referrer", tjid));
    }

    private List<JsonObject> indirect(int tjid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : direct(tjid)) l.addAll(direct(tjid(d)));
        return l;
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static int count(List<JsonObject> l, long from, long to) {
        int n = 0;
        for (JsonObject u : l) if (time(u, "regtime") >= from && time(u, "regtime") < to) n++;
        return n;
    }

    /** Earnings between two times: a bonus per directly and per indirectly registered driver. */
    private double profit(int tjid, long from, long to) {
        JsonObject b = db.getAsJsonObject("bonus");
        return num(b, "direct") * count(direct(tjid), from, to) + num(b, "indirect") * count(indirect(tjid), from, to);
    }

    private List<JsonObject> ranking() {
        long today = dayStart(System.currentTimeMillis());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : find("users", u -> true))
            l.add(o("tjid", tjid(u), "name", str(u, "name"), "regcount", direct(tjid(u)).size(),
                    "yesdayprofittotal", profit(tjid(u), today - DAY, today)));
        return newest(l, Comparator.comparingDouble(r -> num(r, "yesdayprofittotal")));
    }

    /** The month named by querytime ("yyyy-MM"), else this month. */
    private long[] month(String querytime) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM").parse(querytime));
        } catch (Exception e) {
            cal.setTimeInMillis(dayStart(System.currentTimeMillis()));
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        long from = cal.getTimeInMillis();
        cal.add(Calendar.MONTH, 1);
        return new long[]{from, cal.getTimeInMillis()};
    }

    private JsonArray days(int tjid, long[] m) {
        JsonArray rows = new JsonArray();
        JsonObject b = db.getAsJsonObject("bonus");
        for (long d = m[1] - DAY; d >= m[0]; d = dayStart(d - DAY / 2)) {
            long e = dayStart(d + DAY + DAY / 2);
            int reg = count(direct(tjid), d, e), inreg = count(indirect(tjid), d, e);
            if (reg + inreg == 0) continue;
            double p = num(b, "direct") * reg, ip = num(b, "indirect") * inreg;
            rows.add(o("date", fmt(d, "yyyy-MM-dd"), "regcount", reg, "inregcount", inreg,
                    "profitvalue", money(p), "inprofitvalue", money(ip), "totalprofitvalue", money(p + ip)));
        }
        return rows;
    }

    /** The driver lists' times: "yyyy-MM-dd HH:mm:ss.0", which the adapters cut to the minute or the day. */
    static String stamp(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm:ss'.0'");
    }

    private JsonObject registerUser(String phone, String name, String idcard, String password, int referrer) {
        if (user(phone) != null) throw fail("该手机号已注册");
        int tjid = 100000 + arr("users").size() + 1;
        while (user(String.valueOf(tjid)) != null) tjid++;
        JsonObject u = o("tjid", tjid, "phone", phone, "password", password, "name", name, "idcard", idcard,
                "paypass", "", "balance", 0.0, "oil", 0.0, "frizen", 0, "referrer", referrer,
                "regtime", System.currentTimeMillis(), "lastlogintime", 0, "logincount", 0, "bound", "0");
        arr("users").add(u);
        return u;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // login, SMS and passwords
        plain.put("user-service/login", c -> {
            JsonObject u;
            String pwd = c.s("password");
            if (pwd != null) {
                u = user(c.req("username"));
                if (u == null || !str(u, "password").equals(pwd)) throw new Reply(WRONG_PASSWORD, "账号或密码错误");
            } else {
                u = user(c.req("tel"));
                if (u == null) throw fail("该手机号未注册");
                checkSms(str(u, "phone"), "5", c.req("code"), true);
            }
            u.addProperty("logincount", num(u, "logincount") + 1);
            u.addProperty("lastlogintime", System.currentTimeMillis());
            String sid = UUID.randomUUID().toString().replace("-", ""), key = Long.toHexString(random.nextLong());
            sessions.put(sid, new Session(u, key));
            return o("secretKey", key, "sessionId", sid, "tjId", str(u, "tjid"), "mobile", str(u, "phone"),
                    "name", str(u, "name"));
        });
        plain.put("push-service/sms/sendsms", c -> {
            String phone = c.req("tel");
            if (user(phone) == null) throw fail("该手机号未注册");
            issueSms(phone, c.req("type"), 4);
            throw done("验证码发送成功");
        });
        enc.put("push-service/sms/send2sms", c -> {
            issueSms(str(c.user, "phone"), c.req("type"), 4);
            throw done("验证码发送成功");
        });
        plain.put("push-service/sms/validsms", c -> {
            checkSms(c.req("tel"), c.req("type"), c.req("code"), false);
            return new JsonPrimitive(true);
        });
        plain.put("user-service/user/forgetpass", c -> {
            String phone = c.req("tel");
            JsonObject u = user(phone);
            if (u == null) throw fail("该手机号未注册");
            String pwd = c.req("password");
            checkSms(phone, "6", c.req("code"), true);
            u.addProperty("password", pwd);
            throw done("密码重置成功");
        });
        enc.put("user-service/user/setloginpass", c -> {
            String pwd = c.req("password");
            checkSms(str(c.user, "phone"), "6", c.req("code"), true);
            c.user.addProperty("password", pwd);
            throw done("密码修改成功");
        });
        plain.put("user-service/user/unencrypt/verifypaypass", c -> {
            String p = c.req("paypass");
            if (!p.matches("\\d{6}")) throw fail("支付密码须为6位数字");
            if (p.matches("(\\d)\\1{5}") || "0123456789".contains(p) || "9876543210".contains(p))
                throw fail("支付密码不能是相同或连续的数字");
            throw done("支付密码可用");
        });
        Handler setPay = c -> {
            checkSms(str(c.user, "phone"), "7", c.req("code"), true);
            c.user.addProperty("paypass", c.req("paypass"));
            throw done("支付密码设置成功");
        };
        enc.put("user-service/user/setpaypass", setPay);
        enc.put("user-service/user/forgetpaypass", setPay);
        enc.put("user-service/user/updatepaypass", c -> {
            checkPayPassword(c.user, c.req("oldpass"));
            c.user.addProperty("paypass", c.req("newpass"));
            throw done("支付密码修改成功");
        });
        enc.put("user-service/user/validatepaypass", c -> {
            checkPayPassword(c.user, c.req("paypass"));
            throw done("支付密码正确");
        });
        enc.put("user-service/user/statuspass", c -> o("paystatus", str(c.user, "paypass").isEmpty() ? 0 : 1));

        // registration
        plain.put("ny/user/isregdriveruser", c -> new JsonPrimitive(user(c.req("tel")) == null));
        plain.put("ny/user/regsendsms", c -> {
            String phone = c.req("tel");
            if (user(phone) != null) throw fail("该号码已注册");
            issueSms(phone, "reg", 6);
            throw done("验证码发送成功");
        });
        plain.put("ny/user/regdriveruser", c -> {
            String phone = c.req("tel");
            checkSms(phone, "reg", c.req("yzm"), true);
            JsonObject ref = c.s("codeid") == null ? null : user(c.s("codeid"));
            JsonObject u = registerUser(phone, "", "", c.req("password"), ref == null ? 0 : tjid(ref));
            return o("tjid", tjid(u));
        });
        enc.put("ny/user/helpregdriveruser", c -> {
            registerUser(c.req("tel"), c.req("name"), c.req("idcard"), "", tjid(c.user));
            return new JsonPrimitive("注册成功");
        });

        // user, system
        plain.put("niuyun-service/system/publicdata", c -> db.get("public"));
        plain.put("niuyun-service/system/getnyprotocol", c ->
                o("register", baseUrl() + "page/register", "privacy", baseUrl() + "page/privacy"));
        enc.put("niuyun-service/system/version", c -> {
            JsonObject v = db.getAsJsonObject("version").deepCopy();
            v.addProperty("path", baseUrl() + "page/apk");
            return v;
        });
        enc.put("niuyun-service/system/about", c -> db.get("about"));
        enc.put("user-service/shipper/getinit", c -> o("name", str(c.user, "name"), "head", str(c.user, "head"),
                "isnewnotice", find("messages", m -> same(m, "tjid", tjid(c.user)) && !same(m, "read", true)).isEmpty() ? 0 : 1,
                "isnewversion", num(db.getAsJsonObject("version"), "code") > c.version ? 1 : 0));
        enc.put("user-service/shipper/getinfo", c -> o("tjid", tjid(c.user), "name", str(c.user, "name"),
                "mobile", str(c.user, "phone"), "head", str(c.user, "head"), "idcard", str(c.user, "idcard"),
                "regtime", fmt(time(c.user, "regtime"), "yyyy-MM-dd HH:mm:ss")));
        enc.put("user-service/shipper/gethytel", c -> o("tel", db.get("hytel")));
        enc.put("user-service/user/feedback", c -> {
            arr("feedback").add(o("tjid", tjid(c.user), "content", c.req("content"),
                    "time", System.currentTimeMillis()));
            throw done("提交成功");
        });
        enc.put("comm-service/city/getcityidbycityname", c -> {
            // "省-市-区", "省-市", "省-区" or one name: each part is looked up below the one before it
            JsonObject at = null;
            for (String part : c.req("cityname").split("-")) {
                JsonObject x = part.isEmpty() ? null : findCity(at == null ? cities() : at.getAsJsonArray("children"), part);
                if (x != null) at = x;
                if (at == null || !at.has("children")) break;
            }
            if (at == null) throw new Reply(EMPTY, "未找到该城市");
            return o("cityId", str(at, "value"), "cityName", str(at, "label"));
        });
        enc.put("toubao-service/toubaoservice/openservice", c -> {
            arr("insurance").add(o("tjid", tjid(c.user), "name", c.req("name"), "tel",
                    c.req("tel"), "mail", c.s("mail"), "company", c.s("company"), "address", c.s("address")));
            return o("url", baseUrl() + "page/insurance");
        });

        // messages
        enc.put("niuyun-service/msg/get", c -> {
            List<JsonObject> l = newest(find("messages", m -> same(m, "tjid", tjid(c.user))),
                    Comparator.comparingLong(m -> time(m, "createtime")));
            JsonObject page = page(l, c, "list");
            for (JsonElement e : page.getAsJsonArray("list")) e.getAsJsonObject().addProperty("read", true);
            return page;
        });
        enc.put("niuyun-service/msg/deleteAll", c -> {
            arr("messages").asList().removeIf(m -> same(m.getAsJsonObject(), "tjid", tjid(c.user)));
            throw done("消息已清空");
        });

        // goods sources
        enc.put("niuyun-service/hyinfo/goodssend", c -> {
            for (String k : new String[]{"scity", "ecity", "phone"}) c.req(k);
            JsonObject g = publish(gson.toJsonTree(c.f).getAsJsonObject(), c.user);
            if ("1".equals(c.s("isoften"))) {
                JsonObject often = new JsonObject();
                for (String k : GOODS_FIELDS) if (g.has(k)) often.add(k, g.get(k));
                often.addProperty("id", Integer.parseInt(nextId()));
                often.addProperty("tjid", tjid(c.user));
                arr("often").add(often);
            }
            return new JsonPrimitive(goodsView(g).get("shareurl").getAsString());
        });
        enc.put("niuyun-service/hyinfo/goodsquery2", c -> {
            // the newest sources, or those older than endiid (direct -1) or newer than startiid (direct 1)
            List<JsonObject> l = searchGoods(c.s("scityid"), c.s("ecityid"), c.s("cartypeid"), c);
            long startIid = c.i(0, "startiid"), endIid = c.i(0, "endiid");
            boolean newer = "1".equals(c.s("direct"));
            int limit = Math.max(1, c.i(20, "limit"));
            List<JsonObject> pick = new ArrayList<>();
            for (JsonObject g : l) {
                long id = (long) num(g, "hyid");
                if (newer ? id > startIid : endIid <= 0 || id < endIid) pick.add(g);
            }
            if (newer && pick.size() > limit) pick = pick.subList(pick.size() - limit, pick.size());
            JsonArray rows = new JsonArray();
            for (JsonObject g : pick.subList(0, Math.min(limit, pick.size()))) rows.add(goodsView(g));
            return o("pageNum", 1, "pageSize", limit, "total", l.size(), "list", rows);
        });
        enc.put("niuyun-service/hyinfo/goodsquery", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject g : searchGoods(c.s("scity"), c.s("ecity"), c.s("cartype"), c)) rows.add(goodsView(g));
            return page(rows, c, "list");
        });
        enc.put("niuyun-service/hyinfo/goodsdetail", c -> {
            JsonObject g = goodsOf(c.req("hyid"), c, false);
            if (!same(g, "tjid", tjid(c.user))) {
                if (!g.has("browses")) g.add("browses", new JsonArray());
                JsonObject b = null;
                for (JsonElement e : g.getAsJsonArray("browses"))
                    if (same(e.getAsJsonObject(), "tjid", tjid(c.user))) b = e.getAsJsonObject();
                if (b == null) g.getAsJsonArray("browses").add(b = o("tjid", tjid(c.user), "count", 0));
                b.addProperty("count", num(b, "count") + 1);
                b.addProperty("time", System.currentTimeMillis());
            }
            return goodsView(g);
        });
        enc.put("niuyun-service/hyinfo/goodsxdetail", c -> goodsView(goodsOf(c.req("hyid"), c, true)));
        enc.put("niuyun-service/hyinfo/browsegoodslist", c -> {
            // the page of viewers, both as the reply itself (browsegoodslist) and under "browses" (browsegoodslist3)
            JsonObject g = goodsOf(c.req("hyid"), c, true);
            List<JsonObject> bs = new ArrayList<>();
            if (g.has("browses")) for (JsonElement e : g.getAsJsonArray("browses")) bs.add(e.getAsJsonObject());
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject b : newest(bs, Comparator.comparingLong(b -> time(b, "time")))) {
                JsonObject v = user(str(b, "tjid"));
                rows.add(o("tel", v == null ? "" : str(v, "phone"), "name", v == null ? "" : str(v, "name"),
                        "head", v == null ? "" : str(v, "head"), "count", (int) num(b, "count"),
                        "time", String.valueOf(time(b, "time"))));
            }
            JsonObject page = page(rows, c, "list"), all = page.deepCopy();
            all.add("browses", page);
            all.addProperty("visitors", rows.size());
            return all;
        });
        enc.put("niuyun-service/hyinfo/goodsresend", c -> {
            for (String id : c.req("hyid").split(",")) {
                JsonObject g = goodsOf(id.trim(), c, true);
                g.addProperty("status", 1);
                g.addProperty("pubdate", System.currentTimeMillis());
                g.remove("reason");
            }
            throw done("重新发布成功");
        });
        enc.put("niuyun-service/hyinfo/resend", c -> {
            publish(goodsOf(c.req("hyid"), c, true), c.user);
            return new JsonPrimitive("发布成功");
        });
        enc.put("niuyun-service/record/goodsfinish", c -> {
            JsonObject g = goodsOf(c.req("hyid"), c, true);
            g.addProperty("status", 2);
            g.addProperty("reason", c.s("reason") == null ? "" : c.s("reason"));
            throw done("货源已关闭");
        });
        enc.put("niuyun-service/record/goodsdelete", c -> {
            goodsOf(c.req("hyid"), c, true).addProperty("status", 3);
            throw done("删除成功");
        });
        enc.put("niuyun-service/record/query", c -> {
            String st = c.s("status");
            List<JsonObject> l = newest(find("goods", g -> same(g, "tjid", tjid(c.user)) && !same(g, "status", 3)
                    && (st == null || st.isEmpty() || same(g, "status", st))), Comparator.comparingLong(g -> time(g, "pubdate")));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject g : l) rows.add(goodsView(g));
            return page(rows, c, "list");
        });
        enc.put("niuyun-service/often/query", c -> page(newest(find("often", g -> same(g, "tjid", tjid(c.user))),
                Comparator.comparingDouble(g -> num(g, "id"))), c, "list"));
        enc.put("niuyun-service/often/delete", c -> {
            String id = c.req("id");
            if (!arr("often").asList().removeIf(e -> same(e.getAsJsonObject(), "id", id) && same(e.getAsJsonObject(), "tjid", tjid(c.user))))
                throw new Reply(EMPTY, "常发货源不存在");
            return new JsonPrimitive("删除成功");
        });
        enc.put("niuyun-service/hyinfo/oftenssend", c -> {
            String id = c.req("id");
            JsonObject often = one("often", e -> same(e, "id", id) && same(e, "tjid", tjid(c.user)));
            if (often == null) throw new Reply(EMPTY, "常发货源不存在");
            publish(often, c.user);
            return new JsonPrimitive("发布成功");
        });

        // waybills: status 1 lists all, 2 those under way (1), 3 the finished (2)
        enc.put("niuyun-service/hyorder/getspordercount", c ->
                o("count", find("waybills", w -> same(w, "tjid", tjid(c.user)) && same(w, "status", 1)).size()));
        enc.put("niuyun-service/hyorder/getsporderlist", c -> {
            int type = c.i(1, "status");
            return waybills(c, w -> type == 1 || same(w, "status", type - 1));
        });
        enc.put("niuyun-service/hyorder/getsporderdetails", c -> {
            JsonObject v = waybill(c).deepCopy();
            v.remove("tjid");
            v.addProperty("createtime", fmt(time(v, "createtime"), "yyyy-MM-dd HH:mm"));
            v.addProperty("drivergpstime", String.valueOf(time(v, "drivergpstime")));
            return v;
        });
        enc.put("niuyun-service/hyorder/over", c -> {
            JsonObject w = waybill(c);
            if (!same(w, "status", 1)) throw fail("该运单已完成");
            w.addProperty("status", 2);
            return new JsonPrimitive("确认到货成功");
        });
        enc.put("niuyun-service/hyorder/getsprecordcount", c ->
                o("count", find("waybills", w -> same(w, "tjid", tjid(c.user))).size()));
        enc.put("niuyun-service/hyorder/getsprecordlist", c -> waybills(c, w -> true));

        // electronic freight signing (bindings received): status 10 waiting, 20 agreed, 40 refused, 30 lapsed
        enc.put("pinbao-service/money/viewreceivedrequest", c -> {
            List<JsonObject> l = newest(find("requests", r -> same(r, "tjid", tjid(c.user))),
                    Comparator.comparingLong(r -> time(r, "createtime")));
            for (JsonObject r : l) r.addProperty("read", true);
            return page(l, c, "list");
        });
        enc.put("pinbao-service/money/judgeuserhasbind", c -> o("sign", str(c.user, "bound")));
        enc.put("pinbao-service/money/judgeuserhasread", c -> o("sign",
                find("requests", r -> same(r, "tjid", tjid(c.user)) && same(r, "status", 10) && !same(r, "read", true)).isEmpty() ? "0" : "1"));
        enc.put("pinbao-service/money/getdescription", c -> o("url", baseUrl() + "page/explain", "ruleUrl", baseUrl() + "page/rule"));
        for (boolean agree : new boolean[]{true, false})
            enc.put("pinbao-service/money/" + (agree ? "agreedbinding" : "refusedbinding"), c -> {
                String id = c.req("requester"), from = c.req("receivedbindingid");
                JsonObject r = one("requests", x -> same(x, "id", id) && same(x, "receivedbindingid", from) && same(x, "tjid", tjid(c.user)));
                if (r == null || !same(r, "status", 10)) throw fail("该邀请已失效");
                r.addProperty("status", agree ? 20 : 40);
                if (agree) {
                    c.user.addProperty("bound", "1");
                    for (JsonObject x : find("requests", x -> same(x, "tjid", tjid(c.user)) && same(x, "status", 10)))
                        x.addProperty("status", 30);
                }
                return new JsonPrimitive(agree ? "签约成功" : "已拒绝");
            });

        // referral statistics
        enc.put("ny/driverstatistics/regcentsinit", c -> {
            int me = tjid(c.user);
            long today = dayStart(System.currentTimeMillis()), now = Long.MAX_VALUE;
            long[] m = month(null);
            JsonArray ranks = new JsonArray();
            for (JsonObject r : ranking()) ranks.add(r);
            return o("balance", num(c.user, "balance"), "currdayregcount", String.valueOf(count(direct(me), today, now)),
                    "yesterdaycount", profit(me, today - DAY, today), "thismonthprofitby", profit(me, m[0], m[1]),
                    "inregcount", indirect(me).size(), "incurrdayregcount", String.valueOf(count(indirect(me), today, now)),
                    "regcount", String.valueOf(direct(me).size()), "profittotal", profit(me, 0, now),
                    "yesdayprofittotal", profit(me, today - DAY, today), "ranks", ranks);
        });
        enc.put("ny/driverstatistics/ranklist", c -> {
            List<JsonObject> l = ranking();
            JsonObject my = null;
            String mine = "0";
            JsonArray ranks = new JsonArray();
            for (int i = 0; i < l.size(); i++) {
                JsonObject r = l.get(i);
                ranks.add(r);
                if (same(r, "tjid", tjid(c.user))) {
                    mine = str(r, "yesdayprofittotal");
                    my = o("rankno", num(r, "yesdayprofittotal") > 0 ? i + 1 : 0, "regcount", str(r, "regcount"),
                            "statisticsid", "S" + tjid(c.user), "statisticstime", fmt(System.currentTimeMillis() - DAY, "yyyy-MM-dd"),
                            "tjid", str(r, "tjid"));
                }
            }
            return o("myrank", my, "yesdayprofittotal", mine, "ranks", ranks);
        });
        enc.put("ny/driverstatistics/queryprofittotal", c -> {
            int me = tjid(c.user);
            JsonObject b = db.getAsJsonObject("bonus");
            long[] m = month(c.s("querytime"));
            return o("profittotal", money(profit(me, 0, Long.MAX_VALUE)), "directprofit", money(num(b, "direct") * direct(me).size()),
                    "indirectprofit", money(num(b, "indirect") * indirect(me).size()), "regcount", String.valueOf(direct(me).size()),
                    "inregcount", String.valueOf(indirect(me).size()), "thismonthprofitby", money(profit(me, m[0], m[1])),
                    "profitmonthdatas", days(me, m));
        });
        enc.put("ny/driverstatistics/reginfo", c -> o("rows", days(tjid(c.user), month(c.s("querytime")))));
        enc.put("ny/driverstatistics/directreg", c -> {
            // type 0: the drivers who have logged in, 1: those who have not
            boolean active = !"1".equals(c.s("type"));
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject u : newest(direct(tjid(c.user)), Comparator.comparingLong((JsonObject u) -> time(u, "regtime"))))
                if (active == num(u, "logincount") > 0)
                    rows.add(o("name", str(u, "name"), "tjid", str(u, "tjid"), "phone", str(u, "phone"),
                            "regtime", stamp(time(u, "regtime")), "logincount", (int) num(u, "logincount"),
                            "lastlogintime", time(u, "lastlogintime") == 0 ? null : stamp(time(u, "lastlogintime"))));
            return page(rows, c, "rows");
        });
        enc.put("ny/driverstatistics/indirectreg", c -> {
            long today = dayStart(System.currentTimeMillis());
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject u : newest(indirect(tjid(c.user)), Comparator.comparingLong((JsonObject u) -> time(u, "regtime"))))
                rows.add(o("name", str(u, "name"), "tjid", str(u, "tjid"), "phone", str(u, "phone"), "regtime", stamp(time(u, "regtime")),
                        "incurrdayregcount", count(direct(tjid(u)), today, Long.MAX_VALUE), "inregcount", direct(tjid(u)).size()));
            return page(rows, c, "rows");
        });

        // wallet and bank cards
        enc.put("pay-service/tb/isbind", c -> cardInfo(c.user));
        enc.put("ny/tb/isbind", c -> new JsonPrimitive(bound(c.user)));
        enc.put("pay-service/tb/getabcoc", c -> o("idcard", str(c.user, "idcard").isEmpty() ? null : str(c.user, "idcard"),
                "name", str(c.user, "idcard").isEmpty() ? null : str(c.user, "name")));
        enc.put("pay-service/tb/balance", c -> o("frizen", (int) num(c.user, "frizen"), "oil", num(c.user, "oil"),
                "balance", num(c.user, "balance"), "etc", 0, "tjid", tjid(c.user), "name", str(c.user, "name"), "ensurance", 0,
                "isupdatepassword", str(c.user, "paypass").isEmpty() ? 0 : 1));
        enc.put("pay-service/tb/bankquery", c -> {
            String kw = c.s("keyword");
            return page(find("banks", b -> kw == null || str(b, "BANK_NAME").contains(kw)), c, "banklist");
        });
        enc.put("pay-service/tb/bind", c -> {
            String card = c.req("cardno").replace(" ", ""), phone = c.req("mobileno");
            if (!card.matches("\\d{12,19}")) throw fail("银行卡号不正确");
            if (!c.req("idcard").matches("\\d{17}[\\dXx]")) throw fail("身份证号不正确");
            c.user.add("pending", o("bankaccountno", card, "bankname", "个人银行卡", "imageurl", "", "mobileno", phone, "bind", true));
            issueSms(phone, "bank", 6);
            return new JsonPrimitive("验证码已发送");
        });
        enc.put("pay-service/tb/cbind", c -> {
            String card = c.req("cardno").replace(" ", ""), phone = c.req("mobileno");
            if (c.req("certno").length() != 18) throw fail("请输入18位的信用代码");
            c.req("name");
            c.user.add("pending", o("bankaccountno", card, "bankname", c.req("bankname"), "bankcode",
                    c.s("bankcode"), "imageurl", "", "mobileno", phone, "bind", true));
            issueSms(phone, "bank", 6);
            return new JsonPrimitive("验证码已发送");
        });
        enc.put("pay-service/tb/oldsendsms", c -> {
            JsonObject p = c.user.getAsJsonObject("pending");
            if (p == null) throw fail("没有待验证的银行卡");
            issueSms(str(p, "mobileno"), "bank", 6);
            throw done("验证码发送成功");
        });
        enc.put("pay-service/tb/verify", c -> {
            JsonObject p = c.user.getAsJsonObject("pending");
            if (p == null) throw fail("没有待验证的银行卡");
            checkSms(str(p, "mobileno"), "bank", c.req("code"), true);
            p.addProperty("bindtime", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            JsonArray cards = new JsonArray();
            cards.add(p);
            c.user.add("cards", cards);
            c.user.remove("pending");
            return new JsonPrimitive("绑卡成功");
        });
        enc.put("pay-service/tb/unbind", c -> {
            if (!bound(c.user)) throw fail("尚未绑定银行卡");
            if (num(c.user, "balance") > 0) throw fail("零钱余额不为零，不能解除绑定");
            c.user.remove("cards");
            throw done("解绑成功");
        });
        enc.put("pay-service/tb/chargein", c -> {
            if (!bound(c.user)) throw fail("请先绑定银行卡");
            double amount = c.money("amount");
            c.user.addProperty("balance", round(num(c.user, "balance") + amount));
            trade(c.user, "充值", 1, amount, "银行卡", "零钱充值");
            throw done("充值成功");
        });
        enc.put("pay-service/tb/chargeout", c -> {
            if (!bound(c.user)) throw fail("请先绑定银行卡");
            double amount = c.money("amount");
            checkPayPassword(c.user, c.s("paypwd"));
            pay(c.user, amount);
            trade(c.user, "提现", 0, amount, "银行卡", "零钱提现");
            throw done("提现成功");
        });
        enc.put("pay-service/tb/querynamebytotjid", c -> {
            JsonObject u = user(c.req("totjid"));
            if (u == null) throw new Reply(EMPTY, "会员不存在");
            return o("name", str(u, "name"));
        });
        enc.put("pay-service/tb/transfer", c -> {
            JsonObject to = user(c.req("totjid"));
            if (to == null || to == c.user) throw fail("收款会员不存在");
            double amount = c.money("amount");
            checkPayPassword(c.user, c.s("paypwd"));
            pay(c.user, amount);
            to.addProperty("balance", round(num(to, "balance") + amount));
            trade(c.user, "转账", 0, amount, str(to, "name"), c.s("memo"));
            trade(to, "转账", 1, amount, str(c.user, "name"), c.s("memo"));
            throw done("转账成功");
        });
        enc.put("pay-service/tb/tradelistquery", c -> {
            // type 10: all, 20: income, else: payments
            int type = c.i(10, "type");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject t : newest(find("trades", t -> same(t, "tjid", tjid(c.user))
                    && (type == 10 || same(t, "symbol", type == 20 ? 1 : 0))), Comparator.comparingLong((JsonObject t) -> time(t, "tradetime")))) {
                JsonObject v = t.deepCopy();
                v.addProperty("amountS", money(num(t, "amount")));
                v.addProperty("balanceS", money(num(t, "balance")));
                rows.add(v);
            }
            return page(rows, c, "list");
        });

        // oil
        enc.put("oldoil/oil/oilprice/queryPrice", c -> o("price", db.get("oilprice")));
        enc.put("oldoil/oil/tb/oilbalance", c -> o("tjid", str(c.user, "tjid"), "name", str(c.user, "name"),
                "balance", money(num(c.user, "balance")), "frizen", money(num(c.user, "frizen")), "oil", num(c.user, "oil")));
        enc.put("oldoil/oil/skid/query", c -> {
            String name = c.s("skidName");
            return page(find("stations", s -> name == null || str(s, "skidName").contains(name)
                    || str(s, "address").contains(name)), c, "rows");
        });
        enc.put("oldoil/oil/skid/querybytjid", c -> {
            String id = c.req("memberId");
            JsonObject s = one("stations", x -> same(x, "memberId", id));
            if (s == null) throw new Reply(EMPTY, "供油点不存在");
            return o("oilprice", db.get("oilprice"), "oilStation", o("name", str(s, "skidName"), "address", str(s, "address"),
                    "photourl", str(s, "photourl"), "pics", s.get("pics"), "mobile", str(s, "mobile"),
                    "longtitude", str(s, "longtitude"), "latitude", str(s, "latitude"), "tjid", str(s, "memberId")));
        });
        enc.put("oldoil/oil/oilticket/tbrechargeticket", c -> {
            double amount = c.money("amount");
            checkPayPassword(c.user, c.s("paypwd"));
            pay(c.user, amount);
            trade(c.user, "油票充值", 0, amount, "油票账户", c.s("remark"));
            rechargeOil(c.user, amount, "零钱", c.s("remark"));
            throw done("充值成功");
        });
        enc.put("oldoil/oil/oilticket/trade", c -> {
            // to a station (加油, OilSupportDetailActivity1) or to another member (转出, NewOilTransferOutActivity)
            double litres = c.money("litreNum");
            String id = c.req("memberId");
            JsonObject s = one("stations", x -> same(x, "memberId", id)), to = s == null ? user(id) : null;
            if (s == null && (to == null || to == c.user)) throw fail(to == null ? "收票账户不存在" : "不能转给自己");
            checkPayPassword(c.user, c.s("passWord"));
            double value = round(litres * db.get("oilprice").getAsDouble());
            if (num(c.user, "oil") < value) throw new Reply(NO_MONEY, "油票余额不足");
            c.user.addProperty("oil", round(num(c.user, "oil") - value));
            if (to != null) to.addProperty("oil", round(num(to, "oil") + value));
            arr("oiltrades").add(o("transid", "O" + nextId(), "tradeName", s != null ? "加油" : "油票转出", "fromtjid", str(c.user, "tjid"),
                    "fromusername", str(c.user, "name"), "totjid", s != null ? (int) num(s, "memberId") : tjid(to),
                    "username", s != null ? str(s, "skidName") : str(to, "name"),
                    "litreNum", money(litres), "memo", c.s("remark"), "tradeType", 2, "tradetime", System.currentTimeMillis()));
            throw done(s != null ? "支付成功" : "转出成功");
        });
        enc.put("oldoil/oil/oilticket/tradeList", c -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject t : newest(find("oiltrades", t -> same(t, "fromtjid", tjid(c.user)) || same(t, "totjid", tjid(c.user))),
                    Comparator.comparingLong((JsonObject t) -> time(t, "tradetime")))) {
                JsonObject v = t.deepCopy();
                v.addProperty("tradetime", fmt(time(t, "tradetime"), "yyyy-MM-dd HH:mm:ss"));
                rows.add(v);
            }
            return page(rows, c, "tradelist");
        });
        enc.put("oldoil/oil/chargex/step1", c -> {
            // an Alipay order (no appid) or a WeChat one; the payment itself never happens here
            double amount = c.money("amount");
            String id = "C" + nextId(), appid = c.s("appid");
            arr("orders").add(o("id", id, "tjid", tjid(c.user), "amount", amount, "type", c.s("type"), "paid", false, "appid", appid));
            // The Alipay order string holds only out_trade_no and total_amount. A real Alipay
            // app-payment order string also carries the app id, the method, biz_content and a
            // signature made with the merchant's private key.
            if (appid == null) return o("id", id, "orderinfo", "out_trade_no=" + id + "&total_amount=" + money(amount));
            String nonce = Long.toHexString(random.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
            // These WeChat Pay fields are made up here. The prepayid is built from the order id
            // and the partnerid is a fixed value, whereas WeChat Pay issues the prepay id from its
            // unified-order call. The sign is the upper-case MD5 of appid, nonce, order id and
            // timestamp run together, not WeChat Pay's MD5 over the sorted key=value pairs with
            // the merchant's API key appended.
            return o("id", id, "appid", appid, "orderinfo", o("noncestr", nonce, "package", "Sign=WXPay",
                    "partnerid", "1900000109", "prepayid", "wx" + id, "timestamp", ts,
                    "sign", MD5.md5(appid + nonce + id + ts).toUpperCase()));
        });
        enc.put("oldoil/oil/chargex/step2", c -> {
            // confirms an order only once the payment provider has paid it (markPaid), never on the app's word
            String id = c.req("id");
            JsonObject order = one("orders", x -> same(x, "id", id) && same(x, "tjid", tjid(c.user)));
            if (order == null) throw fail("订单不存在");
            if (!order.get("paid").getAsBoolean() || order.has("confirmed")) throw fail("订单未支付");
            order.addProperty("confirmed", true);
            rechargeOil(c.user, num(order, "amount"), order.get("appid").isJsonNull() ? "支付宝" : "微信", "");
            return new JsonPrimitive("充值成功");
        });

        // ETC invoices of the session's plates (the tjid the app sends is its own)
        enc.put("etc-service/invoice/selectappbyexample", c -> {
            double total = 0;
            List<JsonObject> plates = new ArrayList<>();
            for (JsonElement p : c.user.has("plates") ? c.user.getAsJsonArray("plates") : new JsonArray()) {
                plates.add(p.getAsJsonObject());
                for (JsonElement i : p.getAsJsonObject().getAsJsonArray("invoices")) total += num(i.getAsJsonObject(), "totaltaxsmall");
            }
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject p : plates) rows.add(o("licenseplate", str(p, "licenseplate"), "zongjine", money(total)));
            return page(rows, c, "list");
        });
        enc.put("etc-service/invoice/getbyexample", c -> {
            String plate = c.req("licenseplate");
            List<JsonObject> inv = new ArrayList<>();
            double total = 0;
            for (JsonElement p : c.user.has("plates") ? c.user.getAsJsonArray("plates") : new JsonArray())
                if (same(p.getAsJsonObject(), "licenseplate", plate))
                    for (JsonElement i : p.getAsJsonObject().getAsJsonArray("invoices")) {
                        inv.add(i.getAsJsonObject().deepCopy());
                        total += num(i.getAsJsonObject(), "totaltaxsmall");
                    }
            for (JsonObject i : inv) i.addProperty("zongjine", money(total));
            return page(newest(inv, Comparator.comparingLong(i -> time(i, "invoicedata"))), c, "list");
        });
    }
}
