/*
 * Stand-in for the app's backend (the server behind share/HttpIp): a small HTTP server on
 * localhost, built on the JDK's com.sun.net.httpserver. It answers the api/ paths that the
 * app's jobs call, with the form fields and "token" header the app sends, and replies in the
 * beans' JSON: {"code":"100","info":...,"object":...} on success, another code and an info
 * message on failure. State lives in memory (Store), seeded from seed.json at start.
 * Compiled for the tests and the start only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

public class Backend {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Rows per page of every paged list (the screens stop paging below 15). */
    public static final int PAGE_SIZE = 15;

    /** One api call: its form fields (query and body), uploaded files, and the caller's account. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;
        public final Store store;

        Req(String path, String token, Store store) {
            this.path = path;
            this.token = token;
            this.store = store;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new Fail("101", "缺少参数" + name);
            return v;
        }

        public int page() {
            try {
                return Math.max(1, Integer.parseInt(get("page")));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** The logged-in account of the token header; a request without a valid one fails. */
        public JsonObject user() {
            JsonObject u = store.accountByToken(token);
            if (u == null) throw new Fail("102", "请先登录");
            return u;
        }

        public String userId() {
            return user().get("id").getAsString();
        }

        /** Great-circle distance in km from the caller's place (its lat, lng) to the row's; Double.MAX_VALUE where one is missing. */
        public double km(JsonObject row) {
            try {
                double a = Math.toRadians(Double.parseDouble(get("lat"))), b = Math.toRadians(Double.parseDouble(Store.str(row, "lat")));
                double dl = Math.toRadians(Double.parseDouble(Store.str(row, "lng")) - Double.parseDouble(get("lng")));
                double h = Math.pow(Math.sin((b - a) / 2), 2) + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(dl / 2), 2);
                return 2 * 6371 * Math.asin(Math.sqrt(h));
            } catch (RuntimeException e) {
                return Double.MAX_VALUE;
            }
        }

        /** That distance as the lists show it, "1.2km"; "" where a place is missing. */
        public String distance(JsonObject row) {
            double km = km(row);
            return km == Double.MAX_VALUE ? "" : String.format("%.1fkm", km);
        }

        /** That distance in whole metres, "850", as the nurse and exam-hospital beans parse it; "" where a place is missing. */
        public String metres(JsonObject row) {
            double km = km(row);
            return km == Double.MAX_VALUE ? "" : String.valueOf(Math.round(km * 1000));
        }

        /** The row of that id if it is the caller's (its accountId); otherwise a failure as if it were not there. */
        public JsonObject mine(String table, String id) {
            JsonObject row = store.need(table, id);
            if (!userId().equals(Store.str(row, "accountId"))) throw new Fail("104", "数据不存在");
            return row;
        }
    }

    /** Thrown by a handler to answer with a failure code and message. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** Pays one kind of order from pay_sub.rm, given the order id the request names. */
    public interface Payer {
        Object pay(Req req, String orderId);
    }

    /** pay_sub.rm's payers, by the form field that names the order (see CoreApi). */
    final Map<String, Payer> payers = new LinkedHashMap<>();

    public void payer(String orderIdField, Payer p) {
        payers.put(orderIdField, p);
    }

    public interface Handler {
        /** Returns the reply's "object" (or a whole reply built with {@link #reply}). */
        Object handle(Req req);
    }

    private final HttpServer http;
    public Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Requests being answered right now. */
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    /** The seed files of the areas, loaded in order (see Store.seeded). */
    final List<String> seeds = new ArrayList<>();

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        Api.registerAll(this);
        reset();
    }

    /** Starts a server on the given port (0: a free one) seeded from the seed files. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.http.start();
        return b;
    }

    /** Drops all state and loads the seed files again. */
    public synchronized void reset() {
        store = Store.seeded(seeds);
    }

    public void stop() {
        http.stop(0);
    }

    /** The value for the app's guochuang.server setting, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a handler for an api path such as "account_login.rm". */
    public void on(String apiPath, Handler h) {
        routes.put("/api/" + apiPath, h);
    }

    public static JsonObject reply(String code, String info, Object object) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("object", object instanceof JsonElement ? (JsonElement) object : GSON.toJsonTree(object));
        return o;
    }

    /** A success reply carrying only a message. */
    public static JsonObject done(String info) {
        return whole(reply("100", info, ""));
    }

    /** An object of one field, such as {"doctorList":[...]}. */
    public static JsonObject object(String name, Object value) {
        JsonObject o = new JsonObject();
        o.add(name, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    /** Marks a handler's result as a whole reply (not wrapped again). */
    public static JsonObject whole(JsonObject reply) {
        reply.addProperty("__whole", true);
        return reply;
    }

    /** One page of rows, PAGE_SIZE a page, page 1 first. */
    public static JsonArray page(List<JsonObject> rows, Req req) {
        JsonArray out = new JsonArray();
        int from = (req.page() - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) out.add(rows.get(i));
        return out;
    }

    /** Whether no request is being answered. */
    public boolean idle() {
        return busy.get() == 0;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        busy.incrementAndGet();
        try {
            if (path.startsWith("/upload/")) {
                byte[] data = this.store.uploads.get(path.substring("/upload/".length()));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "image/png");
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, ("no such path " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Store store = this.store;
            Req req = new Req(path, ex.getRequestHeaders().getFirst("token"), store);
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            readBody(ex, req);
            JsonObject out;
            try {
                Object result;
                synchronized (store) {
                    result = h.handle(req);
                }
                if (result instanceof JsonObject && ((JsonObject) result).has("__whole")) {
                    out = (JsonObject) result;
                    out.remove("__whole");
                } else {
                    out = reply("100", "成功", result);
                }
            } catch (Fail f) {
                out = reply(f.code, f.getMessage(), null);
            }
            send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            busy.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary, req);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private void parseMultipart(byte[] body, String boundary, Req req) {
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = latin.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (latin.startsWith("--", start)) break;
            int headerEnd = latin.indexOf("\r\n\r\n", start);
            int next = latin.indexOf("\r\n" + delim, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = latin.substring(start, headerEnd);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] data = new byte[next - headerEnd - 4];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            if (fileName != null) {
                req.files.put(name, data);
            } else if (name != null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Runs the stand-in on its own: java backend.Backend [port] */
    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + b.baseUrl());
    }
}
