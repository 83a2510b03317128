// Stand-in for the shop's backend: a small HTTP server on 127.0.0.1, its state in memory, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers only the endpoints the app calls, each computed from the state and the request:
 * HTTP 200 with {"status":200,"rows":...,"total":N}, {"status":201,"errorMessage":...} when it refuses,
 * {"status":403} when not signed in. Lists page by offset = page number from 1, 10 rows a page.
 * Start (README): mvn -B -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dexec.args=8360
 */
public class BackendServer {

    public static final int PAGE_SIZE = 10;

    /** One request: method, path (without the leading slash), query and form parameters, JSON body. */
    public static class Call {
        public String method;
        public String path;
        public String tail;
        public Map<String, String> params = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public JsonElement body;

        public String param(String key) {
            return params.get(key);
        }

        public int intParam(String key, int def) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? def : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Route {
        JsonObject answer(Call call);
    }

    /** A web page (HTML) computed from the state. */
    public interface Page {
        String html(Call call);
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Page> pages = new LinkedHashMap<>();
    private final JsonObject state;
    private HttpServer server;

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        state = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        DataRoutes.register(this);
        SchoolRoutes.register(this);
        BillingRoutes.register(this);
        PurchaseRoutes.register(this);
        ScanRoutes.register(this);
        NotificationRoutes.register(this);
        GoodsGroupRoutes.register(this);
        CheckRoutes.register(this);
        HomeRoutes.register(this);
        GoodsListRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("backend on " + backend.base());
    }

    /** Starts on the port (0: any free port) of 127.0.0.1. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the app as the system property bshop.api. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject state() {
        return state;
    }

    public JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** Adds a route: "GET km/article/get/" matches that path and any path below it (the rest is call.tail); returns the one it replaces. */
    public Route route(String methodAndPath, Route route) {
        return routes.put(methodAndPath, route);
    }

    /** Adds a web page at exactly this path: "GET wap/md". */
    public void page(String methodAndPath, Page page) {
        pages.put(methodAndPath, page);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath().substring(1);
        parseParams(exchange.getRequestURI().getRawQuery(), call.params);
        for (String key : exchange.getRequestHeaders().keySet()) {
            call.headers.put(key.toLowerCase(), exchange.getRequestHeaders().getFirst(key));
        }
        String body = readAll(exchange.getRequestBody());
        String type = call.headers.get("content-type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            call.body = new JsonParser().parse(body);
        } else {
            parseParams(body, call.params);
        }
        JsonObject answer = null;
        String best = null;
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            if (key[0].equals(call.method) && (call.path.equals(key[1]) || key[1].endsWith("/") && call.path.startsWith(key[1]))
                    && (best == null || key[1].length() > best.length())) {
                best = key[1];
            }
        }
        int code = 404;
        if (best != null) {
            call.tail = URLDecoder.decode(call.path.substring(best.length()), "UTF-8");
            answer = routes.get(call.method + " " + best).answer(call);
            code = 200;
        }
        Page page = pages.get(call.method + " " + call.path);
        if (page != null) {
            code = 200;
        }
        byte[] out = (page != null ? page.html(call) : answer == null ? "{}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseParams(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- answers shared by the routes ----

    public static JsonObject ok(JsonElement rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("rows", rows);
        return answer;
    }

    public static JsonObject refuse(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 201);
        answer.addProperty("errorMessage", message);
        return answer;
    }

    /** Page "offset" (from 1) of the rows, 10 a page, with total = all of them. */
    public static JsonObject page(List<JsonObject> rows, Call call) {
        int page = Math.max(1, call.intParam("offset", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            out.add(rows.get(i));
        }
        JsonObject answer = ok(out);
        answer.addProperty("total", rows.size());
        return answer;
    }

    /** The rows of a table that pass the filter, in the table's order. */
    public List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The row of a table whose "id" equals the given one, or null. */
    public JsonObject find(String table, String id) {
        for (JsonElement row : table(table)) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public static Comparator<JsonObject> descending(String field) {
        return (a, b) -> Double.compare(b.get(field).getAsDouble(), a.get(field).getAsDouble());
    }
}
