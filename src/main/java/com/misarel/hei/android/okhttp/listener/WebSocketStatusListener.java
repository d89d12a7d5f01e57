package com.misarel.hei.android.okhttp.listener;

import okhttp3.Response;
import okio.ByteString;

/**
 * WebSocket状态监听器
 */
public interface WebSocketStatusListener {

    //连接成功
    void connected(Response response);

    //连接异常
    void onConnectionFailed(Throwable throwable);

    //连接断开
    void onDisconnected(int code);

    //收到消息,常规消息
    void onMessage(String data);

    //收到消息,二进制消息
    void onMessage(ByteString bytes);

    //重连开始
    void onReconnect();

}
