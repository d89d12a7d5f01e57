package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.misarel.hei.common.SdkCallback;
import com.misarel.hei.common.SdkClient;
import com.misarel.webview.RealTabHost;
import com.misarel.webview.ShadowPostingWebView;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.m4399.operate.OperateCenter;
import stubserver.Kept;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
public class PaymentJobsTest {
    private Player player;
    // Count of JavaScript lines already evaluated when this test began; told() starts here so
    // earlier tests' callbacks are not matched.
    private int before;
    // A new random role per test, so the kept events filtered by _user_id and the missed-order
    // check only see this test's role.
    private String role;

    @Before
    public void start() throws Exception {
        player = new Player().start();
        Thread.sleep(1100); // past the one-second guard of an earlier test's purchase
        before = Player.js().size();
        role = "u-" + UUID.randomUUID();
    }

    private List<String> told() {
        return Player.js().subList(before, Player.js().size());
    }

    private String toldOne(String prefix) {
        // Gives null when no line has that prefix, so a following startsWith or equals fails the
        // test with an exception instead of a false match.
        return told().stream().filter(js -> js.startsWith(prefix)).findFirst().orElse(null);
    }

    // The tap on button1 (the positive button) signs in as the typed account. submitRoleData with
    // enterServer then reports the role; the waits give the app's background work time to finish.
    private void signInAndEnter(String userId) throws Exception {
        player.call("requestLogin", "m4399_online");
        player.type("android:edit", "payer");
        player.tap("android:button1");
        player.waitFor(0.5);
        player.call("submitRoleData", userId, "Hero", "5", "enterServer", "1700000000");
        player.waitFor(1.5);
    }

    /** Starts a purchase and gives the order shown by the channel's billing. */
    private String purchase(String goodsId, String price) throws Exception {
        // The last argument is the developer payload; it comes back escaped in the fourth argument
        // of purchaseCb.
        player.call("requestPurchase", goodsId, price, goodsId, goodsId, "m4399_online", "{\"slot\":1}");
        player.waitFor(0.5);
        String message = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        return message.substring(message.indexOf("(HO") + 1, message.length() - 1);
    }

