/*
 * Builds URL query strings from a parameter map. generateOrgRequestUrl picks "?" or "&" depending
 * on whether the base already has a query, then appends what parseUrlBody produces. Keys are
 * written as-is, values are URL-encoded, and pairs follow the map's key iteration order. Encoding
 * failures come back as GspException.
 */
package com.misarel.webview.net;

import com.misarel.gsp.android.exception.GspException;

import java.net.URLEncoder;
import java.util.Map;

public class HttpParser {
    public static String generateOrgRequestUrl(String actionName, Map<String, String> params, String encode) throws GspException {
        StringBuilder builder = new StringBuilder();
        builder.append(actionName);
        // Example: "a/b" with {x: "1 2"} gives "a/b?x=1+2", while "a/b?y=0" gives "a/b?y=0&x=1+2".
        // Null params still append the separator, so the result is "a/b?".
        if (actionName.indexOf("?") < 0) {
            builder.append("?");
        } else {
            builder.append("&");
        }
        builder.append(HttpParser.parseUrlBody(params, encode));
        return builder.toString();
    }


    public static String parseUrlBody(Map<String, String> params, String urlEncoding) throws GspException {
        if (params == null) {
            return "";
        }
        if (urlEncoding == null) {
            // A null charset falls back to UTF-8; an unknown charset name throws and is wrapped
            // below.
            urlEncoding = "UTF-8";
        }
        StringBuilder builder = new StringBuilder();
        try {
            for (String key : params.keySet()) {
                builder.append(key);
                builder.append("=");
                // Only the value is encoded, so a key containing "&" or "=" would split the pair.
                builder.append(URLEncoder.encode(params.get(key), urlEncoding));
                builder.append("&");
            }
            // drop the trailing '&'
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        } catch (Exception e) {
            // Any failure in the loop, such as a null value, is rethrown as GspException with the
            // cause kept.
            throw new GspException(e.getMessage(), e);
        }
    }
}
