// Stand-in backend: the goods of the goods groups (yd/sku/group/*): the paged list with a name filter, one item's detail, and adding an item.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class GoodsGroupRoutes {

    static void register(BackendServer s) {
        // Newest first; skuName (optional) keeps the items whose name holds it.
        s.route("GET yd/sku/group/query", call -> {
            String name = call.param("skuName");
            List<JsonObject> rows = s.select("group_skus", r -> name == null || r.get("skuName").getAsString().contains(name));
            rows.sort(BackendServer.descending("id"));
            return BackendServer.page(rows, call);
        });
        s.route("GET yd/sku/group/viewsku/", call -> {
            JsonObject row = s.find("group_skus", call.tail);
            return row == null ? BackendServer.refuse("商品不存在") : BackendServer.ok(row);
        });
        s.route("POST yd/sku/group/add", call -> {
            JsonObject body = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
            for (String field : new String[]{"barcode", "skuName", "className", "unit"}) {
                if (!body.has(field) || body.get(field).getAsString().trim().isEmpty()) {
                    return BackendServer.refuse("请完善信息");
                }
            }
            int id = 0;
            for (JsonElement row : s.table("group_skus")) {
                id = Math.max(id, row.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id + 1);
            row.addProperty("skuCode", body.get("barcode").getAsString());
            row.addProperty("skuName", body.get("skuName").getAsString());
            row.add("attributeList", new JsonArray());
            row.addProperty("type", body.get("className").getAsString());
            row.addProperty("unit", body.get("unit").getAsString());
            row.addProperty("price", body.has("price") ? body.get("price").getAsDouble() : 0);
            row.addProperty("partnerName", body.has("partnerName") ? body.get("partnerName").getAsString() : "");
            row.addProperty("costPrice", body.has("costPrice") ? body.get("costPrice").getAsDouble() : 0);
            row.addProperty("inventory", 0);
            s.table("group_skus").add(row);
            return BackendServer.ok(row);
        });
    }
}
