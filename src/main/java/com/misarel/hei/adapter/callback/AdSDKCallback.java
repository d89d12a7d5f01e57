/*
 * Receives ad event codes, and ad errors as a code with a message.
 */
package com.misarel.hei.adapter.callback;

public interface AdSDKCallback {

    void onEvent(int code);


    void onAdError(int errorCode ,String msg);
}
