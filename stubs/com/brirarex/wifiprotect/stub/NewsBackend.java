/*
 * Stand-in for the news server behind api.NewsApi (NewsApi.BASE_URL). Serves, for any category:
 *   GET /news/{category}                 -> first page (10 items)
 *   GET /news/{category}/more?rowkey=K   -> the 10 items after rowkey K (up to 30 in all)
 * as ToutiaoResponse JSON; the rows cycle through the three kinds the adapter tells apart
 * (ispicnews=1 big picture, miniimg_size<3 "hot" row of one picture or none, miniimg_size=3 three-picture row).
 * Item URLs are http://news.wifiprotect.brirarex.com/a/{category}/{n}.html (a small HTML page).
 * start() registers these paths on BackendServer (which sets http.proxyHost/http.proxyPort).
 */
package com.brirarex.wifiprotect.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class NewsBackend implements HttpHandler {
    public static final String HOST = "http://news.wifiprotect.brirarex.com";
    public static final int PAGE = 10, TOTAL = 30;

    /** Makes the news paths (and article pages) reachable on BackendServer, through the proxy settings. */
    public static synchronized void start() {
        if (registered) return;
        BackendServer.route("/news/", new NewsBackend());
        BackendServer.route("/a/", new NewsBackend());
        registered = true;
    }

    private static boolean registered;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getQuery();
        String[] parts = path.split("/"); // "", "news", category, ["more"]
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        if (parts.length >= 3 && parts[1].equals("news")) {
            String category = parts[2];
            int from = 0;
            if (parts.length >= 4 && parts[3].equals("more")) {
                String rowkey = query == null ? "" : query.replaceFirst("^.*rowkey=([^&]*).*$", "$1");
                int dash = rowkey.lastIndexOf('-');
                try {
                    from = Integer.parseInt(rowkey.substring(dash + 1)) + 1;
                } catch (NumberFormatException e) {
                    from = TOTAL;
                }
            }
            body = page(category, from);
        } else if (parts.length >= 2 && parts[1].equals("a")) {
            type = "text/html; charset=utf-8";
            body = "<html><body><h1>" + path + "</h1></body></html>";
        } else {
            code = 404;
            body = "{}";
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static String page(String category, int from) {
        StringBuilder sb = new StringBuilder("{\"stat\":1,\"data\":[");
        for (int n = from; n < Math.min(from + PAGE, TOTAL); n++) {
            if (n > from) sb.append(',');
            int kind = n % 3; // 0: big picture, 1: hot (one picture or none), 2: three pictures
            int mini = kind == 1 ? 1 - n % 2 : 3;
            sb.append("{\"topic\":\"").append(category).append(" news ").append(n)
              .append("\",\"url\":\"").append(HOST).append("/a/").append(category).append('/').append(n).append(".html")
              .append("\",\"rowkey\":\"").append(category).append('-').append(n)
              .append("\",\"source\":\"stand-in\",\"ispicnews\":").append(kind == 0 ? 1 : 0)
              .append(",\"miniimg_size\":").append(mini).append(",\"miniimg\":[");
            for (int i = 0; i < mini; i++) sb.append(i > 0 ? "," : "").append(img(category, n, i));
            sb.append("],\"lbimg\":[").append(img(category, n, 9)).append("]}");
        }
        return sb.append("]}").toString();
    }

    private static String img(String category, int n, int i) {
        return "{\"imgwidth\":1,\"imgheight\":1,\"src\":\"" + HOST + "/img/" + category + "-" + n + "-" + i + ".png\"}";
    }
}
