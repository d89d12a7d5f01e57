package com.misarel.hei.adapter.function;

import android.app.Activity;
import android.content.Context;

import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.callback.ChannelSDKUserDetialCallback;
import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.entity.UserInfo;

/**
 * Default account behaviour for a channel without its own account SDK: every query reports
 * unsupported or not logged in, and subclasses override only what their channel offers.
 */
public class AccountAdapterBase {

    /**
     * 是否优先使用渠道SDK的登陆缓存.
     *
     * 是则使用上一次的登陆缓存, 否则强制弹出登陆界面(比如更换账号时).
     *
     * @return 是否优先使用上一次的登陆缓存.
     */
    public boolean useLoginCache() {
        // Default false, so a channel that does not override this never reuses a cached login.
        return false;
    }

    /**
     * 执行渠道SDK的登陆操作.
     *
     * @param activity 对应activity.
     *
     * @return 如果不支持, 则为false; 执行操作触发to G层, 则为true; 其余情况下, 接入方自行调用callback的结果接口.
     */
    public boolean login(Activity activity, boolean useAdvanceLogin, String account,
            ChannelSDKLoginCallback callback) {
        // False here means the channel has no login, and the callback is never invoked.
        return false;
    }

    /**
     * 渠道登出.
     *
     * 默认直接回调成功.
     */
    public boolean logout(Activity activity, ChannelSDKCallback callback) {
        // The callback is optional; a null callback just skips the success report.
        if (callback != null) {
            // This reports success even though the method returns false, so callers must not read
            // false as a failed logout.
            callback.onResult(1, 0, "渠道没有实现登出方法, 默认成功");
        }
        return false;
    }

    /**
     * 远程上报上次防沉迷安全日志.
     */
    public void reportAntiAddictExecute() {
    }

    /**
     * 返回是否已经登陆(渠道登陆).
     *
     * @param context 对应的context或activity.
     *
     * @return 是否已经登陆.
     */
    public boolean isLoggin(Context context) {
        // Without an override, this always reports not logged in, whatever context is passed.
        return false;
    }

    /**
     * 提交用户信息.
     *
     * @param activity 对应activity或context.
     * @param userInfo 用户信息.
     */
    public void submitUser(Activity activity, UserInfo userInfo) {
    }

    /**
     * 获取角色详细信息
     */
    public void getUserDetialInfo(Activity activity, UserInfo userInfo, ChannelSDKUserDetialCallback callback) {
    }

    /**
     * 是否需要获取角色详细信息
     */
    public boolean needGetDetialInfo() {
        // When false, getUserDetialInfo is expected not to be called, and its default does nothing
        // anyway.
        return false;
    }

    /**
     * 执行渠道SDK成就系统的开启.
     *
     * @param activity 对应activity.
     *
     * @return 是否支持调用该平台的内建成就功能.
     */
    public boolean achievementsOpen(Activity activity) {
        return false;
    }

    /**
     * 解锁渠道/平台成就.
     *
     * @param activity 对应activity.
     * @param achievementId 成就ID.
     * @param steps 步进数.
     *
     * @return 是否支持解锁成功.
     */
    public boolean achievementsUnlock(Activity activity, String achievementId, int steps) {
        return false;
    }

    /**
     * 获取总成就完成度.
     * 
     * @param activity 对应activity.
     * 
     * @return 是否支持获得该平台/渠道的完成度, 不支持则返回false, 否则返回true, 并由接入方自行回调callback.
     */
    public boolean getAchievementSteps(Activity activity, ChannelSDKCallback callback) {

        // The callback is never invoked when this returns false; only an override that returns
        // true owns calling it.
        return false;
    }

    /**
     * 执行渠道SDK的排行榜系统的开启.
     *
     * @param activity 对应activity.
     *
     * @return 是否支持调用该平台的内建排行榜功能.
     */
    public boolean openLeaderboards(Activity activity) {
        return false;
    }

    /**
     * 提交分数至平台/渠道排行榜.
     *
     * @param activity 对应activity.
     * @param leaderBoardId 排行榜ID.
     * @param score 分数.
     *
     * @return 是否支持提交分数至该平台/渠道排行榜.
     */
    public boolean updateScore(Activity activity, String leaderBoardId, long score) {
        // The score is a long, so overrides must not narrow it to int without a range check.
        return false;
    }

    /**
     * 执行渠道SDK内建的指定榜单开启.
     *
     * @param activity 对应activity.
     * @param leaderboardId 榜单ID.
     *
     * @return 是否支持调用该平台的内建指定排行榜功能.
     */
    public boolean openAssignLeaderboards(Activity activity, String leaderboardId) {
        return false;
    }

    /**
     * 获取渠道的ID.
     *
     * @return 渠道ID.
     */
    public String getChannelAppId() {
        // An empty string, never null, is the default, so callers can compare without a null
        // check.
        return "";
    }

    /**
     * 保存数据到渠道云端.
     *
     * @param activity 对应activity.
     * @param key 存档的时候, 用于区分.
     * @param value 存档的数据.
     *
     * @return 是否支持该功能.
     */
    public boolean saveToCloud(Activity activity, String key, String value) {
        return false;
    }

    /**
     * 从云端读档数据.
     *
     * @param activity 对应activity.
     *
     * @return 是否支持该功能.
     */
    public boolean loadToCloud(Activity activity, String key, ChannelSDKCallback callback) {
        // As with login and achievements, false means the callback is never called.
        return false;
    }

    /**
     * 录屏以分享精彩瞬间.
     */
    public void screenRecording(Activity activity) {
    }

    /**
     * 获取实名制相关的信息
     */
    public boolean getVerifiedInfo(Activity activity, UserInfo userInfo, ChannelSDKVerifiedCallback callback) {
        // Default false with no callback call; the caller must handle the missing result itself.
        return false;
    }

    /**
     * 是否支持录屏
     */
    public boolean isCaptureSupported(Activity activity) {
        // Default false, meaning the platform offers no recording; screenRecording is then a
        // no-op.
        return false;
    }

    /**
     * 录屏快捷浮动按钮是否显示
     */
    public boolean isOverlayVisible(Activity activity) {
        return false;
    }
}
