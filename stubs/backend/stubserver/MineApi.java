/* Part of the backend replacement (see BackendServer): the Mine area (profile, messages, feedback, favourites, records, ID photos). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.AccountApi.array;
import static stubserver.AccountApi.list;
import static stubserver.AccountApi.str;
import static stubserver.AccountApi.sussmsg;

class MineApi {

    /** Page size of the lists whose callers send no count. */
    private static final int PAGE = 10;

    /** Favourite types: "1" topic, "2" activity, "5" room type; each names the catalog kind it resolves through. */
    private static String favoriteKind(String type) {
        switch (type) {
            case "1":
                return "topic";
            case "2":
                return "activity";
            case "5":
                return "model";
            default:
                throw new ApiError("-2", "参数错误: type");
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- profile ----

        server.route("mine/get_user_info", req -> {
            JsonObject user = req.user();
            JsonObject info = AccountApi.userInfo(user);
            info.addProperty("message_num", String.valueOf(unread(store, user)));
            return BackendServer.ok(info);
        });

        server.route("mine/set_user_name", req -> {
            JsonObject user = req.user();
            user.addProperty("nickname", req.need("nickname"));
            JsonObject answer = BackendServer.ok();
            answer.addProperty("nickname", str(user, "nickname"));
            return answer;
        });

        server.route("mine/set_user_avatar", req -> {
            JsonObject user = req.user();
            // head_url is the key of the uploaded picture; the avatar is that file's address here.
            user.addProperty("avatar", server.baseUrl() + photo(store, req.need("head_url")));
            JsonObject answer = BackendServer.ok();
            answer.addProperty("avatar", str(user, "avatar"));
            return answer;
        });

        server.route("mine/set_user_industry", req -> {
            JsonObject user = req.user();
            String code = req.need("industry_code");
            user.addProperty("industry_id", code);
            JsonObject industry = store.catalog("industry").get(code);
            user.addProperty("industry_desc", str(industry, "title"));
            return BackendServer.ok();
        });

        // The four room-service switches; a switch the app leaves out keeps its value.
        server.route("mine/set_user_status", req -> {
            JsonObject user = req.user();
            String[][] fields = {{"is_open", "room_switch"}, {"is_clean", "allow_clean"},
                    {"is_repair", "allow_maintain"}, {"is_send", "allow_express"}};
            JsonObject answer = BackendServer.ok();
            for (String[] f : fields) {
                if (!req.str(f[0]).isEmpty()) user.addProperty(f[1], req.str(f[0]));
                answer.addProperty(f[1], str(user, f[1]));
            }
            return answer;
        });

        // ---- messages: manager notices, the user's messages and the bills to pay ----

        server.route("mine/get_message_list", req -> {
            req.user();
            List<JsonObject> notices = new ArrayList<>();
            for (JsonElement e : AccountApi.SEED.getAsJsonArray("announcements")) notices.add(e.getAsJsonObject());
            notices.sort(Comparator.comparing((JsonObject n) -> str(n, "create_time")).reversed());
            return list(Store.page(notices, "id", req.str("lastID"), req.num("count", PAGE)), "id");
        });

        server.route("mine/get_user_message_list", req -> {
            JsonObject user = req.user();
            return list(Store.page(messages(store, user, false), "id", req.str("lastID"), req.num("count", PAGE)), "id");
        });

        server.route("mine/get_pay_msg_list", req -> {
            JsonObject user = req.user();
            return list(Store.page(messages(store, user, true), "id", req.str("lastID"), req.num("count", PAGE)), "id");
        });

        server.route("mine/get_notice_msg_tips", req -> BackendServer.ok(String.valueOf(unread(store, req.user()))));

        // Marks the messages read: one id, or several each followed by "&"; answers the count still unread.
        server.route("mine/get_notice_msg_read", req -> {
            JsonObject user = req.user();
            for (String id : req.need("id").split("[&,]")) {
                if (id.trim().isEmpty()) continue;
                JsonObject bill = store.catalog("bill").get(id.trim());
                if (bill != null && str(bill, "mobile").equals(str(user, "mobile"))) bill.addProperty("is_read", "1");
                JsonObject message = AccountApi.find(array(user, "messages"), "id", id.trim());
                if (message != null) message.addProperty("is_read", "1");
            }
            return BackendServer.ok(String.valueOf(unread(store, user)));
        });

        // A bill to pay becomes an order (the same unpaid order when asked again).
        server.route("mine/pay_orders", req -> {
            JsonObject user = req.user();
            JsonObject bill = store.catalog("bill").get(req.need("id"));
            if (bill == null || !str(bill, "mobile").equals(str(user, "mobile"))) throw new ApiError("-3", "数据不存在");
            if (billPaid(store, bill)) throw new ApiError("-1", "账单已支付");
            JsonObject order = store.orders.get(str(bill, "o_sn"));
            if (order == null) {
                order = store.newOrder(user, str(bill, "o_type"), str(bill, "count"));
                order.addProperty("subject", str(bill, "type_name"));
                order.addProperty("type_name", str(bill, "type_name"));
                order.addProperty("bill_id", str(bill, "id"));
                order.addProperty("rooms_id", str(bill, "rooms_id"));
                JsonObject room = store.catalog("room").get(str(bill, "rooms_id"));
                for (String f : new String[]{"projects_id", "projects_title", "house_number", "room_num"}) {
                    order.addProperty(f, str(room, f));
                }
                bill.addProperty("o_sn", order.get("o_sn").getAsString());
            }
            JsonObject data = new JsonObject();
            data.addProperty("o_sn", str(order, "o_sn"));
            data.addProperty("o_type", str(order, "o_type"));
            data.addProperty("total_amount", str(order, "amount"));
            return BackendServer.ok(RentingApi.offline(store, order, data));
        });

        // ---- feedback ----

        server.route("mine/get_feed_back_home", req -> {
            JsonObject user = req.user();
            boolean unreadReply = false;
            for (JsonElement c : array(user, "feedback")) {
                for (JsonElement r : array(c.getAsJsonObject(), "leave_reply_list")) {
                    JsonObject reply = r.getAsJsonObject();
                    if ("2".equals(str(reply, "reply_type")) && !"1".equals(str(reply, "is_read"))) unreadReply = true;
                }
            }
            JsonArray projects = new JsonArray();
            for (JsonObject p : store.catalog("project").values()) {
                JsonObject project = new JsonObject();
                project.addProperty("projects_id", str(p, "id"));
                project.addProperty("projects_title", str(p, "projects_title"));
                projects.add(project);
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_read", unreadReply ? "1" : "0");
            data.add("projects", projects);
            return BackendServer.ok(data);
        });

        server.route("mine/add_leave_message", req -> {
            JsonObject user = req.user();
            String type = req.need("opinion_type");
            String projectId = req.need("projects_id");
            String opinion = req.need("opinion");
            if (!store.catalog("project").containsKey(projectId)) throw new ApiError("-3", "门店不存在");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.newId());
            comment.addProperty("type", type);
            comment.addProperty("projects_id", projectId);
            comment.addProperty("message", opinion);
            comment.addProperty("addtime", Store.now());
            comment.add("leave_reply_list", new JsonArray());
            array(user, "feedback").add(comment);
            return sussmsg(BackendServer.ok(), "提交成功");
        });

        // Pages of 10, numbered from 1; newest first.
        server.route("mine/leave_message_list", req -> {
            JsonObject user = req.user();
            List<JsonObject> all = newestFirst(array(user, "feedback"));
            int page = Math.max(1, req.num("page", 1));
            JsonArray comments = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, all.size()); i++) comments.add(all.get(i));
            return feedbackAnswer(comments);
        });

        // One message with all its replies; the platform's replies are read from now on.
        server.route("mine/more_comment", req -> {
            JsonObject comment = AccountApi.find(array(req.user(), "feedback"), "id", req.need("comment_id"));
            if (comment == null) throw new ApiError("-3", "数据不存在");
            for (JsonElement r : array(comment, "leave_reply_list")) r.getAsJsonObject().addProperty("is_read", "1");
            JsonArray comments = new JsonArray();
            comments.add(comment);
            return feedbackAnswer(comments);
        });

        server.route("mine/reply_user", req -> {
            JsonObject comment = AccountApi.find(array(req.user(), "feedback"), "id", req.need("id"));
            if (comment == null) throw new ApiError("-3", "数据不存在");
            JsonObject reply = new JsonObject();
            reply.addProperty("reply_type", "1");
            reply.addProperty("message", req.need("message"));
            reply.addProperty("reply_time", Store.now());
            array(comment, "leave_reply_list").add(reply);
            return sussmsg(BackendServer.ok(), "回复成功");
        });

        // ---- favourites (kept on the user as "favorites": {type: [ids in the order added]}) ----

        server.route("mine/add_favorite", req -> {
            JsonObject user = req.user();
            String type = req.need("type");
            String id = req.need("id");
            JsonObject thing = store.catalog(favoriteKind(type)).get(id);
            if (thing == null) throw new ApiError("-3", "数据不存在");
            JsonArray ids = favorites(user, type);
            if (!contains(ids, id)) ids.add(id);
            recount(store, type, id);
            return sussmsg(BackendServer.ok(), "收藏成功");
        });

        server.route("mine/remove_favorite", req -> {
            JsonObject user = req.user();
            String type = req.need("type");
            String id = req.need("id");
            favoriteKind(type);
            JsonArray ids = favorites(user, type);
            for (int i = 0; i < ids.size(); i++) {
                if (id.equals(ids.get(i).getAsString())) {
                    ids.remove(i);
                    break;
                }
            }
            recount(store, type, id);
            return sussmsg(BackendServer.ok(), "已取消收藏");
        });

        server.route("mine/get_favorite", req -> {
            JsonObject user = req.user();
            String type = req.str("type").isEmpty() ? "5" : req.str("type");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject model : favoriteThings(store, user, type)) {
                items.add(pick(model, "id", "imgurl", "projects_title", "house_number", "housetype_code", "area", "quarter_rental"));
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        server.route("mine/get_favorite_topic", req -> {
            JsonObject user = req.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject topic : favoriteThings(store, user, "1")) {
                JsonObject item = pick(topic, "id", "title", "content", "imgurl", "avatar", "nickname", "ctime");
                item.addProperty("content", ServicesApi.plainText(str(topic, "content")));
                for (String f : new String[]{"click", "comment_num", "praise_num"}) {
                    item.addProperty(f, str(topic, f).isEmpty() ? "0" : str(topic, f));
                }
                item.addProperty("favorite_num", String.valueOf(favoriteCount(store, "1", str(topic, "id"))));
                item.addProperty("is_favorite", "1");
                item.addProperty("is_praised", contains(array(topic, "praisers"), str(user, "id")) ? "1" : "0");
                items.add(item);
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        server.route("mine/get_favorite_activity", req -> {
            JsonObject user = req.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject activity : favoriteThings(store, user, "2")) {
                JsonObject item = pick(activity, "id", "title", "imgurl", "starttime", "endtime", "address", "price");
                // By its times (the circle area knows which ones are full)
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                String status = now.compareTo(str(activity, "endtime")) > 0 ? "3"
                        : now.compareTo(str(activity, "starttime")) >= 0 ? "2" : "1";
                item.addProperty("status", status);
                item.addProperty("status_desc", "3".equals(status) ? "已结束" : "2".equals(status) ? "进行中" : "报名中");
                items.add(item);
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        // ---- coin records: type "1" 交易 (top-up, withdrawal), "2" 消费 (payments, refunds), none: all ----

        server.route("mine/get_my_currency_record", req -> {
            JsonObject user = req.user();
            String type = req.str("type");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject record : newestFirst(array(user, "coin_records"))) {
                String kind = "1".equals(str(record, "type")) ? "1" : "2";
                if (!type.isEmpty() && !type.equals(kind)) continue;
                BigDecimal amount = new BigDecimal(str(record, "amount"));
                JsonObject item = new JsonObject();
                item.addProperty("id", str(record, "id"));
                item.addProperty("title", str(record, "remark"));
                item.addProperty("status_info", "已完成");
                item.addProperty("count", (amount.signum() > 0 ? "+" : "") + Store.money(amount));
                item.addProperty("paydtime", str(record, "time"));
                items.add(item);
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        // ---- ID photos and real-name certificate ----

        // Reading the card: the server keeps the photo and answers what it knows of the holder; the user checks and
        // completes the details on the next screen.
        server.route("mine/idpic_positive", req -> {
            JsonObject user = req.user();
            return BackendServer.ok(idFront(user, photo(store, req.need("idpic"))));
        });

        server.route("mine/idpic_negative", req -> {
            JsonObject user = req.user();
            return BackendServer.ok(idBack(user, photo(store, req.need("idpicbg"))));
        });

        server.route("mine/new_idcard", req -> {
            JsonObject user = req.user();
            JsonObject data = idFront(user, photo(store, req.need("idpic")));
            JsonObject back = idBack(user, photo(store, req.need("idpicbg")));
            for (Map.Entry<String, JsonElement> e : back.entrySet()) {
                if (!e.getValue().getAsString().isEmpty()) data.add(e.getKey(), e.getValue());
            }
            return BackendServer.ok(data);
        });

        server.route("mine/up_sfz", req -> {
            JsonObject user = req.user();
            if (!req.str("idpic").isEmpty()) user.addProperty("idpic", photo(store, req.str("idpic")));
            if (!req.str("idpicbg").isEmpty()) user.addProperty("idpicbg", photo(store, req.str("idpicbg")));
            if (str(user, "idpic").isEmpty() && str(user, "idpicbg").isEmpty()) throw new ApiError("-2", "参数错误: idpic");
            if (!str(user, "idpic").isEmpty() && !str(user, "idpicbg").isEmpty()) user.addProperty("isupidpic", "1");
            return sussmsg(BackendServer.ok(), "上传成功");
        });

        server.route("mine/submit_certificate", req -> {
            JsonObject user = req.user();
            String realName = req.need("real_name");
            String number = req.need("cert_number");
            String certType = req.str("cert_type").isEmpty() ? "1" : req.str("cert_type");
            JsonObject type = AccountApi.find(AccountApi.SEED.getAsJsonArray("certification_types"), "code", certType);
            if (type == null) throw new ApiError("-2", "参数错误: cert_type");
            user.addProperty("realname", realName);
            user.addProperty("number", number);
            user.addProperty("cert_type", certType);
            user.addProperty("cert_type_desc", str(type, "title"));
            for (String f : new String[]{"start_date", "end_date", "user_address", "nationality"}) {
                if (!req.str(f).isEmpty()) user.addProperty(f, req.str(f));
            }
            if (!req.str("idpic").isEmpty()) user.addProperty("idpic", photo(store, req.str("idpic")));
            if (!req.str("idpicbg").isEmpty()) user.addProperty("idpicbg", photo(store, req.str("idpicbg")));
            user.addProperty("is_bind_cert", "1");
            if (!str(user, "idpic").isEmpty() && !str(user, "idpicbg").isEmpty()) user.addProperty("isupidpic", "1");
            return sussmsg(BackendServer.ok(), "认证成功");
        });

        server.route("mine/limit_area_nationality", req -> {
            req.user();
            req.need("type");
            return BackendServer.ok();
        });

        registerRecords(server);
    }

    /**
     * The records the renting area keeps (see RentingApi): booked viewings (catalog "appointment"), reservations
     * ("reserve"), leases ("lease", read through RentingApi.leases, which applies the payments made since) and the
     * paid orders of rent (o_type "2"/"3", order_id = the lease) and electricity (o_type "5", rooms_id).
     */
    private static void registerRecords(BackendServer server) {
        Store store = server.store;

        server.route("mine/get_my_appointment_record", req -> {
            JsonObject user = req.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : store.catalog("appointment").values()) {
                if (!str(a, "mobile").equals(str(user, "mobile"))) continue;
                items.add(0, pick(a, "id", "house_id", "house_type_imgurl", "reserve_date", "projects_title",
                        "house_number", "housetype_code", "area", "quarter_rental"));
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        server.route("mine/get_appointment_record_info", req -> {
            JsonObject user = req.user();
            JsonObject a = store.catalog("appointment").get(req.need("record_id"));
            if (a == null || !str(a, "mobile").equals(str(user, "mobile"))) throw new ApiError("-3", "数据不存在");
            JsonObject data = new JsonObject();
            data.add("reserve", pick(a, "house_id", "reserve_date", "in_date", "inputtime", "message", "uname", "phone", "industy"));
            data.add("house_data", pick(a, "projects_title", "house_number", "housetype_code", "area", "quarter_rental", "pic_img"));
            data.add("pro_manager", pick(a, "manager_name", "manager_phone"));
            return BackendServer.ok(data);
        });

        // Reservations: all of them; the paid ones (deposit paid, refunded or being refunded); the unpaid ones.
        server.route("mine/get_my_reserve", req -> reserves(store, req, "0", "1", "2"));
        server.route("mine/my_deposit_list", req -> reserves(store, req, "1", "2"));
        server.route("mine/my_deposit_list_no", req -> reserves(store, req, "0"));

        server.route("mine/get_my_rent_order", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject lease : RentingApi.leases(store, req.user())) {
                items.add(pick(lease, "id", "o_sn", "rooms_id", "o_type", "status", "house_type_imgurl", "projects_title",
                        "house_number", "room_num", "quarter_rental", "deposit", "expire_start", "expire_datetime",
                        "is_first_rent", "can_pay", "can_refund_rent", "can_desposit", "can_contract", "showrentbutton"));
            }
            return list(Store.page(items, "id", req.str("lastID"), PAGE), "id");
        });

        // The lease by its id or its number.
        server.route("mine/get_order_info", req -> {
            JsonObject user = req.user();
            JsonObject lease = lease(store, user, req.need("o_sn"));
            JsonObject rent = new JsonObject();
            rent.addProperty("id", str(lease, "id"));
            rent.addProperty("can_pay", str(lease, "can_pay"));
            JsonArray base = new JsonArray();
            base.add(kv("项目", str(lease, "projects_title")));
            base.add(kv("房间", str(lease, "house_number") + " " + str(lease, "room_num")));
            base.add(kv("租金", str(lease, "quarter_rental") + "元/月"));
            base.add(kv("租期", str(lease, "expire_start") + "~" + str(lease, "expire_datetime")));
            JsonArray tenant = new JsonArray();
            tenant.add(kv("租客", str(user, "realname").isEmpty() ? str(user, "nickname") : str(user, "realname")));
            tenant.add(kv("手机号", str(user, "mobile")));
            tenant.add(kv("紧急联系人", str(lease, "emergency_contact_name")));
            tenant.add(kv("紧急联系电话", str(lease, "emergency_contact_phone")));
            tenant.add(kv("同住人", array(lease, "cotenants").size() + "人"));
            JsonArray manager = new JsonArray();
            manager.add(kv("管家", str(lease, "sales_name")));
            manager.add(kv("管家电话", str(lease, "sales_phone")));
            JsonArray order = new JsonArray();
            order.add(kv("租约编号", str(lease, "o_sn")));
            order.add(kv("状态", str(lease, "status")));
            order.add(kv("押金", str(lease, "deposit")));
            order.add(kv("房租缴至", str(lease, "paid_until")));
            order.add(kv("创建时间", str(lease, "created")));
            JsonObject data = new JsonObject();
            data.addProperty("o_sn", str(lease, "o_sn"));
            data.add("rentinfo", rent);
            data.add("baseinfo", base);
            data.add("userinfo_2", tenant);
            data.add("pro_manager", manager);
            data.add("orderinfo", order);
            return BackendServer.ok(data);
        });

        server.route("mine/get_contract", req -> {
            JsonObject lease = lease(store, req.user(), req.need("order_id"));
            return BackendServer.ok(array(lease, "contract_images"));
        });

        // The rent paid under the lease (all the user's leases without order_id), newest first.
        server.route("mine/get_my_pays", req -> {
            JsonObject user = req.user();
            String leaseId = req.str("order_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject lease : RentingApi.leases(store, user)) {
                if (!leaseId.isEmpty() && !leaseId.equals(str(lease, "id")) && !leaseId.equals(str(lease, "o_sn"))) continue;
                for (JsonElement sn : array(lease, "payments")) {
                    JsonObject order = store.orders.get(sn.getAsString());
                    if (order != null && "1".equals(str(order, "status"))) items.add(pay(order, array(order, "pay_ar")));
                }
            }
            items.sort(Comparator.comparing((JsonObject p) -> str(p, "paydtime")).thenComparing(p -> str(p, "o_sn")).reversed());
            return list(Store.page(items, "o_sn", req.str("lastID"), PAGE), "o_sn");
        });

        // The electricity paid for the lease's room (all the user's, without order_id), newest first.
        server.route("mine/get_my_electricity_pays", req -> {
            JsonObject user = req.user();
            String leaseId = req.str("order_id");
            String roomId = null;
            if (!leaseId.isEmpty()) roomId = str(lease(store, user, leaseId), "rooms_id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject order : store.orders.values()) {
                if (!"5".equals(str(order, "o_type")) || !"1".equals(str(order, "status"))
                        || !str(order, "mobile").equals(str(user, "mobile"))
                        || (roomId != null && !roomId.equals(str(order, "rooms_id")))) {
                    continue;
                }
                JsonArray fees = new JsonArray();
                fees.add(kv2(first(order, "type_name", "subject"), str(order, "amount")));
                if (!str(order, "kwh").isEmpty()) fees.add(kv2("电量", str(order, "kwh") + "度"));
                items.add(pay(order, fees));
            }
            items.sort(Comparator.comparing((JsonObject p) -> str(p, "paydtime")).thenComparing(p -> str(p, "o_sn")).reversed());
            return list(Store.page(items, "o_sn", req.str("lastID"), PAGE), "o_sn");
        });
    }

    /** The user's reservations of the statuses ("0" unpaid, "1" paid, "2" refund asked), newest first. */
    private static JsonObject reserves(Store store, Req req, String... statuses) {
        JsonObject user = req.user();
        RentingApi.sync(store);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : store.catalog("reserve").values()) {
            if (!str(r, "mobile").equals(str(user, "mobile")) || !Arrays.asList(statuses).contains(str(r, "status"))) {
                continue;
            }
            items.add(0, pick(r, "o_sn", "deposit", "deposit_status", "payd_time_long", "house_id", "house_type_imgurl",
                    "projects_title", "house_number", "room_num", "uname", "sex", "phone", "in_date", "industry"));
        }
        return list(Store.page(items, "o_sn", req.str("lastID"), PAGE), "o_sn");
    }

    /** The user's lease by id or number. */
    private static JsonObject lease(Store store, JsonObject user, String idOrSn) {
        for (JsonObject lease : RentingApi.leases(store, user)) {
            if (idOrSn.equals(str(lease, "id")) || idOrSn.equals(str(lease, "o_sn"))) return lease;
        }
        throw new ApiError("-3", "数据不存在");
    }

    /** A paid order as MyPaysRes.MyPay. */
    private static JsonObject pay(JsonObject order, JsonArray items) {
        JsonObject pay = pick(order, "o_sn", "projects_title", "house_number", "room_num");
        pay.addProperty("paydtime", str(order, "paid"));
        pay.add("pay_ar", items);
        return pay;
    }

    /** The fields of o as strings. */
    private static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) out.addProperty(f, str(o, f));
        return out;
    }

    private static JsonObject kv(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    /** A fee line of MyPay (title, val). */
    private static JsonObject kv2(String title, String val) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("val", val);
        return o;
    }

    // ---- helpers ----

    /** The first non-empty of the fields. */
    static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            if (!str(o, f).isEmpty()) return str(o, f);
        }
        return "";
    }

    static List<JsonObject> newestFirst(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) list.add(items.get(i).getAsJsonObject());
        return list;
    }

    static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) {
            if (value.equals(e.getAsString())) return true;
        }
        return false;
    }

    /** Whether the user keeps the thing (type "1" topic, "2" activity, "5" room type) among the favourites. */
    static boolean isFavorite(JsonObject user, String type, String id) {
        return contains(favorites(user, type), id);
    }

    /** How many users keep the thing among their favourites. */
    static int favoriteCount(Store store, String type, String id) {
        int n = 0;
        for (JsonObject user : store.users.values()) {
            if (isFavorite(user, type, id)) n++;
        }
        return n;
    }

    /** Keeps the count of a thing that shows how many keep it (topics and activities carry favorite_num). */
    private static void recount(Store store, String type, String id) {
        JsonObject thing = store.catalog(favoriteKind(type)).get(id);
        if (thing != null && thing.has("favorite_num")) {
            thing.addProperty("favorite_num", String.valueOf(favoriteCount(store, type, id)));
        }
    }

    private static JsonArray favorites(JsonObject user, String type) {
        if (!user.has("favorites")) user.add("favorites", new JsonObject());
        return array(user.getAsJsonObject("favorites"), type);
    }

    /** The user's favourites of the type that the catalog still holds, newest first. */
    private static List<JsonObject> favoriteThings(Store store, JsonObject user, String type) {
        Map<String, JsonObject> catalog = store.catalog(favoriteKind(type));
        List<JsonObject> things = new ArrayList<>();
        JsonArray ids = favorites(user, type);
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject thing = catalog.get(ids.get(i).getAsString());
            if (thing != null) things.add(thing);
        }
        return things;
    }

    /** A bill counts as paid once the order made from it is paid or awaits the confirmation of its transfer. */
    static boolean billPaid(Store store, JsonObject bill) {
        return !"0".equals(billStatus(store, bill));
    }

    /** "1" paid (its order, or the area that keeps it marked it so), "2" its transfer credential awaits confirmation, "0" to pay. */
    private static String billStatus(Store store, JsonObject bill) {
        JsonObject order = store.orders.get(str(bill, "o_sn"));
        if ("1".equals(str(bill, "status")) || (order != null && "1".equals(str(order, "status")))) return "1";
        return order != null && order.has("credential") ? "2" : "0";
    }

    /** The user's messages newest first: the bills to pay (type "99") and, unless onlyBills, the other notices. */
    private static List<JsonObject> messages(Store store, JsonObject user, boolean onlyBills) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject bill : store.catalog("bill").values()) {
            if (!str(bill, "mobile").equals(str(user, "mobile"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", str(bill, "id"));
            m.addProperty("type", "99");
            m.addProperty("message", str(bill, "message").isEmpty()
                    ? "您有一笔" + str(bill, "type_name") + "待缴纳，金额￥" + str(bill, "count") : str(bill, "message"));
            m.addProperty("addtime", str(bill, "created"));
            m.addProperty("ispay", billStatus(store, bill));
            m.addProperty("payid", str(bill, "id"));
            items.add(m);
        }
        if (!onlyBills) {
            for (JsonElement e : array(user, "messages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.remove("is_read");
                m.addProperty("ispay", "");
                m.addProperty("payid", "");
                items.add(m);
            }
        }
        items.sort(Comparator.comparing((JsonObject m) -> str(m, "addtime")).thenComparing(m -> str(m, "id")).reversed());
        return items;
    }

    /** Messages and bills of the user not read yet. */
    static int unread(Store store, JsonObject user) {
        int n = 0;
        for (JsonObject bill : store.catalog("bill").values()) {
            if (str(bill, "mobile").equals(str(user, "mobile")) && !"1".equals(str(bill, "is_read"))) n++;
        }
        for (JsonElement e : array(user, "messages")) {
            if (!"1".equals(str(e.getAsJsonObject(), "is_read"))) n++;
        }
        return n;
    }

    private static JsonObject feedbackAnswer(JsonArray comments) {
        JsonArray out = new JsonArray();
        for (JsonElement c : comments) {
            JsonObject comment = c.getAsJsonObject().deepCopy();
            comment.remove("projects_id");
            for (JsonElement r : array(comment, "leave_reply_list")) r.getAsJsonObject().remove("is_read");
            out.add(comment);
        }
        JsonObject data = new JsonObject();
        data.add("comment", out);
        return BackendServer.ok(data);
    }

    /** The uploaded photo's key; "-3" when nothing was uploaded under it. */
    static String photo(Store store, String key) {
        if (!store.files.containsKey(key)) throw new ApiError("-3", "图片不存在，请重新上传");
        return key;
    }

    private static JsonObject idFront(JsonObject user, String key) {
        JsonObject data = new JsonObject();
        data.addProperty("realname", str(user, "realname"));
        data.addProperty("cert_type", "1");
        data.addProperty("number", "1".equals(str(user, "cert_type")) ? str(user, "number") : "");
        data.addProperty("nationality", str(user, "nationality"));
        data.addProperty("user_address", str(user, "user_address"));
        data.addProperty("idpic", key);
        return data;
    }

    private static JsonObject idBack(JsonObject user, String key) {
        JsonObject data = new JsonObject();
        data.addProperty("start_date", str(user, "start_date"));
        data.addProperty("end_date", str(user, "end_date"));
        data.addProperty("idpicbg", key);
        return data;
    }
}
