/*
 * Dispatches a share request by the name of its share type. The "PhotoAlbum" type decodes the
 * image at the given path and saves it under the public DCIM directory, passing the app name to
 * the save. Any other type looks up a channel adapter by that name and falls back to the
 * "SystemShare" adapter. Each outcome, including a missing adapter or a failed save, is reported
 * through the caller's callback.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;
import com.misarel.hei.adapter.constants.ResultCode;
import com.misarel.hei.adapter.entity.ShareInfo;
import com.misarel.hei.android.utils.BitmapUtils;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.android.utils.callback.SaveBitmapCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 分享协助类
 */

public class HeSDKShareHelper {

    private static final String TAG = "[HeSDKShareHelper] ";

    private static HeSDKShareHelper instance;

    private HeSDKShareHelper() {
    }

    public static HeSDKShareHelper getInstance(){
        if(instance == null){
            instance = new HeSDKShareHelper();
        }
        return instance;
    }

    /**
     * shareInfo and its share type must not be null. A type name with no adapter of its own falls
     * back to "SystemShare", and Failed is reported only when that adapter is missing too.
     */
    public void share(final Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback){
        String ST = shareInfo.getShareType().name();   //获取shareType 枚举类型
        HeLog.i(TAG + " share call .." + ": " + ST);
        if("PhotoAlbum".equals(ST)){  //如果是相册类型
            String imgPath = shareInfo.getImgPath();  //获取imgPath
            saveToDcim(activity, imgPath, callback);  //保存到相册
            return;
        }
        ChannelAdapterBase channelAdapterBase = ChannelAdapterFactory.getInstance().getChannelAdapter(ST);
        if(channelAdapterBase == null){
            channelAdapterBase = ChannelAdapterFactory.getInstance().getChannelAdapter("SystemShare");
            HeLog.d(TAG + " 没有引入 " + ST + "分享，启用系统分享");
        }
        if(channelAdapterBase == null){
            HeLog.d(TAG + " 没有引入分享功能");
            callback.onResult(ResultCode.Failed,"没有引入分享功能");
            return;
        }
        channelAdapterBase.getShareAdapter().shareTo(activity,shareInfo,callback);
    }

    /**
     * Reports Success once the save callback confirms the file. An unreadable path, a failed
     * decode, a failed directory creation and an IO error each report Failed with their own
     * message.
     */
    private void saveToDcim(Activity activity, String imgPath, final HeSDKResultCallback callBack) {
        HeLog.d(TAG +"保存图片到相册，当前图片路径 ： " + imgPath);
        // Only FileNotFoundException is caught here; the save reports its own failures through the
        // callback.
        try {
            FileInputStream fis = new FileInputStream(imgPath);
            Bitmap bitmap  = BitmapFactory.decodeStream(fis);
            // A file that does not decode as an image reports Failed to the callback.
            if (null != bitmap) {
                //保存到 DCIM 目录
                BitmapUtils.saveBitmapToDir(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString(), SysUtils.getAppName(activity),
                        bitmap,true,new SaveBitmapCallBack() {
                            @Override
                            public void onSuccess(File imgFile) {
                                HeLog.d(TAG + "onSuccess " + imgFile.getAbsolutePath());
                                callBack.onResult(ResultCode.Success,"分享成功");

                            }

                            @Override
                            public void onIOFailed(IOException e) {
                                HeLog.e("[HeSDKShareHelper] ",TAG +"保存图片到相机失败", e);
                                callBack.onResult(ResultCode.Failed,"分享失败，保存图片到相机失败");
                            }

                            @Override
                            public void onCreateDirFailed() {
                                HeLog.e(TAG + "保存图片到相机时创建文件失败");
                                callBack.onResult(ResultCode.Failed,"分享失败，保存图片到相机时创建文件失败");
                            }
                        });
            } else {
                HeLog.e(TAG + "图片解码失败");
                callBack.onResult(ResultCode.Failed,"分享失败，图片解码失败");
            }
        } catch (FileNotFoundException e) {
            HeLog.e("[HeSDKShareHelper] ",TAG + "读取传递给SDK的图片路径失败", e);
            callBack.onResult(ResultCode.Failed,"分享失败，读取传递给SDK的图片路径失败");
        }

    }


}
