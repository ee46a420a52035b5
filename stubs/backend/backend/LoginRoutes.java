package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Sign-in, session and account routes: the token endpoint (credentials, SSO, refresh, region
 * switch), sign-out, the customer's profile, family and memberships, feature switches, forgotten
 * password or user name, customer verification, push-token registration and notification
 * tracking. Sessions live in the store's "sessions" map (access token to session); every route
 * that needs a signed-in customer reads it through {@link #session(Backend, Backend.Request)}.
 */
final class LoginRoutes implements Backend.Routes {
    static final String TOKEN = "authorization-server/oauth/token";

    @Override
    public void register(Backend backend) {
        backend.on("POST", TOKEN, req -> token(backend, req));
        backend.on("POST", "authorization-server/oauth/logout", req -> {
            String token = bearer(req);
            if (token != null) {
                backend.store.map("sessions").remove(token);
            }
            return true;
        });
        // an SSO page of the agency: the browser signs in there and is sent back with a token
        backend.on("GET", "sso/{agency}/signin", req -> ssoPage(req));
        backend.on("POST", "sso/{agency}/signin", req -> ssoSignIn(backend, req, "sso", true));
        // the passport page of an agency of login type CCM: the same sign-in, without the agency's token
        backend.on("GET", "passport/{agency}/signin", req -> ssoPage(req));
        backend.on("POST", "passport/{agency}/signin", req -> ssoSignIn(backend, req, "passport", false));
        // the agency's web site sign-in, which the sign-in screen's web sign-in link opens in the app
        backend.on("GET", "{agency}/signin", req -> ssoPage(req));
        backend.on("POST", "{agency}/signin", req -> ssoSignIn(backend, req, "web", false));

        backend.on("GET", "portal/customers/profile", req -> user(customer(backend, req)));
        backend.on("GET", "portal/customers/family/members", req -> {
            JsonObject customer = customer(backend, req);
            return records(select(backend, "familyMembers", "ownerId", customer.get("id").getAsString()));
        });
        backend.on("GET", "portal/customers/familymembers/memberships", req -> {
            JsonObject customer = customer(backend, req);
            JsonArray out = new JsonArray();
            for (JsonElement m : select(backend, "familyMembers", "ownerId", customer.get("id").getAsString())) {
                JsonObject member = m.getAsJsonObject().deepCopy();
                member.add("memberships", select(backend, "memberships", "customerId", member.get("customerId").getAsString()));
                out.add(member);
            }
            return records(out);
        });
        backend.on("GET", "portal/features", req -> {
            JsonObject session = session(backend, req);
            return records(select(backend, "features", "agencyUuid", session.get("agencyUuid").getAsString()));
        });

        backend.on("POST", "portal/customers/password/forgot", req -> mail(backend, req, "password"));
        backend.on("POST", "portal/customers/username/forgot", req -> mail(backend, req, "username"));
        backend.on("POST", "portal/customers/verify", req -> {
            JsonObject body = req.json();
            JsonObject match = null;
            for (JsonObject c : byEmail(backend, text(body, "email"), text(body, "orgCode"))) {
                if (text(body, "firstName").equalsIgnoreCase(text(c, "firstName"))
                    && text(body, "lastName").equalsIgnoreCase(text(c, "lastName"))
                    && (text(body, "dateOfBirth").isEmpty() || text(body, "dateOfBirth").equals(text(c, "dateOfBirth")))) {
                    match = c;
                }
            }
            if (match == null) {
                throw new Backend.Fail(400, "030003", "The information does not match our records.");
            }
            if (body.has("furtherValidate") && body.get("furtherValidate").getAsBoolean()) {
                sendMail(backend, match, "password");
            }
            return true;
        });

        backend.on("GET", "portal/app/version", req -> {
            JsonObject version = backend.store.find("appVersions", "platform", req.query.getOrDefault("platform", ""));
            if (version == null) {
                throw new Backend.Fail(404, "040404", "No version for this platform.");
            }
            return version;
        });

        backend.on("POST", "rest/notification/registerAndroid", req -> {
            JsonObject body = req.json();
            String device = text(body, "registrationId");
            if (device.isEmpty() || text(body, "ausId").isEmpty()) {
                return push(1, "missing registrationId or ausId");
            }
            JsonArray list = backend.store.list("pushRegistrations");
            synchronized (backend.store) {
                removeDevice(list, device, text(body, "appName"));
                list.add(body);
            }
            return push(0, "success");
        });
        backend.on("POST", "rest/notification/unregisterAndroid", req -> {
            JsonObject body = req.json();
            JsonArray list = backend.store.list("pushRegistrations");
            synchronized (backend.store) {
                return push(removeDevice(list, text(body, "registrationId"), text(body, "appName")) ? 0 : 1,
                    "unregistered");
            }
        });

        backend.on("PUT", "portal/notifications/app/launch", req -> {
            String uuid = req.form().getOrDefault("customer_notification_uuid", "");
            if (uuid.isEmpty()) {
                throw new Backend.Fail(400, "040001", "customer_notification_uuid is required");
            }
            JsonObject launch = new JsonObject();
            launch.addProperty("customerNotificationUuid", uuid);
            launch.addProperty("customerId", session(backend, req).get("customerId").getAsString());
            backend.store.list("appLaunches").add(launch);
            return true;
        });
        backend.on("POST", "portal/notifications/report/links", req -> {
            JsonObject click = req.json();
            if (text(click, "url").isEmpty()) {
                throw new Backend.Fail(400, "040002", "url is required");
            }
            click.addProperty("customerId", session(backend, req).get("customerId").getAsString());
            backend.store.list("linkClicks").add(click);
            return true;
        });
    }

    /** The session of the request's bearer token; a missing or unknown token is a 401. */
    static JsonObject session(Backend backend, Backend.Request req) {
        String token = bearer(req);
        JsonElement session = token == null ? null : backend.store.map("sessions").get(token);
        if (session == null) {
            throw new Backend.Fail(401, "010401", "The session has expired.");
        }
        return session.getAsJsonObject();
    }

    /** The signed-in customer of the request. */
    static JsonObject customer(Backend backend, Backend.Request req) {
        String id = session(backend, req).get("customerId").getAsString();
        JsonObject customer = backend.store.find("customers", "id", id);
        if (customer == null) {
            throw new Backend.Fail(404, "010404", "No such customer.");
        }
        return customer;
    }

    private static String bearer(Backend.Request req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || auth.length() == "Bearer ".length()) {
            return null;
        }
        return auth.substring("Bearer ".length()).trim();
    }

    private static Object token(Backend backend, Backend.Request req) {
        Map<String, String> form = req.form();
        String grant = form.getOrDefault("grant_type", "");
        switch (grant) {
            case "mobile": {
                String agency = form.getOrDefault("agency_key", "");
                JsonObject customer = null;
                for (JsonElement e : backend.store.list("customers")) {
                    JsonObject c = e.getAsJsonObject();
                    if (text(c, "username").equalsIgnoreCase(form.getOrDefault("username", ""))
                        && text(c, "agencyUuid").equals(agency)) {
                        customer = c;
                    }
                }
                if (customer == null || !text(customer, "password").equals(form.getOrDefault("password", ""))) {
                    throw new Backend.Fail(401, "030001", "The user name or password is incorrect.");
                }
                return issue(backend, customer, agency);
            }
            case "mobile_sso":
            case "passport_sso": {
                JsonElement sso = backend.store.map("ssoTokens").remove(form.getOrDefault("token", ""));
                String agency = form.getOrDefault("agency_key", "");
                if (sso == null || !text(sso.getAsJsonObject(), "agencyUuid").equals(agency)) {
                    throw new Backend.Fail(401, "030002", "The sign-in has expired. Please sign in again.");
                }
                return issue(backend, backend.store.find("customers", "id", text(sso.getAsJsonObject(), "customerId")), agency);
            }
            case "mobile_refresh_token": {
                String refresh = form.getOrDefault("refresh_token", "");
                Map.Entry<String, JsonElement> found = null;
                for (Map.Entry<String, JsonElement> e : backend.store.map("sessions").entrySet()) {
                    if (text(e.getValue().getAsJsonObject(), "refreshToken").equals(refresh)) {
                        found = e;
                    }
                }
                if (refresh.isEmpty() || found == null) {
                    throw new Backend.Fail(400, "030004", "invalid_grant");
                }
                JsonObject old = found.getValue().getAsJsonObject();
                backend.store.map("sessions").remove(found.getKey());
                return issue(backend, backend.store.find("customers", "id", text(old, "customerId")), text(old, "agencyUuid"));
            }
            case "passport": {
                JsonObject agency = backend.store.find("agencies", "clientId", form.getOrDefault("client_id", ""));
                if (agency == null || !text(agency, "clientSecret").equals(form.getOrDefault("client_secret", ""))) {
                    throw new Backend.Fail(401, "030005", "The agency's client credentials are not valid.");
                }
                JsonObject guest = new JsonObject();
                guest.addProperty("id", 0);
                guest.addProperty("uuid", "");
                guest.addProperty("isGuest", true);
                return issue(backend, guest, text(agency, "uuid"));
            }
            default:
                throw new Backend.Fail(400, "030006", "unsupported_grant_type");
        }
    }

    /** A new session for the customer: its tokens and the customer as LoginUserEntity. */
    private static JsonObject issue(Backend backend, JsonObject customer, String agencyUuid) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("customerId", text(customer, "id"));
        session.addProperty("agencyUuid", agencyUuid);
        session.addProperty("refreshToken", refresh);
        backend.store.map("sessions").add(access, session);

        JsonObject login = new JsonObject();
        login.addProperty("accessToken", access);
        login.addProperty("refreshToken", refresh);
        login.addProperty("clientId", "mobile-" + agencyUuid);
        boolean guest = customer.has("isGuest") && customer.get("isGuest").getAsBoolean();
        login.addProperty("isGuest", guest);
        login.addProperty("customerId", customer.get("id").getAsInt());
        login.add("customer", user(customer));
        return login;
    }

    /** The customer as the app's UserEntity (no password or user name). */
    private static JsonObject user(JsonObject customer) {
        JsonObject user = new JsonObject();
        for (String field : new String[] {"id", "uuid", "firstName", "lastName", "email", "avatar", "isGuest"}) {
            if (customer.has(field)) {
                user.add(field, customer.get(field));
            }
        }
        return user;
    }

    private static Object ssoPage(Backend.Request req) {
        String token = req.query.getOrDefault("token", "");
        String html = "<html><body><form method=\"post\">"
            + "<input type=\"hidden\" name=\"token\" value=\"" + token.replace("\"", "") + "\"/>"
            + "<input name=\"username\"/><input name=\"password\" type=\"password\"/>"
            + "<button type=\"submit\">Sign in</button></form></body></html>";
        return new Backend.Raw(200, "text/html; charset=utf-8", html);
    }

    /**
     * The SSO or passport page's sign-in: checks the agency's one-time token (SSO only, as handed
     * out with the agency by key) and the customer's password, then sends the browser back to the
     * app ("activelink://<kind>?netid=..&token=..") with a token the app signs in with.
     */
    private static Object ssoSignIn(Backend backend, Backend.Request req, String kind, boolean needsAgencyToken) {
        Map<String, String> form = req.form();
        String agency = req.params.get("agency");
        if (needsAgencyToken) {
            JsonElement issued = backend.store.map("agencyTokens").remove(form.getOrDefault("token", ""));
            if (issued == null || !issued.getAsString().equals(agency)) {
                throw new Backend.Fail(401, "030007", "The sign-in link has expired.");
            }
        }
        JsonObject customer = null;
        for (JsonElement e : backend.store.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "username").equalsIgnoreCase(form.getOrDefault("username", ""))
                && text(c, "agencyUuid").equals(agency)
                && text(c, "password").equals(form.getOrDefault("password", ""))) {
                customer = c;
            }
        }
        if (customer == null) {
            throw new Backend.Fail(401, "030001", "The user name or password is incorrect.");
        }
        String token = UUID.randomUUID().toString();
        JsonObject sso = new JsonObject();
        sso.addProperty("customerId", text(customer, "id"));
        sso.addProperty("agencyUuid", agency);
        backend.store.map("ssoTokens").add(token, sso);
        String back = "activelink://" + kind + "?netid=" + text(customer, "username") + "&token=" + token;
        return new Backend.Raw(200, "text/html; charset=utf-8",
            "<html><body><a id=\"back\" href=\"" + back + "\">Continue</a>"
                + "<script>location.href=document.getElementById('back').href;</script></body></html>");
    }

    private static Object mail(Backend backend, Backend.Request req, String kind) {
        JsonObject body = req.json();
        java.util.List<JsonObject> found = byEmail(backend, text(body, "email"), text(body, "orgCode"));
        if (found.isEmpty()) {
            throw new Backend.Fail(400, "030404", "No account was found for this e-mail address.");
        }
        if (found.size() > 1) {
            throw new Backend.Fail(400, "030008", "Several accounts use this e-mail address. Please tell us who you are.");
        }
        sendMail(backend, found.get(0), kind);
        return true;
    }

    private static void sendMail(Backend backend, JsonObject customer, String kind) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", text(customer, "email"));
        mail.addProperty("customerId", text(customer, "id"));
        mail.addProperty("kind", kind);
        backend.store.list("mails").add(mail);
    }

    private static java.util.List<JsonObject> byEmail(Backend backend, String email, String agencyUuid) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : backend.store.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "email").equalsIgnoreCase(email.trim()) && text(c, "agencyUuid").equals(agencyUuid)) {
                found.add(c);
            }
        }
        return found;
    }

    private static boolean removeDevice(JsonArray list, String device, String appName) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject r = list.get(i).getAsJsonObject();
            if (text(r, "registrationId").equals(device) && text(r, "appName").equals(appName)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The push service answers outside the envelope: {code, result, errorString}. */
    private static Backend.Raw push(int code, String result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("result", result);
        o.addProperty("errorString", code);
        return new Backend.Raw(200, "application/json; charset=utf-8", o.toString());
    }

    private static JsonArray select(Backend backend, String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : backend.store.list(list)) {
            if (text(e.getAsJsonObject(), field).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject records(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("records", items);
        o.addProperty("total", items.size());
        o.addProperty("current", 1);
        o.addProperty("pages", 1);
        return o;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
