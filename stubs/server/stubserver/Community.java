/*
 * Stand-in for the community web server: each page answers with a plain page that shows the
 * parameters it was sent and whether their signature holds (MD5 of the values in key order and the
 * app's signing secret), and keeps them under "community".
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

class Community {
    /** The signing secret the app's community helper uses. */
    static final String SECRET = "<community-secret>";

    static String signature(Map<String, String> fields) throws NoSuchAlgorithmException {
        StringBuilder values = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!field.getKey().equals("sig")) {
                values.append(field.getValue());
            }
        }
        values.append(SECRET);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(values.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, md5));
    }

    static void page(HttpExchange exchange) throws IOException {
        Map<String, String> fields = StubServer.form(exchange);
        boolean signed;
        try {
            signed = signature(fields).equals(fields.get("sig"));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        String path = exchange.getRequestURI().getPath()
                + (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getRawQuery() != null
                ? "?" + exchange.getRequestURI().getRawQuery() : "");
        JsonObject kept = new JsonObject();
        kept.addProperty("path", path);
        kept.addProperty("method", exchange.getRequestMethod());
        kept.addProperty("signed", signed);
        JsonObject params = new JsonObject();
        fields.forEach(params::addProperty);
        kept.add("params", params);
        StubServer.keep("community", kept.toString());
        StubServer.log(exchange.getRequestMethod() + " " + path + " signed=" + signed + " " + fields);
        StringBuilder html = new StringBuilder("<html><body><h1>" + path + "</h1><p>signature "
                + (signed ? "ok" : "wrong") + "</p><ul>");
        fields.forEach((k, v) -> html.append("<li>").append(k).append(" = ").append(v.replace("<", "&lt;")).append("</li>"));
        html.append("</ul></body></html>");
        byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
