/*
 * Part of the stand-in backend (see StubServer): the supplier's side - the company, the requests it
 * receives and its offers, clarifications and the subscription (recorded only, never paid).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static server.Api.o;
import static server.BuyerApi.bit;
import static server.BuyerApi.partNames;
import static server.BuyerApi.statusId;

class SupplierApi {

    static void register(StubServer s) {
        Store st = s.store;
        // Makes the user a supplier: active and approved at once (the app's gate then opens the home),
        // free trial not taken, not subscribed.
        s.user("POST", "supplier/register", r -> {
            Store.User u = r.me();
            if (u.supplier != null) {
                throw new Fail(302, "You are already registered as a supplier.");
            }
            Store.Supplier c = new Store.Supplier();
            c.companyName = r.need("company_name");
            c.companyPhone = r.need("company_phone");
            c.slug = c.companyName.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "") + "-" + u.id;
            u.supplier = c;
            edit(st, c, r);
            return null;
        });
        s.user("GET", "supplier/info", r -> {
            Store.User u = supplier(r);
            Store.Supplier c = u.supplier;
            int accepted = 0;
            int fresh = 0;
            for (Store.Offer of : st.offers) {
                if (of.supplierId == u.id && !of.readSupplier) {
                    accepted += of.status.equals("Accepted") ? 1 : 0;
                    fresh += of.status.equals("New") ? 1 : 0;
                }
            }
            return o("slug", c.slug, "uid", u.uid, "accepted_counter", accepted, "new_counter", fresh,
                    "fb_token", st.firebaseToken(u), "display_name", c.companyName, "free_trial", c.freeTrialTaken ? 1 : 0,
                    "is_active", c.active ? 1 : 0, "is_approved", c.approved ? 1 : 0, "picture", c.picture, "is_supplier", "1",
                    "license_photo", c.licensePhoto, "is_subscribed", c.subscribed ? 1 : 0, "subscription_days", c.subscriptionDays,
                    // No one reviews the documents here: each stays pending (0), the account is approved.
                    "logo", c.logo, "logo_approved", 0, "picture_approved", 0, "license_approved", 0);
        });
        // Multipart (any of logo, picture, license_photo, with or without the text fields) or a form.
        s.user("POST", "supplier/edit", r -> {
            Store.Supplier c = supplier(r).supplier;
            edit(st, c, r);
            return o("token", r.token);
        });
        s.user("GET", "supplier/requests/list/active", r -> list(st, r, "New|Pending|Clarification"));
        s.user("GET", "supplier/requests/list/accepted", r -> list(st, r, "Accepted"));
        s.user("GET", "supplier/requests/list/completed", r -> list(st, r, "Completed|Rejected|Not Available|Closed"));
        s.user("GET", "supplier/requests/list/filter", r -> BuyerApi.makesFilter(st, supplier(r).supplier.makes));
        s.user("GET", "supplier/requests/view", r -> {
            Store.Offer of = myOffer(st, r);
            of.readSupplier = true;
            return details(st, of, true);
        });
        // offer_part_id (a request's part), or offer_id alone (the one part of a market request).
        s.user("POST", "supplier/requests/price", r -> {
            Store.Offer of;
            Store.OPart part;
            if (r.get("offer_part_id") != null && !r.get("offer_part_id").isEmpty()) {
                Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
                of = hit == null ? null : (Store.Offer) hit[0];
                part = hit == null ? null : (Store.OPart) hit[1];
            } else {
                of = st.offer(r.integer("offer_id", 0));
                part = of == null || of.parts.isEmpty() ? null : of.parts.get(0);
            }
            if (of == null || of.supplierId != supplier(r).id || part == null) {
                throw new Fail(404, "No such offer.");
            }
            if (!of.status.matches("New|Pending|Clarification|Not Available")) {
                throw new Fail(403, "This offer can no longer be changed.");
            }
            part.priceNew = price(r.get("price_new"));
            part.priceUsed = price(r.get("price_used"));
            part.priceAftermarket = price(r.get("price_aftermarket"));
            part.status = r.integer("available", 1) == 1 ? "Pending" : "Not Available";
            of.updated = true;
            of.updatedAt = st.now();
            JsonObject d = details(st, of, false);
            return o("parts", d.get("parts"));
        });
        s.user("POST", "supplier/requests/availability", r -> {
            Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
            if (hit == null || ((Store.Offer) hit[0]).supplierId != supplier(r).id) {
                throw new Fail(404, "No such offer.");
            }
            ((Store.OPart) hit[1]).status = r.integer("available", 1) == 1 ? "Pending" : "Not Available";
            ((Store.Offer) hit[0]).updated = true;
            return details(st, (Store.Offer) hit[0], false);
        });
        s.user("POST", "supplier/offers/send", r -> {
            Store.Offer of = myOffer(st, r);
            if (of.sent || !of.status.equals("New")) {
                throw new Fail(403, "This offer was already sent.");
            }
            if (!of.updated) {
                throw new Fail(422, "Answer at least one part first.");
            }
            return send(st, of, "New offer", " sent you an offer for ");
        });
        s.user("POST", "supplier/offers/update", r -> {
            Store.Offer of = myOffer(st, r);
            if (!of.sent || !of.status.matches("Pending|Clarification|Not Available")) {
                throw new Fail(403, "This offer cannot be updated.");
            }
            return send(st, of, "Offer updated", " updated the offer for ");
        });
        s.user("POST", "supplier/offers/complete", r -> {
            Store.Offer of = myOffer(st, r);
            if (!of.status.equals("Accepted")) {
                throw new Fail(403, "Only an accepted offer can be completed.");
            }
            of.status = "Completed";
            Store.Request q = st.request(of.requestId);
            q.state = "completed";
            notifyBuyer(st, q, of, "Order completed", " completed your order for ");
            return details(st, of, false);
        });
        s.user("POST", "supplier/requests/reject", r -> {
            Store.Offer of = myOffer(st, r);
            if (!of.status.matches("New|Pending|Clarification|Not Available")) {
                throw new Fail(403, "This request can no longer be rejected.");
            }
            Store.Request q = st.reject(of);
            if (q.type == 1) {
                notifyBuyer(st, q, of, "Price request declined", " declined your price request for ");
            }
            return details(st, of, false);
        });
        s.user("POST", "supplier/requests/share", r -> {
            Store.Offer of = myOffer(st, r);
            return "http://127.0.0.1:" + s.port() + "/requests/" + of.requestId;
        });
        // (offer_part_id | offer_id, message[, image]).
        s.user("POST", "supplier/requests/clarification", r -> {
            Store.User u = supplier(r);
            List<Store.Msg> thread = thread(st, r, u);
            thread.add(BuyerApi.message(st, r, u, true));
            Store.Offer of = r.get("offer_part_id") != null ? (Store.Offer) st.offerPart(r.integer("offer_part_id", 0))[0]
                    : st.offer(r.integer("offer_id", 0));
            Store.Request q = st.request(of.requestId);
            if (q.buyerId != 0) {
                st.notify(q.buyerId, false, "0", "New clarification", u.supplier.companyName + ": " + r.get("message"), q, of, u);
            }
            return o("messages", BuyerApi.messages(thread));
        });
        s.user("GET", "supplier/requests/messages", r -> o("messages", BuyerApi.messages(thread(st, r, supplier(r)))));
        // A free trial (trial=1) or a plan is recorded and refused, as every purchase is here: the
        // supplier stays unsubscribed.
        s.user("POST", "subscriptions/subscribe", r -> {
            Store.Supplier c = supplier(r).supplier;
            if (r.integer("trial", 0) == 1) {
                if (c.freeTrialTaken) {
                    throw new Fail(302, "The free trial was already taken.");
                }
                c.freeTrialTaken = true;
                throw new Fail(402, "The free trial could not be started.");
            }
            if (st.find("plans", r.integer("subscription_id", 0)) == null) {
                throw new Fail(404, "No such plan.");
            }
            c.requestedPlan = r.integer("subscription_id", 0);
            throw new Fail(402, "The payment could not be completed.");
        });
    }

    static Store.User supplier(Req r) {
        if (r.me().supplier == null) {
            throw new Fail(404, "You are not registered as a supplier.");
        }
        return r.me();
    }

    /** The caller's offer on request_id. */
    static Store.Offer myOffer(Store st, Req r) {
        Store.Offer of = st.offerOf(r.integer("request_id", 0), supplier(r).id);
        if (of == null) {
            throw new Fail(404, "No such request.");
        }
        return of;
    }

    static List<Store.Msg> thread(Store st, Req r, Store.User u) {
        if (r.get("offer_part_id") != null && !r.get("offer_part_id").isEmpty()) {
            Object[] hit = st.offerPart(r.integer("offer_part_id", 0));
            if (hit != null && ((Store.Offer) hit[0]).supplierId == u.id) {
                return ((Store.OPart) hit[1]).messages;
            }
        } else {
            Store.Offer of = st.offer(r.integer("offer_id", 0));
            if (of != null && of.supplierId == u.id) {
                return of.messages;
            }
        }
        throw new Fail(404, "No such offer.");
    }

    static JsonObject send(Store st, Store.Offer of, String title, String text) {
        boolean available = of.parts.stream().anyMatch(p -> p.status.matches("Pending|Clarification"));
        boolean asked = of.parts.stream().anyMatch(p -> p.status.equals("Clarification"));
        of.sent = true;
        of.status = !available ? "Not Available" : asked ? "Clarification" : "Pending";
        of.readBuyer = false;
        of.updatedAt = st.now();
        notifyBuyer(st, st.request(of.requestId), of, title, text);
        return details(st, of, false);
    }

    static void notifyBuyer(Store st, Store.Request q, Store.Offer of, String title, String text) {
        Store.User u = st.user(of.supplierId);
        if (q.buyerId != 0) {
            st.notify(q.buyerId, false, "0", title, u.supplier.companyName + text + partNames(q), q, of, u);
        }
    }

    /** The supplier's lists of requests: page, makes[], models[], sort_by (ASC/DESC by date). */
    static JsonObject list(Store st, Req r, String statuses) {
        Store.User u = supplier(r);
        List<Integer> makes = Api.ints(r.all("makes"));
        List<Integer> models = Api.ints(r.all("models"));
        List<JsonObject> items = new ArrayList<>();
        for (Store.Offer of : st.offers) {
            Store.Request q = st.request(of.requestId);
            if (of.supplierId != u.id || !of.status.matches(statuses) || !makes.isEmpty() && !makes.contains(q.makeId)
                    || !models.isEmpty() && !models.contains(q.modelId)) {
                continue;
            }
            JsonArray parts = new JsonArray();
            for (Store.OPart op : of.parts) {
                Store.RPart p = st.requestPart(op.rpartId);
                parts.add(o("part_name", p.name, "quantity", String.valueOf(p.quantity), "clarification_on_part", op.messages.size()));
            }
            JsonObject item = o("id", q.id, "req_id", String.valueOf(q.id), "type_id", q.type, "status_id", statusId(of.status),
                    "read_buyer", of.readSupplier ? 1 : 0, "make", st.name("makes", q.makeId), "model", st.name("models", q.modelId),
                    "name", q.type == 1 ? partNames(q) : st.name("makes", q.makeId) + " " + st.name("models", q.modelId),
                    "man_year", st.year(q.yearId), "created_at", Store.date(q.created), "country", st.name("countries", q.countryId),
                    "flag", st.flag(q.countryId), "parts", parts);
            item.addProperty("_date", of.created);
            items.add(item);
        }
        return Api.page(Api.sorted(items, r.get("sort_by") == null || r.get("sort_by").isEmpty() ? "DESC" : r.get("sort_by"), null),
                r.integer("page", 1));
    }

    /** supplier/requests/view and the answers of the offer calls: details, parts, buyer (shown once accepted). */
    static JsonObject details(Store st, Store.Offer of, boolean withBuyer) {
        Store.Request q = st.request(of.requestId);
        Store.SPart listed = q.suppPartId == null ? null : st.part(q.suppPartId);
        JsonArray parts = new JsonArray();
        for (Store.OPart op : of.parts) {
            Store.RPart p = st.requestPart(op.rpartId);
            if (q.type == 1) {
                parts.add(o("id", op.id, "name", p.name, "man_year", st.year(q.yearId), "condition", BuyerApi.conditionOf(st, q),
                        "specification", listed == null ? new JsonArray() : MarketApi.specification(st, listed, true),
                        "price_used", op.priceUsed, "available", op.status.equals("New") ? null : op.status.equals("Not Available") ? "0" : "1",
                        "messages_count", of.messages.size(), "messages", BuyerApi.messages(of.messages), "read_buyer", of.readBuyer ? 1 : 0));
            } else {
                parts.add(o("id", op.id, "price_used", op.priceUsed, "price_new", op.priceNew, "status_id", statusId(op.status),
                        "deleted_at", null, "price_aftermarket", op.priceAftermarket, "part_name", p.name, "picture", st.urls(p.refCode),
                        "status", op.status, "new", bit(p.isNew), "used", bit(p.isUsed), "aftermarket", bit(p.isAftermarket),
                        "quantity", String.valueOf(p.quantity), "notes", p.notes, "messages_count", op.messages.size(),
                        "currency", st.text("currency"), "accepted_condition", op.acceptedCondition));
            }
        }
        JsonObject out = o("details", o("req_id", String.valueOf(q.id),
                "name", q.type == 1 ? partNames(q) : st.name("makes", q.makeId) + " " + st.name("models", q.modelId),
                "make", st.name("makes", q.makeId), "model", st.name("models", q.modelId), "man_year", st.year(q.yearId),
                "country", st.name("countries", q.countryId), "flag", st.flag(q.countryId), "created_at", Store.date(q.created),
                "request_status", of.status, "is_updated", of.updated, "supp_part_id", q.suppPartId == null ? null : String.valueOf(q.suppPartId),
                "offer_id", of.id), "parts", parts);
        if (withBuyer) {
            Store.User b = st.user(q.buyerId);
            boolean shown = b != null && of.status.matches("Accepted|Completed");
            out.add("buyer", o("buyer_uid", shown ? b.uid : "", "buyer_phone", shown ? b.countryCode + b.phone : "",
                    "buyer_name", shown ? b.name : "", "buyer_avatar", shown ? b.avatar : ""));
        }
        return out;
    }

    /** The full company profile (offerDetails.SupplierModel); favorite is the viewer's. */
    static JsonObject profile(Store st, Store.User u, Store.User viewer) {
        Store.Supplier c = u.supplier;
        JsonArray makes = new JsonArray();
        for (int id : c.makes) {
            JsonObject m = st.find("makes", id);
            makes.add(o("id", id, "name", m.get("name").getAsString(), "icon", st.colourImage(m.get("color").getAsString())));
        }
        boolean favourite = viewer != null && st.favourites.getOrDefault(viewer.id, new HashSet<>()).contains(u.id);
        return o("id", u.id, "uid", u.uid, "slug", c.slug, "company_name", c.companyName, "company_email", u.email,
                "company_phone", c.companyPhone, "country_code", c.countryCode, "about", c.about, "address", c.address,
                "building", c.building, "address_details", c.addressDetails, "country_id", c.countryId,
                "country", st.name("countries", c.countryId), "city_id", c.cityId, "city", st.name("cities", c.cityId),
                "logo", c.logo, "picture", c.picture, "license_photo", c.licensePhoto, "logo_approved", 0, "picture_approved", 0,
                "license_approved", 0, "facebook", c.facebook, "instagram", c.instagram, "twitter", "", "youtube", c.youtube,
                "reviews_avg", BuyerApi.average(st, u.id), "reviews_count", BuyerApi.reviewCount(st, u.id),
                "favorite", favourite ? 1 : 0, "subscribed", c.subscribed, "edit_profile", viewer != null && viewer.id == u.id ? 1 : 0,
                "makes", makes, "locations", Api.array(List.of(o("lat", c.lat, "lng", c.lng))));
    }

    /** Sets the company fields and pictures present in the request. */
    static void edit(Store st, Store.Supplier c, Req r) {
        c.companyName = or(r.get("company_name"), c.companyName);
        c.companyPhone = or(r.get("company_phone"), c.companyPhone);
        c.countryCode = or(r.get("country_code"), c.countryCode);
        c.about = or(r.get("about"), c.about);
        c.address = or(r.get("address"), c.address);
        c.building = or(r.get("building"), c.building);
        c.addressDetails = or(r.get("address_details"), c.addressDetails);
        c.lat = or(r.get("lat"), c.lat);
        c.lng = or(r.get("lng"), c.lng);
        c.facebook = or(r.get("facebook"), c.facebook);
        c.instagram = or(r.get("instagram"), c.instagram);
        c.youtube = or(r.get("youtube"), c.youtube);
        c.countryId = r.integer("country_id", c.countryId);
        c.cityId = r.integer("city_id", c.cityId);
        // The app's make pickers (SearchMakesActivity, SearchMakesActivitySupplier) send the chosen
        // models as manufacturers[]: the company's makes are the makes of those models.
        List<Integer> models = Api.ints(r.all("manufacturers"));
        if (!models.isEmpty()) {
            c.makes.clear();
            for (int model : models) {
                int make = st.makeOfModel(model);
                if (make != 0 && !c.makes.contains(make)) {
                    c.makes.add(make);
                }
            }
        }
        if (r.files.get("logo") != null) {
            c.logo = st.saveImage(r.files.get("logo"));
        }
        if (r.files.get("picture") != null) {
            c.picture = st.saveImage(r.files.get("picture"));
        }
        if (r.files.get("license_photo") != null) {
            c.licensePhoto = st.saveImage(r.files.get("license_photo"));
        }
    }

    static String or(String value, String old) {
        return value == null ? old : value;
    }

    static String price(String s) {
        return s == null || s.isEmpty() ? "0" : s;
    }
}
