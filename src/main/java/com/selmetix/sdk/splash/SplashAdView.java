package com.selmetix.sdk.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetix.sdk.base.common.AdActivity;
import com.selmetix.sdk.base.models.BaseAdUnit;

/**
 * The SDK's own splash: the ad's picture with a countdown that skips it when tapped. Tells its
 * flow "start", "ready", "pause", "click", "close" and "unsupported" through the broadcast of
 * AdActivity.
 */
public class SplashAdView extends FrameLayout {
    private final ImageView picture;
    private final TextView countdown;
    private long broadcastIdentifier;
    private boolean showAppLogo;
    private BaseAdUnit adUnit;
    private Bitmap bitmap;
    private int duration;
    private boolean playing;

    public SplashAdView(Context context) {
        super(context);
        picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Tapping the picture reports a click; tapping the countdown skips.
        picture.setOnClickListener(v -> send("click"));
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        countdown = new TextView(context);
        countdown.setBackgroundColor(0x99000000);
        countdown.setTextColor(0xffffffff);
        // Padding is in raw pixels, not dp.
        countdown.setPadding(24, 12, 24, 12);
        countdown.setOnClickListener(v -> close());
        addView(countdown, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private void send(String event) {
        AdActivity.broadcast(getContext(), broadcastIdentifier, event);
    }

    private void close() {
        // playing guards close, so "close" is sent at most once per play, whether by skip or by
        // the countdown reaching 0.
        if (playing) {
            playing = false;
            send("close");
        }
    }

    public void setBroadcastIdentifier(long broadcastIdentifier) {
        this.broadcastIdentifier = broadcastIdentifier;
    }

    public void setupFullScreen() {
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void setShowAppLogo(boolean showAppLogo) {
        this.showAppLogo = showAppLogo;
    }

    /** Takes the ad; false when its material is not a picture this view can show. */
    public boolean bindAdUnit(BaseAdUnit adUnit) {
        this.adUnit = adUnit;
        // decodeFile gives null for a missing file or one it cannot decode, such as a video.
        bitmap = BitmapFactory.decodeFile(adUnit.getSplashFilePath());
        return bitmap != null;
    }

    /** Seconds left; at 0 the splash closes. */
    public void setDuration(int seconds) {
        duration = seconds;
        countdown.setText("Skip " + seconds);
        // The caller counts down; reaching 0 closes just as a skip does.
        if (seconds == 0) {
            close();
        }
    }

    /** The material's own length in seconds; a picture has none. */
    public int getDuration() {
        // Always 0, so the splash length comes from the caller, not from the material.
        return 0;
    }

    public boolean startPlay() {
        // An ad that bindAdUnit rejected, or no ad at all, reports unsupported.
        if (bitmap == null) {
            send("unsupported");
            return false;
        }
        picture.setImageBitmap(bitmap);
        playing = true;
        // Each successful play sends ready, then start.
        send("ready");
        send("start");
        return true;
    }

    public void pause() {
        send("pause");
    }

    /**
     * Nothing to resume, because a still picture has no playback.
     */
    public void resume() {
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