    private static void markPaidOnServer(String orderId) throws Exception {
        // Reading the whole body makes sure the server handled the request before the test goes
        // on.
        try (InputStream in = new URL("http://127.0.0.1:" + StubServer.PORT + "/_test/paid?orderId=" + orderId).openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void anUnpaidPurchaseIsReportedWithItsErrorCodeAndEachStepIsRecorded() throws Exception {
        signInAndEnter(role);
        String orderId = purchase("gold_60", "6.00");
        // No markPaid was made for this order, so the Pay tap is answered as unpaid.
        player.tap("android:button1");
        player.waitFor(0.3);
        // The payload is escaped twice: JSON inside a JSON string inside a JavaScript string
        // literal.
        assertEquals("window['purchaseCb'](0,\"" + orderId + "\",\"errorCode=30004\",\"{\\\"developerPayload\\\":\\\"{\\\\\\\"slot\\\\\\\":1}\\\"}\");",
                toldOne("window['purchaseCb']("));
        for (String step : new String[]{"call_payment", "hei_init_orderId", "channel_pay"}) {
            assertNotNull(step, Kept.await("dc", e -> "payment".equals(e.optString("sub_category")) && step.equals(e.optString("step"))
                    && role.equals(e.optString("_user_id"))));
        }
    }

    @Test
    public void aPaidPurchaseIsConfirmedByTheServer() throws Exception {
        signInAndEnter(role);
        String orderId = purchase("gold_300", "30");
        markPaidOnServer(orderId);
        OperateCenter.markPaid(orderId);
        player.tap("android:button1");
        player.waitFor(0.5);
        assertTrue(toldOne("window['purchaseCb'](").startsWith("window['purchaseCb'](1,\"" + orderId + "\",\"errorCode=30006\""));
    }

    @Test
    public void aCancelledPurchaseCancelsTheOrder() throws Exception {
        signInAndEnter(role);
        String orderId = purchase("gold_60", "6");
        player.tap("android:button2");
        player.waitFor(0.3);
        assertTrue(toldOne("window['purchaseCb'](").startsWith("window['purchaseCb'](2,\"" + orderId + "\",\"errorCode=30005\""));
    }

    @Test
    public void aPurchaseBeforeSignInATapTooSoonAndAServerRefusalFail() throws Exception {
        if (com.misarel.hei.android.open.HeSDKUserCenter.isLogin()) {
            player.call("requestLogout");
            player.waitFor(0.3);
        }
        player.call("requestPurchase", "gold_60", "6", "g", "g", "m4399_online", "");
        // Sent right after the first call, this one falls inside the one-second guard and is
        // refused for that instead.
        player.call("requestPurchase", "gold_60", "6", "g", "g", "m4399_online", "");
        player.waitFor(0.3);
        assertTrue(told().get(0).startsWith("window['purchaseCb'](0,\"\",\"errorCode=30001\""));
        assertTrue(told().get(1).startsWith("window['purchaseCb'](0,\"\",\"errorCode=30021\""));
        // Waits past that guard so the empty-price purchase below is judged on its price.
        Thread.sleep(1100);
        signInAndEnter(role);
        player.call("requestPurchase", "gold_60", "", "g", "g", "m4399_online", "");
        player.waitFor(0.5);
        assertTrue(told().get(told().size() - 1).startsWith("window['purchaseCb'](0,\"\",\"errorCode=30002\""));
    }

    @Test
    public void aFractionalPriceIsRefusedByTheChannel() throws Exception {
        signInAndEnter(role);
        player.call("requestPurchase", "gold_60", "6.50", "g", "g", "m4399_online", "");
        player.waitFor(0.5);
        // An order id is still issued before the fractional price is refused.
        assertTrue(toldOne("window['purchaseCb'](").matches("window\\['purchaseCb'\\]\\(0,\"HO\\d+\",\"errorCode=30004\".*"));
    }

    @Test
    public void theProductListIsThePaymentConfig() throws Exception {
        player.call("requestProductInfo");
        String products = toldOne("window['requestProductInfoCb'](");
        for (String goods : new String[]{"gold_60", "gold_300", "month_card"}) {
            // The ids appear with escaped quotes because the product JSON travels as a string
            // inside the JavaScript call.
            assertTrue(goods, products.contains("\\\"goodsId\\\":\\\"" + goods + "\\\""));
        }
    }

    @Test
    public void aPaidOrderNeverDeliveredIsAnnouncedWhenTheRoleComesBack() throws Exception {
        signInAndEnter(role);
        assertFalse(told().contains("window['haveMissOder']();"));
        String orderId = purchase("month_card", "30");
        markPaidOnServer(orderId);
        // Cancelling after the server marked the order paid leaves a paid order that was never
        // delivered.
        player.tap("android:button2");
        player.waitFor(0.3);
        player.call("submitRoleData", "u-" + UUID.randomUUID(), "Other", "1", "enterServer", "1700000000");
        player.waitFor(1.5);
        // Another role entering must not hear of this role's order.
        assertFalse(told().contains("window['haveMissOder']();"));
        player.call("submitRoleData", role, "Hero", "5", "enterServer", "1700000000");
        player.waitFor(1.5);
        assertTrue(told().contains("window['haveMissOder']();"));
    }

    @Test
    public void thePurchaseHistoryAnswersItsCallback() throws Exception {
        List<String> calls = new ArrayList<>();
        SdkCallback recorder = (SdkCallback) Proxy.newProxyInstance(SdkCallback.class.getClassLoader(), new Class<?>[]{SdkCallback.class},
                (proxy, method, args) -> {
                    // With no arguments, args is null and Arrays.toString gives "null".
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        // Built only so the recorder gets the answer; the query below is static.
        new SdkClient(player.front(), recorder);
        SdkClient.queryPurchaseHistory();
        player.settle();
        // "[0, ]" is Arrays.toString of the int 0 and an empty string.
        assertTrue(calls.toString(), calls.contains("onQueryPurchaseHistory[0, ]"));
    }
}
