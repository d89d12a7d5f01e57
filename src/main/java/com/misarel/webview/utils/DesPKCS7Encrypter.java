/*
 * Encrypts or decrypts a whole stream with the key and IV given at construction. Both directions
 * share copy, which differs only in the cipher mode. The output is complete only after copy closes
 * the cipher stream.
 */
package com.misarel.webview.utils;

import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES in CBC mode with PKCS#7 padding, from one stream to another.
 */
public class DesPKCS7Encrypter {
    private final byte[] key;
    private final byte[] iv;

    public DesPKCS7Encrypter(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public void encrypt(InputStream in, OutputStream out) throws Exception {
        copy(Cipher.ENCRYPT_MODE, in, out);
    }

    public void decrypt(InputStream in, OutputStream out) throws Exception {
        copy(Cipher.DECRYPT_MODE, in, out);
    }

    private void copy(int mode, InputStream in, OutputStream out) throws Exception {
        // A new Cipher on each call keeps concurrent or repeated calls from sharing cipher state.
        // The PKCS5 padding name gives PKCS#7 padding for DES's 8-byte block.
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // The IV must be 8 bytes, the DES block size, or init throws.
        cipher.init(mode, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
        // Closing the cipher stream runs doFinal, which writes the padded last block or strips the
        // padding, and it also closes out; the input stream is left open.
        try (CipherOutputStream cos = new CipherOutputStream(out, cipher)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                cos.write(buffer, 0, len);
            }
        }
    }
}
