package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The backend stand-in's in-memory store: named collections (JSON arrays) and maps (JSON objects),
 * seeded from every *.json file in stubs/backend/data (system property backend.data names another
 * folder). Each seed file is an object whose members are collections or maps; a name stands in one
 * file only. All access goes through the store's lock.
 */
public final class Store {
    private final JsonObject root = new JsonObject();

    static Store seeded() {
        Store store = new Store();
        Path dir = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : files) {
                JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String name : seed.keySet()) {
                    store.root.add(name, seed.get(name));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return store;
    }

    /** The collection of that name (created empty when missing). */
    public synchronized JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The map of that name (created empty when missing). */
    public synchronized JsonObject map(String name) {
        JsonElement e = root.get(name);
        if (e == null) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The first item of a collection whose field equals the value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            JsonElement f = o.get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}
