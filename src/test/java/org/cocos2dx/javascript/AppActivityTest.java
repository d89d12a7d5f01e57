/*
 * The tests drive the game's JavaScript bridge through Player.call with the bridge method names
 * and check three kinds of outcome: the JavaScript callback strings gathered by Player.js(),
 * screens, intents, dialogs and toasts listed in player.shown, and requests the SDK sent to
 * StubServer, read with Kept.await on the "dc", "order_checks" and "community" channels. Every
 * test starts a new Player, and the start itself sets up the SDK and data collection, which the
 * first test checks directly. Some calls answer at once and others only after player.waitFor or
 * player.pause.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.crash.CrashConfig;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.webview.EntryActivity;
import com.misarel.webview.RealTabHost;
import com.misarel.webview.ShadowPostingWebView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Kept;

/**
 * The shadows stand in for the web view and tab host so the community screen can open under
 * Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AppActivityTest {

    // Matches one whole callback string, quotes and semicolon included, because List.contains
    // compares entire elements.
    private static boolean told(String js) {
        return Player.js().contains(js);
    }

    // Read on each call, so it returns the session of the environment the current test's start
    // created.
    private static String session() {
        return BasicEnvironment.getInstance().getMetaInfo().getSessionUuid();
    }

    @Test
    public void theStartConfiguresTheSdkAndReportsTheGameStart() throws Exception {
        // A VIEW intent whose query is JSON with request_dc set to "1"; the last assertion shows
        // the start stored he_request_dc as true.
        Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open?{\"request_dc\":\"1\"}"));
        Player player = new Player().start(deepLink);
        assertEquals(2, HeSDKBuilder.getInstance().getSdkLibs().length);
        assertNotNull(ChannelAdapterFactory.getInstance().getChannelAdapter("m4399_online"));
        assertTrue(new File(CrashConfig.getReportPath()).isDirectory());
        assertTrue(HeSDKBuilder.getInstance().isInitDcSuccess());
        assertNotNull(Kept.await("dc", e -> "game_start".equals(e.optString("_ac_type")) && session().equals(e.optString("dcsession_id"))));
        assertTrue(HeSharedPreferences.getBoolean(player.front(), "he_request_dc"));
    }

    @Test
    public void theDeviceAndAppFactsAnswerTheGame() throws Exception {
        Player player = new Player().start();
        player.call("requestUDID");
        player.call("getPlatFom");
        player.call("getVersionName");
        player.call("requestSDPath");
        assertTrue(told("window['getUDIDSuccess'](\"a1b2c3d4e5f60718\");"));
        assertTrue(told("window['getPlatformSuccess'](\"4399\");"));
        assertTrue(told("window['getVersionNameSucc'](\"1.0\");"));
        // Only the prefix is checked because the storage path depends on the machine; the leading
        // "/" requires an absolute path.
        assertTrue(Player.js().stream().anyMatch(js -> js.startsWith("window['requestSDPathCb'](\"/")));
    }

    @Test
    public void copiedTextLandsOnTheClipboard() throws Exception {
        Player player = new Player().start();
        player.call("copyContext", "invite-code-42");
        ClipboardManager clipboard = (ClipboardManager) player.front().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(player.shown.contains("toast 已复制"));
    }

    @Test
    public void theLinksOpenInABrowser() throws Exception {
        Player player = new Player().start();
        player.call("clickUserProtal");
        player.call("clickAntAddition");
        player.call("clickFeedback");
        player.call("goDownLoad", "http://127.0.0.1:18731/files/game.apk");
        // Each of the four calls must open its link through a VIEW intent, so exactly four such
        // intents are listed.
        long views = player.shown.stream().filter(s -> s.startsWith("intent Intent { act=android.intent.action.VIEW")).count();
        assertEquals(4, views);
    }

    @Test
    public void theInstalledAppChecksAnswerWhatIsInstalled() throws Exception {
        Player player = new Player().start();
        // Only Twitter's package is installed, so its check answers "1" and Facebook's answers
        // "0".
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(twitter);
        player.call("requestCheckTwitter");
        player.call("requestCheckFacebook");
        assertTrue(told("window['requestCheckTwitterCb'](\"1\");"));
        assertTrue(told("window['requestCheckFacebookCb'](\"0\");"));
    }

    @Test
    public void theStoragePermissionAnswerReachesTheGame() throws Exception {
        Player player = new Player().start();
        player.call("requestPermission");
        // Denying gives '0' and granting gives '1'; the third call gets no prompt answer and its
        // callback carries an unquoted 1 once the permission is already held.
        player.answerPermissions(false);
        assertTrue(told("window['checkPermissionCb']('0');"));
        player.call("requestPermission");
        player.answerPermissions(true);
        assertTrue(told("window['checkPermissionCb']('1');"));
        player.call("requestPermission");
        assertTrue(told("window['checkPermissionCb'](1);"));
    }

    @Test
    public void agreeingToThePrivacyPolicyIsRecordedAndAsksForThePhoneState() throws Exception {
        Player player = new Player().start();
        player.call("agreePrivate");
        assertNotNull(Kept.await("dc", e -> "consent".equals(e.optString("sub_category")) && session().equals(e.optString("dcsession_id"))));
        // The last shown entry must be a permission request, made after the consent event is sent.
        assertTrue(player.shown.get(player.shown.size() - 1).contains("REQUEST_PERMISSIONS"));
        assertTrue(HeSharedPreferences.getBoolean(player.front(), "agreePrivacyPolicy"));
    }

    @Test
    public void aGameEventReachesDataCollection() throws Exception {
        Player player = new Player().start();
        String marker = UUID.randomUUID().toString();
        // Arguments are the event type, the event's fields as JSON text, and "3"; the marker field
        // must reach the "dc" channel unchanged.
        player.call("requestDC", "useraction_photo", "{\"marker\":\"" + marker + "\"}", "3");
        assertNotNull(Kept.await("dc", e -> marker.equals(e.optString("marker"))));
    }

    @Test
    public void theRoleEnteringTheServerReachesDataCollectionAndTheMissedOrderQuery() throws Exception {
        Player player = new Player().start();
        String userId = "u-" + UUID.randomUUID();
        // Entering the server sends a login event keyed by gid and starts a missed-order query for
        // the same game user id.
        player.call("submitRoleData", userId, "Hero", "5", "enterServer", "1700000000");
        player.waitFor(1.5);
        assertNotNull(Kept.await("dc", e -> userId.equals(e.optString("gid")) && "login".equals(e.optString("sub_category"))));
        assertNotNull(Kept.await("order_checks", e -> userId.equals(e.optString("gameUserId"))));
        String other = "u-" + UUID.randomUUID();
        // Changing the game user id alone must start a new missed-order query for the new id.
        player.call("setGameUserIdForGSP", other, "Mage");
        player.waitFor(1.5);
        assertNotNull(Kept.await("order_checks", e -> other.equals(e.optString("gameUserId"))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShareImageIsDownloadedAndCanBeSavedToTheAlbum() throws Exception {
        Player player = new Player().start();
        player.call("setLoadShareImage", "http://127.0.0.1:18731/files/share.png");
        player.waitFor(1);
        File image = new File(player.front().getCacheDir(), "imgurl.jpg");
        assertTrue(image.length() > 0);
        player.call("requestSavePic", image.getPath(), "share");
        assertTrue(told("window['requestSavePicCb'](\"1\");"));

        // A loopback server that accepts one connection, reads the request and answers 404 only
        // after 3000 ms.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket held = slow.accept()) {
                    held.getInputStream().read(new byte[8192]);
                    Thread.sleep(3000);
                    held.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                } catch (Exception e) {
                }
            }).start();
            long start = System.currentTimeMillis();
            player.call("setLoadShareImage", "http://127.0.0.1:" + slow.getLocalPort() + "/share.png");
            // The call must return within 2000 ms, before that late reply, so the download does
            // not block the caller.
            assertTrue(System.currentTimeMillis() - start < 2000);
        }
    }

    @Test
    public void aScriptErrorIsWrittenWhereTheLogUploadFindsIt() throws Exception {
        Player player = new Player().start();
        String marker = UUID.randomUUID().toString();
        player.call("requestHeLogError", marker, "at game.js:1", "LUA");
        // Pausing the front activity is when the error log must already be on disk; exactly one
        // .log file is expected in the report folder.
        player.pause();
        File[] logs = new File(CrashConfig.getReportPath()).listFiles((dir, name) -> name.endsWith(".log"));
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8).contains(marker));
    }

    @Test
    public void theCommunityOpensOnItsFirstTab() throws Exception {
        Player player = new Player().start();
        // The community screen opens as EntryActivity, and its first request must be signed and
        // carry the role id passed here.
        player.call("requestCommunity", 100, 20, "", "r-community");
        assertTrue(player.front() instanceof EntryActivity);
        assertNotNull(Kept.await("community", e -> e.optString("path").endsWith("fans/ff.php") && e.optBoolean("signed")
                && "r-community".equals(e.optJSONObject("params").optString("roleid"))));
    }

    @Test
    public void theBackKeyAsksBeforeTheGameQuits() throws Exception {
        Player player = new Player().start();
        // The count of JavaScript calls before Back lets the test check that cancelling sends
        // none.
        int before = Player.js().size();
        player.back();
        assertTrue(player.shown.get(player.shown.size() - 1).startsWith("dialog AlertDialog"));
        // button2 cancels the quit dialog: no new JavaScript call and the activity keeps running.
        player.tap("android:button2");
        assertEquals(before, Player.js().size());
        assertTrue(!player.front().isFinishing());
        player.back();
        // button1 confirms: the game is told through onClickBackButton and the activity finishes.
        player.tap("android:button1");
        assertTrue(Player.js().subList(before, Player.js().size()).contains("window['onClickBackButton']();"));
        assertTrue(player.front().isFinishing());
    }
}
