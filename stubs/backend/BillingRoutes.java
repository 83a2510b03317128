// Stand-in backend: the shop's orders (list by status, paged; one order with its goods lines), with customer and employee names from members/employees.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BillingRoutes {

    /** Status code (the list's cl) -> {payment, delivery} wording. */
    private static final Map<Integer, String[]> STATUS = new HashMap<>();

    static {
        STATUS.put(1, new String[]{"未付款", "待收款"});
        STATUS.put(2, new String[]{"已付款", "待发货"});
        STATUS.put(3, new String[]{"已付款", "发货中"});
        STATUS.put(4, new String[]{"已付款", "已发货"});
        STATUS.put(8, new String[]{"已付款", "交易完成"});
        STATUS.put(9, new String[]{"未付款", "交易取消"});
    }

    static void register(BackendServer s) {
        // cl = 0 all orders, otherwise the orders of that status; newest first.
        s.route("GET order/morder/queryDetail", call -> {
            String cl = call.param("cl");
            if (cl == null || cl.isEmpty()) {
                return BackendServer.refuse("缺少订单状态");
            }
            int status = call.intParam("cl", -1);
            List<JsonObject> orders = s.select("orders", o -> status == 0 || o.get("status").getAsInt() == status);
            orders.sort(BackendServer.descending("createTime"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : orders) {
                JsonObject row = new JsonObject();
                JsonObject crm = member(s, order);
                row.add("id", order.get("id"));
                row.add("crmName", crm.get("name"));
                row.add("mobile", crm.get("mobile"));
                row.addProperty("payStatusDesc", STATUS.get(order.get("status").getAsInt())[0]);
                row.addProperty("totalPrice", totalPrice(order));
                rows.add(row);
            }
            return BackendServer.page(rows, call);
        });
        s.route("GET order/morder/get/", call -> {
            JsonObject order = s.find("orders", call.tail);
            if (order == null) {
                return BackendServer.refuse("订单不存在");
            }
            JsonObject row = order.deepCopy();
            JsonObject crm = member(s, order);
            String[] status = STATUS.get(order.get("status").getAsInt());
            row.add("crmName", crm.get("name"));
            row.add("mobile", crm.has("mobile") ? crm.get("mobile") : order.get("mobile"));
            row.add("employeeName", crm.has("employeeId") ? s.find("employees", crm.get("employeeId").getAsString()).get("name") : order.get("employeeName"));
            row.addProperty("payStatusDesc", status[0]);
            row.addProperty("deliveryStatusDesc", status[1]);
            row.addProperty("receivedAmount", "已付款".equals(status[0]) ? totalPrice(order) : 0);
            return BackendServer.ok(row);
        });
    }

    /** The order's customer; a counter sale has none. */
    private static JsonObject member(BackendServer s, JsonObject order) {
        return order.has("crmId") ? s.find("members", order.get("crmId").getAsString()) : new JsonObject();
    }

    /** The goods lines (qty x price) plus the shipping, rounded to cents. */
    static double totalPrice(JsonObject order) {
        double total = order.get("shipPrice").getAsDouble();
        for (JsonElement line : order.getAsJsonArray("details")) {
            total += line.getAsJsonObject().get("qty").getAsInt() * line.getAsJsonObject().get("price").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }
}
