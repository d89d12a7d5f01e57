/*
 * Manages the account session: channel login with a local token cache, account switching, logout,
 * account binding, role reports and real-name checks. A login resolves a channel adapter by name.
 * It then either restores a cached user from shared preferences or runs the adapter's login, sends
 * the channel uid and token to the user center, and fills the static _user through saveUserInfo
 * before telling the game listener. The listener must be set with setAccountListener first.
 * Listener status codes are 1 for success, 2 for cancel and 0 for failure. _user, _listener and
 * the cache keys are shared by every method, and logout empties the cache so the next login goes
 * back to the channel.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.callback.ChannelSDKLoginCallback;
import com.misarel.hei.adapter.callback.ChannelSDKUserDetialCallback;
import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.adapter.function.AccountAdapterBase;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKAccountListener;
import com.misarel.hei.android.constants.HeAntiAddict;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.utils.AESCbcUtil;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.UDIDUtils;
import com.misarel.hei.android.utils.UIUtils;
import com.misarel.hei.android.view.MobileLoginDialog;
import com.misarel.hei.android.view.NameVarifyDialog;
import com.misarel.hei.net.callback.HeSDKNetCallback;
import com.misarel.hei.net.certification.HeSDKCertHelper;
import com.misarel.hei.net.usercenter.HeSDKUserCenterHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/************************************************************
 * <h1>Class: [HeSDKAccountHelper]</h1>             *
 * <p/>
 * <h3>[账号模块管理类]</h3>                 *
 * <detail>                                                   *
 * 1. 用于对账号登录流程管理                                   *
 * 2. 用于对登录，接入各方渠道登录行为                         *
 * 3. 用于管理HE账号体系接口回调                               *
 * </detail>                                                  *
 */
public class HeSDKAccountHelper {

    private final static String TAG = "[HeSDKAccountHelper]  ";
    /**
     * Game-side callback, static so it is shared across instances. login refuses to start while it
     * is null, and the bind, guest and phone-confirm paths call it directly, so it has to be set
     * before them.
     */
    private static HeSDKAccountListener _listener;
    /**
     * Session user, static and shared. login replaces it with a fresh object before saveUserInfo
     * fills it, a successful channel logout replaces it again, and logout, submitUser and
     * getVerifiedInfo check its login flag.
     */
    private static UserInfo _user = new UserInfo();
    /**
     * Singleton holder, filled lazily by getInstance.
     */
    public static HeSDKAccountHelper instance;
    /**
     * Set from the login argument and forced to true when the channel reports a switch. The
     * success branch of login reads it to choose onSwitchAccount over onLogin.
     */
    private boolean isChangeAccount = false;

    /**
     * Creates the helper on the first call and returns the same object afterwards. The account
     * state lives in static fields, so every instance sees the same user and listener.
     */
    public static HeSDKAccountHelper getInstance() {
        if (instance == null) {//实现HeSDKAccount类的单实例模式
            instance = new HeSDKAccountHelper();
        }
        return instance;
    }

