/*
 * Static front end for account actions that logs each call and forwards it to the
 * HeSDKAccountHelper singleton held in a static field. login records the chosen channel on
 * HeSDKBuilder and then routes it: "mobile" goes to phone-number login, "guest" to guest login,
 * and any other name to the helper's channel login with its flag false. switchAccount reuses that
 * channel login with the flag set to true.
 */
package com.misarel.hei.android.open;

import android.app.Activity;

import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKAccountListener;
import com.misarel.hei.android.helper.HeSDKAccountHelper;
import com.misarel.hei.android.utils.HeLog;

public class HeSDKUserCenter {
    private static final String TAG = "[HeSDKUserCenter] ";
    private static HeSDKAccountHelper helper = HeSDKAccountHelper.getInstance();

    public static void setListener(HeSDKAccountListener listener) {
        HeLog.d(TAG + "The setListener method is called ...");
        helper.setAccountListener(listener);
    }

    /**
     * 登陆接口
     *
     * @param activity                       Activity
     * @param channelName          登陆渠道
     */
    public static void login(Activity activity, String channelName ) {
        HeLog.d(TAG + "The login method is called, login type: " + channelName );
        HeSDKBuilder builder = HeSDKBuilder.getInstance();
        builder.setLoginChannelName(channelName);
        // A null channelName throws here, after it has already been stored on the builder.
        if (channelName.equals("mobile")){
            helper.loginByPhoneNum(activity);
        } else if (channelName.equals("guest")){
            helper.loginByGuest(activity);
        } else {
            helper.login(activity, false,channelName);
        }
    }

    public static void bindAccount(Activity activity, String channelName){
        HeLog.d(TAG + "The bindAccount method is called, login type: " + channelName);
        helper.bindAccount(activity,channelName);
    }

    /**
     * 判断是否登陆了
     */
    public static boolean isLogin(){
        HeLog.d(TAG + "The isLogin method is called ...");
        return helper.getUser().isLogin();
    }
    /**
     * 切换登陆接口
     *
     * @param activity                       Activity
     * @param channelName          切换登陆的渠道
     */
    public static void switchAccount(Activity activity, String channelName){
        // Unlike login, this neither updates the builder's login channel nor gives "mobile" or
        // "guest" special handling.
        HeLog.d(TAG + "The changeAccount method is called, login type: " + channelName);
        helper.login(activity, true, channelName);
    }

    /**
     * 注销接口
     * @param activity
     */
    public static void logout(Activity activity){
        HeLog.d(TAG + "The logout method is called ...");
        helper.logout(activity);
    }

    public static void sumbitUserInfo(Activity activity, UserInfo user){
        HeLog.d(TAG + "The sumbitUser method is called, the user information: "
                + (user==null?"":user.toJson()));
        helper.submitUser(activity,user);
    }

    public static void getVerifiedInfo(Activity activity, ChannelSDKVerifiedCallback callback){
        HeLog.d(TAG + "The getVerifiedInfo ");
        helper.getVerifiedInfo(activity,callback);
    }

    public static void reportAntiAddictExecute(){
        HeLog.d(TAG + "The reportAntiAddictExecute ");
        helper.reportAntiAddictExecute();
    }
    public static UserInfo getUser() {
        UserInfo user = helper.getUser();
        HeLog.d(TAG + "The getUser method is called, the user information: "
                + (user==null?"":user.toJson()));
        // The helper is queried a second time for the return value, so the logged user and the
        // returned user come from separate calls.
        return helper.getUser();
    }
}
