package backend;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST backend: a small HTTP server on loopback that serves the endpoints
 * the app's Retrofit interfaces call, doing the work on an in-memory {@link Store} seeded from the
 * data files in stubs/backend/data. Answers use the app's envelope
 * ({"code":"000000","message":"","data":...}). Each area registers its routes in a {@link Routes}
 * class listed in {@link #ROUTES}. Tests start it in-process on a free port ({@code start(0)}).
 */
public final class Backend {
    /** Every area's routes; each registers its paths on start. */
    private static final Routes[] ROUTES = {
        new CoreRoutes(),
        new FacilityRoutes(),
        new ProductRoutes(),
        new LoginRoutes(),
        new RegistrationRoutes(),
        new ChallengeRoutes(),
        new PhotoRoutes(),
        new ChatRoutes(),
        new WebRoutes(),
        new TrackLogRoutes(),
    };

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** Paths whose answers a test holds back until it opens the latch (20 s at most). */
    public final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend backend = new Backend(server, Store.seeded());
        for (Routes r : ROUTES) {
            r.register(backend);
        }
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, ending with a slash, e.g. http://127.0.0.1:41234/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Registers a handler for a method and a path pattern, e.g. "portal/locations/{id}"; {name}
     * matches one path segment. Leading and trailing slashes don't count.
     */
    public void on(String method, String path, Handler handler) {
        path = trim(path);
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request req = Request.read(exchange);
        CountDownLatch hold = held.get(trim(req.path));
        try {
            if (hold != null) {
                hold.await(20, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int status = 200;
        String body;
        String type = "application/json; charset=utf-8";
        try {
            Object result = dispatch(req);
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                body = raw.body;
                type = raw.contentType;
                status = raw.status;
            } else {
                body = GSON.toJson(envelope("000000", "", result));
            }
        } catch (Fail f) {
            status = f.status;
            body = GSON.toJson(envelope(f.code, f.getMessage(), null));
        } catch (RuntimeException e) {
            status = 500;
            body = GSON.toJson(envelope("500000", String.valueOf(e), null));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Request req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(trim(req.path));
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(req.method)) {
                continue;
            }
            for (int i = 0; i < route.names.size(); i++) {
                req.params.put(route.names.get(i), decode(m.group(i + 1)));
            }
            return route.handler.handle(req);
        }
        throw new Fail(pathKnown ? 405 : 404, "404000", "No route for " + req.method + " " + req.path);
    }

    private static JsonObject envelope(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? null : GSON.toJsonTree(data));
        return o;
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A registered route. */
    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** Handles one request; returns the envelope's data (or a {@link Raw} answer). */
    public interface Handler {
        Object handle(Request req);
    }

    /** An area's routes. */
    public interface Routes {
        void register(Backend backend);
    }

    /** An answer sent as it is, outside the envelope. */
    public static final class Raw {
        final int status;
        final String contentType;
        final String body;

        public Raw(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** A failed request: HTTP status plus the envelope's code and message. */
    public static final class Fail extends RuntimeException {
        final int status;
        final String code;

        public Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One HTTP request: method, path, path parameters, query, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final String body;

        private Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        static Request read(HttpExchange exchange) throws IOException {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(buf);
            }
            Request req = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                buf.toString(StandardCharsets.UTF_8));
            parsePairs(exchange.getRequestURI().getRawQuery(), req.query);
            exchange.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            return req;
        }

        static void parsePairs(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(decode(k), decode(v));
            }
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonObject json() {
            if (body == null || body.isBlank()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A form-encoded body's fields. */
        public Map<String, String> form() {
            Map<String, String> fields = new HashMap<>();
            parsePairs(body, fields);
            return fields;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }
}
