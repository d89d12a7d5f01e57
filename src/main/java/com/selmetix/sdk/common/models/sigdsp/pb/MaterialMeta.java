package com.selmetix.sdk.common.models.sigdsp.pb;

import java.io.Serializable;

/** An ad's material: its picture or video. */
public class MaterialMeta implements Serializable {
    /**
     * Public fields, set directly with no checks.
     */
    public String image_src;
    public String video_url;
}
