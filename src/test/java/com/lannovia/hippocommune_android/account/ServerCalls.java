package com.lannovia.hippocommune_android.account;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.BackendServer;

/** Asks the backend replacement directly, the way the app's services do, to read what it now holds. */
final class ServerCalls {

    private ServerCalls() {
    }

    /** POSTs the form (name, value, name, value...) and answers the JSON reply. */
    static JsonObject post(BackendServer server, String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** The retcode the server answers to a login with this phone and password ("0": it logs in). */
    static String login(BackendServer server, String phone, String password) throws Exception {
        return post(server, "account/login", "phone", phone, "password", password).get("retcode").getAsString();
    }
}
