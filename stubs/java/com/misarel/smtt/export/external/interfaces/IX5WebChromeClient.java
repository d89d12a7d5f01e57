/*
 * Stand-in for the browser core's chrome-client interface: only its full-screen callback type.
 */
package com.misarel.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
