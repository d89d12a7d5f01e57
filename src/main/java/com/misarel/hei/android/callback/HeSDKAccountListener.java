/*
 * Receives the account flow's results for login, account switch, logout and account binding, plus
 * anti-addiction notices, each with a code and a message.
 */
package com.misarel.hei.android.callback;

import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.entity.UserInfo;

public interface HeSDKAccountListener {
    void onLogin(int code, UserInfo userInfo, String msg);

    void onSwitchAccount(int code, UserInfo userInfo, String msg);

    void onLogout(int code, String msg);

    void onLimitNotify(AntiAddictInfo info);

    void onBindAccount(int code, String msg, String channelUid);
}
