/*
 * Reads SDK settings by key from a configuration held in the app's assets. Each static getter
 * passes the Context and one fixed or composed key to the shared PropertiesUtils instance and
 * returns the string unchanged; two getters convert the value instead. Keys built from an argument
 * follow one pattern, a fixed prefix plus the channel number or platform name, so a new channel or
 * platform needs matching entries in the assets rather than new code here. Nothing is cached in
 * this class, so every call performs a fresh lookup.
 */
package com.misarel.gsp.android.config;

import android.content.Context;

import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.utils.ContextUtils;
import com.misarel.hei.android.utils.PropertiesUtils;

public class GspResConfig{

	public static String getDcUrl(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_schema_analytics_host");
	}

	public static String getBridgeClassName(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_bridgeClassName");
	}
	
	public static String getGspAppId(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_android_appid");
	}
    
    public static String getNotificationKey(Context context){
        return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_notification_key");
    }
    
    /**
     * The integer is appended to the key as decimal text, so channel 3 reads
     * "gsp_payment_channel_class_name_3"; each channel needs its own entry.
     */
    public static String getPaymentChannelClassName(Context context,int paymentChannel){
    	return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_payment_channel_class_name_" + paymentChannel);
    }

	public static String getDynamicConfigUrl(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dynamic_config_url");
	}

	/**
	 * Uses a separate key from getDynamicConfigUrl, so the plain-HTTP address is configured
	 * independently; the payment host below is split the same way.
	 */
	public static String getDynamicConfigUrl_http(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dynamic_config_url_http");
	}

	public static String getPaymentHost(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_payment_host");
	}

	public static String getPaymentHost_http(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_payment_host_http");
	}

	/*
	 * LogCenter Config
	 */
	public static String getLogCenterHost(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_logcenter_host");
	}

	public static String getDcFile(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_dc_file");
	}

	public static String getDcUniqueKey(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_uniqueKey");
	}

	public static String getDcPlatform(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_platform");
	}

	public static String getDcSubPlatform(Context context) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_subplatform");
	}

	public static DcServerNode getDcServerNode(Context context) {
		// The stored text is converted with DcServerNode.valueOf, so it must be a name that method
		// accepts; the lookup result is passed straight through with no default.
		return DcServerNode.valueOf(PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_serverNode"));
	}

	public static String getNotificationPushUrl(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_notification_push_url");
	}

	public static String getNotificationStartHour(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_notification_start_hour");
	}

	public static String getNotificationEndHour(Context context){
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_notification_end_hour");
	}

	/**
     *  获取默认选服相关
     */
     public static String getDefaultZoneId(Context context){
        return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"gsp_default_zone_id");
     }

     public static String getDefaultServerId(Context context){
        return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_default_server_id");
     }

     public static String getDefaultServerName(Context context){
        return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_default_server_name");
     }

	
	public static String[] getHeLoginPlatforms(Context context) {
		// Splits on bare commas without trimming, so "x, y" yields "x" and " y". Trailing empty
		// items are dropped by String.split, and a null lookup result would throw
		// NullPointerException here.
		String platformStr = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_he_login_platforms");
		return platformStr.split(",");
	}

	/**
	 * The platform name goes into the middle of the key, so platform "x" reads
	 * "gsp_he_login_platform_x_class_name"; the display name and icon use the same prefix with a
	 * different suffix.
	 */
	public static String getHeLoginPlatformClassName(Context context, String platform) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_he_login_platform_"+ platform +"_class_name");
	}
	
	public static String getHeLoginPlatformDisplayName(Context context, String platform) {
		return PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_he_login_platform_"+ platform +"_display_name");
	}

	public static int getHeLoginPlatformIconId(Context context, String platform) {
		// Resolves an Android resource id for a drawable of that name through ContextUtils,
		// instead of reading the assets configuration.
		return ContextUtils.getResIdByString(context, "drawable", "gsp_he_login_platform_"+ platform +"_icon");
	}

	
}
