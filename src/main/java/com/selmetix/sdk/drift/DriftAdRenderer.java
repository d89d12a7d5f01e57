/*
 * Downloads the image of a drift ad unit into the cache directory and opens AdActivity to present
 * it, reporting progress to an AdPresenter.Listener. startLoad reports the start, then passes the
 * image source and a hash-named .temp path to the networking downloader. The downloader callbacks
 * settle the final file and report success or failure. present starts AdActivity for the unit,
 * getCachedFile hands the stored file to the controller, and destroy drops the image request after
 * the superclass cleanup.
 */
package com.selmetix.sdk.drift;

import android.content.Context;
import android.text.TextUtils;

import com.selmetix.logger.SigmobLog;
import com.selmetix.sdk.base.common.AdActivity;
import com.selmetix.sdk.base.common.AdPresenter;
import com.selmetix.sdk.base.common.AdRenderer;
import com.selmetix.sdk.base.common.Networking;
import com.selmetix.sdk.base.models.BaseAdUnit;
import com.selmetix.sdk.common.models.sigdsp.pb.MaterialMeta;
import com.selmetix.sdk.common.utils.FileDirs;
import com.selmetix.sdk.common.utils.FileTypes;
import com.selmetix.sdk.common.utils.HashUtil;
import com.selmetix.volley.toolbox.d;
import com.selmetix.volley.toolbox.f;
import com.selmetix.volley.toolbox.g;

import java.io.File;
import java.util.Map;

class DriftAdRenderer extends AdRenderer {
    /**
     * Handle returned by the downloader; destroy calls g on it and then clears it.
     */
    private g.a imageRequest;
    /**
     * Set in the download callback; it stays null until then, or when no cached image is found.
     */
    File cachedFile;

    protected DriftAdRenderer(AdPresenter.Listener listener) {
        super(listener);
    }

    @Override
    protected void startLoad(final Context context, AdPresenter.Listener loadListener) {
        // Replaces the inherited listener with the one passed for this load, so every callback
        // below goes to it.
        listener = loadListener;
        if (listener != null) {
            listener.onLoadStart(adUnit);
        }
        if (adUnit != null) {
            final MaterialMeta meta = adUnit.getMaterial();

            g downloader = Networking.getDownloader();
            // Without a downloader nothing further happens: neither success nor failure is
            // reported after onLoadStart.
            if (downloader != null) {
                // Hashing image_src gives every file for one URL the same stem, so downloading the
                // same image again reuses and overwrites the same names.
                final String imageName = HashUtil.hash(meta.image_src);
                d imageDownload = new d();
                imageDownload.a = meta.image_src;
                imageDownload.b = ((d.a) null).PICTURE;
                // The image is first written under a .temp name; the callback below renames it.
                imageDownload.c = FileDirs.getCacheDir() + File.separator + imageName + ".temp";
                imageRequest = downloader.a(imageDownload, new f.a() {
                    @Override
                    public void a(d request, long currentByte, long totalByte) {

                    }

                    @Override
                    public void a(d request) {
                        File downFile = new File(request.c);
                        File file = null;
                        if (downFile.exists()) {
                            // rename the temporary download after its detected image type
                            String typeName = FileTypes.detect(request.c);
                            if (typeName.equals("gif")) {
                                file = new File(FileDirs.getCacheDir() + File.separator + imageName + ".gif");
                            } else {
                                file = new File(FileDirs.getCacheDir() + File.separator + imageName + ".jpg");
                            }
                            // Any older file with the target name is removed before the rename.
                            if (file.exists()) {
                                file.delete();
                            }
                            downFile.renameTo(file);

                        } else {
                            // no temporary file: fall back to an already cached gif or jpg
                            file = new File(FileDirs.getCacheDir() + File.separator + imageName + ".gif");
                            File fileJpg = new File(FileDirs.getCacheDir() + File.separator + imageName + ".jpg");
                            if (!file.exists()) {
                                if (fileJpg.exists()) {
                                    file = fileJpg;
                                } else {
                                    file = null;
                                }
                            }
                        }
                        // Success is reported even when file is null, so getCachedFile can return
                        // null after a successful load.
                        cachedFile = file;
                        if (listener != null) {
                            listener.onLoadSuccess(adUnit);
                        }
                    }

                    @Override
                    public void b(d request) {

                    }

                    @Override
                    public void c(d request) {
                        if (listener != null) {
                            // The message defaults to request.i's message; when request.i.a is
                            // set, the string form of its a field is sent instead. The error is
                            // logged either way.
                            String message = request.i.getMessage();
                            if (request.i.a != null) {
                                message = String.valueOf(request.i.a.a);
                            }
                            listener.onLoadFailed(adUnit, message);
                        }
                        SigmobLog.e("onErrorResponse: ", request.i);
                    }
                });
            }
        }
    }

    @Override
    public void present(Context context, BaseAdUnit adUnit, Map<String, Object> map) {
        if (adUnit == null) {
            // A null unit falls back to the renderer's own unit.
            adUnit = this.adUnit;
        }
        super.present(context, adUnit, map);
        // After the superclass step, AdActivity is started with the unit and the inherited
        // broadcastIdentifier.
        AdActivity.start(context, AdActivity.class, adUnit, broadcastIdentifier);

    }

    @Override
    public void prepare(Context context, Map<String, Object> extras, BaseAdUnit adUnit) {
        super.prepare(context, extras, adUnit);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != imageRequest) {
            imageRequest.g();
            imageRequest = null;
        }
    }

    @Override
    protected boolean isValid(BaseAdUnit adUnit) {
        // A unit is valid only with material, a non-empty crid and a non-empty image_src; any
        // other unit is rejected.
        if (adUnit.getMaterial() != null) {
            MaterialMeta material = adUnit.getMaterial();
            if (TextUtils.isEmpty(adUnit.getCrid())) {
                return false;
            }

            if (!TextUtils.isEmpty(material.image_src)) {
                return true;
            }
        }
        return false;
    }

    public File getCachedFile() {
        return this.cachedFile;
    }
}
