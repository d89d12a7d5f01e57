/*
 * Connects the game to the OperateCenter channel SDK. At application start it reads the game key
 * and screen orientation from asset configuration and takes the channel's pay and account
 * adapters. At activity creation it configures and initializes OperateCenter. SDK callbacks are
 * routed back to the account adapter as a logout result or a switched account, or they trigger a
 * reflective logout through a helper class. onCreateApplication must run before onCreate, because
 * onCreate uses the APPKEY, orientation string and account adapter it sets.
 */
package com.misarel.hei.basic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.misarel.hei.account.AccountAdapter4399;
import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.function.BasicAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.pay.PayAdapter4399;

public class BasicAdapter4399 extends BasicAdapterBase {
    /**
     * Public and static, so other classes can read it; it stays null until onCreate assigns it.
     */
    public static OperateCenter mOpeCenter;
    private static final String TAG = "[BasicAdapter4399] ";

    private PayAdapter4399 payAdapter;
    private AccountAdapter4399 accountAdapter;
    /**
     * Written on every onUserAccountLogout callback, recording whether that logout came from the
     * user center.
     */
    public static boolean userCenterLogout;

    public static void logout(Activity activity) {
        try {
            // Calls logout(Activity) on a fresh helper instance through reflection, which needs a
            // public no-argument constructor; any lookup, creation or invocation failure is caught
            // and only printed.
            Class<?> accHelp = Class.forName("com.misarel.hei.android.helper.HeSDKAccountHelper");
            accHelp.getMethod("logout", Activity.class).invoke(accHelp.newInstance(), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the exact value "landscape" selects landscape in onCreate; anything else, including
     * null, gives portrait.
     */
    private String ori_var;

    @Override
    public void onCreateApplication(Application application) {
        SdkConfig4399.APPKEY = PropertiesUtils.getInstance()
                .getBasicConfigValueFromAssets(application, SdkConfig4399.APPKEY_4399);
        ori_var = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(application,
                SdkConfig4399.CONFIG_KEY_ORIENT);

        ChannelAdapterBase channelAdapterBase = ChannelAdapterFactory.getInstance()
                .getChannelAdapter(SdkConfig4399.CHANNEL_NAME);

        HeLog.i("4399 channelAdapterBase = " + channelAdapterBase);

        // The instanceof checks leave a field unset when the channel uses another adapter type;
        // the logout and switch callbacks in onCreate read accountAdapter.
        if (channelAdapterBase.getPayAdapter() instanceof PayAdapter4399) {
            HeLog.i("4399 getChannelAdapterBase");
            payAdapter = (PayAdapter4399) channelAdapterBase.getPayAdapter();
        }

        if (channelAdapterBase.getAccountAdapter() instanceof AccountAdapter4399) {
            HeLog.i("4399 getChannelAdapterBase");
            accountAdapter = (AccountAdapter4399) channelAdapterBase.getAccountAdapter();
        }
    }

    /**
     * Does nothing; setup happens in onCreateApplication.
     */
    @Override
    public void attachBaseContextApplication(Application application, Context baseContext) {

    }

    @Override
    public void onCreate(Activity activity) {
        // The sensor variants let the device turn between both landscape or both portrait
        // directions and exist from API 9; older devices get the fixed orientation.
        int orientation = "landscape".equals(ori_var) ?
                (Build.VERSION.SDK_INT >= 9 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                : (Build.VERSION.SDK_INT >= 9 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mOpeCenter = OperateCenter.getInstance();

        // Uses the APPKEY loaded in onCreateApplication, with debug off and the floating logo in
        // style one on the left edge.
        OperateCenterConfig config = new OperateCenterConfig.Builder(activity)
                .setGameKey(SdkConfig4399.APPKEY)
                .setDebugEnabled(false)
                .setOrientation(orientation)
                .setSupportExcess(false)
                .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
                .build();

        mOpeCenter.setConfig(config);
        mOpeCenter.init(activity, new OperateCenter.OnInitGloabListener() {
            @Override
            public void onInitFinished(boolean isLoggedIn, User user) {
                HeLog.i("[BasicAdapter4399] onInitFinished, isLogin: " + isLoggedIn + ", "
                        + (user == null ? "" : user.toString()));
            }

            /**
             * 退出登录回调 切换成退出账号
             */
            @Override
            public void onUserAccountLogout(boolean fromUserCenter) {
                userCenterLogout = fromUserCenter;
                HeLog.i("[BasicAdapter4399] onUserAccountLogout, fromUserCenter: " + fromUserCenter);
                // A logout from the user center goes through the helper's reflective logout;
                // otherwise the account adapter's sdkCallback receives result 1 with 0 and an
                // empty message.
                if (fromUserCenter) {
                    logout(activity);
                } else {
                    if (null != accountAdapter.sdkCallback) {
                        accountAdapter.sdkCallback.onResult(1, 0, "");
                    }
                }
            }

            /**
             * 切换账号回调 切换成新账号的回调
             */
            @Override
            public void onSwitchUserAccountFinished(boolean isChanged, User user) {
                HeLog.i("[BasicAdapter4399] onSwitchUserAccountFinished, isSwitch: " + isChanged + ", "
                        + (user == null ? "" : user.toString()));
                // Only a real change is reported, passing the new user's uid and state to the
                // switch callback.
                if (isChanged && null != accountAdapter.callback) {
                    accountAdapter.callback.onSwitch(user.getUid(), user.getState(), "");
                }
            }
        });
    }

    /**
     * This and the remaining lifecycle and result hooks do nothing for this channel.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
}
