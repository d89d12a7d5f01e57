/*
 * Contract for a module that is initialised with a Context, reports its details as a Map and takes
 * the game user id.
 */
package com.misarel.webview;

import android.content.Context;

import com.misarel.gsp.android.exception.GspException;

import java.util.Map;

public interface GspModule {
    public void init(Context ctx) throws GspException;
    public Map moduleInfo() throws GspException;
    public void setGameUserId(String gameUserId) throws GspException;
}
