/*
 * Exercises the SDK's network flows against the local HTTP server that SdkStart starts: channel
 * and SMS sign-in, real-name lookup, purchases, the product list, missed orders and push
 * registration. The listeners installed before each test append the callbacks they record to
 * shared lists, which tests poll with until. Kept.await reads what the server recorded, so a test
 * can check both the client callback and the server side. A purchase shows a channel AlertDialog
 * whose message carries the order id and whose positive or negative button ends it.
 */
package com.misarel.hei.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.misarel.hei.testing.SdkStart.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKAccountListener;
import com.misarel.hei.android.callback.HeSDKPurchaseListener;
import com.misarel.hei.android.constants.HeiErrorCode;
import com.misarel.hei.android.helper.HeSDKPayHelper;
import com.misarel.hei.android.helper.HeSDKPushHelper;
import com.misarel.hei.android.helper.HeSDKUtilsHelper;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.open.HeSDKPurchase;
import com.misarel.hei.android.open.HeSDKUserCenter;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.net.callback.HeSDKNetCallback;
import com.misarel.hei.net.certification.HeSDKCertHelper;
import com.misarel.hei.net.usercenter.HeSDKUserCenterHelper;
import com.misarel.hei.testing.SdkStart;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.m4399.operate.OperateCenter;
import stubserver.Kept;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerClientsTest {
    private Activity activity;
    /**
     * JUnit builds a new instance for each test, so these lists start empty every time; each login
     * entry is {code, userInfo, msg}, and channelLogin treats code 1 as success.
     */
    private final List<Object[]> logins = new ArrayList<>();
    /**
     * Each entry is {code, errorCode, orderId}; the tests below see 1 for paid, 0 for failed and 2
     * for cancelled.
     */
    private final List<Object[]> purchases = new ArrayList<>();
    private final List<List<PaymentInfo>> products = new ArrayList<>();
    /**
     * One list per missed-order answer; an empty inner list means there are no missed orders.
     */
    private final List<List<PaymentInfo>> missed = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Starts the server and the SDK lifecycle and returns the Activity the SDK was created on.
        activity = SdkStart.start();
        HeSDKUserCenter.setListener(new HeSDKAccountListener() {
            public void onLogin(int code, UserInfo userInfo, String msg) {
                logins.add(new Object[]{code, userInfo, msg});
            }

            public void onSwitchAccount(int code, UserInfo userInfo, String msg) {
            }

            public void onLogout(int code, String msg) {
            }

            public void onLimitNotify(AntiAddictInfo info) {
            }

            public void onBindAccount(int code, String msg, String channelUid) {
            }
        });
        HeSDKPurchase.setListener(activity, new HeSDKPurchaseListener() {
            public void purchased(int code, HeiErrorCode errorCode, String orderId, String extra, PaymentInfo info) {
                purchases.add(new Object[]{code, errorCode, orderId});
            }

            public void queryMissOrder(int code, List<PaymentInfo> infos) {
                missed.add(infos);
            }

            public void queryPurchaseHistoryAsync(int code, List<PaymentInfo> infos) {
            }

            public void queryAllProductInfo(int code, List<PaymentInfo> infos) {
                products.add(infos);
            }
        });
    }

    private AlertDialog channelDialog() throws Exception {
        // Waits until an AlertDialog is showing, so the sign-in or billing prompt is read only
        // once it exists.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private UserInfo channelLogin(String account) throws Exception {
        HeSDKUserCenter.login(activity, "m4399_online");
        AlertDialog signIn = channelDialog();
        ((EditText) signIn.findViewById(android.R.id.edit)).setText(account);
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !logins.isEmpty());
        // Reads entry 0, so this must be the test's first login.
        assertEquals(1, logins.get(0)[0]);
        return (UserInfo) logins.get(0)[1];
    }

    private PaymentInfo product(String goodsId, String price) {
        PaymentInfo info = new PaymentInfo();
        info.setGoodsId(goodsId);
        info.setPrice(price);
        info.setName(goodsId);
        return info;
    }

    /** Pays past the one-second guard against a second tap. */
    private void pay(String goodsId) throws Exception {
        // Sleeping 1100 ms rather than exactly 1000 leaves a margin over the guard window.
        Thread.sleep(1100);
        HeSDKUtilsHelper.getInstance().registNetChange(activity);
        HeSDKPurchase.pay(activity, "m4399_online", product(goodsId, "6"));
    }

    /** Starts a purchase and gives the order the stand-in server created for it. */
    private String orderFor(String goodsId) throws Exception {
        pay(goodsId);
        AlertDialog billing = channelDialog();
        String shown = ((android.widget.TextView) billing.findViewById(android.R.id.message)).getText().toString();
        // With a message ending "(HO123)", indexOf("(HO") + 1 lands on H and length - 1 drops the
        // closing bracket, giving "HO123"; this works only while the id is the last thing in the
        // message.
        return shown.substring(shown.indexOf("(HO") + 1, shown.length() - 1);
    }

    private static void markPaidOnServer(String orderId) throws Exception {
        // The /_test/paid path marks the order paid on the server; reading the whole body waits
        // for the server's answer before the test goes on.
        try (InputStream in = new URL("http://127.0.0.1:" + StubServer.PORT + "/_test/paid?orderId=" + orderId).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void aChannelSignInIsExchangedForTheSdkUser() throws Exception {
        UserInfo user = channelLogin("alice");
        // The channel uid must be the typed account behind a prefix, and the heiToken must be
        // non-empty.
        assertEquals("4399_alice", user.getChannelUid());
        assertFalse(user.getHeiToken().isEmpty());
        assertTrue(HeSDKUserCenter.isLogin());
    }

    @Test
    public void aPhoneNumberAndItsSmsCodeSignIn() throws Exception {
        Parameter code = new Parameter().add("appId", "1001").add("channelName", "mobile").add("phone", "86-13800138000");
        final String[] answers = new String[2];
        HeSDKUserCenterHelper.getInstance().getVerifyCode(activity, code, (result, message) -> answers[0] = result + " " + message);
        until(() -> answers[0] != null);
        // The callback joins the result and the message with a space; the server answers with a
        // code length of 6.
        assertEquals("SUCCESS {\"codeLength\":6}", answers[0]);
        // Takes the code the server generated from its recorded sms events, matched by phone, so
        // the test does not need to know it in advance.
        String sms = Kept.await("sms", e -> "86-13800138000".equals(e.optString("phone"))).getString("code");
        Parameter login = new Parameter().add("appId", "1001").add("channelName", "mobile").add("phone", "86-13800138000").add("code", sms);
        HeSDKUserCenterHelper.getInstance().loginUserCenter(activity, login, (result, message) -> answers[1] = result + " " + message);
        until(() -> answers[1] != null);
        assertTrue(answers[1].startsWith("SUCCESS "));
        // substring(8) skips "SUCCESS " (seven letters and a space); the uid is m followed by the
        // phone digits without the hyphen.
        assertEquals("m8613800138000", new JSONObject(answers[1].substring(8)).getString("channelUid"));
    }

    @Test
    public void aRefusedFieldOrAWrongCodeFails() throws Exception {
        final List<String> answers = new ArrayList<>();
        HeSDKNetCallback into = (result, message) -> answers.add(result + " " + message);
        // This request has an empty phone and no channelName, and the login below carries a
        // malformed code.
        HeSDKUserCenterHelper.getInstance().getVerifyCode(activity, new Parameter().add("appId", "1001").add("phone", ""), into);
        HeSDKUserCenterHelper.getInstance().loginUserCenter(activity,
                new Parameter().add("appId", "1001").add("channelName", "mobile").add("phone", "86-139").add("code", "000000x"), into);
        // Both requests are sent before either is awaited, so their answers may arrive in either
        // order; contains is used instead of indexes.
        until(() -> answers.size() == 2);
        assertTrue(answers.contains("FAILED empty phone"));
        assertTrue(answers.contains("FAILED wrong code"));
    }

    private void signedOut() throws Exception {
        // Logs out only if an earlier step left a session, then waits until the SDK reports none.
        if (HeSDKUserCenter.isLogin()) {
            HeSDKUserCenter.logout(activity);
            until(() -> !HeSDKUserCenter.isLogin());
        }
    }

    @Test
    public void aCertifiedUserIsFoundByTheRealNameLookup() throws Exception {
        signedOut();
        // A random id keeps this user's certification apart from any other user the server holds.
        String userId = "u-" + UUID.randomUUID();
        HeSDKBuilder.getInstance().setUserId(userId);
        // The id number encodes a birth far enough back that the lookup must report an adult aged
        // at least 76.
        JSONObject info = new JSONObject().put("gameUserId", userId).put("idCard", "11010519491231002X").put("name", "张三");
        final String[] added = new String[1];
        HeSDKCertHelper.getInstance().addForCube(activity, info, (result, message) -> added[0] = result + " " + message);
        until(() -> added[0] != null);
        assertEquals("SUCCESS 1", added[0]);
        final Object[] verified = new Object[3];
        // The callback gives whether the user is certified, an adult flag as an int where 1 means
        // adult, and the age.
        HeSDKUserCenter.getVerifiedInfo(activity, (status, isAdult, age) -> {
            verified[0] = status;
            verified[1] = isAdult;
            verified[2] = age;
        });
        until(() -> verified[0] != null);
        assertEquals(true, verified[0]);
        assertEquals(1, verified[1]);
        assertTrue((int) verified[2] >= 76);
    }

    @Test
    public void anUnpaidPurchaseEndsAsAChannelFailure() throws Exception {
        channelLogin("bob");
        String orderId = orderFor("gold_60");
        // The order was never marked paid, so confirming it in the channel dialog must end as an
        // SDK failure with code 0.
        channelDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !purchases.isEmpty());
        assertEquals(0, purchases.get(0)[0]);
        assertEquals(HeiErrorCode.PAYMENT_SDK_FAILURE, purchases.get(0)[1]);
        assertEquals(orderId, purchases.get(0)[2]);
    }

    @Test
    public void aPaidPurchaseIsConfirmedByTheServer() throws Exception {
        channelLogin("carol");
        String orderId = orderFor("gold_300");
        // The order is marked paid both on the server and in OperateCenter before the dialog is
        // confirmed; the result must then be code 1 with PAYMENT_HEI_SUCCESS.
        markPaidOnServer(orderId);
        OperateCenter.markPaid(orderId);
        channelDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !purchases.isEmpty());
        assertEquals(1, purchases.get(0)[0]);
        assertEquals(HeiErrorCode.PAYMENT_HEI_SUCCESS, purchases.get(0)[1]);
    }

    @Test
    public void aCancelledPurchaseCancelsTheOrder() throws Exception {
        channelLogin("dave");
        String orderId = orderFor("gold_60");
        // The negative button cancels with code 2, and the server must also have recorded an
        // orders entry for this id.
        channelDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> !purchases.isEmpty());
        assertEquals(2, purchases.get(0)[0]);
        assertEquals(HeiErrorCode.PAYMENT_SDK_CANCEL, purchases.get(0)[1]);
        assertNotNull(Kept.await("orders", o -> orderId.equals(o.optString("orderId"))));
    }

    @Test
    public void aPurchaseBeforeSignInOrOfAnUnknownProductFails() throws Exception {
        signedOut();
        // pay waits past the guard and is refused for want of a login; the call right after it
        // falls within one second and is refused as too quick, so even a refused attempt starts
        // the guard window.
        pay("gold_60");
        HeSDKPurchase.pay(activity, "m4399_online", product("gold_60", "6"));
        until(() -> purchases.size() == 2);
        // This waits past the guard again, then asks for a goods id the server does not know.
        pay("no_such_goods");
        until(() -> purchases.size() == 3);
        assertEquals(HeiErrorCode.PAYMENT_NEED_LOGIN, purchases.get(0)[1]);
        assertEquals(HeiErrorCode.PAYMENT_CLICK_TOOQUICK, purchases.get(1)[1]);
        assertEquals(HeiErrorCode.PAYMENT_HEI_SKU_FAILURE, purchases.get(2)[1]);
    }

    @Test
    public void theProductListIsThePaymentConfig() throws Exception {
        HeSDKUtilsHelper.getInstance().registNetChange(activity);
        HeSDKPurchase.requestAllProductInfo(activity);
        until(() -> !products.isEmpty());
        Set<String> goods = new HashSet<>();
        for (PaymentInfo info : products.get(0)) {
            goods.add(info.getGoodsId());
        }
        // The list must hold exactly the three configured goods; a missing or extra id fails the
        // test.
        assertEquals(Set.of("gold_60", "gold_300", "month_card"), goods);
    }

    @Test
    public void aPaidOrderNeverDeliveredIsAMissedOrder() throws Exception {
        channelLogin("erin");
        // A fresh user id makes the first query come back empty.
        HeSDKBuilder.getInstance().setUserId("u-miss-" + UUID.randomUUID());
        HeSDKPayHelper.getInstance().queryMissOrder(activity);
        until(() -> !missed.isEmpty());
        assertTrue(missed.get(0).isEmpty());
        String orderId = orderFor("month_card");
        markPaidOnServer(orderId);
        // The order is paid on the server but cancelled in the channel dialog, so it is never
        // delivered and must show up as missed.
        channelDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> !purchases.isEmpty());
        HeSDKPayHelper.getInstance().queryMissOrder(activity);
        until(() -> missed.size() == 2);
        assertEquals(1, missed.get(1).size());
        assertEquals(orderId, missed.get(1).get(0).getOrderId());
    }

    @Test
    public void thePushTokenAndTopicsAreRegistered() throws Exception {
        String user = "u-push-" + UUID.randomUUID();
        // registers once a process; each test stands for a new one
        java.lang.reflect.Field once = HeSDKPushHelper.class.getDeclaredField("registerGts");
        once.setAccessible(true);
        once.set(HeSDKPushHelper.getInstance(), false);
        HeSDKPushHelper.getInstance().registerGts(activity, user, "token-1", "m4399_online");
        // Kept.await checks that the server got the token; until then waits for the client to
        // store the user id in shared preferences.
        assertNotNull(Kept.await("push_token", e -> user.equals(e.optString("userId"))));
        until(() -> user.equals(HeSharedPreferences.getString(activity, "notification_userId")));
        Set<String> topics = new HashSet<>(Set.of("news"));
        // Topics are checked the same two ways: through the server's push_topic entry and through
        // the notification_topics preference.
        HeSDKPushHelper.getInstance().setTopic(activity, topics);
        assertNotNull(Kept.await("push_topic", e -> user.equals(e.optString("userId")) && e.optString("topics").contains("news")));
        until(() -> HeSharedPreferences.getString(activity, "notification_topics").contains("news"));
    }
}
