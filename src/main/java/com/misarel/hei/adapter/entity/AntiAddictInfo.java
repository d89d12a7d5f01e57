/*
 * Holds one anti-addiction notice of the kind handed to the account listener's onLimitNotify: its
 * type and status, the url or the title and message to show, and whether the player may close it.
 * Each field has a plain getter, and all but canClose also have a setter; nothing is checked or
 * defaulted beyond the Java defaults.
 */
package com.misarel.hei.adapter.entity;

/**
 * An anti-addiction notice: type 3 is a web page at url, the others a titled message.
 */
public class AntiAddictInfo {
    private int type;
    private int status;
    private String url;
    private String title;
    private String message;
    private boolean canClose;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isCanClose() {
        return canClose;
    }
}
