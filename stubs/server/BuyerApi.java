/*
 * Part of the stand-in backend (see StubServer): the buyer's side - requests (also as a guest, the
 * guest/... twins with guest_id), offers, clarifications, reviews, favourites, the wishlist and the
 * suppliers list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.Api.array;
import static server.Api.o;

class BuyerApi {

    /** Registers buyer/PATH for signed-in users and guest/PATH for guests (guest_id). */
    private static void both(StubServer s, String method, String path, StubServer.Handler h) {
        s.user(method, "buyer/" + path, h);
        s.open(method, "guest/" + path, h);
    }

    static void register(StubServer s) {
        Store st = s.store;
        both(s, "POST", "parts/images/upload", r -> {
            owner(st, r);
            byte[] file = r.files.get("picture");
            if (file == null) {
                throw new Fail(422, "The picture field is required.");
            }
            Store.Image i = st.addPicture(file, r.get("ref_code"), "");
            return o("ref_code", i.refCode, "id", i.id);
        });
        // (ref_code, id): the id-th picture of that ref_code, counted from 1 as the app sends it;
        // (ref_code): all of them; (url, request_part_id): the picture of a part.
        both(s, "POST", "parts/images/delete", r -> {
            owner(st, r);
            String ref = r.get("ref_code");
            int position = r.integer("id", 0);
            String url = r.get("url");
            if (url != null) {
                Store.RPart p = st.requestPart(r.integer("request_part_id", 0));
                ref = p == null ? null : p.refCode;
            }
            List<Store.Image> group = st.picturesOf(ref);
            if (position > 0) {
                group = group.subList(Math.min(position - 1, group.size()), Math.min(position, group.size()));
            }
            for (Store.Image i : new ArrayList<>(group)) {
                if (url == null || i.url.equals(url)) {
                    st.pictures.remove(i);
                }
            }
            return null;
        });
        both(s, "POST", "parts/clear", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            q.parts.clear();
            return null;
        });
        // The JSON SearchModel. 511: no part given.
        both(s, "POST", "requests/add", r -> {
            Store.Request q = new Store.Request();
            Object[] owner = owner(st, r);
            q.buyerId = (Integer) owner[0];
            q.guestId = (String) owner[1];
            q.id = st.nextId();
            q.countryId = r.integer("country_id", 0);
            q.makeId = r.integer("make_id", 0);
            q.modelId = r.integer("model_id", 0);
            q.yearId = r.integer("year_id", 0);
            q.created = st.now();
            readParts(st, q, r.json, null);
            if (q.parts.isEmpty()) {
                throw new Fail(511, "Add at least one part to the request.");
            }
            st.requests.add(q);
            return requestResult(st, q);
        });
        both(s, "GET", "requests/details", r -> requestResult(st, ownRequest(st, r, r.integer("request_id", 0))));
        both(s, "GET", "requests/suppliers", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            List<JsonObject> items = new ArrayList<>();
            for (Store.User u : carriers(st, q)) {
                items.add(supplierSummary(st, u, r.user));
            }
            items = filterSuppliers(st, items, r);
            // The app's "Name A to Z" / "Z to A" send sort_by=ASC / DESC here.
            String sort = r.get("sort_by");
            boolean byName = sort != null && sort.matches("(?i)asc|desc");
            JsonObject page = Api.page(Api.sorted(items, byName ? "name" : sort, byName ? sort : null), r.integer("page", 1));
            page.add("details", o("id", q.id, "areas", new JsonArray(), "conditions", st.list("request_conditions")));
            return page;
        });
        // To one supplier (supplier_id) or to every supplier that carries the request's make.
        s.user("POST", "buyer/requests/send", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            if (q.state.equals("closed") || q.state.equals("completed")) {
                throw new Fail(403, "This request is closed.");
            }
            List<Store.User> to = new ArrayList<>();
            if (r.get("supplier_id") != null) {
                Store.User u = st.supplier(r.get("supplier_id"));
                if (u == null) {
                    throw new Fail(404, "No such supplier.");
                }
                to.add(u);
            } else {
                to.addAll(carriers(st, q));
            }
            if (to.isEmpty()) {
                throw new Fail(404, "No supplier carries this make yet.");
            }
            q.state = "open";
            for (Store.User u : to) {
                if (st.offerOf(q.id, u.id) == null) {
                    Store.Offer of = newOffer(st, q, u);
                    st.notify(u.id, true, "0", "New request", r.me().name + " asks for " + partNames(q), q, of, r.me());
                }
            }
            return null;
        });
        s.user("GET", "buyer/requests/active", r -> myRequests(st, r, true));
        s.user("GET", "buyer/requests/past", r -> myRequests(st, r, false));
        s.user("GET", "buyer/requests/view", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            List<Integer> parts = Api.ints(r.all("part"));
            List<String> conditions = r.all("conditions");
            List<Integer> cities = Api.ints(r.all("cities"));
            double rating = Api.num(r.get("rating"), 0);
            double max = r.get("price_max") == null || r.get("price_max").isEmpty() ? Double.MAX_VALUE : price(r.get("price_max"));
            double min = price(r.get("price_min"));
            List<JsonObject> items = new ArrayList<>();
            int sent = 0;
            for (Store.Offer of : st.offersOf(q.id)) {
                if (!of.sent) {
                    continue;
                }
                sent++;
                Store.User sup = st.user(of.supplierId);
                double total = total(st, of);
                if (total > max || total < min || rating > average(st, sup.id) || !cities.isEmpty() && !cities.contains(sup.supplier.cityId)) {
                    continue;
                }
                boolean hasParts = true;
                for (int partId : parts) {
                    hasParts &= of.parts.stream().anyMatch(p -> p.rpartId == partId && p.status.matches("Pending|Clarification|Accepted"));
                }
                boolean hasCondition = conditions.isEmpty();
                for (String c : conditions) {
                    hasCondition |= of.parts.stream().anyMatch(p -> price(c.equals("new") ? p.priceNew : c.equals("used") ? p.priceUsed : p.priceAftermarket) > 0);
                }
                if (!hasParts || !hasCondition) {
                    continue;
                }
                of.readBuyer = true;
                items.add(offerSummary(st, of, r.me()));
            }
            return o("details", o("id", q.id, "req_id", String.valueOf(q.id), "status", q.state.equals("open") ? "Active"
                            : q.state.equals("closed") ? "Closed" : "Past", "make", st.name("makes", q.makeId),
                    "model", st.name("models", q.modelId), "year", st.year(q.yearId), "country", st.name("countries", q.countryId),
                    "offers_count", sent, "parts_count", q.parts.size(), "parts", partModels(st, q)),
                    "offers", array(Api.sorted(items, r.get("sort_by"), r.get("sort_as"))));
        });
        s.user("GET", "buyer/requests/info", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            JsonArray parts = new JsonArray();
            int position = 0;
            for (Store.RPart p : q.parts) {
                // The app parses part_id as a number: a part asked for by name alone has "0".
                parts.add(o("id", p.id, "part_id", p.partId.isEmpty() ? "0" : p.partId, "part_name", p.name, "quantity", String.valueOf(p.quantity),
                        "notes", p.notes, "new", bit(p.isNew), "used", bit(p.isUsed), "aftermarket", bit(p.isAftermarket),
                        "picture", st.urls(p.refCode), "ref_code", p.refCode, "position", position++));
            }
            return o("details", o("id", q.id, "make", st.name("makes", q.makeId), "model", st.name("models", q.modelId),
                    "year", st.year(q.yearId), "country", st.name("countries", q.countryId)), "parts", parts);
        });
        // The JSON UpdateRequestModel: the listed parts replace the request's parts. 511: none left.
        s.user("POST", "buyer/requests/edit", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            if (Api.jsonList(r.json, "part_name").isEmpty()) {
                throw new Fail(511, "Add at least one part to the request.");
            }
            readParts(st, q, r.json, Api.jsonList(r.json, "request_part_id"));
            for (Store.Offer of : st.offersOf(q.id)) {
                of.parts.removeIf(op -> q.parts.stream().noneMatch(p -> p.id == op.rpartId));
                for (Store.RPart p : q.parts) {
                    if (of.parts.stream().noneMatch(op -> op.rpartId == p.id)) {
                        of.parts.add(newOfferPart(st, p));
                    }
                }
            }
            return null;
        });
        s.user("POST", "buyer/requests/cancel", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            q.state = "closed";
            q.reason = r.get("reason") == null ? "" : r.get("reason");
            for (Store.Offer of : st.offersOf(q.id)) {
                of.status = "Closed";
                for (Store.OPart p : of.parts) {
                    p.status = "Closed";
                }
            }
            return null;
        });
        s.user("GET", "buyer/requests/filters", r -> makesFilter(st, null));
        s.user("GET", "buyer/requests/offers_filters", r -> {
            Store.Request q = ownRequest(st, r, r.integer("request_id", 0));
            JsonArray parts = new JsonArray();
            for (Store.RPart p : q.parts) {
                parts.add(o("id", p.id, "part_name", p.name));
            }
            return o("parts", parts, "conditions", st.list("request_conditions"), "countries", Api.countries(st), "makes", new JsonArray());
        });
        s.open("GET", "list/suppliers/filter", r -> o("parts", new JsonArray(), "conditions", st.list("request_conditions"),
                "countries", Api.countries(st), "makes", makesFilter(st, null)));
        s.user("POST", "buyer/parts/delete", r -> {
            Store.Request q = st.requestOfPart(r.integer("request_part_id", 0));
            ownRequest(st, r, q == null ? 0 : q.id);
            int id = r.integer("request_part_id", 0);
            q.parts.removeIf(p -> p.id == id);
            for (Store.Offer of : st.offersOf(q.id)) {
                of.parts.removeIf(p -> p.rpartId == id);
            }
            return requestResult(st, q);
        });
        // The JSON EditPartModel, or multipart with a picture.
        s.user("POST", "buyer/parts/edit", r -> {
            Store.Request q = st.requestOfPart(r.integer("request_part_id", 0));
            ownRequest(st, r, q == null ? 0 : q.id);
            Store.RPart p = st.requestPart(r.integer("request_part_id", 0));
            p.name = r.get("part_name") == null ? p.name : r.get("part_name");
            p.partId = r.get("part_id") == null ? p.partId : r.get("part_id");
            p.quantity = r.integer("quantity", p.quantity);
            p.notes = r.get("notes") == null ? p.notes : r.get("notes");
            p.isNew = r.get("new") == null ? p.isNew : Api.flag(r.get("new"));
            p.isUsed = r.get("used") == null ? p.isUsed : Api.flag(r.get("used"));
            if (r.files.get("picture") != null) {
                p.refCode = st.addPicture(r.files.get("picture"), p.refCode, "").refCode;
            }
            return o("id", q.id, "parts", partModels(st, q));
        });
        s.user("GET", "buyer/offers/view", r -> {
            Store.Offer of = ownOffer(st, r, r.integer("offer_id", 0));
            of.readBuyer = true;
            Store.Request q = st.request(of.requestId);
            JsonArray parts = new JsonArray();
            for (Store.OPart op : of.parts) {
                Store.RPart p = st.requestPart(op.rpartId);
                parts.add(o("price", op.priceUsed, "condition", q.type == 1 ? conditionOf(st, q) : "", "available",
                        op.status.equals("Not Available") ? 0 : 1, "category", new JsonObject(), "id", op.id,
                        "price_used", op.priceUsed, "price_new", op.priceNew, "part_name", p.name, "status", op.status,
                        "status_id", statusId(op.status), "picture", first(st.urls(p.refCode)), "new", bit(p.isNew),
                        "used", bit(p.isUsed), "messages_count", op.messages.size(), "messages", messages(op.messages),
                        "quantity", String.valueOf(p.quantity), "price_aftermarket", op.priceAftermarket,
                        "accepted_condition", op.acceptedCondition, "currency", st.text("currency")));
            }
            int clarifications = of.messages.size();
            for (Store.OPart op : of.parts) {
                clarifications += op.messages.size();
            }
            return o("status_id", statusId(of.status), "accepted", of.status.matches("Accepted|Completed") ? 1 : 0,
                    "supp_part_id", q.suppPartId == null ? 0 : q.suppPartId, "part_name", partNames(q), "clarification", clarifications,
                    "country", st.name("countries", q.countryId), "year", st.year(q.yearId),
                    "supplier", SupplierApi.profile(st, st.user(of.supplierId), r.me()), "parts", parts);
        });
        // One part with its condition (offer_part_id, condition), or every answered part (offer_id alone).
        s.user("POST", "buyer/offers/accept", r -> {
            Store.Offer of;
            List<Store.OPart> chosen = new ArrayList<>();
            if (r.get("offer_part_id") != null) {
                Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
                of = ownOffer(st, r, hit == null ? 0 : ((Store.Offer) hit[0]).id);
                chosen.add((Store.OPart) hit[1]);
            } else {
                of = ownOffer(st, r, r.integer("offer_id", 0));
                for (Store.OPart p : of.parts) {
                    if (p.status.matches("Pending|Clarification")) {
                        chosen.add(p);
                    }
                }
            }
            if (!of.sent || of.status.matches("Rejected|Completed|Closed|Not Available")) {
                throw new Fail(403, "This offer can no longer be accepted.");
            }
            if (chosen.isEmpty()) {
                throw new Fail(422, "No priced part to accept.");
            }
            for (Store.OPart p : chosen) {
                if (p.status.equals("Not Available")) {
                    throw new Fail(422, "This part is not available.");
                }
                String c = r.get("condition");
                if (c == null || c.isEmpty()) {
                    c = price(p.priceNew) > 0 ? "new" : price(p.priceUsed) > 0 ? "used" : "aftermarket";
                }
                p.status = "Accepted";
                p.acceptedCondition = c;
            }
            of.status = "Accepted";
            of.readSupplier = false;
            Store.Request q = st.request(of.requestId);
            st.notify(of.supplierId, true, "0", "Offer accepted", r.me().name + " accepted your offer for " + partNames(q), q, of, r.me());
            return null;
        });
        s.user("POST", "buyer/offers/reject", r -> {
            Store.Offer of = ownOffer(st, r, r.integer("offer_id", 0));
            if (of.status.matches("Completed|Closed")) {
                throw new Fail(403, "This offer can no longer be rejected.");
            }
            Store.Request q = st.reject(of);
            st.notify(of.supplierId, true, "0", "Offer rejected", r.me().name + " rejected your offer for " + partNames(q), q, of, r.me());
            return null;
        });
        // (offer_part_id, message[, image]) on a part, or (offer_id, message) on a market offer.
        s.user("POST", "buyer/offers/clarify", r -> {
            Store.Offer of;
            List<Store.Msg> thread;
            if (r.get("offer_part_id") != null) {
                Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
                of = ownOffer(st, r, hit == null ? 0 : ((Store.Offer) hit[0]).id);
                Store.OPart p = (Store.OPart) hit[1];
                thread = p.messages;
                if (p.status.matches("New|Pending|Not Available")) {
                    p.status = "Clarification";
                }
            } else {
                of = ownOffer(st, r, r.integer("offer_id", 0));
                thread = of.messages;
            }
            Store.Msg sent = message(st, r, r.me(), false);
            thread.add(sent);
            if (of.status.equals("Pending")) {
                of.status = "Clarification";
            }
            Store.Request q = st.request(of.requestId);
            st.notify(of.supplierId, true, "0", "New clarification", r.me().name + ": " + sent.message, q, of, r.me());
            return o("messages", messages(thread));
        });
        s.user("GET", "buyer/offers/messages", r -> {
            if (r.get("offer_part_id") != null) {
                Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
                ownOffer(st, r, hit == null ? 0 : ((Store.Offer) hit[0]).id);
                return o("messages", messages(((Store.OPart) hit[1]).messages));
            }
            return o("messages", messages(ownOffer(st, r, r.integer("offer_id", 0)).messages));
        });
        // Writes (or rewrites) the buyer's review of an offer; it shows among the supplier's reviews.
        s.user("POST", "buyer/offers/review", r -> {
            Store.Offer of = ownOffer(st, r, r.integer("offer_id", 0));
            if (of.review == null) {
                of.review = addReview(st, of.supplierId, r.me(), 0, "");
            }
            of.review.quality = r.integer("quality", 0);
            of.review.accuracy = r.integer("accuracy", 0);
            of.review.speed = r.integer("speed", 0);
            of.review.rating = Math.round((of.review.quality + of.review.accuracy + of.review.speed) / 3f);
            of.review.details = r.get("comments") == null ? "" : r.get("comments");
            return null;
        });
        s.user("GET", "buyer/offers/review/view", r -> {
            Store.Review v = ownOffer(st, r, r.integer("offer_id", 0)).review;
            if (v == null) {
                throw new Fail(404, "This offer has no review yet.");
            }
            return o("quality", String.valueOf(v.quality), "accuracy", String.valueOf(v.accuracy), "speed", String.valueOf(v.speed),
                    "comments", v.details);
        });
        s.user("POST", "buyer/review", r -> {
            Store.User sup = st.supplier(r.need("supplier_id"));
            if (sup == null) {
                throw new Fail(404, "No such supplier.");
            }
            addReview(st, sup.id, r.me(), r.integer("rating", 0), r.get("details") == null ? "" : r.get("details"));
            return null;
        });
        s.open("GET", "supplier/reviews", r -> {
            Store.User sup = r.get("supplier_slug") == null || r.get("supplier_slug").isEmpty() ? r.me() : st.supplier(r.get("supplier_slug"));
            JsonArray out = new JsonArray();
            for (int i = st.reviews.size() - 1; i >= 0; i--) {
                Store.Review v = st.reviews.get(i);
                if (sup != null && v.supplierId == sup.id) {
                    Store.User writer = st.user(v.userId);
                    out.add(o("user", writer.name, "avatar", writer.avatar, "rating", String.valueOf(v.rating),
                            "details", v.details, "created_at", Store.date(v.created)));
                }
            }
            return o("data", out);
        });
        s.user("POST", "buyer/favorite", r -> {
            Store.User sup = st.supplier(r.need("supplier_id"));
            if (sup == null) {
                throw new Fail(404, "No such supplier.");
            }
            st.favourites.computeIfAbsent(r.me().id, k -> new HashSet<>()).add(sup.id);
            return null;
        });
        s.user("POST", "buyer/unfavorite", r -> {
            Store.User sup = st.supplier(r.need("supplier_id"));
            if (sup != null) {
                st.favourites.computeIfAbsent(r.me().id, k -> new HashSet<>()).remove(sup.id);
            }
            return null;
        });
        s.open("GET", "list/suppliers", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Store.User u : st.users) {
                if (u.supplier != null && u.supplier.active && u.supplier.approved) {
                    items.add(supplierSummary(st, u, r.user));
                }
            }
            items = filterSuppliers(st, items, r);
            // The app's "Name A to Z" / "Z to A" send sort_by=ASC / DESC here.
            String sort = r.get("sort_by");
            boolean byName = sort != null && sort.matches("(?i)asc|desc");
            JsonObject page = Api.page(Api.sorted(items, byName ? "name" : sort, byName ? sort : null), r.integer("page", 1));
            page.remove("current_page");
            return page;
        });
        s.open("GET", "supplier/profile", r -> {
            String slug = r.get("supplier_slug");
            Store.User sup = slug == null || slug.isEmpty() ? r.me() : st.supplier(slug);
            if (sup == null || sup.supplier == null) {
                throw new Fail(404, "No such supplier.");
            }
            return SupplierApi.profile(st, sup, r.user);
        });
        // A market "ask price": a request of type 1 for one listed part, sent to its supplier.
        s.user("POST", "buyer/market/requests/send", r -> {
            Store.SPart part = st.part(r.integer("supp_part_id", 0));
            if (part == null || part.statusId != 1) {
                throw new Fail(404, "This part is not listed.");
            }
            if (part.supplierId == r.me().id) {
                throw new Fail(403, "This is your own part.");
            }
            Store.Request q = new Store.Request();
            q.id = st.nextId();
            q.buyerId = r.me().id;
            q.type = 1;
            q.suppPartId = part.id;
            q.countryId = r.me().countryId;
            q.makeId = part.makes.isEmpty() ? 0 : part.makes.get(0);
            q.modelId = part.models.isEmpty() ? 0 : part.models.get(0);
            q.yearId = part.years.isEmpty() ? 0 : part.years.get(0);
            q.created = st.now();
            q.state = "open";
            Store.RPart p = new Store.RPart();
            p.id = st.nextId();
            p.name = part.partName;
            p.partId = part.partId == null ? "" : String.valueOf(part.partId);
            p.isUsed = true;
            q.parts.add(p);
            st.requests.add(q);
            Store.Offer of = newOffer(st, q, st.user(part.supplierId));
            st.notify(part.supplierId, true, "0", "New price request", r.me().name + " asks the price of " + part.partName, q, of, r.me());
            return null;
        });
        s.user("GET", "buyer/wishlist/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (int i = st.wishes.size() - 1; i >= 0; i--) {
                Store.Wish w = st.wishes.get(i);
                Store.SPart p = st.part(w.suppPartId);
                if (w.userId == r.me().id && p != null) {
                    items.add(o("id", String.valueOf(w.id), "supp_part_id", p.id, "name", p.partName, "photo", st.mainPicture(p),
                            "type_id", String.valueOf(p.typeId), "wishlist", "1", "years", Api.strings(p.years),
                            "supplier", MarketApi.seller(st, p)));
                }
            }
            JsonObject page = Api.page(items, r.integer("page", 1));
            return o("data", page.get("data"), "last_page", page.get("last_page"));
        });
        // supp_part_id, or the offer_part_id of a market offer.
        s.user("POST", "buyer/wishlist/add", r -> {
            int id = wishedPart(st, r);
            if (st.part(id) == null) {
                throw new Fail(404, "Only listed parts can be saved.");
            }
            if (st.wishes.stream().noneMatch(w -> w.userId == r.me().id && w.suppPartId == id)) {
                Store.Wish w = new Store.Wish();
                w.id = st.nextId();
                w.userId = r.me().id;
                w.suppPartId = id;
                w.created = st.now();
                st.wishes.add(w);
            }
            return null;
        });
        // supp_part_id, wishlist_id or offer_part_id.
        s.user("POST", "buyer/wishlist/remove", r -> {
            int wishId = r.integer("wishlist_id", 0);
            int id = wishId != 0 ? 0 : wishedPart(st, r);
            st.wishes.removeIf(w -> w.userId == r.me().id && (wishId != 0 ? w.id == wishId : w.suppPartId == id));
            return null;
        });
    }

    // ---- ownership ----

    /** {user id or 0, guest id or ""}: the signed-in user, else the guest of guest_id. */
    static Object[] owner(Store st, Req r) {
        String guest = r.get("guest_id");
        if (r.user == null && guest != null && !guest.isEmpty()) {
            if (!st.guests.contains(guest)) {
                throw new Fail(404, "Unknown guest.");
            }
            return new Object[]{0, guest};
        }
        return new Object[]{r.me().id, ""};
    }

    static Store.Request ownRequest(Store st, Req r, int id) {
        Object[] owner = owner(st, r);
        Store.Request q = st.request(id);
        if (q == null || ((Integer) owner[0] != 0 ? q.buyerId != (Integer) owner[0] : q.buyerId != 0 || !q.guestId.equals(owner[1]))) {
            throw new Fail(404, "No such request.");
        }
        return q;
    }

    static Store.Offer ownOffer(Store st, Req r, int id) {
        Store.Offer of = st.offer(id);
        if (of == null || st.request(of.requestId).buyerId != r.me().id) {
            throw new Fail(404, "No such offer.");
        }
        return of;
    }

    // ---- requests ----

    /** Reads the parts of a SearchModel / UpdateRequestModel body; with ids, parts keep their id. */
    static void readParts(Store st, Store.Request q, JsonObject json, List<String> ids) {
        List<String> names = Api.jsonList(json, "part_name");
        List<String> partIds = Api.jsonList(json, "part_id");
        List<String> quantities = Api.jsonList(json, "quantity");
        List<String> notes = Api.jsonList(json, "notes");
        List<String> news = Api.jsonList(json, "new");
        List<String> useds = Api.jsonList(json, "used");
        List<String> afters = Api.jsonList(json, "aftermarket");
        List<String> refs = Api.jsonList(json, "ref_codes");
        List<Store.RPart> parts = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            int id = ids == null ? 0 : Api.num(Api.at(ids, i, "0"), 0);
            Store.RPart p = id == 0 ? null : q.parts.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (p == null) {
                p = new Store.RPart();
                p.id = st.nextId();
            }
            p.name = names.get(i);
            p.partId = Api.at(partIds, i, "");
            p.quantity = Math.max(1, Api.num(Api.at(quantities, i, "1"), 1));
            p.notes = Api.at(notes, i, "");
            p.isNew = Api.flag(Api.at(news, i, "0"));
            p.isUsed = Api.flag(Api.at(useds, i, "0"));
            p.isAftermarket = Api.flag(Api.at(afters, i, "0"));
            p.refCode = Api.at(refs, i, "");
            parts.add(p);
        }
        q.parts.clear();
        q.parts.addAll(parts);
    }

    static JsonObject requestResult(Store st, Store.Request q) {
        JsonObject country = st.find("countries", q.countryId);
        return o("id", q.id, "make", st.name("makes", q.makeId), "model", st.name("models", q.modelId), "year", st.year(q.yearId),
                "country", st.name("countries", q.countryId), "parts", partModels(st, q),
                "cities", country == null ? new JsonArray() : Api.cities(country));
    }

    static JsonArray partModels(Store st, Store.Request q) {
        JsonArray out = new JsonArray();
        for (Store.RPart p : q.parts) {
            out.add(o("id", p.id, "part_id", p.partId, "part_name", p.name, "category", categoryOf(st, p.partId),
                    "quantity", String.valueOf(p.quantity), "notes", p.notes, "new", bit(p.isNew), "used", bit(p.isUsed),
                    "picture", first(st.urls(p.refCode))));
        }
        return out;
    }

    static String categoryOf(Store st, String partId) {
        int id = Api.num(partId, 0);
        for (com.google.gson.JsonElement c : st.list("categories")) {
            for (com.google.gson.JsonElement p : c.getAsJsonObject().getAsJsonArray("parts")) {
                if (p.getAsJsonObject().get("id").getAsInt() == id) {
                    return c.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        return "";
    }

    static String partNames(Store.Request q) {
        List<String> names = new ArrayList<>();
        for (Store.RPart p : q.parts) {
            names.add(p.name);
        }
        return String.join(", ", names);
    }

    static String conditionOf(Store st, Store.Request q) {
        Store.SPart part = q.suppPartId == null ? null : st.part(q.suppPartId);
        return part == null ? "" : st.name("conditions", part.condition);
    }

    /** The active suppliers (approved, not the buyer) that carry the request's make. */
    static List<Store.User> carriers(Store st, Store.Request q) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : st.users) {
            if (u.supplier != null && u.supplier.active && u.supplier.approved && u.id != q.buyerId && u.supplier.makes.contains(q.makeId)) {
                out.add(u);
            }
        }
        return out;
    }

    static Store.Offer newOffer(Store st, Store.Request q, Store.User supplier) {
        Store.Offer of = new Store.Offer();
        of.id = st.nextId();
        of.requestId = q.id;
        of.supplierId = supplier.id;
        of.created = st.now();
        of.updatedAt = of.created;
        for (Store.RPart p : q.parts) {
            of.parts.add(newOfferPart(st, p));
        }
        st.offers.add(of);
        return of;
    }

    static Store.OPart newOfferPart(Store st, Store.RPart p) {
        Store.OPart op = new Store.OPart();
        op.id = st.nextId();
        op.rpartId = p.id;
        return op;
    }

    static JsonObject myRequests(Store st, Req r, boolean active) {
        List<Integer> makes = Api.ints(r.all("makes"));
        List<Integer> models = Api.ints(r.all("models"));
        Set<Integer> usedMakes = new HashSet<>();
        List<JsonObject> items = new ArrayList<>();
        for (Store.Request q : st.requests) {
            if (q.buyerId != r.me().id || q.state.equals("draft") || q.state.equals("open") != active) {
                continue;
            }
            usedMakes.add(q.makeId);
            if (!makes.isEmpty() && !makes.contains(q.makeId) || !models.isEmpty() && !models.contains(q.modelId)) {
                continue;
            }
            int sent = 0;
            int messages = 0;
            boolean unread = false;
            boolean reviewed = false;
            Store.Offer market = null;
            for (Store.Offer of : st.offersOf(q.id)) {
                market = of;
                if (of.sent) {
                    sent++;
                    unread |= !of.readBuyer;
                }
                reviewed |= of.review != null;
                messages += of.messages.stream().filter(m -> m.userId != r.me().id).count();
                for (Store.OPart p : of.parts) {
                    messages += p.messages.stream().filter(m -> m.userId != r.me().id).count();
                }
            }
            JsonArray parts = new JsonArray();
            for (Store.RPart p : q.parts) {
                String status = "3";
                int clarifications = 0;
                for (Store.Offer of : st.offersOf(q.id)) {
                    for (Store.OPart op : of.parts) {
                        if (op.rpartId == p.id) {
                            status = op.status.equals("Accepted") ? "4" : !op.messages.isEmpty() && !status.equals("4") ? "10" : status;
                            clarifications += op.messages.size();
                        }
                    }
                }
                parts.add(o("id", p.id, "offer_id", "", "request_part_id", String.valueOf(p.id), "status_id", status, "deleted_at", null,
                        "aftermarket", bit(p.isAftermarket), "accepted_condition", "", "price_aftermarket", "0", "price_range", "",
                        "new", bit(p.isNew), "used", bit(p.isUsed), "price_used", "0", "price_new", "0",
                        "quantity", String.valueOf(p.quantity), "part_name", p.name, "clarification", clarifications));
            }
            String statusId = q.state.equals("open") ? "2" : q.state.equals("closed") ? "12" : q.state.equals("rejected") ? "7" : "5";
            JsonObject item = o("id", q.id, "req_id", String.valueOf(q.id), "offer_id", q.type == 1 && market != null ? market.id : 0,
                    "type_id", q.type, "status_id", statusId, "make", st.name("makes", q.makeId), "model", st.name("models", q.modelId),
                    "year", st.year(q.yearId), "country", st.name("countries", q.countryId), "flag", st.flag(q.countryId),
                    "created", Store.date(q.created), "part_name", partNames(q), "offers_count", String.valueOf(sent),
                    "clarification", messages > 0 ? "2" : "0", "clarification_count", String.valueOf(messages),
                    "read_supplier", unread ? 0 : 1, "reviewed", reviewed ? 1 : 0, "parts", parts);
            item.addProperty("_date", q.created);
            items.add(item);
        }
        String sort = r.get("sort_by");
        List<JsonObject> sorted = Api.sorted(items, sort == null || sort.isEmpty() ? "DESC" : sort, null);
        JsonArray makeList = new JsonArray();
        for (int id : usedMakes) {
            makeList.add(Api.make(st, id, null));
        }
        return o("makes", makeList, "conditions", st.list("request_conditions"), "requests", array(sorted));
    }

    // ---- offers ----

    static JsonObject offerSummary(Store st, Store.Offer of, Store.User buyer) {
        Store.User sup = st.user(of.supplierId);
        JsonArray parts = new JsonArray();
        int available = 0;
        for (Store.OPart op : of.parts) {
            Store.RPart p = st.requestPart(op.rpartId);
            available += op.status.matches("Pending|Clarification|Accepted") ? 1 : 0;
            parts.add(o("id", op.id, "offer_id", String.valueOf(of.id), "request_part_id", String.valueOf(p.id),
                    "status_id", statusId(op.status), "deleted_at", null, "aftermarket", bit(p.isAftermarket),
                    "accepted_condition", op.acceptedCondition, "price_aftermarket", op.priceAftermarket, "price_range", "",
                    "new", bit(p.isNew), "used", bit(p.isUsed), "price_used", op.priceUsed, "price_new", op.priceNew,
                    "quantity", String.valueOf(p.quantity), "part_name", p.name, "clarification", op.messages.size()));
        }
        boolean favourite = buyer != null && st.favourites.getOrDefault(buyer.id, new HashSet<>()).contains(sup.id);
        double total = total(st, of);
        JsonObject o = o("id", of.id, "supplier_id", String.valueOf(sup.id), "company_name", sup.supplier.companyName,
                "logo", sup.supplier.logo, "address_details", sup.supplier.addressDetails, "reviews_avg", average(st, sup.id),
                "reviews_count", reviewCount(st, sup.id), "favorite", favourite ? 1 : 0,
                "is_accepted", of.status.matches("Accepted|Completed") ? 1 : 0, "reviewed", of.review == null ? 0 : 1,
                "total", money(total), "updated_at", Store.date(of.updatedAt), "parts", parts);
        o.addProperty("_date", of.updatedAt);
        o.addProperty("_price", total);
        o.addProperty("_rating", average(st, sup.id));
        o.addProperty("_fav", favourite ? 1 : 0);
        o.addProperty("_parts", available);
        o.addProperty("_name", sup.supplier.companyName);
        return o;
    }

    /** The sum over answered parts of the lowest given price times the quantity. */
    static double total(Store st, Store.Offer of) {
        double total = 0;
        for (Store.OPart op : of.parts) {
            if (op.status.equals("Not Available")) {
                continue;
            }
            double best = 0;
            for (String p : new String[]{op.priceNew, op.priceUsed, op.priceAftermarket}) {
                double v = price(p);
                best = v > 0 && (best == 0 || v < best) ? v : best;
            }
            Store.RPart part = st.requestPart(op.rpartId);
            total += best * (part == null ? 1 : part.quantity);
        }
        return total;
    }

    static Store.Msg message(Store st, Req r, Store.User from, boolean asSupplier) {
        Store.Msg m = new Store.Msg();
        m.userId = from.id;
        m.creator = asSupplier ? from.supplier.companyName : from.name;
        m.photo = asSupplier ? from.supplier.logo : from.avatar;
        // A picture may go without words.
        m.message = r.files.get("image") == null ? r.need("message") : SupplierApi.or(r.get("message"), "");
        m.image = r.files.get("image") == null ? null : st.saveImage(r.files.get("image"));
        m.created = st.now();
        return m;
    }

    static JsonArray messages(List<Store.Msg> thread) {
        JsonArray out = new JsonArray();
        for (Store.Msg m : thread) {
            out.add(o("creator", m.creator, "message", m.message, "photo", m.photo, "image", m.image, "created_at", Store.date(m.created)));
        }
        return out;
    }

    static String statusId(String status) {
        switch (status) {
            case "Pending": return "11";
            case "Clarification": return "10";
            case "Accepted": return "4";
            case "Completed": return "5";
            case "Rejected": return "7";
            case "Not Available": return "9";
            case "Closed": return "12";
            default: return "3";
        }
    }

    // ---- suppliers, reviews, wishlist ----

    /** The short supplier shape of the lists, with hidden sort keys. */
    static JsonObject supplierSummary(Store st, Store.User u, Store.User viewer) {
        boolean favourite = viewer != null && st.favourites.getOrDefault(viewer.id, new HashSet<>()).contains(u.id);
        JsonObject o = o("id", u.id, "slug", u.supplier.slug, "company_name", u.supplier.companyName, "logo", u.supplier.logo,
                "address", u.supplier.address, "building", u.supplier.building, "address_details", u.supplier.addressDetails,
                "reviews_avg", average(st, u.id), "reviews_count", reviewCount(st, u.id), "favorite", favourite ? "1" : "0");
        o.addProperty("_name", u.supplier.companyName);
        o.addProperty("_rating", average(st, u.id));
        o.addProperty("_fav", favourite ? 1 : 0);
        o.addProperty("_date", u.id);
        o.addProperty("_city", u.supplier.cityId);
        o.addProperty("_country", u.supplier.countryId);
        o.add("_makes", Api.el(u.supplier.makes));
        return o;
    }

    /** keyword, cities[], country_id, rating, makes[] of the suppliers lists. */
    static List<JsonObject> filterSuppliers(Store st, List<JsonObject> items, Req r) {
        String keyword = r.get("keyword") == null ? "" : r.get("keyword").toLowerCase();
        List<Integer> cities = Api.ints(r.all("cities"));
        List<Integer> makes = Api.ints(r.all("makes"));
        int country = r.integer("country_id", 0);
        double rating = Api.num(r.get("rating"), 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            boolean makeMatch = makes.isEmpty();
            for (int m : makes) {
                makeMatch |= Api.ints(Api.jsonList(o, "_makes")).contains(m);
            }
            if (o.get("company_name").getAsString().toLowerCase().contains(keyword) && makeMatch
                    && (cities.isEmpty() || cities.contains(o.get("_city").getAsInt()))
                    && (country == 0 || country == o.get("_country").getAsInt())
                    && o.get("_rating").getAsDouble() >= rating) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonArray makesFilter(Store st, List<Integer> only) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : st.list("makes")) {
            JsonObject m = e.getAsJsonObject();
            if (only != null && !only.contains(m.get("id").getAsInt())) {
                continue;
            }
            JsonArray models = new JsonArray();
            for (com.google.gson.JsonElement x : m.getAsJsonArray("models")) {
                models.add(o("id", x.getAsJsonObject().get("id").getAsString(), "name", x.getAsJsonObject().get("name").getAsString()));
            }
            out.add(o("id", m.get("id").getAsString(), "name", m.get("name").getAsString(),
                    "icon", st.colourImage(m.get("color").getAsString()), "models", models));
        }
        return out;
    }

    static Store.Review addReview(Store st, int supplierId, Store.User writer, int rating, String details) {
        Store.Review v = new Store.Review();
        v.supplierId = supplierId;
        v.userId = writer.id;
        v.rating = rating;
        v.details = details;
        v.created = st.now();
        st.reviews.add(v);
        return v;
    }

    static double average(Store st, int supplierId) {
        return st.reviews.stream().filter(v -> v.supplierId == supplierId).mapToInt(v -> v.rating).average().orElse(0);
    }

    static int reviewCount(Store st, int supplierId) {
        return (int) st.reviews.stream().filter(v -> v.supplierId == supplierId).count();
    }

    static int wishedPart(Store st, Req r) {
        if (r.get("offer_part_id") != null) {
            Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
            Store.Request q = hit == null ? null : st.request(((Store.Offer) hit[0]).requestId);
            return q == null || q.suppPartId == null ? 0 : q.suppPartId;
        }
        return r.integer("supp_part_id", 0);
    }

    // ---- small helpers ----

    static String bit(boolean b) {
        return b ? "1" : "0";
    }

    static String first(List<String> list) {
        return list.isEmpty() ? "" : list.get(0);
    }

    static double price(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
