/*
 * Signs a map: keys are sorted, entries with empty values are dropped, and the rest are joined as
 * key=value with "&". noEncodeKey is appended with no separator, and the upper-cased MD5Encode
 * result is returned. For example, {b:"2", a:"1", c:""} with "K" hashes "a=1&b=2K".
 */
package com.misarel.hei.android.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {
  /**
   * 签名算法
   *
   * @return 签名结果
   */
  public static String doSign(Map<String, String> map, String noEncodeKey) {
    List<String> keys = new ArrayList<>(map.keySet());
    Collections.sort(keys);
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < keys.size(); i++) {
      String key = keys.get(i);
      String value = map.get(key);
      // Null and empty values are skipped, so adding such a key never changes the signature.
      if (TextUtils.isEmpty(value)) {
        continue;
      }
      builder.append((builder.length() == 0 ? "" : "&") + key + "=" + value);
    }
    //加密次数是否需要修改（目前为1次）
    String signedStr = MD5EncodeUtil.MD5Encode(builder
        .append(noEncodeKey).toString());
    signedStr = signedStr.toUpperCase();
    return signedStr;
  }
}
