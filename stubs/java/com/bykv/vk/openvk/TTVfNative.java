/*
 * Stand-in for an outside ad network's SDK: fills every request for a slot with a code id with
 * one ad, answering on the main thread; an empty code id has no ad.
 */
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTVfNative {
    public static final int NO_FILL = 20001;
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();
    }

    public interface FullScreenVideoVsListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();
    }

    public interface SplashVsListener {
        void onError(int code, String message);

        void onSplashVsLoad(TTSplashObject ad);
    }

    public TTVfNative(Context context) {
    }

    public void loadRdVideoVr(final VfSlot slot, final RdVideoVfListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_FILL, "no ad");
            } else {
                listener.onRdVideoVrLoad(new TTRdVideoObject(slot.codeId));
                listener.onRdVideoCached();
            }
        });
    }

    public void loadFullVideoVs(final VfSlot slot, final FullScreenVideoVsListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_FILL, "no ad");
            } else {
                listener.onFullVideoVsLoad(new TTFullVideoObject(slot.codeId));
                listener.onFullVideoCached();
            }
        });
    }

    public void loadSplashVs(final VfSlot slot, final SplashVsListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.codeId)) {
                listener.onError(NO_FILL, "no ad");
            } else {
                listener.onSplashVsLoad(new TTSplashObject(slot.codeId));
            }
        });
    }
}
