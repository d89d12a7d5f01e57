/*
 * Tests the bridge calls that SdkClient exposes to the game and the SDK jobs behind them, running
 * against a live Player under Robolectric. Each test starts a new Player in start() and notes how
 * many scripts Player.js() already holds, so told() sees only the scripts sent during that test.
 * Effects that leave the device are checked with Kept.await, which takes an event name and a
 * predicate on a JSONObject. Launched intents and toasts are checked in player.shown. Tests that
 * need the SDK's callbacks call record() first, so that the callbacks are collected in calls.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;

import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.crash.CrashConfig;
import com.misarel.hei.android.crash.CrashUpload;
import com.misarel.hei.android.helper.HeSDKPushHelper;
import com.misarel.hei.android.open.HeSDK;
import com.misarel.hei.android.utils.LocaleUtils;
import com.misarel.hei.common.SdkCallback;
import com.misarel.hei.common.SdkClient;
import com.misarel.hei.view.WebActivity;
import com.misarel.hei.view.WebLandActivity;
import com.misarel.webview.RealTabHost;
import com.misarel.webview.ShadowPostingWebView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Kept;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SdkClientJobsTest {
    private Player player;
    // The size of Player.js() once setup ends, so scripts sent while the Player starts are not
    // counted.
    private int before;
    /** What the SDK tells the game through the callbacks AppActivity leaves empty. */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void start() throws Exception {
        player = new Player().start();
        before = Player.js().size();
    }

    private void record() {
        SdkCallback recorder = (SdkCallback) Proxy.newProxyInstance(SdkCallback.class.getClassLoader(), new Class<?>[]{SdkCallback.class},
                (proxy, method, args) -> {
                    // Each entry is the method name followed by Arrays.toString of its arguments.
                    // For example, onDownloadResult(1, 100) becomes "onDownloadResult[1, 100]",
                    // which is the form the update test matches.
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        // The instance isn't kept, so the tests depend on this constructor to connect the recorder
        // to the callbacks that SdkClient's static calls reach.
        new SdkClient(player.front(), recorder);
    }

    private List<String> told() {
        // Only the scripts from index before up to the current end, which means those sent since
        // start().
        return Player.js().subList(before, Player.js().size());
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The package is registered with the shadow package manager, so the share finds the target
        // app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void theShareImageGoesToTheChosenAppThroughTheFileProvider() throws Exception {
        install("com.tencent.mm");
        player.call("setLoadShareImage", "http://127.0.0.1:18731/files/share.png");
        // Gives the image from the local server time to arrive before the share uses it.
        player.waitFor(1);
        player.call("requestShare", "WeChatFriends", "title", "come and play", "");
        assertTrue(told().contains("window['requestShareCb']();"));
        // Takes the first shown SEND intent, or "" if none is shown, so the next assertion fails
        // with the message rather than throwing.
        String intent = player.shown.stream().filter(s -> s.contains("android.intent.action.SEND")).findFirst().orElse("");
        assertTrue(intent, intent.contains("com.tencent.mm"));
        // A successful share is also reported as a dc event with sub_category "share" and
        // op_result "1".
        assertNotNull(Kept.await("dc", e -> "share".equals(e.optString("sub_category")) && "1".equals(e.optString("op_result"))));
    }

    @Test
    public void aShareToAnAppNotInstalledFailsAndAnUnknownTypeIsIgnored() throws Exception {
        player.call("setLoadShareImage", "http://127.0.0.1:18731/files/share.png");
        player.call("requestShare", "Twitter", "title", "come and play", "");
        // No package is installed in this test, so the game gets shareFailed with a message that
        // names the type.
        assertTrue(told().contains("window['shareFailed'](\"未安装Twitter\");"));
        int after = Player.js().size();
        player.call("requestShare", "Line", "title", "come and play", "");
        // An unrecognised type sends no script at all, so the count stays as it was.
        assertEquals(after, Player.js().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAlbumShareSavesTheImage() throws Exception {
        player.call("setLoadShareImage", "http://127.0.0.1:18731/files/share.png");
        player.waitFor(1);
        player.call("requestShare", "PhotoAlbum", "title", "", "");
        assertTrue(told().contains("window['requestShareCb']();"));
        // The album share writes Game.jpg into the public DCIM directory.
        assertTrue(new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Game.jpg").exists());
    }

    @Test
    public void pushTopicsAreRegisteredAndANotificationReachesTheGame() throws Exception {
        record();
        String user = "u-" + UUID.randomUUID();
        // registers once a process; each test stands for a new one
        java.lang.reflect.Field once = HeSDKPushHelper.class.getDeclaredField("registerGts");
        once.setAccessible(true);
        // Clears the registerGts flag on the singleton, so registration runs again here.
        once.set(HeSDKPushHelper.getInstance(), false);
        HeSDKPushHelper.getInstance().registerGts(player.front(), user, "push-token-1", "m4399_online");
        // The random user id keys every event, so events left from other tests can't match.
        assertNotNull(Kept.await("push_token", e -> user.equals(e.optString("userId"))));
        player.waitFor(0.3);
        // The topics must arrive under the same user as the token registered above.
        SdkClient.setPushTopics(new String[]{"events", "news"});
        assertNotNull(Kept.await("push_topic", e -> user.equals(e.optString("userId")) && e.optString("topics").contains("events")));

        // Simulates tapping a notification by delivering a new intent that carries he-tag and
        // reward extras. The game should get onNotificationResult containing the reward, and the
        // activity should take the new intent as its own.
        Intent tapped = new Intent(player.front(), AppActivity.class).putExtra("he-tag", "daily").putExtra("reward", "gold");
        player.newIntent(tapped);
        player.waitFor(0.8);
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("onNotificationResult") && c.contains("gold")));
        assertEquals(tapped, player.front().getIntent());
    }

    @Test
    public void theCrashAndLogFilesAreSentToTheLogCentreAndRemoved() throws Exception {
        String marker = UUID.randomUUID().toString();
        SdkClient.saveCrashInfo("crash " + marker, "at game.js:9", "js");
        SdkClient.saveLogInfo("log " + marker, "at game.js:3", "LUA");
        // Flushes the cached entries to disk, so that .crash and .log files exist before they are
        // checked.
        com.misarel.hei.android.crash.ErrorLogHelper.getInstance().writeCache();
        File dir = new File(CrashConfig.getReportPath());
        assertTrue(dir.listFiles((d, n) -> n.endsWith(".crash")).length > 0);
        assertTrue(dir.listFiles((d, n) -> n.endsWith(".log")).length > 0);
        CrashUpload.getInstance().uploadCrashFile(CrashConfig.getReportPath());
        // The uploaded crash event's file name carries the ANDROID_JS_ prefix.
        assertTrue(Kept.await("crash", e -> e.optString("content").contains("crash " + marker)).optString("file").startsWith("ANDROID_JS_"));
        assertNotNull(Kept.await("log", e -> e.optString("content").contains("log " + marker)));
        // Both kinds of file are deleted once uploaded.
        assertEquals(0, dir.listFiles().length);
    }

    @Test
    public void aMainThreadThatStopsAnsweringIsWrittenAsAnAnr() throws Exception {
        // Robolectric empties the main looper between tests, dropping the watchdog's pending
        // tick, which in a new process would have been answered until now.
        java.lang.reflect.Field field = com.misarel.hei.android.crash.CrashHelper.class.getDeclaredField("anrWatchDog");
        field.setAccessible(true);
        Object watchDog = field.get(com.misarel.hei.android.crash.CrashHelper.getInstance());
        for (String name : new String[]{"_tick", "_reported"}) {
            java.lang.reflect.Field state = com.github.anrwatchdog.ANRWatchDog.class.getDeclaredField(name);
            state.setAccessible(true);
            // Setting _tick to 0 and _reported to false makes the watchdog's next check post a
            // fresh tick and report again.
            state.set(watchDog, name.equals("_tick") ? (Object) 0L : (Object) false);
        }
        File dir = new File(CrashConfig.getReportPath());
        // Polls at most 200 times, 100 ms apart, which is about 20 seconds. While the test thread
        // sleeps, the main looper doesn't run, so the watchdog's tick goes unanswered.
        for (int i = 0; i < 200 && dir.listFiles((d, n) -> n.endsWith(".crash")).length == 0; i++) {
            Thread.sleep(100);
        }
        File[] anrs = dir.listFiles((d, n) -> n.endsWith(".crash"));
        assertEquals(1, anrs.length);
        // The written report must begin with "anr crashed".
        assertTrue(new String(Files.readAllBytes(anrs[0].toPath()), StandardCharsets.UTF_8).startsWith("anr crashed"));
    }

    @Test
    public void anUpdateIsDownloadedWithItsProgressThenInstalled() throws Exception {
        record();
        // The download comes from the local server. The test expects "onDownloadResult[1, 100]",
        // at least one entry beginning "onDownloadResult[2, ", and an intent shown with the
        // package-archive MIME type.
        SdkClient.gameUpdate(false, "http://127.0.0.1:18731/files/update.apk");
        player.waitFor(1);
        assertTrue(calls.toString(), calls.contains("onDownloadResult[1, 100]"));
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("onDownloadResult[2, ")));
        assertTrue(player.shown.stream().anyMatch(s -> s.contains("application/vnd.android.package-archive")));
        // Nothing listens on port 1, so this download fails and is reported as [0, 0].
        SdkClient.gameUpdate(false, "http://127.0.0.1:1/none.apk");
        player.waitFor(1);
        assertTrue(calls.contains("onDownloadResult[0, 0]"));
    }

    @Test
    public void theStoreReviewOfAChannelWithoutAStoreSaysSo() throws Exception {
        SdkClient.openStoreReview();
        player.settle();
        // This toast names the lack of store support for this channel.
        assertTrue(player.shown.contains("toast 当前渠道不支持跳转应用商店"));
    }

    @Test
    public void aWebPageOpensInTheOrientationAsked() throws Exception {
        // "landscape" opens WebLandActivity, while an empty orientation opens WebActivity with the
        // URL in its "url" extra.
        SdkClient.showWebPage("http://127.0.0.1:18731/community/notice", "landscape");
        player.settle();
        assertTrue(player.front() instanceof WebLandActivity);
        SdkClient.showWebPage("http://127.0.0.1:18731/community/notice", "");
        player.settle();
        // Compares the exact class, so a subclass would not pass.
        assertEquals(WebActivity.class, player.front().getClass());
        assertEquals("http://127.0.0.1:18731/community/notice", player.front().getIntent().getStringExtra("url"));
    }

    @Test
    public void theLanguageClipboardAndPermissionCallsDoTheirWork() throws Exception {
        // "zh_hant" is stored as "zh-hant", and the current locale's country becomes TW.
        SdkClient.setDefaultLanguage("zh_hant");
        assertEquals("zh-hant", HeSDKBuilder.getInstance().getLang());
        assertEquals("TW", LocaleUtils.getCurrentLocale(player.front()).getCountry());
        SdkClient.setClipboard("room-7");
        player.settle();
        ClipboardManager clipboard = (ClipboardManager) player.front().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The permission starts out not granted, and it reads true only after the shadow
        // application grants it.
        assertFalse(SdkClient.hasPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(SdkClient.hasPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}));
        // Should show an intent carrying ACTION_APPLICATION_DETAILS_SETTINGS.
        SdkClient.openAppPermissionSetting();
        player.settle();
        assertTrue(player.shown.stream().anyMatch(s -> s.contains(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)));
    }

    @Test
    public void theInfoCallsAnswer() throws Exception {
        // getDcCommonInfo returns a JSON string, and the test expects "1001" in its appid field.
        JSONObject info = new JSONObject(SdkClient.getDcCommonInfo());
        assertEquals("1001", info.getString("appid"));
        assertEquals(player.front().getCacheDir().getAbsolutePath(), SdkClient.getCachePath());
        assertFalse(SdkClient.hasPrivacyDialog());
    }

    @Test
    public void theFacadeExitsThroughTheChannelAndKnowsItHasNoCommunity() throws Exception {
        HeSDK.setDebug(true);
        final int[] answer = new int[1];
        // The lambda stores the status, so the assertion can read what the exit flow reported.
        HeSDK.exit(player.front(), (status, code, msg) -> answer[0] = status);
        player.settle();
        // android:button2 is the dialog's negative button, and tapping it should report status 2.
        player.tap("android:button2");
        assertEquals(2, answer[0]);
        assertFalse(HeSDK.hasCommunity());
        HeSDK.openCommunity(player.front(), (status, code, msg) -> answer[0] = 9);
        player.settle();
        // Without a community the callback is never run, so answer stays 2 instead of becoming 9.
        assertEquals(2, answer[0]);
    }
}
