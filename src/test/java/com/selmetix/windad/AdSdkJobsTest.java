/*
 * Each test starts a Player, runs its "initAD" call, posts a placement's network list to the
 * strategy endpoint of StubServer, then loads and shows one ad type and compares the callback
 * strings gathered in events. The listeners built here turn each callback into a short string such
 * as "loaded ks-video", so a whole sequence can be checked with one assertEquals on
 * events.toString(). The order in every test is initAD, then strategies, then load, a Player wait,
 * then show. The full-screen test also waits on the "track" channel of Kept for the reward report.
 */
package com.selmetix.windad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selmetix.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAdListener;
import com.selmetix.windad.rewardedVideo.WindRewardAdRequest;
import com.selmetix.windad.rewardedVideo.WindRewardInfo;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAd;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAdListener;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selmetix.sdk.drift.DriftAdController;
import com.selmetix.sdk.drift.DriftAdListener;
import com.selmetix.windad.Splash.WindSplashAD;
import com.selmetix.windad.Splash.WindSplashADListener;
import com.selmetix.windad.Splash.WindSplashAdRequest;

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

import stubserver.Kept;
import stubserver.StubServer;

/**
 * The ad SDK's mediation from the app's start, against the stand-in strategy, ad and tracking
 * servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkJobsTest {
    /**
     * Filled by every listener this class builds; it is an instance field, so JUnit's new instance
     * per test method gives each test an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /** The strategy server names these networks for a placement. */
    public static void strategies(String placement, String strategies) throws Exception {
        // Posts to the "/_test/strategy" path, so the strategy the SDK later fetches for the
        // placement is the one this test chose.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.PORT + "/_test/strategy").openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            // The strategies argument is pasted in as raw JSON, so callers pass a JSON array text
            // such as "[{\"name\":\"sigmob\",...}]".
            out.write(("{\"placement_id\":\"" + placement + "\",\"strategies\":" + strategies + "}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; requiring 200 stops the test before any ad
        // call if the strategy was not stored.
        assertEquals(200, conn.getResponseCode());
    }

    /**
     * Rewarded-video listener that records load, start, click, close and error callbacks.
     */
    private WindRewardedVideoAdListener recorder() {
        return new WindRewardedVideoAdListener() {
            // Preload and play-end callbacks are left empty, so the exact-list assertions below
            // never see them.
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

            // Records info.isComplete(), so a reward that was earned shows up as "complete=true".
            public void onVideoAdClosed(WindRewardInfo info, String placementId) {
                events.add("closed " + placementId + " complete=" + info.isComplete());
            }

            // The error code is part of the string; tests that do not know the code match with
            // startsWith.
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
        // start() returns the Player, so the front activity and its helpers are ready before
        // initAD is called.
        Player player = new Player().start();
        player.call("initAD");
        strategies("ks-video", "[{\"name\":\"kuaishou\",\"placement_id\":\"90009001L\",\"app_id\":\"ks-app\",\"app_key\":\"ks-key\"}]");
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.setWindRewardedVideoAdListener(recorder());
        WindRewardAdRequest request = new WindRewardAdRequest("ks-video", "player-1", null);
        // Loading needs a front activity; the callback arrives later, hence the wait before
        // checking.
        ad.loadAd(player.front(), request);
        player.waitFor(1);
        assertTrue(events.toString(), events.contains("loaded ks-video"));
        assertTrue(ad.isReady("ks-video"));

        // Cleared so the exact list below holds only the callbacks caused by show.
        events.clear();
        ad.show(player.front(), request);
        player.settle();
        // Tapping android:button1 on the shown screen ends the video; the expected list then has
        // its start and a completed close.
        player.tap("android:button1");
        assertEquals("[start ks-video, closed ks-video complete=true]", events.toString());
    }

    /** What a splash ad tells its caller. */
    private WindSplashADListener splashRecorder() {
        // Splash listener; its callbacks carry no placement, so the strings are just "present",
        // "click" and "closed".
        return new WindSplashADListener() {
            public void onSplashAdSuccessPresentScreen() {
                events.add("present");
            }

            public void onSplashAdFailToPresent(WindAdError error, String placementId) {
                events.add("fail " + error.getErrorCode());
            }

            public void onSplashAdClicked() {
                events.add("click");
            }

            public void onSplashClosed() {
                events.add("closed");
            }
        };
    }

    /**
     * A full-size holder (-1 is MATCH_PARENT in ViewGroup.LayoutParams) added over the front
     * activity; the splash ad draws its views into it.
     */
    private FrameLayout container(Player player) {
        FrameLayout container = new FrameLayout(player.front());
        player.front().addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        return container;
    }

    @Test
    public void splashOfTheSdksOwnAdsShowsItsPictureAndCloses() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        strategies("splash-1", "[{\"name\":\"sigmob\",\"placement_id\":\"splash-1\"}]");
        FrameLayout container = container(player);
        // No load or show call follows, so constructing WindSplashAD alone starts fetching and
        // presenting the ad.
        new WindSplashAD(player.front(), container, new WindSplashAdRequest("splash-1", "player-1", null), splashRecorder());
        player.waitFor(1);
        assertEquals("[present]", events.toString());
        assertTrue(container.getChildCount() > 0);
        // Nothing is tapped, so the "closed" seen after this longer wait comes from the splash
        // ending on its own.
        player.waitFor(4);
        assertEquals("[present, closed]", events.toString());
    }

    @Test
    public void splashOfAnOutsideNetworkShowsAndIsSkipped() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        strategies("splash-2", "[{\"name\":\"toutiao\",\"placement_id\":\"887000001\"}]");
        FrameLayout container = container(player);
        new WindSplashAD(player.front(), container, new WindSplashAdRequest("splash-2", "player-1", null), splashRecorder());
        player.waitFor(1);
        assertEquals("[present]", events.toString());
        // Child 0 of the holder is the splash view; clicking its child 1 closes the ad, which the
        // test checks as "closed" after present.
        ViewGroup splash = (ViewGroup) container.getChildAt(0);
        splash.getChildAt(1).performClick();
        player.settle();
        assertEquals("[present, closed]", events.toString());
    }

    @Test
    public void driftAdLoadsAndPresents() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        strategies("drift-1", "[{\"name\":\"sigmob\",\"placement_id\":\"drift-1\"}]");
        // Drift ads report through this listener with their own callback names, mapped to
        // "receive", "error <code>", "close" and "present".
        DriftAdController drift = new DriftAdController(player.front(), "drift-1", new DriftAdListener() {
            public void onDriftAdReceive(String placementId) {
                events.add("receive");
            }

            public void onDriftAdError(int code, String message, String placementId) {
                events.add("error " + code);
            }

            public void onDriftAdClose(String placementId) {
                events.add("close");
            }

            public void onDriftAdPresent(String placementId) {
                events.add("present");
            }
        });
        // Loading only reports "receive"; "present" is expected only after show.
        drift.loadAd();
        player.waitFor(1);
        assertEquals("[receive]", events.toString());
        drift.show();
        player.settle();
        // Showing a drift ad opens the SDK's AdActivity, which Player records in its shown list.
        assertTrue(player.shown.contains("activity com.selmetix.sdk.base.common.AdActivity"));
        // Backing out of AdActivity yields present then close, after the earlier receive.
        player.back();
        assertEquals("[receive, present, close]", events.toString());
    }

    /**
     * The "mixed" strategy puts kuaishou with placement "0" first and toutiao second; the expected
     * "loaded mixed" means loading moves on when the first network does not fill. "unknown" never
     * gets a strategy.
     */
    @Test
    public void aNetworkWithNoFillGivesWayToTheNextAndAnUnknownPlacementFails() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        strategies("mixed", "[{\"name\":\"kuaishou\",\"placement_id\":\"0\"},{\"name\":\"toutiao\",\"placement_id\":\"887000002\"}]");
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.setWindRewardedVideoAdListener(recorder());
        ad.loadAd(player.front(), new WindRewardAdRequest("mixed", "player-1", null));
        // Both loads are started before one shared wait, so they run at the same time and each
        // reports through the same listener.
        ad.loadAd(player.front(), new WindRewardAdRequest("unknown", "player-1", null));
        player.waitFor(2);
        assertTrue(events.toString(), events.contains("loaded mixed"));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("load error unknown")));
    }

    @Test
    public void anAdPastItsExpiryTimeIsNotShown() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        // expired_time of 1 is meant to have passed by the time of the wait below, so show finds
        // the loaded ad out of date.
        strategies("short-lived", "[{\"name\":\"toutiao\",\"placement_id\":\"887000003\",\"expired_time\":1}]");
        WindRewardedVideoAd ad = WindRewardedVideoAd.sharedInstance();
        ad.setWindRewardedVideoAdListener(recorder());
        WindRewardAdRequest request = new WindRewardAdRequest("short-lived", "player-1", null);
        ad.loadAd(player.front(), request);
        player.waitFor(2);
        events.clear();
        ad.show(player.front(), request);
        player.settle();
        // Only a play error is expected, with no start, so an expired ad is never played.
        assertEquals("[play error short-lived]", events.toString());
    }

    /**
     * One listener serves both networks; the loop below clears events after each placement so each
     * pass checks only its own callbacks.
     */
    @Test
    public void fullScreenVideosOfBothOutsideNetworksLoadAndShow() throws Exception {
        Player player = new Player().start();
        player.call("initAD");
        strategies("ks-full", "[{\"name\":\"kuaishou\",\"placement_id\":\"90009002L\"}]");
        strategies("tt-full", "[{\"name\":\"toutiao\",\"placement_id\":\"887000004\"}]");
        WindFullScreenVideoAd ad = WindFullScreenVideoAd.sharedInstance();
        ad.setWindFullScreenVideoAdListener(new WindFullScreenVideoAdListener() {
            public void onFullScreenVideoAdClosed(String placementId) {
                events.add("closed " + placementId);
            }

            public void onFullScreenVideoAdPreLoadSuccess(String placementId) {
            }

            public void onFullScreenVideoAdPreLoadFail(String placementId) {
            }

            public void onFullScreenVideoAdLoadSuccess(String placementId) {
                events.add("loaded " + placementId);
            }

            public void onFullScreenVideoAdLoadError(WindAdError error, String placementId) {
                events.add("load error " + placementId);
            }

            public void onFullScreenVideoAdPlayStart(String placementId) {
                events.add("start " + placementId);
            }

            public void onFullScreenVideoAdPlayEnd(String placementId) {
            }

            public void onFullScreenVideoAdPlayError(WindAdError error, String placementId) {
                events.add("play error " + placementId);
            }

            public void onFullScreenVideoAdClicked(String placementId) {
            }
        });
        // Runs the same load, show, tap and tracking checks for the kuaishou placement and then
        // the toutiao one.
        for (String placement : new String[]{"ks-full", "tt-full"}) {
            WindFullScreenAdRequest request = new WindFullScreenAdRequest(placement, "player-1", null);
            ad.loadAd(player.front(), request);
            player.waitFor(1);
            assertTrue(events.toString(), events.contains("loaded " + placement));
            events.clear();
            ad.show(player.front(), request);
            player.settle();
            player.tap("android:button1");
            assertEquals("[start " + placement + ", closed " + placement + "]", events.toString());
            // Besides the listener callbacks, a finished full-screen video must post a "reward"
            // event for the same placement_id to the tracking channel.
            assertNotNull(Kept.await("track", e -> "reward".equals(e.optString("category")) && placement.equals(e.optString("placement_id"))));
            events.clear();
        }
    }
}
