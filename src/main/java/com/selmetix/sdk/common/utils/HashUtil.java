/*
 * Hashes text as UTF-8 with MD5 to give a fixed-length hex key.
 */
package com.selmetix.sdk.common.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtil {

    /** The MD5 of the text as 32 hex digits. */
    public static String hash(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The format pads with the leading zeros that BigInteger drops, so the result is
            // always 32 digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
