// Stand-in backend: stock counts (盘点): the paged list, one count's header and goods, and saving a new count.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class CheckRoutes {

    static void register(BackendServer s) {
        s.route("GET yd/mcyclecount/query", call -> {
            List<JsonObject> rows = s.select("cycleCounts", c -> true);
            rows.sort(BackendServer.descending("createTime"));
            return BackendServer.page(rows, call);
        });
        s.route("GET yd/mcyclecount/get/", call -> {
            JsonObject count = s.find("cycleCounts", call.tail);
            return count == null ? BackendServer.refuse("盘点单不存在") : BackendServer.ok(count);
        });
        s.route("GET yd/cycleDetail/query", call -> {
            String receiptNo = call.param("cycleCountReceiptNo");
            if (receiptNo == null || receiptNo.isEmpty()) {
                return BackendServer.refuse("缺少盘点单号");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject goods : s.select("cycleDetails", g -> g.get("cycleCountReceiptNo").getAsString().equals(receiptNo))) {
                rows.add(goods);
            }
            return BackendServer.ok(rows);
        });
        s.route("POST yd/mcyclecount/add", call -> {
            JsonObject body = call.body == null || !call.body.isJsonObject() ? new JsonObject() : call.body.getAsJsonObject();
            if (blank(body, "creator")) {
                return BackendServer.refuse("盘点人不能为空");
            }
            if (blank(body, "storeName")) {
                return BackendServer.refuse("盘点门店不能为空");
            }
            int id = 0;
            for (JsonElement count : s.table("cycleCounts")) {
                id = Math.max(id, count.getAsJsonObject().get("id").getAsInt());
            }
            long now = System.currentTimeMillis();
            String prefix = "PD" + new SimpleDateFormat("yyyyMMdd").format(new Date(now));
            int sameDay = s.select("cycleCounts", c -> c.get("receiptNo").getAsString().startsWith(prefix)).size();
            JsonObject count = new JsonObject();
            count.addProperty("id", id + 1);
            count.addProperty("receiptNo", prefix + String.format("%03d", sameDay + 1));
            count.addProperty("typeDesc", blank(body, "typeDesc") ? "全盘" : body.get("typeDesc").getAsString());
            count.addProperty("statusDesc", "已完成");
            count.addProperty("createTime", body.has("createTime") ? body.get("createTime").getAsLong() : now);
            count.addProperty("expirationDate", body.has("expirationDate") ? body.get("expirationDate").getAsLong() : now);
            count.addProperty("creator", body.get("creator").getAsString());
            count.addProperty("storeName", body.get("storeName").getAsString());
            s.table("cycleCounts").add(count);
            return BackendServer.ok(count);
        });
    }

    private static boolean blank(JsonObject body, String field) {
        return !body.has(field) || body.get(field).isJsonNull() || body.get(field).getAsString().trim().isEmpty();
    }
}
