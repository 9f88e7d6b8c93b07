/*
 * Stand-in for the app's server (app/net/ApiUrls: send_code, login, bind_phone, me, get_vip_list,
 * buy_vip, find_order), for the translation API that app/translate/TranslateManager calls, and for
 * the statistics GET /count.do (shared.stats.report), none of which can be reached here.
 * A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver); start() points the app's
 * URL settings at it. Sign-in and billing are plain: send_code issues a code, login takes it,
 * buy_vip makes an order, find_order answers unpaid (19004); only test code (stubs.server.PaidOrders
 * under src/test) can mark an order paid, through the package-private state below.
 * Translation is derived from the input.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every request, whatever its method, is routed by the last segment of its path; its body is read
 * as a JSON object (an empty body gives an empty one), and the Authorization header's Bearer token
 * is matched against the stored users. Replies are JSON objects of code, message and data sent
 * with status 200, except translate, which answers in its own error_code shape, and an unknown
 * name, which gets 404 and no body. Sign-in needs send_code first: login with type 2 and
 * bind_phone each use up the matching code, while login with type 3 keys a user on its third_code.
 * The token from login is then needed for me, bind_phone and buy_vip; find_order needs only the
 * order_no and answers 19004 until that order is in paid. State lives in concurrent maps on the
 * instance, and the static current, set by start and cleared by stop, is what issuedCode reads.
 */
public class AppServer {

    /** The key the translation client signs with (TranslateManager.SECRET_KEY). */
    static final String TRANSLATE_SECRET = "";

    static volatile AppServer current;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Map<String, String> codes = new ConcurrentHashMap<>();       // phone -> code
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();   // phone -> user
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();  // order_no -> order
    final Map<String, JsonObject> owners = new ConcurrentHashMap<>();  // order_no -> user
    final Set<String> paid = ConcurrentHashMap.newKeySet();

