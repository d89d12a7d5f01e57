/*
 * Each call starts its own thread, which builds the body, posts it and parses the answer. The
 * outcome is then handed to the main thread through a Handler. A missing code becomes -1, and a
 * missing request_id becomes "". Exceptions from the network or parsing become a network-error
 * failure with request id "".
 */
package com.selmetix.sdk.base.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.Networking;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.models.LoadAdRequest;
import com.selmetix.sdk.common.models.SigmobError;
import com.selmetix.windad.WindAdOptions;
import com.selmetix.windad.WindAds;


/**
 * Asks the SDK's own ad server for an ad. The request is JSON {app_id, placement_id, ad_type,
 * user_id, options}; the answer JSON {code, message, request_id, ad_unit}, code 0 for an ad. The
 * listener is answered on the main thread.
 */
public class AdRequester {
    private static final Gson gson = new Gson();

    public interface Listener {
        void onAdRequestFail(int error, String errorMsg, String requestId, LoadAdRequest request);

        void onAdRequestSuccess(BaseAdUnit adUnit, LoadAdRequest request);
    }

    public static void request(final String url, final LoadAdRequest request, final Listener listener) {
        // Created on the calling thread, but bound to the main looper, so posts land on the main
        // thread whichever thread calls request.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JsonObject body = new JsonObject();
                // Without shared options, app_id is sent as "".
                WindAdOptions options = WindAds.sharedAds().getOptions();
                body.addProperty("app_id", options == null ? "" : options.getAppId());
                body.addProperty("placement_id", request.getPlacementId());
                body.addProperty("ad_type", request.getAdType());
                body.addProperty("user_id", request.getUserId());
                body.add("options", gson.toJsonTree(request.getOptions()));
                try {
                    final JsonObject answer = Networking.readJson(Networking.postJson(url, body.toString()));
                    // A missing code gives -1, so it can never be mistaken for a success.
                    final int code = answer.has("code") ? answer.get("code").getAsInt() : -1;
                    final String requestId = answer.has("request_id") ? answer.get("request_id").getAsString() : "";
                    // Both conditions are needed for an ad: {"code":0} with no ad_unit gives a
                    // null unit, so the listener gets onAdRequestFail(0, "no ad", ...).
                    final BaseAdUnit unit = code == 0 && answer.has("ad_unit") ? gson.fromJson(answer.get("ad_unit"), BaseAdUnit.class) : null;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (unit != null) {
                                // The arrival time is stamped on the main thread just before
                                // delivery; getAdExpiredTime counts from this stamp.
                                unit.setCreate_time(System.currentTimeMillis());
                                listener.onAdRequestSuccess(unit, request);
                            } else {
                                // A server failure such as {"code":204,"message":"empty"} reaches
                                // the listener as onAdRequestFail(204, "empty", "", request).
                                String message = answer.has("message") ? answer.get("message").getAsString() : "no ad";
                                listener.onAdRequestFail(code, message, requestId, request);
                            }
                        }
                    });
                } catch (final Exception e) {
                    SigmobLog.e("ad request " + url, e);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf makes an exception without a message arrive as the
                            // text "null" rather than null.
                            listener.onAdRequestFail(SigmobError.ERROR_SIGMOB_NETWORK.getErrorCode(), String.valueOf(e.getMessage()), "", request);
                        }
                    });
                }
            }
        }).start();
    }
}
