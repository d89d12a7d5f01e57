/*
 * Holds the content of one share request as a plain mutable bean: the share type, a local image
 * path, the text and title, and a target url. No field is checked or defaulted, so any field left
 * unset stays null.
 */
package com.misarel.hei.adapter.entity;

import com.misarel.hei.adapter.constants.ShareType;

public class ShareInfo {
    private ShareType shareType;
    private String imgPath;
    private String shareText;
    private String shareTitle;
    private String targetUrl;

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
