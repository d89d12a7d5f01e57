/*
 * Picks one ad adapter from the advert code that HeSDKBuilder supplies and forwards ad lifecycle,
 * load, query and show calls to it. The adapter and code live in static fields, so every instance
 * shares them. onCreateApplication must run first: until it finds an adapter, each method takes
 * its no-adapter path. Load and show calls run on the activity's UI thread; with no adapter they
 * fail at once through the callback with code 1. Loaded checks return false instead.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.misarel.hei.adapter.AdAdapterFactory;
import com.misarel.hei.adapter.callback.AdSDKCallback;
import com.misarel.hei.adapter.callback.AdSDKReloadCallback;
import com.misarel.hei.adapter.function.AdvertAdapterBase;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.utils.HeLog;

public class HeSDKAdvertHelper {
    private static final String TAG = "[HeSDKAdvertHelper]  ";

    /**
     * Stays null when the advert code is empty or the factory returns no adapter for it.
     */
    private static  AdvertAdapterBase adapter =null;
    private  static String advertCode ;

    public static HeSDKAdvertHelper instance;

    public static HeSDKAdvertHelper getInstance(){
        if(instance == null){
            instance = new HeSDKAdvertHelper();
        }
        return  instance;
    }
    public void onCreateApplication(Application application ){

        // Re-read on every call, so a later call replaces both the code and the adapter.
        advertCode = HeSDKBuilder.getInstance().getAdvert();

        if (!TextUtils.isEmpty(advertCode)){
            adapter = AdAdapterFactory.getInstance().getAdAdapter(advertCode);

            if (adapter!=null){
                adapter.onCreateApplication(application);
            }
        }
        // Logged even when the code is empty and no adapter was chosen.
        HeLog.d(TAG+ " 当前引入的广告为：" + advertCode);
    }
    public void onDestory(Activity activity ){
        if (adapter!=null){
            adapter.onDestory(activity);
        }
    }

    /**
     * onCreate runs before the interstitial and video setup. Without an adapter this does nothing
     * and gives no callback.
     */
    public void initAdvert(Activity activity){
        if (adapter!=null){
            adapter.onCreate(activity);
            adapter.initInterstitialAd(activity);
            adapter.initVideoAd(activity);
        }
    }

    // Interstitial Advert
    public void loadInterstitialAd(final Activity activity, final AdSDKReloadCallback callback) {
        // runOnUiThread runs at once on the UI thread and is posted otherwise, so this may return
        // before the adapter starts loading.
        if (adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.reloadInterstitialAdvert(activity, callback);
                }
            });
        } else {
            // Without an adapter the callback fires at once on the caller's thread with 1 and 0,
            // so callback must not be null here.
            callback.onReloadFailed(1,0, "the network adapter is not exist");
            HeLog.e(TAG + "Try to load [" + advertCode + "] interstitial ad failed, the network adapter is not exist.");
        }
    }
    /**
     * A missing adapter reads the same as "not loaded".
     */
    public boolean isInterstitialAdLoaded(Activity activity){
        if (adapter!=null){
            return  adapter.interstitialAdvertIsLoaded(activity);
        }

        return  false;
    }
    public void showInterstitialAd(final Activity activity, final AdSDKCallback callback) {
        if (adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.showIntersititalAdvert(activity, callback);
                }
            });
        } else {
            // Show failures use onAdError with code 1, not the reload callback's three-argument
            // form.
            callback.onAdError(1, " the network adapter is not exist");
            HeLog.e(TAG + "Try to show [" + advertCode + "] interstitial ad failed, the network adapter is not exist.");
        }
    }
    // Video Advert
    public void loadVideoAd(final Activity activity, final AdSDKReloadCallback callback) {
        if (adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.reloadVideoAdvert(activity, callback);
                }
            });
        } else {
            callback.onReloadFailed(1,0, "the network adapter is not exist");
            HeLog.e(TAG + "Try to load [" + advertCode + "] rewarded video ad failed, the network adapter is not exist.");
        }
    }
    public boolean isVideoAdLoaded(Activity activity){
        if (adapter != null) {
            return  adapter.videoAdvertIsLoaded(activity);
        }
        return false;
    }
    public void showVideoAd(final Activity activity, final AdSDKCallback callback) {
        if (adapter != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.showVideoAdvert(activity,callback);
                }
            });
        } else {
            callback.onAdError(1, " the network adapter is not exist");
            HeLog.e(TAG + "Try to show [" + advertCode + "] video ad failed, the network adapter is not exist.");
        }
    }


}
