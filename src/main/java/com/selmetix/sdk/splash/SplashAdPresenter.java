/*
 * Drives one splash placement from request to close. It asks AdRequester for an ad or reuses a
 * cached one, adds a SplashAdView to the host container, and lets SplashAdFlow fetch the media. It
 * then counts down the display time and restores the window afterwards. status moves from None to
 * Loading on request, to Ready when the resource is ready, to Playing, and then to Click or Close.
 * The handler, remainingSeconds and the saved window flags are shared by the countdown, activity
 * pause and resume, and the click and release paths. After a close it requests again so the next
 * splash can be cached in LocalCache.
 */
package com.selmetix.sdk.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.AdSession;
import com.selmetix.sdk.base.common.PointReporter;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.models.LoadAdRequest;
import com.selmetix.sdk.base.network.AdRequester;
import com.selmetix.sdk.common.DeviceInfo;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.models.AdStatus;
import com.selmetix.sdk.common.models.SigmobError;
import com.selmetix.sdk.common.mta.PointEntitySigmob;
import com.selmetix.sdk.common.mta.PointEntitySigmobError;
import com.selmetix.sdk.common.utils.LocalCache;
import com.selmetix.sdk.rewardVideoAd.RequestSceneType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class SplashAdPresenter implements AdRequester.Listener, SplashAdFlow.SplashFlowListener {

    private final Context context;
    private final LoadAdRequest request;
    private SplashAdView splashView;
    private RelativeLayout adLayout;
    private BaseAdUnit adUnit;
    private ViewGroup container;
    private AdStatus status;
    private Handler handler;
    private SplashAdListener listener;
    /**
     * Seconds still to show. startShow seeds it from the behavior, onAdPlayStart may shorten it,
     * and countdownTask decrements it.
     */
    private int remainingSeconds;
    /**
     * These flags record which window changes were made, so releaseSplash and onAdClick restore
     * only those.
     */
    private boolean uiChanged, paused = false, navBarChanged = false;
    private int originalUiVisibility, originalNavBarColor = 0;
    private SplashAdFlow flow;
    private int windowFlags;
    private int appLogoFlag;
    private boolean fullScreen = false;

    /**
     * Shows the current value, reschedules itself one second later and decrements. At zero it
     * shows 0 and reports complete without rescheduling. With 3 seconds the view shows 3, 2 and 1
     * at one-second steps, then 0 about three seconds after the start. Clearing the handler queue
     * first leaves at most one pending tick, and a null handler ends the chain.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                if (splashView != null) {
                    if (remainingSeconds > 0) { // unfinished
                        splashView.setDuration(remainingSeconds);
                        handler.postDelayed(countdownTask, 1000);
                        remainingSeconds--;
                    } else { // finished
                        splashView.setDuration(0);
                        reportEvent(null, "complete", adUnit, request.getPlacementId());
                    }
                }
            }
        }
    };

    SplashAdPresenter(Activity activity, ViewGroup container, LoadAdRequest request, SplashAdListener listener) {
        // On API 23 and newer the root insets go to DeviceInfo; getRootWindowInsets returns null
        // while the view is detached, hence the check.
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                DeviceInfo.getInstance().setWindowInsets(windowInsets);
            }
        }

        this.context = activity;
        this.status = AdStatus.AdStatusNone;
        this.handler = new Handler(Looper.getMainLooper());
        this.request = request;
        this.container = container;
        this.listener = listener;
        this.flow = new SplashAdFlow(this);
        // Any orientation value other than 1 fails the load at once, through the load-failure
        // callback.
        boolean screenChecked = DeviceInfo.getInstance().getOrientation() == 1;
        if (!screenChecked) {
            handleUnsupportedOrientation();
        }
    }

    private void reportServerError(final int adType, final String placementId, final String requestId, final int errorCode, final String errorMessage) {
        PointReporter.trackError("server_error", errorCode, errorMessage, null, new PointReporter.Callback() {

            @Override
            public void onAddExtra(Object tempData) {
                if (tempData instanceof PointEntitySigmobError) {
                    ((PointEntitySigmobError) tempData).setRequest_id(requestId);
                    ((PointEntitySigmobError) tempData).setPlacement_id(placementId);
                    ((PointEntitySigmobError) tempData).setAdtype(String.valueOf(adType));
                }
            }
        });
    }

    /**
     * oringin chooses the callback: true reports a load failure, false a failure to present. The
     * listener is cleared afterwards, so later callbacks no longer reach the app.
     */
    private void finishWithError(int error, String errorMessage, boolean oringin) {
        status = AdStatus.AdStatusNone;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // When the SPLASH_DISABLE_AD_HIDE option is true, the ad stays visible and is left for the
        // app to remove.
        if (!isHideDisabled()) {
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            } else if (splashView != null) {
                splashView.hide();
            }
        }
        if (listener != null) {
            if (oringin)
                listener.onSplashAdLoadFail(error, errorMessage);
            else
                listener.onSplashAdFailToPresent(error, errorMessage);
            listener = null;
        }

        if (flow != null) {
            flow.destroy();
        }
        AdSession.release();
        AdSession.reset();
    }

    private void reportRequestError(String eventTypeLoad, BaseAdUnit baseAdUnit, String placementId, final int errorCode, final String errorMessage) {
        // The ad type is sent as 2 for this presenter, and the extra fields go only into
        // PointEntitySigmobError entries.
        PointReporter.trackError(eventTypeLoad, errorCode, errorMessage, baseAdUnit, new PointReporter.Callback() {

            @Override
            public void onAddExtra(Object tempData) {
                if (tempData instanceof PointEntitySigmobError) {
                    ((PointEntitySigmobError) tempData).setPlacement_id(placementId);
                    ((PointEntitySigmobError) tempData).setAdtype(String.valueOf(2));
                    // This path reads adUnit's material, so it runs only when adUnit is set for
                    // this error code.
                    if (errorCode == SigmobError.REQUEST_AD_SLOT_NOT_MATCH__AD_TYPE.getErrorCode() && adUnit != null) {
                        ((PointEntitySigmobError) tempData).setUrl(adUnit.getMaterial().image_src);
                    }
                }
            }
        });
    }

    private void reportEvent(String mode, String event, BaseAdUnit baseAdUnit, String placementId) {
        reportSigmobEvent(mode, event, baseAdUnit, placementId, null);
    }


    private void reportSigmobEvent(String mode, final String event, BaseAdUnit baseAdUnit, final String placementId, final String requestId) {
        PointReporter.trackEvent(event, mode, baseAdUnit, new PointReporter.Callback() {

            @Override
            public void onAddExtra(Object tempData) {
                if (tempData instanceof PointEntitySigmob) {
                    ((PointEntitySigmob) tempData).setPlacement_id(placementId);
                    ((PointEntitySigmob) tempData).setAdtype(String.valueOf(2));
                    ((PointEntitySigmob) tempData).setRequest_id(requestId);
                }
            }
        });
    }

    /**
     * Adds a new view at full size to the container, then binds the unit. It returns false for a
     * null unit or when binding fails, and the view remains in the container even when binding
     * fails.
     */
    private boolean showSplashView(BaseAdUnit baseAdUnit, long broadcastIdentifier) {
        if (baseAdUnit != null) {
            splashView = new SplashAdView(context);
            if (splashView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(splashView, params);
                splashView.setBroadcastIdentifier(broadcastIdentifier);
                // Without a separate ad layout, the splash view itself is set up to cover the
                // screen.
                if (adLayout == null) {
                    splashView.setupFullScreen();
                }
                splashView.setShowAppLogo(appLogoFlag != 0);
                return splashView.bindAdUnit(baseAdUnit);
            }
        }
        return false;
    }

    /**
     * A SPLASH_DISABLE_AD_HIDE value that is not a Boolean makes the cast throw; the exception is
     * logged and false is returned.
     */
    private boolean isHideDisabled() {
        Map<String, Object> options = request.getOptions();
        if (options != null) {
            if (options.get("SPLASH_DISABLE_AD_HIDE") != null) {

                try {
                    return (boolean) options.get("SPLASH_DISABLE_AD_HIDE");
                } catch (Throwable e) {
                    SigmobLog.e(e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Undoes the window changes, sends close tracking, destroys the flow, stops the countdown and
     * hides the view unless hiding is disabled. Clearing listener and splashView means later flow
     * callbacks reach no app code, and activity pause or resume no longer act.
     */
    private void releaseSplash() {
        if (uiChanged) {
            uiChanged = false;
            container.setSystemUiVisibility(originalUiVisibility);
        }
        if (navBarChanged) {
            Window window = ((Activity) context).getWindow();
            // On Lollipop and newer, the saved visibility, the bar background flag and the
            // navigation bar color are restored. On KitKat only the translucent status flag is
            // cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.getDecorView().setSystemUiVisibility(originalUiVisibility);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(originalNavBarColor);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        // onClose runs only when show created a behavior, so a failure before showing sends no
        // close tracking.
        if (flow != null) {
            if (flow.behavior != null) {
                flow.behavior.onClose(context, 0, adUnit);
            }
            flow.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (!isHideDisabled()) {
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            } else if (splashView != null) {
                splashView.hide();
            }
        }
        listener = null;
        splashView = null;
        AdSession.release();
        AdSession.reset();
    }

    @Override
    public void onResourceUnsupported() {
        // Reported to the app as a failure to present, then released.
        reportRequestError("play", adUnit, null, SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE.getErrorCode(), "");
        finishWithError(SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE.getErrorCode(), SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_RESOURCE.getMessage(), false);
        releaseSplash();
    }

    @Override
    public void onAdRequestFail(int error, String errorMsg, String requestId, LoadAdRequest loadAdRequest) {

        // The respond event carries mode 0 for a failed request, while a successful one sends 1.
        reportSigmobEvent("0", "respond", null, request.getPlacementId(), requestId);
        reportRequestError("request", null, loadAdRequest.getPlacementId(), error, errorMsg);
        // Network errors skip the server-error report; every other code is also sent as a
        // server_error entry.
        if (error != SigmobError.ERROR_SIGMOB_NETWORK.getErrorCode()) {
            reportServerError(loadAdRequest.getAdType(), loadAdRequest.getPlacementId(), requestId, error, errorMsg);
        }
        finishWithError(error, errorMsg, true);
    }

    public void onActivityPause(Activity activity) {
        // Only the host activity pauses the ad. Dropping the handler stops countdownTask from
        // rescheduling, and remainingSeconds keeps its value for onActivityResume.
        if (splashView != null && context == activity) {
            splashView.pause();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    public void onAdLoadStart(BaseAdUnit baseAdUnit) {
    }

    @Override
    public void onAdRequestSuccess(BaseAdUnit baseAdUnit, LoadAdRequest loadAdRequest) {
        reportEvent("1", "respond", baseAdUnit, request.getPlacementId());
        Map<String, Object> map = new HashMap<>();
        // The request id's hash code, widened to long, is given to the view and, through the map,
        // to flow.prepare.
        long broadcastIdentifier = baseAdUnit.getRequest_id().hashCode();
        adUnit = baseAdUnit;
        map.put("AD_UNIT_KEY", baseAdUnit);
        map.put("broadcastIdentifier", broadcastIdentifier);
        // In Loading the ad is shown now. In Close, the state after a finished ad, it is only
        // prepared, so that onAdResourceReady can cache it for the next launch. Other states
        // ignore the response apart from the respond event.
        if (status == AdStatus.AdStatusLoading) {
            if (!showSplashView(baseAdUnit, broadcastIdentifier)) {
                onResourceUnsupported();
                return;
            }
            if (flow != null && context != null) {
                flow.prepare(context.getApplicationContext(), map, baseAdUnit);
            }
        } else if (status == AdStatus.AdStatusClose) {
            if (flow != null && context != null) {
                flow.prepare(context.getApplicationContext(), map, baseAdUnit);
            }
        }
    }

    @Override
    public void onAdResourceLoadFail(BaseAdUnit baseAdUnit, final String errorMessage) {
        // Reported as a load failure; the app hears of it before the error entry is tracked.
        finishWithError(SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), errorMessage, true);
        reportRequestError("load", baseAdUnit, null, SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), errorMessage);

    }

    @Override
    public void onAdResourceReady(BaseAdUnit baseAdUnit) {
        // A resource that arrives after a close is stored under the splash key, where
        // requestAd(false) picks it up on the next load.
        if (status == AdStatus.AdStatusClose) {
            SigmobLog.d(" next load");
            LocalCache.put(baseAdUnit, LocalCache.getSplashKey());
        }

        if (status == AdStatus.AdStatusLoading) {
            // Orientation is checked again before success is reported; any value other than 1
            // fails the load.
            boolean screenChecked = DeviceInfo.getInstance().getOrientation() == 1;
            if (!screenChecked) {
                handleUnsupportedOrientation();
                return;
            }

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (fullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                originalUiVisibility = ((Activity) context).getWindow().getDecorView().getSystemUiVisibility();
                windowFlags = ((Activity) context).getWindow().getAttributes().flags;
                // If the app already hides the navigation bar, the container gets immersive
                // full-screen flags. Otherwise, when the bar is not translucent, it is recolored
                // to 0 after its color is saved on Lollipop and newer, or the status bar is made
                // translucent on KitKat.
                if ((originalUiVisibility & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) != 0 || (originalUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
                    uiChanged = true;
                    container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                } else if ((windowFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == 0) {
                    Window window = ((Activity) context).getWindow();
                    navBarChanged = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                        originalNavBarColor = window.getNavigationBarColor();
                        int uiVisibility = window.getDecorView().getSystemUiVisibility();
                        uiVisibility = uiVisibility | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                        window.getDecorView().setSystemUiVisibility(uiVisibility);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setNavigationBarColor(0);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }

                }
            }
            // The app gets onSplashAdLoadSuccess only in Loading state with orientation 1, and
            // that is its cue to call showAd.
            status = AdStatus.AdStatusReady;
            if (listener != null) {
                listener.onSplashAdLoadSuccess();
            }
        }
    }

    @Override
    public void onPlayReady() {
    }

    @Override
    public void onAdPlayStart(BaseAdUnit baseAdUnit) {
        status = AdStatus.AdStatusPlaying;
        AdSession.setCurrentAdUnit(baseAdUnit);

        // The view's own duration caps the countdown when it is positive and shorter. For example,
        // 5 seconds from the settings and a 3-second view give 3.
        if (splashView.getDuration() > 0 && splashView.getDuration() < remainingSeconds) {
            remainingSeconds = splashView.getDuration();
        }

        if (adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
        }
        if (splashView != null) {
            splashView.setDuration(remainingSeconds);
            splashView.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onSplashAdSuccessPresentScreen();
        }
        // An activity pause or a playback pause may have dropped the handler, so it is recreated
        // before the first tick is posted.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(countdownTask);
    }

    @Override
    public void onPlayPause() {
        // Pausing playback stops the countdown and leaves remainingSeconds untouched.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        paused = true;
    }

    @Override
    public void onPlayComplete() {
        // When playback completes, skip tracking is sent and the countdown display jumps to 0.
        if (flow != null) {
            if (flow.behavior != null) {
                flow.behavior.onSkip(context, 0, adUnit);
            }
        }
        splashView.setDuration(0);
    }

    @Override
    public void onAdClick(BaseAdUnit baseAdUnit) {
        // Restores the same window state that releaseSplash restores; the status then becomes
        // Click, and the view is not released here.
        if (uiChanged) {
            uiChanged = false;
            container.setSystemUiVisibility(originalUiVisibility);
        }
        if (navBarChanged) {
            Window window = ((Activity) context).getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.getDecorView().setSystemUiVisibility(originalUiVisibility);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(originalNavBarColor);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

        }

        status = AdStatus.AdStatusClick;
        if (listener != null) {
            listener.onSplashAdClicked();
        }
    }


    /**
     * With fromClose false this is the app's load. A cached ad is used if its file is readable and
     * it has not expired; otherwise a normal request is sent and status becomes Loading. With
     * fromClose true it is the request made after a close to fill the cache, and status stays
     * Close.
     */
    protected void requestAd(boolean fromClose) {
        if (!fromClose) {
            Object object = LocalCache.get(LocalCache.getSplashKey());
            if (object != null && object instanceof BaseAdUnit) {
                LocalCache.remove(LocalCache.getSplashKey());
                adUnit = (BaseAdUnit) object;
                File file = new File(adUnit.getSplashFilePath());
                boolean isExists = file.canRead();
                boolean isTimeout = false;
                // Expiry applies only when expired_time is non-zero. For example, with an expiry
                // time of 10000, the ad is stale once more than 10000 ms have passed since its
                // create time.
                if (adUnit.getAd().expired_time != 0) {
                    if (System.currentTimeMillis() - ((BaseAdUnit) object).getCreate_time() > ((BaseAdUnit) object).getAdExpiredTime()) {
                        isTimeout = true;
                    }
                }
                if (isExists && !isTimeout) {
                    status = AdStatus.AdStatusLoading;
                    Map<String, Object> map = new HashMap<>();
                    long broadcastIdentifier = ((BaseAdUnit) object).getRequest_id().hashCode();
                    map.put("AD_UNIT_KEY", object);
                    map.put("broadcastIdentifier", broadcastIdentifier);
                    // If showing the cached ad fails, control falls through to a fresh network
                    // request; the cache entry was already removed.
                    if (showSplashView(adUnit, broadcastIdentifier)) {

                        if (flow != null && context != null) {
                            flow.prepare(context.getApplicationContext(), map, adUnit);
                            return;
                        }
                    }
                }
            }

            reportEvent("init", "request", null, request.getPlacementId());

            // The scene type written into the options separates a normal load from the refill
            // request made after a close.
            request.getOptions().put("request_scene_type", RequestSceneType.NormalRequest.getValue());

            status = AdStatus.AdStatusLoading;
        } else {
            request.getOptions().put("request_scene_type", RequestSceneType.SplashCloseRequest.getValue());
            reportEvent("play", "request", null, request.getPlacementId());
        }
        AdRequester.request(SDKConfig.sharedInstance().getAdsUrl(), request, this);
    }

    /**
     * Needs a finished load, because it uses the behavior that flow.show creates and the view
     * added while loading. The countdown itself starts in onAdPlayStart; a false from startPlay
     * reports the media as unsupported.
     */
    public void startShow() {
        flow.show(context.getApplicationContext(), adUnit, request.getOptions());
        remainingSeconds = flow.behavior.getShowDuration();
        splashView.setDuration(remainingSeconds);
        if (!splashView.startPlay()) {
            // not support media
            onResourceUnsupported();
        }
    }

    /**
     * Tells the app, releases the splash, then sets Close before requesting again, so the response
     * is only prepared and cached instead of shown.
     */
    @Override
    public void onAdClose(BaseAdUnit baseAdUnit) {
        if (listener != null) {
            listener.onSplashClosed();
        }
        releaseSplash();
        status = AdStatus.AdStatusClose;
        AdSession.setCurrentAdUnit(null);
        requestAd(true);
    }

    public void onActivityResume(Activity activity) {
        // Resumes only for the host activity, restarting the countdown from the saved
        // remainingSeconds.
        if (splashView != null && context == activity) {
            splashView.resume();
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(countdownTask);
        }
    }

    /**
     * Reports the orientation failure as a load failure, then releases the splash.
     */
    public void handleUnsupportedOrientation() {
        reportRequestError("play", adUnit, null, SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_ORIENTATION.getErrorCode(), "");
        finishWithError(SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_ORIENTATION.getErrorCode(), SigmobError.ERROR_SIGMOB_SPLASH_UNSUPPORT_ORIENTATION.getMessage(), true);
        releaseSplash();
    }
}