    private AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on port (0 = any free one) and points the app's URL settings at it. */
    public static synchronized AppServer start(int port) {
        try {
            AppServer s = new AppServer(port);
            s.server.start();
            current = s;
            System.setProperty("api.baseUrl", s.url("api/v1/"));
            System.setProperty("api.buyVipUrl", s.url("api/v1_5/buy_vip"));
            System.setProperty("translate.url", s.url("api/trans/vip/translate"));
            System.setProperty("stats.domain", "127.0.0.1:" + s.port());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String url(String path) {
        return baseUrl() + path;
    }

    public void stop() {
        server.stop(0);
        if (current == this) {
            current = null;
        }
    }

    /** The code send_code last issued for phone on the running server, or null. */
    public static String issuedCode(String phone) {
        return current == null ? null : current.codes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject user = userByToken(ex.getRequestHeaders().getFirst("Authorization"));
        Object answer;
        switch (name) {
            case "send_code": answer = sendCode(body); break;
            case "login": answer = login(body); break;
            case "bind_phone": answer = bindPhone(user, body); break;
            case "me": answer = user == null ? reply(10003, "请先登录", null) : reply(200, "成功", user); break;
            case "get_vip_list": answer = vipList(); break;
            case "buy_vip": answer = buyVip(user, body); break;
            case "find_order": answer = findOrder(body); break;
            case "translate": answer = translate(query(ex.getRequestURI().getRawQuery())); break;
            case "count.do": answer = reply(200, "成功", null); break;
            default: answer = null;
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject sendCode(JsonObject body) {
        String phone = str(body, "phone");
        if (phone.isEmpty()) {
            return reply(10001, "手机号不能为空", null);
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return reply(200, "发送成功", null);
    }

    /** Null when code is the one issued for phone (which is then used up), else the error. */
    private JsonObject checkCode(String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null) {
            return reply(11005, "验证码已失效，请重新获取", null);
        }
        if (!issued.equals(code)) {
            return reply(11004, "验证码错误", null);
        }
        codes.remove(phone);
        return null;
    }

    private JsonObject login(JsonObject body) {
        int type = body.has("type") ? body.get("type").getAsInt() : 2;
        if (type == 3 && !str(body, "third_code").isEmpty()) {
            // WeChat: one user per authorisation code's account, without a phone until bound.
            JsonObject user = users.computeIfAbsent("wx:" + str(body, "third_code"), this::newUser);
            if (!user.has("phone") || user.get("phone").getAsString().startsWith("wx:")) {
                user.addProperty("is_bind_phone", 0);
            }
            return reply(200, "登录成功", user);
        }
        if (type != 2) {
            return reply(10002, "不支持的登录方式", null);
        }
        String phone = str(body, "phone");
        JsonObject error = checkCode(phone, str(body, "code"));
        if (error != null) {
            return error;
        }
        return reply(200, "登录成功", users.computeIfAbsent(phone, this::newUser));
    }

    private JsonObject newUser(String phone) {
        long id = ids.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("user_no", String.valueOf(id));
        user.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("phone", phone);
        user.addProperty("vip_level", 0);
        user.addProperty("is_bind_phone", 1);
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    private JsonObject bindPhone(JsonObject user, JsonObject body) {
        if (user == null) {
            return reply(10003, "请先登录", null);
        }
        String phone = str(body, "phone");
        JsonObject error = checkCode(phone, str(body, "code"));
        if (error != null) {
            return error;
        }
        users.values().remove(user);
        user.addProperty("phone", phone);
        user.addProperty("is_bind_phone", 1);
        users.put(phone, user);
        return reply(200, "绑定成功", user);
    }

    private JsonObject vipList() {
        JsonArray list = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            JsonObject vip = new JsonObject();
            vip.addProperty("vip_type", type);
            vip.addProperty("vip_name", vipName(type));
            vip.addProperty("price", price(type));
            list.add(vip);
        }
        return reply(200, "成功", list);
    }

    private static String vipName(int type) {
        return type == 1 ? "年度会员" : "终身会员";
    }

    /** Price in yuan of vip_type 1 (yearly) or 2 (lifetime); a reduction takes 10 off. */
    private static int price(int type) {
        return type == 1 ? 39 : 69;
    }

    private JsonObject buyVip(JsonObject user, JsonObject body) {
        if (user == null) {
            return reply(10003, "请先登录", null);
        }
        int vipType = body.has("vip_type") ? body.get("vip_type").getAsInt() : 0;
        int payType = body.has("pay_type") ? body.get("pay_type").getAsInt() : 0;
        if (vipType != 1 && vipType != 2) {
            return reply(10004, "套餐不存在", null);
        }
        if (payType != 1 && payType != 2) {
            return reply(10005, "不支持的支付方式", null);
        }
        boolean reduced = body.has("reduction") && body.get("reduction").getAsInt() == 1;
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + ids.incrementAndGet();
        int amount = price(vipType) - (reduced ? 10 : 0);

        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("pay_type", String.valueOf(payType));
        order.addProperty("order_price", amount);
        order.addProperty("vip_level", String.valueOf(vipType));
        order.addProperty("vip_name", vipName(vipType));
        orders.put(orderNo, order);
        owners.put(orderNo, user);

        JsonObject buy = new JsonObject();
        buy.addProperty("order_no", orderNo);
        buy.addProperty("pay_type", payType);
        if (payType == 1) {
            JsonObject payUrl = new JsonObject();
            payUrl.addProperty("partnerid", "local");
            payUrl.addProperty("prepayid", "wx" + orderNo);
            payUrl.addProperty("noncestr", Long.toHexString(random.nextLong()));
            payUrl.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payUrl.addProperty("sign", md5(payUrl.toString()));
            buy.add("pay_url", payUrl);
        } else {
            buy.addProperty("pay_form", "out_trade_no=" + orderNo + "&total_amount=" + amount + "&subject=" + vipName(vipType));
        }
        return reply(200, "下单成功", buy);
    }

    private JsonObject findOrder(JsonObject body) {
        String orderNo = str(body, "order_no");
        JsonObject order = orders.get(orderNo);
        if (order == null) {
            return reply(19001, "订单不存在", null);
        }
        if (!paid.contains(orderNo)) {
            return reply(19004, "订单未支付", null);
        }
        JsonObject back = new JsonObject();
        back.add("order", order);
        back.add("user", owners.get(orderNo));
        return reply(200, "支付成功", back);
    }

    /** Translation: sign = md5(appid + q + salt + key); the result is q marked with the target. */
    private JsonObject translate(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        String q = p.get("q"), to = p.get("to");
        if (q == null || q.isEmpty() || to == null || to.isEmpty()) {
            answer.addProperty("error_code", 54000);
            answer.addProperty("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            return answer;
        }
        String appid = p.getOrDefault("appid", ""), salt = p.getOrDefault("salt", "");
        if (!md5(appid + q + salt + TRANSLATE_SECRET).equals(p.get("sign"))) {
            answer.addProperty("error_code", 54001);
            answer.addProperty("error_msg", "INVALID_SIGN");
            return answer;
        }
        JsonObject result = new JsonObject();
        result.addProperty("src", q);
        result.addProperty("dst", "[" + to + "] " + q);
        JsonArray results = new JsonArray();
        results.add(result);
        answer.addProperty("from", p.get("from"));
        answer.addProperty("to", to);
        answer.add("trans_result", results);
        answer.addProperty("src_tts", q);
        return answer;
    }

    private JsonObject userByToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length());
        for (JsonObject user : users.values()) {
            if (user.get("token").getAsString().equals(token)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject reply(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
