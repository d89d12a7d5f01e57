/*
 * Shares text or an image from an Activity straight to a chosen third-party app through the system
 * share mechanism. shareTo switches on the ShareInfo's share type and calls one per-app method.
 * Each of these asks isAvilible whether the target package is installed. If it is not, the method
 * reports Failed with a localized message and shows a toast; otherwise it passes the image path,
 * title, text and a fixed package and activity pair to share. share picks a text or image share,
 * builds it with ShareBuilder and reports the outcome to the same callback, while copyFile is a
 * standalone byte copy helper.
 */
package com.misarel.hei.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.misarel.android.systemshare.R;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;
import com.misarel.hei.adapter.constants.ResultCode;
import com.misarel.hei.adapter.constants.ShareType;
import com.misarel.hei.adapter.entity.ShareInfo;
import com.misarel.hei.adapter.function.ShareAdapterBase;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.SysUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

/*
 * wechat_moment 微信朋友圈
 *   - getComponent "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"
 *
 * wechat_friend 微信好友
 *   - getComponent "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"
 *
 * facebook Facebook
 *   - getComponent "com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias"
 *
 * twitter twitter
 *   - getComponent "com.twitter.android", "com.twitter.composer.ComposerActivity"
 *
 * instagram 瞬拍 (Instagram)
 *   - getComponent "com.instagram.android", "com.instagram.share.handleractivity.ShareHandlerActivity"
 *
 * whatsapp whatsapp
 *   - getComponent "com.whatsapp", "com.whatsapp.ContactPicker"
 *
 * qq_friend qq
 *   - getComponent "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"
 *
 * qzone qzone
 *   - getComponent "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
 *
 * weibo 新浪微博
 *   - getComponent "com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity"
 *
 * messager Messager分享 (Messenger)
 *   - getComponent "com.facebook.orca", "com.facebook.messenger.intents.ShareIntentHandler"
 *
 * linkedin linkedin
 *   - getComponent "com.linkedin.android", "com.linkedin.android.l2m.deeplink.DeepLinkHelperActivity"
 */
public class ShareAdapterAndroidSystem extends ShareAdapterBase {

    /**
     * Prefix on the HeLog messages of the per-app methods, shareTo and copyFile; the two log lines
     * inside share go out without it.
     */
    private static final String TAG = "[AndroidSystem] ";
    /**
     * Static, so it is shared across all instances; shareTo sets it to true before dispatching,
     * even for types that fail at once, and nothing in this class sets it back to false.
     */
    public static boolean goShare; //用于是否跳转到第三方界面
    public static boolean callback;

