/*
 * Server stand-in (stubs/): the data of the event's real server, which can't be had here. Loaded from the
 * class-path seed /standin/server/data/seed.json (where {day}, {day+N} and {day-N} become dates around today)
 * and changed in memory by the requests that Server answers.
 * Fields are public and plain so that tests can read what the server now holds.
 */
package standin.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    public static class User {
        public String id, role, name, email, password, title, image, cover, bio, countryId, mobile;
        public String lang = "en", userAuth, firstLogin = "0", pushToken, industryId;
        public String facebook, twitter, website;
        public boolean allowNotifications = true, profileCompleted;
        public List<String> interests = new ArrayList<>();
    }

    public static class Country { public String id, name, image; }

    public static class Interest { public String id, title, titleAr; }

    /** An event day: offset is its distance in days from the day the store was loaded; date is worked out. */
    public static class Day { public String id, date; public int offset; }

    /** A bookable time slot of a user on an event day, times "HH:mm". */
    public static class TimeSlot { public String id, userId, dayId, from, to; }

    /** A meeting request; status is pending, accepted or declined. */
    public static class Meeting { public String id, senderId, receiverId, slotId, dayId, status, createdAt; }

    public static class Track { public String id, name; }

    public static class Session {
        public String id, dayId, title, from, to, trackId;
        public List<String> speakers = new ArrayList<>();
    }

    public static class Message { public String id, senderId, receiverId, text, createdAt; public boolean read; }

    /** type is chat, meeting or calender (the app's own spelling); refId is the message or meeting id. */
    public static class Notification { public String id, userId, type, message, image, date, refId; public boolean read; }

    public static class Information { public String id, title, details, titleAr, detailsAr, image; }

    public static class Partner { public String id, name, image, website; }

    public static class PartnerCategory { public String id, name; public List<Partner> partners = new ArrayList<>(); }

    public List<User> users = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();
    public List<Interest> interests = new ArrayList<>();
    public List<Day> days = new ArrayList<>();
    public List<TimeSlot> slots = new ArrayList<>();
    public List<Meeting> meetings = new ArrayList<>();
    public List<Track> tracks = new ArrayList<>();
    public List<Session> sessions = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Information> information = new ArrayList<>();
    public List<String> gallery = new ArrayList<>();
    public List<PartnerCategory> partnerCategories = new ArrayList<>();
    /** user id -> agenda session ids in that user's calendar */
    public Map<String, Set<String>> calendar = new HashMap<>();
    /** user id -> favourite user ids (startups and investors are users) */
    public Map<String, Set<String>> favourites = new HashMap<>();
    /** user id -> startup ids voted for */
    public Map<String, Set<String>> votes = new HashMap<>();
    /** startup id -> (user id -> rate) */
    public Map<String, Map<String, Double>> ratings = new HashMap<>();
    /** e-mail -> temporary password set by forgetPassword (the stand-in sends no mail) */
    public Map<String, String> resets = new LinkedHashMap<>();
    /** images uploaded by signup and editProfile, by file name */
    public transient Map<String, byte[]> uploads = new HashMap<>();
    /** the clock that "happening now" and "next on calendar" follow */
    public transient Clock clock = Clock.systemDefaultZone();
    public int nextId = 1000;

    /** Loads the seed from the class path and dates its event days around today. */
    public static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/standin/server/data/seed.json"),
                StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) text.append(buf, 0, n);
            Matcher m = Pattern.compile("\\{day([+-]\\d+)?\\}").matcher(text);
            StringBuffer seed = new StringBuffer();
            while (m.find()) {
                long offset = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
                m.appendReplacement(seed, LocalDate.now().plusDays(offset).toString());
            }
            m.appendTail(seed);
            Store store = new Gson().fromJson(seed.toString(), Store.class);
            store.uploads = new HashMap<>();
            store.clock = Clock.systemDefaultZone();
            store.dateDays();
            return store;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the seed /standin/server/data/seed.json", e);
        }
    }

    /** Sets each day's date to today plus its offset. */
    public void dateDays() {
        for (Day d : days) d.date = LocalDate.now(clock).plusDays(d.offset).toString();
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByEmail(String email) {
        for (User u : users) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public Day day(String id) {
        for (Day d : days) if (d.id.equals(id)) return d;
        return null;
    }

    public TimeSlot slot(String id) {
        for (TimeSlot s : slots) if (s.id.equals(id)) return s;
        return null;
    }

    public Session session(String id) {
        for (Session s : sessions) if (s.id.equals(id)) return s;
        return null;
    }

    public Meeting meeting(String id) {
        for (Meeting m : meetings) if (m.id.equals(id)) return m;
        return null;
    }

    public Country country(String id) {
        for (Country c : countries) if (c.id.equals(id)) return c;
        return null;
    }

    public Interest interest(String id) {
        for (Interest i : interests) if (i.id.equals(id)) return i;
        return null;
    }

    public Message message(String id) {
        for (Message m : messages) if (m.id.equals(id)) return m;
        return null;
    }

    /** A slot is reserved while a pending or accepted meeting holds it. */
    public boolean reserved(String slotId) {
        for (Meeting m : meetings)
            if (slotId.equals(m.slotId) && ("pending".equals(m.status) || "accepted".equals(m.status))) return true;
        return false;
    }

    /** The startup's rate: the average of its ratings, 0 without any. */
    public double rate(String startupId) {
        Map<String, Double> r = ratings.get(startupId);
        if (r == null || r.isEmpty()) return 0;
        double sum = 0;
        for (double v : r.values()) sum += v;
        return sum / r.size();
    }

    /** A Startup picks one industry; every other role picks several interests. */
    public List<String> interestsOf(User u) {
        List<String> ids = new ArrayList<>();
        if ("Startup".equals(u.role)) {
            if (u.industryId != null) ids.add(u.industryId);
        } else if (u.interests != null) {
            ids.addAll(u.interests);
        }
        return ids;
    }

    public Set<String> set(Map<String, Set<String>> map, String userId) {
        Set<String> s = map.get(userId);
        if (s == null) map.put(userId, s = new LinkedHashSet<>());
        return s;
    }

    public int unreadNotifications(String userId) {
        int n = 0;
        for (Notification x : notifications) if (x.userId.equals(userId) && !x.read) n++;
        return n;
    }

    public int unreadMessages(String userId) {
        int n = 0;
        for (Message m : messages) if (m.receiverId.equals(userId) && !m.read) n++;
        return n;
    }
}