    /**
     * * 绑定账号 for 数据上报
     *
     * @param activity            用于执行接口的Activity
     * @param update_type         绑定类型 e.g: mobile,qq,weichat...
     * @param update_open_id      绑定信息 openId
     * @param update_union_id     绑定信息 unionid
     */
    public static void bindAccountForDP(Activity activity, String update_type, String update_open_id, String update_union_id) {
        // Builds the bind record from the current login (login channel, open id, union id, game
        // user id, data-collection app id) and the new binding, then logs it.
        UserInfo userInfo = HeSDKAccountHelper.getInstance().getUser();
        JSONObject object = new JSONObject();
        try {
            object.put("login_type", HeSDKBuilder.getInstance().getLoginChannelName());
            object.put("open_id", userInfo.getChannelUid()); //当前登录账号的 openid &token
            object.put("union_id", userInfo.getUnionid());
            object.put("gid", HeSDKBuilder.getInstance().getUserId());
            object.put("app_id", HeSDKBuilder.getInstance().getDcAppId());
            object.put("update_type", update_type); //绑定类型
            object.put("update_open_id", update_open_id);//绑定信息 openId
            object.put("update_union_id", update_union_id); //绑定信息 unionid
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HeLog.d("[HeSDKAccountHelper]  bindAccountForDP " + object.toString());
        // The bind is reported to the game as status 1, with the bound open id as the third
        // argument.
        _listener.onBindAccount(1, "", update_open_id);
    }


    /**
     * 设置渠道用户账号登录回调事件
     *
     * @param listener
     */
    public void setAccountListener(HeSDKAccountListener listener) {
        HeLog.d("[HeSDKAccountHelper]   setAccountListener, call ...");
        // Pending callbacks read this static field when they fire, so replacing the listener also
        // redirects results of a login already in progress.
        _listener = listener;
    }

    /**
     * 执行渠道登录
     *
     * @param activity
     * @param isChange    是否切换账号
     * @param channelName 渠道账号
     */
    public boolean login(final Activity activity, boolean isChange, final String channelName) {
        // Stored before any early return so that the asynchronous success branch can read it
        // later.
        isChangeAccount = isChange;
        HeLog.i("[HeSDKAccountHelper]   login, call ...");
        HeLog.d("[HeSDKAccountHelper]   login, isChange = " + isChangeAccount + ", channelName = " + channelName);
        // Without a listener no result could reach the game, so the login is refused with false
        // before any channel work.
        if (_listener == null) {
            HeLog.w(TAG + " 检测到没有设置回调函数，请调用setAccountListener传递有效的回调函数才能收到回调!");
            return false;
        }
        //获取渠道接入对象
        final ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);
        if (channelAdapter == null) {
            // Status 0 with no user. The false return also means nothing asynchronous was started.
            _listener.onLogin(0, null, "未找到到登录接口，请检查配置信息");
            return false;
        }
        //读取本地保存的登录记录
        String tempId = HeSharedPreferences.getString(activity, "he_login_channelUid");
        long expireTime = HeSharedPreferences.getLong(activity, "he_login_" + tempId + "_expireTime_" + channelName);
        String userInfo = HeSharedPreferences.getString(activity, "he_login_" + tempId + "_userInfo_" + channelName);
        // The stored expiry goes into the builder whether or not the cache is then used.
        HeSDKBuilder.getInstance().setExpireTime("" + expireTime);
        //渠道是否允许使用本地登录缓存
        boolean needGetToken = channelAdapter.getAccountAdapter() != null && channelAdapter.getAccountAdapter().useLoginCache();
        HeLog.d(TAG + " 当前登录过期时间为 ： " + expireTime);
        HeLog.d(TAG + " 当前登录时间为 ： " + System.currentTimeMillis());
        // The cache is used only while the current time in milliseconds is below the stored
        // expiry, the cached JSON is non-empty and the channel allows it. For example, expiry 5000
        // at time 4000 restores the user, while the 0 written by logout never matches.
        if (System.currentTimeMillis() < expireTime && !TextUtils.isEmpty(userInfo) && needGetToken) {
            HeLog.d(TAG + " 当前登录Token尚未过期  获取本地缓存返回游戏");
            // Refills _user from the cached JSON. saveUserInfo rewrites the cache only if that
            // JSON carries a non-zero expireTime. The listener then gets a user parsed again from
            // the same string, not _user itself.
            saveUserInfo(activity, channelName, userInfo);
            if (!isChange) {
                _listener.onLogin(1, UserInfo.getEntry(userInfo), "");
            } else {
                _listener.onSwitchAccount(1, UserInfo.getEntry(userInfo), "");
            }
            // False here means the result was delivered synchronously from the cache, not that the
            // login failed.
            return false;
        }
        // 开始登陆
        GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_start"
                , "", "", "", false, HeSDKBuilder.getInstance().getLogIndex());
        // This callback runs after the user center has answered for the channel uid and token, or
        // directly when the channel login fails, is cancelled or has no adapter.
        loginByPayChannel(activity, isChange, channelName, channelAdapter, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode resultCode, final String result) {
                HeLog.d(TAG + " opsLogin, callback, resultCode = " + resultCode + ", channelName = " + channelName);
                // Starts from an empty user so that no field of the previous account survives,
                // since saveUserInfo only copies non-empty fields.
                _user = new UserInfo();
                // Hides the loading dialog that getUserInfoFromHei shows before calling the user
                // center.
                UIUtils.hideLoadingDialog(activity);

                if (resultCode == ResultCode.SUCCESS) {
                    // Fills _user and the cache from the user center JSON under this channel name.
                    saveUserInfo(activity, channelName, result);
                    //判断渠道是否需要在执行一次获取详细的用户信息接口
                    if (channelAdapter.getAccountAdapter().needGetDetialInfo()) {
                        channelAdapter.getAccountAdapter().getUserDetialInfo(activity, getUser(), new ChannelSDKUserDetialCallback() {
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                _user = userInfo;
                                // The key uses the uid of the detailed user, so it matches the
                                // cache entry only when the channel returns the same uid.
                                HeSharedPreferences.put(activity, "he_login_" + userInfo.getChannelUid() + "_userInfo_" + channelName, _user.toJson());
                                GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                                        , "login_confirm_after", "success", "", getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                                if (!isChangeAccount) {
                                    _listener.onLogin(1, userInfo, "");
                                } else {
                                    _listener.onSwitchAccount(1, userInfo, "");
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                                        , "login_confirm_after", "failed"
                                        , "confirm token success,but get user detial failed from channel"
                                        , getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                                // A detail failure is always reported through onLogin with status
                                // 0, even during a switch.
                                _listener.onLogin(0, null, msg);
                            }
                        });
                    } else {
                        // Without the detail step, the user filled by saveUserInfo is returned as
                        // it is.
                        GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                                , "login_confirm_after", "success", result, getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                        if (!isChangeAccount) {
                            _listener.onLogin(1, getUser(), "");
                        } else {
                            _listener.onSwitchAccount(1, getUser(), "");
                        }
                    }
                } else if (resultCode == ResultCode.CANCEL) {
                    // The cancel and failure branches choose the callback from the isChange
                    // argument, not from isChangeAccount, so a switch reported by the channel does
                    // not affect them.
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_end"
                            , "cancel", result, "", false, HeSDKBuilder.getInstance().getLogIndex());
                    if (!isChange) {
                        _listener.onLogin(2, getUser(), "");
                    } else {
                        _listener.onSwitchAccount(2, getUser(), "");
                    }
                } else {
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_end"
                            , "failed", result, "", false, HeSDKBuilder.getInstance().getLogIndex());
                    if (!isChange) {
                        // On failure the result string holds the channel or server message and is
                        // passed on as the error text.
                        _listener.onLogin(0, getUser(), result);
                    } else {
                        _listener.onSwitchAccount(0, getUser(), result);
                    }
                }

            }
        });
        return true;
    }

    /**
     * 调起渠道对应登录接口
     *
     * @param activity
     * @param isChange    是否切换账号
     * @param channelName 渠道账号
     * @param callback    回调
     */
    public void loginByPayChannel(final Activity activity, boolean isChange, final String channelName
            , final ChannelAdapterBase channelAdapter, final HeSDKNetCallback callback) {
        HeLog.d(TAG + " loginByPayChannel  isChange = " + isChange + ", channelName = " + channelName);
        // Only the account adapter's login is used. Without an adapter the callback fails at once
        // and no channel UI is shown.
        AccountAdapterBase accountAdapter = channelAdapter.getAccountAdapter();
        if (accountAdapter != null) {
            // Adapter callbacks: login and switch both send the uid and token to the user center,
            // and a failure with code 1 means the user cancelled.
            accountAdapter.login(activity, isChange, channelName, new ChannelSDKLoginCallback() {
                @Override
                public void onLogin(String uid, String token, String extraParams) {
                    HeLog.d(TAG + " " + channelName + "渠道登录成功, token = " + token + ", uid = " + uid + ", extra = " + extraParams);
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                            , "login_channel_end", "success", "", getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                            , "login_confirm_before", "", "", uid, false, HeSDKBuilder.getInstance().getLogIndex());
                    // The user center's answer goes straight to the callback given by login.
                    getUserInfoFromHei(activity, channelAdapter, uid, token, extraParams, channelName, callback);
                }

                @Override
                public void onSwitch(String uid, String token, String extraParams) {
                    // Marks the session as a switch, so the success branch in login answers with
                    // onSwitchAccount even when login was called with isChange false.
                    isChangeAccount = true;
                    HeLog.d(TAG + " " + channelName + "渠道切换账号成功, token = " + token + ", uid = " + uid + ", extra = " + extraParams);
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                            , "login_channel_end", "success", "", getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName()
                            , "login_confirm_before", "", "", getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                    getUserInfoFromHei(activity, channelAdapter, uid, token, extraParams, channelName, callback);
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Clears the login flag of the current user before the result reaches login's
                    // handler, which then replaces _user.
                    _user.setLogin(false);
                    if (code == 1) {
                        HeLog.d(TAG + " 用户取消登录 ... ");
                        callback.onResult(HeSDKNetCallback.ResultCode.CANCEL, msg);
                    } else {
                        HeLog.w(TAG + " " + channelName + "渠道登录失败! errorCode = " + code + ", msg = " + msg);
                        callback.onResult(HeSDKNetCallback.ResultCode.FAILED, msg);
                    }
                }

                @Override
                public void onLimitNotify(AntiAddictInfo info) {
                    HeLog.d(TAG + " 当前用户命中渠道防沉迷，返回给游戏当前防沉迷信息 ");
                    // Anti-addiction limits go straight to the game listener and do not end the
                    // login flow.
                    _listener.onLimitNotify(info);
                }
            });
        } else {
            callback.onResult(HeSDKNetCallback.ResultCode.FAILED, "登录接口引入失败");
        }
    }


    /**
     * 执行渠道登出
     *
     * @param activity
     */
    public void logout(final Activity activity) {
        // Logout works on the login channel recorded in the builder and needs a logged-in _user.
        final String _loginChannelName = HeSDKBuilder.getInstance().getLoginChannelName();
        HeLog.d(TAG + " logout, call, isLogin = " + _user.isLogin() + "   _loginChannelName：" + _loginChannelName);
        if (_user.isLogin() && _loginChannelName != null) {
            HeLog.d(TAG + " logout, userId == " + _user.getUserID() + ", channelName = " + _loginChannelName);
            //清除本地缓存
            String uid = HeSharedPreferences.getString(activity, "he_login_channelUid");
            // Writing expiry 0 and an empty user JSON makes the cache check in login fail on the
            // next call for this uid and channel.
            HeSharedPreferences.put(activity, "he_login_" + uid + "_expireTime_" + _loginChannelName, 0l);
            HeSharedPreferences.put(activity, "he_login_" + uid + "_userInfo_" + _loginChannelName, "");

            //获取渠道接入信息并执行渠道登出动作
            final ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(_loginChannelName);
            // Without an adapter the logout still counts as a local success, after the cache has
            // been cleared.
            if (channelAdapter != null) {
                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName()
                        , "logout_channel_start", "", "");
                channelAdapter.getAccountAdapter().logout(activity, new ChannelSDKCallback() {

                    @Override
                    public void onResult(int status, int errorCode, String params) {
                        HeLog.d(TAG + " logout channel, callback, status = " + status + ", errorCode = " + errorCode + ", params = " + params);
                        // Maps the channel status: 1 means success and resets _user, 2 means
                        // cancel and keeps the session, and anything else is reported as 0 with
                        // the channel's params as the message.
                        int code = 0;
                        switch (status) {
                            case 1:
                                _user = new UserInfo();
                                code = 1;
                                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName()
                                        , "logout_channel_end", "", "success");
                                break;
                            case 2:
                                code = 2;
                                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName()
                                        , "logout_channel_end", "", "cancel");
                                break;
                            default:
                                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName()
                                        , "logout_channel_end", params, "failed");
                                break;
                        }

                        // The listener is checked here because logout does not require it to be
                        // set.
                        if (_listener != null) {
                            _listener.onLogout(code, params);
                        }
                    }
                });
            } else {
                if (_listener != null) {
                    _listener.onLogout(1, "未找到渠道登出接口，本地登出成功");
                }
            }
        } else {
            HeLog.d(TAG + " 登出异常, 检测到当前没有登录的用户!");
            if (_listener != null) {
                // Also reached when the builder has no login channel name.
                _listener.onLogout(0, "初始化失败");
            }
        }
    }

    /**
     * 直接调用当前登录渠道的登出接口
     *
     * @param activity
     */
    public void logout2(final Activity activity) {
        // Calls the channel logout for the recorded login channel without checking _user, touching
        // the cache keys or notifying the listener. The result is only logged and sent as a
        // data-collection event.
        String _loginChannelName = HeSDKBuilder.getInstance().getLoginChannelName();
        HeLog.d(TAG + "   _loginChannelName：" + _loginChannelName);
        final ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(_loginChannelName);
        if (channelAdapter != null) {
            GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName()
                    , "logout_channel_start", "clear login cache " + _loginChannelName, "");
            channelAdapter.getAccountAdapter().logout(activity, new ChannelSDKCallback() {
                @Override
                public void onResult(int status, int errorCode, String params) {
                    HeLog.d(TAG + " logout channel, callback, status = " + status + ", errorCode = " + errorCode + ", params = " + params);
                    GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName()
                            , "logout_channel_end", "clear login cache " + _loginChannelName, "success");
                }
            });
        }
    }

    /**
     * 提交用户信息
     *
     * @param activity
     * @param user     用户信息
     */
    public void submitUser(final Activity activity, UserInfo user) {
        // Requires a logged-in _user and a login channel. Otherwise the call is only logged.
        final String _loginChannelName = HeSDKBuilder.getInstance().getLoginChannelName();
        HeLog.d(TAG + " submitUser, call .. " + _loginChannelName);
        if (_user.isLogin() && _loginChannelName != null) {
            HeLog.d(TAG + " submitUser, UserInfo = " + user.toJson());
            // The checks run in order, and the first missing field ends the call before the
            // channel sees the data: userId, userName, type, and roleCTime only when type is
            // createRole.
            String userId = user.getUserID();

            //校验参数
            if (TextUtils.isEmpty(userId)) {
                HeLog.e(TAG + " submitUser,接口缺少 userId 字段");
                return;
            }

            if (TextUtils.isEmpty(user.getUserName())) {
                HeLog.e(TAG + " submitUser,接口缺少 userName 字段");
                return;
            }

            if (TextUtils.isEmpty(user.getType())) {
                HeLog.e(TAG + " submitUser,接口缺少 type 字段");
                return;
            }

            // type is known to be non-empty here, so the equals call works on a real string.
            if (TextUtils.isEmpty(user.getRoleCTime()) && user.getType().equals("createRole")) {
                HeLog.e(TAG + " submitUser,接口缺少 roleCTime 字段");
                return;
            }

            //获取当前登录渠道接入信息
            final ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(_loginChannelName);
            if (channelAdapter != null) {
                // The channel receives every report that passes the checks, whatever its type.
                channelAdapter.getAccountAdapter().submitUser(activity, user);
            }

            //上报内存变量
            if (user.getType().equals("enterServer")) {
                // The builder flag is set before the online report because updateGameDate returns
                // early while that flag is false.
                HeSDKBuilder.getInstance().setLogin(true);
                //上报游戏上下线数据
                updateGameDate(activity, "online");
            } else if (user.getType().equals("exitServer")) {
                // Offline is reported before the flag is cleared for the same reason. With the two
                // lines swapped, the offline report would be dropped.
                updateGameDate(activity, "offline");
                HeSDKBuilder.getInstance().setLogin(false);
            } else if (user.getType().equals("levelUp")) {
                // Level-ups also go to data collection. Other types reach only the channel, apart
                // from the online and offline reports.
                GspDcAgent.getInstance().dcLvlUp(user.getLevel(), userId);
            }
        } else {
            HeLog.i(TAG + " submitUser warning  >>>>>  User is null !");
        }
    }

    /**
     * 游戏主动调用学生防沉迷结果返回给渠道
     */
    public void reportAntiAddictExecute() {
        HeLog.d(TAG + " reportAntiAddictExecute ");
        //获取当前登录渠道接入信息
        String channelName = HeSDKBuilder.getInstance().getChannelName();
        ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);
        if (channelAdapter != null) {
            channelAdapter.getAccountAdapter().reportAntiAddictExecute();
        }
    }


    /**
     * 游戏调用实名认证接口，如果当前接入的渠道，需要接入渠道防沉迷，为走当前渠道的方案
     * 否则走SDK内部默认的防沉迷方案
     */
    public void getVerifiedInfo(final Activity activity, final ChannelSDKVerifiedCallback callback) {
        HeLog.d(TAG + " getVerifiedInfo ");
        //获取当前登录渠道接入信息
        String channelName = HeSDKBuilder.getInstance().getChannelName();
        // Starts true so that a missing adapter or a logged-out user leads to the SDK's own check.
        boolean useLocalAuth = true;
        ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);
        if (channelAdapter != null && _user.isLogin()) {
            //如果当前渠道接入需要实名认证，并且走了渠道方的流程 则不使用本地默认流程
            useLocalAuth = !channelAdapter.getAccountAdapter().getVerifiedInfo(activity, getUser(), callback);
        }
        //走默认防沉迷方案
        if (useLocalAuth) {
            getHeVerifiedInfo(activity, callback);
        }
    }

    /**
     * 魔方默认实名认证逻辑
     *
     * @param activity
     * @param callback
     */
    public void getHeVerifiedInfo(final Activity activity, final ChannelSDKVerifiedCallback callback) {
        // Looks up certification for the game user id held by the builder, which answers with JSON
        // carrying age and status.
        String userId = HeSDKBuilder.getInstance().getUserId();
        HeLog.d(TAG + "quaryNameInfoFromDP " + userId);
        HeSDKCertHelper.getInstance().searchForCube(activity, userId, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode code, String data) {
                if (code == ResultCode.SUCCESS) {
                    try {
                        JSONObject object = new JSONObject(data);
                        final int age = object.optInt("age");
                        final int status = object.optInt("status");
                        // Statuses 1 and 2 count as verified, and the adult flag is age > 17: age
                        // 18 gives 1, age 17 gives 0. A missing status reads as 0 through optInt
                        // and opens the dialog.
                        if (status == 1 || status == 2) {
                            callback.onResult(true, age > 17 ? 1 : 0, age);
                        } else {
                            goNameVarifyed(activity, callback);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Unparsable data and failed requests also fall back to the verification
                        // dialog.
                        goNameVarifyed(activity, callback);
                    }
                } else {
                    goNameVarifyed(activity, callback);
                }
            }
        });
    }

    /**
     * go He SDK built-in namevarified dialog
     *
     * @param activity
     * @param callback
     */
    private void goNameVarifyed(final Activity activity, final ChannelSDKVerifiedCallback callback) {
        final NameVarifyDialog dialog = new NameVarifyDialog(activity);
        // With cancelable off, back and outside touches do not close it; only its close and
        // confirm buttons do.
        dialog.setCancelable(false);
        dialog.setOnCancelClickListener(new NameVarifyDialog.onCancelClickListener() {
            @Override
            public void onCloseClick() {
                dialog.cancel();
                HeLog.d(TAG + " getHeVerifiedInfo cancel");
                // Closing reports not verified, with adult flag 0 and age 0.
                callback.onResult(false, 0, 0);
            }
        });
        dialog.setOnConfirmclickListener(new NameVarifyDialog.onConfrimClickListener() {
            @Override
            public void onConfrimClick(boolean verified, int status) {
                // Confirm runs the server lookup again, so an answer that still shows the user
                // unverified opens a new dialog. This repeats until the user is verified or closes
                // the dialog.
                dialog.cancel();
                // The dialog hands on the certified status; the lookup answers with the age.
                getHeVerifiedInfo(activity, callback);
            }
        });
        dialog.show();
    }

    /**
     * 游客登录
     *
     * @param activity
     */
    public void loginByGuest(Activity activity) {
        HeLog.d(TAG + " loginByGuest ");
        // Guest login uses the Android id as both channel uid and union id and marks the user
        // logged in, with no network call, cache write or data-collection event.
        _user.setChannelUid(UDIDUtils.getAndroidId(activity));
        _user.setUnionid(UDIDUtils.getAndroidId(activity));
        _user.setLogin(true);
        _listener.onLogin(1, getUser(), "");
    }

    /**
     * 手机号登录
     *
     * @param activity
     */
    public void loginByPhoneNum(final Activity activity) {
        HeLog.d(TAG + " loginByPhoneNum ");

        //读取本地登录缓存
        final String tempId = HeSharedPreferences.getString(activity, "he_login_channelUid");
        long expireTime = HeSharedPreferences.getLong(activity, "he_login_" + tempId + "_expireTime_mobile");
        String userInfo = HeSharedPreferences.getString(activity, "he_login_" + tempId + "_userInfo_mobile");
        HeLog.d(TAG + " 当前登录过期时间为 ： " + expireTime);
        HeLog.d(TAG + " 当前登录时间为 ： " + System.currentTimeMillis());
        // The start event is sent before the cache check, and every branch below sends a matching
        // end event.
        GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_start"
                , "", "", "", false, HeSDKBuilder.getInstance().getLogIndex());
        if (System.currentTimeMillis() < expireTime && !TextUtils.isEmpty(userInfo)) {
            HeLog.d(TAG + " 当前登录Token尚未过期  获取本地缓存返回游戏");
            final String phoneNum = HeSharedPreferences.getString(activity, "heLogin_phoneNum");
            final String obj = userInfo;
            if (_listener != null) {
                // On a cache hit, _user is refilled under the builder's login channel name and its
                // union id is replaced by the stored phone number. The listener gets a separate
                // user parsed from the cached JSON.
                saveUserInfo(activity, HeSDKBuilder.getInstance().getLoginChannelName(), obj);
                getUser().setUnionid(phoneNum);
                _listener.onLogin(1, UserInfo.getEntry(obj), "");
            }
            GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_end"
                    , "success", "use cache", tempId, false, HeSDKBuilder.getInstance().getLogIndex());
        } else {
            // With no valid cache, the phone dialog runs the login and hands back the user JSON
            // and the phone number.
            final MobileLoginDialog dialog = new MobileLoginDialog(activity);
            dialog.setCancelable(false);
            dialog.setOnCancelClickListener(new MobileLoginDialog.onCancelClickListener() {
                @Override
                public void onCloseClick() {
                    HeLog.d(TAG + " loginByPhoneNum cancel");
                    dialog.cancel();
                    if (_listener != null) {
                        // Cancel reports status 2 with no user.
                        _listener.onLogin(2, null, "登录取消");
                    }
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_end"
                            , "failed", "user cancel", "", false, HeSDKBuilder.getInstance().getLogIndex());
                }
            });

            dialog.setOnConfirmclickListener(new MobileLoginDialog.onConfrimClickListener() {
                @Override
                public void onConfrimClick(String userInfo, String phoneNum) {
                    // Saves under the fixed name mobile so that the cache check above finds it
                    // next time. It then sets the phone number as union id, which dcUserInfo
                    // encrypts before reporting.
                    saveUserInfo(activity, "mobile", userInfo);
                    getUser().setUnionid(phoneNum);
                    _listener.onLogin(1, getUser(), "");
                    dialog.cancel();
                    GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_channel_end"
                            , "success", "", getUser().getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
                }
            });
            dialog.show();
        }
    }

    /**
     * 绑定账号
     *
     * @param bindType 绑定类型:mobile,facebook,weichat,userName
     * @param activity
     */
    public void bindAccount(final Activity activity, final String bindType) {
        //当前登陆账号，无法绑定
        if (bindType.equals(HeSDKBuilder.getInstance().getLoginChannelName())) {
            // Binding the channel the user is logged in with is refused with status 0 before any
            // event is logged.
            HeLog.d("[HeSDKAccountHelper]  不能绑定当前登录的账号");
            _listener.onBindAccount(0, "不可绑定当前登录账号", "");
            return;
        }
        // Bind events use the bind type as channel and pass true where the login events pass
        // false.
        GspDcAgent.getInstance().dcLogin(bindType, "login_channel_start"
                , "", "", "", true, HeSDKBuilder.getInstance().getLogIndex());
        // Mobile binding reuses the phone login dialog: its channelUid becomes the open id and the
        // phone number becomes the union id.
        if (bindType.equals("mobile")) {
            final MobileLoginDialog dialog = new MobileLoginDialog(activity);
            dialog.setCancelable(false);
            dialog.setOnCancelClickListener(new MobileLoginDialog.onCancelClickListener() {
                @Override
                public void onCloseClick() {
                    HeLog.d(TAG + " bindAccount cancel");
                    dialog.cancel();
                    _listener.onBindAccount(2, "绑定取消", "");
                    GspDcAgent.getInstance().dcLogin("mobile", "login_channel_end", "cancel", ""
                            , "", true, HeSDKBuilder.getInstance().getLogIndex());
                }
            });

            dialog.setOnConfirmclickListener(new MobileLoginDialog.onConfrimClickListener() {
                @Override
                public void onConfrimClick(String userInfo, String mobileNo) {
                    HeLog.d(TAG + " bindAccount success : " + mobileNo);
                    dialog.cancel();
                    try {
                        // A user JSON that fails to parse ends the bind with status 0.
                        JSONObject object = new JSONObject(userInfo);
                        String openId = object.optString("channelUid");
                        GspDcAgent.getInstance().dcLogin("mobile", "login_channel_end", "success", ""
                                , openId, true, HeSDKBuilder.getInstance().getLogIndex());
                        HeSDKAccountHelper.bindAccountForDP(activity, bindType, openId, mobileNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        _listener.onBindAccount(0, "绑定出现异常", "");
                    }
                }
            });
            dialog.show();
        } else {
            //获取当前登录渠道接入信息
            final ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(bindType);
            // An unknown bind type is reported as a bind failure before the account adapter is
            // checked.
            if (channelAdapter == null) {
                _listener.onBindAccount(0, "绑定失败", "");
                return;
            }
            final AccountAdapterBase accountAdapter = channelAdapter.getAccountAdapter();
            if (accountAdapter != null) {
                // Runs the bind channel's login without a switch. It never touches _user, so the
                // current session is kept.
                accountAdapter.login(activity, false, bindType, new ChannelSDKLoginCallback() {
                    @Override
                    public void onLogin(String uid, String token, String extraParams) {
                        if (bindType.equals("wechat")) {
                            // For wechat the login result is first sent to the user center, whose
                            // JSON supplies the channelUid and channelToken for the detail call.
                            // The loading dialog shown by getUserInfoFromHei is hidden here.
                            getUserInfoFromHei(activity, channelAdapter, uid, token, extraParams, bindType, new HeSDKNetCallback() {
                                @Override
                                public void onResult(ResultCode code, String result) {
                                    UIUtils.hideLoadingDialog(activity);
                                    // An empty answer or unparsable JSON ends the bind with status
                                    // 0.
                                    if (!TextUtils.isEmpty(result)) {
                                        try {
                                            JSONObject object = new JSONObject(result);
                                            String channelUid = object.optString("channelUid");
                                            String channelToken = object.optString("channelToken");
                                            getUserDetialInfoForBind(activity, bindType, accountAdapter, channelUid, channelToken);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            _listener.onBindAccount(0, "绑定出现异常", "");
                                        }
                                    } else {
                                        _listener.onBindAccount(0, "绑定出现异常", "");
                                    }
                                }
                            });
                        } else {
                            // Other channels pass the uid and token from the channel login
                            // directly.
                            getUserDetialInfoForBind(activity, bindType, accountAdapter, uid, token);
                        }
                    }

                    // Switch and anti-addiction notices are ignored while binding.
                    @Override
                    public void onSwitch(String uid, String token, String extraParams) {

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Code 1 is a cancel, as in loginByPayChannel. Other codes append the
                        // channel message to the failure text.
                        if (code == 1) {
                            _listener.onBindAccount(2, "绑定取消", "");
                        } else {
                            _listener.onBindAccount(0, "绑定失败" + msg, "");
                        }
                    }

                    @Override
                    public void onLimitNotify(AntiAddictInfo info) {
                    }
                });
            }
        }
    }

    /**
     * Uses a separate UserInfo holding only the bound uid and token, so the detail call cannot
     * overwrite the session user. On success the bound uid and union id go to bindAccountForDP.
     */
    private void getUserDetialInfoForBind(final Activity activity, final String bindType, AccountAdapterBase accountAdapter, String uid, String token) {
        UserInfo localUser = new UserInfo();
        localUser.setChannelUid(uid);
        localUser.setChannelToken(token);
        accountAdapter.getUserDetialInfo(activity, localUser, new ChannelSDKUserDetialCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                GspDcAgent.getInstance().dcLogin("mobile", "login_channel_end", "success", "", userInfo.getChannelUid(), true, HeSDKBuilder.getInstance().getLogIndex());
                HeSDKAccountHelper.bindAccountForDP(activity, bindType, userInfo.getChannelUid(), userInfo.getUnionid());
            }

            @Override
            public void onFailed(String msg) {
                GspDcAgent.getInstance().dcLogin("mobile", "login_channel_end", "failed", msg, "", true, HeSDKBuilder.getInstance().getLogIndex());
                // A detail failure ends the bind with status 0.
                _listener.onBindAccount(0, "绑定失败，获取用户信息失败", "");
            }
        });
    }

    /**
     * 拼接登录参数，并登录He
     *
     * @param activity
     * @param factory         厂商名
     * @param loginChannelUid 用户ID
     * @param Token           用户token
     * @param extReserved     渠道拓展字段 预留
     * @param callback        回调
     */
    private void getUserInfoFromHei(Activity activity, ChannelAdapterBase channelAdapterBase, String loginChannelUid
            , String Token, String extReserved, String factory, HeSDKNetCallback callback) {
        Parameter params = new Parameter();
        // Optional values (channel app id, extra params) are sent only when non-empty. Uid, token,
        // platform, channel name and app id are always added.
        String channelAppId = channelAdapterBase.getAccountAdapter().getChannelAppId();
        if (!TextUtils.isEmpty(channelAppId)) {
            params.add("channelAppId", channelAppId);
        }
        if (!TextUtils.isEmpty(extReserved)) {
            params.add("extraParams", extReserved);
        }
        params.add("channelUid", loginChannelUid);
        params.add("channelToken", Token);
        params.add("platform", HeSDKBuilder.getInstance().getDcPlatform());
        params.add("channelName", factory);
        params.add("appId", HeSDKBuilder.getInstance().getAppId());
        // The loading dialog shown here is hidden by the login result handler. Other callers, such
        // as the wechat bind, hide it themselves.
        UIUtils.showLoadingDialog(activity);
        // The answer goes unchanged to the callback, so login's handler receives the user center
        // JSON and passes it to saveUserInfo.
        HeSDKUserCenterHelper.getInstance().loginUserCenter(activity, params, callback);
    }

    /**
     * 保存当前用户信息
     *
     * @param context  上下文
     * @param usertype 渠道远点渠道标志 （如微信，q登录，等登陆远点标志  区别于当前登录type mobile）
     * @param userinfo user 信息
     * @return
     */
    public boolean saveUserInfo(Context context, String usertype, String userinfo) {
        HeLog.d("[HeSDKAccountHelper]   " + "saveUserInfo call ...");
        // Empty input returns at once. An unparsable string is caught and logged before any field
        // of _user changes.
        if (!TextUtils.isEmpty(userinfo)) {
            try {
                JSONObject jsonObject = new JSONObject(userinfo);
                // optString gives an empty string for a missing key, so each field below
                // overwrites _user only when it is present and non-empty.
                String channelUid = jsonObject.optString("channelUid");//渠道uid
                String channelToken = jsonObject.optString("channelToken");//渠道token
                String heiToken = jsonObject.optString("heiToken");//魔方token
                String refreshToken = jsonObject.optString("refresh_token");//刷新token
                String unionid = jsonObject.optString("unionid");// unionid
                // The server's user says "adult", the cached user "verified".
                String verified = jsonObject.optString("adult", jsonObject.optString("verified"));// verified
                String sign = jsonObject.optString("sign");// sign
                String age = jsonObject.optString("age");// age
                // optLong gives 0 for a missing expireTime, which skips the caching step below.
                long expireTime = jsonObject.optLong("expireTime");// expireTime
                //设置loginchannel
                if (!TextUtils.isEmpty(channelUid)) {
                    _user.setChannelUid(channelUid);
                    _user.setLogin(true);
                }
                if (!TextUtils.isEmpty(heiToken)) {
                    _user.setHeiToken(heiToken);
                }
                if (!TextUtils.isEmpty(channelToken)) {
                    _user.setChannelToken(channelToken);
                }
                if (!TextUtils.isEmpty(refreshToken)) {
                    _user.setRefresh_token(refreshToken);
                }
                if (!TextUtils.isEmpty(unionid)) {
                    _user.setUnionid(unionid);
                }
                if (!TextUtils.isEmpty(verified)) {
                    _user.setVerified(verified);
                }
                if (!TextUtils.isEmpty(age)) {
                    _user.setAge(age);
                }
                if (!TextUtils.isEmpty(sign)) {
                    _user.setSign(sign);
                }
                // The origin comes from the builder's login channel, even when usertype names
                // another channel.
                String type = HeSDKBuilder.getInstance().getLoginChannelName();
                _user.setFrom(type);
                if (expireTime != 0) {
                    HeSDKBuilder.getInstance().setExpireTime("" + expireTime);
                    //保存渠道登陆的第一个openid
                    HeSharedPreferences.put(context, "he_login_channelUid", channelUid);
                    HeSharedPreferences.put(context, "he_login_" + channelUid + "_expireTime_" + usertype, expireTime);
                    HeSharedPreferences.put(context, "he_login_" + channelUid + "_userInfo_" + usertype, _user.toJson());
                    HeLog.d(TAG + " 当前登录过期时间为 ： " + expireTime);
                }
                // Returns false on both paths; callers in this class ignore the value.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 调用该方法告诉魔方服务器当前用户的上下线情况
     *
     * @param status online 和 offline 之一
     */
    public void updateGameDate(final Activity activity, String status) {
        // Reports only when the builder's login flag is set, the data-collection node is CN and
        // the release channel allows it. Each failed guard just logs and returns.
        if (!HeSDKBuilder.getInstance().isLogin()) {
            HeLog.d(TAG + "当前用户未登录时调用上报");
            return;
        }
        if (HeSDKBuilder.getInstance().getDCServerNode() != DcServerNode.CN) {
            HeLog.d(TAG + "非国服不上报用户行为");
            return;
        }
        if (!HeAntiAddict.upGameInfo(HeSDKBuilder.getInstance().getChannelName())) {
            HeLog.d(TAG + "当前渠道不上报用户上下线行为");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("gameUserId", HeSDKBuilder.getInstance().getUserId());
            object.put("status", status);
            object.put("releaseChannel", HeSDKBuilder.getInstance().getChannelName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON carries the game user id, online or offline, and the release channel.
        HeSDKCertHelper.getInstance().updateForCube(activity, object);
    }

    /**
     * 获取当前用户信息
     *
     * @return
     */
    public UserInfo getUser() {
        // Replaces a null user with an empty one, so callers never receive null.
        if (_user == null) {
            HeLog.w("HeSDKAccountHelper , error >>>>> getUser = null, create newUser !!!!!");
            _user = new UserInfo();
        }
        return _user;
    }

    /**
     * 用于统计用户域
     */
    public void dcUserInfo() {
        // Collects the login channel, open id, game user id and union id for the data-collection
        // user report.
        Map<String, String> parmas = new HashMap<String, String>();
        UserInfo userInfo = getUser();
        parmas.put("channel_name", HeSDKBuilder.getInstance().getLoginChannelName());
        parmas.put("open_id", userInfo.getChannelUid());
        parmas.put("gid", HeSDKBuilder.getInstance().getUserId());
        String _loginChannelName = HeSDKBuilder.getInstance().getLoginChannelName();
        // For mobile logins the union id holds the phone number set during phone login, so it is
        // AES-CBC encrypted before upload. Other channels send it unchanged.
        if ("mobile".equals(_loginChannelName)) {
            //手机号加密后再上报
            String mob = AESCbcUtil.encrypt(userInfo.getUnionid(), "PLACEHOLDER_SECRET_A", "PLACEHOLDER_SECRET_B");
            parmas.put("union_id", mob);
        } else {
            parmas.put("union_id", userInfo.getUnionid());
        }
        GspDcAgent.getInstance().dcUserInfo(parmas);
    }


}
