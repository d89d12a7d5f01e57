/*
 * Maps a channel key to the package name of that channel's app store, returning an empty string
 * when no mapping applies. Most keys map to one fixed package. One key checks the installed
 * package list and picks between two store packages. Unknown keys fall to the default branch,
 * which returns a package only when the SDK platform matches one particular value.
 */
package com.misarel.hei.android.constants;

import android.content.Context;

import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.utils.SysUtils;

import java.util.List;

public class StorePackage {


    /**
     * 根据不同渠道获取应用商店包名
     * @param context 上下文
     * @return 应用商店的包名
     */
    public static String getAppMarketPackage(Context context, String channelName) {
        String storePackageName = "";
        // A String switch throws NullPointerException when channelName is null, and its matching
        // is exact and case-sensitive.
        switch (channelName) {
            case "googleplay":
                storePackageName = "com.android.vending";
                break;
            case "huawei":
                storePackageName = "com.huawei.appmarket";
                break;
            case "mi":
                storePackageName = "com.xiaomi.market";
                break;
            case "vivo":
                storePackageName = "com.bbk.appstore";
                break;
            case "oppo":
                // Picks the package it checks for when that package is installed or when the list
                // is null, and the alternative package otherwise.
                List<String> packageNameList = SysUtils.getAllPackageName(context);
                if (packageNameList != null) {
                    if (!packageNameList.contains("com.heytap.market")) {
                        storePackageName = "com.oppo.market";
                    } else {
                        storePackageName = "com.heytap.market";
                    }
                }else{
                    storePackageName = "com.heytap.market";
                }
                break;
            case "flyme":
                storePackageName = "com.meizu.mstore";
                break;
            case "amigo":
                storePackageName = "com.gionee.aora.market";
                break;
            case "360":
                storePackageName = "com.qihoo.appstore";
                break;
            case "lenovo":
                storePackageName = "com.lenovo.leos.appstore";
                break;
            case "yyb":
                storePackageName = "com.tencent.android.qqdownloader";
                break;
            case "samsung":
                storePackageName="com.sec.android.app.samsungapps";
                break;
            default:
                if ("taptap".equals(HeSDKBuilder.getInstance().getPlatform())) {
                    storePackageName = "com.taptap";
                }
                break;
        }

        return storePackageName;
    }

}
