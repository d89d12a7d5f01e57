/*
 * Gathers analytics events from an Android app, adds device, user and session fields to each, and
 * queues them as JSON strings in a DataQueue. A daemon thread drains that queue by posting batches
 * to a server URL chosen in the constructor. Callers use dc, which checks the event against a
 * schema, or record, which does not. Both paths fill the map through commonDc and then pass it to
 * sdkDc, which queues it, wakes the sender through the msgEvent monitor and runs the registered
 * callbacks. On API 14 and later a lifecycle adapter schedules heartbeats and periodic queue
 * flushes on the shared timer.
 */
package com.misarel.gsp.android.dc;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.misarel.gsp.android.AppTaskManager;
import com.misarel.gsp.android.ApplicationLifeCycle;
import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.gsp.android.GspLocalStorage;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.config.GspResConfig;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.utils.ListUtils;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.NetworkUtils;
import com.misarel.hei.android.utils.StringUtils;
import com.misarel.hei.android.utils.UDIDUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wrapper methods near the end record through getInstance(), which is the agent held by
 * BasicEnvironment, rather than through this object.
 */
public final class GspDcAgent {

    private static final String TAG = "GspDcAgent ";

    /**
     * dc and the schema update methods return this value on success and an error text otherwise,
     * so callers must compare against "success".
     */
    private static final String CHECK_RESULT = "success";

    /**
     * 全局Timer
     */
    private Timer dcTimer = new Timer("DcTimer", true);

    /**
     * Three parties share this queue: pushData adds to it on the caller's thread, the sender
     * thread reads and deletes batches, and the flush timer task calls flushToFile.
     */
    private DataQueue queue;
    private String platform;
    private String channelId;
    private String sub_platform;
    private String uniqueKey;
    private String dcUrl;

    /**
     * A concurrent queue lets callbacks be added while sdkDc is iterating. The iteration is weakly
     * consistent, so a callback added during an event may or may not see that event.
     */
    private Queue<DcCallback> dcCallbacks = new ConcurrentLinkedQueue<DcCallback>();

    /**
     * Zero means no user_load has been recorded in this process. Otherwise it holds the
     * elapsedRealtime of the first user_load, which is the base for keyword_interval.
     */
    private long userLoadTime;
    private GspMetaInfo metaInfo;
    private GspMetaHive metaHive;
    Application app;

    /**
     * The sender thread waits on this monitor when the queue is empty. pushData notifies it after
     * each push.
     */
    final Object msgEvent = new Object();

