package com.misarel.hei.channel.m4399.union;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.misarel.hei.channel.m4399.union";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SDK_VERSION = "1.0.8";
  public static final String LIBRARY_PACKAGE_NAME = "com.misarel.hei.channel.m4399.union";
}
