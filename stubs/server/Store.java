/*
 * Part of the stand-in backend (see StubServer): the in-memory state of one server process, and the
 * fixed lists read from stubs/server/data.json. Every handler runs under the Store's lock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** An account: a buyer, which becomes a supplier too once it registers a company. */
    public static class User {
        public int id;
        public String name;
        public String email;
        public String phone;
        public String countryCode;
        public String password;
        public int countryId;
        public int cityId;
        public String avatar = "";
        public String uid;
        public String lang = "en";
        public final List<String> deviceTokens = new ArrayList<>();
        /** The supplier side, null until the user registers a company. */
        public Supplier supplier;
    }

    /** A user's company. {@code subscribed} is set only by tests: no endpoint sets it. */
    public static class Supplier {
        public String slug;
        public String companyName;
        public String companyPhone;
        public String countryCode = "";
        public String about = "";
        public String address = "";
        public String building = "";
        public String addressDetails = "";
        public String lat = "0";
        public String lng = "0";
        public int countryId;
        public int cityId;
        public String logo = "";
        public String picture = "";
        public String licensePhoto = "";
        public String facebook = "";
        public String instagram = "";
        public String youtube = "";
        public final List<Integer> makes = new ArrayList<>();
        public boolean active = true;
        /** Approved on registration, so the supplier home opens at once. */
        public boolean approved = true;
        public boolean freeTrialTaken;
        /** The plan asked for with subscriptions/subscribe (recorded only; billing is not had). */
        public Integer requestedPlan;
        public boolean subscribed;
        public int subscriptionDays;
    }

    /** A buyer's request for parts (type 0), or a market "ask price" for one listed part (type 1). */
    public static class Request {
        public int id;
        public int buyerId;
        public String guestId = "";
        public int type;
        public int countryId;
        public int makeId;
        public int modelId;
        public int yearId;
        /** draft until sent, then open; closed (cancelled), completed or rejected. */
        public String state = "draft";
        public String reason = "";
        public long created;
        public Integer suppPartId;
        public final List<RPart> parts = new ArrayList<>();
    }

    public static class RPart {
        public int id;
        public String partId = "";
        public String name;
        public int quantity = 1;
        public String notes = "";
        public boolean isNew;
        public boolean isUsed;
        public boolean isAftermarket;
        public String refCode = "";
    }

    /** An uploaded picture, grouped by the ref_code the app sends with it. */
    public static class Image {
        public int id;
        public String url;
        public String refCode;
        /** M (master) or N (normal) for a listed part's pictures, "" for a request part's. */
        public String type = "";
    }

    /** One supplier's answer to one request: New until sent, then Pending, Accepted, Completed... */
    public static class Offer {
        public int id;
        public int requestId;
        public int supplierId;
        public String status = "New";
        public boolean updated;
        public boolean sent;
        public boolean readSupplier;
        public boolean readBuyer;
        public long created;
        public long updatedAt;
        public final List<OPart> parts = new ArrayList<>();
        /** The offer-level thread of a market request. */
        public final List<Msg> messages = new ArrayList<>();
        /** The buyer's review of this offer, also listed among the supplier's reviews. */
        public Review review;
    }

    public static class OPart {
        public int id;
        public int rpartId;
        public String priceNew = "0";
        public String priceUsed = "0";
        public String priceAftermarket = "0";
        /** New, Pending, Not Available, Clarification, Accepted, Rejected, Completed or Closed. */
        public String status = "New";
        public String acceptedCondition = "";
        public final List<Msg> messages = new ArrayList<>();
    }

    public static class Msg {
        public int userId;
        public String creator;
        public String photo;
        public String message;
        public String image;
        public long created;
    }

    /** A part (type 0), a part on a donor car (1) or a used donor car (2) that a supplier lists. */
    public static class SPart {
        public int id;
        public int supplierId;
        public int typeId;
        public Integer carId;
        public Integer partId;
        public String partName = "";
        public List<Integer> categories = new ArrayList<>();
        public int condition;
        /** 1 shown, 0 hidden, 2 waiting for approval (named freely). */
        public int statusId = 1;
        public List<Integer> makes = new ArrayList<>();
        public List<Integer> models = new ArrayList<>();
        public List<Integer> years = new ArrayList<>();
        public String description = "";
        public String refCode = "";
        public String note = "";
        public Integer origin;
        public String mileage = "";
        public long created;
    }

    public static class Review {
        public int supplierId;
        public int userId;
        public int rating;
        public String details;
        public int quality;
        public int accuracy;
        public int speed;
        public long created;
    }

    public static class Notification {
        public int id;
        public int userId;
        public boolean forSupplier;
        public String type;
        public String title;
        public String message;
        public String avatar = "";
        public int requestId;
        public int offerId;
        public String sender = "";
        public int isMarket;
        public boolean read;
        public long created;
    }

    public static class Wish {
        public int id;
        public int userId;
        public int suppPartId;
        public long created;
    }

    private final StubServer server;
    /** The lists of data.json: countries with cities, makes with models, years, categories with parts... */
    public final JsonObject data;
    public final Map<String, byte[]> images = new HashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final List<User> users = new ArrayList<>();
    public final Set<String> guests = new LinkedHashSet<>();
    public final List<Request> requests = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    public final List<Image> pictures = new ArrayList<>();
    public final List<SPart> parts = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<Wish> wishes = new ArrayList<>();
    /** How often each tip (by id) was opened. */
    public final Map<Integer, Integer> tipViews = new HashMap<>();
    public final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    public final List<Map<String, String>> contactMessages = new ArrayList<>();
    private int lastId = 100;
    private long lastTime;

    Store(StubServer server) {
        this.server = server;
        Path file = Paths.get("stubs/server/data.json");
        if (!Files.exists(file)) {
            file = Paths.get(System.getProperty("eziparts.serverData", "stubs/server/data.json"));
        }
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    public int nextId() {
        return ++lastId;
    }

    /** The time of a new record: the clock, but strictly increasing so that order by date is stable. */
    public long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1000);
        return lastTime;
    }

    public static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** Marks the offer and its parts rejected, and a price request with them; returns the request. */
    public Request reject(Offer of) {
        of.status = "Rejected";
        for (OPart p : of.parts) {
            p.status = "Rejected";
        }
        Request q = request(of.requestId);
        if (q.type == 1) {
            q.state = "rejected";
        }
        return q;
    }

    /** Keeps an uploaded picture under this ref_code (a new one when empty) and lists it. */
    public Image addPicture(byte[] file, String refCode, String type) {
        Image i = new Image();
        i.id = nextId();
        i.refCode = refCode == null || refCode.isEmpty() ? UUID.randomUUID().toString() : refCode;
        i.type = type;
        i.url = saveImage(file);
        pictures.add(i);
        return i;
    }

    /** Keeps an uploaded image and returns the URL the server serves it under. */
    public String saveImage(byte[] bytes) {
        return saveImage(UUID.randomUUID() + ".png", bytes);
    }

    public String saveImage(String name, byte[] bytes) {
        images.put(name, bytes);
        return "http://127.0.0.1:" + server.port() + "/images/" + name;
    }

    /** The URL of a solid-colour square PNG (made once, then served like an upload). */
    public String colourImage(String rgb) {
        String name = "colour-" + rgb + ".png";
        if (!images.containsKey(name)) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = Integer.parseInt(rgb, 16);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            images.put(name, out.toByteArray());
        }
        return "http://127.0.0.1:" + server.port() + "/images/" + name;
    }

    public String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** An unsigned JWT-shaped token "header.payload.signature" (base64url, no padding). */
    public static String jwt(JsonObject payload) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The payload of a JWT-shaped token, or null when it has none. */
    public static JsonObject jwtPayload(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JsonElement payload = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return payload.isJsonObject() ? payload.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The Firebase custom token the app signs in with: payload {"uid", "name"}. */
    public String firebaseToken(User user) {
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", user.uid);
        payload.addProperty("name", user.supplier != null ? user.supplier.companyName : user.name);
        return jwt(payload);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** The account of a phone; the country code is compared without its "+" (null: any). */
    public User userByPhone(String countryCode, String phone) {
        for (User u : users) {
            if (u.phone.equals(phone) && (countryCode == null || digits(u.countryCode).equals(digits(countryCode)))) {
                return u;
            }
        }
        return null;
    }

    public User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** A supplier by its user id or its slug. */
    public User supplier(String idOrSlug) {
        for (User u : users) {
            if (u.supplier != null && (String.valueOf(u.id).equals(idOrSlug) || u.supplier.slug.equals(idOrSlug))) {
                return u;
            }
        }
        return null;
    }

    public Request request(int id) {
        for (Request r : requests) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public Offer offer(int id) {
        for (Offer o : offers) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public Offer offerOf(int requestId, int supplierId) {
        for (Offer o : offers) {
            if (o.requestId == requestId && o.supplierId == supplierId) {
                return o;
            }
        }
        return null;
    }

    public List<Offer> offersOf(int requestId) {
        List<Offer> list = new ArrayList<>();
        for (Offer o : offers) {
            if (o.requestId == requestId) {
                list.add(o);
            }
        }
        return list;
    }

    /** The offer holding an offer part, with the part at index 1 of the answer. */
    public Object[] offerPart(int offerPartId) {
        for (Offer o : offers) {
            for (OPart p : o.parts) {
                if (p.id == offerPartId) {
                    return new Object[]{o, p};
                }
            }
        }
        return null;
    }

    public RPart requestPart(int id) {
        for (Request r : requests) {
            for (RPart p : r.parts) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        return null;
    }

    public Request requestOfPart(int rpartId) {
        for (Request r : requests) {
            for (RPart p : r.parts) {
                if (p.id == rpartId) {
                    return r;
                }
            }
        }
        return null;
    }

    public SPart part(int id) {
        for (SPart p : parts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public List<Image> picturesOf(String refCode) {
        List<Image> list = new ArrayList<>();
        for (Image i : pictures) {
            if (refCode != null && !refCode.isEmpty() && i.refCode.equals(refCode)) {
                list.add(i);
            }
        }
        return list;
    }

    public List<String> urls(String refCode) {
        List<String> list = new ArrayList<>();
        for (Image i : picturesOf(refCode)) {
            list.add(i.url);
        }
        return list;
    }

    /** The master picture of a listed part, else its first picture, else "". */
    public String mainPicture(SPart p) {
        String first = "";
        for (Image i : picturesOf(p.refCode)) {
            if (i.type.equals("M")) {
                return i.url;
            }
            if (first.isEmpty()) {
                first = i.url;
            }
        }
        return first;
    }

    public void notify(int userId, boolean forSupplier, String type, String title, String message, Request r, Offer o, User sender) {
        Notification n = new Notification();
        n.id = nextId();
        n.userId = userId;
        n.forSupplier = forSupplier;
        n.type = type;
        n.title = title;
        n.message = message;
        n.requestId = r == null ? 0 : r.id;
        n.offerId = o == null ? 0 : o.id;
        n.isMarket = r == null ? 0 : r.type;
        if (sender != null) {
            n.sender = sender.uid;
            n.avatar = !forSupplier && sender.supplier != null ? sender.supplier.logo : sender.avatar;
        }
        n.created = now();
        notifications.add(n);
    }

    // ---- the fixed lists of data.json ----

    public JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    public String text(String key) {
        return data.get(key).getAsString();
    }

    /** The entry of a data.json list with this id (or, for a nested list such as "models", any entry of any parent). */
    public JsonObject find(String key, int id) {
        if (key.equals("models") || key.equals("cities") || key.equals("parts")) {
            String parent = key.equals("models") ? "makes" : key.equals("cities") ? "countries" : "categories";
            for (JsonElement p : list(parent)) {
                JsonObject hit = findIn(p.getAsJsonObject().getAsJsonArray(key), id);
                if (hit != null) {
                    return hit;
                }
            }
            return null;
        }
        return findIn(list(key), id);
    }

    private static JsonObject findIn(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public String name(String key, int id) {
        JsonObject o = find(key, id);
        return o == null ? "" : o.get("name").getAsString();
    }

    /** The make that holds this model id, or 0. */
    public int makeOfModel(int modelId) {
        for (JsonElement m : list("makes")) {
            if (findIn(m.getAsJsonObject().getAsJsonArray("models"), modelId) != null) {
                return m.getAsJsonObject().get("id").getAsInt();
            }
        }
        return 0;
    }

    /** The country of a city id, or 0. */
    public int countryOfCity(int cityId) {
        for (JsonElement c : list("countries")) {
            if (findIn(c.getAsJsonObject().getAsJsonArray("cities"), cityId) != null) {
                return c.getAsJsonObject().get("id").getAsInt();
            }
        }
        return 0;
    }

    /** The year of a years-list id (the id is the year itself). */
    public String year(int id) {
        return id == 0 ? "" : String.valueOf(id);
    }

    public String flag(int countryId) {
        JsonObject c = find("countries", countryId);
        return c == null ? "" : colourImage(c.get("color").getAsString());
    }
}
