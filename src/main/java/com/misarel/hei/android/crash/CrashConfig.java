package com.misarel.hei.android.crash;

import android.content.Context;

import java.io.File;

/**
 * Where crash and error logs are written before CrashUpload sends them; empty until init.
 */
public class CrashConfig {
    private static String reportPath = "";

    public static void init(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        // A false result from mkdirs, which it also returns when the directory already exists, is
        // ignored. The path is kept either way.
        dir.mkdirs();
        reportPath = dir.getAbsolutePath();
    }

    public static String getReportPath() {
        return reportPath;
    }
}
