// Stand-in backend: the counter sale of the scanner: goods search, order submit, cash bill and the sales history.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ScanRoutes {

    static void register(BackendServer s) {
        // Goods whose name or SKU code holds the keyword, or whose barcode is it; no keyword, no goods.
        s.route("GET order/morder/sku", call -> {
            String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
            return BackendServer.page(s.select("skus", r -> !keyword.isEmpty()
                    && (r.get("skuName").getAsString().contains(keyword)
                    || r.get("skuCode").getAsString().contains(keyword)
                    || r.get("barcode").getAsString().equals(keyword))), call);
        });
        // A new order awaiting payment, its total computed from the lines; rows is the new order.
        s.route("POST order/morder/addSubmit", call -> {
            if (call.body == null || !call.body.isJsonObject()) {
                return BackendServer.refuse("订单信息不能为空");
            }
            JsonObject body = call.body.getAsJsonObject();
            if (!body.has("details") || body.getAsJsonArray("details").size() == 0) {
                return BackendServer.refuse("请选择商品");
            }
            JsonArray details = new JsonArray();
            for (JsonElement element : body.getAsJsonArray("details")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject sku = line.has("skuId") ? s.find("skus", line.get("skuId").getAsString()) : null;
                if (sku == null) {
                    return BackendServer.refuse("商品不存在");
                }
                int qty = line.has("qty") ? line.get("qty").getAsInt() : 0;
                if (qty < 1) {
                    return BackendServer.refuse("商品数量不能小于1");
                }
                double price = line.has("price") ? line.get("price").getAsDouble() : sku.get("price").getAsDouble();
                JsonObject detail = new JsonObject();
                detail.addProperty("skuId", sku.get("id").getAsInt());
                detail.addProperty("skuName", sku.get("skuName").getAsString());
                detail.addProperty("skuCode", sku.get("skuCode").getAsString());
                detail.addProperty("qty", qty);
                detail.addProperty("price", price);
                details.add(detail);
            }
            int id = nextId(s.select("orders", r -> true));
            JsonObject order = new JsonObject();
            order.addProperty("id", id);
            order.addProperty("orderNo", String.format("SO%06d", id));
            if (body.has("employeeName")) {
                order.add("employeeName", body.get("employeeName"));
            }
            // A counter sale has no customer unless the body names a member.
            if (body.has("crmId") && s.find("members", body.get("crmId").getAsString()) != null) {
                order.addProperty("crmId", body.get("crmId").getAsString());
            }
            // A sale without a member carries no receiver, address or coupon.
            for (String key : new String[]{"mobile", "province", "city", "county", "address", "couponName"}) {
                order.addProperty(key, "");
            }
            order.addProperty("status", 1);
            order.addProperty("shipPrice", 0.0);
            order.addProperty("createTime", System.currentTimeMillis());
            order.add("details", details);
            s.table("orders").add(order);
            return BackendServer.ok(row(order));
        });
        // Cash for an order awaiting payment; at least its total must be received. The order becomes paid.
        s.route("POST order/morder/bill/", call -> {
            JsonObject order = s.find("orders", call.tail);
            if (order == null) {
                return BackendServer.refuse("订单不存在");
            }
            if (order.get("status").getAsInt() != 1) {
                return BackendServer.refuse("订单不是待收款状态");
            }
            JsonObject body = call.body == null || !call.body.isJsonObject() ? new JsonObject() : call.body.getAsJsonObject();
            if (!body.has("receivedAmount")) {
                return BackendServer.refuse("请输入收款金额");
            }
            double received = body.get("receivedAmount").getAsDouble();
            if (received < BillingRoutes.totalPrice(order)) {
                return BackendServer.refuse("收款金额不足");
            }
            // Paid at the counter, goods handed over: the order is complete.
            order.addProperty("status", 8);
            order.addProperty("receivedAmount", received);
            if (body.has("payType")) {
                order.add("payType", body.get("payType"));
            }
            order.addProperty("payDate", System.currentTimeMillis());
            return BackendServer.ok(row(order));
        });
        // The sales, newest first.
        s.route("GET order/morder/query", call -> {
            List<JsonObject> orders = s.select("orders", r -> true);
            orders.sort(BackendServer.descending("createTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders) {
                rows.add(row(order));
            }
            return BackendServer.page(rows, call);
        });
    }

    /** An order as answered: its id, number, time, total (lines plus shipping) and payment state. */
    private static JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.add("orderNo", order.get("orderNo"));
        row.add("createTime", order.get("createTime"));
        row.addProperty("totalPrice", BillingRoutes.totalPrice(order));
        int status = order.get("status").getAsInt();
        row.addProperty("payStatusDesc", status == 1 || status == 9 ? "未付款" : "已付款");
        return row;
    }

    private static int nextId(List<JsonObject> rows) {
        int max = 0;
        for (JsonObject row : rows) {
            max = Math.max(max, Integer.parseInt(row.get("id").getAsString()));
        }
        return max + 1;
    }
}
