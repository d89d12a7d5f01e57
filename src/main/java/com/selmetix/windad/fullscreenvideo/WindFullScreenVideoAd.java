/*
 * Manages full-screen video ads as a single shared object that keeps one WindAdRequestController
 * per placement id, forwards load and show calls to it, and passes the controller's callbacks on
 * to one app-registered listener on the main thread. A caller registers a listener, calls loadAd,
 * and then calls show with the same placement id. show reports a not-ready error if no load ever
 * created a controller for that id. Controllers whose ad network adapter is still initializing are
 * held in pendingAdapterControllers, keyed by adapter class name, until the bridge reports that
 * adapter's init result. Failures are recorded as PointEntityWindError points with ad type 4 and
 * are usually also sent to the listener.
 */
package com.selmetix.windad.fullscreenvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.sdk.common.models.AdStatus;
import com.selmetix.sdk.common.mta.PointEntityWindError;
import com.selmetix.windad.Adapter.SigmobFullScreenVideoAdAdapter;
import com.selmetix.windad.LifecycleListener;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdError;
import com.selmetix.windad.WindAdLifecycleManager;
import com.selmetix.windad.WindAds;
import com.selmetix.windad.base.WindAdRequestController;
import com.selmetix.windad.base.WindVideoAdBridge;
import com.selmetix.windad.rewardedVideo.WindRewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as every callback role a controller needs (load listener, proxy, show listener) and as
 * the bridge's adapter-init listener, so each controller it creates gets this same object four
 * times.
 */
public class WindFullScreenVideoAd implements LifecycleListener, WindAdRequestController.WindAdRequestLoadLister, WindAdRequestController.WindAdRequestProxy, WindAdRequestController.WindAdRequestShowLister, WindVideoAdBridge.WindVideoAdBridgeInitListener {
    /**
     * Created lazily by sharedInstance and never replaced after that.
     */
    private static WindFullScreenVideoAd instance;
    private boolean loading = false;
    /**
     * Holds one controller per placement id. The first load for an id creates it, and later loads,
     * isReady, show and autoLoadAd reuse it.
     */
    private final Map<String, WindAdRequestController> controllers = new HashMap<>(1);
    private WindFullScreenVideoAdListener listener;
    /**
     * Bound to the main looper so that every listener callback below runs on the UI thread,
     * whichever thread the controller reports from.
     */
    private static Handler mainHandler;
    private List<WindFullScreenAdRequest> requests = new ArrayList<>();
    /**
     * Keyed by the name getAdapterClsName returns. A controller is added once per
     * addLoadAdQueueWaitAdapterInitComplete call, so the list can hold the same controller more
     * than once.
     */
    private Map<String, List<WindAdRequestController>> pendingAdapterControllers = new HashMap<>();

    /**
     * Private, so instances come only from sharedInstance. If the lifecycle manager does not exist
     * yet, registration is skipped here and done later by show. A throwable is only logged.
     */
    private WindFullScreenVideoAd() {
        try {
            mainHandler = new Handler(Looper.getMainLooper());
            if (WindAdLifecycleManager.getInstance() != null)
                WindAdLifecycleManager.getInstance().addLifecycleListener(this);
        } catch (Throwable e) {
            SigmobLog.e("WindFullScreenVideoAd error", e);
        }
    }

