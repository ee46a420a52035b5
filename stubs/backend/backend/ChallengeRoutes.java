package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Challenges: the signed-in user's challenges, their leaderboards, invitations (accept
 * with family members, decline, join by code), progress posted by the device, and award claims.
 * Seeded from data/challenge.json: "challenges" (each with its "attendees": customerId, names,
 * progress, and optionally "participants": the only customers who may join). The user is the
 * signed-in customer (LoginRoutes.customer); the family members who may join with the user are
 * the user's "familyMembers" (login.json) allowed by the challenge.
 * A challenge's status for the user follows its attendee row: no row 0 invited, else 2 on going,
 * 1 not started yet, 4 goal met (award to claim), 5 award claimed, 6 ended unmet.
 */
final class ChallengeRoutes implements Backend.Routes {
    @Override
    public void register(Backend backend) {
        Store store = backend.store;
        backend.on("GET", "challenge/challenges/my", req -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : store.list("challenges")) {
                JsonObject c = e.getAsJsonObject();
                if (!declined(backend, req, c)) {
                    mine.add(view(backend, req, c));
                }
            }
            return mine;
        });
        backend.on("GET", "challenge/challenges/{uuid}/attendees", req -> {
            JsonObject c = challenge(store, req.params.get("uuid"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("attendees")) {
                rows.add(e.getAsJsonObject());
            }
            rows.sort((a, b) -> Double.compare(b.get("progress").getAsDouble(), a.get("progress").getAsDouble()));
            JsonArray ranked = new JsonArray();
            JsonObject current = null;
            double goal = c.get("goal").getAsDouble();
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).deepCopy();
                row.addProperty("id", row.get("customerId").getAsLong());
                row.addProperty("rank", i + 1);
                row.addProperty("status", row.get("progress").getAsDouble() >= goal ? 5 : 2);
                if (row.get("customerId").getAsLong() == userId(backend, req)) {
                    current = row;
                }
                // The board shows the first ten; the user's own row comes apart.
                if (i < 10) {
                    ranked.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("attendees", ranked);
            answer.add("currentAttendee", current);
            return answer;
        });
        backend.on("POST", "challenge/challenges/{uuid}/accept", req -> {
            JsonObject c = challenge(store, req.params.get("uuid"));
            JsonElement ids = req.json().get("familyMemberIds");
            List<JsonObject> family = family(backend, req, c);
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                // No one picked: the user joins alone, if the challenge lets the user join.
                if (!allowed(c, userId(backend, req))) {
                    throw new Backend.Fail(400, "030005", "Only participants can join this challenge.");
                }
                addAttendee(store, c, userId(backend, req), LoginRoutes.customer(backend, req));
            } else {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject member = null;
                    for (JsonObject m : family) {
                        if (m.get("customerId").getAsLong() == id.getAsLong()) {
                            member = m;
                        }
                    }
                    if (member == null) {
                        throw new Backend.Fail(400, "030001", "Unknown family member " + id);
                    }
                    addAttendee(store, c, id.getAsLong(), member);
                }
            }
            return view(backend, req, c);
        });
        backend.on("POST", "challenge/challenges/{uuid}/decline", req -> {
            JsonObject c = challenge(store, req.params.get("uuid"));
            c.addProperty("declined", true);
            return true;
        });
        backend.on("POST", "challenge/challenges/join", req -> {
            JsonElement code = req.json().get("code");
            JsonObject c = code == null ? null : store.find("challenges", "invitationCode", code.getAsString());
            if (c == null) {
                throw new Backend.Fail(400, "030002", "The invitation code is not valid.");
            }
            c.remove("declined");
            addAttendee(store, c, userId(backend, req), LoginRoutes.customer(backend, req));
            return view(backend, req, c);
        });
        backend.on("PUT", "challenge/challenges/{uuid}/progress", req -> {
            JsonObject c = challenge(store, req.params.get("uuid"));
            JsonObject row = attendee(c, userId(backend, req));
            if (row == null) {
                throw new Backend.Fail(400, "030003", "Not a member of this challenge.");
            }
            JsonObject body = req.json();
            double progress = body.get("progress").getAsDouble();
            // Progress only grows; a smaller value leaves the board as it is.
            if (progress > row.get("progress").getAsDouble()) {
                row.addProperty("progress", progress);
                if (body.has("completedTime") && !body.get("completedTime").isJsonNull()) {
                    row.addProperty("completedTime", body.get("completedTime").getAsLong());
                }
            }
            return view(backend, req, c);
        });
        backend.on("POST", "challenge/challenges/{uuid}/claim", req -> {
            JsonObject c = challenge(store, req.params.get("uuid"));
            JsonObject row = attendee(c, userId(backend, req));
            if (row == null || row.get("progress").getAsDouble() < c.get("goal").getAsDouble()) {
                throw new Backend.Fail(400, "030004", "The goal is not met yet.");
            }
            row.addProperty("claimed", true);
            return view(backend, req, c);
        });
        backend.on("GET", "challenge/challenges/{uuid}/family-members", req -> {
            JsonArray records = new JsonArray();
            family(backend, req, challenge(store, req.params.get("uuid"))).forEach(records::add);
            JsonObject page = new JsonObject();
            page.add("records", records);
            page.addProperty("total", records.size());
            page.addProperty("current", 1);
            page.addProperty("pages", 1);
            return page;
        });
    }

    private static long userId(Backend backend, Backend.Request req) {
        return LoginRoutes.customer(backend, req).get("id").getAsLong();
    }

    /** The user's family members (the user first) whom the challenge lets join. */
    private static List<JsonObject> family(Backend backend, Backend.Request req, JsonObject c) {
        long user = userId(backend, req);
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement e : backend.store.list("familyMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("ownerId").getAsLong() != user || !allowed(c, m.get("customerId").getAsLong())) {
                continue;
            }
            JsonObject member = new JsonObject();
            member.addProperty("customerId", m.get("customerId").getAsLong());
            JsonObject customer = backend.store.find("customers", "id", m.get("customerId").getAsString());
            member.addProperty("sourceId", customer == null ? "" : customer.get("uuid").getAsString());
            member.add("firstName", m.get("firstName"));
            member.add("lastName", m.get("lastName"));
            members.add(m.get("customerId").getAsLong() == user ? 0 : members.size(), member);
        }
        return members;
    }

    private static boolean allowed(JsonObject c, long customerId) {
        if (!c.has("participants")) {
            return true;
        }
        for (JsonElement id : c.getAsJsonArray("participants")) {
            if (id.getAsLong() == customerId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject challenge(Store store, String uuid) {
        JsonObject c = store.find("challenges", "uuid", uuid);
        if (c == null) {
            throw new Backend.Fail(404, "030404", "No challenge " + uuid);
        }
        return c;
    }

    private static boolean declined(Backend backend, Backend.Request req, JsonObject c) {
        return c.has("declined") && attendee(c, userId(backend, req)) == null;
    }

    private static JsonObject attendee(JsonObject c, long customerId) {
        for (JsonElement e : c.getAsJsonArray("attendees")) {
            if (e.getAsJsonObject().get("customerId").getAsLong() == customerId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addAttendee(Store store, JsonObject c, long customerId, JsonObject person) {
        if (attendee(c, customerId) != null) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("customerId", customerId);
        row.add("firstName", person.get("firstName"));
        row.add("lastName", person.get("lastName"));
        row.addProperty("progress", 0.0);
        row.addProperty("acceptTime", System.currentTimeMillis());
        c.getAsJsonArray("attendees").add(row);
    }

    /** The challenge as the user sees it: the stored fields plus the user's own state. */
    private static JsonObject view(Backend backend, Backend.Request req, JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("attendees");
        v.remove("declined");
        v.remove("participants");
        JsonObject row = attendee(c, userId(backend, req));
        double goal = c.get("goal").getAsDouble();
        int status = 0;
        if (row != null) {
            double progress = row.get("progress").getAsDouble();
            v.addProperty("progress", progress);
            v.addProperty("acceptTime", row.get("acceptTime").getAsLong());
            status = row.has("claimed") ? 5 : progress >= goal ? 4 : c.get("endTime").getAsLong() < System.currentTimeMillis() ? 6
                : c.get("startTime").getAsLong() > System.currentTimeMillis() ? 1 : 2;
        }
        v.addProperty("status", status);
        int met = 0;
        for (JsonElement e : c.getAsJsonArray("attendees")) {
            if (e.getAsJsonObject().get("progress").getAsDouble() >= goal) {
                met++;
            }
        }
        v.addProperty("currentMeetGoalNumber", met);
        return v;
    }
}
