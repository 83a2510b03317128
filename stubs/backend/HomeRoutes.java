// Stand-in backend: login and the signed-in user, the push id, the current shop and its switch, its month sales and members, and the shop and member management pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

class HomeRoutes {

    static void register(BackendServer s) {
        s.route("POST yd/login", call -> {
            String mobile = call.param("mobile");
            String password = call.param("password");
            if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty()) {
                return BackendServer.refuse("请输入手机号和密码");
            }
            List<JsonObject> found = s.select("employees", e -> e.get("mobile").getAsString().equals(mobile)
                    && e.get("password").getAsString().equals(password));
            if (found.isEmpty()) {
                return BackendServer.refuse("手机号或密码错误");
            }
            JsonObject session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString());
            session.addProperty("employeeId", found.get(0).get("id").getAsString());
            s.table("sessions").add(session);
            JsonObject rows = new JsonObject();
            rows.addProperty("token", session.get("token").getAsString());
            rows.addProperty("name", found.get(0).get("name").getAsString());
            return BackendServer.ok(rows);
        });
        s.route("GET account/getInfo", call -> {
            JsonObject employee = signedIn(s, call);
            if (employee == null) {
                return notSignedIn();
            }
            JsonObject rows = new JsonObject();
            rows.add("logo", employee.get("logo"));
            rows.add("name", employee.get("name"));
            return BackendServer.ok(rows);
        });
        s.route("PUT account/customer/updatePush", call -> {
            JsonObject employee = signedIn(s, call);
            if (employee == null) {
                return notSignedIn();
            }
            employee.addProperty("clientId", call.param("name"));
            return BackendServer.ok(new JsonObject());
        });
        s.route("GET yd/setting/role", call -> {
            JsonArray rows = new JsonArray();
            s.select("stores", r -> true).forEach(rows::add);
            return BackendServer.ok(rows);
        });
        s.route("PUT yd/setting/change/", call -> {
            JsonObject store = s.find("stores", call.tail);
            if (store == null) {
                return BackendServer.refuse("门店不存在");
            }
            s.state().getAsJsonObject("setting").addProperty("storeId", call.tail);
            return BackendServer.ok(store);
        });
        s.route("GET yd/setting/nows", call -> BackendServer.ok(s.find("stores", storeId(s))));
        s.route("GET rep/sales/totalAmount", call -> {
            double amount = 0;
            for (JsonObject employee : s.select("employees", e -> e.get("storeId").getAsString().equals(storeId(s)))) {
                amount += employee.get("amount").getAsDouble();
            }
            return month(amount);
        });
        s.route("GET rep/crm/totalCrm", call -> month(s.select("members", m -> m.get("storeId").getAsString().equals(storeId(s))).size()));
        s.page("GET wap/md", call -> {
            StringBuilder html = new StringBuilder("<html><body><h3>门店管理</h3><ul>");
            for (JsonObject store : s.select("stores", r -> true)) {
                html.append("<li>").append(store.get("name").getAsString())
                        .append(store.get("id").getAsString().equals(storeId(s)) ? "（当前）" : "").append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
        s.page("GET wap/crm", call -> {
            StringBuilder html = new StringBuilder("<html><body><h3>会员管理 ")
                    .append(s.find("stores", storeId(s)).get("name").getAsString()).append("</h3><ul>");
            for (JsonObject member : s.select("members", m -> m.get("storeId").getAsString().equals(storeId(s)))) {
                html.append("<li>").append(member.get("name").getAsString()).append(" ")
                        .append(member.get("mobile").getAsString()).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    /** The employee whose login token is the Authorization header, or null. */
    private static JsonObject signedIn(BackendServer s, BackendServer.Call call) {
        String token = call.headers.get("authorization");
        List<JsonObject> sessions = s.select("sessions", r -> r.get("token").getAsString().equals(token));
        return sessions.isEmpty() ? null : s.find("employees", sessions.get(0).get("employeeId").getAsString());
    }

    private static JsonObject notSignedIn() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 403);
        return answer;
    }

    private static String storeId(BackendServer s) {
        return s.state().getAsJsonObject("setting").get("storeId").getAsString();
    }

    /** One row with the number under monthAmount, as the Home tab reads both totals. */
    private static JsonObject month(Number value) {
        JsonObject row = new JsonObject();
        row.addProperty("monthAmount", value);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return BackendServer.ok(rows);
    }
}
