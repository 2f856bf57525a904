/*
 * The backend replacement: the app's real server can't be had, so this small working server (the JDK's
 * HttpServer and Gson) serves every path the app's Retrofit services declare (model/api/service), in the JSON
 * its beans read, doing the work in memory from the seed data in seed/. Start it with
 * `java -cp ... stubserver.BackendServer [port]` (README); tests start it in-process on a free port.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: answers the request with the object sent back as JSON. */
    public interface Handler {
        Object handle(Req req);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    public BackendServer(int port) throws IOException {
        store = new Store();
        AccountApi.register(this);
        MineApi.register(this);
        RentingApi.register(this);
        ServicesApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        System.out.println("[backend] listening on http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
            byte[] file = file(path);
            if (file != null) {
                sendFile(ex, path, file);
                return;
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Object answer;
        int status = 200;
        try {
            if (path.equals("upload")) {
                answer = Upload.handle(store, type, body);
                ex.getResponseHeaders().add("X-Reqid", Long.toHexString(System.nanoTime()));
            } else {
                Handler handler = routes.get(path);
                if (handler == null) {
                    status = 404;
                    answer = fail("-1", "no such path: " + path);
                } else {
                    Req req = new Req(store, path, parseForm(type, body));
                    synchronized (store) {
                        answer = handler.handle(req);
                    }
                }
            }
        } catch (ApiError e) {
            answer = fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = fail("-4", "server error: " + e);
        }
        System.out.println("[backend] " + path + " -> " + status);
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file served as it is: a release package under download/ (from seed/download/), else an upload by its key. */
    private byte[] file(String path) throws IOException {
        if (path.startsWith("download/") && !path.contains("..")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("seed/" + path)) {
                if (in != null) return readAll(in);
            }
        }
        synchronized (store) {
            return store.files.get(path);
        }
    }

    private static void sendFile(HttpExchange ex, String path, byte[] file) throws IOException {
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                : java.net.URLConnection.guessContentTypeFromName(path);
        ex.getResponseHeaders().add("Content-Type", type == null ? "application/octet-stream" : type);
        System.out.println("[backend] " + path + " -> 200 (" + file.length + " bytes)");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().add("Content-Length", String.valueOf(file.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, file.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(file);
        }
    }

    static Map<String, List<String>> parseForm(String type, byte[] body) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        if (body.length == 0 || type == null || !type.startsWith("application/x-www-form-urlencoded")) {
            return form;
        }
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** {"retcode":"0","errmsg":"","data":data} */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", "0");
        o.addProperty("errmsg", "");
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("retcode", code);
        o.addProperty("errmsg", message);
        return o;
    }
}
