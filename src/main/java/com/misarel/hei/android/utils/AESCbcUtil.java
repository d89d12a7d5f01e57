package com.misarel.hei.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with a text key and IV; the cipher text travels as Base64.
 */
public class AESCbcUtil {

    /**
     * The Base64 cipher text, or "" where the key or IV is unusable.
     */
    public static String encrypt(String content, String iv, String key) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the text on one line. decrypt decodes with DEFAULT, which also accepts
            // line breaks.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            HeLog.e("[AESCbcUtil] ", "encrypt", e);
            return "";
        }
    }

    /**
     * The plain text, or "" where the text is not the Base64 cipher text of that key and IV.
     */
    public static String decrypt(String content, String iv, String key) {
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE, iv, key).doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            HeLog.e("[AESCbcUtil] ", "decrypt", e);
            return "";
        }
    }

    /**
     * The key and IV are the UTF-8 bytes of their text. AES needs a key of 16, 24 or 32 bytes and
     * an IV of 16 bytes, or init throws and the callers return "".
     */
    private static Cipher cipher(int mode, String iv, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
