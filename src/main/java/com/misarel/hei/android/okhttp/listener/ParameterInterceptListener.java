/*
 * Hook that may rewrite or extend each request's parameters, keyed by URL tag, before sending.
 */
package com.misarel.hei.android.okhttp.listener;

import android.content.Context;

/**
 * 参数拦截器，如果想要给所有参数加上某些属性或者修改，请使用此接口
 */
public interface ParameterInterceptListener<Parameter> {
    public Parameter onIntercept(Context context, String urlTag, Parameter parameter);
}