    /**
     * Returns true once the controller's loadAd has been called. The real outcome arrives later
     * through onVideoAdLoadStart, onVideoAdLoadSuccess or onVideoAdLoadFail.
     */
    private boolean loadAdInternal(WindFullScreenAdRequest request) {
        try {
            WindAdRequestController controller = controllers.get(request.getPlacementId());
            if (controller == null) {
                controller = new WindAdRequestController(request, this, this, this, this);
                controllers.put(request.getPlacementId(), controller);
            }
            controller.loadAd();
            return true;
        } catch (Throwable e) {
            // Any failure while creating or starting the controller is recorded with
            // ERROR_SIGMOB_REQUEST and the exception text, then sent to the listener as a load
            // failure.
            PointEntityWindError e1 = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_REQUEST.getErrorCode(), e.getMessage());
            // Ad type 4 is used on every error point this class records.
            e1.setAdtype(String.valueOf(4));
            if (request != null)
                e1.setPlacement_id(request.getPlacementId());
            e1.commit();
            SigmobLog.e("load Ad error", e);
            onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_REQUEST, request.getPlacementId());
        }
        return false;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static WindFullScreenVideoAd sharedInstance() {
        if (instance == null) {
            synchronized (WindFullScreenVideoAd.class) {
                if (instance == null)
                    instance = new WindFullScreenVideoAd();
            }
        }
        return instance;
    }

    @Override
    public void adapterDidInitFailVideoAdWithStrategy(ADStrategy strategy, WindAdAdapterError error) {
        String adapterClsName = getAdapterClsName(strategy);
        pendingAdapterControllers.remove(adapterClsName);
        SigmobLog.i("adapterDidInitFailVideoAdWithStrategy() called with: strategy = [" + strategy.getName() + "], error = [" + error + "]");
    }

    @Override
    public void adapterDidInitSuccessVideoAdWithStrategy(ADStrategy strategy) {
        String adapterClsName = getAdapterClsName(strategy);
        // If nothing is waiting under this name, for example when success is reported a second
        // time after the list was removed, nothing happens and nothing is logged.
        List<WindAdRequestController> windAdRequestControllers = pendingAdapterControllers.get(adapterClsName);
        if (windAdRequestControllers != null) {
            pendingAdapterControllers.remove(adapterClsName);
            for (WindAdRequestController windVideoAdRequestController : windAdRequestControllers) {
                // For each waiting controller, only the first strategy whose adapter class equals
                // the reported one is loaded, and the break stops the search there. For example, a
                // controller with strategies [gdt, sigmob, gdt] resumes only the first gdt
                // strategy when gdt's init succeeds.
                for (ADStrategy windADStrategy : windVideoAdRequestController.getStrategies()) {
                    if (TextUtils.equals(windADStrategy.getAdapterClass(), strategy.getAdapterClass())) {
                        windVideoAdRequestController.adapterLoad(windADStrategy);
                        break;
                    }
                }
            }
            SigmobLog.i("adapterDidInitSuccessVideoAdWithStrategy() called with: strategy = [" + strategy.getName() + "]");

        }
    }

    @Override
    public void addLoadAdQueueWaitAdapterInitComplete(ADStrategy strategy, WindAdRequestController controller) {
        String adapterClsName = getAdapterClsName(strategy);
        List<WindAdRequestController> windVideoAdRequestControllers = pendingAdapterControllers.get(adapterClsName);
        if (null == windVideoAdRequestControllers) {
            windVideoAdRequestControllers = new ArrayList<>();
        }
        windVideoAdRequestControllers.add(controller);
        pendingAdapterControllers.put(adapterClsName, windVideoAdRequestControllers);

    }

    /**
     * Calls autoload only on controllers whose status is AdStatusReady and leaves all other
     * controllers unchanged.
     */
    public void autoLoadAd() {
        for (String placement : controllers.keySet()) {
            WindAdRequestController adRequestController = controllers.get(placement);
            if (adRequestController.adStatus == AdStatus.AdStatusReady) {
                adRequestController.autoload();
            }

        }
    }

    @Override
    public String getAdapterClsName(ADStrategy strategy) {
        String adapterClass = null;
        if (!TextUtils.isEmpty(strategy.getAdapterClass())) {
            try {
                // Loading the class checks that it is present. If loading throws, the name-based
                // fallback below is used instead.
                Class.forName(strategy.getAdapterClass());
                adapterClass = strategy.getAdapterClass();
                SigmobLog.i("find " + strategy.getName() + " adapter class name " + adapterClass);

                return adapterClass;
            } catch (Throwable e) {
                SigmobLog.e("getAdapterClsName error" + e.getMessage());
            }
        }

        // Fallback: the first two segments of this class's package form the base. For example,
        // "com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAd" gives base "com.selmetix", so "gdt"
        // maps to "com.selmetix.gdt.GDTFullScreenVideoAdapter".
        String packgename = getClass().getName();
        // If this class's name has two or fewer dot-separated segments, no base can be formed and
        // the method returns null.
        String[] sps = packgename.split("\\.");
        if (sps.length > 2) {
            packgename = sps[0] + "." + sps[1];
            String name = strategy.getName();
            // A name not listed here leaves adapterClass null, and null then becomes the map key
            // for waiting controllers. A null name makes the String switch throw a
            // NullPointerException.
            switch (name) {
                case "oneway":
                    adapterClass = packgename + ".oneway.OneWayFullScreenVideoAdapter";
                    break;
                case "toutiao":
                    adapterClass = packgename + ".toutiao.TouTiaoFullScreenVideoAdapter";
                    break;
                case "gdt":
                    adapterClass = packgename + ".gdt.GDTFullScreenVideoAdapter";
                    break;
                case "sigmob":
                    // The bundled sigmob adapter's real class name is used directly rather than
                    // one built from the package base.
                    adapterClass = SigmobFullScreenVideoAdAdapter.class.getName();
                    break;
                case "kuaishou":
                    adapterClass = packgename + ".kuaishou.KuaiShouFullScreenVideoAdapter";
                    break;
                case "unityads":
                    adapterClass = packgename + ".UnityAds.UnityAdsFullScreenVideoAdapter";
                    break;
                case "tapjoy":
                    adapterClass = packgename + ".tapjoy.TapJoyFullScreenVideoAdapter";
                    break;
                case "vungle":
                    adapterClass = packgename + ".Vungle.VungleFullScreenVideoAdapter";
                    break;

            }
            SigmobLog.i("find " + strategy.getName() + " adapter class name " + adapterClass);
        }
        return adapterClass;

    }

    /**
     * Counts onVideoAdLoadStart calls across all placements for the life of the singleton. Nothing
     * in this class resets it.
     */
    private int loadStartCount;

    @Override
    public int getLoadReadyCount() {
        return loadStartCount;
    }

    /**
     * Returns false for a placement that was never loaded, and also when the lookup or the
     * controller's check throws.
     */
    public boolean isReady(String placementId) {
        try {
            WindAdRequestController adRequestController = controllers.get(placementId);
            if (adRequestController != null) {
                return adRequestController.isReady();
            }
        } catch (Throwable e) {
            SigmobLog.e("isReady error", e);
        }
        return false;
    }

    /**
     * Stores the activity globally before the load, so adapters that need an activity can find it.
     */
    public boolean loadAd(final Activity activity, WindFullScreenAdRequest adRequest) {
        WindAds.sharedAds().setActivity(activity);
        return loadAd(adRequest);
    }

    @Deprecated
    public boolean loadAd(WindFullScreenAdRequest adRequest) {
        String placementId = null;
        try {
            // A null request or an empty id is reported as ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY with
            // a null placement id, and no controller is created.
            if (adRequest == null || TextUtils.isEmpty(adRequest.getPlacementId())) {
                PointEntityWindError e1 = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY.getErrorCode(), "WindVideoAdRequest can't is null");
                e1.setAdtype(String.valueOf(4));
                if (adRequest != null)
                    e1.setPlacement_id(adRequest.getPlacementId());
                e1.commit();
                SigmobLog.e("PlacementId with WindAdRequest can't is null");
                onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY, null);
                return false;
            }
            placementId = adRequest.getPlacementId();
            // Returns false only when loadAdInternal hit an exception. Network-level failures come
            // later through onVideoAdLoadFail.
            return loadAdInternal(adRequest);
        } catch (Throwable e) {
            SigmobLog.e("load Ad error", e);
            PointEntityWindError e1 = PointEntityWindError.WindError("load", WindAdError.ERROR_SIGMOB_REQUEST.getErrorCode(), e.getMessage());
            e1.setAdtype(String.valueOf(4));
            if (adRequest != null)
                e1.setPlacement_id(adRequest.getPlacementId());
            e1.commit();
            onVideoAdLoadFail(WindAdError.ERROR_SIGMOB_REQUEST, placementId);
        }
        return false;
    }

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

    /**
     * Posts a play error to the listener. show uses this for a placement id that has no
     * controller.
     */
    public void onFullScreenVideoAdPlayError(final WindAdError adError, final String placementId) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdPlayError " + adError + "|" + placementId);
                    listener.onFullScreenVideoAdPlayError(adError, placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdClicked(final String placementId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdClicked " + "|" + placementId);
                    listener.onFullScreenVideoAdClicked(placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdClosed(WindRewardInfo info, final String placementId) {
        // The loading flag is cleared right away on the calling thread, before the posted listener
        // callback runs.
        loading = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFullScreenVideoAdClosed(placementId);
                }
                if (TextUtils.isEmpty(placementId)) {
                    WindAdRequestController controller = controllers.get(placementId);
                    controllers.remove(placementId);
                    controller.destory();
                }
            }
        });
    }

    @Override
    public void onVideoAdLoadFail(final WindAdError error, final String placementId) {
        // The failure is posted even when no listener is set; the null check then simply skips it.
        loading = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdLoadFail " + error + "|" + placementId);
                    listener.onFullScreenVideoAdLoadError(error, placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoadStart(String placeMent) {
        // Only marks loading and counts the start. No listener callback exists for this event.
        loading = true;
        loadStartCount++;
    }

    @Override
    public void onVideoAdLoadSuccess(final String placeMent) {
        loading = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdLoadSuccess " + "|" + placeMent);
                    listener.onFullScreenVideoAdLoadSuccess(placeMent);
                }
            }
        });
        SigmobLog.i("notify VideoAd Load Success");
    }

    /**
     * Play completion is not passed on to the listener.
     */
    @Override
    public void onVideoAdPlayComplete(String placeMent) {

    }

    @Override
    public void onVideoAdPlayEnd(final String placeMent) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdPlayEnd " + "|" + placeMent);
                    listener.onFullScreenVideoAdPlayEnd(placeMent);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayError(final WindAdError error, final String placeMent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onVideoAdPlayError " + error + "|" + placeMent);
                    listener.onFullScreenVideoAdPlayError(error, placeMent);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayStart(final String placeMent) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdPlayStart " + "|" + placeMent);
                    listener.onFullScreenVideoAdPlayStart(placeMent);
                }
            }
        });
        SigmobLog.i("notify VideoAd play start");
    }

    @Override
    public void onVideoAdPreLoadFail(final String placeMent) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdPreLoadFail " + " " + placeMent);
                    listener.onFullScreenVideoAdPreLoadFail(placeMent);
                }
            }
        });
        SigmobLog.i("notify VideoAd Pre Load fail");
    }

    /**
     * No log line is written after the post here, unlike the pre-load failure path.
     */
    @Override
    public void onVideoAdPreLoadSuccess(final String placeMent) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    SigmobLog.i("onFullScreenVideoAdPreLoadSuccess " + "|" + placeMent);
                    listener.onFullScreenVideoAdPreLoadSuccess(placeMent);
                }
            }
        });

    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null stops all
     * callbacks.
     */
    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Turns every option value into a String before delegating. Non-String values use toString, so
     * an Integer 3 becomes "3".
     */
    public boolean show(Activity activity, WindFullScreenAdRequest request) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        for (String key : request.getOptions().keySet()) {
            Object o = request.getOptions().get(key);
            String value = "";
            if (o instanceof String) {
                value = (String) o;
            } else {
                value = o.toString();
            }
            stringHashMap.put(key, value);
        }
        return show(activity, request.getPlacementId(), stringHashMap);
    }

    /**
     * Checks run in this order: an empty id, then the SDK not being initialized, then a null
     * activity, then a missing controller. Each check records an askad error point, notifies the
     * listener and returns false.
     */
    public boolean show(Activity activity, String placementID, HashMap<String, String> options) {
        try {
            if (TextUtils.isEmpty(placementID)) {
                SigmobLog.e("PlacementId with WindAdRequest can't is null");

                PointEntityWindError e1 = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY.getErrorCode(), "PlacementId with WindAdRequest can't is null");
                e1.setAdtype(String.valueOf(4));
                e1.commit();
                onVideoAdPlayError(WindAdError.ERROR_SIGMOB_PLACEMNT_ID_IS_EMPTY, placementID);
                return false;
            }
            if (!WindAds.isInited) {
                SigmobLog.e("WindAds not initialize");
                PointEntityWindError e1 = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_NOT_INIT.getErrorCode(), "WindAds not initialize");
                e1.setAdtype(String.valueOf(4));
                e1.setPlacement_id(placementID);
                e1.commit();
                onVideoAdPlayError(WindAdError.ERROR_SIGMOB_NOT_INIT, placementID);
                return false;
            }
            if (activity == null) {
                SigmobLog.e("activity can't is null");
                PointEntityWindError e1 = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_AD_PLAY.getErrorCode(), "activity can't is null");
                e1.setAdtype(String.valueOf(4));
                e1.setPlacement_id(placementID);
                e1.commit();
                onVideoAdPlayError(WindAdError.ERROR_SIGMOB_AD_PLAY, placementID);
                return false;
            }
            WindAds.sharedAds().setActivity(activity);
            // When the lifecycle manager did not exist at construction, it is created here from
            // the activity's application and this object registers with it.
            if (WindAdLifecycleManager.getInstance() == null) {
                WindAdLifecycleManager.initalize(activity.getApplication());
                WindAdLifecycleManager.getInstance().addLifecycleListener(this);
            }
            WindAdRequestController windAdRequestController = controllers.get(placementID);
            if (windAdRequestController != null) {
                // The ad's start, end, click and close events come back later through the
                // onVideoAd callbacks.
                windAdRequestController.showAd(activity, options);
            } else {
                SigmobLog.e("can't find  controller object");
                PointEntityWindError e1 = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_NOT_READY.getErrorCode(), "can't find  controller object");
                e1.setAdtype(String.valueOf(4));
                e1.setPlacement_id(placementID);
                e1.commit();
                onFullScreenVideoAdPlayError(WindAdError.ERROR_SIGMOB_NOT_READY, placementID);
                return false;
            }

        } catch (Throwable e) {
            // An exception is recorded with ERROR_SIGMOB_REQUEST and logged. No listener callback
            // is posted from this branch.
            PointEntityWindError e1 = PointEntityWindError.WindError("askad", WindAdError.ERROR_SIGMOB_REQUEST.getErrorCode(), e.getMessage());
            e1.setAdtype(String.valueOf(4));
            e1.setPlacement_id(placementID);
            e1.commit();
            SigmobLog.e("show Ad error", e);

        }
        return true;
    }


}
