package com.selmetix.sdk.common.utils;

import com.selmetix.windad.WindAds;

import java.io.File;

public class FileDirs {

    /** The folder where ad materials are kept. */
    public static File getCacheDir() {
        // WindAds must already hold a context.
        File dir = new File(WindAds.sharedAds().getContext().getCacheDir(), "sigmob");
        dir.mkdirs();
        return dir;
    }
}
