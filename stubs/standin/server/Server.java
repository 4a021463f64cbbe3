/*
 * Server stand-in (stubs/) for the event's real server, which can't be had here. A small HTTP server on
 * loopback (the JDK's com.sun.net.httpserver and Gson) that answers every ApiService script under
 * /app/mobileApp/ with {status, MessageText, data} from the data in Store, and serves the upload folders
 * (placeholder images, uploaded pictures) and the agenda PDF. Start it with Server.start(port) or main().
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Each request to a registered script goes from handle to call to the script's lambda while the
 * Store's lock is held, so scripts never run side by side and can read and change the Store's
 * lists directly. A script returns a payload, returns an Answer carrying its own message, or
 * throws Fail, and call turns each of these into the reply. The constructor registers every script
 * before the HTTP server starts. Nothing is mailed or pushed: notifications and reset passwords
 * are only kept in the Store, and reset passwords are also printed.
 */
public final class Server {

    public static final int DEFAULT_PORT = 8089;
    private static final String API = "/app/mobileApp/";
    private static final String FILES = "/standin/server/data/files/";
    private static final int SLOT_MINUTES = 30;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One script: reads the request body, answers the payload, or throws Fail for a status "0" answer. */
    private interface Script {
        Object answer(JsonObject body);
    }

    /** A handled failure: its message becomes MessageText with status "0". */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    /** A payload with a MessageText of its own. */
    private static final class Answer {
        final Object data;
        final String message;

