// Stand-in for the app's backend (not reachable here): start-up config, guest and phone login, users, feedback, reports, VIP items and orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

import server.LocalServer.Call;

/**
 * The endpoints of lib_base. Data: app.json (vests, versions, switch values, blacklist, new users,
 * agreement titles), ads.json (ad slots per vest id), vip.json (VIP items and pay channels).
 * Users, tokens and orders live in memory while the server runs; feedback and reports go to its log.
 */
final class AppBackend {
    private static final JsonObject APP = LocalServer.data("app").getAsJsonObject();
    private static final JsonObject ADS = LocalServer.data("ads").getAsJsonObject();
    private static final JsonObject VIP = LocalServer.data("vip").getAsJsonObject();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, User> TOKENS = new HashMap<>();
    private static final Map<String, User> GUESTS = new HashMap<>();
    private static final Map<String, User> PHONE_USERS = new HashMap<>();
    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static KeyPair alipayKey;
    private static int userCount;
    private static int orderCount;

    private AppBackend() {
    }

    static void register(Map<String, Function<Call, Object>> routes) {
        routes.put("GET /app/open/app-vest/config", AppBackend::vestConfig);
        routes.put("GET /app/open/adDict/list", call -> LocalServer.ok(ADS.has(call.header("vest-id")) ? ADS.get(call.header("vest-id")) : new JsonArray()));
        routes.put("GET /app/open/security/is-black", call -> LocalServer.ok(APP.getAsJsonArray("blacklist").contains(new JsonPrimitive(call.param("deviceId")))));
        routes.put("GET /app/open/version", AppBackend::version);
        routes.put("GET /app/open/quick-start", call -> switchValue("quick-start", call));
        routes.put("GET /app/open/launcher-vip", call -> switchValue("launcher-vip", call));
        routes.put("GET /app/open/max-request-promotion", call -> switchValue("max-request-promotion", call));
        routes.put("POST /app/open/silence-login", AppBackend::silenceLogin);
        routes.put("GET /app/open/msg-code", AppBackend::msgCode);
        routes.put("POST /app/open/phone-login", AppBackend::phoneLogin);
        routes.put("POST /app/open/fast-login", call -> LocalServer.answer(400, "本机号码一键登录不可用，请使用验证码登录"));
        routes.put("POST /app/open/app-matrix/report", call -> record("report", call));
        routes.put("GET /app/user/info", AppBackend::userInfo);
        routes.put("POST /app/user/destroy-account", AppBackend::destroyAccount);
        routes.put("POST /app/user/feedback", call -> call.param("content").trim().isEmpty()
                ? LocalServer.answer(400, "反馈内容不得为空") : record("feedback", call));
        routes.put("GET /app/unicom/url", call -> call.param("mobile").isEmpty() ? LocalServer.answer(400, "手机号为空")
                : LocalServer.ok(LocalServer.url("/static/unicom.html?mobile=" + URLEncoder.encode(call.param("mobile"), StandardCharsets.UTF_8))));
        routes.put("GET /app/order/vip-items/v2", call -> LocalServer.ok(vipItems()));
        routes.put("POST /app/order/pay/wechat", call -> order(call, 1, false));
        routes.put("POST /app/order/pay/ali", call -> order(call, 2, false));
        routes.put("POST /app/order/pay/ali-v2", call -> order(call, 2, true));
        // Unpaid until a test calls LocalServer.markPaid.
        routes.put("GET /app/order/check-pay-status", call -> LocalServer.ok(paidAt(call.param("tradeNo")) > 0));
    }

    static String agreementTitle(String type) {
        JsonObject titles = APP.getAsJsonObject("agreements");
        return titles.has(type) ? titles.get(type).getAsString() : "协议";
    }

    private static Object vestConfig(Call call) {
        JsonObject vests = APP.getAsJsonObject("vests");
        String vestId = call.header("vest-id");
        return vests.has(vestId) ? LocalServer.ok(vests.get(vestId)) : LocalServer.answer(400, "马甲包不存在：" + vestId);
    }

    private static Object version(Call call) {
        int reviewStatus = 0;
        for (JsonElement version : APP.getAsJsonArray("versions")) {
            JsonObject entry = version.getAsJsonObject();
            if (entry.get("channelId").getAsString().equals(call.param("channelId"))
                    && entry.get("versionName").getAsString().equals(call.param("versionName"))) {
                reviewStatus = entry.get("reviewStatus").getAsInt();
            }
        }
        return LocalServer.ok(Map.of("reviewStatus", reviewStatus));
    }

