/*
 * Builds a full-screen video request, tagging the placement, user and options with ad type 4.
 */
package com.selmetix.windad.fullscreenvideo;

import com.selmetix.windad.WindAdRequest;

import java.util.Map;

public class WindFullScreenAdRequest extends WindAdRequest {

    public WindFullScreenAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options, 4);
    }
}
