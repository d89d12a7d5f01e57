/*
 * Stand-in for every server the app talks to (data collection, and the others as they join),
 * one loopback HTTP server on a fixed port, each under its own path. It prints one line per
 * request and keeps what it decodes; tests and hosts read it back over HTTP (GET /_kept/<name>),
 * so it serves every class loader of a test run alike.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.InflaterInputStream;

public class StubServer {
    /** The port that src/main/assets/gsp_config.properties names. */
    public static final int PORT = 18731;

    private static HttpServer server;
    private static final Map<String, List<String>> kept = new HashMap<>();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on http://127.0.0.1:" + PORT);
    }

    /**
     * Starts the server unless it already runs in this process.
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException e) {
            return; // already served by another class loader of this run
        }
        s.createContext("/dc", StubServer::dataCollection);
        s.createContext("/usercenter/", Accounts::userCenter);
        s.createContext("/cert/", Accounts::certification);
        s.createContext("/push/", Accounts::push);
        s.createContext("/pay/", Payments::payment);
        s.createContext("/community/", Community::page);
        s.createContext("/files/", StubServer::file);
        s.createContext("/log/", StubServer::logCentre);
        s.createContext("/_test/paid", Payments::markPaid);
        s.createContext("/ad/", Ads::server);
        s.createContext("/_test/strategy", Ads::setStrategies);
        s.createContext("/_kept/", StubServer::kept);
        s.start();
        server = s;
    }

    /**
     * The data-collection batch: url-encoded Base64 of a zlib stream of the form
     * "_uniq_key=..&_batch_value=<url-encoded JSON array>". Keeps each event.
     */
    private static void dataCollection(HttpExchange exchange) throws IOException {
        String body = read(exchange);
        byte[] zipped = Base64.getDecoder().decode(URLDecoder.decode(body, "ISO-8859-1"));
        String form = new String(new InflaterInputStream(new java.io.ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        JsonArray events = JsonParser.parseString(URLDecoder.decode(fields.get("_batch_value"), "UTF-8")).getAsJsonArray();
        for (JsonElement event : events) {
            String type = event.getAsJsonObject().get("_ac_type").getAsString();
            log("DC " + fields.get("_uniq_key") + " " + type + " " + event);
            keep("dc", event.toString());
        }
        answer(exchange, 200, "{\"code\":0}");
    }

    /**
     * GET /files/<name>: a download; a .png is a small picture drawn here, anything else 64 KiB of
     * bytes.
     */
    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        log("GET /files/" + name);
        byte[] bytes;
        if (name.endsWith(".png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0x19, 0x76, 0xD2));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
        } else {
            bytes = new byte[64 * 1024];
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The crash and log centre: crashreport.php and logservice.php take a file's text as the body
     * and its name and the device's facts in the query; each file is kept under "crash" or "log".
     */
    private static void logCentre(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        com.google.gson.JsonObject upload = new com.google.gson.JsonObject();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                upload.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        upload.addProperty("content", read(exchange));
        String kind = path.endsWith("/crashreport.php") ? "crash" : path.endsWith("/logservice.php") ? "log" : null;
        if (kind == null) {
            answer(exchange, 404, "no such path");
            return;
        }
        keep(kind, upload.toString());
        log(path + " " + upload.get("file").getAsString() + " (" + upload.get("content").getAsString().length() + " chars)");
        answer(exchange, 200, "{\"code\":0}");
    }

    /** GET /_kept/<name>: what was kept under that name, as a JSON array. */
    private static void kept(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/_kept/".length());
        JsonArray array = new JsonArray();
        synchronized (kept) {
            for (String item : kept.getOrDefault(name, new ArrayList<>())) {
                array.add(JsonParser.parseString(item));
            }
        }
        answer(exchange, 200, array.toString());
    }

    /** The fields of a url-encoded form body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new java.util.TreeMap<>();
        String body = exchange.getRequestMethod().equals("GET") ? exchange.getRequestURI().getRawQuery() : read(exchange);
        if (body == null || body.isEmpty()) {
            return fields;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    /** Answers the SDK's envelope: code 0 with ret, or the code and its message. */
    static void envelope(HttpExchange exchange, int code, String message, Object ret) throws IOException {
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (ret instanceof JsonElement) {
            answer.add("ret", (JsonElement) ret);
        } else if (ret != null) {
            answer.addProperty("ret", ret.toString());
        }
        log(exchange.getRequestURI().getPath() + " -> " + answer);
        answer(exchange, 200, answer.toString());
    }

    static void keep(String name, String json) {
        synchronized (kept) {
            kept.computeIfAbsent(name, k -> new ArrayList<>()).add(json);
        }
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    static String read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
