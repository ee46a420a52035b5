package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's shared routes: the agency directory (list, changes since a time, detail,
 * by key, branding since a time) and the signed-in agency's system settings.
 */
final class CoreRoutes implements Backend.Routes {
    @Override
    public void register(Backend backend) {
        backend.on("GET", "portal/agencies", req -> records(backend.store.list("agencies")));
        backend.on("GET", "portal/agencies/{uuid}/records", req -> {
            long since = number(req.query.get("update_time"));
            JsonArray changed = new JsonArray();
            for (JsonElement e : backend.store.list("agencies")) {
                if (e.getAsJsonObject().get("updatedTime").getAsLong() > since) {
                    changed.add(e);
                }
            }
            return records(changed);
        });
        backend.on("GET", "portal/agencies/{uuid}/detail", req -> agency(backend, req.params.get("uuid")));
        backend.on("GET", "portal/agencies/key/{key}", req -> {
            // The agency with a fresh one-time token for its SSO sign-in page (LoginRoutes checks it).
            JsonObject agency = agency(backend, req.params.get("key")).deepCopy();
            String token = java.util.UUID.randomUUID().toString();
            backend.store.map("agencyTokens").addProperty(token, agency.get("uuid").getAsString());
            agency.addProperty("token", token);
            return agency;
        });
        backend.on("GET", "portal/agencies/{uuid}", req -> agency(backend, req.params.get("uuid")));
        backend.on("GET", "portal/agencies/{uuid}/branding", req -> {
            JsonObject branding = backend.store.find("branding", "agencyUuid", agency(backend, req.params.get("uuid")).get("uuid").getAsString());
            // Only branding newer than the app's copy is sent; otherwise there is nothing new.
            if (branding == null || branding.get("updatedTime").getAsLong() <= number(req.query.get("updated_time"))) {
                return null;
            }
            return branding;
        });
        backend.on("GET", "portal/settings/system", req -> {
            JsonObject session = LoginRoutes.session(backend, req);
            return backend.store.find("systemSettings", "agencyUuid", session.get("agencyUuid").getAsString());
        });
    }

    private static JsonObject agency(Backend backend, String uuid) {
        JsonObject agency = backend.store.find("agencies", "uuid", uuid);
        if (agency == null) {
            throw new Backend.Fail(404, "040004", "No agency " + uuid);
        }
        // The agency's public (SSO) site is a page of this backend.
        if (agency.has("publicPath")) {
            agency = agency.deepCopy();
            agency.addProperty("publicUrl", backend.url() + agency.get("publicPath").getAsString());
        }
        return agency;
    }

    private static long number(String text) {
        return text == null || text.isEmpty() ? Long.MIN_VALUE : Long.parseLong(text);
    }

    private static JsonObject records(JsonArray items) {
        JsonObject page = new JsonObject();
        page.add("records", items);
        page.addProperty("total", items.size());
        page.addProperty("size", items.size());
        page.addProperty("current", 1);
        page.addProperty("pages", 1);
        return page;
    }
}
