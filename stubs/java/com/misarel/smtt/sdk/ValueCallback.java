/*
 * Stand-in for the browser core's value callback, the same as the platform's.
 */
package com.misarel.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
