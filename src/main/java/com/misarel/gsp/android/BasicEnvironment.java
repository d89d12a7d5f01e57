/*
 * Process-wide singleton that owns the SDK's shared services: the Application, meta info, the game
 * identity hive, the lifecycle relay and the data-collection agent. create builds and initializes
 * it on the first call only. getInstance throws until create has run, and the other classes'
 * getInstance methods all reach their objects through it. The changeGameUserId overloads validate
 * the user id and forward it to the meta hive.
 */
package com.misarel.gsp.android;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.hei.android.utils.HeLog;

public class BasicEnvironment {
    protected static final String TAG = "BasicEnvironment";
    protected static BasicEnvironment instance = null;

    public static String dcHost;

    private GspMetaHive metaHive;
    private GspMetaInfo metaInfo;
    private GspDcAgent dcAgent;
    private ApplicationLifeCycle applicationLifeCycle;
    private Application application;

    public static BasicEnvironment create(Application appication, DcServerNode dcServerNode, String appKey, String dcAppSecret, String dcChannelId) throws GspException {
        // The short form passes an empty hive key and leaves game zone, server id and server name
        // null.
        return create(appication,"",dcServerNode,appKey,dcAppSecret,dcChannelId,null,null, null);
    }

    public static BasicEnvironment create(Application application,String hivKey,DcServerNode dcServerNode,String dcAppKey,String dcAppSecret,String dcChannel,String gzId,String gsId,String gsName) throws GspException {
        // Only the first call constructs; later calls return the existing instance and ignore
        // their arguments.
        if(instance == null) {
            instance = new BasicEnvironment();
            instance.init(application,hivKey,dcServerNode,dcAppKey,dcAppSecret,dcChannel,gzId,gsId,gsName);
        }
        return instance;
    }

    public static BasicEnvironment getInstance() {
        if(instance == null) {
            throw new RuntimeException("Environment has not been initialize yet");
        }
        return instance;
    }

    public GspMetaHive getMetaHive() { return this.metaHive; }

    public GspMetaInfo getMetaInfo() { return this.metaInfo; }

    public GspDcAgent getDcAgent() { return this.dcAgent; }

    public ApplicationLifeCycle getApplicationLifeCycle() { return applicationLifeCycle; }

    public Application getApplication() { return this.application; }

    /**
     * change userId
     * @param uid
     * @param gzId
     * @param gsId
     * @param gsName
     * @param roleId
     * @param roleName
     * @throws GspException
     */

    public void changeGameUserId(String uid,String gzId,String gsId,String gsName,String roleId,String roleName) throws GspException{
        // TextUtils.isEmpty rejects both null and "", so the hive is left untouched for either.
        if (TextUtils.isEmpty(uid)) {
            throw new GspException("the input param gameUserId is null");
        }
        HeLog.d(TAG+"game userId set to: " + uid);
        // This overload also replaces zone, server and role fields in the hive.
        metaHive.setGameUserId(uid, gzId, gsId, gsName, roleId, roleName);
    }

    /**
     * Unchecked variant: it stores only the user id and role name, keeping the previously set zone
     * and server.
     */
    public void changeGameUserId(String uid,String roleName) {
        if (TextUtils.isEmpty(uid)) {
            throw new IllegalArgumentException("the input param gameUserId is null");
        }
        HeLog.d(TAG+"game userId set to: " + uid);
        metaHive.setGameUserId(uid, roleName);
    }

    /**
     * Protected so that instances come only from create or a subclass.
     */
    protected BasicEnvironment() {

    }

    /**
     * gspAppKey becomes the meta hive's app id, while appKey goes to the DC agent; the application
     * is assigned first because the objects built after it read it from this environment in their
     * constructors.
     */
    protected void init(Application application,String gspAppKey,DcServerNode dcServerNode,String appKey,String dcAppSecret,String dcChannelId,String gzId,String gsId,String gsName) {

        HeLog.d(TAG + ">>>>> Begin init Gsp Service ");
        PerformanceCounter.getInstance().add("GspEnvironment start create");
        this.application = application;
        this.metaInfo = new GspMetaInfo(this);
        PerformanceCounter.getInstance().add("GspMetaInfo created");

        // Below API 14 applicationLifeCycle stays null, so lifecycle listeners cannot be
        // registered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            applicationLifeCycle = new ApplicationLifeCycle(this);
        }

        this.metaHive = new GspMetaHive(this,gspAppKey);
        // Seeds the game server from the create arguments; the long changeGameUserId overload can
        // overwrite it later.
        this.metaHive.setGameServer(gzId, gsId, gsName);

        this.dcAgent = new GspDcAgent(this,dcServerNode,appKey,dcAppSecret, dcChannelId);
        PerformanceCounter.getInstance().add("GspDcAgent created");

    }
}
