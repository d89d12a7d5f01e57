/*
 * start packs the ad and a broadcast identifier into the launch intent. onCreate reads them back,
 * draws the picture from the ad's downloaded splash file and broadcasts "show". A tap on the
 * picture broadcasts "click", and every onDestroy broadcasts "close". AdRenderer's receiver
 * forwards these events only when the identifier in the broadcast matches its own, so the
 * identifier ties each screen to one listener.
 */
package com.selmetix.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmetix.sdk.base.models.BaseAdUnit;

/**
 * Shows an ad of the SDK's own full screen: its picture, a tap on which is a click, and a close
 * button. Tells the ad's owner "show", "click" and "close" through a broadcast of this app.
 */
public class AdActivity extends Activity {
    public static final String ACTION = "com.selmetix.sdk.AD_EVENT";
    public static final String EXTRA_IDENTIFIER = "broadcastIdentifier";
    public static final String EXTRA_EVENT = "event";
    private static final String EXTRA_AD_UNIT = "adUnit";

    private long identifier;

    /**
     * Taking activityClass lets the caller launch a subclass of this screen.
     */
    public static void start(Context context, Class<?> activityClass, BaseAdUnit adUnit, long broadcastIdentifier) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_AD_UNIT, adUnit);
        intent.putExtra(EXTRA_IDENTIFIER, broadcastIdentifier);
        // Starting an activity from a non-Activity context, such as the application, throws unless
        // NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Tells the owner of the ad with that identifier what happened. */
    public static void broadcast(Context context, long identifier, String event) {
        // setPackage keeps the broadcast within this app's own receivers.
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_IDENTIFIER, identifier);
        intent.putExtra(EXTRA_EVENT, event);
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which matches only a renderer whose identifier was also left at
        // 0.
        identifier = getIntent().getLongExtra(EXTRA_IDENTIFIER, 0);
        // BaseAdUnit is Serializable, so it travels whole in the intent.
        BaseAdUnit adUnit = (BaseAdUnit) getIntent().getSerializableExtra(EXTRA_AD_UNIT);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView picture = new ImageView(this);
        if (adUnit != null) {
            // decodeFile returns null when the splash file is missing, which leaves the picture
            // blank.
            picture.setImageBitmap(BitmapFactory.decodeFile(adUnit.getSplashFilePath()));
        }
        picture.setOnClickListener(v -> broadcast(this, identifier, "click"));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        // Added first, so the close button sits above the picture.
        layout.addView(close);
        layout.addView(picture);
        setContentView(layout);
        broadcast(this, identifier, "show");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also runs when the system recreates the screen, e.g. on rotation, so the listener
        // then gets "close" followed by a new "show".
        broadcast(this, identifier, "close");
    }
}
