/*
 * Acts as a single shared entry point for rewarded video ads. loadAd and show look up, or create,
 * one WindAdRequestController per placement ID, and each controller reports back through the
 * callback interfaces this class implements, with this object passed as all four collaborators. Ad
 * events such as load success, play start and close are reposted to the main looper and relayed to
 * one app-supplied listener, which is read when the posted task runs. Controllers whose strategy's
 * adapter is still initialising wait in waitingAdapterControllers until the adapter's init success
 * or failure callback releases them. A placement must be loaded before it is shown, because show
 * only works when a controller already exists.
 */
package com.selmetix.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.sdk.common.models.AdStatus;
import com.selmetix.sdk.common.mta.PointEntityWindError;
import com.selmetix.windad.Adapter.SigmobRewardVideoAdAdapter;
import com.selmetix.windad.LifecycleListener;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdError;
import com.selmetix.windad.WindAdLifecycleManager;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.base.WindAdRequestController;
import com.selmetix.windad.base.WindVideoAdBridge;
import com.selmetix.windad.base.WindVideoAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 激励视频封装类
 */
public class WindRewardedVideoAd implements LifecycleListener,
        WindAdRequestController.WindAdRequestLoadLister, WindAdRequestController.WindAdRequestProxy,
        WindAdRequestController.WindAdRequestShowLister, WindVideoAdBridge.WindVideoAdBridgeInitListener {

    /**
     * The only instance, since the constructor is private and only sharedInstance calls it.
     */
    private static WindRewardedVideoAd instance;
    /**
     * Holds one controller per placement ID. An entry is created in loadRequest and reused for
     * later loads and shows of that placement, so a placement that was never loaded has no entry
     * and show reports it as not ready.
     */
    private final Map<String, WindAdRequestController> requestControllers = new HashMap<>(1);
    /**
     * Holds a single app listener. Every relay checks it for null inside the posted task, so
     * events are dropped while no listener is set.
     */
    private WindRewardedVideoAdListener rewardedVideoListener;
    /**
     * Counts onVideoAdLoadStart calls over the object's lifetime; it is never reset here, and
     * getLoadReadyCount exposes it to controllers.
     */
    private int loadStartCount;
    /**
     * Static, but assigned in the constructor. Because it targets the main looper, relayed
     * callbacks run on the UI thread whichever thread raised them.
     */
    private static Handler mainHandler;
    /**
     * Maps an adapter class name, as returned by getAdapterClsName, to the controllers waiting for
     * that adapter to finish initialising. An entry lives from
     * addLoadAdQueueWaitAdapterInitComplete until the matching init success or failure callback
     * removes it.
     */
    private Map<String, List<WindAdRequestController>> waitingAdapterControllers = new HashMap<>();

    private WindRewardedVideoAd() {
        // Any failure here is only logged, so the instance is still created. If the lifecycle
        // manager does not exist yet, show initialises it later and registers this object then.
        try {
            mainHandler = new Handler(Looper.getMainLooper());
            if (WindAdLifecycleManager.getInstance() != null) {
                WindAdLifecycleManager.getInstance().addLifecycleListener(this);
            }
        } catch (Throwable e) {
            SigmobLog.e("WindRewardedVideoAd error", e);
        }
    }


    /**
     * 获取或创建投放ID对应的请求控制器并加载广告
     *
     * @return boolean 加载结果  true 成功, false 失败.
     */

    private boolean loadRequest(final WindRewardAdRequest request) {
        // True is returned whenever controller.loadAd() does not throw. So true means the load was
        // handed to the controller, not that an ad arrived; the outcome comes later through
        // onVideoAdLoadSuccess or onVideoAdLoadFail.
        final boolean enqueueSuccess = true;
        try {
            // An existing controller is reused as-is. A later request for the same placement is
            // used only as the map key and is not passed to the controller.
            WindAdRequestController controller = requestControllers.get(request.getPlacementId());
            if (controller == null) {
                controller = new WindAdRequestController(request, this, this, this, this);
                requestControllers.put(request.getPlacementId(), controller);
            }
            controller.loadAd();
        } catch (Throwable e) {
            // A thrown exception is reported twice: as a tracking error point with ad type 1, and
            // as a load failure to the listener.
            PointEntityWindError windError = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_REQUEST.getErrorCode(), e.getMessage());
            windError.setAdtype(String.valueOf(1));
            if (request != null) {
                windError.setPlacement_id(request.getPlacementId());
            }
            windError.commit();
            SigmobLog.e("load Ad error", e);
            onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_REQUEST, request.getPlacementId());
            return false;
        }
        return enqueueSuccess;
    }

    /**
     * 获取激励视频对象
     *
     * @return WindRewardedVideoAd
     */
    public static WindRewardedVideoAd sharedInstance() {
        // Double-checked: the outer null test avoids locking once the instance exists, and the
        // inner test stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (WindRewardedVideoAd.class) {
                if (instance == null) {
                    instance = new WindRewardedVideoAd();
                }
            }
        }
        return instance;
    }


    /**
     * Init failure drops every controller waiting on this adapter without calling any of them
     * back, so their queued loads for this strategy are not resumed here.
     */
    @Override
    public void adapterDidInitFailVideoAdWithStrategy(ADStrategy mADStrategy, WindAdAdapterError error) {
        String adapterClsName = getAdapterClsName(mADStrategy);
        waitingAdapterControllers.remove(adapterClsName);
        SigmobLog.i("adapterDidInitFailVideoAdWithStrategy() called with: strategy = [" + mADStrategy.getName() + "], error = [" + error + "]");

    }

    /**
     * The waiting list is removed before the loop runs. Each queued controller then resumes with
     * its own strategy object for that adapter, not the one passed in. For example, two
     * controllers queued under one adapter class each get adapterLoad once.
     */
    @Override
    public void adapterDidInitSuccessVideoAdWithStrategy(ADStrategy mADStrategy) {
        String adapterClsName = getAdapterClsName(mADStrategy);
        List<WindAdRequestController> controllers = waitingAdapterControllers.get(adapterClsName);
        if (controllers != null) {
            waitingAdapterControllers.remove(adapterClsName);
            for (WindAdRequestController controller : controllers) {
                for (ADStrategy strategy : controller.getStrategies()) {
                    // This compares the adapter class names by value.
                    if (TextUtils.equals(strategy.getAdapterClass(), mADStrategy.getAdapterClass())) {
                        controller.adapterLoad(strategy);
                        // Only the first matching strategy of each controller is loaded.
                        break;
                    }
                }
            }

            SigmobLog.i("adapterDidInitSuccessVideoAdWithStrategy() called with: strategy = [" + mADStrategy.getName() + "]");
        }
    }


    @Override
    public void addLoadAdQueueWaitAdapterInitComplete(ADStrategy strategy, WindAdRequestController controller) {
        String adapterClsName = getAdapterClsName(strategy);
        List<WindAdRequestController> controllers = waitingAdapterControllers.get(adapterClsName);
        if (controllers == null) {
            controllers = new ArrayList<>();
        }
        controllers.add(controller);
        waitingAdapterControllers.put(adapterClsName, controllers);
    }

    /**
     * 自动加载广告接口
     */
    public void autoLoadAd() {
        SigmobLog.d("autoLoadAd ");
        Set<String> placementIds = requestControllers.keySet();
        for (String placementId : placementIds) {
            WindAdRequestController windAdRequestController = requestControllers.get(placementId);
            if (windAdRequestController.adStatus == AdStatus.AdStatusReady) {
                windAdRequestController.autoload();
            }
        }
    }

    @Override
    public String getAdapterClsName(ADStrategy strategy) {
        String clsName = null;

        if (strategy != null) {

            String exclsName = strategy.getAdapterClass();
            if (!TextUtils.isEmpty(exclsName)) {
                try {
                    // Loading the class serves only as a presence check. Any failure, including a
                    // missing class, falls through to the name-based mapping.
                    Class.forName(exclsName);
                    SigmobLog.i("find " + strategy.getName() + " adapter class name " + exclsName);
                    clsName = exclsName;
                    return clsName;
                } catch (Throwable e) {
                    SigmobLog.e("getAdapterClsName error" + e.getMessage());
                }
            }

            // Example: for com.selmetix.windad.rewardedVideo.WindRewardedVideoAd, split gives five
            // parts, so provider is "com.selmetix". The admob name then becomes
            // com.selmetix.Admob.GoogleAdmobRewardVideoAdapter.
            String[] split = getClass().getName().split("\\.");
            int androidIndex = 2;
            // More than two parts are needed so that split[0] and split[1] both exist.
            if (split.length > androidIndex) {
                // 取本类包名的前两段作为适配器类名前缀
                String provider = split[0] + "." + split[1];
                // Names match exactly and case-sensitively, as String switches do; two names map
                // to the same adapter.
                switch (strategy.getName()) {
                    case "sigmob":
                        // This case uses the bundled adapter class directly instead of building a
                        // name from the package prefix.
                        clsName = SigmobRewardVideoAdAdapter.class.getName();
                        break;
                    case "admob":
                        clsName = provider + ".Admob.GoogleAdmobRewardVideoAdapter";
                        break;
                    case "facebookaudiencenetwork":
                        clsName = provider + ".FacebookRewardVideoAdapter";
                        break;
                    case "vungle":
                        clsName = provider + ".Vungle.VungleRewardVideoAdapter";
                        break;
                    case "ironsource":
                        clsName = provider + ".Ironsource.IronsourceRewardVideoAdapter";
                        break;
                    case "applovin":
                        clsName = provider + ".AppLovin.AppLovinRewardVideoAdapter";
                        break;
                    case "unityads":
                        clsName = provider + ".UnityAds.UnityAdsRewardVideoAdapter";
                        break;
                    case "mintegral":
                    case "mobvista":
                        clsName = provider + ".Mintegral.MintegralRewardVideoAdapter";
                        break;
                    case "toutiao":
                        clsName = provider + ".toutiao.TouTiaoRewardVideoAdapter";
                        break;
                    case "gdt":
                        clsName = provider + ".gdt.GDTRewardVideoAdapter";
                        break;
                    case "oneway":
                        clsName = provider + ".oneway.OneWayRewardVideoAdapter";
                        break;
                    case "tapjoy":
                        clsName = provider + ".tapjoy.TapJoyRewardVideoAdapter";
                        break;
                    case "kuaishou":
                        clsName = provider + ".kuaishou.KuaiShouRewardVideoAdapter";
                        break;
                }

                // This is logged even when no case matched, and then the logged name is null.
                SigmobLog.i("find " + strategy.getName() + " adapter class name " + clsName);

            }
        }


        return clsName;
    }

    @Override
    public int getLoadReadyCount() {
        return this.loadStartCount;
    }

    /**
     * 激励视频广告是否准备好可以播放
     *
     * @param placementId 投放ID
     * @return boolean
     */
    public boolean isReady(final String placementId) {
        // A placement that was never loaded, or whose controller was removed, reports false.
        final WindAdRequestController controller = requestControllers.get(placementId);
        //controller可能为null，直接调用会出现崩溃
        return controller != null && controller.isReady();
    }

    /**
     * 请求激励视频广告
     *
     * @param context 当前上下文
     * @param request WindVideoAdRequest
     * @return boolean
     */
    public boolean loadAd(final Activity context, final WindRewardAdRequest request) {
        // The activity is stored on the shared WindAds object before the load starts.
        WindAds.sharedAds().setActivity(context);
        return loadAd(request);
    }

    /**
     * 请求激励视频广告
     *
     * @param request WindVideoAdRequest
     * @return boolean
     */
    @Deprecated
    public boolean loadAd(WindAdRequest request) {
        // Converts the older request type and delegates. Every load overload ends in
        // loadAd(WindRewardAdRequest).
        return loadAd(WindRewardAdRequest.getWindVideoAdRequest(request));
    }

    /**
     * 请求激励视频广告
     *
     * @param request WindVideoAdRequest
     * @return boolean
     */
    @Deprecated
    public boolean loadAd(WindVideoAdRequest request) {
        return loadAd(WindRewardAdRequest.getWindVideoAdRequest(request));
    }

    /**
     * 请求激励视频广告
     *
     * @param request WindVideoAdRequest
     * @return boolean
     */
    @Deprecated
    public boolean loadAd(final WindRewardAdRequest request) {
        // Declared outside the try so the catch can report the placement. It stays null if the
        // failure happened before it was read.
        String placementId = null;
        try {
            // A null request or empty placement ID is recorded as a tracking error, then reported
            // as a load failure with a null placement, and the method returns false.
            if (request == null || TextUtils.isEmpty(request.getPlacementId())) {
                PointEntityWindError windError = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY.getErrorCode(), "WindVideoAdRequest can't is null");
                windError.setAdtype(String.valueOf(1));
                windError.commit();
                SigmobLog.e("PlacementId with WindAdRequest can't is null");
                onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY, null);
            } else {
                placementId = request.getPlacementId();
                return loadRequest(request);
            }
        } catch (Throwable e) {
            SigmobLog.e("load Ad error", e);
            PointEntityWindError windError = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_REQUEST.getErrorCode(), e.getMessage());
            windError.setAdtype(String.valueOf(1));
            if (request != null) {
                windError.setPlacement_id(request.getPlacementId());
            }
            windError.commit();
            onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
        }
        return false;
    }


    /**
     * This object is registered as a lifecycle listener, but all six activity callbacks are
     * no-ops.
     */
    @Override
    public void onCreate(Activity activity) {

    }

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
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onVideoAdClicked(final String placementId) {
        // Delivery is deferred to the main thread. Because the listener is checked inside the
        // task, one set or cleared in the meantime takes effect for this event.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdClicked |" + placementId);
                    rewardedVideoListener.onVideoAdClicked(placementId);
                }
            }
        });

    }

    @Override
    public void onVideoAdClosed(final WindRewardInfo windRewardInfo, final String placementId) {
        // Relays the close together with the reward info the controller supplied.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdClosed " + windRewardInfo.toString() + "|" + placementId);
                    rewardedVideoListener.onVideoAdClosed(windRewardInfo, placementId);
                    if (TextUtils.isEmpty(placementId)) {
                        final WindAdRequestController controller = requestControllers.get(placementId);
                        requestControllers.remove(placementId);
                        controller.destory();
                    }
                }
            }
        });

    }

    @Override
    public void onVideoAdLoadFail(final WindAdError error, final String placementId) {
        // Carries controller-reported failures and also the validation and exception failures
        // raised by loadAd and loadRequest in this class.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdLoadFail " + error + "|" + placementId);
                    rewardedVideoListener.onVideoAdLoadError(error, placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoadStart(String placementId) {

        // Not posted: the counter changes immediately on the calling thread.
        this.loadStartCount++;
    }

    @Override
    public void onVideoAdLoadSuccess(final String placementId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdLoadSuccess |" + placementId);
                    rewardedVideoListener.onVideoAdLoadSuccess(placementId);
                }
            }
        });
        // Runs on the calling thread, usually before the posted relay has executed.
        SigmobLog.i("notify VideoAd Load Success");
    }

    /**
     * Play completion is not relayed to the listener; only play end is.
     */
    @Override
    public void onVideoAdPlayComplete(String placementId) {

    }

    @Override
    public void onVideoAdPlayEnd(final String placementId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdPlayEnd |" + placementId);
                    rewardedVideoListener.onVideoAdPlayEnd(placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayError(final WindAdError error, final String placementId) {
        // Also receives show's own validation and exception errors, so the listener hears about
        // them asynchronously after show has already returned false.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdPlayError " + error + "|" + placementId);
                    rewardedVideoListener.onVideoAdPlayError(error, placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayStart(final String placementId) {
        // Posted like the other relays, so the listener sees play start on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdPlayStart |" + placementId);
                    rewardedVideoListener.onVideoAdPlayStart(placementId);
                }
            }
        });
        SigmobLog.i("notify VideoAd play start");
    }

    @Override
    public void onVideoAdPreLoadFail(final String placementId) {
        // Relays a preload failure; the final log line runs before the posted task.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdPreLoadFail  " + placementId);
                    rewardedVideoListener.onVideoAdPreLoadFail(placementId);
                }
            }
        });

        SigmobLog.i("notify VideoAd Pre Load fail");
    }

    @Override
    public void onVideoAdPreLoadSuccess(final String placementId) {
        // Relays a preload success to the listener on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                if (rewardedVideoListener != null) {
                    SigmobLog.i("onVideoAdPreLoadSuccess |" + placementId);
                    rewardedVideoListener.onVideoAdPreLoadSuccess(placementId);
                }
            }
        });
    }

    /**
     * 设置激励视频的事件监听类
     *
     * @param listener 事件监听类
     */
    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        // Replaces any earlier listener; passing null silences every relayed event.
        rewardedVideoListener = listener;
    }

    /**
     * 播放激励视频广告
     *
     * @param context 当前上下文
     * @param request WindVideoAdRequest
     * @return boolean
     */

    @Deprecated
    public boolean show(final Activity context, WindAdRequest request) {
        // Converts the older request type and delegates to the WindRewardAdRequest overload.
        return show(context, WindRewardAdRequest.getWindVideoAdRequest(request));
    }

    /**
     * 播放激励视频广告
     *
     * @param context 当前上下文
     * @param request WindVideoAdRequest
     * @return boolean
     */
    @Deprecated
    public boolean show(final Activity context, WindVideoAdRequest request) {
        return show(context, WindRewardAdRequest.getWindVideoAdRequest(request));
    }


    /**
     * 播放激励视频广告
     *
     * @param context 当前上下文
     * @param request WindVideoAdRequest
     * @return boolean
     */
    public boolean show(final Activity context, final WindRewardAdRequest request) {
        // Option values are turned into strings with toString, and keys are kept unchanged. For
        // example, an Integer 3 becomes "3".
        HashMap<String, String> options = new HashMap<>();
        for (String key : request.getOptions().keySet()) {
            Object o = request.getOptions().get(key);
            if (o instanceof String) {
                options.put(key, (String) o);
            } else {
                options.put(key, o.toString());
            }
        }
        return this.show(context, request.getPlacementId(), options);
    }

    /**
     * 播放激励视频广告
     *
     * @param context     当前上下文
     * @param placementId 投放ID
     * @param options     扩展参数
     * @return boolean
     */
    public boolean show(final Activity context, final String placementId, final HashMap<String, String> options) {
        // Checks run in order, and the first failure wins: empty placement, SDK not initialised,
        // null activity, then a missing controller. Each failure records an "askad" tracking point
        // and reaches onVideoAdPlayError, and false is returned. True only means showAd was
        // called; playback results arrive through the play callbacks.
        try {
            WindAdError adError = null;
            if (TextUtils.isEmpty(placementId)) {
                SigmobLog.e("PlacementId with WindAdRequest can't is null");
                PointEntityWindError windError = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY.getErrorCode(), "PlacementId with WindAdRequest can't is null");
                windError.setAdtype(String.valueOf(1));
                windError.commit();
                adError = WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY;
            } else if (!WindAds.isInited) {
                SigmobLog.e("WindAds not initialize");
                PointEntityWindError windError = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_NOT_INIT.getErrorCode(), "WindAds not initialize");
                windError.setAdtype(String.valueOf(1));
                windError.setPlacement_id(placementId);
                windError.commit();
                adError = WindAdError.ERROR_SIGMOB_NOT_INIT;
            } else if (context == null) {
                SigmobLog.e("activity can't is null");
                PointEntityWindError windError = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_AD_PLAY.getErrorCode(), "activity can't is null");
                windError.setAdtype(String.valueOf(1));
                windError.setPlacement_id(placementId);
                windError.commit();
                adError = WindAdError.ERROR_SIGMOB_AD_PLAY;
            } else {
                WindAds.sharedAds().setActivity(context);
                // If the lifecycle manager did not exist when this singleton was built, it is
                // created here from the activity's Application, and this object registers with it.
                if (WindAdLifecycleManager.getInstance() == null) {
                    WindAdLifecycleManager.initalize(context.getApplication());
                    WindAdLifecycleManager.getInstance().addLifecycleListener(WindRewardedVideoAd.this);
                }
                // No controller here means the placement was never passed to loadRequest.
                final WindAdRequestController controller = requestControllers.get(placementId);
                if (controller != null) {
                    controller.showAd(context, options);
                    return true;
                } else {
                    SigmobLog.e("can't find  controller object");
                    PointEntityWindError windError = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_NOT_READY.getErrorCode(), "can't find  controller object");
                    windError.setAdtype(String.valueOf(1));
                    windError.setPlacement_id(placementId);
                    windError.commit();
                    adError = WindAdError.ERROR_SIGMOB_NOT_READY;
                }
            }
            // Every branch that falls through to here has set adError, so the listener receives
            // the specific cause.
            onVideoAdPlayError(adError, placementId);
            return false;

        } catch (Throwable e) {
            // Unexpected exceptions are reported as a request error under the "askad" action, with
            // the placement attached.
            PointEntityWindError windError = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_REQUEST.getErrorCode(), e.getMessage());
            windError.setAdtype(String.valueOf(1));
            windError.setPlacement_id(placementId);
            windError.commit();
            SigmobLog.e("show Ad ", e);
            onVideoAdPlayError(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
        }

        // Reached only after an exception. The listener has been notified of a play error.
        return false;
    }


}
