/*
 * Answers the facility paths from the store's collections. The list handlers copy the matching
 * records, add the great-circle distance in miles when a latitude and longitude are given, and
 * sort nearest first. They then cut one page, with page 1 and size 20 unless the request gives
 * others. Removing a favourite, reordering favourites and validating equipment change the store's
 * lists in place while holding the store's lock. An equipment item's free units are its stock less
 * the quantities of the bookings in "equipmentBookings" that overlap the asked time. An item short
 * of units is offered instead at the first slot of the same length, in 30-minute steps up to a day
 * later, where it has enough free.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The backend stand-in's routes for centers, sites, facilities, favourite facilities, equipment,
 * reservation groups and locations (seeded from data/facility.json). Lists are paged
 * (page from 1, size), searched by keyword and, given a point, carry the distance in miles and come
 * nearest first. Favourites are removed and reordered in the store; equipment is offered and
 * validated against the bookings already held.
 */
final class FacilityRoutes implements Backend.Routes {
    private static final double EARTH_RADIUS_MILES = 3958.8;
    private static final long MINUTE = 60_000L;

    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "portal/centers", req -> places(store, "centers", req));
        backend.on("GET", "portal/sites", req -> places(store, "sites", req));
        backend.on("GET", "portal/facilities", req -> facilities(store, req));
        backend.on("GET", "portal/facilities/details", req -> facilityDetails(store, req));
        backend.on("GET", "portal/facilities/favorites", req -> store.list("favoriteFacilities"));
        backend.on("DELETE", "portal/facilities/favorites/{businessUuid}/{uuid}", req -> removeFavorite(store, req));
        backend.on("PUT", "portal/facilities/favorites/orders", req -> reorderFavorites(store, req));
        backend.on("GET", "portal/reservationgroups", req -> reservationGroups(store, req));
        backend.on("GET", "portal/equipment/types", req -> equipmentTypes(store, req));
        backend.on("GET", "portal/equipment", req -> equipment(store, req));
        backend.on("POST", "portal/equipment/validate", req -> validateEquipment(store, req));
        backend.on("GET", "portal/locations/{id}", req -> location(store, req));
    }

    /** Centers or sites: keyword filter on the name, distance from a given point, one page. */
    private static Object places(Store store, String collection, Backend.Request req) {
        String keyword = req.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        Double lat = number(req.query.get("latitude"));
        Double lng = number(req.query.get("longitude"));
        boolean openHours = Boolean.parseBoolean(req.query.getOrDefault("need_open_hours", "true"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list(collection)) {
                JsonObject place = e.getAsJsonObject().deepCopy();
                String name = place.has("name") ? place.get("name").getAsString() : "";
                if (!keyword.isEmpty() && !name.toLowerCase(Locale.ROOT).contains(keyword)) {
                    continue;
                }
                if (lat != null && lng != null && place.has("latitude") && place.has("longitude")) {
                    place.addProperty("distance", miles(lat, lng,
                        place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble()));
                }
                if (!openHours) {
                    place.remove("openHours");
                }
                found.add(place);
            }
        }
        if (lat != null && lng != null) {
            found.sort(Comparator.comparingDouble(p -> p.has("distance") ? p.get("distance").getAsDouble() : Double.MAX_VALUE));
        }
        return page(found, req);
    }

    /** The facilities of a center, one page. */
    private static Object facilities(Store store, Backend.Request req) {
        String centerId = req.query.getOrDefault("center_id", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonElement e : store.list("facilities")) {
                JsonObject f = e.getAsJsonObject();
                if (f.get("centerId").getAsString().equals(centerId)) {
                    found.add(f.deepCopy());
                }
            }
        }
        return page(found, req);
    }

    /** The details (favourite flag, open status) of the facilities named by ids=1,2,3. */
    private static Object facilityDetails(Store store, Backend.Request req) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : req.query.getOrDefault("ids", "").split(",")) {
            JsonObject f = store.find("facilities", "id", id.trim());
            if (f == null) {
                continue;
            }
            JsonObject detail = new JsonObject();
            detail.add("id", f.get("id"));
            detail.add("name", f.get("name"));
            detail.addProperty("isFav", store.find("favoriteFacilities", "productId", id.trim()) != null);
            detail.add("openStatus", f.get("openStatus"));
            found.add(detail);
        }
        JsonObject records = new JsonObject();
        records.add("records", Backend.GSON.toJsonTree(found));
        records.addProperty("total", found.size());
        return records;
    }

    private static Object removeFavorite(Store store, Backend.Request req) {
        synchronized (store) {
            JsonArray favorites = store.list("favoriteFacilities");
            for (int i = 0; i < favorites.size(); i++) {
                JsonObject f = favorites.get(i).getAsJsonObject();
                if (f.get("businessUuid").getAsString().equals(req.params.get("businessUuid"))
                    && f.get("uuid").getAsString().equals(req.params.get("uuid"))) {
                    favorites.remove(i);
                    return true;
                }
            }
        }
        throw new Backend.Fail(404, "900404", "No such favourite facility");
    }

    /** The body lists the favourites (by uuid) in their new order; the store takes that order. */
    private static Object reorderFavorites(Store store, Backend.Request req) {
        JsonElement body = com.google.gson.JsonParser.parseString(req.body == null || req.body.isBlank() ? "[]" : req.body);
        if (!body.isJsonArray()) {
            throw new Backend.Fail(400, "900400", "A list of favourites is expected");
        }
        synchronized (store) {
            JsonArray favorites = store.list("favoriteFacilities");
            JsonArray ordered = new JsonArray();
            for (JsonElement e : body.getAsJsonArray()) {
                String uuid = e.getAsJsonObject().get("uuid").getAsString();
                for (JsonElement f : favorites) {
                    if (f.getAsJsonObject().get("uuid").getAsString().equals(uuid) && !ordered.contains(f)) {
                        ordered.add(f);
                    }
                }
            }
            // favourites the body did not name keep their place after the named ones
            for (JsonElement f : favorites) {
                if (!ordered.contains(f)) {
                    ordered.add(f);
                }
            }
            while (favorites.size() > 0) {
                favorites.remove(0);
            }
            favorites.addAll(ordered);
            return favorites;
        }
    }

    private static Object reservationGroups(Store store, Backend.Request req) {
        String centerId = req.query.getOrDefault("center_id", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list("reservationGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("centerId").getAsString().equals(centerId)) {
                found.add(g);
            }
        }
        return found;
    }

    /** The kinds of equipment a center lends. */
    private static Object equipmentTypes(Store store, Backend.Request req) {
        String centerId = req.query.getOrDefault("center_id", "");
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list("equipmentTypes")) {
            JsonObject type = e.getAsJsonObject();
            for (JsonElement c : type.getAsJsonArray("centerIds")) {
                if (c.getAsString().equals(centerId)) {
                    JsonObject t = new JsonObject();
                    t.add("id", type.get("id"));
                    t.add("name", type.get("name"));
                    found.add(t);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Equipment of a type at a center for start_time..end_time (ms) and a quantity: the items with
     * that many units free over the whole time are available; each other item of the type is
     * recommended at the nearest later slot of the same length where it has them free.
     */
    private static Object equipment(Store store, Backend.Request req) {
        String centerId = req.query.getOrDefault("center_id", "");
        String typeId = req.query.getOrDefault("type_id", "");
        long start = Long.parseLong(req.query.getOrDefault("start_time", "0"));
        long end = Long.parseLong(req.query.getOrDefault("end_time", "0"));
        int quantity = Integer.parseInt(req.query.getOrDefault("quantity", "1"));
        if (end <= start || quantity < 1) {
            throw new Backend.Fail(400, "900400", "A time range and a quantity are needed");
        }
        JsonArray availables = new JsonArray();
        JsonArray recommendations = new JsonArray();
        synchronized (store) {
            for (JsonElement e : store.list("equipment")) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("centerId").getAsString().equals(centerId)
                    || !item.get("typeId").getAsString().equals(typeId)) {
                    continue;
                }
                if (free(store, item, start, end) >= quantity) {
                    availables.add(offer(item, start, end));
                    continue;
                }
                // the next slot of the same length, in steps of 30 minutes, within a day
                for (long shift = 30 * MINUTE; shift <= 24 * 60 * MINUTE; shift += 30 * MINUTE) {
                    if (free(store, item, start + shift, end + shift) >= quantity) {
                        recommendations.add(offer(item, start + shift, end + shift));
                        break;
                    }
                }
            }
        }
        JsonObject resp = new JsonObject();
        resp.add("availables", availables);
        resp.add("recommendations", recommendations);
        return resp;
    }

    /** Books the equipment when enough units are free; fails otherwise. */
    private static Object validateEquipment(Store store, Backend.Request req) {
        JsonObject body = req.json();
        String productId = body.get("productId").getAsString();
        long start = body.get("startTime").getAsLong();
        long end = body.get("endTime").getAsLong();
        int quantity = body.get("quantity").getAsInt();
        synchronized (store) {
            JsonObject item = store.find("equipment", "id", productId);
            if (item == null) {
                throw new Backend.Fail(404, "900404", "No such equipment");
            }
            if (end <= start || free(store, item, start, end) < quantity) {
                throw new Backend.Fail(400, "900409", "The equipment is not available at that time");
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("equipmentId", item.get("id").getAsLong());
            booking.addProperty("start", start);
            booking.addProperty("end", end);
            booking.addProperty("quantity", quantity);
            store.list("equipmentBookings").add(booking);
            return true;
        }
    }

    private static Object location(Store store, Backend.Request req) {
        JsonObject location = store.find("locations", "id", req.params.get("id"));
        if (location == null) {
            throw new Backend.Fail(404, "900404", "No such location");
        }
        return location;
    }

    /** The units of the item that no booking overlapping start..end holds. */
    private static int free(Store store, JsonObject item, long start, long end) {
        int held = 0;
        for (JsonElement e : store.list("equipmentBookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("equipmentId").getAsLong() == item.get("id").getAsLong()
                && b.get("start").getAsLong() < end && start < b.get("end").getAsLong()) {
                held += b.get("quantity").getAsInt();
            }
        }
        return item.get("stock").getAsInt() - held;
    }

    private static JsonObject offer(JsonObject item, long start, long end) {
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("name", item.get("name"));
        o.addProperty("start", start);
        o.addProperty("end", end);
        return o;
    }

    /** One page (page from 1, size 20 unless given) of the list, in the RecordsEntity shape. */
    private static JsonObject page(List<JsonObject> all, Backend.Request req) {
        int page = Math.max(1, Integer.parseInt(req.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(req.query.getOrDefault("size", "20")));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonObject records = new JsonObject();
        records.add("records", Backend.GSON.toJsonTree(all.subList(from, to)));
        records.addProperty("total", all.size());
        records.addProperty("size", size);
        records.addProperty("current", page);
        records.addProperty("pages", (all.size() + size - 1) / size);
        return records;
    }

    /** Great-circle distance in miles, rounded to two decimals. */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double d = 2 * EARTH_RADIUS_MILES * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(d * 100) / 100.0;
    }

    private static Double number(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        return Double.valueOf(s);
    }
}
