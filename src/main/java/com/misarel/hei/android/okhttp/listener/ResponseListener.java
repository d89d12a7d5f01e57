/*
 * Adapts the untyped response callback to a String one by calling toString on the response, so a
 * null response stays null.
 */
package com.misarel.hei.android.okhttp.listener;

public abstract class ResponseListener implements BaseResponseListener {
    public void onResponse(Object response, Exception exception) {
        onResponse(response == null ? null : response.toString(), exception);
    }

    public abstract void onResponse(String response, Exception exception);
}