    /**
     * Same pattern as every per-app method below: the callback gets Failed with the not-installed
     * text before the toast appears, and when the app is present share does the rest. Unlike the
     * others this is an instance method, and shareTo's QZone case does not call it but reports
     * failure on its own.
     */
    public void shareToQZone(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        if (!isAvilible(activity, "com.qzone")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_qzone);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity", callback);
        }
    }

    /**
     * The install check uses the package name alone, so an installed app whose share activity has
     * been renamed still passes it and only fails later inside share.
     */
    public static void shareToSinaWeibo(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareSinaWeibo ");
        if (!isAvilible(activity, "com.sina.weibo")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_sina);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity", callback);
        }
    }

    public static void shareToQQFriends(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareQQFriends ");
        if (!isAvilible(activity, "com.tencent.mobileqq")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_qq);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", callback);
        }
    }

    /**
     * WeChat friends and moments check the same package and differ only in the target activity
     * passed to share.
     */
    public static void shareToWechatFriends(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareWechatFriends ");
        if (!isAvilible(activity, "com.tencent.mm")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_wechat);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", callback);
        }
    }

    public static void shareToWechatMoments(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareWechatMoments ");
        if (!isAvilible(activity, "com.tencent.mm")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_wechat);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", callback);
        }
    }

    /**
     * Facebook and Messenger are separate packages, each with its own install check and its own
     * not-installed string.
     */
    public static void shareToFacebook(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareToFacebook ");
        if (!isAvilible(activity, "com.facebook.katana")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_facebook);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias", callback);
        }
    }

    public static void shareToFacebookMessager(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareToFacebookMessager ");
        if (!isAvilible(activity, "com.facebook.orca")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_messager);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.facebook.orca", "com.facebook.messenger.intents.ShareIntentHandler", callback);
        }
    }

    public static void shareToInstagram(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareToInstagram ");
        if (!isAvilible(activity, "com.instagram.android")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_instagram);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.instagram.android", "com.instagram.share.handleractivity.ShareHandlerActivity", callback);
        }
    }

    public static void shareToTwitter(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareToTwitter ");
        if (!isAvilible(activity, "com.twitter.android")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_twitter);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.twitter.android", "com.twitter.composer.ComposerActivity", callback);
        }
    }

    public static void shareToWhatsApp(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareToWhatsApp ");
        if (!isAvilible(activity, "com.whatsapp")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_whatsapp);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.whatsapp", "com.whatsapp.ContactPicker", callback);
        }
    }

    public static void shareToLinkedin(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        HeLog.d(TAG + "shareToLinkedin ");
        if (!isAvilible(activity, "com.linkedin.android")) {
            String s = activity.getResources().getString(R.string.hei_uninstalled_linkedin);
            callback.onResult(ResultCode.Failed, s);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            return;
        } else {
            share(activity, shareInfo.getImgPath(), shareInfo.getShareTitle(), shareInfo.getShareText(), "com.linkedin.android", "com.linkedin.android.l2m.deeplink.DeepLinkHelperActivity", callback);
        }
    }

    /**
     * Localized generic failure text, used for every failure from share and for the types shareTo
     * does not handle.
     */
    private static String getvalueString(Activity activity) {
        return activity.getResources().getString(R.string.hei_share_failed);
    }

    /**
     * Success is reported as soon as shareBySystem returns without throwing; nothing here waits
     * for or learns the result from the target app. An empty or null path means a text share;
     * otherwise the file at path is shared as an image and shareText is not passed on.
     */
    private static void share(Activity activity, String path, String shareTitle, String shareText, String packageName, String className, final HeSDKResultCallback callback) {
        try {
            if (TextUtils.isEmpty(path)) {
                HeLog.d("分享文本");
                // Text shares always name the target component, whatever the Android version.
                new ShareBuilder
                        .Builder(activity)
                        .setContentType("text/plain")
                        .setTextContent(shareText)
                        .setTitle(shareTitle)
                        .setShareToComponent(packageName, className)
                        .build()
                        .shareBySystem();
                callback.onResult(ResultCode.Success, "");
            } else {
                HeLog.d("分享图片");
                // The authority is this app's package name plus ".fileprovider".
                // FileProvider.getUriForFile, reached through the subclass, throws when no
                // provider with that authority is declared or the file lies outside its configured
                // paths, and the catch below turns that into Failed.
                Uri fileUri = HeSysShareFileProvider.getUriForFile(activity, SysUtils.getPackageName(activity) + ".fileprovider", new File(path));
                // SDK_INT above 27 means API 28 or later. On API 28 the share goes to
                // packageName/className. On API 27 setShareToComponent is skipped, so only the
                // content type, file URI and title reach ShareBuilder.
                if (Build.VERSION.SDK_INT > 27) { // 9.0 版本以上，指定目标组件
                    new ShareBuilder
                            .Builder(activity)
                            .setContentType("image/*")
                            .setShareFileUri(fileUri)
                            .setShareToComponent(packageName, className)
                            .setTitle(shareTitle)
                            .build()
                            .shareBySystem();
                } else { //9.0以下，不指定目标组件
                    new ShareBuilder
                            .Builder(activity)
                            .setContentType("image/*")
                            .setShareFileUri(fileUri)
                            .setTitle(shareTitle)
                            .build()
                            .shareBySystem();
                }

                callback.onResult(ResultCode.Success, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(ResultCode.Failed, getvalueString(activity));
        } catch (Error e) {
            e.printStackTrace();
            callback.onResult(ResultCode.Failed, getvalueString(activity));
        } catch (Throwable e) {
            e.printStackTrace();
            callback.onResult(ResultCode.Failed, getvalueString(activity));
        }

    }

    /**
     * 判断是否安装目标应用
     *
     * @param mContext
     * @param packageName 目标应用安装后AndroidMainfest的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context mContext, String packageName) {
        // 获取packagemanager
        PackageManager packageManager = mContext.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Linear, case-insensitive scan over the installed packages; an empty list or no match
        // gives false, and a null packageName also gives false because equalsIgnoreCase(null) is
        // false. On Android 11 and later the list holds only packages visible to this app, so the
        // result also depends on the manifest's package visibility declarations.
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the share type picks the route; the image path and SDK level are just logged here.
     * QZone, Alipay, Tiktok and any type without a case report Failed with the generic text at
     * once. A null share type makes the switch throw NullPointerException after goShare is set and
     * before any callback runs.
     */
    @Override
    public void shareTo(Activity activity, ShareInfo shareInfo, final HeSDKResultCallback callback) {
        String path = shareInfo.getImgPath();
        HeLog.d(TAG + "path : " + path);
        HeLog.d(TAG + "VERSION : " + Build.VERSION.SDK_INT);
        goShare = true;
        //分享
        ShareType shareType = shareInfo.getShareType();
        switch (shareType) {
            case QZone:
                callback.onResult(ResultCode.Failed, getvalueString(activity));
                break;
            case WeChatFriends:
                shareToWechatFriends(activity, shareInfo, callback);
                break;
            case WeChatMoments:
                shareToWechatMoments(activity, shareInfo, callback);
                break;
            case Messager:
                shareToFacebookMessager(activity, shareInfo, callback);
                break;
            case Facebook:
                shareToFacebook(activity, shareInfo, callback);
                break;
            case QQFriends:
                shareToQQFriends(activity, shareInfo, callback);
                break;
            case Instagram:
                shareToInstagram(activity, shareInfo, callback);
                break;
            case Twitter:
                shareToTwitter(activity, shareInfo, callback);
                break;
            case SinaWeibo:
                shareToSinaWeibo(activity, shareInfo, callback);
                break;
            case LinkedIn:
                shareToLinkedin(activity, shareInfo, callback);
                break;
            case WhatsAPP:
                shareToWhatsApp(activity, shareInfo, callback);
                break;
            case Alipay:
                callback.onResult(ResultCode.Failed, getvalueString(activity));
                break;
            case Tiktok:
                callback.onResult(ResultCode.Failed, getvalueString(activity));
                break;
            default:
                callback.onResult(ResultCode.Failed, getvalueString(activity));
                break;
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public void copyFile(String oldPath, String newPath) {
        HeLog.d(TAG + "oldPath : " + oldPath);
        HeLog.d(TAG + "newPath : " + newPath);
        // A missing source file means nothing is written and no error is reported. Any I/O
        // exception is printed and swallowed, so callers cannot tell a failed copy from a
        // successful one.
        try {
            int byteread = 0; // 读取的字节数
            int bytesum = 0; // 已复制的字节总数
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                // Creates newPath or truncates an existing file there; a missing parent directory
                // makes this throw into the catch.
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[4096];
                // read can return fewer than 4096 bytes, so each round writes only byteread bytes.
                // For a 10000-byte file the rounds copy 4096, 4096 and 1808, and bytesum prints
                // 4096, 8192 and 10000.
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }
}
