// Stand-in backend: the customer's messages, newest first.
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
    }
}
