package com.misarel.hei.android.utils;

import com.misarel.webview.utils.SecretUtils;

public class MD5EncodeUtil {

    /**
     * The MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String MD5Encode(String text) {
        // Callers of this method and of SecretUtils.getMD5Str get the same result.
        return SecretUtils.getMD5Str(text);
    }
}
