package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Registrations of the signed-in customer's family: the upcoming sessions and their dates, geo
 * check-in, cancellation (fees, start, commit with a receipt, rollback of the pending receipt),
 * the add-ons bought with a registration, waitlist invitations, and the payment page that charges
 * a cancellation fee. Seeds (stubs/backend/data/registration.json) give each session's start as
 * minutes from the server's start, so sessions stay upcoming; check-in is open from the pattern's
 * check-in time before the start until the end. Times are epoch milliseconds, days are UTC.
 */
final class RegistrationRoutes implements Backend.Routes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    @Override
    public void register(Backend backend) {
        long now = System.currentTimeMillis();
        for (JsonElement e : backend.store.list("registrations")) {
            JsonObject r = e.getAsJsonObject();
            if (r.has("startInMinutes")) {
                long start = now + r.remove("startInMinutes").getAsLong() * 60_000L;
                r.addProperty("startTime", start);
                r.addProperty("endTime", start + r.remove("durationMinutes").getAsLong() * 60_000L);
            }
        }

        backend.on("POST", "portal/v3/registrations/upcomingschedules", req -> {
            JsonObject body = req.json();
            List<JsonObject> list = upcoming(backend, req, body.get("customerIds"));
            String from = LoginRoutes.text(body, "fromDate");
            JsonArray out = new JsonArray();
            for (JsonObject r : list) {
                if (from.isEmpty() || ISO_DAY.format(Instant.ofEpochMilli(r.get("startTime").getAsLong())).compareTo(from) >= 0) {
                    out.add(registration(r));
                }
            }
            return records(out);
        });
        backend.on("POST", "portal/v2/registrations/upcomingschedules/dates", req -> {
            // one entry a day (by its ISO date, so in order): the day as MM-dd-yyyy and its count
            Map<String, JsonObject> days = new TreeMap<>();
            for (JsonObject r : upcoming(backend, req, req.json().get("customerIds"))) {
                Instant start = Instant.ofEpochMilli(r.get("startTime").getAsLong());
                JsonObject date = days.computeIfAbsent(ISO_DAY.format(start), k -> new JsonObject());
                date.addProperty("date", DAY.format(start));
                date.addProperty("count", date.has("count") ? date.get("count").getAsInt() + 1 : 1);
            }
            JsonArray out = new JsonArray();
            days.values().forEach(out::add);
            return records(out);
        });

        backend.on("GET", "portal/geocheckin/status", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : upcoming(backend, req, null)) {
                boolean open = checkInOpen(r);
                if (open || "false".equals(req.query.get("ignore_loc"))) {
                    JsonObject s = new JsonObject();
                    s.addProperty("uuid", LoginRoutes.text(r, "uuid"));
                    s.add("fromDate", r.get("startTime"));
                    s.add("name", r.get("name"));
                    s.add("subName", r.get("subName"));
                    s.addProperty("locationName", r.has("location") ? LoginRoutes.text(r.getAsJsonObject("location"), "name") : "");
                    s.addProperty("open", open);
                    s.add("checkedIn", r.get("checkedIn"));
                    out.add(s);
                }
            }
            return records(out);
        });
        backend.on("POST", "portal/geocheckin/checkin", req -> {
            List<JsonObject> mine = upcoming(backend, req, null);
            JsonArray out = new JsonArray();
            for (JsonElement e : com.google.gson.JsonParser.parseString(req.body).getAsJsonArray()) {
                JsonObject id = e.getAsJsonObject();
                JsonObject status = new JsonObject();
                status.add("uuid", id.get("uuid"));
                status.add("fromDate", id.get("fromDate"));
                int done = 0;
                for (JsonObject r : mine) {
                    if (LoginRoutes.text(r, "uuid").equals(LoginRoutes.text(id, "uuid"))
                        && r.get("startTime").getAsLong() == id.get("fromDate").getAsLong() && checkInOpen(r)) {
                        synchronized (backend.store) {
                            r.addProperty("checkedIn", true);
                        }
                        done = 1;
                    }
                }
                status.addProperty("status", done);
                out.add(status);
            }
            return records(out);
        });

        backend.on("GET", "portal/registrations/{uuid}", req -> {
            JsonObject r = mine(backend, req);
            return cancellation(r, null, null);
        });
        backend.on("DELETE", "portal/registrations/{uuid}", req -> {
            JsonObject r = mine(backend, req);
            if (!r.get("cancellable").getAsBoolean()) {
                throw new Backend.Fail(400, "030101", "This program cannot be cancelled online.");
            }
            String id = UUID.randomUUID().toString();
            JsonObject session = new JsonObject();
            session.addProperty("registrationUuid", LoginRoutes.text(r, "uuid"));
            session.addProperty("state", "pending");
            session.add("fee", r.get("cancelFee"));
            backend.store.map("cancelSessions").add(id, session);
            String iframe = fee(r) > 0 ? backend.url() + "pci/pay?context_session_id=" + id : null;
            return cancellation(r, id, iframe);
        });
        backend.on("POST", "portal/registrations/{uuid}/commit", req -> {
            JsonObject r = mine(backend, req);
            JsonObject body = req.json();
            JsonObject session = pending(backend, LoginRoutes.text(body, "contextSessionId"), r);
            if (fee(r) > 0) {
                JsonElement payment = backend.store.map("payments").get(LoginRoutes.text(body, "sessionId"));
                if (payment == null || !LoginRoutes.text(payment.getAsJsonObject(), "contextSessionId").equals(LoginRoutes.text(body, "contextSessionId"))) {
                    throw new Backend.Fail(400, "030102", "The cancellation fee has not been paid.");
                }
            }
            if (refund(r) > 0 && "cash".equals(LoginRoutes.text(r, "paidBy"))) {
                throw new Backend.Fail(400, "030103", "A cash payment is refunded at the front desk.");
            }
            String receipt;
            synchronized (backend.store) {
                JsonObject counters = backend.store.map("counters");
                int next = counters.has("receipt") ? counters.get("receipt").getAsInt() + 1 : 700001;
                counters.addProperty("receipt", next);
                receipt = "R" + next;
                session.addProperty("state", "committed");
                session.addProperty("receiptNumber", receipt);
                r.addProperty("cancelled", true);
            }
            JsonObject out = new JsonObject();
            out.addProperty("receiptNumber", receipt);
            return out;
        });
        backend.on("DELETE", "portal/registrations/{uuid}/pendingreceipt", req -> {
            JsonObject r = mine(backend, req);
            JsonObject session = pending(backend, req.query.getOrDefault("context_session_id", ""), r);
            synchronized (backend.store) {
                session.addProperty("state", "rolledBack");
            }
            return "";
        });

        backend.on("GET", "portal/registrations/{uuid}/addons", req -> {
            JsonObject out = new JsonObject();
            out.add("addons", mine(backend, req).has("addons") ? mine(backend, req).get("addons") : new JsonArray());
            return out;
        });

        backend.on("GET", "portal/waitlist/invitations", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : family(backend, req, "waitlistInvitations")) {
                if ("open".equals(LoginRoutes.text(e.getAsJsonObject(), "status"))) {
                    out.add(e);
                }
            }
            return records(out);
        });
        backend.on("POST", "portal/waitlist/invitations/{id}/accept", req -> answer(backend, req, "accepted"));
        backend.on("POST", "portal/waitlist/invitations/{id}/decline", req -> answer(backend, req, "declined"));

        backend.on("GET", "pci/pay", req -> {
            JsonElement session = backend.store.map("cancelSessions").get(req.query.getOrDefault("context_session_id", ""));
            if (session == null) {
                return new Backend.Raw(404, "text/html; charset=utf-8", "<html><body>Unknown payment.</body></html>");
            }
            String id = req.query.get("context_session_id").replace("\"", "");
            String html = "<html><body><h1>Cancellation fee</h1><p>Amount due: $"
                + session.getAsJsonObject().get("fee").getAsString() + "</p>"
                + "<form id=\"pay\" method=\"post\" action=\"/pci/pay\">"
                + "<input type=\"hidden\" name=\"context_session_id\" value=\"" + id + "\"/>"
                + "<input name=\"card_number\"/><input type=\"checkbox\" name=\"save\" value=\"true\"/>"
                + "<button type=\"submit\">Pay</button></form>"
                + "<script>document.getElementById('pay').onsubmit=function(e){e.preventDefault();"
                + "fetch('/pci/pay',{method:'POST',body:new URLSearchParams(new FormData(this))})"
                + ".then(function(r){return r.text();}).then(function(t){PaymentBridge.onPaymentCompleted(t);});};</script>"
                + "</body></html>";
            return new Backend.Raw(200, "text/html; charset=utf-8", html);
        });
        backend.on("POST", "pci/pay", req -> {
            Map<String, String> form = req.form();
            String context = form.getOrDefault("context_session_id", "");
            JsonElement session = backend.store.map("cancelSessions").get(context);
            String card = form.getOrDefault("card_number", "").replace(" ", "");
            if (session == null || !"pending".equals(LoginRoutes.text(session.getAsJsonObject(), "state"))) {
                return new Backend.Raw(400, "application/json", "{\"error\":\"unknown payment\"}");
            }
            if (!card.matches("\\d{13,19}")) {
                return new Backend.Raw(400, "application/json", "{\"error\":\"invalid card number\"}");
            }
            String paymentId = "pay-" + UUID.randomUUID();
            JsonObject payment = new JsonObject();
            payment.addProperty("contextSessionId", context);
            payment.add("amount", session.getAsJsonObject().get("fee"));
            backend.store.map("payments").add(paymentId, payment);
            JsonObject info = new JsonObject();
            info.addProperty("sessionId", paymentId);
            info.addProperty("saveForFutureUse", "true".equals(form.get("save")));
            return new Backend.Raw(200, "application/json", Backend.GSON.toJson(info));
        });
    }

    /** The family's registrations that are not cancelled and not over, by start; optionally of some members only. */
    private static List<JsonObject> upcoming(Backend backend, Backend.Request req, JsonElement customerIds) {
        List<String> only = new ArrayList<>();
        if (customerIds != null && customerIds.isJsonArray()) {
            for (JsonElement id : customerIds.getAsJsonArray()) {
                only.add(id.getAsString());
            }
        }
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : family(backend, req, "registrations")) {
            JsonObject r = e.getAsJsonObject();
            boolean cancelled = r.has("cancelled") && r.get("cancelled").getAsBoolean();
            if (!cancelled && r.get("endTime").getAsLong() > now
                && (only.isEmpty() || only.contains(LoginRoutes.text(r, "customerId")))) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        return out;
    }

    /** The items of a collection that belong to the signed-in customer's account (ownerId). */
    private static List<JsonElement> family(Backend backend, Backend.Request req, String collection) {
        String owner = LoginRoutes.customer(backend, req).get("id").getAsString();
        List<JsonElement> out = new ArrayList<>();
        synchronized (backend.store) {
            for (JsonElement e : backend.store.list(collection)) {
                if (owner.equals(LoginRoutes.text(e.getAsJsonObject(), "ownerId"))) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    /** The path's registration of the signed-in customer's family; anything else is a 404. */
    private static JsonObject mine(Backend backend, Backend.Request req) {
        for (JsonElement e : family(backend, req, "registrations")) {
            if (LoginRoutes.text(e.getAsJsonObject(), "uuid").equals(req.params.get("uuid"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(404, "030100", "No such registration.");
    }

    /** The cancellation's pending session for that registration; else the commit or rollback is refused. */
    private static JsonObject pending(Backend backend, String contextSessionId, JsonObject registration) {
        JsonElement e = backend.store.map("cancelSessions").get(contextSessionId);
        if (e == null || !LoginRoutes.text(e.getAsJsonObject(), "registrationUuid").equals(LoginRoutes.text(registration, "uuid"))
            || !"pending".equals(LoginRoutes.text(e.getAsJsonObject(), "state"))) {
            throw new Backend.Fail(400, "030104", "The cancellation has expired. Please start again.");
        }
        return e.getAsJsonObject();
    }

    private static boolean checkInOpen(JsonObject r) {
        if (!r.has("checkInPattern") || r.get("checkInPattern").isJsonNull()) {
            return false;
        }
        JsonObject p = r.getAsJsonObject("checkInPattern");
        long before = p.get("checkInTime").getAsLong() * p.get("checkInTimeUnit").getAsLong() * 60_000L;
        long now = System.currentTimeMillis();
        return now >= r.get("startTime").getAsLong() - before && now <= r.get("endTime").getAsLong();
    }

    private static double fee(JsonObject r) {
        return r.has("cancelFee") ? r.get("cancelFee").getAsDouble() : 0;
    }

    private static double refund(JsonObject r) {
        return Math.max(0, (r.has("paid") ? r.get("paid").getAsDouble() : 0) - fee(r));
    }

    /** A registration's cancellation as the app reads it; a started one carries its context session. */
    private static JsonObject cancellation(JsonObject r, String contextSessionId, String iframeUrl) {
        JsonObject c = new JsonObject();
        c.addProperty("extraCharge", contextSessionId != null && fee(r) > 0);
        c.addProperty("contextSessionId", contextSessionId);
        c.addProperty("totalDue", fee(r));
        c.addProperty("iframeUrl", iframeUrl);
        c.addProperty("refundAmount", refund(r));
        JsonArray fees = new JsonArray();
        JsonObject paid = new JsonObject();
        paid.addProperty("name", "Amount paid");
        paid.addProperty("amount", r.has("paid") ? r.get("paid").getAsDouble() : 0);
        fees.add(paid);
        JsonObject fee = new JsonObject();
        fee.addProperty("name", "Cancellation fee");
        fee.addProperty("amount", fee(r));
        fees.add(fee);
        c.add("fees", fees);
        return c;
    }

    /** The registration as the app's RegistrationEntity (without the server's bookkeeping). */
    private static JsonObject registration(JsonObject r) {
        JsonObject out = r.deepCopy();
        for (String field : new String[] {"ownerId", "cancellable", "cancelFee", "paid", "paidBy", "addons", "cancelled"}) {
            out.remove(field);
        }
        return out;
    }

    private static Object answer(Backend backend, Backend.Request req, String state) {
        for (JsonElement e : family(backend, req, "waitlistInvitations")) {
            JsonObject invitation = e.getAsJsonObject();
            if (LoginRoutes.text(invitation, "id").equals(req.params.get("id"))) {
                if (!"open".equals(LoginRoutes.text(invitation, "status"))) {
                    throw new Backend.Fail(400, "030110", "This invitation has already been answered.");
                }
                synchronized (backend.store) {
                    invitation.addProperty("status", state);
                }
                return invitation;
            }
        }
        throw new Backend.Fail(404, "030111", "No such invitation.");
    }

    private static JsonObject records(JsonArray list) {
        JsonObject out = new JsonObject();
        out.add("records", list);
        out.addProperty("total", list.size());
        return out;
    }
}
