package com.selmetix.windad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmetix.windad.rewardedVideo.WindRewardAdRequest;
import com.selmetix.windad.rewardedVideo.WindRewardInfo;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAd;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAdListener;

import org.cocos2dx.javascript.Player;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The ad SDK's mediation from the app's start, against the stand-in strategy, ad and tracking
 * servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkJobsTest {
    private final List<String> events = new ArrayList<>();

    /** The strategy server names these networks for a placement. */
    static void strategies(String placement, String strategies) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/_test/strategy").openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("{\"placement_id\":\"" + placement + "\",\"strategies\":" + strategies + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, conn.getResponseCode());
    }

    private WindRewardedVideoAdListener recorder() {
        return new WindRewardedVideoAdListener() {
            public void onVideoAdPreLoadSuccess(String placementId) {
            }

            public void onVideoAdPreLoadFail(String placementId) {
            }

            public void onVideoAdLoadSuccess(String placementId) {
                events.add("loaded " + placementId);
            }

            public void onVideoAdPlayStart(String placementId) {
                events.add("start " + placementId);
            }

            public void onVideoAdPlayEnd(String placementId) {
            }

            public void onVideoAdClicked(String placementId) {
                events.add("click " + placementId);
            }

            public void onVideoAdClosed(WindRewardInfo info, String placementId) {
                events.add("closed " + placementId + " complete=" + info.isComplete());
            }

            public void onVideoAdLoadError(WindAdError error, String placementId) {
                events.add("load error " + placementId + " " + error.getErrorCode());
            }

            public void onVideoAdPlayError(WindAdError error, String placementId) {
                events.add("play error " + placementId);
            }
        };
    }

    @Test
    public void rewardedVideoOfAnOutsideNetworkLoadsAndShows() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        strategies("ks-video", "[{\"name\":\"kuaishou\",\"placement_id\":\"90009001\",\"app_id\":\"ks-app\",\"app_key\":\"ks-key\"}]");
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.setWindRewardedVideoAdListener(recorder());
        WindRewardAdRequest request = new WindRewardAdRequest("ks-video", "player-1", null);
        ad.loadAd(player.front(), request);
        player.waitFor(1);
        assertTrue(events.toString(), events.contains("loaded ks-video"));
        assertTrue(ad.isReady("ks-video"));

        events.clear();
        ad.show(player.front(), request);
        player.settle();
        player.tap("android:button1");
        assertEquals("[start ks-video, closed ks-video complete=true]", events.toString());
    }
}
