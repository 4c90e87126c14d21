/*
 * Runs one HTTP request over HttpURLConnection and stores its outcome in the inherited stats
 * object instead of returning it. performRequest opens the connection, lets the subclass adjust it
 * through configureConnection, applies headers and method, and writes a POST body. It then reads
 * the success or error stream, unzipping gzip, into text decoded with the configured charset.
 * Failures become negative codes through recordError. The running flag and connection field are
 * shared with finish, whose flag performRequest checks before the response and between buffer
 * reads.
 */
package kll.dod.rtk.libs.http.connection;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import kll.dod.rtk.libs.net.http.BaseHttpTask;
import kll.dod.rtk.libs.net.http.HttpClientFactory;
import kll.dod.rtk.libs.net.http.RequestConfig;
import kll.dod.rtk.libs.core.util.StringChecks;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public abstract class HttpTask extends BaseHttpTask {

    protected HttpURLConnection connection;
    protected boolean running;

    public HttpTask(Context context, RequestConfig requestConfig) {
        super(context, requestConfig);
    }

    /**
     * Called right after the connection opens and before headers, method and body are applied.
     */
    protected abstract void configureConnection(HttpURLConnection connection);

    @Override
    protected void performRequest() {
        InputStream in = null;
        ByteArrayOutputStream bytes = null;
        running = true;
        stats.setRunning(running);
        try {
            // A null connection becomes a NullPointerException, which the generic catch records as
            // -99.
            connection = HttpClientFactory.openConnection(context, config.getUrl());
            if (connection == null) {
                throw new NullPointerException();
            }
            configureConnection(connection);
            // Header failures are swallowed, so the request goes on with whatever headers were
            // added before the failure.
            try {
                Map<String, List<String>> headers = config.getHeaders();
                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                        for (String value : e.getValue()) {
                            connection.addRequestProperty(e.getKey(), value);
                        }
                    }
                }
            } catch (Throwable th) {
            }
            connection.setRequestMethod(config.getMethod());
            // Only POST requests carry a body
            if (!"GET".equals(config.getMethod()) && "POST".equals(config.getMethod())) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                if (config.getParams() == null || config.getParams().isEmpty()) {
                    if (config.getBody() != null && config.getBody().length > 0) {
                        out.write(config.getBody());
                        out.flush();
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (Map.Entry<String, String> e : config.getParams().entrySet()) {
                        sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append("=")
                                .append(URLEncoder.encode(e.getValue(), "UTF-8")).append("&");
                    }
                    // Each pair ends with '&', so the last character is cut: params a=1 and b=2
                    // build a=1&b=2& and send a=1&b=2. Pairs are URL-encoded as UTF-8, but the
                    // whole string is converted to bytes in the configured charset.
                    out.write(sb.toString()
                                    .substring(0, sb.length() - 1)
                            .getBytes(config.getCharset()));
                    out.flush();
                }
                if (out != null) {
                    out.close();
                }
            }
            // Stop without reading a response once finish() has been called
            if (!running) {
                return;
            } else if (connection.getResponseCode() < HttpURLConnection.HTTP_OK || connection.getResponseCode() >= HttpURLConnection.HTTP_MULT_CHOICE) {
                in = connection.getErrorStream();
            } else {
                in = connection.getInputStream();
            }
            // Each response detail is read in its own try, so one failing getter does not stop the
            // others or the body read.
            try {
                stats.setResponseCode(connection.getResponseCode());
            } catch (Throwable th) {
            }
            try {
                stats.setResponseMessage(connection.getResponseMessage());
            } catch (Throwable th) {
            }
            try {
                stats.setHeaderFields(connection.getHeaderFields());
            } catch (Throwable th) {
            }
            try {
                stats.setContentLength(connection.getContentLength());
            } catch (Throwable th) {
            }
            try {
                String encoding = connection.getContentEncoding();
                // Wraps the stream only when StringChecks does not flag the encoding as empty, the
                // encoding contains gzip in any case, and a stream exists; a failure here keeps
                // the raw stream.
                if (!(StringChecks.isAnyEmpty(new String[]{encoding}) || !encoding.toLowerCase(Locale.US).contains("gzip") || in == null)) {
                    in = new GZIPInputStream(in);
                }
            } catch (Throwable th) {
            }
            if (in != null) {
                bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    // A read of -1 at end of stream, or of 0, ends the loop.
                    if (read <= 0) {
                        break;
                    } else if (!running) {
                        return;
                    } else {
                        bytes.write(buffer, 0, read);
                    }
                }
                bytes.flush();
                byte[] content = bytes.toByteArray();
                stats.setBodyLength(content.length);
                stats.setResponseBody(new String(content, config.getCharset()));
            } else {
                // A null stream, as getErrorStream gives when there is no error body, reaches the
                // generic catch as -99.
                throw new NullPointerException("InputStream is null");
            }
        } catch (ConnectTimeoutException e) {
            recordError(-100, e);
        } catch (SocketTimeoutException e) {
            recordError(-102, e);
        } catch (UnknownHostException e) {
            recordError(-103, e);
        } catch (HttpHostConnectException e) {
            // HttpHostConnectException is a ConnectException, so it is caught before the
            // SocketException clause to keep its -104 code.
            recordError(-104, e);
        } catch (SocketException e) {
            recordError(-105, e);
        } catch (Exception e) {
            recordError(-99, e);
        } finally {
            // Each cleanup step swallows its own errors so the later ones still run.
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Throwable th) {
            }
            if (bytes != null) {
                try {
                    bytes.close();
                } catch (Throwable th) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable th) {
                }
            }
        }
    }

    @Override
    public void finish() {
        // Clearing the flag stops performRequest at its next check; a null connection before any
        // request is caught and ignored.
        running = false;
        stats.setRunning(running);
        try {
            connection.disconnect();
        } catch (Throwable th) {
        }
    }
}
