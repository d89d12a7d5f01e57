/*
 * Reports the result of an operation as a ResultCode plus a message.
 */
package com.misarel.hei.adapter.callback;

import com.misarel.hei.adapter.constants.ResultCode;

public interface HeSDKResultCallback {
    void onResult(ResultCode resultCode,String msg);
}
