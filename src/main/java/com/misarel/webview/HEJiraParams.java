package com.misarel.webview;

/**
 * The customer-support user; none is set, so no support screen opens.
 */
public class HEJiraParams {
    private static final HEJiraParams instance = new HEJiraParams();
    /**
     * Never assigned here, so getUid() always returns null.
     */
    private String uid;

    public static HEJiraParams getInstace() {
        return instance;
    }

    public String getUid() {
        return uid;
    }
}
