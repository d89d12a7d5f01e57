/*
 * Writes and reads whole files as UTF-8 at plain paths, with readFilesFromCache built on
 * readFileToBytes. The two string methods log failures and turn them into false or "", while
 * readFileToBytes leaves I/O errors to its caller.
 */
package com.misarel.hei.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Replaces the file at path with content, creating its folders.
     */
    public static boolean writeFilesToCache(String content, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The parent is null for a bare name such as "a.txt", which is then resolved against the
        // process's working directory with no folder to create.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, so old content longer than the new text
        // does not remain.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            HeLog.e("[FileUtils] ", "writeFilesToCache " + path, e);
            return false;
        }
    }

    /**
     * The file's text, or "" where it does not exist or cannot be read.
     */
    public static String readFilesFromCache(String path) {
        File file = new File(path);
        // A missing file gives "" without logging, unlike a read failure.
        if (!file.exists()) {
            return "";
        }
        try {
            return new String(readFileToBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            HeLog.e("[FileUtils] ", "readFilesFromCache " + path, e);
            return "";
        }
    }

    /**
     * The file's bytes, or null where it does not exist.
     */
    public static byte[] readFileToBytes(File file) throws IOException {
        // A null or missing file gives null rather than an exception, but errors while reading
        // still propagate.
        if (file == null || !file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        }
    }
}
