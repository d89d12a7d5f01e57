/*
 * Connects the platform's account hooks to the 4399 OperateCenter. Login and account switching
 * both go through the shared BasicAdapter4399.mOpeCenter with one listener, which reports the
 * outcome to whichever login callback was stored last. Logout either answers at once when a
 * user-center flag is set or asks 4399 to log out on the UI thread. Verification maps the current
 * account's ID card state to a result.
 */
package com.misarel.hei.account;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.adapter.function.AccountAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.basic.BasicAdapter4399;
import com.misarel.hei.basic.SdkConfig4399;

public class AccountAdapter4399 extends AccountAdapterBase {
    private static final String TAG = "[AccountAdapter4399] ";
    /**
     * Set on each login call and read by the listener, so a newer login replaces the callback that
     * a still pending earlier login would report to.
     */
    public ChannelSDKLoginCallback callback;
    public ChannelSDKCallback sdkCallback;

    private OperateCenter.OnLoginFinishedListener listener = new OperateCenter.OnLoginFinishedListener() {
        @Override
        public void onLoginFinished(boolean success, int statusCode, User user) {
            String msg = OperateCenter.getResultMsg(statusCode) + ": " + ((user == null) ? "" : user.toString());
            HeLog.d(TAG + "onLoginFinished, success: " + success + ", " + msg);
            if (success) {

                if (callback != null) {
                    callback.onLogin(user.getUid(), user.getState(), "");
                }

            } else {
                HeLog.e(TAG + "登陆失败：" + statusCode + " Msg：" + msg);
                if (callback != null) {
                    // Failures are reported with code 0 and an empty message; the 4399 status code
                    // only reaches the log.
                    callback.onFailed(0, "");
                }
            }
        }
    };

    @Override
    public boolean login(Activity runningActivity, boolean isSwitchAccount, String gameData, ChannelSDKLoginCallback loginCallback) {
        callback = loginCallback;
        HeLog.d(TAG + "The login method is called, isChange: " + isSwitchAccount + ", params: " + gameData);
        if (isSwitchAccount) {
            BasicAdapter4399.mOpeCenter.switchAccount(runningActivity, listener);
        } else {
            BasicAdapter4399.mOpeCenter.login(runningActivity, listener);
        }
        return false;
    }

    @Override
    public boolean logout(Activity runningActivity, ChannelSDKCallback callback) {
        this.sdkCallback = callback;
        // The flag is consumed here: the first logout after it is set reports onResult(1, 0, "")
        // without calling 4399, then clears it so the next logout reaches the SDK.
        if (BasicAdapter4399.userCenterLogout) {
            //用户中心注销
            callback.onResult(1, 0, "");
            BasicAdapter4399.userCenterLogout = false;
            return false;
        }
        HeLog.d(TAG + "logout... ");
        // The 4399 logout is posted to the UI thread, so this method returns before it runs.
        runningActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BasicAdapter4399.mOpeCenter.logout(); // 4399登出
            }
        });
        return false;
    }

    /**
     * Without a 4399 account signed in, returns false so that the SDK's own check answers.
     */
    @Override
    public boolean getVerifiedInfo(Activity activtiy, UserInfo info, ChannelSDKVerifiedCallback callback) {
        User user = BasicAdapter4399.mOpeCenter.getCurrentAccount();
        if (user == null) {
            return false;
        }
        if (user.isIdCheckedReal()) {
            int state = user.getIdCardState();
            // States 3 or 4 give (true, 1, 19), 1 gives (true, 0, 7), 2 gives (true, 0, 14) and 5
            // gives (true, 0, 17); any other state sends no callback while true is still returned.
            if (state == 3 || state == 4) {
                //非实名检测成年，未成年。
                callback.onResult(true, 1, 19);
            } else if (state == 1) {
                //成年
                callback.onResult(true, 0, 7);
            } else if (state == 2) {
                //未成年
                callback.onResult(true, 0, 14);
            } else if (state == 5) {
                callback.onResult(true, 0, 17);
            }
        } else {
            callback.onResult(false, 0, 0);
        }
        return true;
    }

    @Override
    public String getChannelAppId() {
        return SdkConfig4399.APPKEY;
    }

}
