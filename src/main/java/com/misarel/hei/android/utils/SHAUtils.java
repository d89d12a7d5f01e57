/*
 * Hashes the string's default-charset bytes with SHA-1. It renders each digest byte as its signed
 * decimal value with no separator, so bytes {-1, 16, 7} give "-1167", and the length varies.
 * Returns null if SHA-1 is unavailable.
 */
package com.misarel.hei.android.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAUtils {


  public static String getSHA(String val) {
    try {
      MessageDigest md = MessageDigest.getInstance("SHA-1");
      md.update(val.getBytes());
      return getString(md.digest());
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return null;
  }

  private static String getString(byte[] b) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < b.length; i++) {
      sb.append(b[i]);
    }
    return sb.toString();
  }
}
