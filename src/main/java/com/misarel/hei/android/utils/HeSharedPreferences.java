/*
 * Stores and reads single typed values in one private SharedPreferences file, named by FILE_NAME,
 * which is reopened through the Context on every call. Each put writes one key with a synchronous
 * commit. Each getter returns a fixed default for a missing key: null, 0, false, 0f or 0L. Reading
 * a key with a type other than the one it was written with makes SharedPreferences throw
 * ClassCastException.
 */
package com.misarel.hei.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class HeSharedPreferences {

  private static final String FILE_NAME = "sp_misarel";

  public static void put(Context context, final String key, String value) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    // commit writes to disk before it returns, unlike apply, so the value is persisted once put
    // returns, at the cost of blocking the calling thread.
    editor.commit();
  }

  public static void put(Context context, final String key, boolean value) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public static void put(Context context, final String key, int value) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    editor.commit();
  }

  public static void put(Context context, final String key, float value) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putFloat(key, value);
    editor.commit();
  }

  public static void put(Context context, final String key, long value) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public static String getString(Context context, final String key) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    // Returns null when the key is absent, so callers must check for null before using the value.
    return preferences.getString(key, null);
  }

  public static int getInt(Context context, final String key) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    // A stored 0 and a missing key both return 0, and callers cannot tell them apart through this
    // method.
    return preferences.getInt(key, 0);
  }

  public static boolean getBoolean(Context context, final String key) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    // A stored false and a missing key look the same here.
    return preferences.getBoolean(key, false);
  }

  public static float getFloat(Context context, final String key) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    return preferences.getFloat(key, 0);
  }

  public static long getLong(Context context, final String key) {
    SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    return preferences.getLong(key, 0);
  }

}
