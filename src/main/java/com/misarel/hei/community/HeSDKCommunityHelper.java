/*
 * Opens the community web screen, EntryActivity, with a map of player, device and network fields
 * and an Sdk_config describing its tabs and toolbar drawables. Both goHeCommunity overloads
 * replace blank player fields with "0", stop early unless the gsp_artifact_id asset setting
 * contains "gsp-community", and share the community_frist_launchtime preference, so whichever call
 * runs first fixes the ct value for later ones. The first overload always reads the app id from
 * assets and uses built-in tab addresses; the second also defaults language, and takes app id and
 * base URL from arguments with asset fallbacks.
 */
package com.misarel.hei.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.NetworkUtils;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.android.utils.RR;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.android.utils.UDIDUtils;
import com.misarel.webview.EntryActivity;
import com.misarel.webview.Sdk_config;
import com.misarel.webview.Tab_config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HeSDKCommunityHelper {


    /**
     * Prefix joined to each HeLog message; the messages begin with a space, so logs read with two
     * spaces after the bracket.
     */
    private static final String TAG = "[HeSDKCommunityHelper] ";

    /**
     * 启动社区运营活动
     *
     * @param activity         当前activity
     * @param pCoin            金币
     * @param sCoin            银币
     * @param role_avatar     url 角色头像
     * @param role_id           角色id
     * @param role_sid            服务器id
     * @param vip               vip
     * @param extra           附加参数
     * @param uver          渠道加载器版本号
     * @param level             角色等级, 为空时为 "0"
     * @param language          游戏语言 地区-语言
     * @param game_user_name          游戏用户名, 为空时为 "0"
     * @param platform_id           用户所在平台id, 为空时为 "0"
     * @param platform_uid          平台用户id, 为空时为 "0"
     * @param uuid              uuid
     * @param bool_show_fans_tab          bool值, 是否显示粉丝团
     * @param bool_show_faq_tab          bool值, 是否显示faq
     * @param bool_show_stages_tab          bool值, 是否显示关卡页
     */
    public static void goHeCommunity(Activity activity, String pCoin, String sCoin,
                                     String role_avatar, String role_id, String role_sid,
                                     String vip, String extra, String uver, String level,
                                     String language, String game_user_name, String platform_id,
                                     String platform_uid, String uuid,
                                     boolean bool_show_fans_tab,
                                     boolean bool_show_faq_tab,
                                     boolean bool_show_stages_tab) {
        // Blank uid, level, platform id and user name become "0" before anything else, even when
        // the artifact check below ends the call; language has no default in this overload, so an
        // empty value is sent as given.
        if (TextUtils.isEmpty(platform_uid)) {
            platform_uid = "0";
        }
        if (TextUtils.isEmpty(level)) {
            level = "0";
        }
        if (TextUtils.isEmpty(platform_id)) {
            platform_id = "0";
        }
        if (TextUtils.isEmpty(game_user_name)) {
            game_user_name = "0";
        }

        // Substring test on the configured artifact id: a value like "x-gsp-community-y" passes,
        // while a missing or empty one logs and returns without opening any screen.
        String lib_artifactId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_artifact_id");
        if (TextUtils.isEmpty(lib_artifactId) || !lib_artifactId.contains("gsp-community")) {
            HeLog.d(TAG + " 未引入社区SDK");
            return;
        }
        // This overload takes no appid argument, so the app id always comes from the asset config.
        String app_appid = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_android_community_appid");
        // A stored 0 counts as not yet recorded: the first call saves the current time, and every
        // later call, from either overload, reuses that saved value.
        long currentTimeMillis = HeSharedPreferences.getLong(activity, "community_frist_launchtime");
        if (currentTimeMillis == 0) {
            currentTimeMillis = System.currentTimeMillis();
            HeSharedPreferences.put(activity, "community_frist_launchtime", currentTimeMillis);
        }
        // Constant sent as the mac field; no device address is read.
        String mac = "020000000";


        // HashMap accepts null values, so arguments without a default, such as extra or uuid, are
        // stored as null when the caller passes null.
        Map<String, String> userInfo = new HashMap<>();
        userInfo.put("app", app_appid);
        // First-launch time in whole seconds: 1234567 ms stored gives "1234".
        userInfo.put("ct", String.valueOf(currentTimeMillis / 1000));
        userInfo.put("ext", extra);
        userInfo.put("gold", pCoin);
        // Device locale, separate from lt which carries the game's own language; English with
        // country US gives "en-US", and an empty country gives "en-".
        userInfo.put("lang", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        userInfo.put("level", level);
        userInfo.put("lt", language);
        userInfo.put("mac", mac);
        userInfo.put("model", Build.MODEL);
        userInfo.put("name", game_user_name);
        userInfo.put("os", "android");
        userInfo.put("osver", SysUtils.getOsVersion());
        userInfo.put("pf", platform_id);
        userInfo.put("pt", NetworkUtils.getOperatorType(activity));
        userInfo.put("roleavatar", role_avatar);
        userInfo.put("roleid", role_id);
        userInfo.put("rolesid", role_sid);
        userInfo.put("silver", sCoin);
        userInfo.put("src", "client");
        // Current time in seconds, recomputed on every call, unlike ct which stays at the first
        // launch.
        userInfo.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        userInfo.put("uid", platform_uid);
        userInfo.put("udid", UDIDUtils.getAndroidId(activity));
        userInfo.put("uuid", uuid);
        userInfo.put("uver", uver);
        // ver is the app's own version name from SysUtils, while uver is the caller-supplied
        // loader version.
        userInfo.put("ver", SysUtils.getVersionName(activity));
        userInfo.put("vip", vip);
        userInfo.put("network", NetworkUtils.getNetworkType(activity));
        userInfo.put("secret", "<community-secret>");

        // Tabs are added in the order fans, stages, FAQ, whatever order the flags come in as
        // parameters; with all three flags false an empty list is set.
        Sdk_config sdkConfig = new Sdk_config();
        ArrayList<Tab_config> pArrayList = new ArrayList<>();
        if (bool_show_fans_tab) {
            Tab_config pTab_config = new Tab_config();
            pTab_config.setTab_url("https://community.example/fans/ff.php");
            // Each tab pairs an unselected and a selected drawable looked up by resource name.
            int noselect_bgm_resid = RR.drawable(activity, "he_sq");
            pTab_config.setNoselect_bgm(noselect_bgm_resid);
            int selected_bgm_resid = RR.drawable(activity, "he_sq2");
            pTab_config.setSelected_bgm(selected_bgm_resid);
            pArrayList.add(pTab_config);
        }
        if (bool_show_stages_tab) {
            Tab_config pTab_config = new Tab_config();
            pTab_config.setTab_url("https://community.example/fans/ff.php?route=stages");
            int noselect_bgm_resid = RR.drawable(activity, "he_gl");
            pTab_config.setNoselect_bgm(noselect_bgm_resid);
            int selected_bgm_resid = RR.drawable(activity, "he_gl2");
            pTab_config.setSelected_bgm(selected_bgm_resid);
            pArrayList.add(pTab_config);
        }
        if (bool_show_faq_tab) {
            Tab_config pTab_config = new Tab_config();
            pTab_config.setTab_url("https://community.example/fans/faq.php");
            int noselect_bgm_resid = RR.drawable(activity, "he_kf");
            pTab_config.setNoselect_bgm(noselect_bgm_resid);
            int selected_bgm_resid = RR.drawable(activity, "he_kf2");
            pTab_config.setSelected_bgm(selected_bgm_resid);
            pArrayList.add(pTab_config);
        }
        // The list is set even when empty, so the config carries a tab list in every case.
        sdkConfig.setTab_configs(pArrayList);
        sdkConfig.setIs_post(true);
        // Toolbar back, close and background drawables are resolved by name the same way as the
        // tab icons.
        int back_btn_id = RR.drawable(activity, "he_fanhui");
        sdkConfig.setBack_btn_id(back_btn_id);
        int close_btn_id = RR.drawable(activity, "he_guanbi");
        sdkConfig.setClose_btn_id(close_btn_id);
        int top_bar_bg = RR.drawable(activity, "he_title");
        sdkConfig.setTop_bar_bg(top_bar_bg);

        Intent intent = new Intent(activity, EntryActivity.class);
        // The cast picks putExtra(String, Serializable); a Map has no putExtra overload of its
        // own, and HashMap implements Serializable.
        intent.putExtra("userInfo", (Serializable) userInfo);
        intent.putExtra("sdk_config", sdkConfig);
        HeLog.d(TAG + " 开启社区界面");
        // Launched from the caller's Activity, so no new-task flag is needed and the community
        // screen stacks above it.
        activity.startActivity(intent);
    }

    /**
     * 启动社区运营活动
     *
     * @param activity         当前activity
     * @param appid            为空时取 gsp_android_community_appid 配置
     * @param baseurl          服务器地址, 为空时使用默认地址
     * @param pCoin            金币
     * @param sCoin            银币
     * @param role_avatar     url 角色头像
     * @param role_id           角色id
     * @param role_sid            服务器id
     * @param vip               vip
     * @param extra           附加参数
     * @param uver          渠道加载器版本号
     * @param level             角色等级, 为空时为 "0"
     * @param language          游戏语言 地区-语言
     * @param game_user_name          游戏用户名, 为空时为 "0"
     * @param platform_id           用户所在平台id, 为空时为 "0"
     * @param platform_uid          平台用户id, 为空时为 "0"
     * @param uuid              uuid
     * @param bool_show_fans_tab          bool值, 是否显示粉丝团
     * @param bool_show_faq_tab          bool值, 是否显示faq
     * @param bool_show_stages_tab          bool值, 是否显示关卡页
     */
    public static void goHeCommunity(Activity activity, String appid, String baseurl, String pCoin, String sCoin,
                                     String role_avatar, String role_id, String role_sid,
                                     String vip, String extra, String uver, String level,
                                     String language, String game_user_name, String platform_id,
                                     String platform_uid, String uuid,
                                     boolean bool_show_fans_tab,
                                     boolean bool_show_faq_tab,
                                     boolean bool_show_stages_tab) {
        // Same blank-to-"0" defaults as the other overload, plus language, so lt is never empty
        // here.
        if (TextUtils.isEmpty(platform_uid)) {
            platform_uid = "0";
        }
        if (TextUtils.isEmpty(level)) {
            level = "0";
        }
        if (TextUtils.isEmpty(platform_id)) {
            platform_id = "0";
        }
        if (TextUtils.isEmpty(game_user_name)) {
            game_user_name = "0";
        }
        if (TextUtils.isEmpty(language)) {
            language = "0";
        }

        // Same artifact gate as above: a missing or non-matching gsp_artifact_id returns before
        // anything is stored or launched.
        String lib_artifactId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_artifact_id");
        if (TextUtils.isEmpty(lib_artifactId) || !lib_artifactId.contains("gsp-community")) {
            HeLog.d(TAG + " 未引入社区SDK");
            return;
        }
        // Shares the preference key with the first overload, so both report the same ct after the
        // first call of either.
        long currentTimeMillis = HeSharedPreferences.getLong(activity, "community_frist_launchtime");
        if (currentTimeMillis == 0) {
            currentTimeMillis = System.currentTimeMillis();
            HeSharedPreferences.put(activity, "community_frist_launchtime", currentTimeMillis);
        }
        String mac = "020000000";

        // An explicit appid wins; only a null or empty argument falls back to
        // gsp_android_community_appid from assets.
        if (TextUtils.isEmpty(appid)) {
            appid = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_android_community_appid");
        }

        // Base URL resolution order: argument, then the gsp_community_host asset setting, then the
        // built-in default; each step only runs when the previous result is null or empty.
        if (TextUtils.isEmpty(baseurl)) {
            baseurl = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_community_host");
        }
        if (TextUtils.isEmpty(baseurl)) {
            baseurl = "https://community.example/";
        }
        // Guarantees one trailing slash before tab paths are appended: "abc" becomes "abc/" and
        // the fans tab becomes "abc/fans/ff.php", while "abc/" is left as is.
        if (!baseurl.endsWith("/")) {
            baseurl = baseurl + "/";
        }
        Map<String, String> userInfo = new HashMap<>();
        // Same map as the first overload except that app comes from the resolved appid.
        userInfo.put("app", appid);
        userInfo.put("ct", String.valueOf(currentTimeMillis / 1000));
        userInfo.put("ext", extra);
        userInfo.put("gold", pCoin);
        userInfo.put("lang", Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        userInfo.put("level", level);
        userInfo.put("lt", language);
        userInfo.put("mac", mac);
        userInfo.put("model", Build.MODEL);
        userInfo.put("name", game_user_name);
        userInfo.put("os", "android");
        userInfo.put("osver", SysUtils.getOsVersion());
        userInfo.put("pf", platform_id);
        userInfo.put("pt", NetworkUtils.getOperatorType(activity));
        userInfo.put("roleavatar", role_avatar);
        userInfo.put("roleid", role_id);
        userInfo.put("rolesid", role_sid);
        userInfo.put("silver", sCoin);
        userInfo.put("src", "client");
        userInfo.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        userInfo.put("uid", platform_uid);
        userInfo.put("udid", UDIDUtils.getAndroidId(activity));
        userInfo.put("uuid", uuid);
        userInfo.put("uver", uver);
        userInfo.put("ver", SysUtils.getVersionName(activity));
        userInfo.put("vip", vip);
        userInfo.put("network", NetworkUtils.getNetworkType(activity));
        userInfo.put("secret", "<community-secret>");

        Sdk_config sdkConfig = new Sdk_config();
        ArrayList<Tab_config> pArrayList = new ArrayList<>();
        if (bool_show_fans_tab) {
            Tab_config pTab_config = new Tab_config();
            // Tab addresses follow the resolved base URL instead of the fixed host used by the
            // first overload.
            pTab_config.setTab_url(baseurl + "fans/ff.php");
            int noselect_bgm_resid = RR.drawable(activity, "he_sq");
            pTab_config.setNoselect_bgm(noselect_bgm_resid);
            int selected_bgm_resid = RR.drawable(activity, "he_sq2");
            pTab_config.setSelected_bgm(selected_bgm_resid);
            pArrayList.add(pTab_config);
        }
        // Stages is still added before FAQ, matching the first overload's tab order.
        if (bool_show_stages_tab) {
            Tab_config pTab_config = new Tab_config();
            pTab_config.setTab_url(baseurl + "fans/ff.php?route=stages");
            int noselect_bgm_resid = RR.drawable(activity, "he_gl");
            pTab_config.setNoselect_bgm(noselect_bgm_resid);
            int selected_bgm_resid = RR.drawable(activity, "he_gl2");
            pTab_config.setSelected_bgm(selected_bgm_resid);
            pArrayList.add(pTab_config);
        }
        if (bool_show_faq_tab) {
            Tab_config pTab_config = new Tab_config();
            pTab_config.setTab_url(baseurl + "fans/faq.php");
            int noselect_bgm_resid = RR.drawable(activity, "he_kf");
            pTab_config.setNoselect_bgm(noselect_bgm_resid);
            int selected_bgm_resid = RR.drawable(activity, "he_kf2");
            pTab_config.setSelected_bgm(selected_bgm_resid);
            pArrayList.add(pTab_config);
        }
        sdkConfig.setTab_configs(pArrayList);
        sdkConfig.setIs_post(true);
        int back_btn_id = RR.drawable(activity, "he_fanhui");
        sdkConfig.setBack_btn_id(back_btn_id);
        int close_btn_id = RR.drawable(activity, "he_guanbi");
        sdkConfig.setClose_btn_id(close_btn_id);
        int top_bar_bg = RR.drawable(activity, "he_title");
        sdkConfig.setTop_bar_bg(top_bar_bg);

        Intent intent = new Intent(activity, EntryActivity.class);
        intent.putExtra("userInfo", (Serializable) userInfo);
        intent.putExtra("sdk_config", sdkConfig);
        HeLog.d(TAG + " 开启社区界面");
        // Starts the screen from the caller's Activity with the same userInfo and sdk_config
        // extras as the first overload.
        activity.startActivity(intent);
    }

}
