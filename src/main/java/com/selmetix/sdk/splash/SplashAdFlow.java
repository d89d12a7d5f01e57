/*
 * Runs the loading and showing steps for a splash ad on top of BaseAdFlow and passes progress to
 * an AdLifecycle listener, which is the presenter in this package. loadResource reports the load
 * start. It then either reuses the splash file already on disk or starts a download to that path,
 * ending in onAdResourceReady or, when the download fails, onAdResourceLoadFail. show builds the
 * SplashAdBehavior used for tracking. When the listener also implements SplashFlowListener, show
 * registers a broadcast receiver for it; destroy unregisters that receiver and clears the
 * reference.
 */
package com.selmetix.sdk.splash;

import android.content.Context;
import android.text.TextUtils;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.AdLifecycle;
import com.selmetix.sdk.base.common.BaseAdFlow;
import com.selmetix.sdk.base.common.Networking;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.common.models.sigdsp.pb.MaterialMeta;
import com.selmetix.volley.toolbox.d;
import com.selmetix.volley.toolbox.f;
import com.selmetix.volley.toolbox.g;

import java.io.File;
import java.util.Map;

class SplashAdFlow extends BaseAdFlow {
    private g.a materialDownload;
    private SplashAdBroadcastReceiver broadcastReceiver;
    /**
     * Package-visible because the presenter reads it for the show duration and for close and skip
     * tracking. It is null until show runs.
     */
    SplashAdBehavior behavior;

    /**
     * Extra playback callbacks that are handed to the receiver show registers. Only a listener
     * that implements this interface gets a receiver.
     */
    interface SplashFlowListener extends AdLifecycle.Listener {
        void onResourceUnsupported();

        void onPlayReady();

        void onPlayPause();

        void onPlayComplete();
    }

    protected SplashAdFlow(AdLifecycle.Listener adListener) {
        super(adListener);
    }

    @Override
    protected void loadResource(Context context, AdLifecycle.Listener adListener) {

        this.listener = adListener;
        if (this.listener != null) {
            this.listener.onAdLoadStart(this.adUnit);
        }
        if (this.adUnit != null) {
            this.adUnit.getMaterial();
            File file = new File(this.adUnit.getSplashFilePath());
            // A file left on disk counts as ready at once; its modification time is set to now
            // before readiness is reported.
            if (file.exists()) {
                file.setLastModified(System.currentTimeMillis());
                if (this.listener != null) {
                    this.listener.onAdResourceReady(this.adUnit);
                }
            } else {
                g downloader = Networking.getDownloader();
                d downloadRequest = new d();
                downloadRequest.c = this.adUnit.getSplashFilePath();
                downloadRequest.a = this.adUnit.getSplashURL();
                downloadRequest.b = ((d.a) null).OTHER;
                downloadRequest.h = false;
                this.materialDownload = downloader.a(downloadRequest, new f.a() {
                    @Override
                    public void a(d request) {
                        if (SplashAdFlow.this.listener != null) {
                            SplashAdFlow.this.listener.onAdResourceReady(SplashAdFlow.this.adUnit);
                        }
                    }

                    @Override
                    public void a(d request, long loaded, long total) {

                    }

                    @Override
                    public void b(d request) {

                    }

                    @Override
                    public void c(d request) {
                        if (SplashAdFlow.this.listener != null) {
                            // The failure text starts as the error's own message. It is replaced
                            // by the nested code when request.i.a is set, so the listener may
                            // receive a numeric string.
                            String errMsg = request.i.getMessage();
                            if (request.i.a != null) {
                                errMsg = String.valueOf(request.i.a.a);
                            }
                            SplashAdFlow.this.listener.onAdResourceLoadFail(SplashAdFlow.this.adUnit, errMsg);
                        }
                        SigmobLog.e("onErrorResponse: ", request.i);
                    }
                });
            }
        }
    }

    @Override
    public void show(final Context context, BaseAdUnit baseAdUnit, Map<String, Object> map) {
        if (baseAdUnit == null) {
            baseAdUnit = this.adUnit;
        }
        // The presenter reads behavior right after show returns, so it is built here, from this
        // flow's own unit when none is passed.
        this.behavior = SplashAdBehavior.create(baseAdUnit);
        super.show(context, baseAdUnit, map);
        if (this.listener instanceof SplashFlowListener) {
            this.broadcastReceiver = new SplashAdBroadcastReceiver((SplashFlowListener) this.listener, broadcastIdentifier);
            this.broadcastReceiver.register(this.broadcastReceiver, context);
        }
    }

    @Override
    public void prepare(Context context, Map<String, Object> map, BaseAdUnit baseAdUnit) {
        super.prepare(context, map, baseAdUnit);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run twice, which the presenter does when finishWithError is
        // followed by releaseSplash.
        if (this.broadcastReceiver != null) {
            this.broadcastReceiver.unregister(this.broadcastReceiver);
            this.broadcastReceiver = null;
        }
    }

    @Override
    protected boolean isMaterialValid(BaseAdUnit baseAdUnit) {
        if (baseAdUnit.getMaterial() != null) {
            MaterialMeta material = baseAdUnit.getMaterial();
            // Valid only with a non-empty creative id and at least one of video_url or image_src.
            // For example, a unit with a creative id and only image_src passes, while one with
            // neither URL fails.
            return (TextUtils.isEmpty(baseAdUnit.getCrid()) || (TextUtils.isEmpty(material.video_url) && TextUtils.isEmpty(material.image_src))) ? false : true;
        }
        return false;
    }
}
