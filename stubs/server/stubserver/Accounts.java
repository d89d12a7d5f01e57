/*
 * Stand-in for the user centre, the real-name certification server and the push server. Sign-in
 * and certification accept well-formed input and refuse an empty field; each SMS code sent is
 * kept under "sms".
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Accounts {
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, JsonObject> certified = new HashMap<>();
    private static final Random random = new Random();

    /** The first of the named fields that is missing or empty, or null. */
    private static String missing(Map<String, String> fields, String... names) {
        for (String name : names) {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) {
                return name;
            }
        }
        return null;
    }

    static synchronized void userCenter(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = StubServer.form(exchange);
        StubServer.log(path + " " + fields);
        if (path.endsWith("/user/code")) {
            String empty = missing(fields, "appId", "phone");
            if (empty != null) {
                StubServer.envelope(exchange, 1, "empty " + empty, null);
                return;
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(fields.get("phone"), code);
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", fields.get("phone"));
            sms.addProperty("code", code);
            StubServer.keep("sms", sms.toString());
            StubServer.log("SMS to " + fields.get("phone") + ": " + code);
            JsonObject ret = new JsonObject();
            ret.addProperty("codeLength", code.length());
            StubServer.envelope(exchange, 0, "", ret);
        } else if (path.endsWith("/user/login")) {
            boolean mobile = "mobile".equals(fields.get("channelName"));
            String empty = mobile ? missing(fields, "appId", "phone", "code")
                    : missing(fields, "appId", "channelName", "channelUid", "channelToken");
            if (empty != null) {
                StubServer.envelope(exchange, 1, "empty " + empty, null);
                return;
            }
            if (mobile && !fields.get("code").equals(codes.get(fields.get("phone")))) {
                StubServer.envelope(exchange, 2, "wrong code", null);
                return;
            }
            String uid = mobile ? "m" + fields.get("phone").replaceAll("\\D", "") : fields.get("channelUid");
            JsonObject user = new JsonObject();
            user.addProperty("channelUid", uid);
            user.addProperty("channelToken", mobile ? fields.get("code") : fields.get("channelToken"));
            user.addProperty("heiToken", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("unionid", mobile ? fields.get("phone") : uid);
            user.addProperty("sign", Integer.toHexString(uid.hashCode()));
            user.addProperty("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
            JsonObject cert = certified.get(uid);
            if (cert != null) {
                user.addProperty("adult", cert.get("age").getAsInt() > 17 ? "1" : "0");
                user.addProperty("age", cert.get("age").getAsString());
            }
            StubServer.envelope(exchange, 0, "", user);
        } else {
            StubServer.envelope(exchange, 404, "no such path", null);
        }
    }

    static synchronized void certification(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> fields = StubServer.form(exchange);
        StubServer.log(path + " " + fields);
        if (path.endsWith("/search")) {
            JsonObject cert = certified.get(fields.get("gameUserId"));
            if (cert == null) {
                StubServer.envelope(exchange, 1, "not certified", null);
            } else {
                StubServer.envelope(exchange, 0, "", cert);
            }
        } else if (path.endsWith("/add")) {
            String empty = missing(fields, "gameUserId", "idCard", "name");
            if (empty != null) {
                StubServer.envelope(exchange, 1, "empty " + empty, null);
                return;
            }
            String id = fields.get("idCard");
            int age;
            try {
                age = Period.between(LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears();
            } catch (RuntimeException e) {
                StubServer.envelope(exchange, 2, "bad idCard", null);
                return;
            }
            JsonObject cert = new JsonObject();
            cert.addProperty("age", age);
            cert.addProperty("status", 1);
            certified.put(fields.get("gameUserId"), cert);
            StubServer.envelope(exchange, 0, "", 1);
        } else if (path.endsWith("/update")) {
            JsonObject report = new JsonObject();
            fields.forEach(report::addProperty);
            StubServer.keep("online", report.toString());
            StubServer.envelope(exchange, 0, "", null);
        } else {
            StubServer.envelope(exchange, 404, "no such path", null);
        }
    }

    static synchronized void push(HttpExchange exchange) throws IOException {
        Map<String, String> fields = StubServer.form(exchange);
        String path = exchange.getRequestURI().getPath();
        StubServer.log(path + " " + fields);
        String empty = missing(fields, "appId", "userId", "token");
        if (empty != null) {
            StubServer.envelope(exchange, 1, "empty " + empty, null);
            return;
        }
        JsonObject registration = new JsonObject();
        fields.forEach(registration::addProperty);
        StubServer.keep(path.endsWith("/topic") ? "push_topic" : "push_token", registration.toString());
        StubServer.envelope(exchange, 0, "", null);
    }
}
