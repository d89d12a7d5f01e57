/*
 * Turns the values gathered on a Builder into one share intent when shareBySystem is called. Text
 * is attached only if non-empty, and a file Uri only if set, the latter with a read grant. A named
 * component gets the intent directly; otherwise the user picks a target. The Builder is held by
 * reference, so setters called after build still change what a later shareBySystem sends.
 */
package com.misarel.hei.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds an ACTION_SEND intent and starts it: straight at a component when one is named, else
 * through the system chooser titled with the title.
 */
public class ShareBuilder {
    private final Builder builder;

    /**
     * Private, so build is the only way to get an instance.
     */
    private ShareBuilder(Builder builder) {
        this.builder = builder;
    }

    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(builder.contentType);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves EXTRA_TEXT off.
        if (!TextUtils.isEmpty(builder.textContent)) {
            intent.putExtra(Intent.EXTRA_TEXT, builder.textContent);
        }
        if (builder.shareFileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, builder.shareFileUri);
            // The receiving app needs this grant to open a content: Uri it does not own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Both names must be non-empty; setShareToComponent with only a package, e.g. ("com.x",
        // null), falls through to the chooser.
        if (!TextUtils.isEmpty(builder.componentPackageName) && !TextUtils.isEmpty(builder.componentClassName)) {
            intent.setComponent(new ComponentName(builder.componentPackageName, builder.componentClassName));
            builder.activity.startActivity(intent);
        } else {
            // A null title still builds a chooser.
            builder.activity.startActivity(Intent.createChooser(intent, builder.title));
        }
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private String title;
        private String textContent;
        private Uri shareFileUri;
        private String componentPackageName;
        private String componentClassName;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setShareToComponent(String packageName, String className) {
            this.componentPackageName = packageName;
            this.componentClassName = className;
            return this;
        }

        public ShareBuilder build() {
            return new ShareBuilder(this);
        }
    }
}
