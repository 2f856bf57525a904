package com.lannovia.hippocommune_android.circle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannovia.hippocommune_android.AppTestBase;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.BackendServer;

/**
 * Test setup through the backend's own routes, as the logged-in app user (the token the app keeps):
 * the orders and sign-ups the jobs under test then list.
 */
final class Backend {

    private final BackendServer server;

    Backend(BackendServer server) {
        this.server = server;
    }

    /** Posts the form (name, value, name, value...) with the app's token; the answer, which must succeed. */
    JsonObject post(String path, String... form) {
        String[] withToken = new String[form.length + 2];
        withToken[0] = "token";
        withToken[1] = AppCacheModel.getValue("token");
        System.arraycopy(form, 0, withToken, 2, form.length);
        JsonObject answer = AppTestBase.post(server, path, withToken);
        if (!"0".equals(answer.get("retcode").getAsString())) throw new AssertionError(path + ": " + answer);
        return answer;
    }

    /** A shop order of the type ("1" market ... "6" laundry) for one of the goods: its row of the "all" list (id, o_sn...). */
    JsonObject goodsOrder(String type, String goodsID, int number) {
        post("goods/create_order", "type", type, "projects_id", "1", "room_id", "",
                "contact_name", "张三", "contact_phone", "13800138000",
                "goods_list", "[{\"id\":\"" + goodsID + "\",\"number\":" + number + "}]");
        return newest("goods/get_order_list", "type", type, "status", "0");
    }

    /** A breakfast order of the goods for tomorrow: its row of the breakfast list. */
    JsonObject breakfastOrder(String goodsID) {
        String day = "b" + new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L));
        post("goods/create_order", "type", "4", "projects_id", "1", "room_id", "",
                "contact_name", "张三", "contact_phone", "13800138000", "fetch_type", "前台自取", "fetch_time", "07:00-08:00",
                "goods_list", "[{\"cateid\":\"" + day + "\",\"params\":[{\"id\":\"" + goodsID + "\",\"number\":1}]}]");
        return newest("goods/get_breakfast_list", "status", "0");
    }

    /** A cleaning of the user's first room, the first time of the day after tomorrow: its row of the list. */
    JsonObject cleaning() {
        JsonObject form = post("function/init_clean_form").getAsJsonObject("data");
        JsonObject room = form.getAsJsonArray("room_data").get(0).getAsJsonObject();
        String time = form.getAsJsonArray("date_arr").get(2).getAsString() + " " + form.getAsJsonArray("time_arr").get(0).getAsString();
        post("function/commit_clean_form", "appointment_time", time, "room_id", room.get("rooms_id").getAsString(),
                "projects_id", room.get("projects_id").getAsString(), "address", room.get("room_num").getAsString(),
                "user_name", "张三", "contact_phone", "13800138000", "message", "擦窗户");
        return newest("goods/get_clean_order_list", "status", "0");
    }

    /** A free repair (water and power) of the user's first room in the last open slot: its row of the list. */
    JsonObject repair() {
        JsonObject form = post("function/init_fix_form").getAsJsonObject("data");
        JsonObject room = form.getAsJsonArray("room_data").get(0).getAsJsonObject();
        JsonArray slots = post("function/get_maintain_time_line", "projects_id", room.get("projects_id").getAsString()).getAsJsonArray("data");
        String time = slots.get(slots.size() - 1).getAsJsonObject().get("time").getAsString();
        post("function/commit_fix_form", "appointment_time", time, "projects_id", room.get("projects_id").getAsString(),
                "room_id", room.get("rooms_id").getAsString(), "address", room.get("room_num").getAsString(),
                "type", "1", "message", "水龙头漏水");
        return newest("goods/get_fix_order_list", "status", "0");
    }

    JsonObject newest(String path, String... form) {
        return post(path, form).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** Pays the order (its row) from the user's coins. */
    void payWithCoins(JsonObject order) {
        post("pay/pay", "pay_type", "3", "o_sn", order.get("o_sn").getAsString());
    }
}
