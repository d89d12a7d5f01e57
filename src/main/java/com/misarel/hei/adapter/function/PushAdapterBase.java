package com.misarel.hei.adapter.function;

import android.content.Context;

import com.misarel.hei.adapter.callback.ChannelSDKPushCallback;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;

import java.util.Set;

/**
 * <pre>
 * 
 *   渠道推送接口
 * 
 * </pre>
 */
public class PushAdapterBase {

    /**
     * 注册推送
     */
    public void register(Context context, HeSDKResultCallback callback) {
    }

    /**
     * 处理推送信息
     */
    public void handleNotification(String hePushType, String eventJson, ChannelSDKPushCallback callback) {
    }

    /**
     * 设置全局别名
     */
    public void setAlias(Context context, String aliasId) {
    }

    /**
     * 设置标签
     */
    public void setTags(Context context, Set<String> tags) {
    }

    /**
     * 删除标签
     */
    public void deleteTags(Context context, Set<String> tags) {
    }

    /**
     * 绑定账号
     */
    public void bindAccount(Context context, String userId) {

    }
}
