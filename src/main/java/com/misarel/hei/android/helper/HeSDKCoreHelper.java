/*
 * Fans application and activity lifecycle callbacks out to the basic adapter of each channel named
 * in HeSDKBuilder's SDK library list. Names with no channel adapter are skipped. Around those
 * loops it does SDK-wide work. At application creation it stores the first launch time and sets up
 * push and ads. Resume and pause start and stop a background timer and mark the account online or
 * offline. Destroy cleans up payment, net charge and ads. attachBaseContextApplication creates the
 * builder that every loop reads its list from, so it has to run before the rest. The static
 * consent flag makes privacy consent reach the adapters once per process.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.misarel.hei.adapter.AdAdapterFactory;
import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.ILifecycle;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.observer.TimerObserver;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.LocaleUtils;
import com.misarel.hei.net.payment.HeSDKPaymentHelper;

public class HeSDKCoreHelper implements ILifecycle {
    private static final String TAG = "[HeSDKCoreHelper]  ";
    private static HeSDKCoreHelper instance;
    /**
     * Once true it stays true for the life of the process, so onUserAgreed forwards consent only
     * the first time.
     */
    private static boolean isAgree = false;

    private HeSDKCoreHelper() {
    }

    /**
     * Created lazily on first call and then shared by every caller.
     */
    public static HeSDKCoreHelper getInstance() {
        if (instance == null) {
            instance = new HeSDKCoreHelper();
        }
        return instance;
    }

    @Override
    public void onCreateApplication(Application app) {
        HeLog.d(TAG + " onCreateApplication start, the time is " + System.currentTimeMillis());
        // 记录首次启动时间
        if (HeSharedPreferences.getLong(app, "community_frist_launchtime") == 0) {
            // Written only while the stored value reads 0, so later launches keep the first launch
            // timestamp.
            HeSharedPreferences.put(app, "community_frist_launchtime", System.currentTimeMillis());
        }
        // 初始化渠道和广告 SDK
        ChannelAdapterFactory.getInstance().initChannelAdapters(app);
        // The ad factory must be ready before HeSDKAdvertHelper.onCreateApplication below asks it
        // for an adapter.
        AdAdapterFactory.getInstance().initAdsAdapters(app);
        //各渠道 SDK 的 Application 调用
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            // The loop bound and each name are read from the builder on every pass. A name without
            // a channel adapter is skipped.
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onCreateApplication(app);
            }
        }
        // 注册 Push
        HeSDKPushHelper.getInstance().register(app);
        // 广告 Application 调用
        HeSDKAdvertHelper.getInstance().onCreateApplication(app);

        HeLog.d(TAG + " onCreateApplication end, the time is " + System.currentTimeMillis());
    }

    /**
     * Sets up channel adapters and then creates the builder before the loop, because the loop
     * reads its library list from the builder. onCreateApplication calls initChannelAdapters again
     * later.
     */
    @Override
    public void attachBaseContextApplication(Application application, Context base) {
        // 初始化渠道 SDK 接入
        ChannelAdapterFactory.getInstance().initChannelAdapters(application);
        // SDK init
        HeSDKBuilder.getInstance().create(application);
        //各渠道 SDK 的 Application 调用
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().attachBaseContextApplication(application, base);
            }
        }
    }

    /**
     * The trim level is passed through unchanged to each adapter.
     */
    public void onTrimMemoryApplication(Application application, int level) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onTrimMemoryApplication(application, level);
            }
        }
    }

    /**
     * Unlike the Activity overload, this does not reapply the configured language.
     */
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onConfigurationChanged(application, newConfig);
            }
        }
    }

    /**
     * Reads the launch intent before the channel loop, forwards onCreate, and replays stored
     * consent. It counts the launch last.
     */
    @Override
    public void onCreate(Activity activity) {
        HeLog.d(TAG + " Activity's onCreate start, the time is " + System.currentTimeMillis());
        //关键渠道信息
        HeSDKUtilsHelper.getInstance().getDateFormIntent(activity);
        HeLog.d(TAG + " getDateFormIntent ");
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onCreate(activity);
                // Name and version are only logged. An empty version logs the "not set" message.
                String channelName = channelAdapter.getChannelName();
                String version = channelAdapter.getSDKVersion();
                if (TextUtils.isEmpty(version)) {
                    HeLog.v(TAG + "渠道SDK[" + channelName + "]暂未设置版本号");
                } else {
                    HeLog.v(TAG + "渠道SDK[" + channelName + "]版本号为: " + version);
                }
            }
        }
        // The payment version is set to the fixed "v1.2" on every activity creation.
        HeSDKPaymentHelper.getInstance().setPaymentVersion("v1.2");
        // A stored agreePrivacyPolicy flag replays consent to the adapters. Because isAgree guards
        // it, further activities in the same process do not repeat the replay.
        if (HeSharedPreferences.getBoolean(activity, "agreePrivacyPolicy")) {
            onUserAgreed(activity);
        }
        // 统计加载次数事件
        HeSDKEventHelper.getInstance().onKeepEvent(activity);
    }

    /**
     * The app can also call this directly when the user accepts. This method does not write
     * agreePrivacyPolicy.
     */
    public void onUserAgreed(Activity activity) {
        if (isAgree) {
            return;
        }
        // The flag is set before the loop, so a nested call made from an adapter returns at once.
        isAgree = true;
        // 用户已同意隐私条款，通知各渠道 SDK
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onUserAgreed(activity);
            }
        }
    }

    /**
     * Forwarded with no SDK-level work.
     */
    @Override
    public void onStart(Activity activity) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onStart(activity);
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        HeLog.d(TAG + " Activity's onResume call ...");
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onResume(activity);
            }
        }
        // Started here and cancelled in onPause. The account is marked "online" to pair with
        // "offline" there.
        TimerObserver.getInstance().startBgService();
        HeSDKAccountHelper.getInstance().updateGameDate(activity, "online");
    }

    @Override
    public void onPause(Activity activity) {
        HeLog.d(TAG + " Activity's onPause call ...");
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onPause(activity);
            }
        }
        // Stops the service started in onResume. The account is marked "offline".
        TimerObserver.getInstance().cancelBgService();
        HeSDKAccountHelper.getInstance().updateGameDate(activity, "offline");
    }

    @Override
    public void onRestart(Activity activity) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onRestart(activity);
            }
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onStop(activity);
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // Channel adapters are destroyed first. Payment, net charge and ad cleanup follow in that
        // order.
        HeLog.d(TAG + " Activity's onDestroy call ...");
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onDestroy(activity);
            }
        }
        HeSDKPayHelper.getInstance().onDestory();
        HeSDKUtilsHelper.getInstance().cancelNetCharge(activity);
        HeSDKAdvertHelper.getInstance().onDestory(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        HeLog.d(TAG + " Activity's onActivityResult call ...");
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onActivityResult(activity, requestCode, resultCode, data);
            }
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // When a language is configured, it is reapplied before forwarding, so adapters see the
        // updated locale.
        String lang = HeSDKBuilder.getInstance().getLang();
        if (!TextUtils.isEmpty(lang)) {
            HeLog.d(TAG + " Activity's onConfigurationChanged beforeLangue : " + LocaleUtils.getCurrentLocale(activity).getLanguage());
            LocaleUtils.updateLocale(activity, lang);
            HeLog.d(TAG + " Activity's onConfigurationChanged afterLangue : " + LocaleUtils.getCurrentLocale(activity).getLanguage());
        }
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onConfigurationChanged(activity, newConfig);
            }
        }
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        HeLog.d(TAG + " Activity's onNewIntent call ...");
        // Later getIntent() calls on this activity return the new intent instead of the one that
        // launched it.
        activity.setIntent(intent);

        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onNewIntent(activity, intent);
            }
        }
        // Push data is read after every channel adapter has seen the intent.
        HeSDKPushHelper.getInstance().getNewIntentData(intent);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded unchanged to every adapter.
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Only forwarded. This does not finish the activity or report whether the press was handled.
     */
    public void onBackPressed(Activity activity) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onBackPressed(activity);
            }
        }
    }

    /**
     * The same bundle object reaches each adapter in list order.
     */
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onRestoreInstanceState(activity, savedInstanceState);
            }
        }
    }

    /**
     * Each adapter writes into the same outState bundle in list order.
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        for (int i = 0; i < HeSDKBuilder.getInstance().getSdkLibs().length; i++) {
            ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(HeSDKBuilder.getInstance().getSdkLibs()[i]);
            if (channelAdapter != null) {
                channelAdapter.getBasicAdapter().onSaveInstanceState(activity, outState);
            }
        }
    }
}
