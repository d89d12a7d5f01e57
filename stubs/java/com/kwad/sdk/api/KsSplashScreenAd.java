/*
 * Stand-in for an outside ad network's SDK: a splash, a fragment showing the ad with a skip
 * button.
 */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class KsSplashScreenAd {
    private final long posId;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String error);

        void onAdShowStart();

        void onSkippedAd();
    }

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public Fragment getFragment(SplashScreenAdInteractionListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        fragment.posId = posId;
        return fragment;
    }

    public static class SplashFragment extends Fragment {
        SplashScreenAdInteractionListener listener;
        long posId;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView ad = new TextView(inflater.getContext());
            ad.setText("splash " + posId);
            ad.setOnClickListener(v -> listener.onAdClicked());
            Button skip = new Button(inflater.getContext());
            skip.setText("Skip");
            skip.setOnClickListener(v -> listener.onSkippedAd());
            layout.addView(ad);
            layout.addView(skip);
            return layout;
        }

        @Override
        public void onResume() {
            super.onResume();
            listener.onAdShowStart();
        }
    }
}
