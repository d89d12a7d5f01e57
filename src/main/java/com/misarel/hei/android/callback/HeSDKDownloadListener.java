/*
 * Reports a download's progress and then its success or failure.
 */
package com.misarel.hei.android.callback;

public interface HeSDKDownloadListener {
    void onDownloadSuccess();

    void onDownloading(int progress);

    void onDownloadFailed();
}
