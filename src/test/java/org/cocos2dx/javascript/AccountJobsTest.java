/*
 * Robolectric tests of the account flows, driven through Player as the game would drive them:
 * login by phone code and through a channel, cancelling, switching, binding and logging out,
 * real-name certification, anti-addiction notices and the online report. Before each test, a user
 * still logged in is logged out, and the count of JS lines given so far is marked. told() and
 * toldOne() therefore see only this test's lines. Views are typed into and tapped by id name. What
 * the server did is read through Kept.await or Kept.all.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.misarel.hei.account.AccountAdapter4399;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.open.HeSDKUserCenter;
import com.misarel.hei.common.SdkClient;
import com.misarel.hei.net.certification.HeSDKCertHelper;
import com.misarel.webview.RealTabHost;
import com.misarel.webview.ShadowPostingWebView;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Kept;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public class AccountJobsTest {
    private Player player;
    // Index into Player.js() of the first line this test may look at.
    private int before;

    @Before
    public void start() throws Exception {
        player = new Player().start();
        // Each test starts logged out; a leftover login is ended and given half a second to
        // finish.
        if (HeSDKUserCenter.isLogin()) {
            player.call("requestLogout");
            player.waitFor(0.5);
        }
        // Marked after the logout, so the logout's own lines are not counted as this test's.
        before = Player.js().size();
    }

    /** What the game was told since the test began. */
    private List<String> told() {
        // Built anew on each call, so lines given after earlier calls are included.
        return Player.js().subList(before, Player.js().size());
    }

    private String toldOne(String prefix) {
        // First line with the prefix, or null if none; an assertion that calls a method on it then
        // fails with a NullPointerException.
        return told().stream().filter(js -> js.startsWith(prefix)).findFirst().orElse(null);
    }

    private void phoneCode(String phone) throws Exception {
        // The phone number goes into the view named he_login_et_code, and confirm asks for a code;
        // the wait lets the server answer.
        player.type("he_login_et_code", phone);
        player.tap("he_login_btn_confirm");
        player.waitFor(0.5);
    }

    @Test
    public void aPhoneNumberAndItsCodeSignIn() throws Exception {
        player.call("requestLogin", "mobile");
        assertTrue(player.shown.contains("dialog MobileLoginDialog"));
        // Eight random digits, zero-padded by %08d (4521 becomes 00004521), give a new number each
        // run, so the SMS record found is this run's.
        String phone = "139" + String.format("%08d", (int) (Math.random() * 1e8));
        phoneCode(phone);
        // The server keeps the number behind the prefix "86-".
        String code = Kept.await("sms", e -> ("86-" + phone).equals(e.optString("phone"))).getString("code");
        player.type("he_login_et_num", code);
        player.tap("he_login_btn_confirm");
        player.waitFor(0.5);
        String success = toldOne("window['gpLoginSuccess'](");
        // The success line carries JSON inside a JS string literal, so its quotes appear escaped
        // as backslash-quote.
        assertTrue(success, success.contains("\\\"channelName\\\":\\\"mobile\\\"") && success.contains("heiToken"));
    }

    @Test
    public void thePhoneDialogRefusesAnEmptyNumberOrCodeAndClosingCancels() throws Exception {
        player.call("requestLogin", "mobile");
        // An empty number is refused with a toast; a well-formed number then passes, and
        // confirming with an empty code gives the second toast.
        phoneCode("");
        assertTrue(player.shown.contains("toast 请输入正确的手机号"));
        phoneCode("13800138000");
        player.tap("he_login_btn_confirm");
        assertTrue(player.shown.contains("toast 请输入正确的验证码"));
        // Closing the phone dialog tells the game the login was cancelled.
        player.tap("he_login_btn_close");
        assertNotNull(toldOne("window['gpLoginCancel']("));
    }

    @Test
    public void theChannelSignInIsExchangedWithTheUserCentre() throws Exception {
        player.call("requestLogin", "m4399_online");
        // The channel shows a system dialog: android:edit takes the name and android:button1 is
        // its positive button.
        player.type("android:edit", "alice");
        player.tap("android:button1");
        player.waitFor(0.5);
        String success = toldOne("window['gpLoginSuccess'](");
        assertNotNull(success);
        assertTrue(success.contains("heiToken"));
        // The channel uid is a channel prefix followed by the name typed in.
        assertEquals("4399_alice", HeSDKUserCenter.getUser().getChannelUid());
    }

    @Test
    public void aCancelledChannelSignInIsACancel() throws Exception {
        player.call("requestLogin", "m4399_online");
        // The negative button cancels the channel login, and no user is logged in afterwards.
        player.tap("android:button2");
        player.waitFor(0.3);
        assertNotNull(toldOne("window['gpLoginCancel']("));
        assertFalse(HeSDKUserCenter.isLogin());
    }

    @Test
    public void logoutSwitchAndBindAccount() throws Exception {
        player.call("requestLogin", "m4399_online");
        player.type("android:edit", "bob");
        player.tap("android:button1");
        player.waitFor(0.5);
        // The switch goes straight through SdkClient, not through call(), so settle is needed for
        // its dialog to show.
        SdkClient.switchAccount("m4399_online");
        player.settle();
        player.type("android:edit", "carol");
        player.tap("android:button1");
        player.waitFor(0.5);
        assertEquals("4399_carol", HeSDKUserCenter.getUser().getChannelUid());

        SdkClient.bindAccount("mobile");
        player.settle();
        // A different prefix keeps this number apart from the one the phone login test uses.
        String phone = "137" + String.format("%08d", (int) (Math.random() * 1e8));
        phoneCode(phone);
        String code = Kept.await("sms", e -> ("86-" + phone).equals(e.optString("phone"))).getString("code");
        player.type("he_login_et_num", code);
        player.tap("he_login_btn_confirm");
        player.waitFor(0.5);
        // Binding is shown by a dc record whose bind_channel_uid is "m86" followed by the phone
        // number.
        assertNotNull(Kept.await("dc", e -> "bind".equals(e.optString("sub_category")) && ("m86" + phone).equals(e.optString("bind_channel_uid"))));

        player.call("requestLogout");
        player.waitFor(0.5);
        assertFalse(HeSDKUserCenter.isLogin());
        assertNotNull(Kept.await("dc", e -> "logout".equals(e.optString("sub_category")) && "success".equals(e.optString("result"))));
    }

    @Test
    public void aCertifiedUserIsAnsweredAtOnceAndAnUnknownOneCertifiesInTheDialog() throws Exception {
        String known = "u-" + UUID.randomUUID();
        player.call("submitRoleData", known, "Hero", "5", "enterServer", "1700000000");
        final boolean[] added = new boolean[1];
        // Registers a certification for the known user id; the callback only records that it ran.
        HeSDKCertHelper.getInstance().addForCube(player.front(),
                new JSONObject().put("gameUserId", known).put("idCard", "11010520000101001X").put("name", "李四"), (c, m) -> added[0] = true);
        player.waitFor(0.3);
        assertTrue(added[0]);
        player.call("getVerifiedInfo");
        player.waitFor(0.3);
        // A certified user gets its answer without any dialog being shown.
        assertTrue(toldOne("window['getVerifiedResult'](") .startsWith("window['getVerifiedResult'](true,1,"));

        // Moves the mark forward so toldOne finds the second answer rather than the first.
        before = Player.js().size();
        String unknown = "u-" + UUID.randomUUID();
        player.call("submitRoleData", unknown, "Mage", "2", "enterServer", "1700000000");
        player.call("getVerifiedInfo");
        player.waitFor(0.3);
        // An unknown user gets the real-name dialog instead of an immediate answer.
        assertTrue(player.shown.contains("dialog NameVarifyDialog"));
        player.type("he_verify_et_name", "王五");
        player.type("he_verify_et_id", "11010519491231002X");
        player.tap("he_verify_btn_confirm");
        player.waitFor(0.5);
        String result = toldOne("window['getVerifiedResult'](");
        assertTrue(result, result.startsWith("window['getVerifiedResult'](true,1,7"));
    }

    @Test
    public void theRealNameDialogRefusesAWrongIdAndClosingAnswersUnverified() throws Exception {
        player.call("submitRoleData", "u-" + UUID.randomUUID(), "Mage", "2", "enterServer", "1700000000");
        player.call("getVerifiedInfo");
        player.waitFor(0.3);
        player.type("he_verify_et_name", "王五");
        // An id number the dialog does not accept is refused with a toast and no answer is sent.
        player.type("he_verify_et_id", "110105194912310021");
        player.tap("he_verify_btn_confirm");
        assertTrue(player.shown.contains("toast 请输入正确的身份信息"));
        player.tap("he_verify_btn_close");
        // Closing the dialog answers with false and two zeros.
        assertEquals("window['getVerifiedResult'](false,0,0);", toldOne("window['getVerifiedResult']("));
    }

    @Test
    public void anAntiAddictionNoticeShowsItsDialog() throws Exception {
        player.call("requestLogin", "m4399_online");
        // The adapter is cast so the test can call its callback directly, as the channel would.
        AccountAdapter4399 account = (AccountAdapter4399) ChannelAdapterFactory.getInstance().getChannelAdapter("m4399_online").getAccountAdapter();
        // The login dialog is dismissed first so it does not stay on top of the notice.
        player.tap("android:button2");
        AntiAddictInfo notice = new AntiAddictInfo();
        // A type 1 notice shows an AlertDialog with its message, and its positive button dismisses
        // it.
        notice.setType(1);
        notice.setTitle("健康游戏");
        notice.setMessage("今日游戏时间已达上限");
        account.callback.onLimitNotify(notice);
        player.settle();
        assertTrue(player.shown.contains("dialog AlertDialog 今日游戏时间已达上限"));
        player.tap("android:button1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AntiAddictInfo page = new AntiAddictInfo();
        // A type 3 notice shows a popup for its url, closed by the view named pop_window_close.
        page.setType(3);
        page.setUrl("http://127.0.0.1:18731/community/notice");
        account.callback.onLimitNotify(page);
        player.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        content.findViewById(content.getResources().getIdentifier("pop_window_close", "id", content.getContext().getPackageName())).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void theOnlineReportLeavesOutTheChannelThatReportsItself() throws Exception {
        String userId = "u-" + UUID.randomUUID();
        player.call("submitRoleData", userId, "Hero", "5", "enterServer", "1700000000");
        // Pausing and resuming the game is what the online report follows.
        player.pause();
        player.resume();
        player.waitFor(0.5);
        assertTrue(HeSDKBuilder.getInstance().isLogin());
        // None of the online records mention this user id, though the builder still counts a user
        // as logged in.
        assertTrue(Kept.all("online").toString().indexOf(userId) < 0);
    }
}
