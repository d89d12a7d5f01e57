/*
 * Keeps the SDK's process-wide settings and the running session in one lazily created singleton.
 * create reads the static settings once from the assets configuration through PropertiesUtils. The
 * login, bind and pay channel names, the user fields and the data-collection flag are written
 * later by the flows that learn them, and other flows read them, for example the pay helper when
 * it builds an order request. The static getSdkLibs reads the library list straight from assets,
 * so the channel adapter factory can use it before create has run. Only getInstance is
 * synchronized.
 */
package com.misarel.hei.android;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.PropertiesUtils;

/**
 * The SDK's process-wide configuration, read once from assets/gsp_config.properties by create,
 * and the state of the running session.
 */
public class HeSDKBuilder {
    private static final String TAG = "[HeSDKBuilder] ";
    private static HeSDKBuilder instance;

    /**
     * Set before any value is read, so a create that fails partway is never repeated.
     */
    private boolean created;
    /**
     * Empty rather than null until create, so callers can loop over it at any time.
     */
    private String[] sdkLibs = new String[0];
    private String advert;
    private String appId;
    private String channelName;
    private String dcAppId;
    private String dcPlatform;
    private String subPlatform;
    /**
     * CN stays the node whenever the configured name is missing or matches none of the enum's
     * names.
     */
    private DcServerNode dcServerNode = DcServerNode.CN;
    private String zoneId;
    private String serverId;
    private String serverName;
    private boolean debug;

    /**
     * Set during the session rather than by create; the pay helper reads payChannelName whenever
     * it records a payment step.
     */
    private String loginChannelName;
    private String bindChannelName;
    private String payChannelName;
    private boolean bindAccount;
    private int logIndex;
    private String userId;
    private String userName;
    private String level;
    private boolean login;
    private String expireTime;
    private String lang;
    private String quary;
    /**
     * The pay helper checks this before it records any payment step; it stays false until
     * something calls setInitDcSuccess(true).
     */
    private boolean initDcSuccess;

    public static synchronized HeSDKBuilder getInstance() {
        if (instance == null) {
            instance = new HeSDKBuilder();
        }
        return instance;
    }

    /**
     * Reads the configuration; a later call changes nothing.
     */
    public void create(Application application) {
        if (created) {
            return;
        }
        created = true;
        sdkLibs = getSdkLibs(application);
        advert = config(application, "gsp_class_names_ads");
        appId = config(application, "appId");
        channelName = config(application, "gsp_channel_name");
        dcAppId = config(application, "gsp_dc_uniqueKey");
        dcPlatform = config(application, "gsp_dc_platform");
        subPlatform = config(application, "gsp_dc_subplatform");
        zoneId = config(application, "gsp_default_zone_id");
        serverId = config(application, "gsp_default_server_id");
        serverName = config(application, "gsp_default_server_name");
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for a missing key, and the catch below handles both. The name must match in case, so
            // "cn" fails.
            dcServerNode = DcServerNode.valueOf(config(application, "gsp_dc_serverNode"));
        } catch (Exception e) {
            HeLog.e(TAG + "gsp_dc_serverNode is not a server node, CN is used");
        }
    }

    /**
     * The channel libraries of gsp_class_names_libs, a comma list of channel adapter names.
     */
    public static String[] getSdkLibs(Context context) {
        String libs = config(context, "gsp_class_names_libs");
        // A missing or empty key gives an empty array. Otherwise the value is trimmed at both ends
        // and split on commas with any spaces around them. For example, " cn , tw " gives cn and
        // tw, "a,,b" keeps an empty middle entry, and the trailing comma in "a,b," adds nothing
        // because split drops trailing empty strings.
        return TextUtils.isEmpty(libs) ? new String[0] : libs.trim().split("\\s*,\\s*");
    }

    private static String config(Context context, String key) {
        return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, key);
    }

    public String[] getSdkLibs() {
        return sdkLibs;
    }

    public String getAdvert() {
        return advert;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDcAppId() {
        return dcAppId;
    }

    public String getDcPlatform() {
        return dcPlatform;
    }

    /**
     * Returns the same dcPlatform value as getDcPlatform.
     */
    public String getPlatform() {
        return dcPlatform;
    }

    public String getSubPlatform() {
        return subPlatform;
    }

    public DcServerNode getDCServerNode() {
        return dcServerNode;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getLoginChannelName() {
        return loginChannelName;
    }

    public void setLoginChannelName(String loginChannelName) {
        this.loginChannelName = loginChannelName;
    }

    public String getBindChannelName() {
        return bindChannelName;
    }

    public void setBindChannelName(String bindChannelName) {
        this.bindChannelName = bindChannelName;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public boolean isBindAccount() {
        return bindAccount;
    }

    public void setBindAccount(boolean bindAccount) {
        this.bindAccount = bindAccount;
    }

    public int getLogIndex() {
        return logIndex;
    }

    public void setLogIndex(int logIndex) {
        this.logIndex = logIndex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setQuary(String quary) {
        this.quary = quary;
    }

    public boolean isInitDcSuccess() {
        return initDcSuccess;
    }

    public void setInitDcSuccess(boolean initDcSuccess) {
        this.initDcSuccess = initDcSuccess;
    }
}