    /**
     * The steps run in a fixed order: fields and the URL are resolved first, then the sender
     * thread starts, then game_start is queued, and the lifecycle listeners are registered last.
     */
    public GspDcAgent(BasicEnvironment basicEnv, DcServerNode dcNode,
                      String uniqueKey, String platformDefalut, String sub_platform) {

        this.metaInfo = basicEnv.getMetaInfo();
        this.metaHive = basicEnv.getMetaHive();
        this.userLoadTime = 0;
        this.app = basicEnv.getApplication();
        this.queue = new DataQueue(app);
        this.uniqueKey = uniqueKey;

        //增加渠道、子渠道
        String apkCommentPlatform = platformDefalut;
        // Non-empty platform and sub-platform values from the APK comment override the constructor
        // arguments. channelId is taken from the APK comment as-is, even when it is empty.
        String apkCommentSubPlatform = sub_platform;
        if (!TextUtils.isEmpty(metaInfo.getApkCommentPlatform())) {
            apkCommentPlatform = metaInfo.getApkCommentPlatform();
        }
        if (!TextUtils.isEmpty(metaInfo.getApkCommentSubPlatform())) {
            apkCommentSubPlatform = metaInfo.getApkCommentSubPlatform();
        }
        this.platform = apkCommentPlatform;
        this.channelId = metaInfo.getApkCommentChannelId();
        this.sub_platform = apkCommentSubPlatform;

        //打点服务器地址
        String dcUrl = BasicEnvironment.dcHost;
        // The URL is taken from the first non-empty source: BasicEnvironment.dcHost, then
        // GspResConfig. Only when both are empty is the node mapped; any node other than CN, TW or
        // TEST, null included, falls back to OVERSEA.
        if (!TextUtils.isEmpty(dcUrl)) {
            this.dcUrl = dcUrl;
        } else {
            String urlFromResUrl = GspResConfig.getDcUrl(app);
            if (!TextUtils.isEmpty(urlFromResUrl)) {
                this.dcUrl = urlFromResUrl;
            } else {
                if (dcNode == DcServerNode.CN) {
                    this.dcUrl = DcServerNode.CN.getDcUrl();
                } else if (dcNode == DcServerNode.TW) {
                    this.dcUrl = DcServerNode.TW.getDcUrl();
                } else if (dcNode == DcServerNode.TEST) {
                    this.dcUrl = DcServerNode.TEST.getDcUrl();
                } else {
                    this.dcUrl = DcServerNode.OVERSEA.getDcUrl();
                }
            }
        }

        // The loop never ends. Every exception is caught and logged so the thread keeps running,
        // and because it is a daemon it does not keep the process alive.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // Only the wait runs while holding msgEvent. The send runs outside it, so a
                        // pushData call does not block at its notify while a send is in progress.
                        boolean sent;
                        synchronized (msgEvent) {
                            if (!queue.hasData()) {
                                // The emptiness check and the wait run under the same lock that
                                // pushData uses to notify. A push made after the check therefore
                                // still wakes this wait, and the 5000 ms timeout caps the delay in
                                // any other case. An early or spurious wakeup does no harm,
                                // because sendDataToServer loops only while data is present.
                                msgEvent.wait(5000);
                            }
                        }
                        sent = sendDataToServer();
                        // After a failed post the thread waits POST_INTERVAL, outside the lock,
                        // before it tries the server again.
                        if (!sent) {
                            Thread.sleep(DcConst.POST_INTERVAL);
                        }
                    } catch (Exception e) {
                        HeLog.e(TAG, "DataSendJob error.", e);
                    }
                }
            }
        });
        t.setDaemon(true);
        t.start();

        // game_start is queued before the lifecycle listeners exist. On non-CN nodes with no
        // cached GAID, it is recorded later on another thread.
        dcGameStart();

        // Below API 14 no listener is registered, so heartbeats and the periodic flushToFile are
        // never scheduled.
        if (Build.VERSION.SDK_INT < 14) {
            return;
        }

        ApplicationLifeCycle applifecycle = basicEnv.getApplicationLifeCycle();
        // A single adapter instance serves as both the application listener and the activity
        // listener, so the foreground, background and activity events all drive the same two task
        // managers.
        AppActivityAdapter actadapter = new AppActivityAdapter();
        applifecycle.addApplicationEventListener(actadapter);
        applifecycle.addActivityEventListener(actadapter);
    }

    /**
     * Returns whatever agent BasicEnvironment holds, which is not necessarily the object this is
     * called on.
     */
    public static GspDcAgent getInstance() {
        return BasicEnvironment.getInstance().getDcAgent();
    }

    /**
     * Callbacks run synchronously on the thread that records the event, in the order they were
     * added. Adding the same callback twice makes it run twice per event.
     */
    public void addDcCallback(DcCallback cb) {
        dcCallbacks.add(cb);
    }

    public String getPlatform() {
        return platform;
    }

    public String getSubPlatform() {
        return sub_platform;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDcUrl() {
        return dcUrl;
    }

    /**
     * 设置schema 支持按string[]设置, 如果有多个并且其中有依赖关系建议使用string集合的方式依次传入
     */
    public String updateSchemaContentArray(String[] contents) {
        SchemaSdkJava.PackageResponse pr = SchemaSdkJava.initContentArray(contents);
        // On failure the method returns pr.errorReason in place of "success". This lets a caller
        // tell a rejected schema apart by comparing the result with CHECK_RESULT.
        if (pr.success) {
            HeLog.d("GspDcAgent <<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by array success <<<<<<<<<<<<<<<>");
            return CHECK_RESULT;
        } else {
            HeLog.d("GspDcAgent <<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by array failed, the reason " + pr.errorReason + " <<<<<<<<<<<<<<<");
            return pr.errorReason;
        }
    }

    /**
     * 设置schema  支持按json获取设置
     */
    public String updateSchemaContentString(String content) {
        SchemaSdkJava.PackageResponse pr = SchemaSdkJava.initContentString(content);
        // Behaves like the array variant: it returns CHECK_RESULT on success and the schema error
        // text otherwise.
        if (pr.success) {
            HeLog.d("GspDcAgent <<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by string success <<<<<<<<<<<<<<<>");
            return CHECK_RESULT;
        } else {
            HeLog.d("GspDcAgent <<<<<<<<<<<<<<< schema " + SchemaSdkJava.SCHEMA_VERSION_FOR_LOG + " sdk init by string failed, the reason " + pr.errorReason + " <<<<<<<<<<<<<<<");
            return pr.errorReason;
        }
    }

    /**
     * Called in a seperate thread to upload data; false when a post failed.
     */
    final boolean sendDataToServer() {
        // Drains the queue batch by batch. Entries are deleted only after the POST returns without
        // throwing, so a failed post leaves them queued for the sender thread's next try, which
        // waits POST_INTERVAL first.
        while (queue.hasData()) {
            // Each batch's entries are joined into a JSON array. For example, the entries
            // {"a":"1"} and {"b":"2"} become [{"a":"1"},{"b":"2"}], which is URL-encoded as UTF-8
            // and sent as _batch_value.
            List<DataQueue.Entry> list = queue.getSendData();
            int maxidx = -1;
            try {
                Map params = new HashMap();
                params.put("_uniq_key", this.uniqueKey);

                StringBuilder batchValue = new StringBuilder();
                for (DataQueue.Entry entry : list) {
                    if (batchValue.length() > 0) {
                        batchValue.append(',');
                    }
                    batchValue.append(entry.data);
                }
                params.put("_batch_value", StringUtils.urlEnocdeUtf8("[" + batchValue.toString() + "]"));
                // Only an exception counts as a failure. The response itself is not examined.
                DataHelper.respFromPostDeflate(dcUrl, params);
                // The index of the last entry in the batch is the bound passed to delSendData, so
                // that batch is removed once the post has gone through.
                maxidx = list.get(list.size() - 1).index;
                queue.delSendData(maxidx);
            } catch (Exception ce) {
                HeLog.e(TAG, "sendDataToServer() Unable to post data to dc", ce);
                return false;
            }
        }
        return true;
    }

    /**
     * 将数据放入缓存队列中
     */
    private void pushData(Map<String, String> params) {
        // A null map is only logged. Nothing is queued and the sender is not woken.
        if (params != null) {
            JSONObject jo = new JSONObject();
            for (Map.Entry<String, String> en : params.entrySet()) {
                try {
                    // Every value is stored as a JSON string. With Android's org.json a null value
                    // removes the key, so fields such as an absent MAC address are left out of the
                    // queued JSON instead of being sent as null.
                    jo.put(en.getKey(), en.getValue());
                } catch (Exception jsone) {
                    HeLog.e(TAG, "Unable to put set json object, so wierd", jsone);
                }
            }
            // The push happens before the notify, so the woken sender sees the new entry. notify
            // wakes a single waiter, and the sender thread is the only one that waits on msgEvent.
            queue.push(jo.toString());
            synchronized (msgEvent) {
                msgEvent.notify();
            }
        } else {
            HeLog.d("GspDcAgent >>>>>>>>>> GspDcmanager send params is null");
        }
    }

    /**
     * Returns the fallback when str is null or empty. For example, a null game user id becomes
     * "0".
     */
    private String getDefalutValue(String str, String dev) {
        return TextUtils.isEmpty(str) ? dev : str;
    }

    /**
     * Converts each value to a string with getString, so {"lvl":5} becomes lvl → "5". Malformed
     * JSON is logged and the method returns null.
     */
    private Map<String, String> jsonToMap(String jsonData) {
        try {
            JSONObject jObj = new JSONObject(jsonData);
            Iterator<?> keys = jObj.keys();
            Map<String, String> map = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                String value = jObj.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (JSONException e) {
            HeLog.e(TAG, "jsonToMap() error,json:" + jsonData, e);
        }
        return null;
    }

    /**
     * The map that was just serialized is also the one passed to the callbacks. Changes a callback
     * makes afterwards do not alter the entry already queued.
     */
    private void sdkDc(String acType, Map<String, String> params) {
        if (TextUtils.isEmpty(this.uniqueKey)) {
            HeLog.e("GspDcAgent unique_key is null, dc exit...");
            return;
        }
        pushData(params);

        for (DcCallback cb : dcCallbacks) {
            cb.dc(acType, params);
        }
    }

    /**
     * Mutates the caller's map in place and overwrites any caller value that uses the same key,
     * such as platform or udid. acType must not be null, because a switch on a null String throws.
     * Event types that are not listed below get only the common fields.
     */
    private void commonDc(String acType, Map<String, String> params) {
        params.put("_uniq_key", uniqueKey);

        /* 用户相关数据 */
        params.put("_user_id", getDefalutValue(metaHive.getGameUserId(), "0"));
        params.put("seq_id", String.valueOf(metaInfo.getSeq_id()));/* 序列号 */
        params.put("time_zone", String.valueOf(metaInfo.getTimeZone()));/* 时区 */
        params.put("client_time", metaInfo.getBeijingTimeStr());
        params.put("clientpixel", metaInfo.getResolution());
        params.put("clienttype", metaInfo.getDeviceModel());
        params.put("clientversion", metaInfo.getOsVersion());
        params.put("clientsize", metaInfo.getClientsize());
        params.put("gameversion", String.valueOf(metaInfo.getApkVersion()));
        params.put("dcsession_id", metaInfo.getSessionUuid());
        params.put("udid", metaInfo.getUdid());
        params.put("keyword_partition", getDefalutValue(metaHive.getGameZoneId(), "0"));
        params.put("keyword_server", getDefalutValue(metaHive.getGameServerId(), "0"));
        params.put("role_id", getDefalutValue(metaHive.getGameRoleId(), "0"));
        params.put("keyword_level", getDefalutValue(metaHive.getGameLevel(), "0"));
        params.put("ip", NetworkUtils.getIpAddress(app));
        params.put("platform", platform);
        params.put("keyword_location", metaInfo.getCountry());/* 国家地区码 */
        params.put("networktype", NetworkUtils.getNetworkType(app));
        params.put("carrier", GspMetaInfo.getCarrier(app));/* Carrier */
        params.put("equipment", metaInfo.getEquipment());
        params.put("mac", metaInfo.getMacAddress());/* MAC地址 */
        params.put("wifi_mac", metaInfo.getWifiMac());
        params.put("lang", metaInfo.getLanguage() + "_" + metaInfo.getCountry());/* 语言 */
        params.put("android_id", metaInfo.getUdid());
        //set imei only in CN environment
        if (GspResConfig.getDcServerNode(BasicEnvironment.getInstance().getApplication()) == DcServerNode.CN) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                params.put("imei", metaInfo.getImei());
            } else {
                params.put("oaid", HeSharedPreferences.getString(BasicEnvironment.getInstance().getApplication(), "deviceOaid"));/*oaid*/
                params.put("vaid", HeSharedPreferences.getString(BasicEnvironment.getInstance().getApplication(), "deviceVaid"));/*vaid*/
                params.put("aaid", HeSharedPreferences.getString(BasicEnvironment.getInstance().getApplication(), "deviceAaid"));/*aaid*/
            }
        } else {
            params.put("google_aid", metaInfo.getGoogleAid());/*google aid*/
        }

        String temp;
        switch (acType) {
            case "user_old":
                params.put("browser", metaInfo.getBrowserUserAgent());
                params.put("install_key", metaInfo.getInstallKey());
                params.put("sub_platform", sub_platform);
                params.put("serial_number", metaInfo.getSerialNumber());
                break;
            case "game_install":
                // The install fields are added only the first time. Later game_install events are
                // still queued, but with common fields only. The flag is stored when the event is
                // queued, not when it is delivered.
                temp = GspLocalStorage.getStringValueByKey(app, GspLocalStorage.KEY.dc_game_install);
                if (TextUtils.isEmpty(temp)){
                    params.put("install_key", metaInfo.getInstallKey());
                    params.put("serial_number", metaInfo.getSerialNumber());
                    params.put("simulator", metaInfo.isAndroidEmulator()?"1":"0");
                    GspLocalStorage.setStringValueByKey(app, GspLocalStorage.KEY.dc_game_install, "true");
                }else{
                    HeLog.d("GspDcAgent dc game_install has saved,function exit.");
                }
                break;
            case "game_start":
                temp = GspLocalStorage.getStringValueByKey(app, GspLocalStorage.KEY.dc_game_start);
                // category is "11" on the first game_start ever stored on the device and "2" on
                // every later one.
                if (TextUtils.isEmpty(temp)){
                    params.put("category", "11");
                    GspLocalStorage.setStringValueByKey(app, GspLocalStorage.KEY.dc_game_start, "true");
                }else{
                    params.put("category", "2");
                }
                params.put("install_key", metaInfo.getInstallKey());
                params.put("serial_number", metaInfo.getSerialNumber());
                params.put("simulator", metaInfo.isAndroidEmulator()?"1":"0");
                params.put("channel_id", channelId);
                break;
            case "user_load":
                temp = GspLocalStorage.getStringValueByKey(app, GspLocalStorage.KEY.dc_user_load);
                // is_new is "1" only for the first user_load ever stored on the device and "0"
                // afterwards.
                if(TextUtils.isEmpty(temp)){
                    GspLocalStorage.setStringValueByKey(app, GspLocalStorage.KEY.dc_user_load, "true");
                    params.put("is_new", "1");/* 1：新玩家 */
                }else{
                    params.put("is_new", "0");
                }
                // The interval is measured in milliseconds since the first user_load in this
                // process. For example, a first user_load at 10000 ms elapsed sends "0", and a
                // later one at 70000 ms sends "60000".
                if (userLoadTime == 0){
                    userLoadTime = SystemClock.elapsedRealtime();
                    params.put("keyword_interval", "0");
                }else{
                    params.put("keyword_interval", String.valueOf(SystemClock.elapsedRealtime() - userLoadTime));
                }
                params.put("viral_id", metaInfo.getSessionUuid());
                params.put("install_key", metaInfo.getInstallKey());
                break;
            case "user_new":
                params.put("install_key", metaInfo.getInstallKey());
                params.put("serial_number", metaInfo.getSerialNumber());
                params.put("boot_time", String.valueOf(metaInfo.getBootTimeMillis()));/* 开机时间戳，单位毫秒 */
                params.put("browser", metaInfo.getBrowserUserAgent());
                params.put("simulator", metaInfo.isAndroidEmulator()?"1":"0");
                params.put("channel_id", channelId);
                break;
            case "user_active":
                params.put("install_key", metaInfo.getInstallKey());
                params.put("serial_number", metaInfo.getSerialNumber());
                params.put("browser", metaInfo.getBrowserUserAgent());
                params.put("simulator", metaInfo.isAndroidEmulator()?"1":"0");
                params.put("channel_id", channelId);
                break;
            case "role_new":
                params.put("install_key", metaInfo.getInstallKey());
                params.put("serial_number", metaInfo.getSerialNumber());
                break;
            case "user_zombie":
                params.put("browser", metaInfo.getBrowserUserAgent());
                break;
            case "ad_click":
                params.put("serial_number", metaInfo.getSerialNumber());
                params.put("channel_id", channelId);
                break;
            case "ad_user_new":
                params.put("install_key", metaInfo.getInstallKey());
                params.put("boot_time", String.valueOf(metaInfo.getBootTimeMillis()));/* 开机时间戳，单位毫秒 */
                params.put("serial_number", metaInfo.getSerialNumber());
                params.put("channel_id", channelId);
                break;
            case "ad_user_active":
                params.put("install_key", metaInfo.getInstallKey());
                params.put("serial_number", metaInfo.getSerialNumber());
                params.put("channel_id", channelId);
                break;
            case "msg_activate":
                params.put("browser", metaInfo.getBrowserUserAgent());
                break;
            case "msg_arrival":
                params.put("browser", metaInfo.getBrowserUserAgent());
                break;
        }
    }

    private String checkSchemaDc(String acType, Map<String, String> needDcMap, Map<String, String> extractmap) {
        // Returns CHECK_RESULT when the schema accepts both maps, and the schema's reason text
        // otherwise.
        SchemaSdkJava.PackageResponse pr = SchemaSdkJava.checkRequest(needDcMap, extractmap);
        HeLog.d("GspDcAgent >>>>>>>>>>>>>>> ac_type " + acType + " schema sdk check result " + pr.success + " >>>>>>>>>>>>>>>");
        if (pr.success) {
            return CHECK_RESULT;
        } else {
            String failMsg = pr.errorReason;
            HeLog.d("GspDcAgent >>>>>>>>>>>>>>> ac_type " + acType + " schema sdk check fail msg : " + failMsg + " >>>>>>>>>>>>>>>");
            return failMsg;
        }
    }

    public String dc(Map<String, String> needDcMap, Map<String, String> extractmap) {
        // The event type must come from _ac_type inside the map. A missing or empty value returns
        // an error before the map is touched.
        String acType = needDcMap.get("_ac_type");
        if (TextUtils.isEmpty(acType)) {
            HeLog.e("当次打点 _ac_type  为空");
            return "_ac_type is empty";
        }
        HeLog.d("GspDcAgent >>>>>>>>>>>>>>> dc " + acType + " begin >>>>>>>>>>>>>>>");

        // Common fields are added before the schema check, so the schema validates the full event.
        // If the check fails, the caller's map is left modified even though nothing is queued.
        commonDc(acType, needDcMap);

        // When the extra map is reported empty, a fresh map replaces it so that dcsdkver can be
        // added without touching the caller's object.
        if (ListUtils.isEmpty(extractmap)) {
            extractmap = new HashMap<String, String>();
        }
        // dcsdkver goes into the main map only if the schema declares it for this event type.
        // Otherwise it goes into the extra map, which is therefore never empty at the later check.
        if (SchemaSdkJava.isExistInSchema(acType, "dcsdkver")) {
            needDcMap.put("dcsdkver", "3.0.0");
        } else {
            extractmap.put("dcsdkver", "3.0.0");
        }
        
        String checkResult = checkSchemaDc(acType, needDcMap, extractmap);
        if (CHECK_RESULT.equals(checkResult)) {
            // Extra fields are nested as a single JSON string under "extractmap". For example,
            // {"k":"v"} is sent as extractmap="{\"k\":\"v\"}".
            if (!ListUtils.isEmpty(extractmap)) {
                JSONObject jo = new JSONObject(extractmap);
                needDcMap.put("extractmap", jo.toString());
            }

            sdkDc(acType, needDcMap);

            HeLog.d("GspDcAgent <<<<<<<<<<<<<<<< dc " + acType + " end <<<<<<<<<<<<<<<<");
            return CHECK_RESULT;
        } else {
            return checkResult;
        }
    }

    /**
     * Unlike dc, this method performs no schema check. It writes _ac_type and _schema_cver "1.0"
     * itself and queues whatever commonDc produces.
     */
    public void record(String acType, Map<String, String> needDcMap) {
        HeLog.d("GspDcAgent >>>>>>>>>>>>>>> dc " + acType + " begin >>>>>>>>>>>>>>>");
        if (TextUtils.isEmpty(this.uniqueKey)) {
            HeLog.e("GspDcAgent unique_key is null, dc exit...");
            return;
        }

        // An empty or absent map is replaced by a new one, so the put calls below never touch a
        // caller's empty map.
        if (ListUtils.isEmpty(needDcMap)) {
            needDcMap = new HashMap<String, String>();
        }

        needDcMap.put("_ac_type", acType);
        needDcMap.put("_schema_cver", "1.0");
        commonDc(acType, needDcMap);

        sdkDc(acType, needDcMap);

        HeLog.d("GspDcAgent <<<<<<<<<<<<<<<< dc " + acType + " end <<<<<<<<<<<<<<<<");
    }

    /* 心跳数据-前台 */
    private void dcHeartbeatFront(long cumTime) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cum_time", String.valueOf(cumTime));

        record("heartbeat_front", params);
    }

    /* 玩家活跃 */
    private void dcUserActive() {
        Map<String, String> params = new HashMap<String, String>();
        // gofront "1" marks the app as being in the foreground.
        params.put("gofront", "1");//生命周期(1：前台，0：后台)

        record("user_active", params);
    }

    /* 设置游戏启动完成 */
    private void dcGameStart() {
        // On CN the event is queued at once. On other nodes, when no GAID is cached, the event
        // waits for a background thread to fetch and store the GAID, and it is still recorded if
        // the fetch throws.
        if (GspResConfig.getDcServerNode(app) == DcServerNode.CN) {
            HeLog.d("GspDcAgent 国内节点");
            record("game_start", new HashMap<String, String>());
        }else{
            HeLog.d("GspDcAgent 海外节点  获取GAID后再打 gameStart");
            if (TextUtils.isEmpty(HeSharedPreferences.getString(app,"deviceGaid"))){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String googleAdId = UDIDUtils.getGoogleAdId(app);
                            HeSharedPreferences.put(app, "deviceGaid", googleAdId);
                            Map<String, String> params = new HashMap<String, String>();
                            record("game_start", params);
                        } catch (Exception e) {
                            Map<String, String> params = new HashMap<String, String>();
                            record("game_start", params);
                        }
                    }
                }).start();
            }else{
                record("game_start", new HashMap<String, String>());
            }
        }
    }

    /**
     * 通知栏点击打点 统计活跃
     * @param acType
     * @param viral_id
     * @param src
     * @param extras
     */
    public void dcNotification(String acType, String viral_id, String src, String extras) {

        // The caller chooses the event type. extras is added only when it is non-empty.
        Map<String, String> params = new HashMap<String, String>();
        params.put("category", "noti");
        params.put("src", src);
        params.put("sub_category", "noti_enter");
        params.put("type", "notification");
        params.put("viral_id", viral_id);

        if (!StringUtils.isNullOrEmpty(extras)){
            params.put("extras", extras);
        }

        record(acType, params);
    }
    
    /**
     * Returns a JSON string with the base fields and no queuing. sub_platform here comes only from
     * the APK comment, or is "" when that is empty, unlike the sub_platform field, which falls
     * back to the constructor argument. usersession_id is always "".
     */
    public String getDcBaseInfo(){
        JSONObject jo = new JSONObject();
        String subPlatform = "";
        try {
            jo.put("appid", uniqueKey);
            jo.put("game_version",String.valueOf(metaInfo.getApkVersion()));
            jo.put("user_platform",platform);
            jo.put("client_time",metaInfo.getBeijingTimeStr());
            jo.put("time_zone",metaInfo.getTimeZone()+"");
            jo.put("udid",metaInfo.getUdid());
            jo.put("user_location",metaInfo.getCountry());
            jo.put("dcsession_id",metaInfo.getSessionUuid());
            jo.put("dcseq_id",metaInfo.getSeq_id()+"");
            jo.put("usersession_id","");
            jo.put("ip",NetworkUtils.getIpAddress(app));
            final String apkCommentSubPlatform = metaInfo.getApkCommentSubPlatform();
            if (!TextUtils.isEmpty(apkCommentSubPlatform)) {
                subPlatform = apkCommentSubPlatform;
            }
            jo.put("sub_platform",subPlatform);
        } catch (JSONException e) {
            // A JSON error is only printed, and the fields written so far are still returned.
            e.printStackTrace();
        }
        return jo.toString();
    }

    public void dcPayemnt(String message, String step, String code, String orderId, String payType) {
        // The account and payment helpers below all record "useraction_unknown_category" with
        // category "hei", so sub_category is what tells them apart.
        Map<String, String> params = new HashMap<String, String>();
        params.put("category", "hei");
        params.put("sub_category", "payment");
        params.put("message", message);
        params.put("step", step);
        params.put("code", code);
        params.put("pay_type", payType);
        params.put("order_id", orderId);
        getInstance().record("useraction_unknown_category", params);
    }

    public void dcUserInfo(Map<String, String> params) {
        // Writes category and sub_category into the caller's own map before recording it.
        params.put("category", "hei");
        params.put("sub_category", "login");
        getInstance().record("useraction_unknown_category", params);
    }

    public void setConsent(String consent){
        Map<String, String> params = heiParams("consent");
        // Stores the consent value exactly as it is passed in.
        params.put("consent", consent);
        getInstance().record("useraction_unknown_category", params);
    }

    public void dcLogin(String channelName, String step, String result, String message, String channelUid, boolean isBind, int logIndex) {
        Map<String, String> params = heiParams("login");
        params.put("channel_name", channelName);
        params.put("step", step);
        params.put("result", result);
        params.put("message", message);
        params.put("channel_uid", channelUid);
        // is_bind is sent as "1" or "0", and log_index as decimal text.
        params.put("is_bind", isBind ? "1" : "0");
        params.put("log_index", String.valueOf(logIndex));
        getInstance().record("useraction_unknown_category", params);
    }

    public void dcLogout(String channelName, String step, String message, String result) {
        Map<String, String> params = heiParams("logout");
        params.put("channel_name", channelName);
        params.put("step", step);
        params.put("message", message);
        params.put("result", result);
        getInstance().record("useraction_unknown_category", params);
    }

    public void dcLvlUp(String level, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("level", level);
        params.put("gid", userId);
        // The user id is sent under the key gid.
        getInstance().record("lvl_up", params);
    }

    /**
     * Records a copy, since the caller changes its map between the start and the end of a share.
     */
    public void dcShare(Map<String, String> extra) {
        Map<String, String> params = heiParams("share");
        // The extra entries are copied after the fixed fields, so an extra key named category or
        // sub_category replaces "hei" or "share".
        params.putAll(extra);
        getInstance().record("useraction_unknown_category", params);
    }

    public void dcPush(String step, String result) {
        // Records a push step together with its result, as strings that are not checked.
        Map<String, String> params = heiParams("push");
        params.put("step", step);
        params.put("result", result);
        getInstance().record("useraction_unknown_category", params);
    }

    public void dcBind(String loginChannel, String bindChannel, String loginUid, String bindUid, String step, String message, String result) {
        // Both accounts are described with parallel keys, channel_name and channel_uid against
        // bind_channel_name and bind_channel_uid.
        Map<String, String> params = heiParams("bind");
        params.put("channel_name", loginChannel);
        params.put("bind_channel_name", bindChannel);
        params.put("channel_uid", loginUid);
        params.put("bind_channel_uid", bindUid);
        params.put("step", step);
        params.put("message", message);
        params.put("result", result);
        getInstance().record("useraction_unknown_category", params);
    }

    private Map<String, String> heiParams(String subCategory) {
        // Builds the base map that every "hei" action shares. Callers add their own fields to it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("category", "hei");
        params.put("sub_category", subCategory);
        return params;
    }

    /**
     * Receives each event's type and final map after the event is queued.
     */
    public interface DcCallback {
        public void dc(String ac_type, Map<String, String> needDcMap);
    }

    public enum GameUpdateCategory {
        START, END
    }
    public enum UserActiveCategory {
        FIRST_OPEN, MARKET
    }

    /**
     * Drives two repeating tasks on the shared dcTimer. Each manager takes a factory rather than a
     * single task, because a java.util.Timer refuses to schedule a TimerTask that was already
     * scheduled or cancelled.
     */
    private class AppActivityAdapter implements ApplicationLifeCycle.ActivityEventListener, ApplicationLifeCycle.ApplicationEventListener {

        private AppTaskManager heartbeatTaskManager;

        private AppTaskManager queueFlushTaskManager;

        public AppActivityAdapter() {
            heartbeatTaskManager = new AppTaskManager(
                    dcTimer, new AppTaskManager.TaskFactory() {
                @Override
                public TimerTask createTask() {
                    return new TimerTask() {

                        // Starts at the time the task is created. Each run then resets it, so
                        // every heartbeat reports the time since the previous run.
                        private long heartbeatStartTime = SystemClock.elapsedRealtime();

                        @Override
                        public void run() {
                            // Integer division by 1000 truncates the value. For example, 300500 ms
                            // elapsed is reported as 300.
                            getInstance().dcHeartbeatFront(
                                    (SystemClock.elapsedRealtime() - heartbeatStartTime) / 1000);
                            heartbeatStartTime = SystemClock.elapsedRealtime();
                        }

                    };
                }
            }, 300000, 300000, true);

            queueFlushTaskManager = new AppTaskManager(
                    dcTimer, new AppTaskManager.TaskFactory() {
                @Override
                public TimerTask createTask() {
                    return new TimerTask() {
                        @Override
                        public void run() {
                            // Writes the queue to file so that events not yet sent can outlast the
                            // process.
                            queue.flushToFile();
                        }
                    };
                }
            }, 5000, 5000,
                    true);

            // The flush is scheduled as soon as the adapter is built. The heartbeat waits for
            // onResume or for the creation of the launch activity.
            queueFlushTaskManager.schdule();
        }

        @Override
        public void onBackground() {
            // Both tasks stop while the app is in the background.
            heartbeatTaskManager.cancel();
            queueFlushTaskManager.cancel();
        }

        @Override
        public void onResume() {
            // user_active is recorded only when a game user id is set and is not "0". The tasks
            // are scheduled again either way.
            if (!TextUtils.isEmpty(metaHive.getGameUserId())
                    && !"0".equalsIgnoreCase(metaHive.getGameUserId())) {
                dcUserActive();
            }

            heartbeatTaskManager.schdule();
            queueFlushTaskManager.schdule();
        }

        @Override
        public void onStateChanged(Activity activity, ApplicationLifeCycle.ActivityState state, Bundle savedInstanceState) {
            // The heartbeat is also started when the launch activity is created, which covers the
            // first start before any onResume.
            if (state == ApplicationLifeCycle.ActivityState.Create && ApplicationLifeCycle.isLaunchActivity(activity)) {
                heartbeatTaskManager.schdule();
                HeLog.d("GspDcAgent dcTimer add heartbeatTask ");
            }
        }

    }

}
