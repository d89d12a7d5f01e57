/*
 * Delivers fetched user details, or a message describing the failure.
 */
package com.misarel.hei.adapter.callback;

import com.misarel.hei.adapter.entity.UserInfo;

public interface ChannelSDKUserDetialCallback {
    void onSuccess(UserInfo userInfo);

    /**
     * 出错流程的详细描述
     */
    void onFailed(String msg);
}
