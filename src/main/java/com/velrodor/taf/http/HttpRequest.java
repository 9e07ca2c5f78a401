package com.velrodor.taf.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/** A plain HTTP request (GET or POST with a body), run by {@link #execute()}. */
public final class HttpRequest {
    public interface Callback {
        void onResponse(HttpResponse response);
    }

    public final String method;
    public final String url;
    private final byte[] body;
    private final String contentType;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private int timeout = 15000;

    private HttpRequest(String method, String url, byte[] body, String contentType) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url, null, null);
    }

    public static HttpRequest create(String url) {
        return get(url);
    }

    public static HttpRequest post(String url, JsonBody body) {
        return new HttpRequest("POST", url, body.getBytes(), body.getContentType());
    }

    public static HttpRequest post(String url, byte[] body, String contentType) {
        return new HttpRequest("POST", url, body, contentType);
    }

    public static HttpRequest post(String url, Map<String, String> form) {
        StringBuilder sb = new StringBuilder();
        if (form != null) {
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                try {
                    sb.append(java.net.URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(java.net.URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ignored) {
                }
            }
        }
        return new HttpRequest("POST", url, sb.toString().getBytes(), "application/x-www-form-urlencoded");
    }

    public HttpRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest timeout(int millis) {
        this.timeout = millis;
        return this;
    }

    public byte[] getBody() {
        return body;
    }

    /** Runs the request on the calling thread. */
    public HttpResponse execute() {
        HttpURLConnection conn = null;
        try {
            String u = url.contains("://") ? url : "http://" + url;
            conn = (HttpURLConnection) new URL(u).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            if (body != null) {
                conn.setDoOutput(true);
                if (contentType != null) conn.setRequestProperty("Content-Type", contentType);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream os = conn.getOutputStream();
                os.write(body);
                os.close();
            }
            int code = conn.getResponseCode();
            InputStream is = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (is != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
                is.close();
            }
            String charset = "UTF-8";
            String ct = conn.getContentType();
            if (ct != null && ct.toLowerCase().contains("charset=")) {
                charset = ct.substring(ct.toLowerCase().indexOf("charset=") + 8).split(";")[0].trim();
            }
            return new HttpResponse(code, charset, bos.toByteArray(), null);
        } catch (Throwable e) {
            return HttpResponse.failure(e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
