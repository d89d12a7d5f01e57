package com.misarel.hei.adapter.function;

import android.app.Activity;

import com.misarel.hei.adapter.callback.HeSDKResultCallback;
import com.misarel.hei.adapter.entity.ShareInfo;

/**
 * <pre>
 * 
 *   渠道分享接口
 * 
 * </pre>
 */
public class ShareAdapterBase {
    /**
     * 渠道分享
     */
    public void shareTo(Activity activity, ShareInfo shareInfo, HeSDKResultCallback callback) {
    }
}
