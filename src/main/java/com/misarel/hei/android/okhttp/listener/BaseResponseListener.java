/*
 * Callback that receives an untyped response object or the exception that replaced it.
 */
package com.misarel.hei.android.okhttp.listener;

public interface BaseResponseListener {
    public void onResponse(Object response,Exception exception);
}
