// Stand-in backend: purchasing — orders (list, detail, add, update, status changes, delete, log, receipts, payments), out-of-stock goods, goods picker, suppliers, warehouses and pay types.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Orders live in "purchase_orders" with their lines in detailVoList. An order's status is 1
 * (submitted), 15 (approved, awaiting goods), 77 (partly received), 88 (received), 99 (finished) or
 * 19 (invalid); finStatus is 20 (not settled), 21 (settling) or 22 (settled). Goods are in transit
 * on approved and partly received orders; a goods is out of stock when the stores' demands exceed
 * its inventory plus what is in transit.
 */
class PurchaseRoutes {

    private static final String ORDERS = "purchase_orders";

    static void register(BackendServer s) {
        s.route("GET yd/poApp/query", call -> BackendServer.page(orderRows(s, call), call));
        s.route("GET yd/poApp/get/", call -> {
            JsonObject order = s.find(ORDERS, call.tail);
            return order == null ? BackendServer.refuse("采购单不存在") : BackendServer.ok(detail(s, order));
        });
        s.route("POST yd/poApp/add", call -> add(s, call));
        s.route("PUT yd/poApp/update", call -> update(s, call));
        s.route("GET yd/po/submit/", call -> move(s, call.tail, "审核", 15, 1));
        s.route("GET yd/po/invalid/", call -> move(s, call.tail, "作废", 19, 1, 15));
        s.route("GET yd/po/cancel/", call -> move(s, call.tail, "弃审", 1, 15));
        s.route("DELETE yd/po/delete/", call -> {
            JsonObject order = s.find(ORDERS, call.tail);
            if (order == null) return BackendServer.refuse("采购单不存在");
            if (order.get("status").getAsInt() != 1) return BackendServer.refuse("只能删除已提交的采购单");
            s.table(ORDERS).remove(order);
            return BackendServer.ok(new JsonArray());
        });
        s.route("GET yd/poApp/log/", call -> BackendServer.ok(rows(s.select("purchase_logs", l -> l.get("orderId").getAsString().equals(call.tail)))));
        s.route("GET yd/receiptApp/detail/his/", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject receipt : s.select("purchase_receipts", r -> r.get("orderId").getAsString().equals(call.tail))) {
                JsonObject goods = s.find("goods", receipt.get("skuId").getAsString());
                JsonObject row = receipt.deepCopy();
                row.add("skuPic", goods.get("mainPhoto"));
                row.add("skuName", goods.get("skuName"));
                rows.add(row);
            }
            return BackendServer.ok(rows);
        });
        s.route("GET yd/payment/query/", call -> {
            String bill = call.tail.isEmpty() ? call.param("billHeaderId") : call.tail;
            return BackendServer.ok(rows(s.select("payments", p -> p.get("billHeaderId").getAsString().equals(bill))));
        });
        s.route("GET yd/orderApp/replenishment", call -> BackendServer.page(outOfStock(s), call));
        s.route("GET yd/orderApp/replenishment/detail/", call -> {
            if (s.find("goods", call.tail) == null) return BackendServer.refuse("商品不存在");
            return BackendServer.page(s.select("store_demands", d -> d.get("skuId").getAsString().equals(call.tail)), call);
        });
        s.route("GET yd/skuApp/list/query", call -> BackendServer.ok(s.table("goods_categories")));
        s.route("GET yd/skuApp/list/detail", call -> {
            int classId = call.intParam("classId", -1);
            return BackendServer.page(s.select("goods", g -> classId < 0 || g.get("classId").getAsInt() == classId), call);
        });
        s.route("GET yd/poApp/payType", call -> BackendServer.ok(s.table("pay_types")));
        s.route("GET yd/partnerApp/query", call -> BackendServer.page(s.select("suppliers", r -> true), call));
        s.route("GET yd/transferApp/ware", call -> BackendServer.page(s.select("warehouses", r -> true), call));
    }

    private static JsonArray rows(List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        for (JsonObject row : list) {
            rows.add(row);
        }
        return rows;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Orders newest first, filtered by keyword, supplierName, status and deStatus (the order's status), finStatus and the createTime days. */
    private static List<JsonObject> orderRows(BackendServer s, BackendServer.Call call) {
        String keyword = call.param("keyword");
        String supplier = call.param("supplierName");
        int status = call.intParam("status", -1);
        int deStatus = call.intParam("deStatus", -1);
        int finStatus = call.intParam("finStatus", -1);
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : s.select(ORDERS, o -> true)) {
            String day = day(order.get("createTime").getAsLong());
            if (keyword != null && !order.get("recordNo").getAsString().contains(keyword) && !order.get("supplierName").getAsString().contains(keyword)
                    || supplier != null && !order.get("supplierName").getAsString().equals(supplier)
                    || status != -1 && order.get("status").getAsInt() != status
                    || deStatus != -1 && order.get("status").getAsInt() != deStatus
                    || finStatus != -1 && order.get("finStatus").getAsInt() != finStatus
                    || start != null && day.compareTo(start) < 0
                    || end != null && day.compareTo(end) > 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "billHeaderId", "recordNo", "supplierName", "deliverWarehouseName", "deliverMobile", "totalAmount", "createTime", "status"}) {
                row.add(key, order.get(key));
            }
            int qty = 0;
            for (JsonElement line : order.getAsJsonArray("detailVoList")) {
                qty += line.getAsJsonObject().get("qty").getAsInt();
            }
            row.addProperty("totalCount", order.getAsJsonArray("detailVoList").size());
            row.addProperty("totalQty", qty);
            rows.add(0, row);
        }
        return rows;
    }

    /** The order with each line's status: 19 on an invalid order, else 99 all received, 77 part received, 0 none. */
    private static JsonObject detail(BackendServer s, JsonObject order) {
        JsonObject out = order.deepCopy();
        for (JsonElement element : out.getAsJsonArray("detailVoList")) {
            JsonObject line = element.getAsJsonObject();
            int received = received(s, order.get("id").getAsInt(), line.get("skuId").getAsInt());
            int qty = line.get("qty").getAsInt();
            line.addProperty("status", order.get("status").getAsInt() == 19 ? 19 : received >= qty ? 99 : received > 0 ? 77 : 0);
        }
        return out;
    }

    private static int received(BackendServer s, int orderId, int skuId) {
        int qty = 0;
        for (JsonObject receipt : s.select("purchase_receipts", r -> r.get("orderId").getAsInt() == orderId && r.get("skuId").getAsInt() == skuId)) {
            qty += receipt.get("receiptQty").getAsInt();
        }
        return qty;
    }

    /** Moves an order to the status if it is in one of the allowed ones, and logs the action. */
    private static JsonObject move(BackendServer s, String id, String action, int to, int... from) {
        JsonObject order = s.find(ORDERS, id);
        if (order == null) return BackendServer.refuse("采购单不存在");
        int status = order.get("status").getAsInt();
        for (int allowed : from) {
            if (status == allowed) {
                order.addProperty("status", to);
                log(s, order.get("id").getAsInt(), action);
                return BackendServer.ok(new JsonArray());
            }
        }
        return BackendServer.refuse("当前状态不能" + action);
    }

    private static void log(BackendServer s, int orderId, String title) {
        JsonObject log = new JsonObject();
        log.addProperty("id", s.table("purchase_logs").size() + 1);
        log.addProperty("orderId", orderId);
        log.addProperty("title", title);
        log.addProperty("creator", "管理员");
        log.addProperty("createTime", System.currentTimeMillis());
        s.table("purchase_logs").add(log);
    }

    private static JsonObject add(BackendServer s, BackendServer.Call call) {
        JsonObject body = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        String refused = check(s, body);
        if (refused != null) return BackendServer.refuse(refused);
        int id = 0;
        for (JsonObject order : s.select(ORDERS, o -> true)) {
            id = Math.max(id, order.get("id").getAsInt());
        }
        id++;
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("recordNo", "PO" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + String.format("%03d", id));
        order.addProperty("status", 1);
        order.addProperty("finStatus", 20);
        order.addProperty("createTime", now);
        fill(s, order, body);
        s.table(ORDERS).add(order);
        log(s, id, "新建采购单");
        return BackendServer.ok(new JsonArray());
    }

    private static JsonObject update(BackendServer s, BackendServer.Call call) {
        JsonObject body = call.body == null ? new JsonObject() : call.body.getAsJsonObject();
        JsonObject order = body.has("id") ? s.find(ORDERS, body.get("id").getAsString()) : null;
        if (order == null) return BackendServer.refuse("采购单不存在");
        if (order.get("status").getAsInt() != 1) return BackendServer.refuse("只能编辑已提交的采购单");
        String refused = check(s, body);
        if (refused != null) return BackendServer.refuse(refused);
        fill(s, order, body);
        log(s, order.get("id").getAsInt(), "编辑采购单");
        return BackendServer.ok(new JsonArray());
    }

    /** Why an order body is refused, or null: the supplier and warehouse must exist, with goods and a pay type. */
    private static String check(BackendServer s, JsonObject body) {
        if (!body.has("supplierId") || s.find("suppliers", body.get("supplierId").getAsString()) == null) return "供应商不存在";
        if (!body.has("deliverWarehouseId") || s.find("warehouses", body.get("deliverWarehouseId").getAsString()) == null) return "收货仓不存在";
        if (!body.has("detailVoList") || body.getAsJsonArray("detailVoList").size() == 0) return "请添加采购商品";
        if (!body.has("payType") || body.get("payType").getAsString().isEmpty()) return "请选择支付方式";
        return null;
    }

    private static void fill(BackendServer s, JsonObject order, JsonObject body) {
        order.add("supplierId", body.get("supplierId"));
        order.addProperty("supplierName", s.find("suppliers", body.get("supplierId").getAsString()).get("name").getAsString());
        for (String key : new String[]{"deliverWarehouseId", "deliverWarehouseCode", "deliverWarehouseName", "deliverName", "deliverMobile",
                "deliverAddress", "poDate", "etdDate", "payType", "totalAmount"}) {
            order.add(key, body.get(key));
        }
        JsonArray lines = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("detailVoList")) {
            JsonObject in = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("skuId", in.get("skuId"));
            line.add("skuPic", in.get("mainPhoto"));
            line.add("skuName", in.get("skuName"));
            line.add("skucode", in.get("skucode"));
            line.add("qty", in.get("qty"));
            line.add("costPrice", in.get("costPrice"));
            line.add("amount", in.get("price"));
            lines.add(line);
        }
        order.add("detailVoList", lines);
    }

    /** Goods whose demand exceeds inventory plus what is in transit, with qty = the shortage. */
    private static List<JsonObject> outOfStock(BackendServer s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : s.select("goods", g -> true)) {
            int skuId = goods.get("id").getAsInt();
            int ordered = 0;
            for (JsonObject demand : s.select("store_demands", d -> d.get("skuId").getAsInt() == skuId)) {
                ordered += demand.get("qty").getAsInt();
            }
            int transit = 0;
            for (JsonObject order : s.select(ORDERS, o -> o.get("status").getAsInt() == 15 || o.get("status").getAsInt() == 77)) {
                for (JsonElement line : order.getAsJsonArray("detailVoList")) {
                    if (line.getAsJsonObject().get("skuId").getAsInt() == skuId) {
                        transit += line.getAsJsonObject().get("qty").getAsInt() - received(s, order.get("id").getAsInt(), skuId);
                    }
                }
            }
            int inventory = goods.get("inventory").getAsInt();
            if (ordered - inventory - transit <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("skuId", skuId);
            for (String key : new String[]{"mainPhoto", "skuName", "skuCode", "costPrice", "barnd"}) {
                row.add(key, goods.get(key));
            }
            row.addProperty("className", className(s, goods.get("classId").getAsInt()));
            row.addProperty("orderQty", ordered);
            row.addProperty("invQty", inventory);
            row.addProperty("tmsQty", transit);
            row.addProperty("qty", ordered - inventory - transit);
            rows.add(row);
        }
        return rows;
    }

    /** The class with that id; null when unknown. */
    private static JsonObject goodsClass(BackendServer s, int classId) {
        for (JsonObject category : s.select("goods_categories", c -> true)) {
            for (JsonElement child : category.getAsJsonArray("childs")) {
                if (child.getAsJsonObject().get("id").getAsInt() == classId) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String className(BackendServer s, int classId) {
        JsonObject found = goodsClass(s, classId);
        return found == null ? "" : found.get("name").getAsString();
    }
}
