/*
 * Tests of the game's ad bridge, driven through Player from the start and checked against what
 * StubServer records. Before each test, the static instance of both mediation classes is cleared
 * by reflection, so no ad loaded in an earlier test is reused. The tests cover loading on initAD,
 * showing rewarded and interstitial ads, reloading after a close or on request, and a failed load.
 * Checks compare the JS lines given since a mark, and the number of ad requests per placement
 * counted from Kept.all("ads").
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selmetix.windad.AdSdkJobsTest;
import com.selmetix.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.selmetix.windad.rewardedVideo.WindRewardedVideoAd;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Kept;

/**
 * The game's ads from the start: AppActivity's bridge, AdAdapterSigmob and the ad SDK, against
 * the stand-in strategy, ad and tracking servers.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    private Player player;

    @Before
    public void start() throws Exception {
        // Each test stands for a new process: no ad is loaded from an earlier one.
        for (Class<?> mediation : new Class<?>[]{WindRewardedVideoAd.class, WindFullScreenVideoAd.class}) {
            // The field is read by name and made accessible; set(null, null) clears it because the
            // field is static.
            java.lang.reflect.Field instance = mediation.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        player = new Player().start();
    }

    private static List<String> jsSince(int from) {
        List<String> all = Player.js();
        // Only the lines given at or after index from.
        return all.subList(from, all.size());
    }

    /** How many ads the ad server was asked for this placement. */
    private static int requests(String placement) throws Exception {
        JSONArray ads = Kept.all("ads");
        int n = 0;
        for (int i = 0; i < ads.length(); i++) {
            // Counts records whose placement_id matches: with two video-1 records and one inter-1
            // record, requests("video-1") is 2.
            n += placement.equals(ads.getJSONObject(i).getString("placement_id")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void rewardedVideoPlaysRewardsAndTheNextLoads() throws Exception {
        // Tracking records before initAD, so the check after it shows new ones were sent.
        int tracked = Kept.all("track").length();
        player.call("initAD");
        player.waitFor(1);
        assertTrue(Kept.all("track").length() > tracked);
        // Counted after the first load, so the +1 later is the single request that follows the
        // close.
        int asked = requests("video-1");
        int from = Player.js().size();
        player.call("showRewardedVideo");
        // Before the close only the opened line has been given.
        assertEquals("[window['rewardedAdOpened']();]", jsSince(from).toString());
        assertTrue(player.shown.contains("activity com.selmetix.sdk.base.common.AdActivity"));

        // The back key closes the ad screen; the reward and the close then follow, in that order.
        player.back();
        player.waitFor(1);
        assertEquals("[window['rewardedAdOpened']();, window['userEarnedReward']();, window['rewardedAdClosed']();]",
                jsSince(from).toString());
        assertEquals(asked + 1, requests("video-1"));
    }

    @Test
    public void withNoVideoLoadedTheShowFailsAndReloadLoadsOne() throws Exception {
        int from = Player.js().size();
        // Nothing has been loaded before initAD, so the show fails at once.
        player.call("showRewardedVideo");
        assertEquals("[window['rewardedAdFailedToShow']();]", jsSince(from).toString());

        player.call("initAD");
        player.waitFor(1);
        int asked = requests("video-1");
        player.call("rewardAdReload");
        player.waitFor(1);
        assertEquals(asked + 1, requests("video-1"));
    }

    @Test
    public void interstitialShowsAndTheNextLoadsAfterClose() throws Exception {
        player.call("initAD");
        player.waitFor(1);
        int asked = requests("inter-1");
        player.call("showInterstitialAd");
        assertTrue(player.shown.contains("activity com.selmetix.sdk.base.common.AdActivity"));
        player.back();
        player.waitFor(1);
        assertEquals(asked + 1, requests("inter-1"));

        // An explicit reload asks the server once more, on top of the request made after the
        // close.
        player.call("fullScreenAdReload");
        player.waitFor(1);
        assertEquals(asked + 2, requests("inter-1"));
    }

    @Test
    public void aVideoThatFailsToLoadAsksTheGameToReload() throws Exception {
        // Gives video-1 a strategy under which the load fails; the finally block puts the usual
        // one back so later tests are not affected.
        AdSdkJobsTest.strategies("video-1", "[{\"name\":\"kuaishou\",\"placement_id\":\"0\"}]");
        try {
            int from = Player.js().size();
            player.call("initAD");
            player.waitFor(1);
            assertTrue(jsSince(from).toString(), jsSince(from).contains("window['rewardedAdReload']();"));
        } finally {
            AdSdkJobsTest.strategies("video-1", "[{\"name\":\"sigmob\",\"placement_id\":\"video-1\"}]");
        }
    }
}
