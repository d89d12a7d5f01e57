package com.misarel.hei.net.usercenter;

import android.content.Context;

import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.net.HeSDKNetRequest;
import com.misarel.hei.net.callback.HeSDKNetCallback;

/**
 * The user centre: exchanges a channel sign-in or a phone number and its SMS code for the SDK's
 * user; the host is gsp_usercenter_host.
 */
public class HeSDKUserCenterHelper {
    private static HeSDKUserCenterHelper instance;

    /**
     * The instance is created lazily. synchronized keeps two threads from creating two instances.
     */
    public static synchronized HeSDKUserCenterHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKUserCenterHelper();
        }
        return instance;
    }

    /**
     * SUCCESS with the user's JSON (channelUid, channelToken, heiToken, expireTime, ...).
     */
    public void loginUserCenter(Context context, Parameter parameter, HeSDKNetCallback callback) {
        // parameter is sent as given. The caller supplies every field.
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_usercenter_host") + "user/login", parameter, callback);
    }

    /**
     * Sends an SMS code to the phone; SUCCESS with JSON holding its codeLength.
     */
    public void getVerifyCode(Context context, Parameter parameter, HeSDKNetCallback callback) {
        // The path is relative. host() supplies the slash between the host and "user/code".
        HeSDKNetRequest.post(context, HeSDKNetRequest.host(context, "gsp_usercenter_host") + "user/code", parameter, callback);
    }
}
