/*
 * Loads gsp_config.properties from two sources: a raw resource located through RR.raw and an
 * assets file. Each result is cached in its own field of a lazily created singleton.
 * initProperties must run before getBasicConfigValue or putBasicConfigValue; otherwise those
 * methods log and return null or false. The assets copy loads on the first
 * getBasicConfigValueFromAssets call. Both loaders close their stream in finally.
 */
package com.misarel.hei.android.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {
	private static PropertiesUtils mInstance;

	public final static String FILE_NAME_PROPERTIES = "gsp_config.properties";

	private Properties mBasicConfig;

	private Properties mBasicConfig_assets;

	private PropertiesUtils(){
	}

	
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static PropertiesUtils getInstance(){
		if(mInstance == null){
			mInstance = new PropertiesUtils();
		}
		return mInstance;
	}
	
	public static Properties getPropertiesFromRaw(Context context, int resId){
		Properties properties = null;
		InputStream inputStream = null;
		try {
			// A resource id of 0 or below counts as missing, and the method returns null.
			if (resId > 0){
				// Created before the resource is opened, so an open or load failure returns this
				// empty (or partly filled) object rather than null.
				properties = new Properties();
				inputStream = context.getResources().openRawResource(resId);
				properties.load(inputStream);
			} else {
				HeLog.d("res not found : " + resId);
				properties = null;
			}
		} catch (IOException ee) {
			ee.printStackTrace();
			HeLog.d( "getPropertiesFromRaw failed" );
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				}
				catch (IOException ee) {
					ee.printStackTrace();
				}finally {
					inputStream = null;
				}
			}
		}
		return properties;
	}

	public static Properties getPropertiesFromAssets(Context context) {
		Properties properties = null;
		InputStream inputStream = null;
		try {
			if (!TextUtils.isEmpty(FILE_NAME_PROPERTIES)) {
				// Created before opening the asset, so a missing file returns an empty Properties
				// and every lookup then yields null.
				properties = new Properties();
				inputStream = context.getAssets().open(FILE_NAME_PROPERTIES);
				properties.load(inputStream);
			} else {
				HeLog.d("filePath is null : ");
				properties = null;
			}
		} catch (Exception e){
			HeLog.d( "getProperties failed : " + FILE_NAME_PROPERTIES );
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				}
				catch (IOException ee) {
					ee.printStackTrace();
				}finally {
					inputStream = null;
				}
			}
		}

		return properties;
	}

	public void initProperties(Context context) {
		
		// Loads only once, and later calls do nothing. If the resource was not found, the field
		// stays null and the next call tries again.
		if (mBasicConfig == null){
			int resId = RR.raw(context, FILE_NAME_PROPERTIES);
			// An id of 0 or below is treated as not found.
			if (resId > 0){
				mBasicConfig = PropertiesUtils.getPropertiesFromRaw(context, resId);
			} else {
				HeLog.d( "properties file is not find, filename : " + FILE_NAME_PROPERTIES );
			}
		}
	}
	
	
	public String getBasicConfigValue(String key) {
		if (mBasicConfig == null){
			HeLog.d("get error, properties is not init ...");
			return null;
		}

		final String temp = mBasicConfig.getProperty(key);
		// An empty-string value is logged like a missing one, but it is still returned as is.
		if (TextUtils.isEmpty(temp)) {
			HeLog.d("properties, property not found : " + key);
		}
		
		return temp;
	}

	
	public boolean putBasicConfigValue(String key, String value) {
		if (mBasicConfig == null){
			HeLog.d("put error, properties is not init ...");
			return false;
		}
		
		// Changes only the in-memory copy; the resource file is not rewritten.
		mBasicConfig.put(key, value);
		return true;
	}
	
	public String getBasicConfigValueFromAssets(Context context, String key) {
		// The loader returns an empty Properties when the asset is missing, so a failed load is
		// cached and never retried.
		if (mBasicConfig_assets == null){
			mBasicConfig_assets = PropertiesUtils.getPropertiesFromAssets( context );
		}

		final String temp = mBasicConfig_assets.getProperty(key);
		if (TextUtils.isEmpty(temp)) {
			HeLog.d("properties, property not found : " + key);
		}

		return temp;
	}
}
