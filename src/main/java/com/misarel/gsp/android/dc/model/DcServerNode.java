package com.misarel.gsp.android.dc.model;

/**
 * The data-collection server nodes. The collection hosts themselves are not part of this tree:
 * each node names an unresolvable placeholder, and the key gsp_schema_analytics_host of
 * gsp_config.properties names the server that is used.
 */
public enum DcServerNode {
    /**
     * HeSDKBuilder looks this up with valueOf on gsp_dc_serverNode and keeps CN when no constant
     * matches, so renaming a constant changes which node existing configs select.
     */
    CN("https://cn.dc.invalid/collect"),
    TW("https://tw.dc.invalid/collect"),
    TEST("https://test.dc.invalid/collect"),
    OVERSEA("https://oversea.dc.invalid/collect"),
    KO("https://ko.dc.invalid/collect"),
    SG("https://sg.dc.invalid/collect");

    private final String dcUrl;

    DcServerNode(String dcUrl) {
        this.dcUrl = dcUrl;
    }

    public String getDcUrl() {
        return dcUrl;
    }
}
