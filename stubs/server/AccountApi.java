/*
 * Part of the stand-in backend (see StubServer): accounts, sessions, the profile, guests and
 * notifications.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.StubServer.Fail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import static server.Api.o;

class AccountApi {

    static void register(StubServer s) {
        Store st = s.store;
        // 200: the phone has an account (password step); 300: it has none (sign-up).
        s.open("POST", "check", r -> {
            if (st.userByPhone(r.get("country_code"), r.need("username")) == null) {
                throw new Fail(300, "This phone number is not registered.");
            }
            return null;
        });
        s.open("POST", "login", r -> {
            Store.User u = st.userByPhone(r.get("country_code"), r.need("username"));
            if (u == null) {
                throw new Fail(300, "This phone number is not registered.");
            }
            if (!u.password.equals(r.need("password"))) {
                throw new Fail(301, "The password is incorrect.");
            }
            if (r.get("lang_id") != null && !r.get("lang_id").isEmpty()) {
                u.lang = r.get("lang_id");
            }
            adoptGuest(st, u, r.get("guest_id"));
            int side = u.supplier != null ? 1 : 0;
            return o("token", st.newToken(u), "type", side, "account_type", side);
        });
        // The JSON body of the sign-up UserModel. 303: e-mail taken; 5002: phone taken.
        s.open("POST", "register", r -> {
            String phone = r.need("phone");
            String code = r.need("country_code");
            if (st.userByPhone(code, phone) != null) {
                throw new Fail(5002, "This phone number is already registered.");
            }
            String email = r.get("email") == null ? "" : r.get("email").trim();
            if (emailTaken(st, email, null)) {
                throw new Fail(303, "This e-mail is already taken.");
            }
            Store.User u = new Store.User();
            u.id = st.nextId();
            u.name = r.need("name");
            u.email = email;
            u.phone = phone;
            u.countryCode = code;
            u.password = r.need("password");
            u.countryId = r.integer("country_id", 0);
            u.cityId = r.integer("city_id", 0);
            u.uid = UUID.randomUUID().toString().replace("-", "");
            st.users.add(u);
            adoptGuest(st, u, r.get("guest_id"));
            return o("token", st.newToken(u));
        });
        s.open("POST", "email", r -> {
            if (emailTaken(st, r.need("email"), null)) {
                throw new Fail(303, "This e-mail is already taken.");
            }
            return null;
        });
        // token: the phone sign-in's ID token, {"uid", "phone_number"} in its payload.
        s.open("POST", "reset", r -> {
            Store.User u = st.userByPhone(r.get("country_code"), r.need("phone"));
            if (u == null) {
                throw new Fail(300, "This phone number is not registered.");
            }
            JsonObject payload = Store.jwtPayload(r.need("token"));
            String verified = payload == null || !payload.has("phone_number") || payload.get("phone_number").isJsonNull()
                    ? "" : payload.get("phone_number").getAsString();
            if (!Store.digits(verified).equals(Store.digits(r.get("country_code")) + Store.digits(r.get("phone")))) {
                throw new Fail(403, "The phone verification does not match this number.");
            }
            u.password = r.need("password");
            return null;
        });
        s.user("POST", "token_firebase", r -> o("firebase_token", st.firebaseToken(r.me())));
        s.user("POST", "save_token", r -> {
            String token = r.need("device_token");
            if (!r.me().deviceTokens.contains(token)) {
                r.me().deviceTokens.add(token);
            }
            return null;
        });
        s.user("POST", "locale", r -> {
            r.me().lang = r.need("locale");
            return null;
        });
        s.user("POST", "logout", r -> {
            st.tokens.remove(r.token);
            return null;
        });
        s.user("GET", "profile", r -> profile(st, r.me()));
        // JSON UserModel, or multipart with the picture "avatar". 303: e-mail taken; 5002: phone taken.
        s.user("POST", "edit", r -> {
            Store.User u = r.me();
            String phone = r.get("phone");
            String code = r.get("country_code") == null || r.get("country_code").isEmpty() ? u.countryCode : r.get("country_code");
            if (phone != null && !phone.isEmpty()) {
                Store.User other = st.userByPhone(code, phone);
                if (other != null && other != u) {
                    throw new Fail(5002, "This phone number is already registered.");
                }
            }
            String email = r.get("email");
            if (email != null && emailTaken(st, email.trim(), u)) {
                throw new Fail(303, "This e-mail is already taken.");
            }
            if (r.get("name") != null && !r.get("name").isEmpty()) {
                u.name = r.get("name");
            }
            if (email != null) {
                u.email = email.trim();
            }
            if (phone != null && !phone.isEmpty()) {
                u.phone = phone;
                u.countryCode = code;
            }
            if (r.get("password") != null && !r.get("password").isEmpty()) {
                u.password = r.get("password");
            }
            u.countryId = r.integer("country_id", u.countryId);
            u.cityId = r.integer("city_id", u.cityId);
            if (r.files.get("avatar") != null) {
                u.avatar = st.saveImage(r.files.get("avatar"));
            }
            return o("fb_token", st.firebaseToken(u), "token", r.token, "user", profile(st, u));
        });
        s.open("POST", "guest/generate", r -> {
            String id = "guest-" + UUID.randomUUID().toString().substring(0, 8);
            st.guests.add(id);
            return o("guest_id", id);
        });
        s.user("GET", "notifications", r -> {
            Store.User u = r.me();
            boolean supplierSide = r.integer("is_supplier", 0) == 1;
            List<Store.Notification> mine = new ArrayList<>();
            for (Store.Notification n : st.notifications) {
                if (n.userId == u.id && n.forSupplier == supplierSide) {
                    mine.add(0, n);
                }
            }
            int page = Math.max(1, r.integer("page", 1));
            int from = Math.min(mine.size(), (page - 1) * Api.PAGE_SIZE);
            List<Store.Notification> shown = mine.subList(from, Math.min(mine.size(), from + Api.PAGE_SIZE));
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            long today = day.getTimeInMillis();
            long yesterday = today - 86_400_000L;
            long week = today - 7 * 86_400_000L;
            // A day with no notification is left out (null), as the app's null checks expect.
            JsonObject data = new JsonObject();
            for (Store.Notification n : shown) {
                String group = n.created >= today ? "today" : n.created >= yesterday ? "yesterday" : n.created >= week ? "week" : "earlier";
                if (!data.has(group)) {
                    data.add(group, new JsonArray());
                }
                data.getAsJsonArray(group).add(o("type", n.type, "title", n.title, "message", n.message, "avatar", n.avatar,
                        "request_id", String.valueOf(n.requestId), "offer_id", n.offerId, "sender", n.sender,
                        "is_market", n.isMarket, "read", n.read ? 1 : 0, "updated_at", Store.date(n.created)));
            }
            // No notification at all: no data, so the app shows its empty state.
            JsonObject out = o("data", mine.isEmpty() ? null : data, "current_page", page, "last_page", Math.max(1, (mine.size() + Api.PAGE_SIZE - 1) / Api.PAGE_SIZE));
            for (Store.Notification n : shown) {
                n.read = true;
            }
            return out;
        });
        s.user("GET", "notifications/new", r -> {
            Store.User u = r.me();
            boolean supplierSide = r.integer("is_supplier", 0) == 1;
            int unread = 0;
            for (Store.Notification n : st.notifications) {
                if (n.userId == u.id && n.forSupplier == supplierSide && !n.read) {
                    unread++;
                }
            }
            return o("subscription_days", u.supplier == null ? 0 : u.supplier.subscriptionDays, "notifications", unread);
        });
    }

    static JsonObject profile(Store st, Store.User u) {
        return o("id", u.id, "name", u.name, "email", u.email, "country_code", u.countryCode, "avatar", u.avatar,
                "city", st.name("cities", u.cityId), "country", st.name("countries", u.countryId), "phone", u.phone,
                "country_id", u.countryId, "city_id", u.cityId);
    }

    static boolean emailTaken(Store st, String email, Store.User except) {
        for (Store.User u : st.users) {
            if (u != except && !email.isEmpty() && u.email.equalsIgnoreCase(email)) {
                return true;
            }
        }
        return false;
    }

    /** A guest who signs up or logs in keeps the requests made under the guest id. */
    static void adoptGuest(Store st, Store.User u, String guestId) {
        if (guestId == null || guestId.isEmpty()) {
            return;
        }
        for (Store.Request q : st.requests) {
            if (q.buyerId == 0 && guestId.equals(q.guestId)) {
                q.buyerId = u.id;
            }
        }
    }
}
