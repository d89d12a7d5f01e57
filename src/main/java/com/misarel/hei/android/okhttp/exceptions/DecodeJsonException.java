/*
 * Exception for JSON parsing failures that prefixes the given detail with a fixed Chinese heading
 * and a line break.
 */
package com.misarel.hei.android.okhttp.exceptions;

public class DecodeJsonException extends Exception {
    public DecodeJsonException(String message) {
        super("Json解析失败：\n" + message);
    }
}
