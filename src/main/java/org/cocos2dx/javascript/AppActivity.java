/*
 * Connects the Cocos2d-x JavaScript game to a native SDK client, an ad module and a few Android
 * services. JavaScript calls the static request methods, and each one packs its arguments into a
 * Message (a what code plus a Bundle) and posts it to mHandler. LineHandler, created in onCreate
 * on the UI thread, switches on that code and calls SdkClient, HeSDKAdvert or Android APIs.
 * Results come back later through sdkCallback and the two ad listeners, which queue a window[...]
 * call onto the GL thread and run it with Cocos2dxJavascriptJavaBridge. The static activity,
 * mContext and mHandler fields are shared by every path and are set only by an onCreate that runs
 * as task root, so no request method works before that.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.misarel.hei.android.callback.InterstitialCallback;
import com.misarel.hei.android.callback.VideoCallback;
import com.misarel.hei.android.open.HeSDKAdvert;
import com.misarel.hei.android.permissions.Permission;
import com.misarel.hei.common.SdkCallback;
import com.misarel.hei.common.SdkClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends HeSDKActivity {

    private static final String TAG = "AppActivity";

    /**
     * Static handle on the running instance, used by the ad calls and by saveFile and
     * REQUEST_SHARE to find the cache directory; it is null until onCreate assigns it.
     */
    static Activity activity;
    /**
     * Set to 1 by onQueryMissOrder when it reports code 1 and never reset in this class, so
     * GET_MISS_ODER can replay the haveMissOder event to JavaScript that asks after the SDK has
     * already answered.
     */
    static int missOrder;
    /**
     * Same object as activity; handler branches cast it back to Activity to use runOnUiThread.
     */
    static Context mContext;
    /**
     * Built in onCreate with sdkCallback; some handler branches go through this instance while
     * others call static SdkClient methods.
     */
    private SdkClient mSdkClient = null;

    private boolean isInShare = false;

    // [LINE_LOGIN] 请求登入（处理器中无操作）
    private static final int LINE_LOGIN = 1;
    // [AGREE_PRIVATE]用户隐私协议
    private static final int AGREE_PRIVATE = 2;
    // [REQUEST_UDID] 请求获取设备UDID，传到javascript callback：window['getUDIDSuccess'](udid)
    private static final int REQUEST_UDID = 3;
    // [REQUEST_SHARE]请求分享，传到javascript callback：成功：window['requestShareCb']()，失败：window['shareFailed'](message)
    private static final int REQUEST_SHARE = 4;
    // [REQUEST_PERMISSION]请求权限，传到javascript callback：window['checkPermissionCb']('字符串(1: 有权限，其他无权限)')
    private static final int REQUEST_PERMISSION = 5;
    // [GAME_LOGIN] 游戏登入，传到javascript callback：window['gpLoginSuccess'](json)
    private static final int GAME_LOGIN = 6;
    // [PURCHASE]支付，传到javascript callback：window['purchaseCb'](code, orderId, errorCode, paymentExtend)
    private static final int PURCHASE = 7;
    // [SETGAMEUSER]提交角色数据
    private static final int SETGAMEUSER = 8;
    // [REWARDE_AD]请求激励视频，没有广告传到javascript callback：window['rewardedAdFailedToShow']()
    private static final int REWARDE_AD = 9;
    // [INTERSTITIAL_AD]请求插屏广告
    private static final int INTERSTITIAL_AD = 12;
    // [SAVE_PIC]保存图片到手机，传到javascript callback：window['requestSavePicCb'](int),1:成功，0:失败
    private static final int SAVE_PIC = 13;
    // [CHECK_TWITTER]检查手机是否安装推特，传到javascript callback：window['requestCheckTwitterCb'](int),1:有安装，其他未安装
    private static final int CHECK_TWITTER = 14;
    // [CHECK_FACEBOOK]检查手机是否安装脸书，传到javascript callback：window['requestCheckFacebookCb'](int),1:有安装，其他未安装
    private static final int CHECK_FACEBOOK = 15;
    // [LOGOUT]登出
    private static final int LOGOUT = 16;
    // [REQUEST_SD_PATH]获取SD卡地址
    private static final int REQUEST_SD_PATH = 17;
    // [REQUEST_DC]请求dc埋点
    private static final int REQUEST_DC = 18;
    // [REQUEST_PRODUCT_INFO]请求所有商品列表，传到javascript callback：window['requestProductInfoCb'](productStrInfo)
    // 其中productStrInfo是json字符串，取里面的数据需要先转成json
    private static final int REQUEST_PRODUCT_INFO = 19;
    // [REQUEST_COMMUNITY]请求社区，不需要传到javascript callback
    private static final int REQUEST_COMMUNITY = 20;
    // [USER_PROTAL] 隐私协议链接
    private static final int USER_PROTAL = 21;
    // [FEEDBACK] 反馈
    private static final int FEEDBACK = 22;
    // [PLATFORM] 返回渠道名
    private static final int PLATFORM = 23;
    // [INITAD] 初始化广告
    private static final int INITAD = 24;
    // [VERIFIE] 获取身份信息
    private static final int VERIFIE = 25;
    // [AdditionState] 防沉迷
    private static final int ANT_ADDITION = 26;
    // [SUBMITUSERDATA] 提交角色数据
    private static final int SUBMITUSERDATA = 27;
    // [LOAD_SHARE_IMAGE]下载分享图片到缓存目录
    private static final int LOAD_SHARE_IMAGE = 28;
    // [AD_REWARD_RELOAD]重新加载激励视频
    private static final int AD_REWARD_RELOAD = 29;
    // [AD_FULLSCREEN_RELOAD]重新加载插屏广告
    private static final int AD_FULLSCREEN_RELOAD = 30;
    // [REQUEST_LOGCENTER]上送错误日志
    private static final int REQUEST_LOGCENTER = 31;
    // [GO_DOWNLOAD]跳转到下载地址
    private static final int GO_DOWNLOAD = 32;
    // [COPY_TEXT]复制文本
    private static final int COPY_TEXT = 33;
    // [GET_VERSION_NAME]获取版本名
    private static final int GET_VERSION_NAME = 34;
    // [GET_MISS_ODER] 漏单查询
    private static final int GET_MISS_ODER = 35;
    private static String mLevel = "";
    private static String mCoin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch into a task that already has a root returns straight after super, so the
        // statics, handler and SDK client set by the earlier instance stay in use.
        if (!isTaskRoot()) {
            return;
        }

        AppActivity.mContext = this;
        AppActivity.activity = this;
        // A Handler built with no looper argument binds to the current thread's looper, and
        // onCreate runs on the UI thread, so every handleMessage below runs there whichever thread
        // called the static request method.
        AppActivity.mHandler = new LineHandler();
        // sdkCallback is a field initializer and has already run when onCreate starts, so the
        // client receives a non-null callback.
        mSdkClient = new SdkClient(AppActivity.this, sdkCallback);
        SdkClient.initDc("");
        Log.d(TAG, "onCreate: mSdkClient init");

        if (android.os.Build.VERSION.SDK_INT > 9) {
            // permitAll switches off every thread-policy check for this thread, so disk or network
            // work done on the UI thread is not flagged by StrictMode.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Checked only after the setup above, so an instance finished here has already been stored
        // in the static fields and given to the SDK client.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    /**
     * Registers both ad listeners before initAdvert and the first loads, so results of those first
     * loads already reach the listeners. It runs only from the INITAD case, so JavaScript must
     * call initAD before showRewardedVideo or showInterstitialAd can find a loaded ad; calling it
     * again replaces the listeners and starts new loads.
     */
    private void initADs() {
        Log.d(TAG, "initADs: 初始化广告");
        HeSDKAdvert.setInterstitialAdListener(new InterstitialCallback() {
            @Override
            public void onInterstitialLoaded() {

                Log.d(TAG, "onInterstitialLoaded");
            }

            @Override
            public void onInterstitialFailedToLoad(String s) {
                Log.d(TAG, "InterstitialCallback");
                // On an interstitial load failure JavaScript receives fullScreenReload, except on
                // one named platform; JavaScript can answer with fullScreenAdReload, which posts
                // AD_FULLSCREEN_RELOAD and loads again.
                if(!"huawei".equals(mSdkClient.getDcPlatform())){
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString(String.format("window['fullScreenReload']();"));
                        }
                    });
                }

            }

            @Override
            public void onInterstitialClosed() {
                Log.d(TAG, "InterstitialCallback");
                // Loading the next interstitial as soon as one closes lets a later INTERSTITIAL_AD
                // find isInterstitialAdLoaded true. The same platform test appears in initADs,
                // INTERSTITIAL_AD and AD_FULLSCREEN_RELOAD, so on that platform no interstitial is
                // ever loaded or shown.
                if(!"233".equals(mSdkClient.getDcPlatform())){
                    HeSDKAdvert.loadInterstitialAd(AppActivity.activity);
                }
            }

            @Override
            public void onInterstitialOpened() {
                Log.d(TAG, "InterstitialCallback");
            }

            @Override
            public void onInterstitialFailedToShow(String s) {
                Log.d(TAG, "InterstitialCallback");
            }

            @Override
            public void onInterstitialClicked() {
                Log.d(TAG, "InterstitialCallback");
            }
        });
        HeSDKAdvert.setVideoAdListener(new VideoCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d(TAG, "onRewardedAdLoaded2222222222：");
            }

            @Override
            public void onRewardedAdFailedToLoad(String s) {
                // A rewarded load failure sends rewardedAdReload to JavaScript with no platform
                // test; JavaScript can answer with rewardAdReload, which posts AD_REWARD_RELOAD.
                Log.d(TAG, "rrewardedAdFailedToShow1111111：" + s);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                String.format("window['rewardedAdReload']();"));
                    }
                });

            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "rewardedAdClosed1111111：");
                // The JavaScript event is queued on the GL thread while the next video load starts
                // at once on this thread, so the reload does not wait for the game script to
                // handle the close.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                String.format("window['rewardedAdClosed']();"));
                    }
                });
                HeSDKAdvert.loadVideoAd(AppActivity.activity);

            }

            @Override
            public void onUserEarnedReward() {
                Log.d(TAG, "userEarnedReward1111111：");
                // This is the one event that marks the reward as earned; rewardedAdClosed is sent
                // separately and does not carry that meaning.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                String.format("window['userEarnedReward']();"));
                    }
                });

            }

            @Override
            public void onRewardedAdClicked() {
            }

            @Override
            public void onRewardedAdOpened() {
                Log.d(TAG, "rewardedAdOpened1111111：");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                String.format("window['rewardedAdOpened']();"));
                    }
                });

            }

            @Override
            public void onRewardedAdFailedToShow(String s) {
                Log.d(TAG, "广告请求失败：" + s );
                // Uses the same JavaScript callback as the REWARDE_AD case when no ad is loaded,
                // so the game handles both failures in one place.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(
                                String.format("window['rewardedAdFailedToShow']();"));
                    }
                });

            }
        });


        // The module is initialised before any load is requested; the interstitial load is skipped
        // on the platform excluded elsewhere.
        HeSDKAdvert.initAdvert(AppActivity.activity);
        HeSDKAdvert.loadVideoAd(AppActivity.activity);
        if(!"233".equals(mSdkClient.getDcPlatform())){
            HeSDKAdvert.loadInterstitialAd(AppActivity.activity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565, 16-bit depth and 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //屏蔽返回键
        if (event.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK) {
            // The back key is consumed on both down and up, so the system never runs its own back
            // handling. Acting only on ACTION_UP gives one SdkClient.exit per press; the answer
            // comes through onExit.
            if(event.getAction() == KeyEvent.ACTION_UP){
                SdkClient.exit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onBackPressed() {
        // Reached only from onExit, because dispatchKeyEvent swallows the back key before it can
        // trigger this.
        Log.d(TAG, "onBackPressed: 444444444444444444444");
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Null until a task-root onCreate runs; every static request method dereferences it without a
     * check.
     */
    private static Handler mHandler;

    /**
     * The LINE_LOGIN case in the handler breaks without doing anything, so this overload only
     * logs; the channel-name overload below is the one that starts a login.
     */
    static public void requestLogin() {
        Log.d(TAG, "requestLogin");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.LINE_LOGIN;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The handler moves the work onto the GL thread, which reads the device id and answers through
     * getUDIDSuccess.
     */
    static public void requestUDID() {
        Log.d(TAG, "requestUDID");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_UDID;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * If storage permission is already held, JavaScript gets checkPermissionCb(1) at once;
     * otherwise the SDK asks the user and the answer arrives through onRequestPermissionResult.
     */
    static public void requestPermission() {
        Log.d(TAG, "requestPermission");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_PERMISSION;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Opens a fixed privacy page with an ACTION_VIEW intent; nothing is reported back to
     * JavaScript.
     */
    static public void clickUserProtal() {
        Log.d(TAG, "clickUserProtal");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.USER_PROTAL;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Opens a fixed web page with an ACTION_VIEW intent, the same way as clickUserProtal.
     */
    static public void clickAntAddition() {
        Log.d(TAG, "clickAntAddition");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.ANT_ADDITION;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Posts INITAD, which runs initADs on the UI thread; this must come before any ad show
     * request.
     */
    static public void initAD() {
        Log.d(TAG, "INITAD33333333");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.INITAD;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The SDK answers through onVerifiedResult, which calls getVerifiedResult with a boolean and
     * two integers.
     */
    static public void getVerifiedInfo() {
        Log.d(TAG, "getVerifiedInfo");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.VERIFIE;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Opens a fixed survey page through an ACTION_VIEW intent.
     */
    static public void clickFeedback() {
        Log.d(TAG, "clickFeedback");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.FEEDBACK;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The caller's URL travels in the Bundle under downUrl and is opened with ACTION_VIEW in the
     * GO_DOWNLOAD case.
     */
    static public void goDownLoad(String downUrl) {
        Log.d(TAG, "goDownLoad");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.GO_DOWNLOAD;
        sdkMsg.obj = "";
        Bundle bundle = new Bundle();
        bundle.putString("downUrl",downUrl);
        sdkMsg.setData(bundle);
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The text travels in the Bundle; the COPY_TEXT case puts it on the clipboard and shows a
     * short toast.
     */
    static public void copyContext(String content) {
        Log.d(TAG, "copyContext");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.COPY_TEXT;
        sdkMsg.obj = "";
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        sdkMsg.setData(bundle);
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The PLATFORM case answers with getPlatformSuccess, passing the platform name as a quoted
     * JavaScript string.
     */
    static public void getPlatFom() {
        Log.d(TAG, "getPlatFom");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.PLATFORM;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    static public void getVersionName() {
        Log.d(TAG, "getVersionName");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.GET_VERSION_NAME;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * shareType, title and content travel in the Bundle; the REQUEST_SHARE case adds a fixed
     * target URL and the cached image path before calling the SDK, whose answer arrives through
     * onShareResult.
     */
    static public void requestShare(String shareType, String title, String content, String extraInfo) {
        Log.d(TAG, "requestShare");
        Log.d(TAG, shareType);
        Log.d(TAG, title);
        Log.d(TAG, content);
        Log.d(TAG, extraInfo);


        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_SHARE;
        sdkMsg.obj = shareType;

        Bundle bundle = new Bundle();
        bundle.putString("shareType",shareType);
        bundle.putString("title",title);
        bundle.putString("content",content);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Builds every field the SUBMITUSERDATA case reads, under the same Bundle keys. A null
     * userName throws on the caller's thread before anything is posted.
     */
    static public void submitRoleData(String userId, String userName, String level, String type, String roleCreateTime) {
        Log.d(TAG, "submitRoleData");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.SUBMITUSERDATA;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();

        String roleName = userName;
        // An empty name is replaced by a fixed default, so the SDK never receives an empty
        // userName from this path.
        if (userName.equals("")){ 
            roleName = "调查员A";
        }
        bundle.putString("userId", userId);
        bundle.putString("userName", roleName);
        bundle.putString("level", "0");
        bundle.putString("type", type);
        bundle.putString("gameZoneId", "0");
        bundle.putString("gameZoneName", "0");
        bundle.putString("roleCTime", roleCreateTime);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Posts GAME_LOGIN, which calls SdkClient.login with the channel name. onLogin answers: code 1
     * calls gpLoginSuccess with the quoted user info, and any other code calls gpLoginCancel with
     * the quoted message.
     */
    static public void requestLogin(String channelName) {
        Log.d(TAG, "requestLoginy");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.GAME_LOGIN;
        sdkMsg.obj = channelName;

        Bundle bundle = new Bundle();
        bundle.putString("channelName",channelName);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Posts REWARDE_AD; the handler shows the video only if one is already loaded.
     */
    static public void showRewardedVideo() {
        Log.d(TAG, "showRewardedVideo");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REWARDE_AD;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Posts INTERSTITIAL_AD; if no interstitial is loaded, the request is dropped with no
     * JavaScript callback.
     */
    static public void showInterstitialAd() {
        Log.d(TAG, "showInterstitialAd");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.INTERSTITIAL_AD;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    static public void showBannerAd() {

    }
    static public void closeBannerAd() {
    }

    /**
     * Keys are renamed on the way: goodId becomes goodsId and paymentExtend becomes
     * developerPayload, which the PURCHASE case copies into the pay JSON. The outcome returns
     * through onPayResult and purchaseCb.
     */
    static public void requestPurchase(String goodId,String price, String name, String description, String channelName, String paymentExtend) {
        Log.d(TAG, "requestPurchase");
        Log.d(TAG, "price="+price);
        Log.d(TAG, "name="+name);
        Log.d(TAG, "desc="+description);
        Log.d(TAG, "channelName="+channelName);
        Log.d(TAG, "developerPayload="+paymentExtend);


        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.PURCHASE;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodId);
        bundle.putString("price",price);
        bundle.putString("name",name);
        bundle.putString("desc",description);
        bundle.putString("channelName",channelName);
        bundle.putString("developerPayload",paymentExtend);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Only userId and userName come from the caller; the SETGAMEUSER case fills the remaining role
     * fields with constants.
     */
    static public void setGameUserIdForGSP(String userId, String userName) {
        Log.d(TAG, "setGameUserIdForGSP");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.SETGAMEUSER;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        bundle.putString("userName",userName);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * filePath must name an existing file, or the SAVE_PIC case replies requestSavePicCb("0")
     * without touching the gallery.
     */
    static public void requestSavePic(String filePath, String fileName) {
        Log.d(TAG,"requestSavePic");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.SAVE_PIC;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putString("path", filePath);
        bundle.putString("name",fileName);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The install check runs here, on the caller's thread; only its result, 1 if package info was
     * found and otherwise 0, is posted. The JavaScript callback still arrives later on the GL
     * thread.
     */
    static public void requestCheckTwitter() {
        Log.d(TAG,"requestCheckTwitter");

        int checkValue = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo("com.twitter.android", 0);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is the normal not-installed outcome, so this stack trace is
            // printed whenever the package is absent.
            e.printStackTrace();
            packageInfo = null;
        }
        if(packageInfo != null) {
            checkValue = 1;
        }

        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.CHECK_TWITTER;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putInt("check", checkValue);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Same flow as requestCheckTwitter, for the package named in this call and the CHECK_FACEBOOK
     * callback.
     */
    static public void requestCheckFacebook() {
        Log.d(TAG,"requestCheckFacebook");

        int checkValue = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        if(packageInfo != null) {
            checkValue = 1;
        }

        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.CHECK_FACEBOOK;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putInt("check", checkValue);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * onLogout only logs, so JavaScript gets no confirmation of the logout.
     */
    static public void requestLogout() {
        Log.d(TAG,"requestLogout");

        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.LOGOUT;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The AGREE_PRIVATE case records consent, then asks for the phone-state permission except on
     * one named platform. That answer comes through onRequestPermissionResult and
     * checkPermissionCb, the same callback requestPermission uses.
     */
    static public void agreePrivate() {
        Log.d(TAG, "AGREE_PRIVATE");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.AGREE_PRIVATE;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Answers through requestSDPathCb with the absolute path of the external storage root.
     */
    static public void requestSDPath() {
        Log.d(TAG, "requestSDPath");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_SD_PATH;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Only ac_type and extra reach SdkClient.dc; level is kept in mLevel.
     */
    static public void requestDC(String ac_type, String extra, String level) {
        Log.d(TAG,"requestDC");
        Log.d(TAG, extra);
        mLevel = level;
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_DC;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putString("ac_type", ac_type);
        bundle.putString("extra", extra);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Posts LOAD_SHARE_IMAGE, which downloads the image into the cache file that a later
     * requestShare attaches.
     */
    static public void setLoadShareImage(String url) {
        Log.d(TAG,"setLoadShareImage");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.LOAD_SHARE_IMAGE;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", url);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Starts a new rewarded video load; JavaScript can call it after a rewardedAdReload event.
     */
    static public void rewardAdReload() {
        Log.d(TAG,"rewardAdReload");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.AD_REWARD_RELOAD;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Starts a new interstitial load, except on the platform that never loads interstitials.
     */
    static public void fullScreenAdReload() {
        Log.d(TAG,"rewardAdReload");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.AD_FULLSCREEN_RELOAD;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * onQueryAllProducts answers through requestProductInfoCb with the SDK's string quoted; its
     * code is not checked, so JavaScript receives the string whatever the code is.
     */
    static public void requestProductInfo() {
        Log.d(TAG,"requestProductInfo");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_PRODUCT_INFO;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * Replies with haveMissOder only when missOrder is above 0; otherwise no callback is sent, so
     * the caller must not wait for one.
     */
    static public void getMissOder() {
        Log.d(TAG,"getMissOder");
        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.GET_MISS_ODER;
        sdkMsg.obj = "";
        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * message and stacktrace are forwarded to saveLogInfo with the type fixed to "LUA".
     */
    static public void requestHeLogError(String message, String stacktrace, String type) {
        Log.d(TAG,"requestHeLogError");

        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_LOGCENTER;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("stacktrace", stacktrace);
        bundle.putString("type", "LUA");
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * power and diamond travel under the Bundle keys gold and silver, and REQUEST_COMMUNITY puts
     * them into the community JSON under those names.
     */
    static public void requestCommunity(int power, int diamond,String avatarUrl,String roleid) {
        Log.d(TAG,"requestCommunity");

        Message sdkMsg = new Message();
        sdkMsg.what = AppActivity.REQUEST_COMMUNITY;
        sdkMsg.obj = "";

        Bundle bundle = new Bundle();
        bundle.putInt("gold", power);
        bundle.putInt("silver", diamond);
        bundle.putString("avatarUrl",avatarUrl);
        bundle.putString("roleid",roleid);
        sdkMsg.setData(bundle);

        AppActivity.mHandler.sendMessage(sdkMsg);
    }

    /**
     * The SDK calls these methods with its results. Each one that answers JavaScript queues the
     * window[...] call with runOnGLThread, because the script engine has to be called on the GL
     * thread.
     */
    private SdkCallback sdkCallback = new SdkCallback() {
        @Override
        public void onPayResult(int code, int errorCode, String orderId, String message, String paymentExtend) {
            Log.w(TAG, "onPayResult code=" + code);
            Log.w(TAG, "onPayResult orderId=" + orderId);
            Log.w(TAG, "onPayResult message=" + message);
            Log.w(TAG, "onPayResult errorCode=" + errorCode);
            Log.w(TAG, "onPayResult paymentExtend=" + paymentExtend);

            // JSONObject.quote wraps each string in double quotes and escapes it. For example,
            // code 1, orderId A1, errorCode 0 and paymentExtend p produce
            // window['purchaseCb'](1,"A1","errorCode=0","p");.
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // For errorCode 3, the second string argument becomes "errorCode=3".
                    String errCodeStr = String.format("errorCode=%d", errorCode);
                    String jsCallStr = String.format("window['purchaseCb'](%d,%s,%s,%s);",code,JSONObject.quote(orderId),JSONObject.quote(errCodeStr),JSONObject.quote(paymentExtend));

                    Log.w(TAG, "onPayResult jsCallStr=" + jsCallStr);
                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                }
            });
        }

        @Override
        public void onBindAccount(int code, String message, String userinfo) {}

        @Override
        public void onLogin(int code, String message, String userinfo) {
            Log.d(TAG, "onLogin code=" + code);
            Log.d(TAG, "onLogin message=" + message);
            Log.d(TAG, "onLogin userinfo=" + userinfo);

            // Only code 1 counts as success; every other code is reported as a cancel with the
            // SDK's message.
            if(code == 1){
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        String jsCallStr = String.format("window['gpLoginSuccess'](%s);",JSONObject.quote(userinfo));

                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                });

            }else{
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsCallStr = String.format("window['gpLoginCancel'](%s);",JSONObject.quote(message));
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                });
            }

        }

        @Override
        public void onLogout(int code) {
            Log.d(TAG, "onLogout:" + code);

        }

        @Override
        public void onExit(int code, boolean exit) {
            Log.d(TAG, "onExit: 55555555555555" + code);

            // For code 1, the onClickBackButton call is only queued on the GL thread, so the
            // activity's back handling in onBackPressed can start before the game script has run
            // it.
            if(code == 1){
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsCallStr = String.format("window['onClickBackButton']();");
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                });
                onBackPressed();
            }

        }

        @Override
        public void onDownloadResult(int i, int i1) {

        }

        @Override
        public void onRequestPermissionResult(int code, String granted) {
            Log.d(TAG, "onRequestPermissionResult code:" + code + ",granted" + granted);
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Only the code is passed on, as a quoted string; granted is only logged. Code
                    // 1 gives checkPermissionCb('1'), while the REQUEST_PERMISSION case sends a
                    // bare number 1, so JavaScript gets either form.
                    String jsCallStr = String.format("window['checkPermissionCb']('%d');", code);
                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                }
            });

        }

        @Override
        public void onShareResult(int code, String message) {
            Log.d(TAG, "onShareResult state:" + code + ",message" +message);

            // Code 1 calls requestShareCb with no arguments; any other code calls shareFailed with
            // the quoted message.
            if(code == 1){
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsCallStr = String.format("window['requestShareCb']();");
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                });

            }else{
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        String jsCallStr = String.format("window['shareFailed'](%s);",JSONObject.quote(message));
                        Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                    }
                });

            }

        }

        @Override
        public void onSwitchAccount(int i, String s, String s1) {

        }

        @Override
        public void onVerifiedResult(boolean isVerified, int adult, int age) {
            Log.d(TAG, "verified="+isVerified);
            Log.d(TAG, "adult="+adult);
            Log.d(TAG, "age="+age);
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // %b prints true or false, which are valid JavaScript literals. For example,
                    // verified true, adult 1 and age 20 give
                    // window['getVerifiedResult'](true,1,20);.
                    String jsCallStr = String.format("window['getVerifiedResult'](%b,%d,%d);",isVerified,adult,age);
                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                }
            });

        }

        @Override
        public void onLimitNotify(String info) {
            // Forwards the anti-addiction notice back to the SDK; nothing goes to JavaScript.
            mSdkClient.reportAntiAddictExecute(info);
        }

        @Override
        public void onQueryPurchaseHistory(int i, String s) {

        }

        @Override
        public void onQueryMissOrder(int code, String productInfos) {
            Log.d(TAG, "code="+code);
            Log.d(TAG, "productInfos="+productInfos);
            // Any other code leaves missOrder as it was and sends nothing, so a flag set by an
            // earlier answer is kept.
            if(code == 1){
                AppActivity.missOrder = 1;
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(String.format("window['haveMissOder']();"));
                    }
                });
            }
        }

        @Override
        public void onQueryAllProducts(int code, String productStrInfo) {

            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    String jsCallStr = String.format("window['requestProductInfoCb'](%s);",JSONObject.quote(productStrInfo));
                    Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                }
            });
        }

        @Override
        public void onNotificationResult(String s) {

        }
    };

    /**
     * An inner class, so its cases use the enclosing instance's mSdkClient, startActivity and
     * getApplicationContext. Codes with no case are ignored.
     */
    private class LineHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "" + msg.what);
            switch (msg.what) {
                case INITAD:
                    initADs();
                    break;
                case LINE_LOGIN:
                    break;
                case AGREE_PRIVATE:
                    //用户同意后，设置同意状态
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SdkClient.setConsent(true);
                        }
                    });

                    if(!"huawei".equals(mSdkClient.getDcPlatform())){
                        mSdkClient.requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"});
                    }
                    break;
                case REQUEST_UDID:
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String AndroidID = "";

                            // ANDROID_ID is read on the GL thread inside the Runnable, not on the
                            // handler's thread.
                            AndroidID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

                            // A null, empty or fixed known id is replaced by current milliseconds,
                            // a dash and a draw from 0 to 9999. For example, time 123456 and draw
                            // 42 give 123456-42. The result is not stored, so each fallback call
                            // returns a new id.
                            if (null == AndroidID || "".equals(AndroidID) || "9774d56d682e549c".equals(AndroidID)) {
                                long time = System.currentTimeMillis();
                                Random random = new Random();
                                int index = random.nextInt(10000);
                                AndroidID = time + "-" + index;
                            }

                            Log.d(TAG, "udid:" + AndroidID);

                            // The id is placed inside double quotes without JSONObject.quote,
                            // unlike the other string callbacks.
                            String jsCallStr = String.format("window['getUDIDSuccess'](\"%s\");", AndroidID);
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                        }
                    });

                    break;
                case REQUEST_SHARE: {
                    isInShare = true;
                    
                    // The path must match the file that saveFile writes, the cache directory plus
                    // "/imgurl.jpg", because the share request only passes the path and never
                    // checks that the file exists. Run setLoadShareImage first and let its download
                    // end, or the share goes out without an image, or with the one left from an
                    // earlier download.
                    String path = AppActivity.activity.getCacheDir().getPath() + "/imgurl.jpg";
                    
                    // A key missing from the Bundle reads as null, and JSONObject.put with a null
                    // value removes the key, so that field is left out of the share JSON.
                    Bundle data = msg.getData();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("shareTitle", data.getString("title"));
                        json.put("shareContent", data.getString("content"));
                        json.put("shareType", data.getString("shareType"));
                        json.put("targetUrl", "https://share-site.example/");
                        json.put("imgPath", path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSdkClient.share(json.toString());
                    break;
                }
                case REQUEST_PERMISSION: {
                    // This case uses the static SdkClient.requestPermissions with a permission
                    // group, while AGREE_PRIVATE uses the instance method with a string array;
                    // both answer through onRequestPermissionResult.
                    if (SdkClient.hasPermissions(Permission.Group.STORAGE)) {

                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = "window['checkPermissionCb'](1);";
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });

                    } else {
                        SdkClient.requestPermissions(Permission.Group.STORAGE);
                    }
                    break;
                }
                case GAME_LOGIN:{
                    Bundle data = msg.getData();
                    String channelName = data.getString("channelName");
                    Log.d(TAG,"GAME_LOGIN: channelName" +channelName);
                    // No JavaScript reply is sent here; the login result arrives through onLogin.
                    SdkClient.login(channelName);
                    break;
                }
                case PURCHASE:{
                    Bundle data = msg.getData();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("goodsId", data.getString("goodsId"));
                        json.put("price", data.getString("price"));
                        json.put("name", data.getString("name"));
                        json.put("desc", data.getString("desc"));
                        json.put("channelName", data.getString("channelName"));
                        json.put("developerPayload", data.getString("developerPayload"));
                        // callPay sits inside the try, so if building the JSON failed, no payment
                        // would start and no purchaseCb would follow.
                        SdkClient.callPay(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                }
                case SETGAMEUSER:{
                    Bundle data = msg.getData();
                    String userId = data.getString("userId");
                    String userName = data.getString("userName");
                    Log.d(TAG,"userId=" + userId);
                    Log.d(TAG,"userName=" + userName);

                    JSONObject json = new JSONObject();
                    try {
                        json.put("userID", userId);
                        json.put("userName", userName);
                        json.put("roleCTime", "1111");
                        json.put("level", "111");
                        json.put("gameZoneId", "0");
                        json.put("gameZoneName", "mmmm");
                        json.put("type", "enterServer");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    SdkClient.submitRoleData(json.toString());
                    break;
                }
                case REWARDE_AD:{

                    // Shows only an ad that is already loaded; otherwise JavaScript gets the same
                    // rewardedAdFailedToShow event the listener sends.
                    if(HeSDKAdvert.isVideoAdLoaded(AppActivity.activity)) {
                        HeSDKAdvert.showVideoAd(AppActivity.activity);
                    } else {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(
                                        String.format("window['rewardedAdFailedToShow']();"));
                            }
                        });
                        Log.d(TAG, "本地没有广告");
                    }
                    break;
                }
                case INTERSTITIAL_AD:{
                    // On the platform that never loads interstitials, the handler returns, which
                    // ends the message just as break would.
                    if("233".equals(mSdkClient.getDcPlatform())){
                        return;
                    }
                    if(HeSDKAdvert.isInterstitialAdLoaded(AppActivity.activity)) {
                        HeSDKAdvert.showInterstitialAd(AppActivity.activity);
                    }
                    break;
                }
                case SAVE_PIC:{
                    Bundle data  = msg.getData();
                    String path = data.getString("path");
                    String fileName = data.getString("name");

                    File file = new File(path);

                    // The missing-file reply breaks before insertImage, so nothing is written to
                    // the gallery.
                    if(!file.exists()){
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("window['requestSavePicCb'](\"%d\");", 0);
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                        break;
                    }

                    try {
                        // insertImage copies the file into the media store, using fileName as both
                        // title and description. Only FileNotFoundException is caught, and it
                        // leads to the "0" reply. Success and failure are sent as the quoted
                        // strings "1" and "0".
                        MediaStore.Images.Media.insertImage(mContext.getContentResolver(),path,fileName, fileName);
                        Uri uri = Uri.parse(path);
                        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("window['requestSavePicCb'](\"%d\");", 1);
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("window['requestSavePicCb'](\"%d\");", 0);
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                    }
                    break;
                }
                case CHECK_TWITTER:{
                    Bundle data  = msg.getData();
                    // The install check was done in requestCheckTwitter; this branch only forwards
                    // its 0 or 1 to JavaScript as a quoted string.
                    final int check = data.getInt("check");
                    Log.d(TAG,"Twitter:" + check);
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String jsCallStr = String.format("window['requestCheckTwitterCb'](\"%d\");", check);
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                        }
                    });

                    break;
                }
                case CHECK_FACEBOOK:{
                    Bundle data  = msg.getData();
                    // Forwards the value computed in requestCheckFacebook, in the same way as the
                    // CHECK_TWITTER case.
                    final int check = data.getInt("check");
                    Log.d(TAG,"Facebook:" + check);
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String jsCallStr = String.format("window['requestCheckFacebookCb'](\"%d\");", check);
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                        }
                    });

                    break;
                }
                case LOGOUT: {
                    mSdkClient.logout();
                    break;
                }
                case REQUEST_SD_PATH: {
                    // Read on the UI thread and inserted into the JavaScript string without
                    // escaping.
                    final String sdpath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            String jsCallStr = String.format("window['requestSDPathCb'](\"%s\");", sdpath);
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                        }
                    });
                    break;
                }
                case REQUEST_DC:{
                    Bundle data = msg.getData();
                    final String ac_type = data.getString("ac_type");
                    final String extra = data.getString("extra");
                    Activity activity = (Activity)mContext;
                    // As in AGREE_PRIVATE, this branch is already on the UI thread, so the dc call
                    // runs before handleMessage returns.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SdkClient.dc(ac_type,extra);
                        }
                    });

                    break;
                }
                case REQUEST_PRODUCT_INFO:{
                    // The product list arrives later through onQueryAllProducts.
                    SdkClient.requestAllProductInfo();
                    break;
                }
                case REQUEST_COMMUNITY:{
                    Bundle data  = msg.getData();
                    final int gold = data.getInt("gold");
                    final int silver = data.getInt("silver");
                    final String avatarUrl = data.getString("avatarUrl");
                    final String roleid = data.getString("roleid");

                    // gold and silver are stored as numbers, and the three use flags are stored as
                    // JSON booleans. The other role fields are constant strings.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("gold", gold);
                        json.put("silver", silver);
                        json.put("roleavatar", avatarUrl);
                        json.put("roleid", roleid);
                        json.put("rolesid", "0");
                        json.put("vip", "0");
                        json.put("ext", "");
                        json.put("uver", "0");
                        json.put("useCommunity", true);
                        json.put("useCustomerService", true);
                        json.put("useRaiders", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SdkClient.showCommunity(json.toString());
                    break;
                }
                case USER_PROTAL: {
                    final String url = "http://game-site.example/site/privacy/" ;
                    Log.d("AppActivity", "handleMessage: USER_PROTAL, "+ url);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    // startActivity throws ActivityNotFoundException if no app can handle the
                    // link, and it is not caught in this branch.
                    AppActivity.this.startActivity(intent);
                    break;
                }
                case ANT_ADDITION:{
                    // Opens a fixed article page in the same way as USER_PROTAL.
                    final String url = "http://media.people.com.cn/n1/2019/1106/c14677-31441361.html" ;
                    Log.d("AppActivity", "handleMessage: ANT_ADDITION, "+ url);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    AppActivity.this.startActivity(intent);
                    break;
                }
                case FEEDBACK: {
                    // Opens a fixed survey page in the same way as USER_PROTAL.
                    Uri uri = Uri.parse("https://wj.qq.com/s2/7539621/e9ff");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    AppActivity.this.startActivity(intent);
                    break;
                }
                case GO_DOWNLOAD:{
                    Bundle bundle = msg.getData();
                    String url = bundle.getString("downUrl");
                    // The URL comes from JavaScript unchecked; Uri.parse accepts any string, and
                    // the system chooses which app opens it.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    AppActivity.this.startActivity(intent);
                    break;
                }
                case COPY_TEXT:{
                    Bundle bundle = msg.getData();
                    String content = bundle.getString("content");
                    ClipboardManager cm = (ClipboardManager) Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // ClipData gets a null label, and the toast text is fixed, whatever was
                    // copied.
                    ClipData clipData = ClipData.newPlainText(null, content);
                    cm.setPrimaryClip(clipData);
                    Toast.makeText(getApplicationContext(),  "已复制", Toast.LENGTH_SHORT).show();
                    break;
                }
                case GET_VERSION_NAME:{
                    PackageManager pm = Cocos2dxActivity.getContext().getPackageManager();
                    PackageInfo pi=null;
                    String versionName = "";
                    try {
                        // The app's own package name is looked up, so the catch is not expected to
                        // run; if it did, JavaScript would get no getVersionNameSucc.
                        pi = pm.getPackageInfo(Cocos2dxActivity.getContext().getPackageName(), 0);
                        versionName=pi.versionName;
                        final String finalVersionName = versionName;
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String jsCallStr = String.format("window['getVersionNameSucc'](\"%s\");", finalVersionName);
                                Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                            }
                        });
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;}
                case PLATFORM: {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // getDcPlatform is called on the GL thread in this branch, while the
                            // other platform tests call it on the UI thread.
                            String platform = mSdkClient.getDcPlatform();
                            Log.d(TAG,"platform1111111111111:" + platform);
                            String jsCallStr = String.format("window['getPlatformSuccess'](%s);", JSONObject.quote(platform));
                            Cocos2dxJavascriptJavaBridge.evalString(jsCallStr);
                        }
                    });
                    break;
                }
                case VERIFIE: {
                    mSdkClient.getVerifiedInfo();
                    break;
                }
                case SUBMITUSERDATA:{
                    Bundle data = msg.getData();

                    JSONObject json = new JSONObject();
                    try {
                        json.put("userID", data.getString("userId"));
                        json.put("userName", data.getString("userName"));
                        json.put("level", data.getString("level"));
                        json.put("type", data.getString("type"));
                        json.put("gameZoneId", data.getString("gameZoneId"));
                        json.put("roleCTime", data.getString("roleCTime"));
                        json.put("gameZoneName", data.getString("gameZoneName"));
                        // Reads the exact Bundle keys written by submitRoleData and renames userId
                        // to userID for the SDK.
                        mSdkClient.submitRoleData(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;}

                case LOAD_SHARE_IMAGE:{
                    Bundle bundle = msg.getData();
                    final String imgUrl = bundle.getString("imgUrl");

                    // Downloading and saving run on their own thread, as the UI thread may not
                    // wait on the network. The result is not reported to JavaScript, and a failed
                    // download leaves any earlier file in place.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // getBitmap returns null on any download or decode failure, and in
                            // that case saveFile is skipped.
                            Bitmap bitmap = getBitmap(imgUrl);
                            if(null != bitmap) {
                                saveFile(bitmap);
                            }
                        }
                    }).start();

                    break;}

                case AD_REWARD_RELOAD:{
                    // No platform test here, unlike AD_FULLSCREEN_RELOAD.
                    HeSDKAdvert.loadVideoAd(AppActivity.activity);
                    break;}

                case AD_FULLSCREEN_RELOAD:{
                    if(!"233".equals(mSdkClient.getDcPlatform())){
                        HeSDKAdvert.loadInterstitialAd(AppActivity.activity);
                    }
                    break;}

                case REQUEST_LOGCENTER:{
                    Bundle bundle = msg.getData();
                    final String message = bundle.getString("message");
                    final String stacktrace = bundle.getString("stacktrace");

                    // The type value in the Bundle is not read; "LUA" is passed directly.
                    mSdkClient.saveLogInfo(message,stacktrace,"LUA");

                    break;}

                case GET_MISS_ODER:
                    // Relies on missOrder having been set by an earlier onQueryMissOrder with code
                    // 1; a zero flag sends nothing.
                    if(missOrder > 0) {
                        Cocos2dxHelper.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString(String.format("window['haveMissOder']();"));
                            }
                        });
                    }

                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request code after the superclass has handled the result.
        Log.d(TAG, "requestCode:" + requestCode);
    }

    /**
     * Runs on the LOAD_SHARE_IMAGE worker thread. Only connecting is limited to 6000 ms. An HTTP
     * error status makes getInputStream throw, and that, like any other exception, gives null.
     * decodeStream also returns null when the body is not a decodable image.
     */
    public Bitmap getBitmap(String url) {
        try {
            URL imageUrl = new URL(url);

            HttpURLConnection conn=(HttpURLConnection)imageUrl.openConnection();
            conn.setConnectTimeout(6000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存

            InputStream is = conn.getInputStream();//获得图片的数据流
            Bitmap bm = BitmapFactory.decodeStream(is);
            is.close();
            return bm;

        } catch (Exception e) {
            Log.d(TAG, "getBitmap: 11111111111111111");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always writes the same file name in the cache directory, so each download overwrites the
     * last. The bitmap is stored as JPEG at quality 50. Write errors are only logged, and the
     * caller learns nothing about them.
     */
    public void saveFile(Bitmap bm) {
        File path =  AppActivity.activity.getCacheDir();
        File myCaptureFile = new File(path.getPath()+"/"+ "imgurl" + ".jpg");

        Log.d(TAG, "saveFile: 11111111111111111");

        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {

            Log.d(TAG, "FileNotFoundException: 11111111111111111");

            e.printStackTrace();
        } catch (IOException e) {
            Log.d(TAG, "IOException: 11111111111111111");
            e.printStackTrace();
        }
    }
}
