package com.lannovia.hippocommune_android.circle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
        StringBuilder body = new StringBuilder("token=" + AppCacheModel.getValue("token"));
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (!"0".equals(answer.get("retcode").getAsString())) throw new AssertionError(path + ": " + answer);
                return answer;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A shop order of the type ("1" market ... "6" laundry) for one of the goods; its id in the order lists. */
    String goodsOrder(String type, String goodsID, int number) {
        post("goods/create_order", "type", type, "projects_id", "1", "room_id", "",
                "contact_name", "张三", "contact_phone", "13800138000",
                "goods_list", "[{\"id\":\"" + goodsID + "\",\"number\":" + number + "}]");
        return newest("goods/get_order_list", "type", type, "status", "0");
    }

    String newest(String path, String... form) {
        return post(path, form).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    void payWithCoins(String orderSN) {
        post("pay/pay", "pay_type", "3", "o_sn", orderSN);
    }
}
