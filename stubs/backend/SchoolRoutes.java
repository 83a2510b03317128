// Stand-in backend: the business school's articles, their top list and the banner poster.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


class SchoolRoutes {

    static void register(BackendServer s) {
        s.route("GET km/article/query", call -> BackendServer.page(s.select("articles", a -> true), call));
        s.route("GET km/article/top", call -> BackendServer.page(s.select("articles", a -> a.get("top").getAsBoolean()), call));
        s.route("GET km/article/ad", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject article : s.select("articles", a -> a.get("ad").getAsBoolean())) {
                rows.add(article);
            }
            return BackendServer.ok(rows);
        });
        s.route("GET km/article/get/", call -> {
            JsonObject article = s.find("articles", call.tail);
            return article == null ? BackendServer.refuse("文章不存在") : BackendServer.ok(article);
        });
    }
}