        Answer(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Script> scripts = new HashMap<>();
    /** The scripts called so far, in order, so that a test can tell what the app sent. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final Store store;
    private final HttpServer http;

    private Server(int port, Store store) throws IOException {
        this.store = store;
        accountScripts();
        profileScripts();
        directoryScripts();
        meetingScripts();
        agendaScripts();
        listScripts();
        chatScripts();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) with a fresh store loaded from the seed. */
    public static Server start(int port) throws IOException {
        return new Server(port, Store.load());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's ServerAddress.URL should name, e.g. http://127.0.0.1:8089/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Server stand-in listening on " + server.url() + " (API " + server.url() + "app/mobileApp/)");
    }

    // ---------------------------------------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // A request is answered as a script only when it is a POST to a registered name. A GET
            // to a script, or a POST to an unknown name, falls through to the 404 branch and never
            // gets a status "0" JSON reply.
            if ("POST".equals(ex.getRequestMethod()) && path.startsWith(API) && scripts.containsKey(path.substring(API.length()))) {
                calls.add(path.substring(API.length()));
                byte[] answer = call(path.substring(API.length()), new String(read(ex.getRequestBody()), StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", answer);
            } else if ("GET".equals(ex.getRequestMethod()) && path.contains("/uploads/")) {
                // The file name is everything after the last "/uploads/" (nine characters), so
                // "/a/uploads/x.png" and "/uploads/x.png" fetch the same file.
                String name = URLDecoder.decode(path.substring(path.lastIndexOf("/uploads/") + 9), "UTF-8");
                byte[] file = file(name);
                send(ex, 200, contentType(file), file);
            } else {
                send(ex, 404, "text/plain", ("No such script or file: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // Fail and JSON parse errors are caught inside call. Any other runtime error, such as
            // a body field of the wrong JSON type, ends up here as a plain-text 500 instead of a
            // JSON reply.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] call(String script, String text) {
        JsonObject reply = new JsonObject();
        Object data = null;
        String message;
        String status = "1";
        synchronized (store) {
            try {
                // An empty body counts as {}, so a script that needs a field then fails with req's
                // "The request has no …" message.
                JsonElement body = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
                if (!body.isJsonObject()) throw new Fail("The request body is not a JSON object.");
                data = scripts.get(script).answer(body.getAsJsonObject());
                message = "Done.";
                if (data instanceof Answer) {
                    message = ((Answer) data).message;
                    data = ((Answer) data).data;
                }
            } catch (Fail f) {
                status = "0";
                message = f.getMessage();
            } catch (com.google.gson.JsonParseException e) {
                status = "0";
                message = "The request body is not valid JSON.";
            }
        }
        reply.addProperty("status", status);
        reply.addProperty("MessageText", message);
        reply.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An uploaded file, else a placeholder from the class path, else the default placeholder. */
    private byte[] file(String name) throws IOException {
        synchronized (store) {
            if (store.uploads.containsKey(name)) return store.uploads.get(name);
        }
        // Empty names and names containing ".." skip the class-path lookup. Any name that is not
        // found is served as default.png rather than answered with a 404.
        InputStream in = name.isEmpty() || name.contains("..") ? null : Server.class.getResourceAsStream(FILES + name);
        if (in == null) in = Server.class.getResourceAsStream(FILES + "default.png");
        try {
            return read(in);
        } finally {
            in.close();
        }
    }

    private static String contentType(byte[] b) {
        // The type is guessed from the leading bytes alone, and anything that is neither PDF nor
        // JPEG is labelled PNG.
        if (b.length > 4 && b[0] == '%' && b[1] == 'P' && b[2] == 'D' && b[3] == 'F') return "application/pdf";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        return "image/png";
    }

    // ---------------------------------------------------------------------------------------------- account

    private void accountScripts() {
        scripts.put("login.php", b -> {
            Store.User u = store.userByEmail(req(b, "email"));
            if (u == null || !u.password.equals(str(b, "password"))) throw new Fail("Wrong e-mail or password.");
            if (str(b, "token") != null) u.pushToken = str(b, "token");
            // The auth value is made on the first login and then kept for later logins.
            if (u.userAuth == null) u.userAuth = UUID.randomUUID().toString();
            return new Answer(userJson(u), "Welcome back, " + u.name + ".");
        });
        scripts.put("signup.php", b -> {
            String email = req(b, "email");
            if (store.userByEmail(email) != null) throw new Fail("This e-mail is already registered.");
            Store.User u = new Store.User();
            u.id = store.newId();
            u.role = "Participant";
            u.name = req(b, "name");
            u.email = email;
            u.password = req(b, "password");
            u.countryId = str(b, "country_id");
            u.title = str(b, "title");
            u.pushToken = str(b, "token");
            u.lang = lang(b);
            u.image = image(str(b, "image"), u.id);
            u.userAuth = UUID.randomUUID().toString();
            store.users.add(u);
            return new Answer(userJson(u), "Your account was created.");
        });
        scripts.put("forgetPassword.php", b -> {
            Store.User u = store.userByEmail(req(b, "email"));
            if (u == null) throw new Fail("No account uses this e-mail.");
            // The new password is "tmp" followed by six digits (100000–999999), and firstLogin is
            // set to "1". It is printed and stored in resets, not mailed.
            u.password = "tmp" + (100000 + new Random().nextInt(900000));
            u.firstLogin = "1";
            store.resets.put(u.email, u.password);
            System.out.println("Server stand-in: temporary password for " + u.email + " is " + u.password);
            return new Answer(null, "A temporary password was sent to " + u.email + ".");
        });
        scripts.put("changePassword.php", b -> {
            Store.User u = user(b, "user_id");
            if (!u.password.equals(str(b, "current_password"))) throw new Fail("The current password is wrong.");
            u.password = req(b, "new_password");
            u.firstLogin = "0";
            return new Answer(null, "Your password was changed.");
        });
        scripts.put("changeLanguage.php", b -> {
            user(b, "user_id").lang = lang(b);
            return null;
        });
        scripts.put("turnNotification.php", b -> {
            user(b, "user_id").allowNotifications = "1".equals(str(b, "allow_notifi"));
            return null;
        });
        scripts.put("changeToken.php", b -> {
            // Without a user_id this script still answers status "1" and changes nothing.
            Store.User u = str(b, "user_id") == null ? null : user(b, "user_id");
            if (u != null) u.pushToken = str(b, "token");
            return null;
        });
    }

    // ---------------------------------------------------------------------------------------------- profile

    private void profileScripts() {
        scripts.put("completeProfile.php", b -> {
            Store.User u = user(b, "user_id");
            if (str(b, "mobile") != null) u.mobile = str(b, "mobile");
            setInterests(u, b);
            addSlots(u, b);
            u.profileCompleted = true;
            return new Answer(null, "Your profile is complete.");
        });
        scripts.put("addTimeRange.php", b -> {
            Store.User u = user(b, "user_id");
            return new Answer(null, "Time slots added: " + addSlots(u, b) + ".");
        });
        scripts.put("deleteTimeSlots.php", b -> {
            Store.User u = user(b, "user_id");
            int deleted = 0;
            for (String id : list(b, "timeslotIds")) {
                Store.TimeSlot s = store.slot(id);
                // A slot is removed only if it belongs to the caller and store.reserved reports it
                // free. Other ids are skipped silently and are not counted.
                if (s != null && s.userId.equals(u.id) && !store.reserved(id)) {
                    store.slots.remove(s);
                    deleted++;
                }
            }
            return new Answer(null, "Time slots deleted: " + deleted + ".");
        });
        scripts.put("getTimeSlots.php", b -> {
            Store.User u = user(b, "user_id");
            List<Row> rows = new ArrayList<>();
            for (Store.TimeSlot s : store.slots) {
                if (!s.userId.equals(u.id)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("slot_from", s.from);
                o.addProperty("slot_to", s.to);
                o.addProperty("reserved", store.reserved(s.id) ? "1" : "0");
                rows.add(new Row(s.dayId, s.from, o));
            }
            return groups(rows);
        });
        scripts.put("editInterest.php", b -> {
            setInterests(user(b, "user_id"), b);
            return new Answer(null, "Your interests were saved.");
        });
        scripts.put("getInterestByUserID.php", b -> {
            JsonArray a = new JsonArray();
            for (String id : store.interestsOf(user(b, "user_id")))
                if (store.interest(id) != null) a.add(interestJson(store.interest(id), lang(b)));
            return a;
        });
        scripts.put("editProfile.php", b -> {
            Store.User u = user(b, "user_id");
            String email = str(b, "email");
            if (email != null) {
                Store.User other = store.userByEmail(email);
                if (other != null && other != u) throw new Fail("This e-mail is already registered.");
                u.email = email;
            }
            if (str(b, "name") != null) u.name = str(b, "name");
            if (str(b, "country_id") != null) u.countryId = str(b, "country_id");
            if (str(b, "image") != null) u.image = image(str(b, "image"), u.id);
            JsonObject o = new JsonObject();
            o.addProperty("image", u.image);
            return new Answer(o, "Your profile was saved.");
        });
    }

    private void setInterests(Store.User u, JsonObject b) {
        if (str(b, "industry_id") != null) u.industryId = str(b, "industry_id");
        if (b.has("interestIds") && b.get("interestIds").isJsonArray()) u.interests = list(b, "interestIds");
    }

    /** Turns every range of availableTimes into SLOT_MINUTES slots of the user; returns how many were made. */
    private int addSlots(Store.User u, JsonObject b) {
        int made = 0;
        if (!b.has("availableTimes") || !b.get("availableTimes").isJsonArray()) return 0;
        for (JsonElement e : b.getAsJsonArray("availableTimes")) {
            JsonObject date = e.getAsJsonObject();
            String dayId = str(date, "date_id") != null ? str(date, "date_id") : str(date, "dateId");
            if (dayId == null || store.day(dayId) == null) throw new Fail("Unknown event day: " + dayId);
            if (!date.has("availableTimes") || !date.get("availableTimes").isJsonArray()) continue;
            for (JsonElement r : date.getAsJsonArray("availableTimes")) {
                // For example, From "09:00" and To "10:15" give 540 and 615, which produce the
                // slots 09:00–09:30, 09:30–10:00 and 10:00–10:15; the last one is cut short by the
                // Math.min below. A start the user already has on that day is skipped, so sending
                // the same range again makes 0 slots.
                int from = minutes(str(r.getAsJsonObject(), "From")), to = minutes(str(r.getAsJsonObject(), "To"));
                for (int t = from; t < to; t += SLOT_MINUTES) {
                    String f = time(t);
                    boolean exists = false;
                    for (Store.TimeSlot s : store.slots)
                        exists |= s.userId.equals(u.id) && s.dayId.equals(dayId) && s.from.equals(f);
                    if (exists) continue;
                    Store.TimeSlot s = new Store.TimeSlot();
                    s.id = store.newId();
                    s.userId = u.id;
                    s.dayId = dayId;
                    s.from = f;
                    s.to = time(Math.min(t + SLOT_MINUTES, to));
                    store.slots.add(s);
                    made++;
                }
            }
        }
        return made;
    }

    /** Base64 image text (signup, editProfile) is saved as an upload; a short text is taken as a file name. */
    private String image(String text, String userId) {
        if (text == null || text.trim().isEmpty()) return null;
        // Text shorter than 200 characters is stored as given. Longer text is MIME-Base64-decoded
        // into uploads under "user_<id>_<new id>.jpg". Input that does not decode throws
        // IllegalArgumentException, which handle answers with a 500.
        if (text.length() < 200) return text.trim();
        String name = "user_" + userId + "_" + store.newId() + ".jpg";
        store.uploads.put(name, Base64.getMimeDecoder().decode(text));
        return name;
    }

    // ---------------------------------------------------------------------------------------------- directory

    private void directoryScripts() {
        scripts.put("getStartups.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.User s : role("Startup")) a.add(startupJson(s, str(b, "user_id"), lang(b)));
            return a;
        });
        scripts.put("getInvestors.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.User s : role("Investor")) a.add(profileJson(s, str(b, "user_id"), lang(b)));
            return a;
        });
        scripts.put("getAttendees.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.User u : store.users) if (!"Startup".equals(u.role)) a.add(attendeeJson(u));
            return a;
        });
        scripts.put("getRelevantInvestors.php", b -> {
            Store.User me = user(b, "user_id");
            JsonArray a = new JsonArray();
            for (Store.User s : role("Investor"))
                if (!Collections.disjoint(store.interestsOf(me), store.interestsOf(s))) a.add(profileJson(s, me.id, lang(b)));
            return a;
        });
        scripts.put("getRelevantStartups.php", b -> {
            Store.User me = user(b, "user_id");
            JsonArray a = new JsonArray();
            for (Store.User s : role("Startup"))
                if (store.interestsOf(me).contains(s.industryId)) a.add(startupJson(s, me.id, lang(b)));
            return a;
        });
        scripts.put("AddToWishList.php", b -> {
            Store.User me = user(b, "user_id"), other = user(b, "favourite_user_id");
            if ("1".equals(str(b, "favourite"))) store.set(store.favourites, me.id).add(other.id);
            else store.set(store.favourites, me.id).remove(other.id);
            return new Answer(null, "1".equals(str(b, "favourite")) ? other.name + " was added to your wishlist."
                    : other.name + " was removed from your wishlist.");
        });
        scripts.put("getWishlist.php", b -> {
            Store.User me = user(b, "user_id");
            JsonArray a = new JsonArray();
            for (String id : store.set(store.favourites, me.id)) {
                Store.User u = store.user(id);
                if (u == null) continue;
                JsonObject o = startupJson(u, me.id, lang(b));
                // The profile fields are copied over the startup fields, so keys both share take
                // the profile value. For example, country_id becomes the raw id, or null, instead
                // of the string "null".
                for (Map.Entry<String, JsonElement> e : profileJson(u, me.id, lang(b)).entrySet()) o.add(e.getKey(), e.getValue());
                a.add(o);
            }
            return a;
        });
        scripts.put("voteStartup.php", b -> {
            Store.User me = user(b, "user_id"), s = user(b, "startup_id");
            if (!"Startup".equals(s.role)) throw new Fail(s.name + " is not a startup.");
            if ("1".equals(str(b, "vote"))) store.set(store.votes, me.id).add(s.id);
            else store.set(store.votes, me.id).remove(s.id);
            return new Answer(null, "1".equals(str(b, "vote")) ? "You voted for " + s.name + "." : "Your vote for " + s.name + " was taken back.");
        });
        scripts.put("getVoteList.php", b -> {
            Store.User me = user(b, "user_id");
            JsonArray a = new JsonArray();
            for (Store.User s : role("Startup")) {
                JsonObject o = startupJson(s, me.id, lang(b));
                o.addProperty("vote", store.set(store.votes, me.id).contains(s.id));
                o.addProperty("startup_id", s.id);
                a.add(o);
            }
            return a;
        });
        scripts.put("rateStartup.php", b -> {
            Store.User me = user(b, "user_id"), s = user(b, "startup_id");
            if (!"Startup".equals(s.role)) throw new Fail(s.name + " is not a startup.");
            if (!b.has("rate")) throw new Fail("No rate was given.");
            Map<String, Double> r = store.ratings.get(s.id);
            if (r == null) store.ratings.put(s.id, r = new LinkedHashMap<>());
            // Each user has one rating per startup, so rating again replaces the earlier value.
            r.put(me.id, b.get("rate").getAsDouble());
            JsonObject o = new JsonObject();
            o.addProperty("rate", rate(s.id));
            return new Answer(o, "Thank you for rating " + s.name + ".");
        });
    }

    private List<Store.User> role(String role) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users) if (role.equals(u.role)) list.add(u);
        return list;
    }

    // ---------------------------------------------------------------------------------------------- meetings

    private void meetingScripts() {
        scripts.put("ScheduleMeeting.php", b -> {
            Store.User sender = user(b, "sender_id"), receiver = user(b, "receiver_id");
            Store.TimeSlot slot = store.slot(req(b, "timeslot_id"));
            if (slot == null || !slot.userId.equals(receiver.id)) throw new Fail("This time slot is not one of " + receiver.name + "'s.");
            if (str(b, "date_id") != null && !slot.dayId.equals(str(b, "date_id"))) throw new Fail("This time slot is on another day.");
            if (store.reserved(slot.id)) throw new Fail("This time slot is already taken.");
            Store.Meeting m = new Store.Meeting();
            m.id = store.newId();
            m.senderId = sender.id;
            m.receiverId = receiver.id;
            m.slotId = slot.id;
            m.dayId = slot.dayId;
            m.status = "pending";
            m.createdAt = now();
            store.meetings.add(m);
            notify(receiver.id, "meeting", sender.name + " asked for a meeting on " + store.day(m.dayId).date + " at " + slot.from + ".", sender.image, m.id);
            return new Answer(null, "Your meeting request was sent to " + receiver.name + ".");
        });
        scripts.put("getRequestedMeetings.php", b -> {
            Store.User me = user(b, "user_id");
            List<Row> rows = new ArrayList<>();
            for (Store.Meeting m : store.meetings) {
                if (!m.receiverId.equals(me.id) || !"pending".equals(m.status)) continue;
                Store.User sender = store.user(m.senderId);
                Store.TimeSlot slot = store.slot(m.slotId);
                JsonObject o = new JsonObject();
                // slot_id carries the meeting id, which is the value acceptMeeting.php expects as
                // meeting_id.
                o.addProperty("slot_id", m.id);
                o.addProperty("sender_id", sender.id);
                o.addProperty("sender_name", sender.name);
                o.addProperty("sender_image", sender.image);
                o.addProperty("slot_from", slot.from);
                o.addProperty("slot_to", slot.to);
                rows.add(new Row(m.dayId, slot.from, o));
            }
            return groups(rows);
        });
        scripts.put("acceptMeeting.php", b -> {
            Store.User me = user(b, "user_id");
            Store.Meeting m = store.meeting(req(b, "meeting_id"));
            if (m == null || !m.receiverId.equals(me.id)) throw new Fail("No such meeting request.");
            if (!"pending".equals(m.status)) throw new Fail("This meeting request was already answered.");
            boolean accepted = "1".equals(str(b, "accepted"));
            m.status = accepted ? "accepted" : "declined";
            Store.TimeSlot slot = store.slot(m.slotId);
            notify(m.senderId, "meeting", me.name + (accepted ? " accepted" : " declined") + " your meeting request for "
                    + store.day(m.dayId).date + " at " + slot.from + ".", me.image, m.id);
            return new Answer(null, accepted ? "The meeting was accepted." : "The meeting was declined.");
        });
        scripts.put("getMeetings.php", b -> {
            Store.User me = user(b, "user_id");
            List<Row> rows = new ArrayList<>();
            for (Store.Meeting m : store.meetings) {
                if (!"accepted".equals(m.status) || !(m.senderId.equals(me.id) || m.receiverId.equals(me.id))) continue;
                Store.User other = store.user(m.senderId.equals(me.id) ? m.receiverId : m.senderId);
                Store.TimeSlot slot = store.slot(m.slotId);
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                o.addProperty("sender_id", other.id);
                o.addProperty("sender_name", other.name);
                o.addProperty("sender_image", other.image);
                o.addProperty("start_time", slot.from);
                o.addProperty("end_time", slot.to);
                rows.add(new Row(m.dayId, slot.from, o));
            }
            return groups(rows);
        });
    }

    // ---------------------------------------------------------------------------------------------- agenda, calendar, home

    private void agendaScripts() {
        scripts.put("getAgenda.php", b -> {
            List<Row> rows = new ArrayList<>();
            for (Store.Session s : store.sessions) rows.add(new Row(s.dayId, s.from, sessionJson(s, str(b, "user_id"))));
            return groups(rows);
        });
        scripts.put("getTracks.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.Track t : store.tracks) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("name", t.name);
                a.add(o);
            }
            return a;
        });
        scripts.put("addToCalendar.php", b -> {
            Store.User me = user(b, "user_id");
            Store.Session s = store.session(req(b, "agenda_id"));
            if (s == null) throw new Fail("No such agenda session.");
            boolean add = "1".equals(str(b, "adddedtocalender"));
            if (add) store.set(store.calendar, me.id).add(s.id);
            else store.set(store.calendar, me.id).remove(s.id);
            return new Answer(null, add ? s.title + " was added to your calendar." : s.title + " was removed from your calendar.");
        });
        scripts.put("getAgendaSpeakers.php", b -> {
            JsonArray a = new JsonArray();
            String agendaId = str(b, "agenda_id");
            if (agendaId == null) {
                for (Store.User u : role("Speaker")) a.add(attendeeJson(u));
            } else {
                Store.Session s = store.session(agendaId);
                if (s == null) throw new Fail("No such agenda session.");
                for (String id : s.speakers) if (store.user(id) != null) a.add(attendeeJson(store.user(id)));
            }
            return a;
        });
        scripts.put("getSpeakerAgendaItems.php", b -> {
            Store.User speaker = user(b, "speaker_id");
            List<Store.Session> list = new ArrayList<>();
            for (Store.Session s : store.sessions) if (s.speakers.contains(speaker.id)) list.add(s);
            list.sort(Comparator.comparing((Store.Session s) -> store.day(s.dayId).date).thenComparing(s -> minutes(s.from)));
            JsonArray a = new JsonArray();
            for (Store.Session s : list) a.add(sessionJson(s, str(b, "user_id")));
            return a;
        });
        scripts.put("getCalenderList.php", b -> groups(calendar(user(b, "user_id"))));
        scripts.put("NextOnCalendar.php", b -> {
            LocalDateTime now = LocalDateTime.now(store.clock);
            Row next = null;
            for (Row r : calendar(user(b, "user_id"))) {
                LocalDateTime start = start(r);
                // This picks the earliest item starting now or later, and on a tie it keeps the
                // one found first. Items that started earlier are skipped even if they are still
                // running.
                if (!start.isBefore(now) && (next == null || start.isBefore(start(next)))) next = r;
            }
            return next == null ? new Answer(null, "Nothing is next on your calendar.") : next.item;
        });
        scripts.put("getHappeningNow.php", b -> {
            LocalDateTime now = LocalDateTime.now(store.clock);
            int minute = now.getHour() * 60 + now.getMinute();
            Store.Session found = null;
            for (Store.Session s : store.sessions) {
                Store.Day d = store.day(s.dayId);
                // Among today's sessions that are running at the current minute, the one that
                // started latest wins. At 11:15, a 10:00–12:00 session and an 11:00–11:30 session
                // both run, and 11:00–11:30 is returned.
                if (d != null && d.date.equals(now.toLocalDate().toString()) && minutes(s.from) <= minute && minute < minutes(s.to)
                        && (found == null || minutes(s.from) > minutes(found.from))) found = s;
            }
            return found == null ? new Answer(null, "Nothing is happening now.") : sessionJson(found, null);
        });
        scripts.put("getGalleryList.php", b -> {
            JsonArray a = new JsonArray();
            for (String image : store.gallery) {
                JsonObject o = new JsonObject();
                o.addProperty("image", image);
                a.add(o);
            }
            return a;
        });
        scripts.put("getInformationList.php", b -> {
            boolean ar = "ar".equals(lang(b));
            JsonArray a = new JsonArray();
            for (Store.Information i : store.information) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i.id);
                o.addProperty("title", ar && i.titleAr != null ? i.titleAr : i.title);
                o.addProperty("details", ar && i.detailsAr != null ? i.detailsAr : i.details);
                o.addProperty("image", i.image);
                a.add(o);
            }
            return a;
        });
        scripts.put("getPartners.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.PartnerCategory c : store.partnerCategories) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("category_name", c.name);
                JsonArray partners = new JsonArray();
                for (Store.Partner p : c.partners) {
                    JsonObject q = new JsonObject();
                    q.addProperty("id", p.id);
                    q.addProperty("name", p.name);
                    q.addProperty("image", p.image);
                    q.addProperty("category_name", c.name);
                    q.addProperty("website", p.website);
                    partners.add(q);
                }
                o.add("data", partners);
                a.add(o);
            }
            return a;
        });
    }

    /** The user's calendar: the sessions they added (type agenda) and their accepted meetings (type meeting). */
    private List<Row> calendar(Store.User me) {
        List<Row> rows = new ArrayList<>();
        for (String id : store.set(store.calendar, me.id)) {
            Store.Session s = store.session(id);
            if (s == null) continue;
            rows.add(new Row(s.dayId, s.from, scheduleItem(s.id, "agenda", s.title, null, s.from, s.to, store.day(s.dayId).date)));
        }
        for (Store.Meeting m : store.meetings) {
            if (!"accepted".equals(m.status) || !(m.senderId.equals(me.id) || m.receiverId.equals(me.id))) continue;
            Store.User other = store.user(m.senderId.equals(me.id) ? m.receiverId : m.senderId);
            Store.TimeSlot slot = store.slot(m.slotId);
            rows.add(new Row(m.dayId, slot.from, scheduleItem(m.id, "meeting", other.name, other.image, slot.from, slot.to, store.day(m.dayId).date)));
        }
        return rows;
    }

    private static JsonObject scheduleItem(String id, String type, String title, String image, String from, String to, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("sender_image", image);
        o.addProperty("time_from", from);
        o.addProperty("time_to", to);
        o.addProperty("date", date);
        return o;
    }

    private LocalDateTime start(Row r) {
        return LocalDate.parse(store.day(r.dayId).date).atStartOfDay().plusMinutes(minutes(r.from));
    }

    // ---------------------------------------------------------------------------------------------- reference lists

    private void listScripts() {
        scripts.put("getCountriesList.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.Country c : store.countries) a.add(memberJson(c));
            return a;
        });
        scripts.put("getInterestList.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.Interest i : store.interests) a.add(interestJson(i, lang(b)));
            return a;
        });
        scripts.put("getEventDates.php", b -> {
            JsonArray a = new JsonArray();
            for (Store.Day d : days()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", d.id);
                o.addProperty("date", d.date);
                a.add(o);
            }
            return a;
        });
    }

    // ---------------------------------------------------------------------------------------------- chat, notifications

    private void chatScripts() {
        scripts.put("getInbox.php", b -> {
            Store.User me = user(b, "user_id");
            Map<String, Store.Message> last = new LinkedHashMap<>();
            for (Store.Message m : store.messages) {
                if (m.senderId.equals(me.id)) last.put(m.receiverId, m);
                else if (m.receiverId.equals(me.id)) last.put(m.senderId, m);
            }
            List<Map.Entry<String, Store.Message>> list = new ArrayList<>(last.entrySet());
            list.sort((x, y) -> y.getValue().createdAt.compareTo(x.getValue().createdAt));
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Store.Message> e : list) {
                Store.User other = store.user(e.getKey());
                if (other == null) continue;
                int unread = 0;
                for (Store.Message m : store.messages) if (m.senderId.equals(other.id) && m.receiverId.equals(me.id) && !m.read) unread++;
                JsonObject o = new JsonObject();
                o.addProperty("id", other.id);
                o.addProperty("count", unread);
                o.add("last_message", messageJson(e.getValue()));
                o.add("inbox", chatUser(other));
                a.add(o);
            }
            return a;
        });
        scripts.put("getInboxMessageByUserIds.php", b -> {
            Store.User me = user(b, "user_id"), other = user(b, "sender_id");
            JsonArray a = new JsonArray();
            for (Store.Message m : store.messages) {
                boolean in = m.senderId.equals(other.id) && m.receiverId.equals(me.id);
                if (in || (m.senderId.equals(me.id) && m.receiverId.equals(other.id))) a.add(messageJson(m));
                if (in) m.read = true;
            }
            return a;
        });
        scripts.put("sendMessage.php", b -> {
            Store.User sender = user(b, "sender_id"), receiver = user(b, "receiver_id");
            String text = req(b, "message");
            Store.Message m = new Store.Message();
            m.id = store.newId();
            m.senderId = sender.id;
            m.receiverId = receiver.id;
            m.text = text;
            m.createdAt = now();
            store.messages.add(m);
            notify(receiver.id, "chat", sender.name + ": " + text, sender.image, m.id);
            return new Answer(messageJson(m), "Your message was sent.");
        });
        scripts.put("getMessageByID.php", b -> {
            Store.Message m = store.message(req(b, "message_id"));
            if (m == null) throw new Fail("No such message.");
            return messageJson(m);
        });
        scripts.put("getNotificationList.php", b -> {
            Store.User me = user(b, "user_id");
            JsonArray a = new JsonArray();
            for (int i = store.notifications.size() - 1; i >= 0; i--) {
                Store.Notification n = store.notifications.get(i);
                if (!n.userId.equals(me.id)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", n.id);
                o.addProperty("type", n.type);
                o.addProperty("message", n.message);
                o.addProperty("image", n.image);
                o.addProperty("date", n.date);
                o.addProperty("ref_id", n.refId);
                a.add(o);
                n.read = true;
            }
            return a;
        });
        scripts.put("getUnreadNotification.php", b -> store.unreadNotifications(user(b, "user_id").id));
        scripts.put("getUnreadMessages.php", b -> store.unreadMessages(user(b, "user_id").id));
    }

    private void notify(String userId, String type, String message, String image, String refId) {
        Store.Notification n = new Store.Notification();
        n.id = store.newId();
        n.userId = userId;
        n.type = type;
        n.message = message;
        n.image = image;
        n.date = now();
        n.refId = refId;
        store.notifications.add(n);
    }

    // ---------------------------------------------------------------------------------------------- JSON shapes

    private JsonObject userJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("image", u.image);
        o.addProperty("type", u.role);
        o.addProperty("lang", u.lang);
        o.addProperty("title", u.title);
        o.addProperty("mobile", u.mobile);
        o.addProperty("bio", u.bio);
        Store.Country c = u.countryId == null ? null : store.country(u.countryId);
        o.add("country", c == null ? JsonNull.INSTANCE : memberJson(c));
        List<String> interests = store.interestsOf(u);
        Store.Interest i = interests.isEmpty() ? null : store.interest(interests.get(0));
        o.add("interest", i == null ? JsonNull.INSTANCE : interestJson(i, u.lang));
        o.addProperty("allow_notifications", u.allowNotifications);
        o.addProperty("profile_completed", u.profileCompleted);
        o.addProperty("user_auth", u.userAuth);
        o.addProperty("first_login", u.firstLogin);
        return o;
    }

    private JsonObject startupJson(Store.User s, String viewerId, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("name", s.name);
        o.addProperty("cover", s.cover);
        o.addProperty("image", s.image);
        o.addProperty("email", s.email);
        o.addProperty("bio", s.bio);
        o.addProperty("country_id", s.countryId == null ? "null" : s.countryId);
        o.addProperty("rate", rate(s.id));
        o.addProperty("favourite", favourite(viewerId, s.id));
        Store.Interest i = s.industryId == null ? null : store.interest(s.industryId);
        o.add("industry", i == null ? JsonNull.INSTANCE : interestJson(i, lang));
        o.addProperty("startup_facebook", s.facebook);
        o.addProperty("startup_twitter", s.twitter);
        o.addProperty("startup_website", s.website);
        return o;
    }

    private JsonObject profileJson(Store.User u, String viewerId, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("title", u.title);
        o.addProperty("image", u.image);
        o.addProperty("email", u.email);
        o.addProperty("bio", u.bio);
        o.addProperty("country_id", u.countryId);
        JsonArray interests = new JsonArray();
        for (String id : store.interestsOf(u)) if (store.interest(id) != null) interests.add(interestJson(store.interest(id), lang));
        o.add("interests", interests);
        o.addProperty("favourite", favourite(viewerId, u.id));
        return o;
    }

    private static JsonObject attendeeJson(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("title", u.title);
        o.addProperty("image", u.image);
        o.addProperty("bio", u.bio);
        o.addProperty("type", u.role);
        return o;
    }

    private JsonObject sessionJson(Store.Session s, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("title", s.title);
        o.addProperty("time_from", s.from);
        o.addProperty("time_to", s.to);
        o.addProperty("track_id", s.trackId);
        o.addProperty("date", store.day(s.dayId).date);
        o.addProperty("added_to_calendar", userId != null && store.set(store.calendar, userId).contains(s.id) ? "1" : "0");
        return o;
    }

    private static JsonObject interestJson(Store.Interest i, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("title", "ar".equals(lang) && i.titleAr != null ? i.titleAr : i.title);
        return o;
    }

    private static JsonObject memberJson(Store.Country c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("country_name", c.name);
        o.addProperty("country_image_file", c.image);
        return o;
    }

    private JsonObject chatUser(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("avatar", u.image);
        return o;
    }

    private JsonObject messageJson(Store.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("text", m.text);
        o.addProperty("created_at", m.createdAt);
        Store.User sender = store.user(m.senderId);
        o.add("user", sender == null ? JsonNull.INSTANCE : chatUser(sender));
        o.addProperty("image", "");
        return o;
    }

    private String favourite(String viewerId, String id) {
        return viewerId != null && store.set(store.favourites, viewerId).contains(id) ? "1" : "0";
    }

    private String rate(String startupId) {
        double r = store.rate(startupId);
        // Whole ratings lose the decimal, and others keep one place: 4.0 gives "4", 3.666… gives
        // "3.7".
        return r == Math.rint(r) ? String.valueOf((long) r) : String.format(java.util.Locale.US, "%.1f", r);
    }

    /** Items grouped per event day, in date order and by time inside a day: [{id, date, items}]. */
    private JsonArray groups(List<Row> rows) {
        // This sorts the caller's list in place and only by start minute; the day order comes from
        // days(). Rows whose day is not in the store are dropped, and days with no rows are left
        // out.
        rows.sort(Comparator.comparingInt(r -> minutes(r.from)));
        JsonArray a = new JsonArray();
        for (Store.Day d : days()) {
            JsonArray items = new JsonArray();
            for (Row r : rows) if (d.id.equals(r.dayId)) items.add(r.item);
            if (items.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("id", d.id);
            g.addProperty("date", d.date);
            g.add("items", items);
            a.add(g);
        }
        return a;
    }

    private List<Store.Day> days() {
        List<Store.Day> days = new ArrayList<>(store.days);
        days.sort(Comparator.comparing(d -> d.date));
        return days;
    }

    /** One item of a day group, with its day and start time for sorting. */
    private static final class Row {
        final String dayId, from;
        final JsonObject item;

        Row(String dayId, String from, JsonObject item) {
            this.dayId = dayId;
            this.from = from;
            this.item = item;
        }
    }

    // ---------------------------------------------------------------------------------------------- request helpers

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        // Numbers and booleans come back as their text, so ids sent as JSON numbers match stored
        // string ids. Arrays and objects come back as JSON text.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String req(JsonObject b, String key) {
        String v = str(b, key);
        if (v == null || v.trim().isEmpty()) throw new Fail("The request has no " + key + ".");
        return v;
    }

    private static String lang(JsonObject b) {
        return str(b, "lang") == null ? "en" : str(b, "lang");
    }

    private static List<String> list(JsonObject b, String key) {
        List<String> list = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray())
            for (Iterator<JsonElement> it = b.getAsJsonArray(key).iterator(); it.hasNext(); ) list.add(it.next().getAsString());
        return list;
    }

    private Store.User user(JsonObject b, String key) {
        Store.User u = store.user(req(b, key));
        if (u == null) throw new Fail("No such user: " + str(b, key) + ".");
        return u;
    }

    /** "9:5", "09:05" or "09:05:00" as minutes of the day. */
    private static int minutes(String time) {
        if (time == null) throw new Fail("A time is missing.");
        String[] p = time.trim().split(":");
        try {
            // For example, "9:5" gives 9×60+5 = 545 and "09:05:00" gives 545, because the seconds
            // are ignored. "9" with no colon gives 540.
            return Integer.parseInt(p[0].trim()) * 60 + (p.length > 1 ? Integer.parseInt(p[1].trim()) : 0);
        } catch (NumberFormatException e) {
            throw new Fail("Not a time: " + time + ".");
        }
    }

    private static String time(int minutes) {
        return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private String now() {
        return LocalDateTime.now(store.clock).format(STAMP);
    }
}
