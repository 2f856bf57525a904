/*
 * Part of the backend replacement (see BackendServer): the in-memory state every area shares: accounts and
 * their tokens, SMS codes, orders and their payment, uploaded files, ids, and the seed data in seed/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    /** Accounts by phone number; each holds the UserInfo fields plus "password" and "id". */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Orders by o_sn: o_sn, o_type, mobile (the owner), amount, status ("0" unpaid, "1" paid, ...), created. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Things other areas look up by kind and id ("project", "model", "room", "topic", "activity", "goods"...). */
    private final Map<String, Map<String, JsonObject>> catalog = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    Store() {
        for (JsonElement user : seed("users.json").getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            users.put(u.get("mobile").getAsString(), u);
        }
    }

    /** A seed file of seed/ as JSON. */
    static JsonObject seed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("seed/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accounts ----

    JsonObject userByPhone(String phone) {
        return users.get(phone);
    }

    /** The user the token belongs to; "101 未登录" for none. */
    JsonObject userByToken(String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) throw new ApiError("101", "未登录");
        return users.get(phone);
    }

    JsonObject createUser(String phone, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.addProperty("mobile", phone);
        u.addProperty("password", password);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("realname", "");
        u.addProperty("avatar", "");
        u.addProperty("qc_coin", "0.00");
        u.addProperty("manager_phone", "4008000000");
        u.addProperty("is_occu", "0");
        u.addProperty("is_bind_wechat", "0");
        u.addProperty("is_bind_qq", "0");
        u.addProperty("is_bind_cert", "0");
        u.addProperty("is_bind_bank", "0");
        u.addProperty("message_num", "0");
        u.addProperty("room_switch", "0");
        u.addProperty("allow_clean", "0");
        u.addProperty("allow_maintain", "0");
        u.addProperty("allow_express", "0");
        u.addProperty("isupidpic", "0");
        u.addProperty("credit_score", "600");
        users.put(phone, u);
        return u;
    }

    /** A new token for the user; earlier tokens of the user stay valid until logout. */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("mobile").getAsString());
        return token;
    }

    /** A field of the account as the server now holds it: its text, a list or object as JSON, "" when unset. */
    public synchronized String userField(String phone, String field) {
        JsonElement e = users.get(phone) == null ? null : users.get(phone).get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field of the order as the server now holds it ("" when unset). */
    public synchronized String orderField(String oSn, String field) {
        return AccountApi.str(orders.get(oSn), field);
    }

    /** How many orders the server holds. */
    public synchronized int orderCount() {
        return orders.size();
    }

    /** The user's fields as the app's UserInfo reads them (no password). */
    static JsonObject publicUser(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    /** The things of a kind by id, in the order they were put (each area puts its own). */
    Map<String, JsonObject> catalog(String kind) {
        return catalog.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    // ---- SMS codes: generated here and printed to the log, as a real SMS gateway would send them ----

    String sendCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + ":" + type, code);
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): verify code " + code);
        return code;
    }

    /** The last code sent to the phone for the type (what the user reads on the phone). */
    public String lastCode(String phone, String type) {
        return codes.get(phone + ":" + type);
    }

    /** Checks and uses up the code; "208 验证码不正确" when it doesn't match. */
    void checkCode(String phone, String type, String code) {
        String sent = codes.get(phone + ":" + type);
        if (sent == null || !sent.equals(code)) throw new ApiError("208", "验证码不正确");
        codes.remove(phone + ":" + type);
    }

    // ---- orders and money ----

    JsonObject newOrder(JsonObject user, String oType, String amount) {
        JsonObject o = new JsonObject();
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + newId();
        o.addProperty("o_sn", sn);
        o.addProperty("o_type", oType);
        o.addProperty("mobile", user.get("mobile").getAsString());
        o.addProperty("amount", money(new BigDecimal(amount.isEmpty() ? "0" : amount)));
        o.addProperty("status", "0");
        o.addProperty("created", now());
        orders.put(sn, o);
        return o;
    }

    /** The user's order; "-3 数据不存在" for an order that isn't there or is someone else's. */
    JsonObject order(JsonObject user, String oSn) {
        JsonObject o = orders.get(oSn);
        if (o == null || !o.get("mobile").getAsString().equals(user.get("mobile").getAsString())) {
            throw new ApiError("-3", "数据不存在");
        }
        return o;
    }

    /** Pays an unpaid order from the user's coins: "1300" when they don't cover it. */
    void payWithCoins(JsonObject user, JsonObject order) {
        if (!"0".equals(order.get("status").getAsString())) throw new ApiError("-1", "订单已支付");
        BigDecimal coins = new BigDecimal(user.get("qc_coin").getAsString());
        BigDecimal amount = new BigDecimal(order.get("amount").getAsString());
        if (coins.compareTo(amount) < 0) throw new ApiError("1300", "河马币余额不足");
        addCoins(user, amount.negate(), "支付订单 " + order.get("o_sn").getAsString());
        order.addProperty("status", "1");
        order.addProperty("pay_type", "3");
        order.addProperty("paid", now());
    }

    /** Moves coins and records the move (the coin records list reads these). */
    void addCoins(JsonObject user, BigDecimal delta, String remark) {
        BigDecimal coins = new BigDecimal(user.get("qc_coin").getAsString()).add(delta);
        user.addProperty("qc_coin", money(coins));
        if (!user.has("coin_records")) user.add("coin_records", new JsonArray());
        JsonObject record = new JsonObject();
        record.addProperty("id", newId());
        record.addProperty("amount", money(delta));
        record.addProperty("remark", remark);
        record.addProperty("time", now());
        user.getAsJsonArray("coin_records").add(record);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- lists ----

    /**
     * One page of a list, newest first, after the item whose idField equals lastID (the first page when
     * lastID is empty); an empty page past the end.
     */
    static List<JsonObject> page(List<JsonObject> items, String idField, String lastID, int size) {
        int from = 0;
        if (lastID != null && !lastID.isEmpty()) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (lastID.equals(items.get(i).get(idField).getAsString())) {
                    from = i + 1;
                    break;
                }
            }
        }
        return new ArrayList<>(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
    }

    // ---- uploads (the Qiniu form upload) ----

    /** An upload token the Qiniu SDK accepts: accessKey:sign:urlsafe-base64({"scope","deadline"}). */
    String uploadToken() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"hippo\",\"deadline\":" + deadline + "}";
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        return "local:" + Long.toHexString(random.nextLong()) + ":" + encoded;
    }
}
