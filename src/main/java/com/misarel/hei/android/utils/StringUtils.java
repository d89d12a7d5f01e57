package com.misarel.hei.android.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

/**
 * Static helpers for joining, URL coding, UTF-8 conversion, hex, base64 and SHA-256; most return
 * null for a null input instead of throwing.
 */
public class StringUtils {
    /**
     * Simple utility to join arrays of objects with the given separator.
     * Null elements are skipped but still separated.
     */
    public static <T> String join(T[] parts, String separator) {
        if (parts == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The separator goes before every element but the first, so a null element still takes its
        // slot: {"a", null, "b"} with "," gives "a,,b".
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }

            if (parts[i] != null) {
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Given an iterable collection of objects, append the object string representation by
     * the specified separator
     */
    public static String join(Collection<?> collections, String separator) {
        if (collections == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object obj : collections) {
            // The check looks at the builder length, not the position, so leading nulls or empty
            // strings add no separator: [null, "x"] gives "x", not ",x".
            if (sb.length() > 0) {
                sb.append(separator);
            }
            if (obj != null) {
                sb.append(obj.toString());
            }
        }
        return sb.toString();
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }


    /**
     * URL-encode a string using UTF-8.
     * 1. A null input string returns null.
     * 2. If exception happens, an empty string is returned
     */
    public static String urlEnocdeUtf8(String input) {
        if (input == null) {
            return null;
        }
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String urlDecodeUtf8(String input) {
        if (input == null) {
            return null;
        }

        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static byte[] getUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String stringForUtf8(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String hexEncode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Two hex characters per byte, so the capacity is exactly length * 2.
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the shift keeps the sign bit of a negative byte out of the high
            // nibble: 0xAB gives 10 and 11, written as "ab".
            sb.append(hexEncode4bit((bytes[i] & 0xf0) >> 4));
            sb.append(hexEncode4bit((bytes[i] & 0x0f)));
        }
        return sb.toString();
    }

    static char hexEncode4bit(int in) {
        // Valid only for 0..15; 10 maps to 'a' and 15 to 'f'.
        return (char) (in < 10 ? '0' + in : 'a' + in - 10);
    }

    /**
     * Perform base64 decoding for the given input byte string.
     *
     * @return on success, the decoded byte array; otherwise null
     */
    public static byte[] base64Decode(byte[] in) {
        try {
            // NO_WRAP is an encoding flag, so decoding here accepts plain base64; malformed input
            // makes Base64.decode throw IllegalArgumentException, which becomes null.
            return Base64.decode(in, Base64.NO_WRAP);
        } catch (RuntimeException e) {
            HeLog.e("Bad base64 issue");
            return null;
        }
    }

    public static byte[] base64Decode(String in) {
        // Uses the platform default charset and throws NullPointerException on a null string.
        return base64Decode(in.getBytes());
    }

    public static byte[] webSafeBase64Decode(byte[] in) {
        try {
            return Base64.decode(in, Base64.URL_SAFE);
        } catch (RuntimeException e) {
            HeLog.e("Bad base64 issue");
            return null;
        }
    }

    public static byte[] webSafeBase64Decode(String in) {
        return webSafeBase64Decode(in.getBytes());
    }

    /**
     * Perform base64 decode, and return the decoded bytes as a utf8 string
     */
    public static String webSafeBase64DecodeToString(String in) {
        // A failed decode gives null, which is returned as null rather than passed to
        // new String(null, ...).
        byte[] decoded = webSafeBase64Decode(in);
        return decoded == null ? null : stringForUtf8(decoded);
    }

    /**
     * get the sha256 hash value string
     * @param input plain text string
     */
    public static String getSha256Hash(String input)
    {
        try {
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // If SHA-256 were missing, digest stays null and this line throws; the outer catch
            // turns that into a null result.
            digest.reset();
            // input.getBytes() uses the default charset, so non-ASCII input hashes the same only
            // where that charset matches.
            return bin2hex(digest.digest(input.getBytes()));
        } catch (Exception e) {
            return null;
        }
    }

    private static String bin2hex(byte[] data)
    {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data)
            hex.append(String.format("%02x", b & 0xFF));
        return hex.toString();
    }
}
