package stubserver;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads back over HTTP what the stand-in server kept, waiting for what a test expects.
 */
public class Kept {

    /**
     * Every object the stub server kept under this name, oldest first. An error status from the
     * server makes getInputStream throw.
     */
    public static JSONArray all(String name) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/_kept/" + name).openConnection();
        try (InputStream in = conn.getInputStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The latest kept object that matches, waiting up to ten seconds; null where none came.
     */
    public static JSONObject await(String name, Predicate<JSONObject> match) throws Exception {
        // 100 tries with 100 ms between them gives the ten seconds, plus the time each request
        // takes.
        for (int i = 0; i < 100; i++) {
            JSONArray items = all(name);
            // Scans from the newest entry, so the latest match is returned.
            for (int j = items.length() - 1; j >= 0; j--) {
                if (match.test(items.getJSONObject(j))) {
                    return items.getJSONObject(j);
                }
            }
            Thread.sleep(100);
        }
        return null;
    }
}
