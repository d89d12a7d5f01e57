/*
 * Decides whether game info should be uploaded for a channel. It returns false when the channel
 * key is on the fixed exclusion list and true for any other key, including a null or empty one.
 * Matching is exact and case-sensitive through List.contains, and the list is rebuilt on every
 * call.
 */
package com.misarel.hei.android.constants;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HeAntiAddict {
    public static boolean upGameInfo(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return true;
        }
        List<String> noRegister = new ArrayList<>();
        noRegister.add("huawei");
        noRegister.add("mi");
        noRegister.add("bilibili");
        noRegister.add("vivo");
        noRegister.add("yyb");
        noRegister.add("oppo_offline");
        noRegister.add("oppo_online");
        noRegister.add("qihoo_offline");
        noRegister.add("m4399_online");
        noRegister.add("m4399_offline");
        noRegister.add("mz_online");
        noRegister.add("aligames");
        noRegister.add("nubia");
        noRegister.add("samsung");
        noRegister.add("lenovo");
        noRegister.add("meta");
        noRegister.add("kuaishou");
        noRegister.add("mgtv");
        noRegister.add("bytedance");
        noRegister.add("aligames_offline");//阿里官服
        noRegister.add("huawei_263"); //263需要排除
        return !noRegister.contains(channel);
    }
}
