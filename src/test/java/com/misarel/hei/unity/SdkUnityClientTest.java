/*
 * Drives SdkUnityClient as a Unity game would, through UnityPlayerHost.call, and checks the events
 * forwarded back, which UnityPlayerHost.sent collects as text messages. Each test notes where its
 * own messages start, and event parses only those. Channel dialogs are answered through
 * ShadowDialog, and server-side effects are checked with Kept.await.
 */
package com.misarel.hei.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.hei.android.open.HeSDKUserCenter;
import com.misarel.hei.view.WebLandActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Kept;

@RunWith(RobolectricTestRunner.class)
public class SdkUnityClientTest {
    private UnityPlayerHost unity;
    /**
     * Holds the size of the static sent list when the test began; messages before this index
     * belong to earlier tests.
     */
    private int before;

    @Before
    public void start() throws Exception {
        unity = new UnityPlayerHost().start();
        unity.call("initDc", "{\"appId\":\"1001\"}");
        // A session left by an earlier test is ended first, so every test starts signed out.
        if (HeSDKUserCenter.isLogin()) {
            unity.call("logout");
            unity.waitFor(0.3);
        }
        before = UnityPlayerHost.sent().size();
    }

    /** The first event of that name Unity received since the test began, as JSON. */
    private JSONObject event(String name) throws Exception {
        List<String> sent = UnityPlayerHost.sent();
        for (String line : sent.subList(before, sent.size())) {
            // Every message since the start must be a ForwardEvent; any other line fails the test
            // rather than being skipped.
            assertTrue(line.startsWith("HeGameSDK.ForwardEvent "));
            // The JSON after the prefix and its single space is parsed, EventName selects the
            // match, and the first match wins.
            JSONObject event = new JSONObject(line.substring("HeGameSDK.ForwardEvent ".length()));
            if (name.equals(event.getString("EventName"))) {
                return event;
            }
        }
        // Returns null when no such event was sent; callers that read the result at once then fail
        // with a NullPointerException.
        return null;
    }

    private AlertDialog channelDialog() {
        // Reads the latest dialog without waiting, so callers rely on call or waitFor having let
        // it appear.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void signIn(String account) throws Exception {
        unity.call("login", "m4399_online");
        ((EditText) channelDialog().findViewById(android.R.id.edit)).setText(account);
        channelDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        unity.waitFor(0.5);
    }

    @Test
    public void loginAndLogoutAreForwardedToUnity() throws Exception {
        signIn("unity-alice");
        JSONObject login = event("OnLogin");
        assertEquals(1, login.getInt("States"));
        // UserInfo is itself a JSON string nested inside the event, and it must carry heiToken.
        assertTrue(new JSONObject(login.getString("UserInfo")).has("heiToken"));
        unity.call("logout");
        unity.waitFor(0.5);
        assertEquals(1, event("OnLogout").getInt("States"));
    }

    @Test
    public void anUnpaidPurchaseIsForwardedWithItsOrder() throws Exception {
        signIn("unity-bob");
        Thread.sleep(1100);
        unity.call("callPay", "{\"goodsId\":\"gold_60\",\"price\":\"6\",\"name\":\"gold\",\"channelName\":\"m4399_online\",\"developerPayload\":\"p\"}");
        unity.waitFor(0.5);
        // Confirming without the order being marked paid makes the pay result fail with States 0.
        channelDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        unity.waitFor(0.3);
        JSONObject pay = event("OnPayResult");
        assertEquals(0, pay.getInt("States"));
        assertTrue(pay.getString("OrderId").startsWith("HO"));
    }

