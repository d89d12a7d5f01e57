package com.misarel.gsp.android.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.dc.model.DcServerNode;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Kept;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GspDcAgentTest {
    private Application app;
    private GspDcAgent agent;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Each test starts data collection afresh on its own application, as a new process would. */
    @Before
    public void start() throws Exception {
        Field instance = BasicEnvironment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        BasicEnvironment.create(app, "", DcServerNode.CN, "1001", "4399", "m4399_online", "1", "2", "S2");
        agent = GspDcAgent.getInstance();
    }

    @Test
    public void anUnreachableServerIsTriedAgainOnlyAfterAWait() throws Exception {
        AtomicInteger posts = new AtomicInteger();
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            posts.incrementAndGet();
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            BasicEnvironment.dcHost = "http://127.0.0.1:" + down.getAddress().getPort() + "/dc";
            start();
            for (int i = 0; i < 30 && posts.get() == 0; i++) {
                Thread.sleep(100);
            }
            Thread.sleep(2000);
            assertEquals(1, posts.get());
        } finally {
            BasicEnvironment.dcHost = null;
            down.stop(0);
        }
    }

    private static Map<String, String> marked(String marker) {
        Map<String, String> params = new HashMap<>();
        params.put("marker", marker);
        return params;
    }

    private static JSONObject event(String type, String key, String value) throws Exception {
        return Kept.await("dc", e -> type.equals(e.optString("_ac_type")) && value.equals(e.optString(key)));
    }

    @Test
    public void aRecordedEventReachesTheServerWithTheCommonFields() throws Exception {
        String marker = UUID.randomUUID().toString();
        agent.record("useraction_photo", marked(marker));
        JSONObject e = event("useraction_photo", "marker", marker);
        assertNotNull(e);
        assertEquals("1001", e.getString("_uniq_key"));
        assertEquals("4399", e.getString("platform"));
        assertEquals("2", e.getString("keyword_server"));
        assertEquals("0", e.getString("_user_id"));
        assertEquals("1.0", e.getString("_schema_cver"));
    }

    @Test
    public void theStartRecordsGameStart() throws Exception {
        String session = BasicEnvironment.getInstance().getMetaInfo().getSessionUuid();
        assertNotNull(event("game_start", "dcsession_id", session));
    }

    @Test
    public void aChangedGameUserIdMarksLaterEvents() throws Exception {
        BasicEnvironment.getInstance().changeGameUserId("u42", "1", "3", "S3", "r7", "Hero");
        String marker = UUID.randomUUID().toString();
        agent.record("useraction_photo", marked(marker));
        JSONObject e = event("useraction_photo", "marker", marker);
        assertEquals("u42", e.getString("_user_id"));
        assertEquals("3", e.getString("keyword_server"));
        assertEquals("r7", e.getString("role_id"));
    }

    @Test
    public void aReturnFromBackgroundRecordsUserActiveAndTheHeartbeat() throws Exception {
        BasicEnvironment.getInstance().changeGameUserId("u-active", "Hero");
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_MAIN)).setup();
        assertNotNull(event("user_active", "_user_id", "u-active"));
        // going to the background again ends the foreground period with one heartbeat
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        JSONObject heartbeat = event("heartbeat_front", "_user_id", "u-active");
        assertNotNull(heartbeat);
        assertEquals("0", heartbeat.getString("cum_time"));
    }

    @Test
    public void theBaseInfoNamesTheAppAndPlatform() throws Exception {
        JSONObject info = new JSONObject(agent.getDcBaseInfo());
        assertEquals("1001", info.getString("appid"));
        assertEquals("4399", info.getString("user_platform"));
        assertEquals(BasicEnvironment.getInstance().getMetaInfo().getSessionUuid(), info.getString("dcsession_id"));
    }

    @Test
    public void eachSdkStepIsRecorded() throws Exception {
        String uid = UUID.randomUUID().toString();
        agent.dcLogin("m4399_online", "login_end", "success", "", uid, false, 3);
        JSONObject login = event("useraction_unknown_category", "channel_uid", uid);
        assertEquals("login", login.getString("sub_category"));
        assertEquals("login_end", login.getString("step"));
        assertEquals("3", login.getString("log_index"));
        agent.dcLogout(uid, "logout_end", "", "success");
        assertEquals("logout", event("useraction_unknown_category", "channel_name", uid).getString("sub_category"));
        agent.dcBind("mobile", "m4399_online", "a1", uid, "bind_end", "", "success");
        assertEquals("bind", event("useraction_unknown_category", "bind_channel_uid", uid).getString("sub_category"));
        Map<String, String> share = new HashMap<>();
        share.put("op_type", uid);
        share.put("op_step", "start");
        agent.dcShare(share);
        assertEquals("share", event("useraction_unknown_category", "op_type", uid).getString("sub_category"));
        agent.dcPush("reg_token", uid);
        assertEquals("push", event("useraction_unknown_category", "result", uid).getString("sub_category"));
        agent.dcLvlUp("12", uid);
        assertEquals("12", event("lvl_up", "gid", uid).getString("level"));
        agent.setConsent("1");
        assertNotNull(Kept.await("dc", e -> "consent".equals(e.optString("sub_category")) && "1".equals(e.optString("consent"))));
    }

    @Test
    public void aSchemaCheckedEventPassesOrSaysWhatIsWrong() throws Exception {
        Map<String, String> extras = new HashMap<>();
        String marker = UUID.randomUUID().toString();
        extras.put("marker", marker);
        Map<String, String> start = new HashMap<>();
        start.put("_ac_type", "game_start");
        assertEquals("success", agent.dc(start, extras));
        JSONObject e = Kept.await("dc", ev -> ev.optString("extractmap").contains(marker));
        assertEquals("game_start", e.getString("_ac_type"));

        Map<String, String> unknown = new HashMap<>();
        unknown.put("_ac_type", "nope");
        assertEquals("point nope not in schema", agent.dc(unknown, null));

        Map<String, String> illegal = new HashMap<>();
        illegal.put("_ac_type", "game_start");
        illegal.put("gid", "a,b");
        assertTrue(agent.dc(illegal, null).contains("include illegal character ,"));

        Map<String, String> withBadExtras = new HashMap<>();
        withBadExtras.put("_ac_type", "game_start");
        withBadExtras.put("extractmap", "a|b");
        assertTrue(agent.dc(withBadExtras, new HashMap<>()).contains("include illegal character |"));

        Map<String, String> notInPoint = new HashMap<>();
        notInPoint.put("_ac_type", "game_start");
        notInPoint.put("no_such_column", "1");
        assertEquals("col no_such_column not in point", agent.dc(notInPoint, null));
    }

    @Test
    public void theBatchStopsAtTenEntriesOrFortyKilobytes() {
        DataQueue queue = new DataQueue(app);
        for (int i = 0; i < 12; i++) {
            queue.push("{\"n\":" + i + "}");
        }
        assertEquals(10, queue.getSendData().size());
        DataQueue big = new DataQueue(app);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 30 * 1024; i++) {
            text.append('x');
        }
        big.push(text.toString());
        big.push(text.toString());
        big.push("{}");
        assertEquals(2, big.getSendData().size());
    }

    @Test
    public void theConfiguredHostWinsAndEveryNodeTheCodeNamesIsKnown() throws Exception {
        assertEquals(DcServerNode.CN, GspResConfig.getDcServerNode(app));
        assertEquals("http://127.0.0.1:" + StubServer.PORT + "/dc", agent.getDcUrl());
        for (String node : new String[]{"CN", "TW", "TEST", "OVERSEA", "KO", "SG"}) {
            assertNotNull(DcServerNode.valueOf(node).getDcUrl());
        }
    }

    @Test
    public void updatedSchemaReplacesTheBuiltInOne() {
        assertTrue(agent.updateSchemaContentString("nonsense\nx\ny\nz").contains("schemaVersion not in file"));
        String dsl = "schemaVersion\u000111\npointOld2New\u0001\nattrOld2New\u0001\n"
                + "scheamMap\u0001score_up:score'type=int,mandatory=false,clientmandatory=false";
        assertEquals("success", agent.updateSchemaContentString(dsl));
        Map<String, String> old = new HashMap<>();
        old.put("_ac_type", "game_start");
        assertEquals("point game_start not in schema", agent.dc(old, null));
        Map<String, String> score = new HashMap<>();
        score.put("_ac_type", "score_up");
        assertEquals("log map size more than schema column size", agent.dc(score, null));

        assertTrue(agent.updateSchemaContentString("schemaVersion\u000112\npointOld2New\u0001").contains("length is not equal 4"));
        String[] five = (dsl.replace("score_up", "game_start") + "\nextra").split("\n");
        assertTrue(agent.updateSchemaContentArray(five).contains("length is not equal 4"));
        assertEquals("log map size more than schema column size", agent.dc(score, null));
    }
}
