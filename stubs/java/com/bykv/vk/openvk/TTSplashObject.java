/*
 * Stand-in for an outside ad network's SDK: a splash, a view showing the ad with a skip button.
 */
package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTSplashObject {
    private final String codeId;
    private SplashInteractionListener listener;

    public interface SplashInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdSkip();
    }

    TTSplashObject(String codeId) {
        this.codeId = codeId;
    }

    public void setSplashInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView ad = new TextView(context);
        ad.setText("splash " + codeId);
        ad.setOnClickListener(v -> listener.onAdClicked());
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> listener.onAdSkip());
        layout.addView(ad);
        layout.addView(skip);
        layout.post(() -> listener.onAdShow());
        return layout;
    }
}
