/*
 * Callbacks for a file download, covering success, progress and failure.
 */
package com.misarel.hei.android.okhttp.listener;

import java.io.File;

public interface OnDownloadListener {
    void onDownloadSuccess(File destinationFile);

    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}
