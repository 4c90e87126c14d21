package kll.dod.rtk.libs.net.http;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.apache.http.HttpHost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

import kll.dod.rtk.libs.core.util.ArrayUtils;
import kll.dod.rtk.libs.core.device.DeviceInfo;
import kll.dod.rtk.libs.core.comm.net.NetworkUtils;

/**
 * 客户端工厂类，创建或构建HTTP请求的客户端，并构建UA信息
 */
public class HttpClientFactory {

    private static final int COMMON_PROXY_DEFAULT_PORT = 80;

    private static String userAgent;

    public static String buildUserAgent() {
        StringBuilder result = null;
        if (userAgent == null) {
            try {
                String SAFARI = "Safari/533.1";
                String WEBKIT = "AppleWebkit/533.1 (KHTML, like Gecko)";
                String MOZILLA = "Mozilla/5.0";
                String ANDROID_VERSION = Build.VERSION.RELEASE;
                String DEVICE_LANGUAGE = DeviceInfo.getLanguage().toLowerCase();
                String DEVICE_MODEL = DeviceInfo.getModel();
                String ANDROID_DEVICE = "Android";
                String SAFARI_VERSION = "Version/4.0 Mobile";

                result = new StringBuilder(256);
                result.append(MOZILLA).append(" (Linux; U; "); // system is linux
                result.append(ANDROID_DEVICE);
                result.append(" ").append(ANDROID_VERSION);
                result.append("; ").append(DEVICE_LANGUAGE);
                result.append("; ").append(DEVICE_MODEL);

                result.append(" Build/");
                result.append(Build.ID);

                result.append(") ").append(WEBKIT);
                result.append(" ").append(SAFARI_VERSION).append(" ").append(SAFARI);
                userAgent = result.toString();
            } catch (Throwable e) {
                return "";
            }
        }
        return userAgent;
    }

    public static HttpURLConnection openConnection(Context context, String url) throws IOException {
        return openConnection(context, url, null, 5000, 10000);
    }

    public static HttpURLConnection openConnection(Context context, String url, String userAgent,
                                                   int conTimeout, int ioTimeOut) throws IOException {
        HttpURLConnection con = null;
        if (!ArrayUtils.isEmpty(new String[]{url})) {
            InetSocketAddress address = null;
            String apn = NetworkUtils.getApnName(context);
            // 以下的代码是用于处理wap网络的，如果发现使用的wap网络
            // 则给连接设置使用代理
            if (apn.equals("cmwap") || apn.equals("3gwap")
                    || apn.equals("uniwap")) {
                address = new InetSocketAddress("10.0.0.172",
                        COMMON_PROXY_DEFAULT_PORT);
            }
            if (apn.equals("ctwap")) {
                address = new InetSocketAddress("10.0.0.200",
                        COMMON_PROXY_DEFAULT_PORT);
            }
            Proxy proxy = null;
            if (address != null) {
                proxy = new Proxy(Proxy.Type.HTTP, address);
            }
            URL urli = new URL(url);
            con = (HttpURLConnection) (proxy == null ? urli.openConnection()
                    : urli.openConnection(proxy));
            if (ArrayUtils.isEmpty(new String[]{userAgent})) {
                con.setRequestProperty("User-Agent", buildUserAgent());
            } else {
                con.setRequestProperty("User-Agent", userAgent.trim());
            }
            con.setConnectTimeout(conTimeout);
            con.setReadTimeout(ioTimeOut);
            con.setDoInput(true);
            con.setUseCaches(false);
        }
        return con;
    }

    public static DefaultHttpClient createClient(Context context) {
        return createClient(context, null, 1000L, 5000, 10000);
    }

    public static DefaultHttpClient createClient(Context context, String userAgent,
                                                 long conManTimeout, int conTimeout, int ioTimeOut) {
        BasicHttpParams params = new BasicHttpParams();
        ConnManagerParams.setTimeout(params, conManTimeout);

        // 连接超时
        HttpConnectionParams.setConnectionTimeout(params, conTimeout);
        // 读取数据超时
        HttpConnectionParams.setSoTimeout(params, ioTimeOut);

        // 设置重定向
        HttpClientParams.setRedirecting(params, true);

        // 设置UA标示
        if (ArrayUtils.isEmpty(new String[]{userAgent})) {
            HttpProtocolParams.setUserAgent(params, buildUserAgent());
        } else {
            HttpProtocolParams.setUserAgent(params, userAgent.trim());
        }

        // 以下的代码是用于处理wap网络的，如果发现使用的wap网络
        // 则给HttpClient设置使用代理
        String apn = NetworkUtils.getApnName(context);
        if (apn.equals("cmwap") || apn.equals("3gwap") || apn.equals("uniwap")) {
            HttpHost proxy = new HttpHost("10.0.0.172",
                    COMMON_PROXY_DEFAULT_PORT, null);
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        if (apn.equals("ctwap")) {
            HttpHost proxy = new HttpHost("10.0.0.200",
                    COMMON_PROXY_DEFAULT_PORT, null);
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }

        // Create and initialize scheme registry
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http",
                PlainSocketFactory.getSocketFactory(), 80));

        // Create an HttpClient with the ThreadSafeClientConnManager.
        ClientConnectionManager cm = new ThreadSafeClientConnManager(params,
                schemeRegistry);

        DefaultHttpClient client = new DefaultHttpClient(cm, params);
        client.setRedirectHandler(new LocationRedirectHandler());
        return client;
    }
}
