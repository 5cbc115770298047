// Stands in for NoHttp (com.yolanda.nohttp.rest): sends requests with HttpURLConnection on worker
// threads and hands each reply, or failure, to its listener on the main thread.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {
    private static final int TIMEOUT_MILLIS = 10000;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestQueue(int threads) {
        executor = Executors.newFixedThreadPool(threads, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "NoHttp");
                t.setDaemon(true);
                return t;
            }
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                int code = 0;
                String body = null;
                Exception error = null;
                if (!request.isCanceled()) {
                    try {
                        HttpURLConnection conn = send(request);
                        code = conn.getResponseCode();
                        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                        body = in == null ? "" : read(in);
                        conn.disconnect();
                        if (code < 200 || code > 299) {
                            error = new IOException("HTTP " + code + " from " + request.url);
                        }
                    } catch (Exception e) {
                        error = e;
                    }
                }
                deliver(what, request, listener, code, body, error, System.currentTimeMillis() - start);
            }
        });
    }

    private <T> void deliver(final int what, final Request<T> request, final OnResponseListener<T> listener,
                             final int code, final String body, final Exception error, final long millis) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean canceled = request.isCanceled();
                request.finish();
                if (!canceled && error == null) {
                    listener.onSucceed(what, request.parse(body), code);
                } else if (!canceled) {
                    listener.onFailed(what, request.url, null, error, code, millis);
                }
                listener.onFinish(what);
            }
        });
    }

    private static HttpURLConnection send(Request<?> request) throws IOException {
        boolean multipart = false;
        for (Object v : request.params.values()) {
            multipart |= v instanceof FileBinary;
        }
        String url = request.url;
        if (request.method == RequestMethod.GET && !request.params.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encodeForm(request.params);
        }
        // No cookie is kept or sent by this stub. NoHttp, by default, stores the cookies a server
        // sets and sends them back on later requests.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MILLIS);
        conn.setReadTimeout(TIMEOUT_MILLIS);
        conn.setRequestMethod(request.method.name());
        for (Map.Entry<String, List<String>> h : request.headers.entrySet()) {
            for (String value : h.getValue()) {
                conn.addRequestProperty(h.getKey(), value);
            }
        }
        if (request.method == RequestMethod.POST) {
            conn.setDoOutput(true);
            if (multipart) {
                String boundary = "----NoHttp" + UUID.randomUUID().toString().replace("-", "");
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                OutputStream out = conn.getOutputStream();
                writeMultipart(out, request.params, boundary);
                out.close();
            } else {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(encodeForm(request.params).getBytes("UTF-8"));
                out.close();
            }
        }
        return conn;
    }

    private static String encodeForm(Map<String, Object> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> p : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static void writeMultipart(OutputStream out, Map<String, Object> params, String boundary) throws IOException {
        for (Map.Entry<String, Object> p : params.entrySet()) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(p.getKey()).append('"');
            if (p.getValue() instanceof FileBinary) {
                java.io.File file = ((FileBinary) p.getValue()).getFile();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head.append("; filename=\"").append(file.getName()).append("\"\r\n")
                        .append("Content-Type: ").append(type == null ? "application/octet-stream" : type)
                        .append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                InputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
            } else {
                head.append("\r\n\r\n").append(p.getValue());
                out.write(head.toString().getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
    }
}
