package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The track log: batches of the signed-in customer's track-log entries. Each entry is
 * kept in the store's "trackLogs" list with the customer's id and the number of the request that
 * brought it ("batch"); the answer is how many entries the batch held. 401 without a session.
 */
final class TrackLogRoutes implements Backend.Routes {
    @Override
    public void register(Backend backend) {
        backend.on("POST", "portal/track/logs", req -> {
            String customerId = LoginRoutes.customer(backend, req).get("id").getAsString();
            Store store = backend.store;
            int kept = 0;
            synchronized (store) {
                int batch = store.map("trackLogBatches").size() + 1;
                store.map("trackLogBatches").addProperty(String.valueOf(batch), customerId);
                for (JsonElement e : JsonParser.parseString(req.body).getAsJsonArray()) {
                    JsonObject entry = e.getAsJsonObject().deepCopy();
                    entry.addProperty("customerId", customerId);
                    entry.addProperty("batch", batch);
                    store.list("trackLogs").add(entry);
                    kept++;
                }
            }
            return kept;
        });
    }
}
