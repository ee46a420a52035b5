package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The backend stand-in's chat routes: group rooms (activity and custom groups) with
 * their members, private chats, the user search, the privacy policy and the chat server's address.
 * Seeded from data/chat.json: chatUsers (userId, userJid, names, accountType, customerId,
 * parentJid), chatRooms (id, type, openfireRoomJid, subject, prodName, activityId, dismissed,
 * mutedBy, members: userJid, admin, nickName, block), chatRosters (activityId to the JIDs enrolled),
 * chatPrivate (pairs of JIDs that chat one-to-one) and chatSettings (privacy policy, default user).
 * A room's openfireRoomJid is the name of its room on the XMPP server, the group's numeric id (the
 * app acts on room events only for all-digit room names; Prosody's MUC service creates the room when
 * the first member joins it). The caller is the chat user whose customerId
 * is the session's customer (the bearer token's session), else chatSettings.defaultUserJid. A
 * customer's chat user is named by the customer id; asked for the chat server with a session, the
 * stand-in makes that account on the chat server with the session's access token as its password.
 */
final class ChatRoutes implements Backend.Routes {
    static final int CUSTOM = 1;
    static final int ACTIVITY = 2;
    static final int INSTRUCTOR = 1;
    static final int ADMIN = 2;

    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.on("GET", "portal/chat/rooms", req -> {
            synchronized (backend.store) {
                String me = me(req);
                JsonArray groups = new JsonArray();
                for (JsonElement e : backend.store.list("chatRooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (member(room, me) != null) {
                        groups.add(view(room, me, false));
                    }
                }
                JsonArray users = new JsonArray();
                for (String jid : partners(me)) {
                    JsonObject user = backend.store.find("chatUsers", "userJid", jid);
                    if (user != null) {
                        users.add(user.deepCopy());
                    }
                }
                JsonObject data = new JsonObject();
                data.add("groupChat", groups);
                data.add("privateChat", users);
                return data;
            }
        });
        backend.on("GET", "portal/chat/rooms/{roomId}", req -> {
            synchronized (backend.store) {
                return view(room(req.params.get("roomId")), me(req), "parent".equals(req.query.get("tree_model")));
            }
        });
        backend.on("GET", "portal/chat/users", req -> {
            synchronized (backend.store) {
                String me = me(req);
                String keyword = req.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                int page = Math.max(1, intOf(req.query.get("page"), 1));
                int size = Math.max(1, intOf(req.query.get("page_size"), 20));
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : backend.store.list("chatUsers")) {
                    JsonObject user = e.getAsJsonObject();
                    String name = (str(user, "firstName") + " " + str(user, "lastName")).toLowerCase(Locale.ROOT);
                    if (!str(user, "userJid").equals(me) && name.contains(keyword)) {
                        found.add(user);
                    }
                }
                JsonArray records = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    records.add(found.get(i).deepCopy());
                }
                JsonObject data = new JsonObject();
                data.add("records", records);
                data.addProperty("total", found.size());
                data.addProperty("size", size);
                data.addProperty("current", page);
                data.addProperty("pages", (found.size() + size - 1) / size);
                return data;
            }
        });
        backend.on("POST", "portal/chat/privatechats", req -> {
            synchronized (backend.store) {
                String me = me(req);
                String other = req.form().getOrDefault("personId", "");
                if (backend.store.find("chatUsers", "userJid", other) == null || other.equals(me)) {
                    throw new Backend.Fail(404, "030404", "No such user: " + other);
                }
                if (!partners(me).contains(other)) {
                    JsonArray pair = new JsonArray();
                    pair.add(me);
                    pair.add(other);
                    backend.store.list("chatPrivate").add(pair);
                }
                return true;
            }
        });
        backend.on("POST", "portal/chat/rooms", req -> {
            synchronized (backend.store) {
                String me = me(req);
                Set<String> wanted = new LinkedHashSet<>();
                wanted.add(me);
                for (JsonElement e : JsonParser.parseString(req.body).getAsJsonArray()) {
                    user(e.getAsString());
                    wanted.add(e.getAsString());
                }
                if (wanted.size() < 3) {
                    throw new Backend.Fail(400, "030400", "A group needs at least two other members");
                }
                for (JsonElement e : backend.store.list("chatRooms")) {
                    JsonObject room = e.getAsJsonObject();
                    if (room.get("type").getAsInt() == CUSTOM && !bool(room, "dismissed") && wanted.equals(jids(room))) {
                        return created(room, true);
                    }
                }
                JsonObject room = newRoom(CUSTOM);
                for (String jid : wanted) {
                    room.getAsJsonArray("members").add(newMember(jid, jid.equals(me)));
                }
                return created(room, false);
            }
        });
        backend.on("POST", "portal/chat/activities/{activityId}/room", req -> {
            synchronized (backend.store) {
                String activityId = req.params.get("activityId");
                JsonObject existing = backend.store.find("chatRooms", "activityId", activityId);
                if (existing != null) {
                    return created(existing, true);
                }
                JsonObject roster = backend.store.map("chatRosters");
                if (!roster.has(activityId)) {
                    throw new Backend.Fail(404, "030404", "No such activity: " + activityId);
                }
                JsonObject room = newRoom(ACTIVITY);
                room.addProperty("activityId", activityId);
                room.addProperty("prodName", roster.getAsJsonObject(activityId).get("name").getAsString());
                for (JsonElement jid : roster.getAsJsonObject(activityId).getAsJsonArray("members")) {
                    room.getAsJsonArray("members").add(newMember(jid.getAsString(), false));
                }
                return created(room, false);
            }
        });
        backend.on("POST", "portal/chat/rooms/{roomId}/sync", req -> {
            synchronized (backend.store) {
                JsonObject room = room(req.params.get("roomId"));
                String me = me(req);
                requireStaff(room, me);
                JsonObject roster = backend.store.map("chatRosters").getAsJsonObject(str(room, "activityId"));
                Set<String> enrolled = new LinkedHashSet<>();
                for (JsonElement jid : roster.getAsJsonArray("members")) {
                    enrolled.add(jid.getAsString());
                }
                JsonArray newUsers = new JsonArray();
                Set<String> current = jids(room);
                for (String jid : enrolled) {
                    if (!current.contains(jid)) {
                        room.getAsJsonArray("members").add(newMember(jid, false));
                        newUsers.add(memberView(room, member(room, jid), me));
                    }
                }
                JsonArray inactive = new JsonArray();
                for (JsonElement e : room.getAsJsonArray("members")) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject user = user(str(m, "userJid"));
                    if (!enrolled.contains(str(m, "userJid")) && user.get("accountType").getAsInt() != INSTRUCTOR && !bool(m, "admin")) {
                        inactive.add(user.deepCopy());
                    }
                }
                JsonObject data = new JsonObject();
                data.add("newUsers", newUsers);
                data.add("inactiveUsers", inactive);
                return data;
            }
        });
        backend.on("PUT", "portal/chat/rooms/name", req -> {
            synchronized (backend.store) {
                JsonObject body = req.json();
                JsonObject room = room(body.get("roomId").getAsString());
                requireOwner(room, me(req));
                room.addProperty("subject", body.get("groupName").getAsString());
                return true;
            }
        });
        backend.on("PUT", "portal/chat/rooms/nickname", req -> {
            synchronized (backend.store) {
                JsonObject body = req.json();
                JsonObject room = room(body.get("roomId").getAsString());
                String person = body.get("personId").getAsString();
                String me = me(req);
                if (!person.equals(me)) {
                    requireOwner(room, me);
                }
                JsonObject m = member(room, person);
                if (m == null) {
                    throw new Backend.Fail(404, "030404", person + " is not in the room");
                }
                m.addProperty("nickName", body.get("alias").getAsString());
                return true;
            }
        });
        backend.on("DELETE", "portal/chat/rooms/{roomId}", req -> {
            synchronized (backend.store) {
                JsonObject room = room(req.params.get("roomId"));
                requireOwner(room, me(req));
                room.addProperty("dismissed", true);
                return true;
            }
        });
        backend.on("POST", "portal/chat/rooms/{roomId}/members", req -> {
            synchronized (backend.store) {
                JsonObject room = room(req.params.get("roomId"));
                requireOwner(room, me(req));
                for (String jid : req.query.getOrDefault("operatingUserIds", "").split(",")) {
                    if (!jid.isEmpty() && member(room, user(jid).get("userJid").getAsString()) == null) {
                        room.getAsJsonArray("members").add(newMember(jid, false));
                    }
                }
                return true;
            }
        });
        backend.on("PUT", "portal/chat/rooms/{roomId}/mute", req -> {
            synchronized (backend.store) {
                JsonObject room = room(req.params.get("roomId"));
                String me = me(req);
                if (member(room, me) == null) {
                    throw new Backend.Fail(403, "030403", "Not a member of the room");
                }
                JsonArray muted = room.has("mutedBy") ? room.getAsJsonArray("mutedBy") : new JsonArray();
                room.add("mutedBy", muted);
                muted.remove(new com.google.gson.JsonPrimitive(me));
                if (Boolean.parseBoolean(req.query.get("mute"))) {
                    muted.add(me);
                }
                return true;
            }
        });
        backend.on("PUT", "portal/chat/rooms/{roomId}/members/{personId}/block", req -> {
            synchronized (backend.store) {
                JsonObject room = room(req.params.get("roomId"));
                requireStaff(room, me(req));
                JsonObject m = member(room, req.params.get("personId"));
                if (m == null) {
                    throw new Backend.Fail(404, "030404", "Not a member of the room");
                }
                m.addProperty("block", Boolean.parseBoolean(req.query.get("block")));
                return true;
            }
        });
        backend.on("GET", "portal/chat/server", req -> {
            try {
                // the chat server takes the session's access token as its customer's password
                String customer = LoginRoutes.session(backend, req).get("customerId").getAsString();
                registerChatAccount(customer, req.header("Authorization").substring("Bearer ".length()).trim());
            } catch (Backend.Fail noSession) {
                // no account is made without a live session
            }
            JsonObject data = new JsonObject();
            data.addProperty("domain", System.getProperty("chat.domain", "localhost"));
            data.addProperty("hostName", System.getProperty("chat.host", "localhost"));
            data.addProperty("hostPort", Integer.getInteger("chat.port", 5262));
            return data;
        });
        backend.on("GET", "portal/chat/privacypolicy", req -> {
            synchronized (backend.store) {
                JsonObject data = new JsonObject();
                data.add("url", backend.store.map("chatSettings").get("privacyPolicyUrl"));
                return data;
            }
        });
        backend.on("POST", "portal/chat/privacypolicy/acceptancelogs", req -> {
            synchronized (backend.store) {
                String me = me(req);
                JsonObject settings = backend.store.map("chatSettings");
                JsonArray accepted = settings.has("acceptedBy") ? settings.getAsJsonArray("acceptedBy") : new JsonArray();
                settings.add("acceptedBy", accepted);
                if (!accepted.contains(new com.google.gson.JsonPrimitive(me))) {
                    accepted.add(me);
                }
                return true;
            }
        });
    }

    /**
     * Makes (or resets) the customer's account on the chat server of tools/prosody.sh, named by the
     * customer id, with the password given; where that server is not there, nothing is made.
     */
    private static void registerChatAccount(String customerId, String password) {
        try {
            Process process = new ProcessBuilder("bash", "tools/prosody.sh", "register", customerId, password)
                    .redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            process.waitFor();
        } catch (java.io.IOException e) {
            // no chat server on this machine
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The caller's JID: the chat user of the session's customer, else the seed's default user. */
    private String me(Backend.Request req) {
        if (req.header("Authorization") != null) {
            try {
                String customer = LoginRoutes.session(backend, req).get("customerId").getAsString();
                JsonObject user = backend.store.find("chatUsers", "customerId", customer);
                if (user != null) {
                    return str(user, "userJid");
                }
            } catch (Backend.Fail noSession) {
                // a request without a live session is the default user's
            }
        }
        return str(backend.store.map("chatSettings"), "defaultUserJid");
    }

    private JsonObject room(String roomJid) {
        JsonObject room = backend.store.find("chatRooms", "openfireRoomJid", roomJid);
        if (room == null) {
            throw new Backend.Fail(404, "030404", "No such room: " + roomJid);
        }
        return room;
    }

    private JsonObject user(String jid) {
        JsonObject user = backend.store.find("chatUsers", "userJid", jid);
        if (user == null) {
            throw new Backend.Fail(404, "030404", "No such user: " + jid);
        }
        return user;
    }

    private static JsonObject member(JsonObject room, String jid) {
        for (JsonElement e : room.getAsJsonArray("members")) {
            if (str(e.getAsJsonObject(), "userJid").equals(jid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> jids(JsonObject room) {
        Set<String> jids = new LinkedHashSet<>();
        for (JsonElement e : room.getAsJsonArray("members")) {
            jids.add(str(e.getAsJsonObject(), "userJid"));
        }
        return jids;
    }

    /** The owner of a custom group (its admin). */
    private static void requireOwner(JsonObject room, String me) {
        JsonObject m = member(room, me);
        if (room.get("type").getAsInt() != CUSTOM || m == null || !bool(m, "admin")) {
            throw new Backend.Fail(403, "030403", "Only the group's owner may do this");
        }
    }

    /** An activity group's instructor or admin. */
    private void requireStaff(JsonObject room, String me) {
        JsonObject m = member(room, me);
        if (room.get("type").getAsInt() != ACTIVITY || m == null
                || !(bool(m, "admin") || user(me).get("accountType").getAsInt() == INSTRUCTOR)) {
            throw new Backend.Fail(403, "030403", "Only the activity's instructor or an admin may do this");
        }
    }

    private Set<String> partners(String me) {
        Set<String> partners = new LinkedHashSet<>();
        for (JsonElement e : backend.store.list("chatPrivate")) {
            JsonArray pair = e.getAsJsonArray();
            if (pair.get(0).getAsString().equals(me)) {
                partners.add(pair.get(1).getAsString());
            } else if (pair.get(1).getAsString().equals(me)) {
                partners.add(pair.get(0).getAsString());
            }
        }
        return partners;
    }

    private JsonObject newRoom(int type) {
        JsonArray rooms = backend.store.list("chatRooms");
        long id = 1;
        for (JsonElement e : rooms) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        }
        JsonObject room = new JsonObject();
        room.addProperty("id", id);
        room.addProperty("type", type);
        room.addProperty("openfireRoomJid", String.valueOf(id));
        room.addProperty("dismissed", false);
        room.add("members", new JsonArray());
        rooms.add(room);
        return room;
    }

    private static JsonObject newMember(String jid, boolean admin) {
        JsonObject m = new JsonObject();
        m.addProperty("userJid", jid);
        m.addProperty("admin", admin);
        m.addProperty("block", false);
        return m;
    }

    private static JsonObject created(JsonObject room, boolean existing) {
        JsonObject data = new JsonObject();
        data.add("openfireRoomJid", room.get("openfireRoomJid"));
        data.addProperty("existing", existing);
        data.add("type", room.get("type"));
        return data;
    }

    /** A room as the caller sees it: mute is theirs, block is whether they are blocked. */
    private JsonObject view(JsonObject room, String me, boolean tree) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "type", "openfireRoomJid", "subject", "prodName", "dismissed"}) {
            if (room.has(key)) {
                out.add(key, room.get(key));
            }
        }
        out.addProperty("mute", room.has("mutedBy") && room.getAsJsonArray("mutedBy").contains(new com.google.gson.JsonPrimitive(me)));
        JsonObject mine = member(room, me);
        out.addProperty("block", mine != null && bool(mine, "block"));
        Set<String> jids = jids(room);
        JsonArray members = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("members")) {
            JsonObject m = memberView(room, e.getAsJsonObject(), me);
            String parent = str(user(str(m, "userJid")), "parentJid");
            if (tree && !parent.isEmpty() && jids.contains(parent)) {
                continue;
            }
            if (tree) {
                JsonArray subs = new JsonArray();
                for (JsonElement s : room.getAsJsonArray("members")) {
                    String jid = str(s.getAsJsonObject(), "userJid");
                    if (str(user(jid), "parentJid").equals(str(m, "userJid"))) {
                        subs.add(memberView(room, s.getAsJsonObject(), me));
                    }
                }
                m.add("subMembers", subs);
            }
            members.add(m);
        }
        out.add("members", members);
        return out;
    }

    private JsonObject memberView(JsonObject room, JsonObject member, String me) {
        JsonObject user = user(str(member, "userJid"));
        JsonObject m = new JsonObject();
        for (String key : new String[]{"userId", "userJid", "firstName", "lastName", "accountType"}) {
            m.add(key, user.get(key));
        }
        for (String key : new String[]{"nickName", "admin", "block"}) {
            if (member.has(key)) {
                m.add(key, member.get(key));
            }
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int intOf(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
