/*
 * Part of the stand-in backend (see StubServer): registers every endpoint (the fixed lists and
 * texts here, the rest in AccountApi, BuyerApi, SupplierApi and MarketApi) and holds the small
 * JSON helpers they share.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Api {
    static final int PAGE_SIZE = 10;

    static void register(StubServer s) {
        Store st = s.store;
        s.open("GET", "list/countries", r -> countries(st));
        s.open("GET", "list/makes", r -> makes(st, r.integer("supp_part_id", 0)));
        s.open("GET", "list/makeslist", r -> makes(st, 0));
        s.open("GET", "list/models", r -> {
            JsonArray out = new JsonArray();
            JsonObject make = st.find("makes", r.integer("make_id", 0));
            if (make != null) {
                for (JsonElement m : make.getAsJsonArray("models")) {
                    out.add(model(st, m.getAsJsonObject(), 0, null));
                }
            }
            return out;
        });
        s.open("GET", "list/makes/listmodels", r -> {
            JsonArray out = new JsonArray();
            Store.SPart part = st.part(r.integer("supp_part_id", 0));
            for (String id : r.all("makes")) {
                JsonObject make = st.find("makes", Integer.parseInt(id));
                for (JsonElement m : make == null ? new JsonArray() : make.getAsJsonArray("models")) {
                    out.add(model(st, m.getAsJsonObject(), 0, part));
                }
            }
            return out;
        });
        s.open("GET", "list/years", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement y : st.list("years")) {
                out.add(o("id", y.getAsInt(), "year", y.getAsString(), "is_selected", 0));
            }
            return out;
        });
        s.open("GET", "list/categories", r -> categories(st, null));
        s.open("GET", "list/parts", r -> {
            String keyword = r.get("keyword") == null ? "" : r.get("keyword").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray parts = new JsonArray();
                for (JsonElement p : c.getAsJsonArray("parts")) {
                    String name = p.getAsJsonObject().get("name").getAsString();
                    if (name.toLowerCase().contains(keyword) || c.get("name").getAsString().toLowerCase().contains(keyword)) {
                        parts.add(o("id", p.getAsJsonObject().get("id").getAsInt(), "name", name, "is_selected", 0));
                    }
                }
                if (parts.size() > 0) {
                    out.add(o("name", c.get("name").getAsString(), "icon", st.colourImage(c.get("color").getAsString()), "parts", parts));
                }
            }
            return out;
        });
        s.open("GET", "list/reasons", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("reasons")) {
                out.add(o("reason", e.getAsString()));
            }
            return out;
        });
        s.open("GET", "list/conditions", r -> {
            Store.SPart part = st.part(r.integer("supp_part_id", 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("conditions")) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                out.add(o("condition_id", id, "condition_name", e.getAsJsonObject().get("name").getAsString(),
                        "is_selected", part != null && part.condition == id));
            }
            return out;
        });
        s.open("GET", "list/origins", r -> {
            Store.SPart part = st.part(r.integer("supp_part_id", 0));
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("origins")) {
                int id = e.getAsJsonObject().get("id").getAsInt();
                out.add(o("id", id, "name", e.getAsJsonObject().get("name").getAsString(),
                        "is_selected_part", part != null && part.origin != null && part.origin == id ? 1 : 0));
            }
            return out;
        });
        s.open("GET", "list/slider", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("slides")) {
                out.add(o("image", st.colourImage(e.getAsString())));
            }
            return out;
        });
        s.open("GET", "tips/list", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : st.list("tips")) {
                JsonObject tip = tip(st, e.getAsJsonObject());
                tip.addProperty("_date", e.getAsJsonObject().get("id").getAsInt());
                tip.addProperty("_name", tip.get("title").getAsString());
                tip.addProperty("_views", tip.get("seen").getAsInt());
                items.add(tip);
            }
            return array(sorted(items, r.get("sort_by"), null));
        });
        s.open("GET", "tips/show", r -> {
            JsonObject tip = st.find("tips", r.integer("tip_id", 0));
            if (tip == null) {
                throw new StubServer.Fail(404, "No such tip.");
            }
            st.tipViews.merge(tip.get("id").getAsInt(), 1, Integer::sum);
            return tip(st, tip);
        });
        s.open("GET", "terms", r -> o("value", st.text("terms")));
        s.open("GET", "privacy", r -> o("value", st.text("privacy")));
        s.open("GET", "parts", r -> o("details", o("value", st.text("about")), "signature", o("value", st.text("signature"))));
        s.open("GET", "contact/info", r -> {
            JsonObject c = st.data.getAsJsonObject("contact");
            return o("id", 1, "name", c.get("name").getAsString(), "phone", c.get("phone").getAsString(),
                    "email", c.get("email").getAsString(), "address", c.get("address").getAsString(),
                    "facebook", c.get("facebook").getAsString(), "instagram", c.get("instagram").getAsString(),
                    "youtube", c.get("youtube").getAsString(),
                    "info", o("facebook", c.get("facebook").getAsString(), "instagram", c.get("instagram").getAsString(),
                            "youtube", c.get("youtube").getAsString()),
                    "coordinates", array(List.of(o("lat", c.get("lat").getAsString(), "lng", c.get("lng").getAsString()))));
        });
        s.open("POST", "contact/send", r -> {
            Map<String, String> message = new HashMap<>();
            for (String key : r.params.keySet()) {
                message.put(key, r.get(key));
            }
            st.contactMessages.add(message);
            return null;
        });
        s.open("GET", "subscriptions/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("plans")) {
                JsonObject p = e.getAsJsonObject();
                out.add(o("id", p.get("id").getAsInt(), "price", p.get("price").getAsString(), "currency", st.text("currency"),
                        "details", p.get("details").getAsString()));
            }
            return out;
        });
        AccountApi.register(s);
        BuyerApi.register(s);
        SupplierApi.register(s);
        MarketApi.register(s);
    }

    // ---- shapes of the fixed lists ----

    static JsonArray countries(Store st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("countries")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            out.add(o("id", id, "name", c.get("name").getAsString(), "icon", st.flag(id), "cities", cities(c)));
        }
        return out;
    }

    static JsonArray cities(JsonObject country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : country.getAsJsonArray("cities")) {
            out.add(o("id", e.getAsJsonObject().get("id").getAsInt(), "name", e.getAsJsonObject().get("name").getAsString(),
                    "country_id", country.get("id").getAsString()));
        }
        return out;
    }

    /** The makes with their models; with a listed part, is_selected_part marks the part's makes. */
    static JsonArray makes(Store st, int suppPartId) {
        Store.SPart part = st.part(suppPartId);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("makes")) {
            out.add(make(st, e.getAsJsonObject().get("id").getAsInt(), part));
        }
        return out;
    }

    static JsonObject make(Store st, int id, Store.SPart part) {
        JsonObject m = st.find("makes", id);
        JsonArray models = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("models")) {
            models.add(model(st, e.getAsJsonObject(), id, part));
        }
        return o("id", id, "name", m.get("name").getAsString(), "icon", st.colourImage(m.get("color").getAsString()),
                "models", models, "is_selected_part", part != null && part.makes.contains(id) ? 1 : 0);
    }

    static JsonObject model(Store st, JsonObject model, int makeId, Store.SPart part) {
        int id = model.get("id").getAsInt();
        int selected = part != null && part.models.contains(id) ? 1 : 0;
        return o("id", id, "name", model.get("name").getAsString(),
                "make_id", String.valueOf(makeId == 0 ? st.makeOfModel(id) : makeId), "is_selected", selected, "is_selected_part", selected);
    }

    /** The part categories; with ids, is_selected marks them. */
    static JsonArray categories(Store st, Collection<Integer> selected) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            out.add(o("id", id, "name", c.get("name").getAsString(), "icon", st.colourImage(c.get("color").getAsString()),
                    "is_selected", selected != null && selected.contains(id) ? 1 : 0));
        }
        return out;
    }

    static JsonObject tip(Store st, JsonObject tip) {
        return o("id", tip.get("id").getAsString(), "title", tip.get("title").getAsString(),
                "description", tip.get("description").getAsString(), "image", st.colourImage(tip.get("color").getAsString()),
                "seen", String.valueOf(st.tipViews.getOrDefault(tip.get("id").getAsInt(), 0)), "created_at", "2024-01-0" + tip.get("id").getAsInt(),
                "user", o("name", tip.get("author").getAsString(), "avatar", st.colourImage("9E9E9E")));
    }

    // ---- JSON helpers ----

    /** An object from key, value pairs; values are JSON elements, strings, numbers, booleans or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : StubServer.GSON.toJsonTree(v);
    }

    static JsonArray array(Collection<?> items) {
        JsonArray out = new JsonArray();
        for (Object item : items) {
            JsonElement e = el(item);
            if (e.isJsonObject()) {
                e.getAsJsonObject().keySet().removeIf(k -> k.startsWith("_"));
            }
            out.add(e);
        }
        return out;
    }

    static JsonArray strings(Collection<?> items) {
        JsonArray out = new JsonArray();
        for (Object item : items) {
            out.add(String.valueOf(item));
        }
        return out;
    }

    /** One page of items: {data, current_page, last_page, total}. */
    static JsonObject page(List<JsonObject> items, int page) {
        int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(items.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        return o("data", array(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))),
                "current_page", Math.max(page, 1), "last_page", last, "total", items.size());
    }

    /**
     * Sorts items by the hidden keys _date, _name, _rating, _fav, _parts, _price after the app's sort_by
     * and sort_as words (ASC/DESC alone mean by date). Items keep their order for an unknown word.
     */
    static List<JsonObject> sorted(List<JsonObject> items, String by, String as) {
        by = by == null ? "" : by.trim();
        as = as == null ? "" : as.trim();
        if (by.isEmpty() || by.equalsIgnoreCase("asc") || by.equalsIgnoreCase("desc")) {
            as = by.isEmpty() ? as : by;
            by = as.isEmpty() ? "" : "date";
        }
        String key;
        boolean asc;
        switch (by.toLowerCase()) {
            case "date": case "newest": key = "_date"; asc = as.equalsIgnoreCase("asc"); break;
            case "oldest": key = "_date"; asc = true; break;
            case "alphabet": case "alphabetic": case "name": case "a to z": key = "_name"; asc = !as.equalsIgnoreCase("desc"); break;
            case "z to a": key = "_name"; asc = false; break;
            case "rating": key = "_rating"; asc = false; break;
            case "favorite": key = "_fav"; asc = false; break;
            case "parts": key = "_parts"; asc = false; break;
            case "price": key = "_price"; asc = !as.equalsIgnoreCase("desc"); break;
            case "views": key = "_views"; asc = false; break;
            default: return items;
        }
        Comparator<JsonObject> c = key.equals("_name")
                ? Comparator.comparing(j -> j.has(key) ? j.get(key).getAsString().toLowerCase() : "")
                : Comparator.comparingDouble(j -> j.has(key) ? j.get(key).getAsDouble() : 0);
        List<JsonObject> out = new ArrayList<>(items);
        out.sort(asc ? c : c.reversed());
        return out;
    }

    static List<Integer> ints(Collection<String> values) {
        List<Integer> out = new ArrayList<>();
        for (String v : values) {
            try {
                out.add((int) Double.parseDouble(v));
            } catch (NumberFormatException ignored) {
                // an empty filter value means no filter
            }
        }
        return out;
    }

    /** A JSON-body array (or single value) as strings. */
    static List<String> jsonList(JsonObject json, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = json.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.isJsonNull() ? "" : item.getAsString());
            }
        } else if (e != null && !e.isJsonNull()) {
            out.add(e.getAsString());
        }
        return out;
    }

    static String at(List<String> list, int i, String fallback) {
        return i < list.size() && list.get(i) != null ? list.get(i) : fallback;
    }

    static int num(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean flag(String s) {
        return s != null && (s.equals("1") || s.equalsIgnoreCase("true"));
    }
}
