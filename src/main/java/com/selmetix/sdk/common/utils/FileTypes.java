/*
 * Reads up to 12 leading bytes and tests four signatures in order; the first match wins.
 */
package com.selmetix.sdk.common.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The kind of a file, from its first bytes: "gif", "png", "jpg", "mp4", else "unknown".
 */
public class FileTypes {

    public static String detect(String path) {
        byte[] head = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(path)) {
            // n is -1 for an empty file and may be short, so each test first checks that enough
            // bytes were read.
            n = in.read(head);
        } catch (IOException e) {
            return "unknown";
        }
        if (n >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "gif";
        }
        // & 0xff compares bytes as unsigned values, since Java bytes are signed.
        if (n >= 8 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (n >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
            return "jpg";
        }
        if (n >= 8 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
            return "mp4";
        }
        return "unknown";
    }
}
