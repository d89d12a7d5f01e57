/*
 * Drives one drift ad placement through request, material download, display and close, reporting
 * each step to PointTracker and to a DriftAdListener. loadAd sends the request through AdLoader,
 * which calls back onAdRequestSuccess or onAdRequestFailed. On success the unit goes to
 * DriftAdRenderer, whose startLoad download reports back through onLoadStart, onLoadSuccess or
 * onLoadFailed. onLoadSuccess creates the DriftAdEvents that show and onAdShow rely on, so show
 * works only after a successful load. Listener calls are posted to the main thread, except those
 * from the constructor and the error in show.
 */
package com.selmetix.sdk.drift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.AdPresenter;
import com.selmetix.sdk.base.common.PointTracker;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.models.LoadAdRequest;
import com.selmetix.sdk.base.network.AdLoader;
import com.selmetix.sdk.common.DeviceInfo;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.models.SigmobError;
import com.selmetix.sdk.common.mta.PointEntitySigmob;
import com.selmetix.sdk.common.mta.PointEntitySigmobError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class DriftAdController implements AdLoader.Listener, AdPresenter.Listener {

    private Context context;

    private String placementId;
    /**
     * Set by onAdRequestSuccess and cleared by reset; show and onAdClose check it.
     */
    private BaseAdUnit adUnit;
    private DriftAdRenderer renderer;
    /**
     * Created in onLoadSuccess, so it is null until the material has loaded.
     */
    private DriftAdEvents adEvents;
    private Handler mainHandler;
    private DriftAdListener listener;

    /**
     * Invalid arguments are reported synchronously and leave every field unset, including the
     * handler and the renderer.
     */
    public DriftAdController(Context context, String placementId, DriftAdListener listener) {

        if (TextUtils.isEmpty(placementId)) {
            SigmobLog.e("placement is empty");
            if (listener != null) {
                listener.onDriftAdError(SigmobError.ERROR_SIGMOB_PLACEMENTID_EMPTY.getErrorCode(),
                        SigmobError.ERROR_SIGMOB_PLACEMENTID_EMPTY.getMessage(), placementId);
            }
            return;
        }

        if (context == null) {
            SigmobLog.e("context is null");
            if (listener != null) {
                listener.onDriftAdError(SigmobError.ERROR_SIGMOB_REQUEST.getErrorCode(), "context is null", placementId);
            }
            return;
        }
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.renderer = new DriftAdRenderer(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void reportError(final int code, final String message, final String placementId) {
        SigmobLog.d("onDriftError: " + code + " :placementId: " + placementId);
        // Posting keeps listener calls on the main thread, whatever thread the loader calls back
        // on.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriftAdError(code, message, placementId);
                }
            }
        });
    }

    public void show() {
        // A click is recorded through adEvents before the renderer presents the unit. If any of
        // these fields is null, the error goes to the listener directly rather than being posted.
        if (adEvents != null && adUnit != null && context != null && renderer != null) {
            adEvents.handleClick(context, 0, adUnit);
            renderer.present(context, adUnit, null);
        } else {
            if (listener != null) {
                listener.onDriftAdError(SigmobError.ERROR_SIGMOB_AD_PLAY.getErrorCode(), "ad is null or other params is null", placementId);
            }
        }
    }

    @Override
    public void onAdRequestFailed(int code, String message, String adSourceResponse, LoadAdRequest request) {
        // Two tracking records are written: a respond event with result "0" and an error record,
        // both stamped with this placement and the same adtype value the request uses.
        PointTracker.trackCustomEvent("respond", "0", null, new PointTracker.Customizer() {
            @Override
            public void customize(Object data) {
                if (data instanceof PointEntitySigmob) {
                    ((PointEntitySigmob) data).setPlacement_id(placementId);
                    ((PointEntitySigmob) data).setAdtype(String.valueOf(3));
                }
            }
        });

        PointTracker.trackError("respond", code, message, null, new PointTracker.Customizer() {
            @Override
            public void customize(Object data) {
                if (data instanceof PointEntitySigmobError) {
                    ((PointEntitySigmobError) data).setPlacement_id(placementId);
                    ((PointEntitySigmobError) data).setAdtype(String.valueOf(3));
                }
            }
        });

        // The listener gets the placement id taken from the request, not the field.
        reportError(code, message, request.getPlacementId());
    }

    @Override
    public void onLoadStart(BaseAdUnit adUnit) {
        PointTracker.trackAdEvent("start", null, adUnit);
    }

    @Override
    public void onAdRequestSuccess(BaseAdUnit adUnit, LoadAdRequest request) {
        PointTracker.trackAdEvent("respond", "1", adUnit);
        this.adUnit = adUnit;
        Map<String, Object> weakHashMap = new HashMap<>();
        weakHashMap.put("AD_UNIT_KEY", adUnit);
        // The identifier is the request id's hashCode widened to long, so a hashCode of -7 gives
        // -7L. Both entries go to the renderer together with the unit.
        weakHashMap.put("broadcastIdentifier", (long) adUnit.getRequest_id().hashCode());
        renderer.prepare(context, weakHashMap, adUnit);
    }

    @Override
    public void onLoadFailed(BaseAdUnit adUnit, final String message) {
        PointTracker.trackAdEvent("loadend", "0", adUnit);
        // Download failures carry the file-download error code, both in tracking and to the
        // listener, along with the renderer's message; the error record is tracked against the
        // stored unit.
        PointTracker.trackError("loadend", SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), message, this.adUnit, new PointTracker.Customizer() {
            @Override
            public void customize(Object data) {
                if (data instanceof PointEntitySigmobError) {
                    ((PointEntitySigmobError) data).setPlacement_id(placementId);
                    ((PointEntitySigmobError) data).setAdtype(String.valueOf(3));
                    ((PointEntitySigmobError) data).commit();
                }
            }
        });

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriftAdError(SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), message, placementId);
                }
            }
        });
    }

    /**
     * Returns null when the constructor rejected its arguments, or until the renderer has settled
     * on a file.
     */
    public File getCachedFile() {
        if (renderer != null) {
            return renderer.getCachedFile();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(BaseAdUnit adUnit) {
        // Built from the unit stored by onAdRequestSuccess, not from the argument.
        adEvents = DriftAdEvents.create(this.adUnit);
        PointTracker.trackAdEvent("loadend", "1", adUnit);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriftAdReceive(placementId);
                }
            }
        });
    }

    public void loadAd() {
        PointTracker.trackCustomEvent("request", "init", null, new PointTracker.Customizer() {
            @Override
            public void customize(Object data) {
                if (data instanceof PointEntitySigmob) {
                    ((PointEntitySigmob) data).setAdtype(String.valueOf(3));
                    ((PointEntitySigmob) data).setPlacement_id(placementId);
                }
            }
        });
        // The request combines the user id from DeviceInfo, this placement and type value 3, the
        // same value stamped into tracking. Results come back through the AdLoader.Listener
        // methods above.
        LoadAdRequest loadAdRequest = new LoadAdRequest(DeviceInfo.getUserId(), placementId, 3, null, null);
        AdLoader.load(SDKConfig.sharedInstance().getAdsUrl(), loadAdRequest, this);
    }

    @Override
    public void onAdShow(BaseAdUnit adUnit) {
        // Relies on onLoadSuccess having already created adEvents.
        adEvents.handleStart(context, 0, this.adUnit);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriftAdPresent(placementId);
                }
            }
        });
    }

    /**
     * Afterwards show reports an error and onAdClose stays silent until a new request succeeds;
     * the renderer and its cached file are kept.
     */
    public void reset() {
        adUnit = null;
        adEvents = null;
    }

    @Override
    public void onAdClick(BaseAdUnit adUnit) {
    }

    public void closeDrift() {
        // Only tracks the event; the listener is not told.
        PointTracker.trackAdEvent("close_drift", "1", adUnit);
    }

    @Override
    public void onAdClose(BaseAdUnit adUnit) {
        // A close is reported only while an ad unit is held, so nothing is sent after reset.
        if (this.adUnit != null) {
            PointTracker.trackAdEvent("close", null, adUnit);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDriftAdClose(placementId);
                    }
                }
            });
        }
    }
}
