package kll.dod.rtk.libs.net.http;

import java.net.InetAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kll.dod.rtk.libs.core.dns.DnsQuestion;
import kll.dod.rtk.libs.core.dns.DnsResolver;

/**
 * HTTP请求的参数配置
 */
public class RequestConfig {
    protected String url;//请求地址url
    protected String method;//请求方法
    protected Map params;//请求参数
    protected Map headers;//请求头
    protected byte[] body;//请求正文
    private String charset;//字符集

    public RequestConfig() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    //自定义请求正文
    public void setBody(byte[] body) {
        this.body = body;
    }

    //默认请求方法为GET
    public String getMethod() {
        return this.method == null ? "GET" : this.method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public Map getParams() {
        return params;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public Map getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    //默认字符集为"UTF-8"
    public String getCharset() {
        return charset == null ? "UTF-8" : charset;
    }

    public String getHost() {
        String host = "";
        try {
            URI uri = new URI(url);
            host = uri.getHost();
        } catch (Exception e) {
        }
        return host;
    }

    public String getPath() {
        String path = "";
        try {
            URI uri = new URI(url);
            path = uri.getRawPath();
        } catch (Exception e) {
        }
        return path;
    }

    public String getQuery() {
        String query = "";
        try {
            URI uri = new URI(url);
            query = uri.getRawQuery();
        } catch (Exception e) {
        }
        return query;
    }

    public boolean resolveHost() {
        boolean result = false;
        try {
            DnsResolver resolver = new DnsResolver("223.5.5.5");
            String name = getHost();
            DnsQuestion question = new DnsQuestion(name);
            byte[] ip = resolver.resolve(question).getAddress();
            InetAddress address = InetAddress.getByAddress(ip);
            String strIP = address.getHostAddress();
            if (params == null) {
                params = new HashMap();
            }
            if (!params.containsKey("host")) {
                List list = new ArrayList();
                list.add(name);
                params.put("host", list);
            } else {
                List list = (List) params.get("host");
                list.add(name);
            }
            url = url.replaceFirst(name, strIP);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
