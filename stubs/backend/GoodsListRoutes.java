// Stand-in backend: the goods lists of goods management: transfers and their goods lines, stock, goods (with keyword search) and their detail, cost adjustments, suppliers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class GoodsListRoutes {

    static void register(BackendServer s) {
        s.route("GET yd/transfer/query", call -> BackendServer.page(s.select("transfers", r -> true), call));
        s.route("GET yd/transfer/get/", call -> {
            JsonObject transfer = s.find("transfers", call.tail);
            if (transfer == null) {
                return BackendServer.refuse("调拨单不存在");
            }
            JsonObject rows = transfer.deepCopy();
            JsonArray detailList = new JsonArray();
            for (JsonElement line : transfer.getAsJsonArray("lines")) {
                JsonObject sku = s.find("skuList", line.getAsJsonObject().get("skuId").getAsString());
                JsonObject detail = new JsonObject();
                detail.add("skuName", sku.get("skuName"));
                detail.add("skuSpec", sku.get("skuSpec"));
                detail.add("price", sku.get("price"));
                detail.add("qty", line.getAsJsonObject().get("qty"));
                detailList.add(detail);
            }
            rows.remove("lines");
            rows.add("detailList", detailList);
            return BackendServer.ok(rows);
        });
        s.route("GET yd/minventory/query", call -> {
            String token = call.headers.get("authorization");
            if (token == null || token.isEmpty()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 403);
                return answer;
            }
            return BackendServer.page(s.select("inventory", r -> true), call);
        });
        s.route("GET yd/sku/list/query", call -> {
            String keyword = call.param("keyword");
            return BackendServer.page(s.select("skuList", r -> keyword == null
                    || r.get("skuName").getAsString().contains(keyword) || r.get("skuCode").getAsString().contains(keyword)), call);
        });
        s.route("GET yd/sku/list/viewsku/", call -> {
            JsonObject sku = s.find("skuList", call.tail);
            return sku == null ? BackendServer.refuse("商品不存在") : BackendServer.ok(sku);
        });
        s.route("GET yd/cost/adjust/query", call -> BackendServer.page(s.select("costAdjusts", r -> true), call));
        s.route("GET yd/partner/list", call -> BackendServer.page(s.select("partnerList", r -> true), call));
    }
}
