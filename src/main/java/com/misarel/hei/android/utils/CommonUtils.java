/*
 * Reads a whole text asset into a string, and puts plain text on the system clipboard from any
 * thread.
 */
package com.misarel.hei.android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class CommonUtils {

    /**
     * The text of an asset as UTF-8, or "" where it cannot be read.
     */
    public static String readAssetsTxt(Context context, String fileName) {
        // A missing asset or any read error ends in the catch below and gives "", never an
        // exception.
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are collected first and decoded once, so a multi-byte UTF-8 character
            // split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            HeLog.e("[CommonUtils] ", "readAssetsTxt " + fileName, e);
            return "";
        }
    }

    public static void setClipboard(final Activity activity, final String content) {
        // Posting to the UI thread lets background threads call this; the method returns before
        // the clip is actually set.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", content));
            }
        });
    }
}
