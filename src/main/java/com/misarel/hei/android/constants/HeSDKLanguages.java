/*
 * Lists the language codes the SDK supports as short lowercase tags. Most are two-letter codes,
 * and "zh-hant" separates Traditional Chinese from the plain "zh" for Simplified.
 */
package com.misarel.hei.android.constants;

/**
 * SDK 支持的语言
 */
public class HeSDKLanguages {
    public static final String English = "en";
    public static final String SIMPLIFIED_CHINESE = "zh"; //简体中文
    public static final String TRADITIONAL_CHINESE = "zh-hant"; //繁体中文
    public static final String Japanese = "ja";
    public static final String Korean = "ko";
    public static final String Arabic = "ar";
    public static final String Hindi = "hi";
    /**
     * Uses the legacy code "in" rather than "id".
     */
    public static final String Indonesian = "in";
    public static final String Spanish = "es";
    public static final String German = "de";
    public static final String Portuguese = "pt";
    public static final String French = "fr";
    public static final String Italian = "it";
    public static final String Russian = "ru";
    public static final String Turkish = "tr";
}