    @Test
    public void aShareToAnAppNotInstalledIsForwardedAsFailed() throws Exception {
        // The result is read without any wait, so the failure for an app that is not installed
        // must be forwarded synchronously.
        unity.call("share", "{\"shareType\":\"Twitter\",\"shareContent\":\"hi\",\"imgPath\":\"\"}");
        JSONObject share = event("OnShareResult");
        assertEquals(0, share.getInt("States"));
        assertEquals("未安装Twitter", share.getString("Message"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumShareOfAFileThatIsNoImageIsForwardedAsFailed() throws Exception {
        File notAnImage = new File(unity.activity.getCacheDir(), "notes.txt");
        Files.write(notAnImage.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        unity.call("share", "{\"shareType\":\"PhotoAlbum\",\"imgPath\":\"" + notAnImage.getPath() + "\"}");
        assertEquals(0, event("OnShareResult").getInt("States"));
    }

    @Test
    public void eventsAndTheRoleReachDataCollectionAtTheConfiguredHost() throws Exception {
        assertTrue(BasicEnvironment.dcHost == null || !BasicEnvironment.dcHost.startsWith("{"));
        String marker = UUID.randomUUID().toString();
        // A random marker lets Kept.await find exactly this event among those the server recorded.
        unity.call("dc", "useraction_photo", "{\"marker\":\"" + marker + "\"}");
        assertNotNull(Kept.await("dc", e -> marker.equals(e.optString("marker"))));
        String role = "u-" + UUID.randomUUID();
        unity.call("submitRoleData", "{\"userID\":\"" + role + "\",\"userName\":\"Hero\",\"level\":\"3\",\"type\":\"enterServer\"}");
        unity.waitFor(1.5);
        // Submitting the role must send a data-collection entry whose gid is the user id, and an
        // order check for the same user.
        assertNotNull(Kept.await("dc", e -> role.equals(e.optString("gid"))));
        assertNotNull(Kept.await("order_checks", e -> role.equals(e.optString("gameUserId"))));
    }

    @Test
    public void aRoleSubmittedFromUnitysOwnThreadStillQueriesMissedOrders() throws Exception {
        String role = "u-" + UUID.randomUUID();
        Throwable[] failed = new Throwable[1];
        // A plain Thread has no Looper, like the thread Unity calls from; anything submitRoleData
        // throws there is caught and fails the assertion below.
        Thread unityThread = new Thread(() -> {
            try {
                SdkUnityClient.submitRoleData("{\"userID\":\"" + role + "\",\"userName\":\"Hero\",\"type\":\"enterServer\"}");
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        unityThread.start();
        unityThread.join();
        assertNull(failed[0]);
        unity.waitFor(1.5);
        assertNotNull(Kept.await("order_checks", e -> role.equals(e.optString("gameUserId"))));
    }

    @Test
    public void anUnverifiedUserClosingTheRealNameDialogIsForwarded() throws Exception {
        // A role is submitted first so the lookup has a fresh, uncertified user.
        unity.call("submitRoleData", "{\"userID\":\"u-" + UUID.randomUUID() + "\",\"type\":\"enterServer\"}");
        unity.call("getVerifiedInfo");
        unity.waitFor(0.3);
        // The close button id is looked up by name at run time through getIdentifier.
        ShadowDialog.getLatestDialog().findViewById(unity.activity.getResources()
                .getIdentifier("he_verify_btn_close", "id", unity.activity.getPackageName())).performClick();
        JSONObject verified = event("OnGetVarifiedInfo");
        // Varified is sent as the string false, and the age as 0.
        assertEquals("false", verified.getString("Varified"));
        assertEquals(0, verified.getInt("Age"));
    }

    @Test
    public void exitAsksThroughTheChannelAndForwardsTheAnswer() throws Exception {
        unity.call("exit");
        channelDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        unity.settle();
        assertEquals(1, event("OnExitGame").getInt("States"));
    }

    @Test
    public void aGrantedPermissionIsForwardedAtOnce() throws Exception {
        // The permission is granted beforehand, so the result is forwarded without any wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // The cast passes the array as one argument instead of spreading it into call's varargs.
        unity.call("requestPermissions", (Object) new String[]{"android.permission.CAMERA"});
        assertEquals(1, event("OnRequestPermissionResult").getInt("States"));
        assertEquals(true, unity.call("hasPermissions", (Object) new String[]{"android.permission.CAMERA"}));
    }

    @Test
    public void aWebPageOpensAtItsUrlInTheOrientationAsked() throws Exception {
        unity.call("showWebPage", "landscape", "http://127.0.0.1:18731/community/notice");
        Intent opened = shadowOf(unity.activity).getNextStartedActivity();
        assertEquals(WebLandActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18731/community/notice", opened.getStringExtra("url"));
    }

    @Test
    public void aBindToAChannelThisBuildLacksIsForwardedAsFailed() throws Exception {
        signIn("unity-dave");
        // This build does not include the channel, and the failure comes back as States 0 with no
        // wait.
        unity.call("bindAccount", "wechat");
        assertEquals(0, event("OnBindAccount").getInt("States"));
    }

    @Test
    public void anUpdateDownloadIsForwardedWithItsProgress() throws Exception {
        unity.call("gameUpdate", false, "http://127.0.0.1:18731/files/update.apk");
        unity.waitFor(1);
        JSONObject update = event("OnUpdateResult");
        assertNotNull(update);
        List<String> sent = UnityPlayerHost.sent();
        // The last message sent must be the finished download, with States 1 and Progress 100.
        assertTrue(sent.get(sent.size() - 1).contains("\"States\":1") && sent.get(sent.size() - 1).contains("\"Progress\":100"));
    }
}
