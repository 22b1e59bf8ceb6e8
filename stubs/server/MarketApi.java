/*
 * Part of the stand-in backend (see StubServer): the parts a supplier lists - single parts (type 0),
 * used donor cars (type 2) and the parts on such a car (type 1, made from the car's parts[]) - and
 * the parts market that buyers browse.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.StubServer.Fail;
import server.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static server.Api.o;

class MarketApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.user("GET", "supplier/parts/list", r -> {
            Store.User u = SupplierApi.supplier(r);
            List<JsonObject> items = new ArrayList<>();
            for (Store.SPart p : filter(st, r, false)) {
                if (p.supplierId == u.id && p.typeId != 1) {
                    JsonObject item = o("id", p.id, "part_id_display", display(p), "part_name", p.partName, "photo", photo(st, p),
                            "makes", makeNames(st, p), "models", modelNames(st, p), "years", Api.strings(p.years),
                            "status_id", p.statusId, "type_id", p.typeId);
                    keys(st, item, p, null);
                    items.add(item);
                }
            }
            return Api.page(Api.sorted(items, or(r.get("sort_by"), "date"), sortAs(r, true)), r.integer("page", 1));
        });
        // A part_id (a catalogue part) or a part_name (a part named freely, which waits for approval)
        // makes a part; neither, a used car. The app's status_id is not a visibility: a new part is listed.
        s.user("POST", "supplier/parts/add", r -> {
            Store.SPart p = new Store.SPart();
            p.id = st.nextId();
            p.supplierId = SupplierApi.supplier(r).id;
            p.created = st.now();
            p.refCode = r.get("ref_code") == null || r.get("ref_code").isEmpty() ? UUID.randomUUID().toString() : r.get("ref_code");
            fill(st, p, r);
            p.typeId = p.partId == null && p.partName.isEmpty() ? 2 : 0;
            p.statusId = 1;
            named(st, p);
            st.parts.add(p);
            syncCarParts(st, p, Api.ints(r.all("parts")));
            return null;
        });
        s.user("POST", "supplier/parts/edit", r -> {
            Store.SPart p = mine(st, r);
            fill(st, p, r);
            if (r.get("ref_code") != null && !r.get("ref_code").isEmpty()) {
                p.refCode = r.get("ref_code");
            }
            named(st, p);
            // The edit screens send parts[] only when the car's parts were changed.
            if (p.typeId == 2 && !r.all("parts").isEmpty()) {
                syncCarParts(st, p, Api.ints(r.all("parts")));
            }
            return null;
        });
        s.user("POST", "supplier/parts/delete", r -> {
            Store.SPart p = mine(st, r);
            st.parts.removeIf(x -> x == p || p.typeId == 2 && p.id == (x.carId == null ? 0 : x.carId));
            st.wishes.removeIf(w -> st.part(w.suppPartId) == null);
            return null;
        });
        // A used car's parts are hidden and shown with it.
        s.user("POST", "supplier/parts/hide", r -> visible(st, mine(st, r), 0));
        s.user("POST", "supplier/parts/show", r -> visible(st, mine(st, r), 1));
        // picture, type M (master, one per ref_code) or N, ref_code (a new one when absent).
        s.user("POST", "supplier/parts/images/upload", r -> {
            SupplierApi.supplier(r);
            byte[] file = r.files.get("picture");
            if (file == null) {
                throw new Fail(422, "The picture field is required.");
            }
            Store.Image i = st.addPicture(file, r.get("ref_code"), r.get("type") == null ? "N" : r.get("type"));
            if (i.type.equals("M")) {
                st.pictures.removeIf(x -> x != i && x.refCode.equals(i.refCode) && x.type.equals("M"));
            }
            return o("id", i.id, "url", i.url, "ref_code", i.refCode);
        });
        s.user("POST", "supplier/parts/images/delete", r -> {
            SupplierApi.supplier(r);
            int id = r.integer("id", 0);
            String ref = r.get("ref_code");
            st.pictures.removeIf(i -> i.id == id && (ref == null || ref.isEmpty() || i.refCode.equals(ref)));
            return null;
        });
        s.user("GET", "supplier/parts/info", r -> {
            Store.SPart p = st.part(r.integer("part_id", 0));
            if (p == null || p.supplierId != SupplierApi.supplier(r).id) {
                throw new Fail(404, "No such part.");
            }
            Store.User u = st.user(p.supplierId);
            JsonArray years = new JsonArray();
            for (int y : p.years) {
                years.add(o("id", y, "year", String.valueOf(y), "is_selected", 1));
            }
            JsonArray normal = new JsonArray();
            for (Store.Image i : st.picturesOf(p.refCode)) {
                if (!i.type.equals("M")) {
                    normal.add(o("id", i.id, "url", i.url, "ref_code", i.refCode));
                }
            }
            Store.SPart car = p.carId == null ? null : st.part(p.carId);
            return o("part_id", p.partId == null ? 0 : p.partId, "type_id", p.typeId, "name", p.partName, "id", p.id,
                    "description", p.description, "part_name", p.partName, "car_id", p.carId == null ? "" : String.valueOf(p.carId),
                    "photos", st.urls(p.refCode), "specification", specification(st, p, false), "makes", makes(st, p), "models", models(st, p),
                    "notes", p.note, "status_id", p.statusId, "supplier", o("id", u.id, "slug", u.supplier.slug, "name", u.supplier.companyName),
                    "donor", car == null ? null : donor(st, car), "car_parts", new JsonArray(), "publish_date", Store.date(p.created),
                    "years", years, "origin", p.origin == null || p.origin == 0 ? null : o("id", p.origin, "name", st.name("origins", p.origin),
                            "is_selected_part", 1),
                    "condition", o("condition_id", p.condition, "condition_name", st.name("conditions", p.condition), "is_selected", true),
                    "mileage", p.mileage, "normal_photos", normal, "photo_ref_code", p.refCode, "main_picture", st.mainPicture(p),
                    "part_id_display", display(p), "selected_parts", Api.strings(p.typeId == 2 ? p.categories : List.of()));
        });
        s.user("GET", "supplier/parts/car/info", r -> {
            Store.SPart car = st.part(r.integer("car_id", 0));
            if (car == null || car.supplierId != SupplierApi.supplier(r).id) {
                throw new Fail(404, "No such car.");
            }
            return car(st, car, r.user);
        });
        s.user("GET", "supplier/parts/filter", r -> {
            Store.User u = SupplierApi.supplier(r);
            Set<Integer> makes = new LinkedHashSet<>();
            Set<Integer> models = new LinkedHashSet<>();
            Set<Integer> years = new LinkedHashSet<>();
            for (Store.SPart p : st.parts) {
                if (p.supplierId == u.id) {
                    makes.addAll(p.makes);
                    models.addAll(p.models);
                    years.addAll(p.years);
                }
            }
            JsonArray makeList = new JsonArray();
            for (int id : makes) {
                makeList.add(o("id", id, "name", st.name("makes", id), "is_selected_part", 0));
            }
            JsonArray modelList = new JsonArray();
            for (int id : models) {
                modelList.add(o("id", id, "name", st.name("models", id), "make_id", String.valueOf(st.makeOfModel(id)), "is_selected", 0));
            }
            JsonArray yearList = new JsonArray();
            for (int y : years) {
                yearList.add(o("id", y, "year", String.valueOf(y), "is_selected", 0));
            }
            return o("makes", makeList, "model", modelList, "category", Api.categories(st, null), "year", yearList);
        });
        s.open("GET", "market/parts/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Store.SPart p : filter(st, r, true)) {
                JsonObject item = marketPart(st, p, r.user);
                keys(st, item, p, r.user);
                items.add(item);
            }
            boolean own = r.user != null && r.user.supplier != null && r.user.supplier.slug.equals(r.get("id"));
            return Api.page(Api.sorted(items, or(r.get("sort_by"), "date"), sortAs(r, own)), r.integer("page", 1));
        });
        s.open("GET", "market/parts/info", r -> {
            Store.SPart p = listed(st, r.integer("supp_part_id", 0));
            Store.SPart car = p.carId == null ? null : st.part(p.carId);
            return o("part_id_display", display(p), "part_name", p.partName, "publish_date", Store.date(p.created),
                    "description", p.description, "type_id", p.typeId, "wishlist", wished(st, p, r.user) ? 1 : 0,
                    "photos", st.urls(p.refCode), "makes", makes(st, p), "models", models(st, p),
                    "specification", specification(st, p, false), "donor", car == null ? null : donor(st, car),
                    "supplier", seller(st, p));
        });
        s.open("GET", "market/parts/car/info", r -> car(st, listed(st, r.integer("supp_part_id", 0)), r.user));
        s.open("GET", "market/parts/car/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (Store.SPart p : st.parts) {
                if (p.carId != null && p.carId == r.integer("car_id", 0) && p.statusId == 1) {
                    items.add(marketPart(st, p, r.user));
                }
            }
            return Api.page(items, r.integer("current_page", 1));
        });
    }

    // ---- listed parts ----

    static Store.SPart mine(Store st, Req r) {
        Store.SPart p = st.part(r.integer("supp_part_id", 0));
        if (p == null || p.supplierId != SupplierApi.supplier(r).id) {
            throw new Fail(404, "No such part.");
        }
        return p;
    }

    static Store.SPart listed(Store st, int id) {
        Store.SPart p = st.part(id);
        if (p == null || p.statusId != 1) {
            throw new Fail(404, "This part is not listed.");
        }
        return p;
    }

    /** The fields of supplier/parts/add and edit. */
    static void fill(Store st, Store.SPart p, Req r) {
        p.partId = r.get("part_id") == null || r.get("part_id").isEmpty() ? null : r.integer("part_id", 0);
        p.partName = or(r.get("part_name"), p.partName);
        p.condition = r.integer("condition", p.condition);
        p.makes = Api.ints(r.all("makes"));
        p.models = Api.ints(r.all("models"));
        p.years = Api.ints(r.all("years"));
        p.description = or(r.get("description"), p.description);
        p.note = or(r.get("note"), p.note);
        p.origin = r.get("origin") == null || r.get("origin").isEmpty() ? p.origin : Integer.valueOf(r.integer("origin", 0));
        p.mileage = or(r.get("mileage"), p.mileage);
    }

    static Object visible(Store st, Store.SPart p, int statusId) {
        for (Store.SPart x : st.parts) {
            if (x == p || p.typeId == 2 && x.carId != null && x.carId == p.id) {
                x.statusId = statusId;
            }
        }
        return null;
    }

    /**
     * The name of a catalogue part, or of a car (make model year); a part named freely waits for
     * approval (status 2) until it is given a catalogue part.
     */
    static void named(Store st, Store.SPart p) {
        if (p.typeId == 2) {
            p.partName = (makeNames(st, p) + " " + modelNames(st, p) + " " + p.years.stream().map(String::valueOf)
                    .collect(java.util.stream.Collectors.joining(", "))).trim();
        } else if (p.partId != null) {
            p.partName = st.name("parts", p.partId);
        }
        if (p.typeId == 0) {
            p.statusId = p.partId == null ? 2 : p.statusId == 2 ? 1 : p.statusId;
        }
    }

    /** A used car's parts[]: one type-1 part per part id, sharing the car's details and pictures. */
    static void syncCarParts(Store st, Store.SPart car, List<Integer> partIds) {
        st.parts.removeIf(x -> x.carId != null && x.carId == car.id && !partIds.contains(x.partId));
        for (int partId : partIds) {
            Store.SPart p = st.parts.stream().filter(x -> x.carId != null && x.carId == car.id && x.partId == partId).findFirst().orElse(null);
            if (p == null) {
                p = new Store.SPart();
                p.id = st.nextId();
                p.typeId = 1;
                p.carId = car.id;
                p.partId = partId;
                p.created = st.now();
                st.parts.add(p);
            }
            p.supplierId = car.supplierId;
            p.partName = st.name("parts", partId);
            p.condition = car.condition;
            p.statusId = car.statusId;
            p.makes = car.makes;
            p.models = car.models;
            p.years = car.years;
            p.origin = car.origin;
            p.mileage = car.mileage;
            p.refCode = car.refCode;
        }
        car.categories = new ArrayList<>(partIds);
    }

    /**
     * The parts after the filters of the lists: keyword, makes[], models[], years[], categories[], and
     * for the market id (a supplier's slug), country_id, cities[], rating (listed parts of active suppliers only).
     */
    static List<Store.SPart> filter(Store st, Req r, boolean market) {
        String keyword = or(r.get("keyword"), "").toLowerCase();
        List<Integer> makes = Api.ints(r.all("makes"));
        List<Integer> models = Api.ints(r.all("models"));
        List<Integer> years = Api.ints(r.all("years"));
        List<Integer> categories = Api.ints(r.all("categories"));
        List<Integer> cities = Api.ints(r.all("cities"));
        int country = r.integer("country_id", 0);
        double rating = Api.num(r.get("rating"), 0);
        String slug = or(r.get("id"), "");
        List<Store.SPart> out = new ArrayList<>();
        for (Store.SPart p : st.parts) {
            Store.User u = st.user(p.supplierId);
            if (market && (p.statusId != 1 || !u.supplier.active || !u.supplier.approved || !slug.isEmpty() && !slug.equals(u.supplier.slug)
                    || country != 0 && u.supplier.countryId != country || !cities.isEmpty() && !cities.contains(u.supplier.cityId)
                    || BuyerApi.average(st, u.id) < rating)) {
                continue;
            }
            if (!(p.partName.toLowerCase().contains(keyword) || display(p).toLowerCase().contains(keyword))
                    || !any(makes, p.makes) || !any(models, p.models) || !any(years, p.years) || !any(categories, categoriesOf(st, p))) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    static boolean any(List<Integer> wanted, List<Integer> have) {
        return wanted.isEmpty() || wanted.stream().anyMatch(have::contains);
    }

    /** The categories of a part's part id, or of a car's parts. */
    static List<Integer> categoriesOf(Store st, Store.SPart p) {
        List<Integer> partIds = p.typeId == 2 ? p.categories : p.partId == null ? List.of() : List.of(p.partId);
        List<Integer> out = new ArrayList<>();
        for (JsonElement c : st.list("categories")) {
            for (JsonElement x : c.getAsJsonObject().getAsJsonArray("parts")) {
                if (partIds.contains(x.getAsJsonObject().get("id").getAsInt())) {
                    out.add(c.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
        return out;
    }

    /** Hidden sort keys of a list item. */
    static void keys(Store st, JsonObject item, Store.SPart p, Store.User viewer) {
        item.addProperty("_date", p.created);
        item.addProperty("_name", p.partName);
        item.addProperty("_rating", BuyerApi.average(st, p.supplierId));
        item.addProperty("_fav", viewer != null && st.favourites.getOrDefault(viewer.id, Set.of()).contains(p.supplierId) ? 1 : 0);
    }

    static JsonObject marketPart(Store st, Store.SPart p, Store.User viewer) {
        return o("id", p.id, "part_name", p.partName, "photo", photo(st, p), "makes", makeNames(st, p), "models", modelNames(st, p),
                "years", Api.strings(p.years), "type_id", String.valueOf(p.typeId), "wishlist", wished(st, p, viewer) ? "1" : "0",
                "supplier", seller(st, p));
    }

    static JsonObject car(Store st, Store.SPart car, Store.User viewer) {
        List<JsonObject> parts = new ArrayList<>();
        for (Store.SPart p : st.parts) {
            if (p.carId != null && p.carId == car.id) {
                parts.add(marketPart(st, p, viewer));
            }
        }
        return o("id", car.id, "part_id_display", display(car), "part_name", car.partName, "publish_date", Store.date(car.created),
                "description", car.description, "type_id", car.typeId, "status_id", car.statusId, "supplier", seller(st, car),
                "photos", st.urls(car.refCode), "makes", makes(st, car), "specification", specification(st, car, false),
                "car_parts", Api.array(parts));
    }

    static JsonObject donor(Store st, Store.SPart car) {
        return o("id", car.id, "part_id_display", display(car), "part_name", car.partName, "photo", photo(st, car));
    }

    static JsonObject seller(Store st, Store.SPart p) {
        Store.User u = st.user(p.supplierId);
        return o("id", u.id, "slug", u.supplier.slug, "name", u.supplier.companyName, "logo", u.supplier.logo);
    }

    static JsonArray makes(Store st, Store.SPart p) {
        JsonArray out = new JsonArray();
        for (int id : p.makes) {
            if (st.find("makes", id) != null) {
                out.add(Api.make(st, id, p));
            }
        }
        return out;
    }

    static JsonArray models(Store st, Store.SPart p) {
        JsonArray out = new JsonArray();
        for (int id : p.models) {
            JsonObject m = st.find("models", id);
            if (m != null) {
                out.add(Api.model(st, m, 0, p));
            }
        }
        return out;
    }

    /** Condition, origin, years, mileage and note as {title, value} (with an icon for the request screens). */
    static JsonArray specification(Store st, Store.SPart p, boolean icons) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Condition", st.name("conditions", p.condition)});
        if (p.origin != null) {
            rows.add(new String[]{"Origin", st.name("origins", p.origin)});
        }
        if (!p.years.isEmpty()) {
            rows.add(new String[]{"Year", p.years.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(", "))});
        }
        if (!p.mileage.isEmpty()) {
            rows.add(new String[]{"Mileage", p.mileage});
        }
        if (!p.note.isEmpty()) {
            rows.add(new String[]{"Note", p.note});
        }
        JsonArray out = new JsonArray();
        for (String[] row : rows) {
            JsonObject item = o("title", row[0], "value", row[1]);
            if (icons) {
                item.addProperty("icon", st.colourImage("757575"));
            }
            out.add(item);
        }
        return out;
    }

    static String makeNames(Store st, Store.SPart p) {
        List<String> names = new ArrayList<>();
        for (int id : p.makes) {
            names.add(st.name("makes", id));
        }
        return String.join(", ", names);
    }

    static String modelNames(Store st, Store.SPart p) {
        List<String> names = new ArrayList<>();
        for (int id : p.models) {
            names.add(st.name("models", id));
        }
        return String.join(", ", names);
    }

    static String display(Store.SPart p) {
        return "P-" + p.id;
    }

    static String photo(Store st, Store.SPart p) {
        return st.mainPicture(p);
    }

    static boolean wished(Store st, Store.SPart p, Store.User viewer) {
        return viewer != null && st.wishes.stream().anyMatch(w -> w.userId == viewer.id && w.suppPartId == p.id);
    }

    /**
     * The order asked for. The supplier app's sort sheet, which orders a supplier's own parts (its
     * parts list and its parts on its profile), sends A to Z as alphabet/DESC and Z to A as
     * alphabet/ASC; the buyer app's sheet sends ASC for A to Z.
     */
    static String sortAs(Req r, boolean ownParts) {
        String as = or(r.get("sort_as"), "DESC");
        if (ownParts && "alphabet".equals(r.get("sort_by"))) {
            return as.equals("DESC") ? "ASC" : "DESC";
        }
        return as;
    }

    static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
