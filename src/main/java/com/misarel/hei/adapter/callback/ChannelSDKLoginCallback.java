/*
 * Delivers channel login outcomes: credentials and extra data on login or account switch,
 * anti-addiction limit notices, or a failure as a code and message, for which the ERROR_CODE
 * constants below are defined.
 */
package com.misarel.hei.adapter.callback;

import com.misarel.hei.adapter.entity.AntiAddictInfo;

public interface ChannelSDKLoginCallback {
    int ERROR_CODE_FAILED = 0;
    int ERROR_CODE_CANCEL = 1;
    int ERROR_CODE_ACCOUNT_ERROR = 2;// 用户名/密码错误
    int ERROR_CODE_PLUGIN_ERROR = 3;//插件有问题
    int ERROR_CODE_NETWORK_ERROR = 4;//网络有问题
    int ERROR_CODE_OHTER = 99;//其他错误
    int ERROR_CODE_DEVICE_LOGIN = 101;// 手机号游客登录

    void onLogin(String userID, String token,String extra);
    void onLimitNotify(AntiAddictInfo info);
    void onSwitch(String userID, String token,String extra);
    void onFailed(int code, String msg);
}
