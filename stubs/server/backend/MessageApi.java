/*
 * Part of the backend stand-in (see Backend): messages, announcements, pushes, the search of
 * doctors, nurses, hospitals and packages, store appointments; and a stand-in for the map
 * service's place search (api.map.baidu.com/place/v2/search, which can't be had here), answering
 * in that service's JSON form from the "places" rows. SelectMapAddressActivity reads its address
 * from the system property baidu.place.search: point it at baseUrl() + "api/place/v2/search".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MessageApi {

    static void register(Backend b) {
        b.seeds.add("seed-message.json");

        b.on("message_list.rm", req -> {
            List<JsonObject> mine = Store.newestFirst(req.store.where("messages", "accountId", req.userId()), "sendDate");
            JsonArray out = new JsonArray();
            for (JsonElement m : Backend.page(mine, req)) out.add(pick(m.getAsJsonObject(), "msgReciveId", "title", "sendDate"));
            return out;
        });
        b.on("message_details.rm", req -> {
            JsonObject m = req.store.need("messages", req.need("msgReciveId"));
            if (!req.userId().equals(Store.str(m, "accountId"))) throw new Backend.Fail("104", "数据不存在");
            return pick(m, "msgReciveId", "title", "sendDate", "content");
        });

        b.on("notice_list.rm", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : Backend.page(Store.newestFirst(req.store.table("announcements"), "createDate"), req)) {
                out.add(pick(n.getAsJsonObject(), "noticeId", "title", "createDate"));
            }
            return out;
        });
        b.on("notice_details.rm", req -> pick(req.store.need("announcements", req.need("noticeId")), "noticeId", "title", "createDate", "content"));

        b.on("get_push.rm", req -> pick(req.store.need("pushes", req.need("pushId")), "pushId", "title", "createDate", "content"));

        b.on("appointment_details.rm", req -> {
            JsonObject a = req.store.need("appointments", req.need("appointmentId"));
            if (!req.userId().equals(Store.str(a, "accountId"))) throw new Backend.Fail("104", "数据不存在");
            return a;
        });

        b.on("index_search.rm", req -> {
            String text = req.need("searchs").trim();
            JsonObject o = new JsonObject();
            o.add("doctorList", titled(req, "doctorLevel", "doctorLevels",
                    search(req, "doctors", "doctorId", text, "doctorName", "doctorAdept", "departmentName", "hospitalName")));
            o.add("nurseList", titled(req, "nurseLevel", "nurseLevels",
                    search(req, "nurses", "nurseId", text, "nurseName", "nurseAdept", "departmentName", "hospitalName")));
            o.add("hospitalList", search(req, "hospitals", "hospitalId", text, "hospitalName", "hospitalAddress"));
            o.add("packagesList", search(req, "packages", "packagesId", text, "packagesName", "remark"));
            return o;
        });

        b.on("place/v2/search", req -> {
            JsonObject o = new JsonObject();
            String query = req.get("query").trim(), region = req.get("region").trim();
            if (query.isEmpty()) {
                o.addProperty("status", 2);
                o.addProperty("message", "Parameter Invalid");
                return Backend.whole(o);
            }
            JsonArray results = new JsonArray();
            for (JsonObject p : req.store.where("places", r -> (region.isEmpty() || Store.str(r, "city").startsWith(region)
                    || region.startsWith(Store.str(r, "city"))) && contains(r, query, "name", "address"))) {
                JsonObject r = pick(p, "uid", "name", "address", "province", "city", "area");
                JsonObject loc = new JsonObject();
                loc.addProperty("lat", p.get("lat").getAsDouble());
                loc.addProperty("lng", p.get("lng").getAsDouble());
                r.add("location", loc);
                results.add(r);
            }
            o.addProperty("status", 0);
            o.addProperty("message", "ok");
            o.addProperty("total", results.size());
            o.add("results", results);
            return Backend.whole(o);
        });
    }

    /** The row's fields under the bean's names; the id goes out as idField. */
    private static JsonObject pick(JsonObject row, String idField, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty(idField, Store.str(row, "id"));
        for (String f : fields) o.addProperty(f, Store.str(row, f));
        return o;
    }

    private static boolean contains(JsonObject row, String text, String... fields) {
        for (String f : fields) if (Store.str(row, f).contains(text)) return true;
        return false;
    }

    /**
     * The rows of the table whose named fields hold the text, nearest first when the request
     * and the row give a place (lng, lat), with the distance in km.
     */
    private static JsonArray search(Backend.Req req, String table, String idField, String text, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : req.store.where(table, r -> contains(r, text, fields))) {
            JsonObject o = row.deepCopy();
            o.addProperty(idField, Store.str(row, "id"));
            double km = req.km(row);
            if (km != Double.MAX_VALUE) {
                o.addProperty("km", km);
                o.addProperty("distance", "nurses".equals(table) ? req.metres(row) : req.distance(row));
            }
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> o.has("km") ? o.get("km").getAsDouble() : Double.MAX_VALUE));
        return Store.array(out);
    }

    /** The search rows show the level as it reads: its id (doctorLevels/nurseLevels) turned into its title. */
    private static JsonArray titled(Backend.Req req, String field, String levels, JsonArray rows) {
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            for (JsonObject l : req.store.where(levels, field, Store.str(r, field))) r.addProperty(field, Store.str(l, field + "Name"));
        }
        return rows;
    }
}
