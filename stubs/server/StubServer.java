/*
 * Stand-in for the EziParts backend (the real API server cannot be had): one process, state in
 * memory, JDK HttpServer + Gson. It serves under /api/ the paths, parameters and JSON shapes that the
 * app's Retrofit services declare and its model classes read; lists come from stubs/server/data.json.
 * Start: java -cp <classpath> server.StubServer PORT   (README: "Start the app").
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** What a handler returns: the "results" payload, or a failure with the app-level status code. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A handled failure: answered with HTTP 200 and {"status":{"code":code,"message":message}}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A missing or unknown token: answered with HTTP 401. */
    static class Unauthorized extends RuntimeException {
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Boolean> needsUser = new LinkedHashMap<>();
    public volatile Store store;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        Api.register(this);
    }

    /** Forgets every account, request and upload: the state of a newly started server. */
    public synchronized void reset() {
        store = new Store(this);
        routes.clear();
        needsUser.clear();
        Api.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("EziParts stand-in server on " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A route that anyone may call (a guest or before sign-in). */
    public void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        needsUser.put(method + " " + path, false);
    }

    /** A route that needs a signed-in user: no or an unknown token answers 401. */
    public void user(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        needsUser.put(method + " " + path, true);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                byte[] image = store.images.get(path.substring("/images/".length()));
                send(ex, image == null ? 404 : 200, image == null ? new byte[0] : image, "image/png");
                return;
            }
            String key = ex.getRequestMethod() + " " + (path.startsWith("/api/") ? path.substring(5) : path);
            Handler handler = routes.get(key);
            if (handler == null) {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            Req req = new Req(ex, store);
            if (needsUser.get(key) && req.user == null) {
                throw new Unauthorized();
            }
            Object results;
            JsonObject body = new JsonObject();
            try {
                synchronized (store) {
                    results = handler.handle(req);
                }
                body.add("status", status(200, "success"));
                body.add("results", GSON.toJsonTree(results));
            } catch (Fail fail) {
                body.add("status", status(fail.code, fail.getMessage()));
            }
            // The status again at the top level, for the calls the app reads as a bare Status
            // (partsListBuyer.WishListService).
            body.add("code", body.getAsJsonObject("status").get("code"));
            body.add("message", body.getAsJsonObject("status").get("message"));
            send(ex, 200, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (Unauthorized e) {
            send(ex, 401, "{\"status\":{\"code\":401,\"message\":\"Unauthenticated.\"}}".getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"status\":{\"code\":500,\"message\":\"Server error\"}}".getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    static JsonObject status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        return status;
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: query, form, multipart and JSON-body parameters in one multi-valued map. */
    public static class Req {
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        public final Store.User user;
        public final String token;

        Req(HttpExchange ex, Store store) throws IOException {
            parse(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(ex.getRequestBody());
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    json = element.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            add(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? null : auth.replaceFirst("^Bearer ", "");
            user = token == null ? null : store.tokens.get(token);
        }

        private void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        private void parse(String query) {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, delimiter, headerStart);
                if (headerEnd < 0 || next < 0) {
                    return;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = between(headers, "name=\"", "\"");
                if (headers.contains("filename=")) {
                    files.put(name, content);
                } else {
                    add(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String between(String s, String from, String to) {
            int i = s.indexOf(from) + from.length();
            return s.substring(i, s.indexOf(to, i));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        /** The single value of a parameter, or null. */
        public String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** All values of an array parameter, sent as key[] or key[0], key[1]... */
        public List<String> all(String key) {
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                String k = e.getKey();
                if (k.equals(key) || k.equals(key + "[]") || k.matches(java.util.regex.Pattern.quote(key) + "\\[\\d+]")) {
                    values.addAll(e.getValue());
                }
            }
            return values;
        }

        public int integer(String key, int fallback) {
            String value = get(key);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A required parameter: missing or empty fails with the validation code. */
        public String need(String key) {
            String value = get(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(422, "The " + key.replace('_', ' ') + " field is required.");
            }
            return value;
        }

        public Store.User me() {
            if (user == null) {
                throw new Unauthorized();
            }
            return user;
        }
    }
}
