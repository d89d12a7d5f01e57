/*
 * Sends one strategy request on a fresh thread and delivers the outcome on the main thread.
 * request and fetch build the same body through send and differ only in how they translate an
 * Answer. request reports the HTTP status and the server's request_id, while fetch reports the
 * placement id and request type. Success depends only on the answer's code being 0, whatever the
 * HTTP status.
 */
package com.selmetix.sdk.common.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.Networking;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.windad.WindAdOptions;
import com.selmetix.windad.WindAds;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the strategy server which networks serve a placement. The request is JSON
 * {app_id, app_key, ad_type, placement_id, user_id}; the answer is JSON {code, message,
 * request_id, settings: {max_concurrent, load_timeout_seconds}, strategies: [...]}, where code 0 is
 * success. The listener is answered on the main thread.
 */
public class StrategyRequest {
    private static final Gson gson = new Gson();

    public interface Listener {
        void onErrorResponse(String requestId, int network_code, int error_code, String msg);

        void onSuccess(List<ADStrategy> strategies, StrategySettings settings, String requestId);
    }

    public interface Callback {
        void onErrorResponse(String placementId, int requestType, int errCode, String error);

        void onSuccess(List<ADStrategy> strategies, StrategyConfig config, String placementId);
    }

    private interface Answer {
        void failed(int networkCode, int errorCode, String message, String requestId);

        void succeeded(JsonObject answer);
    }

    public static void request(String url, int adType, String placementId, String userId, final Listener listener) {
        send(url, adType, placementId, userId, new Answer() {
            @Override
            public void failed(int networkCode, int errorCode, String message, String requestId) {
                // The arguments are reordered: the request id moves to the front for Listener.
                listener.onErrorResponse(requestId, networkCode, errorCode, message);
            }

            @Override
            public void succeeded(JsonObject answer) {
                listener.onSuccess(strategies(answer), settings(answer), string(answer, "request_id"));
            }
        });
    }

    public static void fetch(String url, final int requestType, final String placementId, String userId, final Callback callback) {
        send(url, requestType, placementId, userId, new Answer() {
            @Override
            public void failed(int networkCode, int errorCode, String message, String requestId) {
                // Callback gets no HTTP status or request id; the placement id and request type
                // come from this call instead.
                callback.onErrorResponse(placementId, requestType, errorCode, message);
            }

            @Override
            public void succeeded(JsonObject answer) {
                // settings returns StrategySettings, which is passed here as its superclass
                // StrategyConfig.
                callback.onSuccess(strategies(answer), settings(answer), placementId);
            }
        });
    }

    private static StrategySettings settings(JsonObject answer) {
        StrategySettings settings = new StrategySettings();
        // A missing settings object or key yields 0, so an answer without settings gives
        // max_concurrent 0 and load_timeout_seconds 0.
        JsonObject s = answer.has("settings") ? answer.getAsJsonObject("settings") : new JsonObject();
        settings.maxConcurrent = s.has("max_concurrent") ? s.get("max_concurrent").getAsInt() : 0;
        settings.loadTimeoutSeconds = s.has("load_timeout_seconds") ? s.get("load_timeout_seconds").getAsInt() : 0;
        return settings;
    }

    private static String string(JsonObject o, String key) {
        // A missing key and a JSON null both read as an empty string.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<ADStrategy> strategies(JsonObject answer) {
        List<ADStrategy> list = new ArrayList<>();
        // No strategies key yields an empty list, which still counts as success.
        JsonArray array = answer.has("strategies") ? answer.getAsJsonArray("strategies") : new JsonArray();
        for (JsonElement e : array) {
            list.add(gson.fromJson(e, ADStrategy.class));
        }
        return list;
    }

    private static void send(final String url, final int adType, final String placementId, final String userId, final Answer answer) {
        // Bound to the main looper, so both outcomes run on the main thread whichever thread did
        // the network work.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                WindAdOptions options = WindAds.sharedAds().getOptions();
                body.addProperty("app_id", options == null ? "" : options.getAppId());
                body.addProperty("app_key", options == null ? "" : options.getAppKey());
                body.addProperty("ad_type", adType);
                body.addProperty("placement_id", placementId);
                body.addProperty("user_id", userId);
                // Stays 0 when the failure happens before a response code is read, so callers see
                // network code 0 for connection errors.
                int status = 0;
                try {
                    HttpURLConnection conn = Networking.postJson(url, body.toString());
                    status = conn.getResponseCode();
                    final JsonObject result = Networking.readJson(conn);
                    // An answer without code gets -1 and is treated as a failure.
                    final int code = result.has("code") ? result.get("code").getAsInt() : -1;
                    // Copied into final locals so the posted Runnable can capture them, since
                    // status itself is reassigned.
                    final int http = status;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 0) {
                                answer.succeeded(result);
                            } else {
                                // Example: HTTP 200 with code 3 and message busy becomes
                                // failed(200, 3, "busy", ""), which request turns into
                                // onErrorResponse("", 200, 3, "busy").
                                answer.failed(http, code, string(result, "message"), string(result, "request_id"));
                            }
                        }
                    });
                } catch (final Exception e) {
                    SigmobLog.e("strategy request " + url, e);
                    // If the response code was read but the JSON could not be, the real status is
                    // still reported, with error code -1.
                    final int http = status;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text null.
                            answer.failed(http, -1, String.valueOf(e.getMessage()), "");
                        }
                    });
                }
            }
        }).start();
    }
}
