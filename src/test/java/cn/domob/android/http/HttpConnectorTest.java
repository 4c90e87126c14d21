package cn.domob.android.http;

import static org.junit.Assert.*;

import android.content.Intent;

import cn.domob.android.screen.ScreenListener;
import cn.domob.android.screen.ScreenReceiver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpConnectorTest {
    private HttpServer server;
    private String proxyHost;
    private final List<String> events = new ArrayList<>();
    private volatile String seenHeader;

    @Before
    public void setUp() throws IOException {
        // Other tests route plain HTTP through a stub proxy; these requests go straight to loopback.
        proxyHost = System.getProperty("http.proxyHost");
        System.clearProperty("http.proxyHost");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/missing", ex -> reply(ex, 404, "no"));
        server.createContext("/start", ex -> {
            ex.getResponseHeaders().set("Location", base() + "/end");
            reply(ex, 302, "");
        });
        server.createContext("/end", ex -> {
            seenHeader = ex.getRequestHeaders().getFirst("X-Test");
            reply(ex, 200, "ok");
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (proxyHost != null) {
            System.setProperty("http.proxyHost", proxyHost);
        }
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private RequestInfo info(String path) {
        return new RequestInfo().setUrl(base() + path)
                .setContext(RuntimeEnvironment.getApplication())
                .setListener(new ResponseListener() {
                    @Override
                    public void onSuccess(HttpResponse response) {
                        events.add("success");
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        events.add("error " + errorCode);
                    }
                });
    }

    @Test
    public void badResponseCodeReportsOnlyError() {
        new HttpConnector(info("/missing")).execute();
        assertEquals(List.of("error " + ErrorCodes.ERROR_RESPONSE_CODE), events);
    }

    @Test
    public void redirectKeepsRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Test", "kept");
        HttpResponse response = new HttpConnector(info("/start").setHeaders(headers)).execute();
        assertEquals("ok", response.getText());
        assertEquals("kept", seenHeader);
        assertEquals(List.of("success"), events);
    }

    @Test
    public void screenReceiverForwardsScreenEvents() {
        ScreenReceiver receiver = new ScreenReceiver(new ScreenListener() {
            @Override
            public void onScreenOff() {
                events.add("off");
            }

            @Override
            public void onScreenOn() {
                events.add("on");
            }
        });
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_OFF));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(List.of("off", "on"), events);
    }
}
