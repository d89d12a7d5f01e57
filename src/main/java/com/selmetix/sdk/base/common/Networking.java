package com.selmetix.sdk.base.common;

import com.selmetix.volley.toolbox.g;

/** The SDK's material downloader. */
public class Networking {
    private static final g downloader = new g();

    public static g getDownloader() {
        return downloader;
    }
}