    /** The value a test set (LocalServer.setSwitchValue), else the value of this version, else the default. */
    private static Object switchValue(String name, Call call) {
        JsonObject values = APP.getAsJsonObject("values").getAsJsonObject(name);
        String version = call.param("versionName");
        String set = System.getProperty("localserver.value." + name);
        return LocalServer.ok(Map.of("value", set != null ? set : (values.has(version) ? values.get(version) : values.get("default")).getAsString()));
    }

    private static Object silenceLogin(Call call) {
        String deviceId = call.param("deviceId");
        if (deviceId.isEmpty()) {
            return LocalServer.answer(400, "设备标识为空");
        }
        User guest = GUESTS.computeIfAbsent(deviceId, id -> newUser(null));
        Map<String, Object> answer = LocalServer.answer(200, "登录成功");
        answer.put("token", guest.token);
        return answer;
    }

    private static Object msgCode(Call call) {
        String phone = call.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return LocalServer.answer(400, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        // The code lives only in this system property, where phoneLogin reads it, and in the log;
        // no SMS is sent.
        System.setProperty("localserver.sms." + phone, code);
        System.out.println("[LocalServer] SMS to " + phone + ": 验证码 " + code);
        return LocalServer.answer(200, "验证码已发送");
    }

    private static Object phoneLogin(Call call) {
        String phone = call.param("phone");
        String sent = System.getProperty("localserver.sms." + phone);
        if (sent == null || !sent.equals(call.param("code"))) {
            return LocalServer.answer(400, "验证码错误");
        }
        System.clearProperty("localserver.sms." + phone);
        User user = PHONE_USERS.computeIfAbsent(phone, AppBackend::newUser);
        Map<String, Object> answer = LocalServer.answer(200, "登录成功");
        answer.put("token", user.token);
        return answer;
    }

    private static Object userInfo(Call call) {
        User user = TOKENS.get(call.header("authorization"));
        if (user == null) {
            return LocalServer.answer(401, "登录已失效，请重新登录");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", user.nickname);
        info.put("phoneNumber", user.phone);
        info.put("avatar", LocalServer.url("/static/avatar/" + user.id + ".png"));
        info.put("isPromotion", user.promotion);
        // VIP from the latest paid order whose time hasn't run out.
        long now = System.currentTimeMillis();
        Order vip = null;
        long expiration = 0;
        for (Order order : ORDERS.values()) {
            long paid = paidAt(order.tradeNo);
            if (order.user == user && paid > 0) {
                long end = order.item.get("lifelong").getAsBoolean() ? Long.MAX_VALUE : paid + order.item.get("days").getAsLong() * 86_400_000L;
                if (end > now && end >= expiration) {
                    vip = order;
                    expiration = end;
                }
            }
        }
        info.put("isVip", vip != null);
        info.put("vipLifelong", vip != null && expiration == Long.MAX_VALUE);
        info.put("vipPackageId", vip == null ? "" : vip.item.get("id").getAsString());
        info.put("vipExpiration", vip == null || expiration == Long.MAX_VALUE ? "" : time(expiration));
        return LocalServer.ok(info);
    }

    private static Object destroyAccount(Call call) {
        User user = TOKENS.remove(call.header("authorization"));
        if (user == null) {
            return LocalServer.answer(401, "登录已失效，请重新登录");
        }
        GUESTS.values().remove(user);
        PHONE_USERS.values().remove(user);
        return LocalServer.answer(200, "注销成功");
    }

    private static Object record(String kind, Call call) {
        Map<String, String> entry = new LinkedHashMap<>(call.params);
        entry.put("authorization", call.header("authorization"));
        entry.put("time", time(System.currentTimeMillis()));
        System.out.println("[LocalServer] " + kind + ": " + entry);
        return LocalServer.answer(200, "操作成功");
    }

    /** The VIP items with their pay channels, as the app reads them. */
    private static JsonArray vipItems() {
        JsonArray items = new JsonArray();
        for (JsonElement element : VIP.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonArray payTypes = item.remove("payTypes").getAsJsonArray();
            // The preferred channel is selected where the item offers it, else its first one.
            JsonElement selected = payTypes.contains(VIP.get("selectedPayType")) ? VIP.get("selectedPayType") : payTypes.get(0);
            JsonArray channels = new JsonArray();
            for (JsonElement payType : payTypes) {
                JsonObject channel = new JsonObject();
                channel.add("payType", payType);
                channel.add("appid", VIP.getAsJsonObject("channels").getAsJsonObject(payType.getAsString()).get("appid"));
                channel.addProperty("selected", payType.equals(selected));
                channels.add(channel);
            }
            item.remove("days");
            item.add("payChannelList", channels);
            items.add(item);
        }
        return items;
    }

    /** A new order of the token's user for a VIP item that offers this pay type. */
    private static Object order(Call call, int payType, boolean sign) {
        User user = TOKENS.get(call.header("authorization"));
        if (user == null) {
            return LocalServer.answer(401, "登录已失效，请重新登录");
        }
        JsonObject item = null;
        for (JsonElement element : VIP.getAsJsonArray("items")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(call.param("goodsId"))) {
                item = element.getAsJsonObject();
            }
        }
        if (item == null) {
            return LocalServer.answer(400, "会员商品不存在");
        }
        if (!item.getAsJsonArray("payTypes").contains(new JsonPrimitive(payType))) {
            return LocalServer.answer(400, "该商品不支持此支付方式");
        }
        Order order = new Order();
        order.tradeNo = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + String.format("%04d", ++orderCount);
        order.user = user;
        order.item = item;
        order.created = System.currentTimeMillis();
        ORDERS.put(order.tradeNo, order);
        String appid = VIP.getAsJsonObject("channels").getAsJsonObject(String.valueOf(payType)).get("appid").getAsString();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("tradeNo", order.tradeNo);
        if (payType == 1) {
            data.put("partnerId", VIP.getAsJsonObject("channels").getAsJsonObject("1").get("partnerId").getAsString());
            // This prepayId is built from the trade number and random hex, not issued by WeChat
            // Pay's unified order.
            data.put("prepayId", "wx" + order.tradeNo + hex(8));
            data.put("packageValue", "Sign=WXPay");
            data.put("nonceStr", hex(16));
            data.put("timeStamp", String.valueOf(order.created / 1000));
            // WeChat's app-pay sign: MD5 of the sorted fields and the merchant key.
            data.put("paySign", md5("appid=" + appid + "&noncestr=" + data.get("nonceStr") + "&package=" + data.get("packageValue")
                    + "&partnerid=" + data.get("partnerId") + "&prepayid=" + data.get("prepayId") + "&timestamp=" + data.get("timeStamp")
                    + "&key=" + VIP.getAsJsonObject("channels").getAsJsonObject("1").get("merchantKey").getAsString()).toUpperCase());
        } else {
            data.put("body", alipayOrder(appid, order, sign));
        }
        System.out.println("[LocalServer] order " + order.tradeNo + ": " + item.get("membershipName").getAsString() + " payType " + payType);
        return LocalServer.ok(data);
    }

    /** An Alipay app-pay order string, signed RSA2 with this server's key; sign adds the renewal agreement. */
    private static String alipayOrder(String appid, Order order, boolean sign) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", order.tradeNo);
        biz.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", order.item.get("price").getAsDouble()));
        biz.addProperty("subject", order.item.get("membershipName").getAsString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        if (sign) {
            JsonObject period = new JsonObject();
            period.addProperty("period_type", "DAY");
            period.addProperty("period", order.item.get("days").getAsInt());
            period.addProperty("single_amount", String.format(Locale.ROOT, "%.2f", order.item.get("price").getAsDouble()));
            JsonObject agreement = new JsonObject();
            agreement.addProperty("personal_product_code", "CYCLE_PAY_AUTH_P");
            agreement.addProperty("sign_scene", "INDUSTRY|DEFAULT_SCENE");
            agreement.add("period_rule_params", period);
            biz.add("agreement_sign_params", agreement);
        }
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appid);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", time(order.created));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            content.append(content.length() > 0 ? "&" : "").append(param.getKey()).append('=').append(param.getValue());
            body.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8)).append('&');
        }
        try {
            // The key pair is made once per run, and its public half never leaves this class, so
            // Alipay holds no key to check this sign against; a real order string is signed with
            // the merchant's key registered at Alipay.
            if (alipayKey == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                alipayKey = generator.generateKeyPair();
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(alipayKey.getPrivate());
            signature.update(content.toString().getBytes(StandardCharsets.UTF_8));
            return body + "sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(signature.sign()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static long paidAt(String tradeNo) {
        // Paid status comes only from the system property localserver.paid.<tradeNo>, and no
        // payment notice from WeChat Pay or Alipay is read, so an order stays unpaid until that
        // property holds a time above 0.
        return Long.parseLong(System.getProperty("localserver.paid." + tradeNo, "0"));
    }

    /** A new user with its token; a guest has no phone. */
    private static User newUser(String phone) {
        JsonObject defaults = APP.getAsJsonObject("newUser");
        User user = new User();
        user.id = ++userCount;
        user.phone = phone;
        user.nickname = phone == null ? defaults.get("guestName").getAsString() + user.id
                : defaults.get("userName").getAsString() + phone.substring(phone.length() - 4);
        user.promotion = defaults.get("isPromotion").getAsBoolean();
        user.token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(user.token, user);
        return user;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        return hex(random);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class User {
        int id;
        String phone;
        String nickname;
        boolean promotion;
        String token;
    }

    private static final class Order {
        String tradeNo;
        User user;
        JsonObject item;
        long created;
    }
}
