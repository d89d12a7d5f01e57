/*
 * Holds MIME type strings for shared content, from any file to plain text.
 */
package com.misarel.hei.adapter.entity;

public @interface ShareContentType {
    String FILE = "*/*";
    String IMAGE = "image/*";
    String AUDIO = "audio/*";
    String VIDEO = "video/*";
    String TEXT = "text/plain";
}
