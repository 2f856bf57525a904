/* Part of the backend replacement (see BackendServer): accounts, push id, uploads and updates, certification, bank cards, coins, coupons and balance payment. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class AccountApi {

    /** Seed data of this area and the Mine area (bank types, certificate types, top-up gifts, release, notices, bills); read only. */
    static final JsonObject SEED = Store.seed("account.json");

    /** The fields of the app's UserInfo, in its order (get_user_info answers these). */
    static final String[] USER_INFO_FIELDS = {"nickname", "realname", "avatar", "qc_coin", "mobile", "manager_phone",
            "is_occu", "is_bind_wechat", "is_bind_qq", "is_bind_cert", "industry_id", "industry_desc", "cert_type",
            "cert_type_desc", "number", "message_num", "room_switch", "allow_clean", "allow_maintain", "allow_express",
            "is_bind_bank", "bank_type", "bank_type_desc", "bank_number", "bank_open_address", "isupidpic",
            "credit_score"};

    /** A page size that takes a whole list (callers that send no count want every item). */
    static final int ALL = 10000;

    static void register(BackendServer server) {
        Store store = server.store;
        // The bills to pay (Mine's payment messages, the home page's pending payments); each server gets its own copy.
        for (JsonElement bill : SEED.getAsJsonArray("bills")) {
            JsonObject b = bill.getAsJsonObject().deepCopy();
            store.catalog("bill").put(b.get("id").getAsString(), b);
        }

        // ---- AccountService ----

        server.route("account/get_verify_code", req -> {
            String phone = req.need("phone");
            String type = req.need("verify_type");
            if ("1".equals(type) && store.userByPhone(phone) != null) throw new ApiError("1001", "手机号码已注册");
            if ("2".equals(type) && store.userByPhone(phone) == null) throw new ApiError("1013", "手机号未注册!");
            store.sendCode(phone, type);
            return sussmsg(BackendServer.ok(), "验证码发送成功");
        });

        // A registered phone gets the binding code (type "3") at once; an unregistered one asks for a register code.
        server.route("account/verify_phone", req -> {
            String phone = req.need("phone");
            if (store.userByPhone(phone) == null) throw new ApiError("1013", "手机号未注册!");
            store.sendCode(phone, "3");
            throw new ApiError("1001", "手机号码已注册，验证码已发送");
        });

        server.route("account/bind_phone", req -> {
            String phone = req.need("phone");
            JsonObject user = store.userByPhone(phone);
            if (user == null) throw new ApiError("1013", "手机号未注册!");
            store.checkCode(phone, "3", req.need("verify_code"));
            bindOpenId(user, req.need("type"), req.need("open_id"));
            user.addProperty("registration_id", req.str("registration_id"));
            return token(store, user);
        });

        server.route("account/qc_login", req -> {
            String field = openIdField(req.need("login_type"));
            String openId = req.need("open_id");
            for (JsonObject user : store.users.values()) {
                if (openId.equals(str(user, field))) {
                    user.addProperty("registration_id", req.str("registration_id"));
                    return token(store, user);
                }
            }
            throw new ApiError("1016", "快捷方式未注册");
        });

        server.route("account/register", req -> {
            String phone = req.need("phone");
            String password = req.need("password");
            if (store.userByPhone(phone) != null) throw new ApiError("1001", "手机号码已注册");
            store.checkCode(phone, "1", req.need("verify_code"));
            JsonObject user = store.createUser(phone, password);
            user.addProperty("registration_id", req.str("registration_id"));
            if (!req.str("open_id").isEmpty()) {
                bindOpenId(user, req.need("type"), req.str("open_id"));
                if (!req.str("nickname").isEmpty()) user.addProperty("nickname", req.str("nickname"));
                if (!req.str("head_url").isEmpty()) user.addProperty("avatar", req.str("head_url"));
            }
            return token(store, user);
        });

        server.route("account/update_password", req -> {
            String phone = req.need("phone");
            String password = req.need("password");
            JsonObject user = store.userByPhone(phone);
            if (user == null) throw new ApiError("1013", "手机号未注册!");
            store.checkCode(phone, "2", req.need("verify_code"));
            user.addProperty("password", password);
            return sussmsg(BackendServer.ok(), "密码修改成功");
        });

        server.route("account/login", req -> {
            JsonObject user = store.userByPhone(req.need("phone"));
            if (user == null) throw new ApiError("102", "用户不存在或被禁用！");
            if (!str(user, "password").equals(req.str("password"))) throw new ApiError("103", "密码错误！");
            user.addProperty("registration_id", req.str("registration_id"));
            return token(store, user);
        });

        // 申请合闸: the request is recorded for the project's staff.
        server.route("account/he_zha", req -> {
            JsonObject request = new JsonObject();
            request.addProperty("id", store.newId());
            request.addProperty("order_id", req.need("order_id"));
            request.addProperty("projects_id", req.need("projects_id"));
            request.addProperty("status", "0");
            request.addProperty("created", Store.now());
            store.catalog("he_zha").put(request.get("id").getAsString(), request);
            return sussmsg(BackendServer.ok(), "合闸申请已提交");
        });

        // ---- PushService ----

        server.route("push/init_registration_id", req -> {
            JsonObject user = req.user();
            user.addProperty("registration_id", req.need("registration_id"));
            return BackendServer.ok();
        });

        // ---- OtherService ----

        // The latest release; the app sends no version, so every check answers it (a relative link is served here).
        server.route("other/get_update_message", req -> {
            JsonObject release = SEED.getAsJsonObject("release").deepCopy();
            String link = str(release, "app_link");
            if (!link.isEmpty() && !link.contains("://")) release.addProperty("app_link", server.baseUrl() + link);
            return BackendServer.ok(release);
        });

        server.route("other/get_upload_token", req -> {
            JsonObject user = req.user();
            JsonObject answer = BackendServer.ok();
            answer.addProperty("uploadToken", store.uploadToken());
            answer.addProperty("key", "img/" + str(user, "id") + "/" + store.newId() + ".jpg");
            return answer;
        });

        // The credential of an order paid by bank transfer (UploadCredentialsActivity sends the uploaded picture's
        // key as transfer_mobile): kept at its address; the order, still unpaid, awaits the manager's confirmation.
        server.route("other/up_transfer", req -> {
            JsonObject user = req.user();
            JsonObject order = store.order(user, req.need("o_sn"));
            if ("1".equals(str(order, "status"))) throw new ApiError("-1", "订单已支付");
            order.addProperty("credential", server.baseUrl() + MineApi.photo(store, req.need("transfer_mobile")));
            order.addProperty("credential_time", Store.now());
            JsonObject reserve = store.catalog("reserve").get(str(order, "reserve_id"));
            if (reserve != null) reserve.addProperty("deposit_status", "待确认");
            return sussmsg(BackendServer.ok(), "凭证已提交，等待管家确认");
        });

        // ---- CertificationService ----

        server.route("certification/get_certification_type", req -> BackendServer.ok(SEED.get("certification_types")));

        server.route("certification/certificate", req -> {
            JsonObject user = req.user();
            String realName = req.need("real_name");
            String type = req.need("cert_type");
            String number = req.need("cert_number");
            JsonObject certType = find(SEED.getAsJsonArray("certification_types"), "code", type);
            if (certType == null) throw new ApiError("-2", "参数错误: cert_type");
            user.addProperty("realname", realName);
            user.addProperty("cert_type", type);
            user.addProperty("cert_type_desc", str(certType, "title"));
            user.addProperty("number", number);
            user.addProperty("is_bind_cert", "1");
            return sussmsg(BackendServer.ok(), "认证成功");
        });

        // ---- BankService ----

        server.route("bank/get_bank_type_list", req -> {
            req.user();
            return BackendServer.ok(SEED.get("bank_types"));
        });

        server.route("bank/bind_bank_card", req -> {
            JsonObject user = req.user();
            JsonObject bankType = find(SEED.getAsJsonArray("bank_types"), "bank_type", req.need("bank_type"));
            if (bankType == null) throw new ApiError("-2", "参数错误: bank_type");
            String phone = req.need("phone");
            String number = req.need("bank_number");
            String address = req.need("address");
            store.checkCode(phone, "4", req.need("verify_code"));
            user.addProperty("is_bind_bank", "1");
            user.addProperty("bank_type", str(bankType, "bank_type"));
            user.addProperty("bank_type_desc", str(bankType, "title"));
            user.addProperty("bank_number", maskCard(number));
            user.addProperty("bank_open_address", address);
            user.addProperty("bank_mobile", phone);
            return sussmsg(BackendServer.ok(), "绑定成功");
        });

        server.route("bank/remove_bind_bank_card", req -> {
            JsonObject user = req.user();
            if (!"1".equals(str(user, "is_bind_bank"))) throw new ApiError("-3", "未绑定银行卡");
            user.addProperty("is_bind_bank", "0");
            for (String field : new String[]{"bank_type", "bank_type_desc", "bank_number", "bank_open_address", "bank_mobile"}) {
                user.addProperty(field, "");
            }
            return sussmsg(BackendServer.ok(), "解绑成功");
        });

        // ---- CurrencyService ----

        server.route("currency/create_recharge_order", req -> {
            JsonObject user = req.user();
            BigDecimal amount = amount(req.need("amount"));
            JsonObject order = store.newOrder(user, "8", amount.toPlainString());
            order.addProperty("subject", "河马币充值");
            JsonObject data = new JsonObject();
            data.addProperty("o_sn", order.get("o_sn").getAsString());
            data.addProperty("total_money", order.get("amount").getAsString());
            return BackendServer.ok(data);
        });

        // A Ping++ charge object for the order; the app hands it to the Ping++ client as it is.
        server.route("currency/create_recharge_object", req -> {
            JsonObject user = req.user();
            String channel = req.need("channel");
            JsonObject order = store.order(user, req.need("order_id"));
            if (!"0".equals(str(order, "status"))) throw new ApiError("-1", "订单已支付");
            String sn = order.get("o_sn").getAsString();
            JsonObject charge = new JsonObject();
            charge.addProperty("id", "ch_" + sn);
            charge.addProperty("object", "charge");
            charge.addProperty("created", System.currentTimeMillis() / 1000);
            charge.addProperty("livemode", false);
            charge.addProperty("paid", false);
            charge.addProperty("app", "app_local");
            charge.addProperty("channel", "1".equals(channel) ? "wx" : "2".equals(channel) ? "alipay" : channel);
            charge.addProperty("order_no", sn);
            charge.addProperty("client_ip", "127.0.0.1");
            charge.addProperty("amount", new BigDecimal(str(order, "amount")).movePointRight(2).intValue());
            charge.addProperty("currency", "cny");
            charge.addProperty("subject", str(order, "subject").isEmpty() ? "订单 " + sn : str(order, "subject"));
            charge.addProperty("body", "订单类型 " + req.str("type"));
            // The credential is an empty object in this stub. A charge created by Ping++ carries
            // the chosen channel's payment parameters there, which the Ping++ client needs to
            // start the payment.
            charge.add("credential", new JsonObject());
            order.addProperty("charge_id", "ch_" + sn);
            order.addProperty("channel", charge.get("channel").getAsString());
            return BackendServer.ok(charge);
        });

        server.route("currency/get_recharge_status", req -> {
            JsonObject order = store.order(req.user(), req.need("order_id"));
            boolean paid = "1".equals(str(order, "status"));
            JsonObject answer = BackendServer.ok(paid ? "1" : "0");
            if (paid) paidMessages(answer, order);
            return answer;
        });

        server.route("currency/request_withdraw", req -> {
            JsonObject user = req.user();
            if (!"1".equals(str(user, "is_bind_bank"))) throw new ApiError("-1", "请先绑定银行卡");
            BigDecimal amount = amount(req.need("amount"));
            if (new BigDecimal(str(user, "qc_coin")).compareTo(amount) < 0) throw new ApiError("1300", "河马币余额不足");
            String number = str(user, "bank_number");
            store.addCoins(user, amount.negate(), "提现至" + str(user, "bank_type_desc") + "(" + number.substring(Math.max(0, number.length() - 4)) + ")");
            tagLastRecord(user, "1");
            return sussmsg(BackendServer.ok(), "提现申请已提交");
        });

        // ---- CouponsService ----

        server.route("coupons/get_coupons", req -> {
            req.user();
            boolean topUp = "1".equals(req.str("type"));
            JsonObject answer = BackendServer.ok(topUp ? SEED.get("top_up_coupons") : new JsonArray());
            answer.add("tabs", topUp ? SEED.get("top_up_tabs") : new JsonArray());
            return answer;
        });

        server.route("coupons/get_my_coupons", req -> {
            JsonObject user = req.user();
            String status = req.str("status");
            String type = req.str("type");
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonElement c : array(user, "coupons")) {
                JsonObject coupon = c.getAsJsonObject();
                if ((status.isEmpty() || status.equals(str(coupon, "status"))) && (type.isEmpty() || type.equals(str(coupon, "type")))) {
                    JsonObject item = coupon.deepCopy();
                    item.addProperty("status_desc", couponStatus(str(coupon, "status")));
                    coupons.add(item);
                }
            }
            return list(Store.page(coupons, "id", req.str("lastID"), req.num("count", ALL)), "id");
        });

        // ---- PayService ----

        server.route("pay/pay", req -> {
            JsonObject user = req.user();
            String payType = req.need("pay_type");
            JsonObject order = store.order(user, req.need("o_sn"));
            if (!"3".equals(payType)) throw new ApiError("-1", "请通过微信或支付宝完成支付");
            if ("8".equals(str(order, "o_type"))) throw new ApiError("-1", "河马币充值不能使用河马币支付");
            store.payWithCoins(user, order);
            return paidMessages(BackendServer.ok(), order);
        });
    }

    // ---- helpers (the Mine area uses them too) ----

    /** The field as a string; "" when it is missing or null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The array field, created empty when missing. */
    static JsonArray array(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) o.add(field, new JsonArray());
        return o.getAsJsonArray(field);
    }

    /** The first object of the array whose field equals value; null when none does. */
    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A list answer: data and the lastid of its last item (null for an empty page). */
    static JsonObject list(List<JsonObject> items, String idField) {
        JsonObject answer = BackendServer.ok(items);
        answer.addProperty("lastid", items.isEmpty() ? null : str(items.get(items.size() - 1), idField));
        return answer;
    }

    static JsonObject sussmsg(JsonObject answer, String message) {
        answer.addProperty("sussmsg", message);
        return answer;
    }

    /** The success texts of a paid order: what the area that made the order set, else a plain one. */
    static JsonObject paidMessages(JsonObject answer, JsonObject order) {
        answer.addProperty("sussmsg", str(order, "sussmsg").isEmpty() ? "支付成功" : str(order, "sussmsg"));
        answer.addProperty("sussmsg1", str(order, "sussmsg1"));
        answer.addProperty("expire_datetime", str(order, "expire_datetime"));
        return answer;
    }

    /** The user's fields as the app's UserInfo reads them, every one a string. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : USER_INFO_FIELDS) info.addProperty(field, str(user, field));
        return info;
    }

    static String couponStatus(String status) {
        switch (status) {
            case "0":
                return "未使用";
            case "1":
                return "已使用";
            default:
                return "已过期";
        }
    }

    /** Marks the user's newest coin record as of a kind ("1" 交易: top-up and withdrawal); unmarked ones are 消费. */
    static void tagLastRecord(JsonObject user, String type) {
        JsonArray records = array(user, "coin_records");
        records.get(records.size() - 1).getAsJsonObject().addProperty("type", type);
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) return amount;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiError("-2", "金额不正确");
    }

    private static JsonObject token(Store store, JsonObject user) {
        JsonObject answer = BackendServer.ok();
        answer.addProperty("access_token", store.issueToken(user));
        return answer;
    }

    /** login_type / type "1" is WeChat, "2" QQ. */
    private static String openIdField(String type) {
        if ("1".equals(type)) return "wechat_open_id";
        if ("2".equals(type)) return "qq_open_id";
        throw new ApiError("-2", "参数错误: type");
    }

    private static void bindOpenId(JsonObject user, String type, String openId) {
        String field = openIdField(type);
        user.addProperty(field, openId);
        user.addProperty("1".equals(type) ? "is_bind_wechat" : "is_bind_qq", "1");
    }

    /** Keeps the first four and the last four digits, as the app shows a bound card. */
    private static String maskCard(String number) {
        char[] digits = number.toCharArray();
        for (int i = 4; i < digits.length - 4; i++) digits[i] = '*';
        return String.valueOf(digits);
    }
}
