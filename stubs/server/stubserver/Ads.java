/*
 * Stand-in for the ad SDK's servers. The strategy server answers a placement with the networks
 * that serve it, from a table that starts with the app's two placements on the SDK's own ads and
 * that a test may set (POST /_test/strategy {placement_id, strategies}). The ad server fills a
 * placement that some strategy serves with the SDK's own ads, with a picture from /files/. Tracking
 * points are kept under "track", ad requests under "ads".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class Ads {
    private static final Map<String, JsonArray> strategies = new HashMap<>();

    static {
        for (String placement : new String[]{"video-1", "inter-1"}) {
            JsonObject own = new JsonObject();
            own.addProperty("name", "sigmob");
            own.addProperty("placement_id", placement);
            JsonArray list = new JsonArray();
            list.add(own);
            strategies.put(placement, list);
        }
    }

    static synchronized void setStrategies(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(StubServer.read(exchange)).getAsJsonObject();
        strategies.put(body.get("placement_id").getAsString(), body.getAsJsonArray("strategies"));
        StubServer.answer(exchange, 200, "{\"code\":0}");
    }

    static synchronized void server(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = StubServer.read(exchange);
        JsonObject answer = new JsonObject();
        answer.addProperty("request_id", UUID.randomUUID().toString());
        if (path.endsWith("/track")) {
            StubServer.keep("track", body);
            answer.addProperty("code", 0);
        } else if (path.endsWith("/strategy")) {
            String placement = JsonParser.parseString(body).getAsJsonObject().get("placement_id").getAsString();
            JsonArray list = strategies.get(placement);
            if (list == null) {
                answer.addProperty("code", 404);
                answer.addProperty("message", "no such placement");
            } else {
                JsonArray served = new JsonArray();
                for (JsonElement e : list) {
                    JsonObject strategy = e.getAsJsonObject().deepCopy();
                    strategy.addProperty("sig_placement_id", placement);
                    served.add(strategy);
                }
                JsonObject settings = new JsonObject();
                settings.addProperty("max_concurrent", 1);
                settings.addProperty("load_timeout_seconds", 10);
                answer.addProperty("code", 0);
                answer.add("settings", settings);
                answer.add("strategies", served);
            }
        } else if (path.endsWith("/ads")) {
            StubServer.keep("ads", body);
            String placement = JsonParser.parseString(body).getAsJsonObject().get("placement_id").getAsString();
            if (!servesOwnAds(placement)) {
                answer.addProperty("code", 204);
                answer.addProperty("message", "no fill");
            } else {
                JsonObject material = new JsonObject();
                material.addProperty("image_src", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/ad-" + placement + ".png");
                JsonObject unit = new JsonObject();
                unit.addProperty("request_id", answer.get("request_id").getAsString());
                unit.addProperty("crid", "crid-" + placement);
                unit.add("material", material);
                answer.addProperty("code", 0);
                answer.add("ad_unit", unit);
            }
        } else {
            StubServer.answer(exchange, 404, "no such path");
            return;
        }
        StubServer.log(path + " -> " + answer);
        StubServer.answer(exchange, 200, answer.toString());
    }

    /** Whether a strategy of the SDK's own ads names this slot. */
    private static boolean servesOwnAds(String placement) {
        for (JsonArray list : strategies.values()) {
            for (JsonElement e : list) {
                JsonObject strategy = e.getAsJsonObject();
                if ("sigmob".equals(strategy.get("name").getAsString()) && placement.equals(strategy.get("placement_id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
