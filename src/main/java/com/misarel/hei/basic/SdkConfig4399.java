/*
 * Holds the channel identifiers and asset-config keys; APPKEY is filled at runtime from the entry
 * named by APPKEY_4399.
 */
package com.misarel.hei.basic;

public class SdkConfig4399 {
    public static String APPKEY = "";
    public static String APPKEY_4399 = "gsp_4399_appkey";
    public static String CONFIG_KEY_ORIENT = "screenOrientation";
    public static final String CHANNEL_CODE = "4399";
    public static final String CHANNEL_NAME = "m4399_online";
}
