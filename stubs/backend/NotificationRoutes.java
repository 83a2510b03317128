// Stand-in backend: the customer's messages and the push switch (the device's push client id kept per signed-in user).
package backend;

import com.google.gson.JsonObject;

import java.util.List;

class NotificationRoutes {

    static void register(BackendServer s) {
        s.route("GET account/msg/query", call -> {
            List<JsonObject> rows = s.select("messages", m -> true);
            rows.sort(BackendServer.descending("creationDate"));
            return BackendServer.page(rows, call);
        });
        // name = the push client id to push to; empty turns pushing off.
        s.route("PUT account/customer/updatePush", call -> {
            String uid = call.headers.get("authorization");
            if (uid == null || uid.isEmpty()) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 403);
                return answer;
            }
            String name = call.param("name") == null ? "" : call.param("name");
            List<JsonObject> rows = s.select("pushes", p -> p.get("uid").getAsString().equals(uid));
            JsonObject push = rows.isEmpty() ? new JsonObject() : rows.get(0);
            if (rows.isEmpty()) {
                push.addProperty("uid", uid);
                s.table("pushes").add(push);
            }
            push.addProperty("name", name);
            return BackendServer.ok(push);
        });
    }
}
