package com.misarel.hei.android.okhttp.listener;

import android.content.Context;

/***
 * 请求过后拦截
 */
public interface ResponseInterceptListener {
    /****
     * @param context   上下文
     * @param callType  请求类型
     * @param response  返回的数据
     * @param exception 异常信息
     */
    public boolean onResponse(Context context, String callType, String response, Exception exception);
}
