/*
 * Performs one HTTP GET attempt that resumes a partial download into the request's temp file, then
 * renames the file to the target once the received length matches the expected total. Setup
 * problems, non-2xx statuses and unknown lengths return their own codes directly, while every
 * network exception returns 100, so a retrying caller tries again. When a connection is refused
 * and the URL's host resolves to a 127.x address, later calls on this instance request an
 * alternate URL and keep the original host name in the Host header. Progress comes from the temp
 * file's size measured against totalBytes.
 */
package kll.dod.rtk.libs.download.task;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kll.dod.rtk.libs.base.io.FileUtils;
import kll.dod.rtk.libs.base.util.ArrayUtils;
import kll.dod.rtk.libs.base.net.util.UrlUtils;
import kll.dod.rtk.libs.base.net.util.http.HttpClientFactory;
import kll.dod.rtk.libs.base.net.download.request.DownloadRequest;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class HttpDownloadTask implements DownloadTask {

    // context.
    private Context context;

    // request
    private DownloadRequest request;
    /**
     * Expected full size, local bytes plus response length; it stays 0 until a response with a
     * known length arrives, which keeps getProgress at 0.
     */
    private long totalBytes = 0;

    // running
    private boolean running;

    private boolean cancelRequested;
    /**
     * Persists across execute calls, so once a refused connection sets it, every later attempt on
     * this instance uses the real URL.
     */
    private boolean switchedHost = false;

    public HttpDownloadTask(Context context, DownloadRequest request) {

        this.context = context;
        this.request = request;

        this.running = false;
        this.cancelRequested = false;
    }

    private void updateRedirectUrl(HttpContext httpContext) {

        HttpHost host = (HttpHost) httpContext.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
        HttpUriRequest request = (HttpUriRequest) httpContext.getAttribute(ExecutionContext.HTTP_REQUEST);

        String finalUrl = host.getHostName() + request.getURI().toString(); 
        if (!finalUrl.startsWith("http://")) {
        	finalUrl = "http://" + finalUrl;
        }
        
        this.request.setRealUrl(finalUrl);
    }

    /**
     * Swaps in the application context; any throwable there, such as from a null context, or an
     * invalid request makes execute return 151 before a client is created.
     */
    private boolean canStart() {
        try {
            context  = context.getApplicationContext();
        } catch (Throwable e) {
            return false;
        }

        if (!request.isValid())
            return false;

        return true;
    }

    @Override
    public DownloadResult execute() {

        if (!canStart()) {
            return new DownloadResult(151);
        }

        running = true;
        cancelRequested = false;

        DefaultHttpClient client = null;
        HttpGet get = null;
        RandomAccessFile file = null;

        InputStream inputStream = null;

        DownloadResult downloadResult = null;

        try {
            try {
                // create new client.
                client = HttpClientFactory.createClient(this.context);
                if (client == null) {
                    throw new NullPointerException("client is null");
                }

                String hostForHeader = null;
                if (!switchedHost) {
                    get = new HttpGet(request.getUrl());
                } else {
                    // request the switched address, keeping the original host name in the header.
                    java.net.URI uri = new java.net.URI(request.getUrl());
                    hostForHeader = uri.getHost();
                    get = new HttpGet(request.getRealUrl());
                    get.addHeader("HOST", hostForHeader);
                }

                // obtain temp file length.
                long localBytes = this.request.getTempFile().length();
                if (localBytes > 0) {
                    // A temp file of 5000 bytes sends "bytes=5000-", asking the server for the
                    // rest only.
                    get.setHeader("RANGE", String.format("bytes=%d-", localBytes));
                }

                // processing request, and error handler.
                HttpContext httpContext = new BasicHttpContext();

                HttpResponse response = client.execute(get, httpContext);
                int statusCode = response.getStatusLine().getStatusCode();
                // Only 2xx statuses pass; a 206 keeps localBytes as the write offset.
                if (statusCode < HttpStatus.SC_OK || statusCode >= HttpStatus.SC_OK + 100) {
                    return new DownloadResult(152);
                }
                if (statusCode == HttpStatus.SC_OK) {
                    localBytes = 0; // the range was ignored and the whole file is sent again.
                }

                updateRedirectUrl(httpContext);

                long contentLength = response.getEntity().getContentLength();
                // -1 means the response gives no length, so neither totalBytes nor the
                // completeness check below could be computed.
                if (contentLength == -1) {
                    return new DownloadResult(153);
                }

                // For example, 5000 bytes on disk plus a 15000-byte partial body gives 20000.
                this.totalBytes = localBytes + contentLength;

                // real download.
                File outputFile = FileUtils.prepareFile(this.request.getTempFile());
                if (outputFile == null) {
                    return new DownloadResult(150);
                }

                file = new RandomAccessFile(outputFile, "rw");
                // Writing starts after the bytes already on disk, or at 0 when a 200 reset
                // localBytes.
                file.seek(localBytes);

                inputStream = response.getEntity().getContent();

                byte[] data = new byte[2048];
                // Reading stops at end of stream or once running is false.
                while (running) {
                    int length = inputStream.read(data);
                    if (length > 0) {
                        file.write(data, 0, length);
                    } else {
                        break;
                    }
                } // while end of receiving.

                // success.
                if (this.totalBytes == this.request.getTempFile().length()) {
                    // Reached only when the temp file's length equals totalBytes; a mismatch falls
                    // out of the try with no result set and returns 102 below, since running is
                    // still true.
                    if (this.request.getTempFile().renameTo(this.request.getTargetFile())) { // rename temp to target file name.
                        return new DownloadResult(0);
                    }

                    return new DownloadResult(103);
                }

            } catch (ConnectionPoolTimeoutException e) {
                // Each exception here yields 100, which AbstractDownloadTask retries until its
                // attempt limit.
                downloadResult = new DownloadResult(100, e);

            } catch (ConnectTimeoutException e) {
                downloadResult = new DownloadResult(100, e);
            } catch (SocketTimeoutException e) {
                downloadResult = new DownloadResult(100, e);
            } catch (UnknownHostException e) {
                downloadResult = new DownloadResult(100, e);
            } catch (ConnectException e) {// the host may resolve to a loopback address.
                downloadResult = new DownloadResult(100, e);

                String originalUrl = request.getUrl();
                String originalHost = UrlUtils.resolveHostAddresses(originalUrl);

                if (!ArrayUtils.isEmpty(new String[]{originalHost})) {
                    String[] hostIps = originalHost.split(";");
                    for (String hostIp : hostIps) {
                        if (hostIp != null && hostIp.trim().startsWith("127.")) { // e.g.127.0.0.1
                            String newUrl = UrlUtils.getAlternateUrl(originalUrl);
                            if (!ArrayUtils.isEmpty(new String[]{newUrl})) {
                                request.setRealUrl(newUrl);
                                switchedHost = true;
                                break;
                            }
                        }
                    }
                }

            } catch (SocketException e) {
                downloadResult = new DownloadResult(100, e);
            } catch (Exception e) {
                downloadResult = new DownloadResult(100, e);
            }

            if (downloadResult != null)
                return downloadResult;

            if (running) // not canceled.
                return new DownloadResult(102);

            return new DownloadResult(1);

        } finally {
            // Each cleanup step below swallows its own error, so a failing close never skips the
            // ones after it.
            running = false;

            // close network streams.
            if (get != null) {
                try {
                    // Aborting before closing the stream releases the connection without reading
                    // the rest of the body.
                    get.abort();
                } catch (Throwable e) {
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                }
            }

            if (file != null) {
                try {
                    file.close();
                } catch (Throwable e) {
                }
            }

            if (client != null) {
                try {
                    // A new client is created per attempt, so its connection manager is shut down
                    // each time.
                    client.getConnectionManager().shutdown();
                } catch (Throwable e) {
                }
            }

        }
    }

    @Override
    public long getDownloadedBytes() {
        // Counts bytes on disk, including those kept from earlier attempts; after the rename the
        // temp file is gone and File.length reports 0.
        return request.getTempFile().length();
    }

    @Override
    public int getProgress() {
        if (this.totalBytes > 0) {
            // Computed in long before the cast: 5000 of 20000 bytes gives 25.
            return (int) (request.getTempFile().length() * 100 / totalBytes);
        } else {
            return 0;
        }
    }

    @Override
    public long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
