/*
 * Stand-in for the payment server (apiv3 paths, under any version prefix). An order is created
 * unpaid; only a test's own call (GET /_test/paid?orderId=...) marks it paid. An order whose
 * state the client confirmed is delivered; a paid one never confirmed is a missed order.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class Payments {
    static final int CREATED = 1;
    static final int PAID = 2;
    static final int CANCELLED = 3;

    private static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private static int next = 1;

    static synchronized void markPaid(HttpExchange exchange) throws IOException {
        JsonObject order = orders.get(StubServer.form(exchange).get("orderId"));
        if (order == null) {
            StubServer.envelope(exchange, 1, "no such order", null);
            return;
        }
        order.addProperty("state", PAID);
        StubServer.envelope(exchange, 0, "", order);
    }

    static synchronized void payment(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = StubServer.form(exchange);
        StubServer.log(path + " " + fields);
        if (path.endsWith("/apiv3/payment/init")) {
            for (String name : new String[]{"appId", "channelName", "goodsId", "price"}) {
                if (fields.get(name) == null || fields.get(name).isEmpty()) {
                    StubServer.envelope(exchange, 1, "empty " + name, null);
                    return;
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.format("HO%08d", next++));
            fields.forEach(order::addProperty);
            order.addProperty("state", CREATED);
            orders.put(order.get("orderId").getAsString(), order);
            StubServer.keep("orders", order.toString());
            JsonObject ret = new JsonObject();
            ret.addProperty("orderId", order.get("orderId").getAsString());
            StubServer.envelope(exchange, 0, "", ret.toString());
        } else if (path.endsWith("/apiv3/payment/pay")) {
            JsonObject order = orders.get(fields.get("orderId"));
            if (order == null) {
                StubServer.envelope(exchange, 1, "no such order", null);
            } else if (order.get("state").getAsInt() != PAID) {
                StubServer.envelope(exchange, 38, "not paid yet", null);
            } else {
                order.addProperty("delivered", true);
                StubServer.envelope(exchange, 0, "", order.toString());
            }
        } else if (path.endsWith("/apiv3/payment/cancel")) {
            JsonObject order = orders.get(fields.get("orderId"));
            if (order != null && order.get("state").getAsInt() == CREATED) {
                order.addProperty("state", CANCELLED);
            }
            StubServer.envelope(exchange, order == null ? 1 : 0, order == null ? "no such order" : "", null);
        } else if (path.endsWith("/apiv3/service/order/check")) {
            JsonObject check = new JsonObject();
            fields.forEach(check::addProperty);
            StubServer.keep("order_checks", check.toString());
            JsonArray results = new JsonArray();
            String orderId = fields.get("orderId");
            for (JsonObject order : orders.values()) {
                if (orderId != null ? orderId.equals(order.get("orderId").getAsString())
                        : order.get("state").getAsInt() == PAID && !order.has("delivered")
                        && order.get("gameUserId").getAsString().equals(fields.get("gameUserId"))) {
                    results.add(order.deepCopy());
                    if (orderId != null && order.get("state").getAsInt() == PAID) {
                        order.addProperty("delivered", true);
                    }
                }
            }
            JsonObject ret = new JsonObject();
            ret.add("checkOrderResults", results);
            StubServer.envelope(exchange, 0, "", ret);
        } else if (path.endsWith("/apiv3/service/config/client")) {
            // The shipped config is the newest: the same version, no products.
            JsonObject ret = new JsonObject();
            ret.addProperty("version", fields.getOrDefault("version", "0"));
            ret.add("products", new JsonObject());
            StubServer.envelope(exchange, 0, "", ret);
        } else {
            StubServer.envelope(exchange, 404, "no such path", null);
        }
    }
}
