/*
 * Holds the channel name string for the SystemShare channel; it is not final.
 */
package com.misarel.hei.basic;

public class SdkConfigSystemShare {

    public static String CHANNEL_NAME = "SystemShare";
}
