/*
 * Supplies the 4399 channel's UI behaviour: it declares that the channel has its own exit flow and
 * splash, and its exit asks the shared OperateCenter whether the player quits, then reports that
 * answer to the callback.
 */
package com.misarel.hei.ui;

import android.app.Activity;

import cn.m4399.operate.OperateCenter;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.function.UIAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.basic.BasicAdapter4399;

public class UIAdapter4399 extends UIAdapterBase {

    @Override
    public boolean hasExit() {
        return true;
    }

    @Override
    public boolean hasChannelSplash() {
        return true;
    }

    @Override
    public void exit(final Activity activity, final ChannelSDKCallback callback) {

        // Needs BasicAdapter4399.mOpeCenter set beforehand; the callback is reached only through
        // this listener, never directly from exit.
        BasicAdapter4399.mOpeCenter.shouldQuitGame(activity, new OperateCenter.OnQuitGameListener() {
            @Override
            public void onQuitGame(boolean isQuit) {
                HeLog.i("Quit game? " + isQuit);
                // 1 = exit confirmed, 2 = exit cancelled
                if(isQuit)
                {
                    callback.onResult(1,0,"");
                }
                else
                {
                    callback.onResult(2,0,"");
                }

            }
        });
    }

}
