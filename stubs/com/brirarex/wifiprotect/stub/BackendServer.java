/*
 * Stand-in for the app's backends (api.example and download.example): one HttpServer on 127.0.0.1.
 *   BackendServer.start()  starts it (once), sets http.proxyHost/http.proxyPort so the app's fixed
 *                          hosts reach it; returns the port (also BackendServer.port()).
 *   BackendServer.route(prefix, handler)  registers another handler (e.g. news paths); starts the server.
 *   BackendServer.reset()  clears the in-memory state.
 * Paths: GET /api/v1/exchange/goods/, GET /api/v1/account/?unique_id=U (score),
 *   POST /api/v1/exchange/order/ {goods_id,object,unique_id} (checks goods, phone and points, deducts),
 *   POST /api/v1/score/activity/ {activity,score,unique_id} (adds), GET /soushu8.apk (a 64 KB file).
 * Run alone: java -cp <classes+gson> com.brirarex.wifiprotect.stub.BackendServer [port]
 */
package com.brirarex.wifiprotect.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    /** goods: id, price (yuan), score (points). */
    public static final int[][] GOODS = {{1, 5, 500}, {2, 10, 1000}, {3, 20, 2000}, {4, 50, 5000}};
    public static final int APK_SIZE = 64 * 1024;
    /** points per unique_id. */
    public static final Map<String, Integer> POINTS = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();
    private static HttpServer server;

    private BackendServer() {
    }

    public static synchronized int start() {
        return start(0);
    }

    public static synchronized int start(int wanted) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/api/v1/", BackendServer::api);
            server.createContext("/soushu8.apk", BackendServer::apk);
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(port()));
        System.setProperty("http.nonProxyHosts", "");
        return port();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** Adds a handler for paths starting with pathPrefix (starts the server if needed). */
    public static synchronized void route(String pathPrefix, HttpHandler handler) {
        start();
        server.createContext(pathPrefix, handler);
    }

    public static void reset() {
        POINTS.clear();
    }

    private static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        JsonObject body = null;
        if ("POST".equals(ex.getRequestMethod())) {
            String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            body = GSON.fromJson(s, JsonObject.class);
        }
        JsonObject out;
        if (path.startsWith("/api/v1/exchange/goods")) {
            out = answer(0, "ok");
            com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
            for (int[] g : GOODS) {
                JsonObject j = new JsonObject();
                j.addProperty("id", g[0]);
                j.addProperty("price", g[1]);
                j.addProperty("score", g[2]);
                arr.add(j);
            }
            out.add("goods", arr);
        } else if (path.startsWith("/api/v1/account")) {
            String uid = "";
            if (query != null) for (String kv : query.split("&")) {
                if (kv.startsWith("unique_id=")) uid = java.net.URLDecoder.decode(kv.substring(10), "UTF-8");
            }
            out = answer(0, "ok");
            JsonObject info = new JsonObject();
            info.addProperty("unique_id", uid);
            info.addProperty("score", POINTS.getOrDefault(uid, 0));
            out.add("user_info", info);
        } else if (path.startsWith("/api/v1/exchange/order") && body != null) {
            out = order(str(body, "unique_id"), str(body, "goods_id"), str(body, "object"));
        } else if (path.startsWith("/api/v1/score/activity") && body != null) {
            String uid = str(body, "unique_id");
            int add = body.has("score") ? body.get("score").getAsInt() : 0;
            if (add <= 0) {
                out = answer(1, "bad score");
            } else {
                POINTS.merge(uid, add, Integer::sum);
                out = answer(0, "ok");
            }
        } else {
            send(ex, 404, "application/json", GSON.toJson(answer(404, "not found")).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized JsonObject order(String uid, String goodsId, String phone) {
        int[] good = null;
        for (int[] g : GOODS) if (Integer.toString(g[0]).equals(goodsId)) good = g;
        if (good == null) return answer(2, "no such goods");
        if (phone == null || !phone.matches("^1[3-8][0-9]{9}$")) return answer(3, "bad phone number");
        int have = POINTS.getOrDefault(uid, 0);
        if (have < good[2]) return answer(4, "not enough points");
        POINTS.put(uid, have - good[2]);
        return answer(0, "ok");
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static void apk(HttpExchange ex) throws IOException {
        byte[] b = new byte[APK_SIZE];
        b[0] = 'P';
        b[1] = 'K';
        for (int i = 2; i < b.length; i++) b[i] = (byte) i;
        send(ex, 200, "application/vnd.android.package-archive", b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    public static void main(String[] args) throws Exception {
        int p = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BackendServer on 127.0.0.1:" + p);
    }
}
