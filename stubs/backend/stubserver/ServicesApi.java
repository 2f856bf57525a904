/* Part of the backend replacement (see BackendServer): life services, shop orders, the community circle and the laboratory. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AccountApi.array;
import static stubserver.AccountApi.str;

class ServicesApi {

    private static final int PAGE = 10;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** Shop type as create_order sends it -> the order type the pay screen takes for it. */
    private static final Map<String, String> PAY_TYPE = new LinkedHashMap<>();

    static {
        PAY_TYPE.put("1", "12");
        PAY_TYPE.put("2", "13");
        PAY_TYPE.put("3", "16");
        PAY_TYPE.put("4", "14");
        PAY_TYPE.put("5", "14");
        PAY_TYPE.put("6", "17");
    }

    private static final String CLEAN_TYPE = "31";
    private static final String FIX_TYPE = "46";
    private static final String ACTIVITY_TYPE = "7";

    private final BackendServer server;
    private final Store store;
    private final JsonObject seed;
    /** Topic comments, oldest first. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** Activity sign-ups, oldest first: id, activity_id, mobile, realname, join_phone, join_num, total_money, baoming_time, o_sn. */
    private final List<JsonObject> signUps = new ArrayList<>();

    private ServicesApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        seed = Store.seed("services.json");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            g.addProperty("goods_id", str(g, "id"));
            store.catalog("goods").put(str(g, "id"), g);
        }
        for (JsonElement e : seed.getAsJsonArray("laboratories")) {
            store.catalog("laboratory").put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("click", "0");
            t.addProperty("praise_num", "0");
            t.addProperty("favorite_num", "0");
            t.addProperty("comment_num", "0");
            t.add("praisers", new JsonArray());
            store.catalog("topic").put(str(t, "id"), t);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            c.add("praisers", new JsonArray());
            comments.add(c);
        }
        for (JsonObject t : store.catalog("topic").values()) countComments(str(t, "id"));
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("addrss", str(a, "address"));
            a.addProperty("praise_num", "0");
            a.addProperty("favorite_num", "0");
            a.add("praisers", new JsonArray());
            activityStatus(a);
            store.catalog("activity").put(str(a, "id"), a);
        }
    }

    static void register(BackendServer server) {
        ServicesApi api = new ServicesApi(server);
        // goods and shop orders
        server.route("goods/init_fetch_address", api::fetchAddress);
        server.route("goods/get_category", api::category);
        server.route("goods/get_breakfast_category", api::breakfastCategory);
        server.route("goods/get_good_list", api::goodsList);
        server.route("goods/search_goods", api::searchGoods);
        server.route("goods/get_hot_history", api::hotHistory);
        server.route("goods/get_dinner", api::dinner);
        server.route("goods/init_fetch_time_list", api::fetchTimes);
        server.route("goods/init_breakfast_fetch_time_list", req -> BackendServer.ok(api.seed.get("breakfast_fetch")));
        server.route("goods/init_clothes_fetch_time_list", api::clothesFetchTimes);
        server.route("goods/create_order", api::createOrder);
        server.route("goods/get_order_list", req -> api.goodsOrderList(req, false));
        server.route("goods/get_breakfast_list", req -> api.goodsOrderList(req, true));
        server.route("goods/get_order_details", req -> api.goodsOrderDetails(req, false));
        server.route("goods/get_breakfast_details", req -> api.goodsOrderDetails(req, true));
        server.route("goods/change_status", api::changeStatus);
        server.route("goods/get_clean_order_list", req -> api.serviceOrderList(req, "clean"));
        server.route("goods/get_fix_order_list", req -> api.serviceOrderList(req, "fix"));
        server.route("goods/change_clean_order_status", req -> api.changeServiceStatus(req, "clean"));
        server.route("goods/change_fix_order_status", req -> api.changeServiceStatus(req, "fix"));
        server.route("goods/remark_order", api::remarkOrder);
        // life services
        server.route("function/get_all_nav", api::allNav);
        server.route("function/set_custom_function", api::setCustomFunction);
        server.route("function/init_clean_form", api::initCleanForm);
        server.route("function/commit_clean_form", api::commitCleanForm);
        server.route("function/init_fix_form", api::initFixForm);
        server.route("function/get_maintain_time_line", api::maintainTimeLine);
        server.route("function/commit_fix_form", api::commitFixForm);
        server.route("function/commit_leave_message", api::commitLeaveMessage);
        server.route("function/express", api::express);
        // laboratory
        server.route("laboratory/get_laboratory_list", req -> api.listAnswer(
                new ArrayList<>(api.store.catalog("laboratory").values()), "id", req));
        server.route("laboratory/get_laboratory_details", req -> BackendServer.ok(
                api.find("laboratory", req.need("id"))));
        // the circle
        server.route("panda_circle/get_topic_list", api::topicList);
        server.route("panda_circle/get_my_topic_list", api::myTopicList);
        server.route("panda_circle/get_topic_details", api::topicDetails);
        server.route("panda_circle/publish_topic", api::publishTopic);
        server.route("panda_circle/delete_my_topic", api::deleteMyTopic);
        server.route("panda_circle/thumb", api::thumb);
        server.route("panda_circle/get_comments_list", api::commentsList);
        server.route("panda_circle/create_comment", api::createComment);
        server.route("panda_circle/delete_comment", api::deleteComment);
        server.route("panda_circle/get_activity_list", api::activityList);
        server.route("panda_circle/get_activity_details", api::activityDetails);
        server.route("panda_circle/sign_up_activity", api::signUpActivity);
        server.route("panda_circle/get_my_activity", api::myActivityList);
        server.route("panda_circle/get_my_activity_details", api::myActivityDetails);
    }

    // ---- goods ----

    /** The user's rooms as pickup addresses; projects_id "0" or none: all of them. */
    private Object fetchAddress(Req req) {
        JsonObject user = req.user();
        String projectID = req.str("projects_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : rooms(user)) {
            if (projectID.isEmpty() || "0".equals(projectID) || projectID.equals(str(room, "projects_id"))) list.add(room);
        }
        return BackendServer.ok(list);
    }

    private Object category(Req req) {
        req.user();
        JsonObject shop = shop(req.need("type"));
        JsonObject answer = BackendServer.ok(shop.get("categories"));
        answer.add("advs", shop.get("ads"));
        return answer;
    }

    /** Breakfast is ordered by day: this week's days after today and next week's, each day a category. */
    private Object breakfastCategory(Req req) {
        req.user();
        JsonObject data = new JsonObject();
        data.add("this_week", breakfastDays(0));
        data.add("next_week", breakfastDays(1));
        JsonObject answer = BackendServer.ok(data);
        answer.add("advs", shop("4").get("ads"));
        return answer;
    }

    private JsonArray breakfastDays(int week) {
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_MONTH, 7 * week - (today.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (!day.after(today) || breakfastMenu(day.getTime()).isEmpty()) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
            category.addProperty("title", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            category.addProperty("desc", new SimpleDateFormat("MM月dd日").format(day.getTime()));
            days.add(category);
        }
        return days;
    }

    /** The breakfast goods served on the day (their "weekdays": 1 Monday ... 7 Sunday). */
    private List<JsonObject> breakfastMenu(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : store.catalog("goods").values()) {
            if (!"4".equals(str(g, "type"))) continue;
            for (JsonElement d : g.getAsJsonArray("weekdays")) {
                if (d.getAsInt() == weekday) list.add(g);
            }
        }
        return list;
    }

    private Object goodsList(Req req) {
        req.user();
        String type = req.need("classify_id");
        String categoryID = req.str("category_id");
        List<JsonObject> list = new ArrayList<>();
        if ("4".equals(type)) {
            Date day = breakfastDay(categoryID);
            for (JsonObject g : day == null ? goodsOfType(type) : breakfastMenu(day)) {
                JsonObject copy = g.deepCopy();
                copy.addProperty("cateid", categoryID);
                list.add(copy);
            }
        } else {
            for (JsonObject g : goodsOfType(type)) {
                if (categoryID.isEmpty() || categoryID.equals(str(g, "cateid"))) list.add(g);
            }
        }
        JsonObject answer = listAnswer(list, "id", req);
        String desc = str(shop(type), "desc");
        if (!desc.isEmpty()) answer.addProperty("desc", desc);
        return answer;
    }

    private Object searchGoods(Req req) {
        req.user();
        String keyword = req.str("keyword").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goodsOfType("1")) {
            if (!keyword.isEmpty() && (str(g, "good_name").contains(keyword) || str(g, "good_brief").contains(keyword))) {
                list.add(g);
            }
        }
        return listAnswer(list, "id", req);
    }

    private Object hotHistory(Req req) {
        req.user();
        int count = req.num("count", PAGE);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : shop("1").getAsJsonArray("hot")) {
            if (list.size() >= count) break;
            JsonObject hot = new JsonObject();
            hot.addProperty("names", e.getAsString());
            list.add(hot);
        }
        return BackendServer.ok(list);
    }

    private Object dinner(Req req) {
        req.user();
        String type = req.str("type").isEmpty() ? "5" : req.str("type");
        JsonObject data = new JsonObject();
        data.add("single", BackendServer.GSON.toJsonTree(goodsOfType(type)));
        JsonObject answer = BackendServer.ok(data);
        answer.addProperty("desc", str(shop(type), "desc"));
        return answer;
    }

    /** Delivery windows for today (those not over yet) and tomorrow: "yyyy-MM-dd HH:mm-HH:mm". */
    private Object fetchTimes(Req req) {
        List<String> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        String now = new SimpleDateFormat("HH:mm").format(day.getTime());
        for (int i = 0; i < 2; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            for (JsonElement e : seed.getAsJsonArray("fetch_hours")) {
                String hours = e.getAsString();
                if (i == 0 && hours.substring(6).compareTo(now) <= 0) continue;
                list.add(date + " " + hours);
            }
        }
        return BackendServer.ok(list);
    }

    private Object clothesFetchTimes(Req req) {
        JsonObject answer = BackendServer.ok(seed.get("laundry_fetch_types"));
        answer.add("in_data", BackendServer.GSON.toJsonTree(dates(1, 5)));
        answer.add("time_arr", seed.get("laundry_hours"));
        return answer;
    }

    /**
     * A shop order: the goods come as [{"id","number"}] or, by category, [{"cateid","params":[{"id","number"}]}];
     * the amount is the goods' promote prices times their counts, less the coupon. A laundry
     * appointment sent with total "0" is the free kind, settled after washing.
     */
    private Object createOrder(Req req) {
        JsonObject user = req.user();
        String type = req.need("type");
        String payType = PAY_TYPE.get(type);
        if (payType == null) throw new ApiError("-2", "参数错误: type");
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal origin = BigDecimal.ZERO;
        for (JsonElement e : JsonParser.parseString(req.need("goods_list")).getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            List<JsonObject> wanted = new ArrayList<>();
            if (entry.has("params")) {
                for (JsonElement p : entry.getAsJsonArray("params")) {
                    JsonObject param = p.getAsJsonObject();
                    param.addProperty("cateid", str(entry, "cateid"));
                    wanted.add(param);
                }
            } else {
                wanted.add(entry);
            }
            for (JsonObject w : wanted) {
                JsonObject goods = store.catalog("goods").get(str(w, "id"));
                if (goods == null) throw new ApiError("-3", "商品不存在");
                int number = w.get("number").getAsInt();
                if (number <= 0) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", str(goods, "id"));
                item.addProperty("goods_id", str(goods, "id"));
                item.addProperty("cateid", w.has("cateid") ? str(w, "cateid") : str(goods, "cateid"));
                item.addProperty("cate_title", categoryTitle(type, str(item, "cateid")));
                item.addProperty("good_name", str(goods, "good_name"));
                item.addProperty("good_price", str(goods, "good_price"));
                item.addProperty("promote_price", str(goods, "promote_price"));
                item.addProperty("img_url", str(goods, "img_url"));
                item.add("tags", goods.get("tags"));
                item.addProperty("number", String.valueOf(number));
                item.addProperty("is_package", str(goods, "is_package"));
                items.add(item);
                total = total.add(new BigDecimal(str(goods, "promote_price")).multiply(BigDecimal.valueOf(number)));
                origin = origin.add(new BigDecimal(str(goods, "good_price")).multiply(BigDecimal.valueOf(number)));
            }
        }
        if (items.size() == 0) throw new ApiError("-2", "请选择商品");
        BigDecimal coupon = useCoupon(user, req.str("bonus_id"), total);
        BigDecimal amount = total.subtract(coupon).max(BigDecimal.ZERO);
        if ("6".equals(type) && isZero(req.str("total_price"))) amount = BigDecimal.ZERO;
        JsonObject order = store.newOrder(user, payType, amount.toPlainString());
        order.addProperty("id", store.newId());
        order.addProperty("kind", "4".equals(type) || "5".equals(type) ? "breakfast" : "goods");
        order.addProperty("goods_type", type);
        order.addProperty("projects_id", req.str("projects_id"));
        order.addProperty("room_id", req.str("room_id"));
        order.addProperty("contact_name", req.str("contact_name"));
        order.addProperty("contact_phone", req.str("contact_phone"));
        order.addProperty("fetch_type", req.str("fetch_type"));
        order.addProperty("fetch_time", req.str("fetch_time"));
        order.addProperty("message", req.str("message"));
        order.addProperty("bonus_id", req.str("bonus_id"));
        order.addProperty("goods_amount", Store.money(origin));
        order.addProperty("cut_off", Store.money(origin.subtract(total)));
        order.addProperty("coupon", Store.money(coupon));
        order.add("goods", items);
        if (amount.signum() == 0) order.addProperty("status", "1");
        JsonObject data = new JsonObject();
        data.addProperty("o_sn", str(order, "o_sn"));
        return BackendServer.ok(data);
    }

    /** The user's goods (or breakfast) orders of the type, by status: "0" all, "1" unpaid, "2" paid and not yet received. */
    private Object goodsOrderList(Req req, boolean breakfast) {
        JsonObject user = req.user();
        String type = req.str("type");
        String status = req.str("status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : myOrders(user, breakfast ? "breakfast" : "goods")) {
            if (!breakfast && !type.isEmpty() && !type.equals(str(o, "goods_type"))) continue;
            String state = goodsState(o);
            if ("1".equals(status) && !"unpaid".equals(state) || "2".equals(status) && !"paid".equals(state)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(o, "id"));
            item.addProperty("o_sn", str(o, "o_sn"));
            item.addProperty("status_str", goodsStatusText(state));
            item.addProperty("total_money", str(o, "amount"));
            item.addProperty("starttime", "");
            item.addProperty("endtime", "");
            JsonObject flags = goodsFlags(o);
            for (String key : flags.keySet()) item.add(key, flags.get(key));
            if (breakfast) {
                item.addProperty("order_desc", orderDesc(o));
                item.addProperty("create_time_desc", str(o, "created"));
            } else {
                item.addProperty("total_number", String.valueOf(goodsCount(o)));
                item.add("goods_list", o.get("goods"));
            }
            list.add(item);
        }
        return listAnswer(list, "id", req);
    }

    private Object goodsOrderDetails(Req req, boolean breakfast) {
        JsonObject user = req.user();
        JsonObject o = myOrder(user, req.need("order_id"), breakfast ? "breakfast" : "goods");
        String state = goodsState(o);
        JsonObject data = new JsonObject();
        data.addProperty("projects_id", str(o, "projects_id"));
        if (breakfast) {
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                String day = str(e.getAsJsonObject(), "cateid");
                JsonObject group = days.get(day);
                if (group == null) {
                    group = new JsonObject();
                    Date date = breakfastDay(day);
                    group.addProperty("date_week", date == null ? "" : WEEK[dayOfWeek(date) - 1] + " "
                            + new SimpleDateFormat("MM月dd日").format(date));
                    group.add("good_list", new JsonArray());
                    days.put(day, group);
                }
                group.getAsJsonArray("good_list").add(e);
            }
            data.add("goods_list", BackendServer.GSON.toJsonTree(new ArrayList<>(days.values())));
            JsonArray arrive = new JsonArray();
            arrive.add(kv("取餐方式", str(o, "fetch_type")));
            arrive.add(kv("取餐时间", str(o, "fetch_time")));
            data.add("arritive_type", arrive);
        } else {
            data.add("goods_list", o.get("goods"));
        }
        JsonArray prices = new JsonArray();
        prices.add(kv("商品金额", str(o, "goods_amount")));
        prices.add(kv("优惠", "-" + str(o, "cut_off")));
        if (new BigDecimal(str(o, "coupon")).signum() > 0) prices.add(kv("优惠券", "-" + str(o, "coupon")));
        prices.add(kv("实付款", str(o, "amount")));
        data.add("price_list", prices);
        JsonArray shipping = new JsonArray();
        shipping.add(kv("收货地址", roomText(user, str(o, "room_id"))));
        shipping.add(kv("联系人", str(o, "contact_name")));
        shipping.add(kv("联系电话", str(o, "contact_phone")));
        if (!breakfast) shipping.add(kv("送达时间", str(o, "fetch_time")));
        data.add("shipping", shipping);
        JsonArray info = new JsonArray();
        info.add(kv("订单编号", str(o, "o_sn")));
        info.add(kv("下单时间", str(o, "created")));
        if (o.has("paid")) info.add(kv("支付时间", str(o, "paid")));
        data.add("order_info", info);
        data.add("message", kv("留言", str(o, "message")));
        if (o.has("reason")) data.add("remark", kv("refunded".equals(state) ? "退款原因" : "取消原因", str(o, "reason")));
        JsonObject status = goodsFlags(o);
        status.addProperty("status_str", goodsStatusText(state));
        status.addProperty("status_icon", "");
        data.add("order_status", status);
        return BackendServer.ok(data);
    }

    /** status: "1" delete, "2" cancel (unpaid only), "3" refund (paid, not yet received), "4" confirm receipt. */
    private Object changeStatus(Req req) {
        JsonObject user = req.user();
        JsonObject o = myOrder(user, req.need("order_id"), "goods", "breakfast");
        String state = goodsState(o);
        switch (req.need("status")) {
            case "1":
                if ("unpaid".equals(state) || "paid".equals(state)) throw new ApiError("-1", "订单进行中，不能删除");
                o.addProperty("deleted", true);
                return done("订单已删除");
            case "2":
                if (!"unpaid".equals(state)) throw new ApiError("-1", "只有待付款的订单可以取消");
                o.addProperty("state", "cancelled");
                o.addProperty("status", "2");
                o.addProperty("reason", req.str("reason"));
                returnCoupon(user, o);
                return done("订单已取消");
            case "3":
                if (!"true".equals(str(goodsFlags(o), "can_refund"))) throw new ApiError("-1", "该订单不能退款");
                refund(user, o);
                o.addProperty("state", "refunded");
                o.addProperty("reason", req.str("reason"));
                return done("退款成功");
            case "4":
                if (!"paid".equals(state)) throw new ApiError("-1", "该订单不能确认收货");
                o.addProperty("state", "finished");
                return done("已确认收货");
            default:
                throw new ApiError("-2", "参数错误: status");
        }
    }

    private static String goodsState(JsonObject o) {
        if (o.has("state")) return str(o, "state");
        return "0".equals(str(o, "status")) ? "unpaid" : "paid";
    }

    private static String goodsStatusText(String state) {
        switch (state) {
            case "unpaid":
                return "待付款";
            case "paid":
                return "待收货";
            case "finished":
                return "已完成";
            case "cancelled":
                return "已取消";
            default:
                return "已退款";
        }
    }

    /** The actions the order allows (a free one has nothing to refund), as the "true"/"false" words the app reads. */
    private static JsonObject goodsFlags(JsonObject o) {
        String state = goodsState(o);
        JsonObject f = new JsonObject();
        f.addProperty("can_pay", String.valueOf("unpaid".equals(state)));
        f.addProperty("can_cancel", String.valueOf("unpaid".equals(state)));
        f.addProperty("can_sure", String.valueOf("paid".equals(state)));
        f.addProperty("can_refund", String.valueOf("paid".equals(state) && new BigDecimal(str(o, "amount")).signum() > 0));
        f.addProperty("can_del", String.valueOf(!"unpaid".equals(state) && !"paid".equals(state)));
        f.addProperty("can_buy", String.valueOf("finished".equals(state) || "cancelled".equals(state)));
        return f;
    }

    private static int goodsCount(JsonObject o) {
        int count = 0;
        for (JsonElement e : o.getAsJsonArray("goods")) count += e.getAsJsonObject().get("number").getAsInt();
        return count;
    }

    private String orderDesc(JsonObject o) {
        StringBuilder desc = new StringBuilder();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            if (desc.length() > 0) desc.append("，");
            desc.append(str(item, "good_name")).append("×").append(str(item, "number"));
        }
        return desc.toString();
    }

    // ---- cleaning and repair orders ----

    /** status: "0" all, "2" booked, "1" waiting for confirmation, "4" finished, "3" closed. */
    private Object serviceOrderList(Req req, String kind) {
        JsonObject user = req.user();
        String status = req.str("status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : myOrders(user, kind)) {
            if (!status.isEmpty() && !"0".equals(status) && !status.equals(serviceStatus(o))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(o, "id"));
            item.addProperty("o_sn", str(o, "o_sn"));
            item.addProperty("status_desc", serviceStatusText(o));
            item.addProperty("addtime", str(o, "created"));
            item.addProperty("address", str(o, "address"));
            item.addProperty("message", str(o, "message"));
            if ("clean".equals(kind)) {
                item.addProperty("clearn_time", str(o, "appointment_time"));
                item.addProperty("username", str(o, "user_name"));
                item.addProperty("phone", str(o, "contact_phone"));
            } else {
                item.addProperty("m_time", str(o, "appointment_time"));
                item.addProperty("hf_text", str(o, "type_name"));
            }
            String code = serviceStatus(o);
            boolean remarked = o.has("score");
            item.addProperty("starInt", remarked ? o.get("score").getAsInt() : 0);
            item.addProperty("remark", str(o, "remark"));
            item.addProperty("canDelete", "3".equals(code) || "4".equals(code));
            item.addProperty("canCancel", "2".equals(code));
            item.addProperty("canConfirm", ("1".equals(code) || "2".equals(code)) && !"0".equals(str(o, "status")));
            item.addProperty("canRemark", "4".equals(code) && !remarked);
            item.addProperty("remarked", remarked);
            list.add(item);
        }
        return listAnswer(list, "id", req);
    }

    /** status: "-1" delete (closed or finished), "2" cancel (before the appointment), "3" confirm the work is done. */
    private Object changeServiceStatus(Req req, String kind) {
        JsonObject user = req.user();
        JsonObject o = myOrder(user, req.need("order_id"), kind);
        String code = serviceStatus(o);
        switch (req.need("status")) {
            case "-1":
                if (!"3".equals(code) && !"4".equals(code)) throw new ApiError("-1", "订单进行中，不能删除");
                o.addProperty("deleted", true);
                return done("订单已删除");
            case "2":
                if (!"2".equals(code)) throw new ApiError("-1", "该预约不能取消");
                if ("0".equals(str(o, "status"))) o.addProperty("status", "2");
                else refund(user, o);
                o.addProperty("state", "cancelled");
                o.addProperty("reason", req.str("reason"));
                return done("预约已取消");
            case "3":
                if (!"1".equals(code) && !"2".equals(code) || "0".equals(str(o, "status"))) {
                    throw new ApiError("-1", "该预约不能确认完成");
                }
                o.addProperty("state", "finished");
                return done("已确认完成");
            default:
                throw new ApiError("-2", "参数错误: status");
        }
    }

    /** Rates a finished cleaning (type "1") or repair (type "2") once. */
    private Object remarkOrder(Req req) {
        JsonObject user = req.user();
        String type = req.need("type");
        JsonObject o = myOrder(user, req.need("order_id"), "1".equals(type) ? "clean" : "fix");
        if (!"4".equals(serviceStatus(o))) throw new ApiError("-1", "订单未完成，不能评价");
        if (o.has("score")) throw new ApiError("-1", "该订单已评价");
        int score = req.num("score", 0);
        if (score < 1 || score > 5) throw new ApiError("-2", "参数错误: score");
        o.addProperty("score", score);
        o.addProperty("remark", req.str("content"));
        return done("评价成功");
    }

    /** The list code of a cleaning or repair order: "3" closed, "4" finished, "1" due (its time has come), "2" booked. */
    private static String serviceStatus(JsonObject o) {
        if ("cancelled".equals(str(o, "state"))) return "3";
        if ("finished".equals(str(o, "state"))) return "4";
        if (!"0".equals(str(o, "status")) && appointmentStarted(str(o, "appointment_time"))) return "1";
        return "2";
    }

    private static String serviceStatusText(JsonObject o) {
        switch (serviceStatus(o)) {
            case "3":
                return "已关闭";
            case "4":
                return o.has("score") ? "已评价" : "已完成";
            case "1":
                return "待确认";
            default:
                return "0".equals(str(o, "status")) ? "待支付" : "已预约";
        }
    }

    /** Whether the start of "yyyy-MM-dd HH:mm-HH:mm" has passed. */
    private static boolean appointmentStarted(String time) {
        try {
            return time.length() >= 16 && new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time.substring(0, 16)).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    // ---- life services ----

    /** The user's own services (kept as "function_code", the home page reads them too) and all the groups. */
    private Object allNav(Req req) {
        JsonObject user = optUser(req);
        JsonArray myNav = new JsonArray();
        if (user == null || str(user, "function_code").isEmpty()) {
            myNav = seed.getAsJsonObject("nav").getAsJsonArray("default");
        } else {
            for (String code : str(user, "function_code").split(",")) {
                if (!code.trim().isEmpty()) myNav.add(code.trim());
            }
        }
        JsonObject data = new JsonObject();
        data.add("my_nav", myNav);
        data.add("nav_list", seed.getAsJsonObject("nav").get("list"));
        return BackendServer.ok(data);
    }

    /** Keeps the user's own services: the codes joined by ",". */
    private Object setCustomFunction(Req req) {
        req.user().addProperty("function_code", req.str("function_code"));
        return done("保存成功");
    }

    private Object initCleanForm(Req req) {
        JsonObject user = req.user();
        List<JsonObject> rooms = residentRooms(user);
        JsonObject clean = seed.getAsJsonObject("clean");
        List<String> dates = dates(0, 7);
        JsonArray roomData = new JsonArray();
        JsonObject dataNum = new JsonObject();
        for (JsonObject room : rooms) {
            JsonObject address = new JsonObject();
            address.addProperty("rooms_id", str(room, "rooms_id"));
            address.addProperty("projects_id", str(room, "projects_id"));
            address.addProperty("room_num", str(room, "room_num"));
            roomData.add(address);
            JsonObject byDate = new JsonObject();
            for (String date : dates) {
                int number = cleanNumber(user, str(room, "rooms_id"), date);
                JsonObject pay = new JsonObject();
                pay.addProperty("cleannum", String.valueOf(number));
                pay.addProperty("cleanprice", Store.money(cleanPrice(number)));
                byDate.add(date, pay);
            }
            dataNum.add(str(room, "rooms_id"), byDate);
        }
        JsonObject data = new JsonObject();
        data.add("uinfo", serviceUser(user));
        data.add("date_arr", BackendServer.GSON.toJsonTree(dates));
        data.add("time_arr", clean.get("times"));
        data.add("room_data", roomData);
        data.add("data_num", dataNum);
        return BackendServer.ok(data);
    }

    /** Books a cleaning: the month's first free cleanings cost nothing, later ones are paid (sussmsg "1"). */
    private Object commitCleanForm(Req req) {
        JsonObject user = req.user();
        String time = req.need("appointment_time");
        String roomID = req.need("room_id");
        residentRoom(user, roomID);
        BigDecimal price = cleanPrice(cleanNumber(user, roomID, time.substring(0, Math.min(10, time.length()))));
        JsonObject order = store.newOrder(user, CLEAN_TYPE, price.toPlainString());
        order.addProperty("id", store.newId());
        order.addProperty("kind", "clean");
        order.addProperty("appointment_time", time);
        order.addProperty("projects_id", req.str("projects_id"));
        order.addProperty("room_id", roomID);
        order.addProperty("address", req.str("address"));
        order.addProperty("user_name", req.str("user_name"));
        order.addProperty("contact_phone", req.str("contact_phone"));
        order.addProperty("message", req.str("message"));
        order.addProperty("goroom", req.str("goroom"));
        if (price.signum() == 0) order.addProperty("status", "1");
        JsonObject answer = done(price.signum() > 0 ? "1" : "0");
        answer.addProperty("o_sn", str(order, "o_sn"));
        answer.addProperty("o_type", CLEAN_TYPE);
        answer.addProperty("total_amount", str(order, "amount"));
        return answer;
    }

    /** Which cleaning of its month one on the date would be for the room (the user's bookings that aren't closed, plus one). */
    private int cleanNumber(JsonObject user, String roomID, String date) {
        int number = 1;
        for (JsonObject o : myOrders(user, "clean")) {
            if (roomID.equals(str(o, "room_id")) && !"3".equals(serviceStatus(o))
                    && str(o, "appointment_time").startsWith(date.substring(0, Math.min(7, date.length())))) {
                number++;
            }
        }
        return number;
    }

    private BigDecimal cleanPrice(int number) {
        JsonObject clean = seed.getAsJsonObject("clean");
        return number <= clean.get("free_per_month").getAsInt() ? BigDecimal.ZERO : new BigDecimal(str(clean, "price"));
    }

    private Object initFixForm(Req req) {
        JsonObject user = req.user();
        JsonArray roomData = new JsonArray();
        for (JsonObject room : residentRooms(user)) {
            JsonObject simple = new JsonObject();
            simple.addProperty("rooms_id", str(room, "rooms_id"));
            simple.addProperty("room_num", str(room, "room_num"));
            simple.addProperty("projects_id", str(room, "projects_id"));
            roomData.add(simple);
        }
        JsonObject fix = seed.getAsJsonObject("fix");
        JsonObject data = new JsonObject();
        data.add("uinfo", serviceUser(user));
        data.add("date_arr", BackendServer.GSON.toJsonTree(dates(0, 3)));
        data.add("time_arr", fix.get("times"));
        data.add("room_data", roomData);
        data.add("facilities", fix.get("facilities"));
        return BackendServer.ok(data);
    }

    /** The repair slots of the next three days; a slot is open until it has begun or its bookings fill it. */
    private Object maintainTimeLine(Req req) {
        String projectID = req.str("projects_id");
        List<JsonObject> list = new ArrayList<>();
        for (String date : dates(0, 3)) {
            for (JsonElement e : seed.getAsJsonObject("fix").getAsJsonArray("times")) {
                String time = date + " " + e.getAsString();
                JsonObject slot = new JsonObject();
                slot.addProperty("time", time);
                slot.addProperty("selected", slotOpen(projectID, time));
                list.add(slot);
            }
        }
        return BackendServer.ok(list);
    }

    private boolean slotOpen(String projectID, String time) {
        if (appointmentStarted(time)) return false;
        int booked = 0;
        for (JsonObject o : store.orders.values()) {
            if ("fix".equals(str(o, "kind")) && projectID.equals(str(o, "projects_id"))
                    && time.equals(str(o, "appointment_time")) && !"3".equals(serviceStatus(o))) {
                booked++;
            }
        }
        return booked < seed.getAsJsonObject("fix").get("capacity").getAsInt();
    }

    /** Books a repair with the photos uploaded before (their keys); a paid kind answers the order to pay. */
    private Object commitFixForm(Req req) {
        JsonObject user = req.user();
        String time = req.need("appointment_time");
        String projectID = req.need("projects_id");
        String roomID = req.need("room_id");
        residentRoom(user, roomID);
        JsonObject facility = null;
        for (JsonElement e : seed.getAsJsonObject("fix").getAsJsonArray("facilities")) {
            if (str(e.getAsJsonObject(), "id").equals(req.need("type"))) facility = e.getAsJsonObject();
        }
        if (facility == null) throw new ApiError("-3", "维修类型不存在");
        if (!slotOpen(projectID, time)) throw new ApiError("-1", "该时间段不可预约");
        BigDecimal price = facility.get("need_can_buy").getAsBoolean() ? new BigDecimal(str(facility, "price")) : BigDecimal.ZERO;
        JsonArray images = new JsonArray();
        for (String key : req.list("images")) images.add(key);
        JsonObject order = store.newOrder(user, FIX_TYPE, price.toPlainString());
        order.addProperty("id", store.newId());
        order.addProperty("kind", "fix");
        order.addProperty("appointment_time", time);
        order.addProperty("projects_id", projectID);
        order.addProperty("room_id", roomID);
        order.addProperty("address", req.str("address"));
        order.addProperty("type", str(facility, "id"));
        order.addProperty("type_name", str(facility, "name"));
        order.addProperty("message", req.str("message"));
        order.add("images", images);
        if (price.signum() == 0) order.addProperty("status", "1");
        JsonObject data = new JsonObject();
        data.addProperty("o_sn", str(order, "o_sn"));
        data.addProperty("type", FIX_TYPE);
        data.addProperty("count", str(order, "amount"));
        JsonArray money = new JsonArray();
        if (price.signum() > 0) {
            JsonObject line = new JsonObject();
            line.addProperty("title", str(facility, "name"));
            line.addProperty("val", str(order, "amount"));
            money.add(line);
        }
        data.add("money", money);
        return BackendServer.ok(data);
    }

    /** A message with no store named; it joins the user's feedback that the Mine area lists. */
    private Object commitLeaveMessage(Req req) {
        JsonObject user = req.user();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.addProperty("type", req.need("opinion_type"));
        comment.addProperty("projects_id", "");
        comment.addProperty("message", req.need("opinion"));
        comment.addProperty("addtime", Store.now());
        comment.add("leave_reply_list", new JsonArray());
        array(user, "feedback").add(comment);
        return done("提交成功");
    }

    /** The parcels at the front desk with their tracking pages, ten to a page (page from 1). */
    private Object express(Req req) {
        int page = Math.max(1, req.num("page", 1));
        JsonArray all = seed.getAsJsonArray("express");
        List<JsonElement> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) list.add(all.get(i));
        return BackendServer.ok(list);
    }

    // ---- topics and comments ----

    private Object topicList(Req req) {
        JsonObject user = optUser(req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : topics()) list.add(topicItem(t, user));
        return listAnswer(list, "id", req);
    }

    /** type "1": the topics the user published; "2": those the user commented on. */
    private Object myTopicList(Req req) {
        JsonObject user = req.user();
        String type = req.need("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : topics()) {
            boolean mine = "1".equals(type) ? uid(user).equals(str(t, "uid")) : commented(uid(user), str(t, "id"));
            if (mine) list.add(topicItem(t, user));
        }
        return listAnswer(list, "id", req);
    }

    private Object topicDetails(Req req) {
        JsonObject user = optUser(req);
        JsonObject topic = find("topic", req.need("topic_id"));
        topic.addProperty("click", String.valueOf(topic.get("click").getAsInt() + 1));
        JsonObject details = topicView(topic, user);
        details.remove("click");
        JsonObject share = new JsonObject();
        share.addProperty("share_title", str(topic, "title"));
        share.addProperty("share_desc", str(topic, "nickname"));
        share.addProperty("share_url", "");
        details.add("share", share);
        return BackendServer.ok(details);
    }

    private Object publishTopic(Req req) {
        JsonObject user = req.user();
        String title = req.need("title");
        String content = req.need("content");
        // cover_image is the key of the uploaded picture; the topic keeps that file's address here.
        String cover = req.str("cover_image").isEmpty() ? "" : server.baseUrl() + MineApi.photo(store, req.str("cover_image"));
        JsonObject topic = new JsonObject();
        topic.addProperty("id", store.newId());
        topic.addProperty("uid", uid(user));
        topic.addProperty("nickname", str(user, "nickname"));
        topic.addProperty("avatar", str(user, "avatar"));
        topic.addProperty("title", title);
        topic.addProperty("content", content);
        topic.addProperty("imgurl", cover);
        topic.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        topic.addProperty("click", "0");
        topic.addProperty("praise_num", "0");
        topic.addProperty("favorite_num", "0");
        topic.addProperty("comment_num", "0");
        topic.add("praisers", new JsonArray());
        store.catalog("topic").put(str(topic, "id"), topic);
        return done("发布成功");
    }

    /** type "1": deletes a topic the user published, with its comments. */
    private Object deleteMyTopic(Req req) {
        JsonObject user = req.user();
        JsonObject topic = find("topic", req.need("topic_id"));
        if (!"1".equals(req.need("type"))) throw new ApiError("-2", "参数错误: type");
        if (!uid(user).equals(str(topic, "uid"))) throw new ApiError("-1", "只能删除自己发布的话题");
        store.catalog("topic").remove(str(topic, "id"));
        comments.removeIf(c -> str(topic, "id").equals(str(c, "topic_id")));
        return done("删除成功");
    }

    /** A like, once per user: type "1" a topic, "2" an activity, "4" a comment. */
    private Object thumb(Req req) {
        JsonObject user = req.user();
        String id = req.need("id");
        JsonObject target;
        switch (req.need("type")) {
            case "1":
                target = find("topic", id);
                break;
            case "2":
                target = find("activity", id);
                break;
            case "4":
                target = comment(id);
                break;
            default:
                throw new ApiError("-2", "参数错误: type");
        }
        JsonArray praisers = target.getAsJsonArray("praisers");
        if (praisers.contains(new JsonPrimitive(uid(user)))) throw new ApiError("-1", "已经点过赞了");
        praisers.add(uid(user));
        target.addProperty("praise_num", String.valueOf(praisers.size()));
        return done("点赞成功");
    }

    /** A topic's first-level comments, newest first, each with the replies of its thread, oldest first. */
    private Object commentsList(Req req) {
        JsonObject user = req.user();
        String topicID = find("topic", req.need("topic_id")).get("id").getAsString();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (!topicID.equals(str(c, "topic_id")) || !str(c, "top_id").isEmpty()) continue;
            JsonObject view = commentView(c, user);
            JsonArray replies = new JsonArray();
            for (JsonObject r : comments) {
                if (str(c, "id").equals(str(r, "top_id"))) replies.add(commentView(r, user));
            }
            view.add("reply_data", replies);
            list.add(view);
        }
        Collections.reverse(list);
        return listAnswer(list, "id", req);
    }

    /** type "1": a comment on the topic; "4": a reply to comment reply_comments_id in thread group_id. */
    private Object createComment(Req req) {
        JsonObject user = req.user();
        JsonObject topic = find("topic", req.need("topic_id"));
        String content = req.need("content");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("topic_id", str(topic, "id"));
        if ("4".equals(req.need("type"))) {
            JsonObject parent = comment(req.need("reply_comments_id"));
            String top = str(parent, "top_id").isEmpty() ? str(parent, "id") : str(parent, "top_id");
            c.addProperty("pid", str(parent, "id"));
            c.addProperty("top_id", req.str("group_id").isEmpty() ? top : req.str("group_id"));
            c.addProperty("level", req.str("level").isEmpty() ? String.valueOf(parent.get("level").getAsInt() + 1) : req.str("level"));
            c.addProperty("to_uname", str(parent, "uname"));
        } else {
            c.addProperty("pid", "");
            c.addProperty("top_id", "");
            c.addProperty("level", "0");
            c.addProperty("to_uname", "");
        }
        c.addProperty("uid", uid(user));
        c.addProperty("uname", str(user, "nickname"));
        c.addProperty("avatar", str(user, "avatar"));
        c.addProperty("content", content);
        c.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        c.add("praisers", new JsonArray());
        comments.add(c);
        countComments(str(topic, "id"));
        JsonObject view = commentView(c, user);
        if (str(c, "top_id").isEmpty()) view.add("reply_data", new JsonArray());
        return BackendServer.ok(view);
    }

    /** Deletes the user's own comment; a first-level one goes with the replies of its thread. */
    private Object deleteComment(Req req) {
        JsonObject user = req.user();
        JsonObject c = comment(req.need("comments_id"));
        if (!uid(user).equals(str(c, "uid"))) throw new ApiError("-1", "只能删除自己的评论");
        comments.removeIf(r -> r == c || str(c, "id").equals(str(r, "top_id")));
        countComments(str(c, "topic_id"));
        return done("删除成功");
    }

    private List<JsonObject> topics() {
        List<JsonObject> list = new ArrayList<>(store.catalog("topic").values());
        list.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
        return list;
    }

    private JsonObject topicView(JsonObject t, JsonObject user) {
        JsonObject view = t.deepCopy();
        view.remove("uid");
        view.remove("praisers");
        view.addProperty("is_praised", user != null && praised(t, user) ? "1" : "0");
        view.addProperty("is_favorite", user != null && MineApi.isFavorite(user, "1", str(t, "id")) ? "1" : "0");
        return view;
    }

    /** A topic as the lists show it: the content as plain text (the details screen renders the markup). */
    private JsonObject topicItem(JsonObject t, JsonObject user) {
        JsonObject item = topicView(t, user);
        item.addProperty("content", plainText(str(t, "content")));
        return item;
    }

    static String plainText(String html) {
        return html.replaceAll("<[^>]*>", "").trim();
    }

    private JsonObject commentView(JsonObject c, JsonObject user) {
        JsonObject view = c.deepCopy();
        view.remove("topic_id");
        view.remove("praisers");
        view.addProperty("praise_num", String.valueOf(c.getAsJsonArray("praisers").size()));
        view.addProperty("is_praised", user != null && praised(c, user) ? "1" : "0");
        view.addProperty("can_del", user != null && uid(user).equals(str(c, "uid")) ? "1" : "0");
        return view;
    }

    private JsonObject comment(String id) {
        for (JsonObject c : comments) {
            if (id.equals(str(c, "id"))) return c;
        }
        throw new ApiError("-3", "评论不存在");
    }

    private boolean commented(String uid, String topicID) {
        for (JsonObject c : comments) {
            if (topicID.equals(str(c, "topic_id")) && uid.equals(str(c, "uid"))) return true;
        }
        return false;
    }

    private void countComments(String topicID) {
        JsonObject topic = store.catalog("topic").get(topicID);
        if (topic == null) return;
        int count = 0;
        for (JsonObject c : comments) {
            if (topicID.equals(str(c, "topic_id"))) count++;
        }
        topic.addProperty("comment_num", String.valueOf(count));
    }

    // ---- activities ----

    private Object activityList(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : activities()) list.add(activityItem(a));
        return listAnswer(list, "id", req);
    }

    private Object activityDetails(Req req) {
        JsonObject user = optUser(req);
        JsonObject activity = find("activity", req.need("activity_id"));
        JsonObject details = activityView(activity, user);
        details.addProperty("is_join", String.valueOf(user != null && joined(user, str(activity, "id")) != null));
        return BackendServer.ok(details);
    }

    /** A free activity signs the user up at once; a paid one answers an order (type "7") to pay, and counts once paid. */
    private Object signUpActivity(Req req) {
        JsonObject user = req.user();
        JsonObject activity = find("activity", req.need("activity_id"));
        int count = req.num("count", 0);
        if (count <= 0) throw new ApiError("-2", "参数错误: count");
        if (joined(user, str(activity, "id")) != null) throw new ApiError("-1", "您已报名该活动");
        String status = activityStatus(activity);
        if ("2".equals(status) || "3".equals(status)) throw new ApiError("-1", "报名已截止");
        if (joinedPeople(activity) + count > activity.get("people").getAsInt()) throw new ApiError("-1", "报名名额不足");
        BigDecimal total = new BigDecimal(str(activity, "price")).multiply(BigDecimal.valueOf(count));
        JsonObject signUp = new JsonObject();
        signUp.addProperty("id", store.newId());
        signUp.addProperty("activity_id", str(activity, "id"));
        signUp.addProperty("mobile", str(user, "mobile"));
        signUp.addProperty("realname", req.need("contact_name"));
        signUp.addProperty("join_phone", req.need("contact_phone"));
        signUp.addProperty("join_num", String.valueOf(count));
        signUp.addProperty("total_money", Store.money(total));
        signUp.addProperty("baoming_time", Store.now());
        String orderSN = "";
        if (total.signum() > 0) {
            JsonObject order = store.newOrder(user, ACTIVITY_TYPE, total.toPlainString());
            order.addProperty("id", store.newId());
            order.addProperty("kind", "activity");
            order.addProperty("activity_id", str(activity, "id"));
            order.addProperty("sussmsg", "报名成功");
            orderSN = str(order, "o_sn");
        }
        signUp.addProperty("o_sn", orderSN);
        signUps.add(signUp);
        JsonObject data = new JsonObject();
        data.addProperty("o_sn", orderSN);
        JsonObject answer = BackendServer.ok(data);
        answer.addProperty("sussmsg", orderSN.isEmpty() ? "报名成功" : "");
        return answer;
    }

    private Object myActivityList(Req req) {
        JsonObject user = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (int i = signUps.size() - 1; i >= 0; i--) {
            JsonObject signUp = signUps.get(i);
            JsonObject activity = store.catalog("activity").get(str(signUp, "activity_id"));
            if (activity != null && str(user, "mobile").equals(str(signUp, "mobile")) && counts(signUp)) {
                list.add(activityItem(activity));
            }
        }
        return listAnswer(list, "id", req);
    }

    private Object myActivityDetails(Req req) {
        JsonObject user = req.user();
        JsonObject activity = find("activity", req.need("activity_id"));
        JsonObject signUp = joined(user, str(activity, "id"));
        if (signUp == null) throw new ApiError("-3", "您未报名该活动");
        JsonObject details = activityView(activity, user);
        for (String key : new String[]{"realname", "join_phone", "join_num", "total_money", "baoming_time"}) {
            details.add(key, signUp.get(key));
        }
        return BackendServer.ok(details);
    }

    private List<JsonObject> activities() {
        List<JsonObject> list = new ArrayList<>(store.catalog("activity").values());
        list.sort((a, b) -> str(b, "starttime").compareTo(str(a, "starttime")));
        return list;
    }

    private JsonObject activityItem(JsonObject a) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "imgurl", "starttime", "endtime", "address", "price"}) {
            item.add(key, a.get(key));
        }
        item.addProperty("status", activityStatus(a));
        item.addProperty("status_desc", activityStatusText(a));
        return item;
    }

    private JsonObject activityView(JsonObject a, JsonObject user) {
        JsonObject view = a.deepCopy();
        view.remove("praisers");
        view.addProperty("join_people", String.valueOf(joinedPeople(a)));
        view.addProperty("people_join_people", String.valueOf(joinedPeople(a)));
        view.addProperty("status", activityStatus(a));
        view.addProperty("status_desc", activityStatusText(a));
        view.addProperty("is_praised", user != null && praised(a, user) ? "1" : "0");
        view.addProperty("is_favorite", user != null && MineApi.isFavorite(user, "2", str(a, "id")) ? "1" : "0");
        JsonObject share = new JsonObject();
        share.addProperty("share_title", str(a, "title"));
        share.addProperty("share_desc", str(a, "starttime") + " " + str(a, "address"));
        share.addProperty("share_url", "");
        view.add("share", share);
        return view;
    }

    /**
     * "1" open for sign-up, "4" full, "2" under way, "3" over; kept on the activity too (status, status_desc),
     * where the favourites list reads it.
     */
    private String activityStatus(JsonObject a) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        String status;
        if (now.compareTo(str(a, "endtime")) > 0) status = "3";
        else if (now.compareTo(str(a, "starttime")) >= 0) status = "2";
        else status = joinedPeople(a) >= a.get("people").getAsInt() ? "4" : "1";
        a.addProperty("status", status);
        a.addProperty("status_desc", statusText(status));
        return status;
    }

    private String activityStatusText(JsonObject a) {
        return statusText(activityStatus(a));
    }

    private static String statusText(String status) {
        switch (status) {
            case "1":
                return "报名中";
            case "2":
                return "进行中";
            case "3":
                return "已结束";
            default:
                return "名额已满";
        }
    }

    /** A sign-up counts when it is free or its order has been paid. */
    private boolean counts(JsonObject signUp) {
        String orderSN = str(signUp, "o_sn");
        if (orderSN.isEmpty()) return true;
        JsonObject order = store.orders.get(orderSN);
        return order != null && "1".equals(str(order, "status"));
    }

    private JsonObject joined(JsonObject user, String activityID) {
        for (JsonObject signUp : signUps) {
            if (activityID.equals(str(signUp, "activity_id")) && str(user, "mobile").equals(str(signUp, "mobile")) && counts(signUp)) {
                return signUp;
            }
        }
        return null;
    }

    private int joinedPeople(JsonObject a) {
        int people = 0;
        for (JsonObject signUp : signUps) {
            if (str(a, "id").equals(str(signUp, "activity_id")) && counts(signUp)) people += signUp.get("join_num").getAsInt();
        }
        return people;
    }

    // ---- shared helpers ----

    /** The user the token names, or null for a guest (lists and details anyone may read). */
    private static JsonObject optUser(Req req) {
        if (req.str("token").isEmpty()) return null;
        try {
            return req.user();
        } catch (ApiError e) {
            return null;
        }
    }

    /**
     * The rooms the user lives in (the Renting area's leases being lived under, the user's own or shared as a
     * co-tenant): projects_id, projects_title, rooms_id, room_num.
     */
    private List<JsonObject> rooms(JsonObject user) {
        RentingApi.sync(store);
        Map<String, JsonObject> rooms = new LinkedHashMap<>();
        for (JsonObject lease : store.catalog("lease").values()) {
            String state = str(lease, "state");
            if (!"living".equals(state) && !"returning".equals(state)) continue;
            if (!str(lease, "mobile").equals(str(user, "mobile"))
                    && AccountApi.find(array(lease, "cotenants"), "mobile", str(user, "mobile")) == null) {
                continue;
            }
            JsonObject room = new JsonObject();
            for (String field : new String[]{"projects_id", "projects_title", "rooms_id", "room_num"}) {
                room.addProperty(field, str(lease, field));
            }
            rooms.put(str(lease, "rooms_id"), room);
        }
        return new ArrayList<>(rooms.values());
    }

    /** The user's rooms for a service form; "-5" for a user with no room under lease. */
    private List<JsonObject> residentRooms(JsonObject user) {
        List<JsonObject> rooms = rooms(user);
        if (rooms.isEmpty()) throw new ApiError("-5", "您暂无租约或房租已欠费");
        return rooms;
    }

    private JsonObject residentRoom(JsonObject user, String roomID) {
        for (JsonObject room : residentRooms(user)) {
            if (roomID.equals(str(room, "rooms_id"))) return room;
        }
        throw new ApiError("-3", "房间不存在");
    }

    private String roomText(JsonObject user, String roomID) {
        for (JsonObject room : rooms(user)) {
            if (roomID.equals(str(room, "rooms_id"))) return str(room, "projects_title") + " " + str(room, "room_num");
        }
        return "";
    }

    private static JsonObject serviceUser(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("realname", str(user, "realname").isEmpty() ? str(user, "nickname") : str(user, "realname"));
        info.addProperty("mobile", str(user, "mobile"));
        return info;
    }

    private JsonObject shop(String type) {
        JsonObject shops = seed.getAsJsonObject("shops");
        if (!shops.has(type)) throw new ApiError("-3", "数据不存在");
        return shops.getAsJsonObject(type);
    }

    private List<JsonObject> goodsOfType(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : store.catalog("goods").values()) {
            if (type.equals(str(g, "type"))) list.add(g);
        }
        return list;
    }

    private String categoryTitle(String type, String categoryID) {
        if ("4".equals(type)) {
            Date day = breakfastDay(categoryID);
            return day == null ? "" : WEEK[dayOfWeek(day) - 1];
        }
        for (JsonElement e : shop(type).getAsJsonArray("categories")) {
            if (categoryID.equals(str(e.getAsJsonObject(), "id"))) return str(e.getAsJsonObject(), "title");
        }
        return "";
    }

    /** The day of a breakfast category id ("b" + yyyyMMdd), or null. */
    private static Date breakfastDay(String categoryID) {
        if (categoryID.length() != 8) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setLenient(false);
            return format.parse(categoryID);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int dayOfWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** count days as "yyyy-MM-dd", the first one from today. */
    private static List<String> dates(int from, int count) {
        List<String> list = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, from);
        for (int i = 0; i < count; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            list.add(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        }
        return list;
    }

    /** The user's orders of the kind, newest first, without the deleted ones. */
    private List<JsonObject> myOrders(JsonObject user, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.orders.values()) {
            if (kind.equals(str(o, "kind")) && str(user, "mobile").equals(str(o, "mobile")) && !o.has("deleted")) list.add(o);
        }
        Collections.reverse(list);
        return list;
    }

    private JsonObject myOrder(JsonObject user, String id, String... kinds) {
        for (String kind : kinds) {
            for (JsonObject o : myOrders(user, kind)) {
                if (id.equals(str(o, "id"))) return o;
            }
        }
        throw new ApiError("-3", "订单不存在");
    }

    /** Gives the coins back for an order paid with them. */
    private void refund(JsonObject user, JsonObject order) {
        if ("3".equals(str(order, "pay_type"))) {
            store.addCoins(user, new BigDecimal(str(order, "amount")), "订单退款 " + str(order, "o_sn"));
        }
    }

    /** Uses the user's unused coupon with the id ("" for none) on an order of the total: its money. */
    private BigDecimal useCoupon(JsonObject user, String couponID, BigDecimal total) {
        if (couponID.isEmpty()) return BigDecimal.ZERO;
        JsonObject coupon = AccountApi.find(array(user, "coupons"), "id", couponID);
        if (coupon == null) throw new ApiError("-3", "优惠券不存在");
        if (!"0".equals(str(coupon, "status"))) throw new ApiError("-1", "优惠券不可用");
        if (total.compareTo(new BigDecimal(str(coupon, "min_goods_amount"))) < 0) {
            throw new ApiError("-1", "订单未满" + str(coupon, "min_goods_amount") + "元，不能使用该优惠券");
        }
        coupon.addProperty("status", "1");
        return new BigDecimal(str(coupon, "money"));
    }

    /** Gives a cancelled order's coupon back. */
    private static void returnCoupon(JsonObject user, JsonObject order) {
        JsonObject coupon = AccountApi.find(array(user, "coupons"), "id", str(order, "bonus_id"));
        if (coupon != null) coupon.addProperty("status", "0");
    }

    private static boolean praised(JsonObject target, JsonObject user) {
        return target.getAsJsonArray("praisers").contains(new JsonPrimitive(uid(user)));
    }

    private JsonObject find(String kind, String id) {
        JsonObject thing = store.catalog(kind).get(id);
        if (thing == null) throw new ApiError("-3", "数据不存在");
        return thing;
    }

    /** A page of the list after lastID, with the id of its last item as the next lastid. */
    private JsonObject listAnswer(List<JsonObject> items, String idField, Req req) {
        List<JsonObject> page = Store.page(items, idField, req.str("lastID"), req.num("count", PAGE));
        JsonObject answer = BackendServer.ok(page);
        answer.addProperty("lastid", page.isEmpty() ? req.str("lastID") : str(page.get(page.size() - 1), idField));
        return answer;
    }

    /** Success with the message the app shows (sussmsg). */
    private static JsonObject done(String message) {
        JsonObject answer = BackendServer.ok();
        answer.addProperty("sussmsg", message);
        return answer;
    }

    private static JsonObject kv(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    private static String uid(JsonObject user) {
        return str(user, "id");
    }

    private static boolean isZero(String number) {
        try {
            return new BigDecimal(number.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
