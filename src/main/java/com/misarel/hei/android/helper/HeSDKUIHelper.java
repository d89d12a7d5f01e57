/*
 * Routes exit, community and anti-addiction UI for the current channel. The adapter for the
 * channel name is looked up once, when getInstance first creates the instance, and kept in a
 * static field, so a channel name set after that is not picked up. exit prefers the adapter's own
 * exit UI and otherwise shows ExitGameDialog; both paths report 1 for leaving and 2 for staying.
 * showLimitDialog shows either a web page popup or an alert, and a static flag keeps a second one
 * from opening while one is up.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.function.UIAdapterBase;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.open.HeSDKUserCenter;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.RR;
import com.misarel.hei.android.view.ExitGameDialog;

/**
 * UI处理协助类
 */

public class HeSDKUIHelper {

    private static final String TAG = "[HeSDKUIHelper] ";

    private static HeSDKUIHelper instance;

    /**
     * Null when no adapter exists for the channel; exit then falls back to the built-in dialog,
     * openCommunity does nothing and hasCommunity returns false.
     */
    private static ChannelAdapterBase channelAdapterBase;

    private HeSDKUIHelper() {
    }

    public static HeSDKUIHelper getInstance(){
        if(instance == null){
            instance = new HeSDKUIHelper();

            String channelName = HeSDKBuilder.getInstance().getChannelName();

            channelAdapterBase = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);
        }
        return instance;
    }

    /**
     * Runs on the UI thread. An adapter that reports having an exit UI owns the decision; its
     * result is reduced to 1 or 2, and its code and message are replaced by 0 and "".
     */
    public void exit(final Activity activity, final ChannelSDKCallback callback){
        HeLog.i(TAG + " exit call ...");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(channelAdapterBase != null){
                    UIAdapterBase uiAdapterBase = channelAdapterBase.getUIAdapter();
                    if(uiAdapterBase != null && uiAdapterBase.hasExit()){
                        uiAdapterBase.exit(activity, new ChannelSDKCallback(){
                            @Override
                            public void onResult(int result, int code, String msg) {
                                HeLog.i(TAG + " exit callback, status = " + result + ", errorCode = " + code + ", params = " + msg);
                                // Any result other than 1 counts as staying; for example, an
                                // adapter result of 0 with error code 5 reaches the caller as (2,
                                // 0, "").
                                if (result == 1){
                                    callback.onResult(1, 0, "");
                                } else {
                                    callback.onResult(2, 0, "");
                                }
                            }
                        });
                    } else {
                        HeSDKUIHelper.this.showHeExit(activity,callback);
                    }
                } else {
                    HeSDKUIHelper.this.showHeExit(activity,callback);
                }
            }
        });

    }

    /**
     * The callback runs before the dialog is cancelled; confirm sends 1 and cancel sends 2,
     * matching the adapter path of exit.
     */
    private void showHeExit(Activity activity, final ChannelSDKCallback callback) {
        final ExitGameDialog dialog = new ExitGameDialog(activity);
        dialog.setOnConfirmclickListener(new ExitGameDialog.onConfrimClickListener() {
            @Override
            public void onConfrimClick() {
                //退出游戏
                   callback.onResult(1,0,"");
                dialog.cancel();
            }
        });

        dialog.setOnCancelClickListener(new ExitGameDialog.onCancelClickListener() {
            @Override
            public void onCancelClick() {
                //继续游戏
                callback.onResult(2,0,"");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Hops to the UI thread; with no adapter, the callback is never called.
     */
    public void openCommunity(final Activity activity, final ChannelSDKCallback callback){
        HeLog.i(TAG + " openCommunity call ...");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(channelAdapterBase != null){
                    channelAdapterBase.getUIAdapter().openCommunity(activity,callback);
                }
            }
        });
    }

    /**
     * Answers on the calling thread without switching to the UI thread.
     */
    public boolean hasCommunity(){
        HeLog.i(TAG + " hasCommunity call ...");
        if(channelAdapterBase != null){
            return channelAdapterBase.getUIAdapter().hasCommunity();
        }
        return false;
    }

    /**
     * Static, so it guards across all callers; it is cleared only in the button handlers below.
     */
    private static boolean showLimit = false;
    /**
     * Unlike exit, this does not switch threads, so it has to be called on the UI thread to build
     * views and dialogs. A second call while one is showing is ignored rather than queued.
     */
    public void showLimitDialog(final Activity activity, final AntiAddictInfo limitInfo) {
        //已经在显示中,防止重复弹
        if (showLimit) {
            return;
        }
        showLimit = true;
        // Type 3 shows the message's URL in a web view popup; every other type gets a plain alert
        // with a title and message.
        if (limitInfo.getType() == 3) {
            View customView = View.inflate(activity, RR.layout(activity, "he_window_web_layout"), null);
            WebView web = (WebView) customView.findViewById(RR.id(activity, "pop_window_webview"));
            Button close_btn = (Button) customView.findViewById(RR.id(activity, "pop_window_close"));
            web.getSettings().setJavaScriptEnabled(true);  // 支持 JavaScript 脚本语言
            web.setWebViewClient(new WebViewClient());     // 在当前 WebView 内加载
            web.loadUrl(limitInfo.getUrl());               // 加载
            final PopupWindow popupWindow = new PopupWindow(customView,
                    1000, 1000);
            popupWindow.setTouchable(true);                // 设置是否可以接受点击
            popupWindow.setOutsideTouchable(false);        // 设置弹窗外不可点击
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    showLimit = false;
                    // The anti-addiction execution is reported and the flag cleared when the popup
                    // closes.
                    HeSDKUserCenter.reportAntiAddictExecute();
                    if (limitInfo.getType() == 2) {
                        //类型为2时直接退出游戏
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }

                }
            });
            popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(limitInfo.getTitle());
            builder.setMessage(limitInfo.getMessage());
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HeSDKUserCenter.reportAntiAddictExecute();
                    showLimit = false;

                    // For type 2, acknowledging ends the game: the activity finishes and the
                    // process is killed right after the report.
                    if (limitInfo.getType() == 2) {
                        //类型为2时直接退出游戏
                        activity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                }
            });
            // Logs the account out without exiting, whatever the type, and also reports execution
            // first.
            builder.setNeutralButton("退出账号", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HeSDKUserCenter.reportAntiAddictExecute();
                    showLimit = false;

                    // 注销账号
                    HeSDKUserCenter.logout(activity);

                }
            });
            // The dialog cannot be cancelled, so these buttons are the only path in this code that
            // clears showLimit.
            builder.setCancelable(false);
            builder.show();

        }

    }
}
