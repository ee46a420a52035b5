package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The web pages' routes: the category list by type (agencies without categories list their centers,
 * served by FacilityRoutes' portal/centers), product
 * categories, the schedule page address of a category, the member's web session cookies, the
 * embedded-form address and the completed reservation, the addresses of the member's pages (wish
 * list, transaction history), the remote log, and the web pages themselves (HTML).
 */
final class WebRoutes implements Backend.Routes {
    /** The member's pages of the site by their kind (the app's KEY_URL_TYPE). */
    private static final Map<String, String> CUI_PAGES = Map.of("1", "wishlist", "3", "transactions");

    /** Session cookies handed out, by value: the pages check that a request carries one. */
    private final Map<String, String> sessions = new HashMap<>();

    @Override
    public void register(Backend backend) {
        backend.on("GET", "portal/v2/categories", req -> {
            String types = req.query.get("types");
            List<String> wanted = types == null || types.isBlank() ? null : Arrays.asList(types.split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : backend.store.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (wanted == null || wanted.contains(c.get("type").getAsString())) {
                    out.add(c);
                }
            }
            return records(out);
        });
        backend.on("GET", "portal/products/categories", req -> {
            String parent = req.query.get("categories");
            String name = req.query.get("name");
            JsonArray out = new JsonArray();
            for (JsonElement e : backend.store.list("product_categories")) {
                JsonObject c = e.getAsJsonObject();
                if ((parent == null || parent.equals(c.get("parent_id").getAsString()))
                        && (name == null || c.get("name").getAsString().toLowerCase().contains(name.toLowerCase()))) {
                    out.add(c);
                }
            }
            return records(out);
        });
        backend.on("GET", "portal/categories/{id}/schedule_url", req -> {
            JsonObject c = backend.store.find("categories", "id", req.params.get("id"));
            if (c == null) {
                c = backend.store.find("centers", "id", req.params.get("id"));
            }
            if (c == null) {
                throw new Backend.Fail(404, "030404", "No category " + req.params.get("id"));
            }
            return Map.of("url", backend.url() + "web/schedule/" + req.params.get("id"));
        });
        backend.on("GET", "portal/passport/v4cookies", req -> {
            String sid = newSession("passport");
            return Map.of("v4cookies", List.of("PASSPORT_SID=" + sid + "; Path=/; Domain=127.0.0.1; HttpOnly; SameSite=Lax"));
        });
        backend.on("GET", "portal/passport/cuicookies", req -> {
            String sid = newSession("cui");
            return Map.of("anet_cui_cookies", "CUI_LOGGED_JSESSIONID=" + sid + "; Path=/; Domain=127.0.0.1; Secure");
        });
        backend.on("GET", "portal/products/embedCuiUrl", req -> {
            String productId = req.query.get("productId");
            if (productId == null || productId.isBlank()) {
                throw new Backend.Fail(400, "030400", "productId is required");
            }
            String form = "true".equals(req.query.get("toForm")) ? "?form=true" : "";
            return Map.of("url", backend.url() + "web/registration/" + productId + form);
        });
        backend.on("GET", "portal/cui/url", req -> {
            String page = CUI_PAGES.get(req.query.get("url_type"));
            if (page == null) {
                throw new Backend.Fail(404, "030404", "No member page of type " + req.query.get("url_type"));
            }
            return Map.of("url", backend.url() + "web/" + page);
        });
        backend.on("GET", "portal/products/completereserve", req -> {
            JsonObject cart = backend.store.map("web_cart");
            boolean done = cart.has("items") && cart.get("items").getAsInt() > 0;
            cart.addProperty("items", 0);
            return Map.of("done", done);
        });
        backend.on("POST", "portal/logs/{agencyId}", req -> {
            if (backend.store.find("agencies", "id", req.params.get("agencyId")) == null) {
                throw new Backend.Fail(404, "040004", "No agency " + req.params.get("agencyId"));
            }
            // The app sends the log line's JSON as a JSON string.
            JsonElement body = Backend.GSON.fromJson(req.body, JsonElement.class);
            JsonObject line = (body.isJsonPrimitive() ? Backend.GSON.fromJson(body.getAsString(), JsonElement.class) : body)
                .getAsJsonObject().deepCopy();
            line.addProperty("agencyId", Integer.parseInt(req.params.get("agencyId")));
            JsonArray logs = backend.store.list("logs");
            synchronized (backend.store) {
                logs.add(line);
                return Map.of("id", logs.size());
            }
        });
        backend.on("GET", "web/schedule/{id}", req -> page("Schedule " + req.params.get("id"), req));
        backend.on("GET", "web/registration/{id}", req -> page("Registration " + req.params.get("id"), req));
        backend.on("GET", "web/wishlist", req -> page("Wish list", req));
        backend.on("GET", "web/transactions", req -> page("Transaction history", req));
    }

    private synchronized String newSession(String kind) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, kind);
        return sid;
    }

    /** An HTML page that tells whether the request came with a session cookie handed out here. */
    private Backend.Raw page(String title, Backend.Request req) {
        String cookies = req.headers.getOrDefault("cookie", "");
        boolean signedIn = false;
        synchronized (this) {
            for (String part : cookies.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && sessions.containsKey(kv[1])) {
                    signedIn = true;
                }
            }
        }
        String body = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
            + (signedIn ? "signed in" : "guest") + "</p><a href=\"tel:5550100\">Call</a></body></html>";
        return new Backend.Raw(200, "text/html; charset=utf-8", body);
    }

    private static Map<String, Object> records(JsonArray items) {
        return Map.of("records", items, "total", items.size(), "size", items.size(), "current", 1, "pages", 1);
    }
}
