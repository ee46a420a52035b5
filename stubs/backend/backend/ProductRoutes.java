package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The backend stand-in's product routes: categories, groups, locations, statuses,
 * activities, programs and memberships from the "product*" collections of the seed, searched,
 * filtered and paged the way the product pickers ask.
 */
final class ProductRoutes implements Backend.Routes {
    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "product/categories", req -> page(filter(store.list("productCategories"),
            c -> text(c, "type").equals(req.query.get("type"))), 1, Integer.MAX_VALUE));
        backend.on("GET", "product/categories/{id}/children", req -> page(filter(store.list("productGroups"),
            g -> text(g, "categoryId").equals(req.params.get("id"))), 1, Integer.MAX_VALUE));
        backend.on("GET", "product/filter-categories", req -> page(filter(store.list("productCategories"),
            c -> text(c, "type").equals(req.query.get("code"))), 1, Integer.MAX_VALUE));
        backend.on("GET", "product/filter-groups", req -> page(store.list("productFilterGroups"), 1, Integer.MAX_VALUE));
        backend.on("GET", "product/locations", req -> {
            String type = req.query.get("type");
            return page(filter(store.list("productLocations"), l -> type == null || text(l, "type").equals(type)), 1, Integer.MAX_VALUE);
        });
        backend.on("GET", "product/statuses", req -> store.map("productStatuses"));
        backend.on("POST", "product/activities/search", req -> search(store, req.json(), true));
        backend.on("POST", "product/products/search", req -> search(store, req.json(), false));
        backend.on("GET", "product/products/{parentId}/children", req -> page(filter(store.list("products"),
            p -> text(p, "parentId").equals(req.params.get("parentId"))), 1, Integer.MAX_VALUE));
        backend.on("GET", "product/memberships", req -> {
            String itemType = req.query.get("itemType");
            String keyword = req.query.getOrDefault("keyword", "");
            String status = req.query.get("filterId1");
            List<Long> categoryIds = new ArrayList<>();
            for (int i = 2; i <= 5; i++) {
                String id = req.query.get("filterId" + i);
                if (id != null && !id.isEmpty()) {
                    categoryIds.add(Long.parseLong(id));
                }
            }
            List<JsonObject> found = filter(store.list("products"), p -> text(p, "itemType").equals(itemType)
                && nameHas(p, keyword)
                && (status == null || text(p, "status").equals(status))
                && categoryIds(p).containsAll(categoryIds));
            return page(found, number(req.query.get("currentPage"), 1), number(req.query.get("pageSize"), 20));
        });
    }

    /**
     * A search of activities (and sessions, programs): keyword in the name, item types, the
     * products or categories asked for, a location, statuses and, for chat activities, only those
     * not ended before fromDt.
     */
    private static JsonObject search(Store store, JsonObject req, boolean chat) {
        Set<String> itemTypes = strings(req.get("itemTypes"));
        Set<String> productIds = strings(req.get("products"));
        Set<String> categories = strings(req.get("categories_in"));
        Set<String> statuses = strings(req.get("status"));
        String keyword = req.has("name") && !req.get("name").isJsonNull() ? req.get("name").getAsString() : "";
        String location = req.has("location_id") && !req.get("location_id").isJsonNull() ? req.get("location_id").getAsString() : null;
        long fromDt = chat && req.has("fromDt") ? req.get("fromDt").getAsLong() : Long.MIN_VALUE;
        List<JsonObject> found = filter(store.list("products"), p -> {
            boolean picked = (productIds == null && categories == null)
                || (productIds != null && productIds.contains(text(p, "id")))
                || (categories != null && categoryIds(p).stream().anyMatch(id -> categories.contains(String.valueOf(id))));
            boolean at = location == null || locationIds(p).contains(location);
            boolean current = !p.has("toDt") || p.get("toDt").isJsonNull() || p.get("toDt").getAsLong() >= fromDt;
            return !p.has("parentId") && (itemTypes == null || itemTypes.contains(text(p, "itemType")))
                && nameHas(p, keyword) && picked && at && current
                && (statuses == null || statuses.contains(text(p, "status")));
        });
        int size = req.has("size") ? req.get("size").getAsInt() : 20;
        return page(found, req.has("current") ? req.get("current").getAsInt() : 1, size);
    }

    /** One page of the items (current is 1-based) in the backend's records envelope. */
    static JsonObject page(List<JsonObject> items, int current, int size) {
        JsonArray records = new JsonArray();
        int from = (int) Math.min((long) (current - 1) * size, items.size());
        int to = (int) Math.min((long) from + size, items.size());
        for (JsonObject o : items.subList(from, to)) {
            records.add(o.deepCopy());
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", items.size());
        page.addProperty("size", size == Integer.MAX_VALUE ? items.size() : size);
        page.addProperty("current", current);
        page.addProperty("pages", size == Integer.MAX_VALUE ? 1 : (items.size() + size - 1) / size);
        return page;
    }

    static JsonObject page(JsonArray items, int current, int size) {
        return page(filter(items, o -> true), current, size);
    }

    static List<JsonObject> filter(JsonArray items, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static boolean nameHas(JsonObject p, String keyword) {
        return keyword == null || keyword.isEmpty()
            || text(p, "name").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private static Set<Long> categoryIds(JsonObject p) {
        Set<Long> ids = new HashSet<>();
        if (p.has("categories")) {
            for (JsonElement c : p.getAsJsonArray("categories")) {
                ids.add(c.getAsJsonObject().get("id").getAsLong());
            }
        }
        return ids;
    }

    private static Set<String> locationIds(JsonObject p) {
        Set<String> ids = new HashSet<>();
        if (p.has("locations")) {
            for (JsonElement l : p.getAsJsonArray("locations")) {
                ids.add(text(l.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** A JSON array's values as text, or null when it is missing. */
    private static Set<String> strings(JsonElement e) {
        if (e == null || !e.isJsonArray()) {
            return null;
        }
        Set<String> values = new HashSet<>();
        for (JsonElement v : e.getAsJsonArray()) {
            values.add(v.getAsString());
        }
        return values;
    }

    private static String text(JsonObject o, String field) {
        JsonElement f = o.get(field);
        return f == null || f.isJsonNull() ? "" : f.getAsString();
    }

    private static int number(String value, int fallback) {
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }
}
