// Stand-in backend: the Data tab's rankings, computed from the employees' sales and the members they signed up.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class DataRoutes {

    static void register(BackendServer s) {
        s.route("GET rep/m/sales/store/rank", call -> BackendServer.page(sorted(storeRows(s), "amount"), call));
        s.route("GET rep/m/crm/store/rank", call -> BackendServer.page(sorted(storeRows(s), "crmCount"), call));
        s.route("GET rep/m/sales/emp/rank", call -> BackendServer.page(sorted(employeeRows(s, "empName"), "amount"), call));
        s.route("GET rep/m/crm/emp/rank", call -> BackendServer.page(sorted(employeeRows(s, "employeeName"), "crmCount"), call));
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String field) {
        rows.sort(BackendServer.descending(field));
        return rows;
    }

    /** Each store with the month sales of its employees and the members signed up there. */
    private static List<JsonObject> storeRows(BackendServer s) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject store : s.select("stores", r -> true)) {
            String id = store.get("id").getAsString();
            double amount = 0;
            for (JsonObject employee : s.select("employees", e -> e.get("storeId").getAsString().equals(id))) {
                amount += employee.get("amount").getAsDouble();
            }
            JsonObject row = new JsonObject();
            row.addProperty("storeName", store.get("name").getAsString());
            row.addProperty("amount", amount);
            row.addProperty("crmCount", s.select("members", m -> m.get("storeId").getAsString().equals(id)).size());
            rows.add(row);
        }
        return rows;
    }

    /** Each employee with the month sales and the members signed up; the name under nameField. */
    private static List<JsonObject> employeeRows(BackendServer s, String nameField) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject employee : s.select("employees", r -> true)) {
            String id = employee.get("id").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty(nameField, employee.get("name").getAsString());
            row.addProperty("amount", employee.get("amount").getAsDouble());
            row.addProperty("crmCount", s.select("members", m -> m.get("employeeId").getAsString().equals(id)).size());
            rows.add(row);
        }
        return rows;
    }
}
