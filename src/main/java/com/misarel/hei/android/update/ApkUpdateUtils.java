/*
 * Runs the download on a new thread and posts every listener call back through runOnUiThread.
 * download streams the HTTP body into a fixed file under the cache folder and reports whole
 * percentages only when they change. On success the file goes to install, which hands it to the
 * package installer through a content URI from the app's file provider. Each download writes over
 * the same file, so only the latest APK is kept.
 */
package com.misarel.hei.android.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.misarel.hei.android.callback.HeSDKDownloadListener;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.share.HeSysShareFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK into the app's cache, telling the listener the progress on the main thread,
 * then opens the system installer on it.
 */
public class ApkUpdateUtils {
    private static final String TAG = "[ApkUpdateUtils] ";

    /**
     * Returns at once; the background thread holds the activity and the listener until the
     * download ends.
     */
    public static void downApk(final Activity activity, final String url, final HeSDKDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The path is fixed, so every call replaces the previous APK; download creates its
                // folder.
                final File apk = new File(new File(activity.getCacheDir(), "update"), "update.apk");
                try {
                    download(activity, url, apk, listener);
                } catch (IOException e) {
                    HeLog.e(TAG, "download " + url, e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed();
                        }
                    });
                    // Returning here keeps a failed download from reaching onDownloadSuccess or
                    // the installer.
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess();
                        // The installer opens only after the listener has heard of success, on the
                        // main thread.
                        install(activity, apk);
                    }
                });
            }
        }).start();
    }

    private static void download(final Activity activity, String url, File apk, final HeSDKDownloadListener listener) throws IOException {
        // The result of mkdirs is not checked; if the folder can't be made, FileOutputStream
        // throws IOException and the caller reports onDownloadFailed.
        apk.getParentFile().mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            // Integer division keeps only the hundreds digit, so any status from 200 to 299
            // passes. For example, 404 / 100 = 4 throws, and so does a 304 redirect status.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // This is -1 when the server sends no length, which the progress formula treats as
            // unknown.
            long total = conn.getContentLengthLong();
            long done = 0;
            int reported = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    // The long arithmetic keeps done * 100 from overflowing. For a 2,000,000-byte
                    // file, after 25 chunks of 8192 bytes done is 204800, which gives 20480000 /
                    // 2000000 = 10. With an unknown length the value stays 0.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Because reported starts at -1, the first chunk always posts; after that, a
                    // post happens only when the percentage moves, not once per 8 KB buffer.
                    if (progress != reported) {
                        reported = progress;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(progress);
                            }
                        });
                    }
                }
            }
        } finally {
            // Runs after a bad status too, so the connection is released on every path.
            conn.disconnect();
        }
    }

    private static void install(Activity activity, File apk) {
        // The authority must match a provider declared as the package name plus ".fileprovider",
        // or the URI cannot be built.
        Uri uri = HeSysShareFileProvider.getUriForFile(activity, SysUtils.getPackageName(activity) + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts it in its own
        // task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
