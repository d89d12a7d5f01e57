/*
 * Service whose creation calls QbSdk.preInit with the service as the context before finishing
 * super.onCreate. Binding is not supported, so it can only be started.
 */
package com.misarel.webview.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.misarel.smtt.sdk.QbSdk;

public class FirstLoadingX5Service extends Service {
    @Override
    public void onCreate() {

        //调用service 预前加载X5core
        Log.i("devuser","service is start");
        QbSdk.preInit(this);
        super.onCreate();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bindService connections receive no binder.
        return null;
    }
}
