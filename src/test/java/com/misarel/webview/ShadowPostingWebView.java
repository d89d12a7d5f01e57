package com.misarel.webview;

import android.webkit.WebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * The platform WebView under Robolectric loads nothing: this one keeps what a page posts and
 * sends it on as a browser would, so the stand-in server sees the page's request.
 */
@Implements(WebView.class)
public class ShadowPostingWebView extends ShadowWebView {
    /**
     * Static and shared by every test; each entry is {url, body}. Tests clear it before use.
     */
    public static final List<String[]> posts = new ArrayList<>();

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        String body = new String(postData, StandardCharsets.UTF_8);
        // Kept before sending, so a request that then fails is still recorded.
        posts.add(new String[]{url, body});
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(postData);
            }
            // Reading the reply waits until the server has handled the post. A reply code of 400
            // or more throws here and becomes the IllegalStateException below.
            conn.getInputStream().readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
