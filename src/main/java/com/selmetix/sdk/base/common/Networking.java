/*
 * Holds one shared downloader instance and two JSON helpers over HttpURLConnection. postJson sends
 * the body; readJson then reads the answer, so the two must be called in that order on the same
 * connection.
 */
package com.selmetix.sdk.base.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.selmetix.volley.toolbox.g;

/** The SDK's material downloader. */
public class Networking {
    /**
     * Created once when the class loads and returned to every caller of getDownloader.
     */
    private static final g downloader = new g();

    public static g getDownloader() {
        return downloader;
    }

    /** POSTs a JSON body to one of the SDK's servers; the connection, its answer still unread. */
    public static HttpURLConnection postJson(String url, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits on connecting and on each read, so a silent server ends in an
        // exception.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        // Writing and closing the output stream sends the request; the status is not read yet.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return conn;
    }

    /** The JSON object a server answered. */
    public static JsonObject readJson(HttpURLConnection conn) throws IOException {
        // An error status of 400 or more makes getInputStream throw IOException, so error bodies
        // are never parsed here.
        try (InputStream in = conn.getInputStream()) {
            // The whole body is read as UTF-8; an answer that is not a JSON object makes
            // getAsJsonObject throw.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
