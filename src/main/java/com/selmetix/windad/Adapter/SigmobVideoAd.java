/*
 * load asks the SDK's ad server, at SDKConfig's ads URL, for an ad of this instance's type. A
 * failed request goes to the connector with the server's code, and a successful one starts a new
 * Renderer for the returned ad unit. The Renderer downloads the unit's splash material. On
 * success, on the main thread, it files itself in ready under the placement id and reports the
 * load. present takes the renderer out of ready and opens AdActivity; the show, click and close
 * events that follow go to the connector with the strategy of the load that made the renderer.
 */
package com.selmetix.windad.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selmetix.sdk.base.common.AdActivity;
import com.selmetix.sdk.base.common.AdPresenter;
import com.selmetix.sdk.base.common.AdRenderer;
import com.selmetix.sdk.base.common.Networking;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.base.models.LoadAdRequest;
import com.selmetix.sdk.base.network.AdRequester;
import com.selmetix.sdk.common.SDKConfig;
import com.selmetix.sdk.common.models.ADStrategy;
import com.selmetix.volley.toolbox.d;
import com.selmetix.volley.toolbox.f;
import com.selmetix.windad.WindAdAdapterError;
import com.selmetix.windad.WindAdRequest;
import com.selmetix.windad.base.WindVideoAdAdapter;
import com.selmetix.windad.base.WindVideoAdConnector;

import java.util.HashMap;
import java.util.Map;

import static com.selmetix.volley.toolbox.d.a.PICTURE;

/**
 * The SDK's own video ad behind its rewarded and full-screen adapters: an ad from the SDK's ad
 * server, its material downloaded, then shown on AdActivity.
 */
class SigmobVideoAd {
    private final WindVideoAdAdapter adapter;
    private final int adType;
    /**
     * The download callbacks post through this handler, so onLoadSuccess and onLoadFailed run on
     * the main thread, whatever thread the downloader calls back on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds one renderer per placement id: a newer finished load replaces an older one, present
     * removes it and reset empties the map.
     */
    private final Map<String, Renderer> ready = new HashMap<>();
    /**
     * Set by the owning adapter's initWithWADVideoAdConnector; while it is null, load results are
     * dropped.
     */
    WindVideoAdConnector connector;

    SigmobVideoAd(WindVideoAdAdapter adapter, int adType) {
        this.adapter = adapter;
        this.adType = adType;
    }

    /** An ad's material download and its show on AdActivity. */
    private class Renderer extends AdRenderer implements AdPresenter.Listener {
        private final ADStrategy strategy;

        Renderer(ADStrategy strategy) {
            super(null);
            // Sets the inherited listener field to this renderer, which implements
            // AdPresenter.Listener itself.
            this.listener = this;
            this.strategy = strategy;
        }

        @Override
        protected void startLoad(Context context, AdPresenter.Listener listener) {
            d download = new d();
            // Fills the value handed to the downloader with the unit's splash URL and splash file
            // path.
            download.a = adUnit.getSplashURL();
            download.b = PICTURE;
            download.c = adUnit.getSplashFilePath();
            Networking.getDownloader().a(download, new f.a() {
                @Override
                public void a(d request, long current, long total) {
                }

                @Override
                public void a(d request) {
                    main.post(() -> onLoadSuccess(adUnit));
                }

                @Override
                public void b(d request) {
                }

                @Override
                public void c(d request) {
                    main.post(() -> onLoadFailed(adUnit, request.i.getMessage()));
                }
            });
        }

        void show(Activity activity) {
            present(activity, adUnit, null);
            AdActivity.start(activity, AdActivity.class, adUnit, broadcastIdentifier);
        }

        @Override
        protected boolean isValid(BaseAdUnit adUnit) {
            // A valid unit needs both material and a non-empty splash URL. TextUtils.isEmpty
            // counts null as empty, so a unit with material but a null URL fails.
            return adUnit.getMaterial() != null && !TextUtils.isEmpty(adUnit.getSplashURL());
        }

        @Override
        public void onLoadStart(BaseAdUnit adUnit) {
        }

        @Override
        public void onLoadSuccess(BaseAdUnit adUnit) {
            // Keyed by placement id, so isReady and present for the same strategy find this
            // renderer.
            ready.put(strategy.getPlacement_id(), this);
            if (connector != null) {
                connector.adapterDidLoadAdSuccessVideoAd(adapter, strategy);
            }
        }

        @Override
        public void onLoadFailed(BaseAdUnit adUnit, String message) {
            if (connector != null) {
                connector.adapterDidFailToLoadVideoAd(adapter, new WindAdAdapterError(0, message), strategy);
            }
        }

        @Override
        public void onAdShow(BaseAdUnit adUnit) {
            connector.adapterDidStartPlayingVideoAd(adapter, strategy);
        }

        @Override
        public void onAdClick(BaseAdUnit adUnit) {
            connector.adapterDidAdClick(adapter, strategy);
        }

        @Override
        public void onAdClose(BaseAdUnit adUnit) {
            // Releases the renderer before telling the connector that the ad closed.
            destroy();
            connector.adapterDidCloseVideoAd(adapter, true, strategy);
        }
    }

    void load(WindAdRequest request, final ADStrategy strategy) {
        LoadAdRequest adRequest = new LoadAdRequest(request.getUserId(), strategy.getPlacement_id(), adType,
                request.getOptions(), request.getLoadId());
        AdRequester.request(SDKConfig.sharedInstance().getAdsUrl(), adRequest, new AdRequester.Listener() {
            @Override
            public void onAdRequestFail(int error, String errorMsg, String requestId, LoadAdRequest request) {
                if (connector != null) {
                    connector.adapterDidFailToLoadVideoAd(adapter, new WindAdAdapterError(error, errorMsg), strategy);
                }
            }

            @Override
            public void onAdRequestSuccess(BaseAdUnit adUnit, LoadAdRequest request) {
                Map<String, Object> extras = new HashMap<>();
                // The identifier is the string hash of the request id, widened from int to long.
                // For example, a request id whose string form is "ab" gives 97 * 31 + 98 = 3105.
                extras.put("broadcastIdentifier", (long) String.valueOf(adUnit.getRequest_id()).hashCode());
                new Renderer(strategy).prepare(null, extras, adUnit);
            }
        });
    }

    boolean isReady(ADStrategy strategy) {
        return ready.containsKey(strategy.getPlacement_id());
    }

    void present(Activity activity, ADStrategy strategy) {
        // Uses remove rather than get, so once an ad is presented it is gone from ready and
        // isReady turns false until the next load finishes.
        Renderer renderer = ready.remove(strategy.getPlacement_id());
        if (renderer == null) {
            // With nothing ready for the placement, the connector gets a play failure with code 0.
            connector.adapterDidFailToPlayingVideoAd(adapter, new WindAdAdapterError(0, "no ad loaded"), strategy);
            return;
        }
        renderer.show(activity);
    }

    void reset() {
        // Drops the ready renderers of every placement; a load still downloading can add its
        // renderer afterwards.
        ready.clear();
    }
}
