package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Photos: the agency's published photos grouped by day, each day group paged, a photo's
 * like detail, and status changes (a report as inappropriate hides the photo from every list).
 * Seeded from data/photo.json: "photoGroups" (groupId, occurrenceDate) and "photos" (uuid, groupId,
 * url, thumbnailUrl, likeCount, status: 1 published, 2 reported as inappropriate).
 * Pages follow the envelope's records form: records, total, size, current, pages.
 * A photo's url and thumbnailUrl name its file ("photos/501/0.jpg"); the answers carry the picture
 * itself as a data URL (a small PNG in a colour of its own), as the stand-in keeps no image files.
 */
final class PhotoRoutes implements Backend.Routes {
    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "photo/date-groups", req -> {
            long date = Long.parseLong(req.query.getOrDefault("date", String.valueOf(Long.MAX_VALUE)));
            List<JsonElement> groups = new ArrayList<>();
            for (JsonElement e : store.list("photoGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("occurrenceDate").getAsLong() <= date && !published(store, g.get("groupId").getAsLong()).isEmpty()) {
                    JsonObject view = new JsonObject();
                    List<JsonObject> medias = published(store, g.get("groupId").getAsLong());
                    view.addProperty("groupId", g.get("groupId").getAsLong());
                    view.addProperty("occurrenceDate", g.get("occurrenceDate").getAsLong());
                    view.addProperty("totalNum", medias.size());
                    JsonArray first = new JsonArray();
                    medias.stream().limit(4).map(PhotoRoutes::withPicture).forEach(first::add);
                    view.add("medias", first);
                    groups.add(view);
                }
            }
            groups.sort((a, b) -> Long.compare(b.getAsJsonObject().get("occurrenceDate").getAsLong(),
                a.getAsJsonObject().get("occurrenceDate").getAsLong()));
            return page(groups, req);
        });
        backend.on("GET", "photo/date-groups/{groupId}/photos", req ->
        {
            List<JsonObject> photos = new ArrayList<>();
            for (JsonObject p : published(store, Long.parseLong(req.params.get("groupId")))) {
                photos.add(withPicture(p));
            }
            return page(photos, req);
        });
        backend.on("GET", "photo/photos/{uuid}/detail", req -> {
            JsonObject p = photo(store, req.params.get("uuid"));
            JsonObject detail = new JsonObject();
            detail.addProperty("mediaUuid", p.get("uuid").getAsString());
            detail.addProperty("likeStatus", p.has("likeStatus") && p.get("likeStatus").getAsBoolean());
            detail.addProperty("likeCount", p.get("likeCount").getAsLong());
            return detail;
        });
        backend.on("PUT", "photo/photos/status", req -> {
            JsonObject body = req.json();
            JsonArray uuids = body.getAsJsonArray("uuids");
            if (uuids == null || uuids.size() == 0) {
                throw new Backend.Fail(400, "040001", "No photos given.");
            }
            for (JsonElement uuid : uuids) {
                JsonObject p = photo(store, uuid.getAsString());
                p.addProperty("status", body.get("status").getAsInt());
                p.add("comment", body.get("comment"));
            }
            return new JsonObject();
        });
    }

    /** The photo as the app gets it: its url and thumbnailUrl turned into the picture's data URL. */
    private static JsonObject withPicture(JsonObject p) {
        JsonObject view = p.deepCopy();
        view.addProperty("url", picture(p.get("url").getAsString(), 64));
        view.addProperty("thumbnailUrl", picture(p.get("thumbnailUrl").getAsString(), 16));
        return view;
    }

    /** A square PNG of the given size, filled with a colour taken from the file name. */
    static String picture(String file, int size) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (file.hashCode() & 0xBFBFBF);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static JsonObject photo(Store store, String uuid) {
        JsonObject p = store.find("photos", "uuid", uuid);
        if (p == null) {
            throw new Backend.Fail(404, "040404", "No photo " + uuid);
        }
        return p;
    }

    /**
     * The group's photos still published (status 1), in stored order. The app names a day group by
     * its groupId or by its day (occurrenceDate, which is how the photo list shows it).
     */
    private static List<JsonObject> published(Store store, long id) {
        long groupId = id;
        for (JsonElement e : store.list("photoGroups")) {
            if (e.getAsJsonObject().get("occurrenceDate").getAsLong() == id) {
                groupId = e.getAsJsonObject().get("groupId").getAsLong();
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("photos")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("groupId").getAsLong() == groupId && p.get("status").getAsInt() == 1) {
                found.add(p);
            }
        }
        return found;
    }

    private static JsonObject page(List<? extends JsonElement> all, Backend.Request req) {
        int page = Math.max(1, Integer.parseInt(req.query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(req.query.getOrDefault("size", "20")));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", page);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }
}
