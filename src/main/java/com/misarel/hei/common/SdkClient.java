/*
 * Connects the game to the platform SDK. The game calls static methods here to sign in, pay,
 * share, log events, ask for permissions and update. Each method turns the game's JSON string into
 * SDK objects and hands them to the helpers, usually on the UI thread. Results come back through
 * three listener fields, which the constructor registers. These listeners turn SDK objects into
 * JSON strings with toJsonForGame and pass them to the SdkCallback. All calls share the static
 * activity, sdkCallback and level fields. An instance must be built before any static call, and
 * before initDc in particular, because those fields are set only by the constructor.
 */
package com.misarel.hei.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.gsp.android.GspMetaHive;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.gsp.android.dc.model.DcServerNode;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.callback.ChannelSDKVerifiedCallback;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;
import com.misarel.hei.adapter.constants.ResultCode;
import com.misarel.hei.adapter.constants.ShareType;
import com.misarel.hei.adapter.entity.AntiAddictInfo;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.adapter.entity.ShareInfo;
import com.misarel.hei.adapter.entity.UserInfo;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKAccountListener;
import com.misarel.hei.android.callback.HeSDKDownloadListener;
import com.misarel.hei.android.callback.HeSDKNotifyListener;
import com.misarel.hei.android.callback.HeSDKPurchaseListener;
import com.misarel.hei.android.constants.HeiErrorCode;
import com.misarel.hei.android.constants.StorePackage;
import com.misarel.hei.android.crash.CrashHelper;
import com.misarel.hei.android.crash.ErrorLogHelper;
import com.misarel.hei.android.helper.HeSDKAccountHelper;
import com.misarel.hei.android.helper.HeSDKAnalyticHelper;
import com.misarel.hei.android.helper.HeSDKCoreHelper;
import com.misarel.hei.android.helper.HeSDKPayHelper;
import com.misarel.hei.android.helper.HeSDKPushHelper;
import com.misarel.hei.android.helper.HeSDKShareHelper;
import com.misarel.hei.android.helper.HeSDKUIHelper;
import com.misarel.hei.android.helper.HeSDKUtilsHelper;
import com.misarel.hei.android.observer.TimerObserver;
import com.misarel.hei.android.open.HeSDKPurchase;
import com.misarel.hei.android.open.HeSDKUserCenter;
import com.misarel.hei.android.permissions.HePermissions;
import com.misarel.hei.android.permissions.OnPermission;
import com.misarel.hei.android.update.ApkUpdateUtils;
import com.misarel.hei.android.utils.CommonUtils;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.LocaleUtils;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.android.utils.RR;
import com.misarel.hei.android.utils.StringUtils;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.community.HeSDKCommunityHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏接口封装
 */
public class SdkClient {

    /**
     * Put in front of every log message from this class. It ends with a space, so text can be
     * added directly after it.
     */
    private static final String TAG = "[SdkClient] ";

    /**
     * Shared by every static method and every listener, and set only by the constructor. login,
     * bindAccount, switchAccount, logout and getCachePath use it with no null check, so the
     * constructor must run before any of them.
     */
    private static Activity activity;// 当前Activity
    /**
     * Receives every result sent back to the game. It is set together with activity, and listeners
     * and callbacks call it without a null check, so it must be set before any SDK result arrives.
     */
    private static SdkCallback sdkCallback;

    /**
     * The role level from the latest submitRoleData. It starts as "0". The callback registered in
     * initDc returns it to the data layer, and callPay copies it into the builder before each
     * payment.
     */
    private static String level = "0";

    /**
     * 初始化 client
     *
     * @param activity 当前活动
     */
    public SdkClient(Activity activity, SdkCallback callback) {
        // Both static fields are overwritten each time an instance is built, so the most recently
        // built client's activity and callback serve all static calls from then on.
        SdkClient.activity = activity;
        // Field initializers run before the constructor body, so the purchase, account and notify
        // listeners passed to the SDK below already exist. Each one holds this instance so it can
        // call the toJsonForGame methods.
        SdkClient.sdkCallback = callback;
        // provide Purchase Listener
        HeSDKPurchase.setListener(activity, purchaseListener);
        // provide Account State Listener
        HeSDKUserCenter.setListener(accountListener);
        // provide Notify listener
        HeSDKPushHelper.getInstance().setNotifyListener(notifyListener);
    }

    /**
     * Sets up the data-collection environment from the builder's configuration. A non-empty
     * cusHost replaces BasicEnvironment.dcHost before create runs. A null or empty cusHost leaves
     * the host to the server node's default URL.
     */
    public static void initDc(String cusHost) {
        // Without an activity there is no Application to build the environment from. The method
        // logs, returns, and leaves the init-success flag unset.
        if (activity == null) {
            HeLog.e(TAG + "初始化打点失败");
            return;
        }
        try {
            if (!TextUtils.isEmpty(cusHost)) {
                BasicEnvironment.dcHost = cusHost;
                HeLog.d(TAG + "当前打点使用自定义Host，Host地址为：" + BasicEnvironment.dcHost);
            } else {
                HeLog.d(TAG + "当前打点使用默认Host，Host地址为：" + HeSDKBuilder.getInstance().getDCServerNode().getDcUrl());
            }
            HeLog.d(TAG + " 当前采用的 Platform 为 " + HeSDKBuilder.getInstance().getDcPlatform());
            // The builder's app id is passed in two places. Zone id, server id and server name are
            // taken as the builder holds them right now, so values changed later are not seen
            // here.
            BasicEnvironment.create(activity.getApplication(), HeSDKBuilder.getInstance().getDcAppId(), HeSDKBuilder.getInstance().getDCServerNode(),
                    HeSDKBuilder.getInstance().getDcAppId(), HeSDKBuilder.getInstance().getDcPlatform(), HeSDKBuilder.getInstance().getSubPlatform(),
                    HeSDKBuilder.getInstance().getZoneId(), HeSDKBuilder.getInstance().getServerId(), HeSDKBuilder.getInstance().getServerName());
            // This flag is set only when create returns without throwing, so a failed create
            // leaves it false.
            HeSDKBuilder.getInstance().setInitDcSuccess(true);
            // The meta layer reads the level through this callback each time it needs it. The
            // callback returns the static field, so later submitRoleData calls are picked up
            // without registering again.
            GspMetaHive.getInstance().registerUserInfo(new GspMetaHive.UserInfoCallback() {
                @Override
                public String onUserLeverl() {
                    return level;
                }
            });
        } catch (GspException e) {
            // A GspException from environment creation ends the process with status 1. Any other
            // exception is only logged, and the method goes on.
            HeLog.e(TAG, "Unable to init hei Environment", e);
            System.exit(1);
        } catch (Exception e) {
            HeLog.e(TAG, " init hei Environment failed", e);
        }

        // The network-change listener and the push data event are registered whether or not the
        // environment was created, as long as activity was set.
        HeSDKUtilsHelper.getInstance().registNetChange(activity);
        HeSDKPushHelper.getInstance().dcPush2(activity);
    }

    /**
     * 登录游戏SDK服务器
     */
    public static void login(final String channelName) {
        HeLog.i(TAG + "Game call Android --- login ...");
        // Each login attempt raises the builder's login index by one before the start event is
        // recorded; for example, index 3 becomes 4. onLogin reads the same index for its login_end
        // event, which pairs the start and end records.
        int login_index = HeSDKBuilder.getInstance().getLogIndex();
        HeSDKBuilder.getInstance().setLogIndex(login_index + 1);
        GspDcAgent.getInstance().dcLogin(channelName, "login_start", "", "", "", false, HeSDKBuilder.getInstance().getLogIndex());
        // The channel login runs on the UI thread. Its result comes back through
        // accountListener.onLogin, not through a return value.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HeSDKUserCenter.login(activity, channelName);
            }
        });
    }

    /**
     * 绑定游戏SDK服务器
     */
    public static void bindAccount(final String channelName) {
        HeLog.i(TAG + "Game call Android --- bindAccount ...");
        // The target channel and the bind flag are stored before the UI call. onBindAccount reads
        // the channel name for its event and clears the flag, whatever the outcome.
        HeSDKBuilder.getInstance().setBindChannelName(channelName);
        HeSDKBuilder.getInstance().setBindAccount(true);
        // The start event reads the channel uid of the current SDK user, so a user object must
        // already exist when this is called.
        GspDcAgent.getInstance().dcBind(HeSDKBuilder.getInstance().getLoginChannelName(), channelName,
                HeSDKAccountHelper.getInstance().getUser().getChannelUid(), "", "bind_start", "", "");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HeSDKUserCenter.bindAccount(activity, channelName);
            }
        });
    }

    /**
     * 切换游戏SDK服务器
     */
    public static void switchAccount(final String channelName) {
        HeLog.i(TAG + "Game call Android --- changeAccount ...");
        // The switch runs on the UI thread. Its result comes back through
        // accountListener.onSwitchAccount.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HeSDKUserCenter.switchAccount(activity, channelName);
            }
        });
    }

    /**
     * 游戏SDK服务器登出
     */
    public static void logout() {
        HeLog.i(TAG + "Game call Android --- logout ...");
        // The logout_start event is recorded before the exit record is sent and before the channel
        // logout starts.
        GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName(), "logout_start", "", "");
        try {
            // Builds an exitServer role record from the builder's user id, name and level. Zone id
            // and zone name are "0" and the creation time is empty.
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("userID", HeSDKBuilder.getInstance().getUserId());
            jsonobject.put("userName", HeSDKBuilder.getInstance().getUserName());
            jsonobject.put("level", HeSDKBuilder.getInstance().getLevel());
            jsonobject.put("gameZoneId", "0");
            jsonobject.put("gameZoneName", "0");
            jsonobject.put("type", "exitServer");
            jsonobject.put("roleCTime", "");
            // This passes through submitRoleData, which sets level from the record again. Because
            // the type is exitServer, the game user id is not pushed to the data layer.
            submitRoleData(jsonobject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The channel logout runs on the UI thread. Its result comes back through
        // accountListener.onLogout.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HeSDKUserCenter.logout(activity);
            }
        });
    }

    /**
     * 游戏SDK服务器提交战入场景信息
     *
     * @param role 角色信息
     */
    public static void submitRoleData(String role) {
        HeLog.i(TAG + "Game call Android --- submitRoleData， json : " + role);
        // The role JSON is parsed into a UserInfo. Its level and type are read straight away, so
        // the parse must produce an object with a type.
        final UserInfo user = UserInfo.getEntry(role);
        // Every record updates the level, including the exitServer record sent by logout. The
        // level callback and later payments therefore always use the latest value.
        level = user.getLevel();
        HeSDKBuilder.getInstance().setLevel(level);
        // Only an enterServer record passes the game user id and name to the data layer. Other
        // types, such as level-up or exitServer records, skip that step.
        if (user.getType().equals("enterServer")) {
            setGameUserIdForGSP(user.getUserID(), user.getUserName());
        }
        // If no activity is set, the level is still stored, but the role data is not sent to the
        // channel SDK.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeSDKUserCenter.sumbitUserInfo(activity, user);
                }
            });
        }
    }

    /**
     * 防沉迷数据上报
     *
     * @param jsonString 防沉迷信息
     */
    public static void reportAntiAddictExecute(String jsonString) {
        HeLog.i(TAG + "Game call Android ---  reportAntiAddictExecute dialog " + jsonString);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            AntiAddictInfo info = new AntiAddictInfo();
            // optInt returns 0 when the key is missing, so a record without type follows the
            // title/message/status branch.
            int type = jsonObject.optInt("type");
            info.setType(type);
            // Type 3 carries only a URL. Every other type carries title, message and status, and
            // the URL is left unset.
            if (type == 3) {
                String url = jsonObject.optString("url");
                info.setUrl(url);
            } else {
                String title = jsonObject.optString("title");
                String message = jsonObject.optString("message");
                int status = jsonObject.optInt("status");
                info.setTitle(title);
                info.setMessage(message);
                info.setStatus(status);
            }
            // The dialog is shown with whatever fields were parsed. If the JSON fails to parse,
            // the stack trace is printed and no dialog appears.
            HeSDKUIHelper.getInstance().showLimitDialog(activity, info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void setGameUserIdForGSP(String userId, String userName) {
        String _userName;
        HeLog.i(TAG + "Game call Android   setGameUserIdForGSP =" + userName + "  " + userId);

        // The first-login work runs only when the id is non-empty and differs from the id in the
        // builder. A repeated enterServer record for the same user skips it, but the user name
        // below is still updated every time.
        if (!TextUtils.isEmpty(userId) && !userId.equals(HeSDKBuilder.getInstance().getUserId())) {
            HeLog.d(TAG + "set UserID to DC");
            HeSDKBuilder.getInstance().setUserId(userId);
            // The new id is saved under "he_userId". The SDK user is then marked as logged in
            // before the background service starts and the data layer switches to this user.
            HeSharedPreferences.put(activity, "he_userId", userId);
            HeSDKAccountHelper.getInstance().getUser().setLogin(true);
            TimerObserver.getInstance().startBgService();
            BasicEnvironment.getInstance().changeGameUserId(userId, userName);

            // Missed orders are queried one second after login. The Handler is bound to the main
            // looper, so the calling thread need not have one.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    HeLog.d(TAG + "用户登录成功后查询漏单");
                    HeSDKPayHelper.getInstance().queryMissOrder(activity);
                }
            }, 1000);
            // The push launch intent is processed, the push alias is set to the game user id, and
            // the user-info event is recorded, all after the missed-order query has been
            // scheduled.
            HeSDKPushHelper.getInstance().getLaunchIntent(activity);
            HeSDKPushHelper.getInstance().setAlias(activity, userId);
            HeSDKAccountHelper.getInstance().dcUserInfo();
        }
        _userName = userName;
        // A name longer than 20 characters is cut to its first 19. For example, a 25-character
        // name keeps characters 0 to 18. A name of exactly 20 characters is kept whole.
        if (!TextUtils.isEmpty(_userName) && _userName.length() > 20) {
            _userName = _userName.substring(0, 19);
        }
        HeSDKBuilder.getInstance().setUserName(_userName);
        // The data layer gets the id and name again on every call, this time with the shortened
        // name. This happens even when the block above did not run, for example when userId is
        // empty or unchanged.
        BasicEnvironment.getInstance().changeGameUserId(userId, _userName);
    }

    /**
     * 设置推送标签
     *
     * @param topics 推送标签
     */
    public static void setPushTopics(String[] topics) {
        HeLog.i(TAG + "Game call Android --- setPushTopics : " + StringUtils.join(topics, ","));
        // Duplicate topics collapse in the set, so {"a","b","a"} sends two tags, and order is not
        // kept. topics must not be null, because its length is read.
        Set<String> tagSet = new HashSet<String>();
        for (int i = 0; i < topics.length; i++) {
            tagSet.add(topics[i]);
        }
        HeSDKPushHelper.getInstance().setTopic(activity, tagSet);
    }

    /**
     * 跳转应用商店评分界面
     */
    public static void openStoreReview() {
        HeLog.i(TAG + "Game call Android --- openStoreReview ");
        // The channel name is lowercased before the store package is looked up. An empty result
        // means the channel has no store to open, and a localized toast is shown.
        String channelName = HeSDKBuilder.getInstance().getChannelName().toLowerCase();
        String marketPackage = StorePackage.getAppMarketPackage(activity, channelName);
        if (TextUtils.isEmpty(marketPackage)) {
            HeLog.e(TAG + "当前渠道不支持跳转到应用商店 ： " + channelName);
            String toast = RR.stringTo(activity, "he_store_unsuport");
            Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=" + SysUtils.getPackageName(activity));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //指定应用商店包名
                intent.setPackage(marketPackage);
                activity.startActivity(intent);
            } catch (Exception e) {
                // startActivity throws when no installed app handles the intent. A googleplay
                // channel gets a localized resource string; every other channel gets a fixed
                // Chinese message.
                HeLog.e(TAG, "跳转应用市场失败", e);
                if (channelName.toLowerCase().equals("googleplay")) {
                    String toast = RR.stringTo(activity, "he_store_uninstall");
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "未安装相应的应用商店", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 支付
     *
     * @param jsonObject 商品信息
     */
    public static void callPay(String jsonObject) {
        HeLog.i(TAG + "Game call Android --- callPay， json : " + jsonObject);
        // The latest role level is copied into the builder before the payment starts, so the
        // payment flow and its events see it.
        HeSDKBuilder.getInstance().setLevel(level);
        if (activity != null) {
            try {
                // optString turns any missing key into "", so an absent field becomes an empty
                // string in PaymentInfo, never null.
                JSONObject obj = new JSONObject(jsonObject);
                String goodsId = obj.optString("goodsId");
                final String channelName = obj.optString("channelName");
                String price = obj.optString("price");
                String name = obj.optString("name");
                String desc = obj.optString("desc");
                // The "developerPayload" key fills the developer payload. "gameHeaderPayload" is
                // copied as it is.
                String extraInfo = obj.optString("developerPayload");
                String gameHeaderPayload = obj.optString("gameHeaderPayload");
                final PaymentInfo info = new PaymentInfo();
                info.setGoodsId(goodsId);
                info.setPrice(price);
                info.setName(name);
                info.setDesc(desc);
                info.setDeveloperPayload(extraInfo);
                info.setGameHeaderPayload(gameHeaderPayload);
                // The pay channel is stored for later stages. A payment status event with code
                // PAYMENT_UNKNOWN records the full raw JSON before the SDK is called.
                HeSDKBuilder.getInstance().setPayChannelName(channelName);
                HeSDKPayHelper.getInstance().dcPaymentStatus(HeiErrorCode.PAYMENT_UNKNOWN, "call_payment", "", jsonObject);
                // The channel payment runs on the UI thread. Its result comes back through
                // purchaseListener.purchased. A JSON parse error is only printed, so the game gets
                // no callback in that case.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HeSDKPurchase.pay(activity, channelName, info);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 获取支付记录
     */
    public static void queryPurchaseHistory() {
        HeLog.i(TAG + "Game call Android --- queryPurchaseHistory ");
        // With no activity, nothing is requested and no callback follows. Otherwise the result
        // comes back through purchaseListener.queryPurchaseHistoryAsync.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeSDKPurchase.queryPurchaseHistoryAsync(activity);
                }
            });
        }
    }

    /**
     * 获取全量商品列表信息
     */
    public static void requestAllProductInfo() {
        HeLog.i(TAG + "Game call Android --- requestAllProductInfo ");
        // With no activity, nothing is requested. Otherwise the product list comes back through
        // purchaseListener.queryAllProductInfo.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeSDKPurchase.requestAllProductInfo(activity);
                }
            });
        }
    }


    /**
     * 用户是否同意隐私政策
     *
     * @param isAgree 是否同意
     */
    public static void setConsent(boolean isAgree) {
        HeLog.i(TAG + "Game call Android --- setConsent : " + isAgree);
        // Consent is always sent to the data layer as "1" or "0", even when there is no activity.
        GspDcAgent.getInstance().setConsent(isAgree ? "1" : "0");
        // Only agreement is saved under "agreePrivacyPolicy" and triggers onUserAgreed. Refusing
        // does not clear a true value saved earlier.
        if (isAgree) {
            if (activity != null) {
                HeSharedPreferences.put(activity, "agreePrivacyPolicy", true);
                HeSDKCoreHelper.getInstance().onUserAgreed(activity);
            }
        }
    }

    /**
     * 自定义事件打点
     *
     * @param positionName  打点事件名称
     * @param extractString 消息体字符串
     */
    public static void dc(String positionName, String extractString) {
        HeLog.i(TAG + "Game call Android --- dc， _ac_type : " + positionName);
        HeLog.i(TAG + "Game call Android --- extract， extract : " + extractString);
        // A non-empty extract is parsed by Gson into a string-to-string map. A parse exception
        // from Gson reaches the caller, and the event is not recorded.
        if (!TextUtils.isEmpty(extractString)) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            Gson gson = new Gson();
            Map<String, String> extract = gson.fromJson(extractString, type);
            // Each pair is logged only for debugging; the map itself is passed on unchanged.
            for (Map.Entry<String, String> entry : extract.entrySet()) {
                HeLog.d(TAG + "  Key = " + entry.getKey() + ", Value = " + entry.getValue());
            }
            GspDcAgent.getInstance().record(positionName, extract);
        } else {
            // A null or empty extract still records the event, with a null map.
            GspDcAgent.getInstance().record(positionName, null);
        }
    }

    /**
     * 分享
     *
     * @param extractString 分享信息
     */
    public static void share(String extractString) {
        HeLog.i(TAG + "Game call Android --- share， extract : " + extractString);
        // A null or empty argument reports code 0 at once with a prompt to choose a share type.
        if (!TextUtils.isEmpty(extractString)) {
            try {
                JSONObject jsonObject = new JSONObject(extractString);
                String typeStr = jsonObject.optString("shareType");
                String imagePath = jsonObject.optString("imgPath");
                String text = jsonObject.optString("shareContent");
                String title = jsonObject.optString("shareTitle");
                String shareUrl = jsonObject.optString("targetUrl");
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setImgPath(imagePath);
                shareInfo.setShareText(text);
                shareInfo.setShareTitle(title);
                shareInfo.setTargetUrl(shareUrl);
                // shareType must match an enum constant name exactly, with the same letter case,
                // such as "WeChatMoments". A missing key gives "", which matches none of them.
                if (typeStr.equals(ShareType.QQFriends.name())) {
                    shareInfo.setShareType(ShareType.QQFriends);
                } else if (typeStr.equals(ShareType.QZone.name())) {
                    shareInfo.setShareType(ShareType.QZone);
                } else if (typeStr.equals(ShareType.WeChatFriends.name())) {
                    shareInfo.setShareType(ShareType.WeChatFriends);
                } else if (typeStr.equals(ShareType.WeChatMoments.name())) {
                    shareInfo.setShareType(ShareType.WeChatMoments);
                } else if (typeStr.equals(ShareType.SinaWeibo.name())) {
                    shareInfo.setShareType(ShareType.SinaWeibo);
                } else if (typeStr.equals(ShareType.Facebook.name())) {
                    shareInfo.setShareType(ShareType.Facebook);
                } else if (typeStr.equals(ShareType.Instagram.name())) {
                    shareInfo.setShareType(ShareType.Instagram);
                } else if (typeStr.equals(ShareType.Twitter.name())) {
                    shareInfo.setShareType(ShareType.Twitter);
                } else if (typeStr.equals(ShareType.Messager.name())) {
                    shareInfo.setShareType(ShareType.Messager);
                } else if (typeStr.equals(ShareType.LinkedIn.name())) {
                    shareInfo.setShareType(ShareType.LinkedIn);
                } else if (typeStr.equals(ShareType.WhatsAPP.name())) {
                    shareInfo.setShareType(ShareType.WhatsAPP);
                } else if (typeStr.equals(ShareType.PhotoAlbum.name())) {
                    shareInfo.setShareType(ShareType.PhotoAlbum);
                } else {
                    // An unsupported type returns without calling sdkCallback, so the game gets no
                    // share result, and no start event is recorded.
                    HeLog.d(TAG + "分享到暂不支持的平台");
                    return;
                }

                // The same map is sent twice. First it goes out with op_step "start". The callback
                // then changes it to "end" and adds the result, so both events carry the same
                // op_type.
                final Map<String, String> extractMap =  new HashMap<>();
                extractMap.put("op_type", typeStr);
                extractMap.put("op_step", "start");
                GspDcAgent.getInstance().dcShare(extractMap);

                HeSDKShareHelper.getInstance().share(activity, shareInfo, new HeSDKResultCallback() {
                    @Override
                    public void onResult(ResultCode code, String msg) {
                        HeLog.i(TAG + "Android call Game --- share code: " + code + "  msg:" + msg);
                        extractMap.put("op_step", "end");
                        // Result codes map as follows: Success becomes 1, Cancel becomes 2, and
                        // anything else becomes 0 with the SDK message. op_result records the same
                        // number as a string.
                        if (code == ResultCode.Success) {
                            sdkCallback.onShareResult(1, "success");
                            extractMap.put("op_result", "1");
                        } else if (code == ResultCode.Cancel) {
                            sdkCallback.onShareResult(2, "failed");
                            extractMap.put("op_result", "2");
                        } else {
                            sdkCallback.onShareResult(0, msg);
                            extractMap.put("op_result", "0");
                            extractMap.put("op_message", msg);
                        }
                        GspDcAgent.getInstance().dcShare(extractMap);
                    }
                });
            } catch (JSONException e) {
                // A JSON parse failure reports code 0 with a parameter-error message.
                HeLog.e(TAG, "分享失败，请检查穿参", e);
                sdkCallback.onShareResult(0, "参数异常");
            }
        } else {
            sdkCallback.onShareResult(0, "请选择分享类型");
        }

    }


    /**
     * 显示社区界面
     *
     * @param jsonString 消息体
     */
    public static void showCommunity(String jsonString) {
        HeLog.i(TAG + "Game call Android --- showCommunity， json : " + jsonString);

        if (activity != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // optString turns each missing role field into "".
                String gold = jsonObject.optString("gold");
                String silver = jsonObject.optString("silver");
                String roleavatar = jsonObject.optString("roleavatar");
                String roleid = jsonObject.optString("roleid");
                String rolesid = jsonObject.optString("rolesid");
                String vip = jsonObject.optString("vip");
                String ext = jsonObject.optString("ext");
                String uver = jsonObject.optString("uver");
                String url = "";
                // url is read only when the key is present, and otherwise stays "".
                if (jsonObject.has("url")) {
                    url = jsonObject.optString("url");
                }

                // Each of the three feature switches defaults to true when its key is absent. A
                // present key goes through optBoolean, which reads false unless the value is a
                // boolean or the string "true".
                boolean useCommunity = true;
                if (jsonObject.has("useCommunity")) {
                    useCommunity = jsonObject.optBoolean("useCommunity");
                }

                boolean useCustomerService = true;
                if (jsonObject.has("useCustomerService")) {
                    useCustomerService = jsonObject.optBoolean("useCustomerService");
                }

                boolean useRaiders = true;
                if (jsonObject.has("useRaiders")) {
                    useRaiders = jsonObject.optBoolean("useRaiders");
                }

                String appId;
                // The app id key depends on the server node: the CN node uses the domestic key,
                // and every other node uses the oversea key.
                if (HeSDKBuilder.getInstance().getDCServerNode() == DcServerNode.CN) {
                    appId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_android_community_appid");
                } else {
                    appId = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_android_community_oversea_appid");
                }

                // Role fields from the JSON are combined with the builder's level, login channel,
                // user name, platform and user id, plus the current session uuid.
                HeSDKCommunityHelper.goHeCommunity(activity, appId, url, gold, silver, roleavatar, roleid, rolesid, vip, ext, uver,
                        HeSDKBuilder.getInstance().getLevel(), HeSDKBuilder.getInstance().getLoginChannelName(), HeSDKBuilder.getInstance().getUserName(),
                        HeSDKBuilder.getInstance().getDcPlatform(), HeSDKBuilder.getInstance().getUserId(), GspMetaInfo.getInstance().getSessionUuid(),
                        useCommunity, useCustomerService, useRaiders);
            } catch (JSONException e) {
                // A JSON parse failure is only logged, and no page opens.
                HeLog.e(TAG, "社区界面打开失败", e);
            }
        }
    }

    /**
     * 请求权限
     *
     * @param permissions 全部权限
     */
    public static void requestPermissions(String[] permissions) {
        HeLog.i(TAG + "Game call Android --- requestPermissions : " + StringUtils.join(permissions, ","));
        if (activity != null) {
            // Codes sent back: 1 with empty text when all permissions are granted; 0 with the
            // granted list as a JSON array when only some are, for example ["CAMERA"]; 0 with
            // empty text on denial.
            HePermissions.with(activity).permission(permissions).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    if (isAll) {
                        HeLog.i(TAG + "获取权限成功");
                        sdkCallback.onRequestPermissionResult(1, "");
                    } else {
                        HeLog.i(TAG + "获取权限成功，部分权限未正常授予");
                        Gson gson = new Gson();
                        sdkCallback.onRequestPermissionResult(0, gson.toJson(granted));
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    sdkCallback.onRequestPermissionResult(0, "");
                    // quick only changes the log message. The game gets the same (0, "") result
                    // for a permanent or a one-time denial.
                    if (quick) {
                        HeLog.i(TAG + "被永久拒绝授权，请手动授予权限");
                    } else {
                        HeLog.i(TAG + "获取权限失败");
                    }
                }
            });
        }
    }

    /**
     * 打开系统权限授予界面
     */
    public static void openAppPermissionSetting() {
        if (activity != null) {
            HePermissions.gotoPermissionSettings(activity);
        }
    }

    /**
     * 是否有权限
     *
     * @param permissions 权限
     * @return 是否
     */
    public static boolean hasPermissions(String[] permissions) {
        // Returns false whenever there is no activity, whatever the real grant state is.
        if (activity != null) {
            return HePermissions.isHasPermission(activity, permissions);
        }
        return false;
    }

    /**
     * 退出游戏
     */
    public static void exit() {
        HeLog.i(TAG + "Game call Android --- exit ");
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Whatever code the channel exit flow returns is passed to onExit, with true
                    // as the second argument every time.
                    HeSDKUIHelper.getInstance().exit(activity, new ChannelSDKCallback() {
                        @Override
                        public void onResult(int code, int extra, String extraData) {
                            HeLog.d("[SdkClient] Android call Game --- exit， status : " + code);
                            sdkCallback.onExit(code, true);
                        }
                    });
                }
            });
        }
    }


    /**
     * 游戏更新：跳转应用商店详情界面或下载APK
     *
     * @param isPlay 是否跳转应用商店
     * @param url    APK下载地址
     */
    public static void gameUpdate(boolean isPlay, String url) {
        HeLog.i(TAG + "Game call Android --- gameUpdate ");

        if (activity != null) {
            // When isPlay is true, the store details page opens the same way as in
            // openStoreReview. When it is false, the APK is downloaded from url.
            if (isPlay) {
                String channelName = HeSDKBuilder.getInstance().getChannelName().toLowerCase();
                String marketPackage = StorePackage.getAppMarketPackage(activity, channelName);
                // An empty market package means the channel has no store page to open, so a
                // localized toast is shown and nothing starts.
                if (TextUtils.isEmpty(marketPackage)) {
                    HeLog.e(TAG + "当前渠道不支持跳转到应用商店详情界面 ： " + channelName);
                    String toast = RR.stringTo(activity, "he_store_unsuport");
                    Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + SysUtils.getPackageName(activity));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //指定应用商店包名
                        intent.setPackage(marketPackage);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // Reached when no installed store can handle the intent. googleplay gets a
                        // resource string; other channels get a fixed message.
                        HeLog.e(TAG, "跳转应用市场失败", e);
                        if (channelName.toLowerCase().equals("googleplay")) {
                            String toast = RR.stringTo(activity, "he_store_uninstall");
                            Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "未安装相应的应用商店", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            } else {
                // Download status codes: 1 with progress 100 on success, 2 with the current
                // progress while downloading, and 0 with progress 0 on failure.
                ApkUpdateUtils.downApk(activity, url, new HeSDKDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        HeLog.d(TAG + "Android call Game --- onDownloadAPKSuccess ");
                        sdkCallback.onDownloadResult(1, 100);
                    }

                    @Override
                    public void onDownloading(int progress) {
                        HeLog.d(TAG + "Android call Game --- onDownloading " + progress);
                        sdkCallback.onDownloadResult(2, progress);
                    }

                    @Override
                    public void onDownloadFailed() {
                        HeLog.d(TAG + "Android call Game  --- onDownloadFailed ");
                        sdkCallback.onDownloadResult(0, 0);
                    }
                });
            }
        }
    }

    public static void getVerifiedInfo() {
        HeLog.i(TAG + "Game call Android --- getVerifiedInfo ");
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The verification status, the adult flag and the age are passed to the game
                    // unchanged, from the UI-thread callback.
                    HeSDKUserCenter.getVerifiedInfo(activity, new ChannelSDKVerifiedCallback() {
                        @Override
                        public void onResult(boolean status, int isAdult, int age) {
                            HeLog.d(TAG + "Android call Game --- getVerifiedInfo， verified : " + status + "   adult : " + isAdult + "   age : " + age);
                            sdkCallback.onVerifiedResult(status, isAdult, age);
                        }
                    });
                }
            });
        }
    }

    public static String getDcPlatform() {
        return HeSDKBuilder.getInstance().getDcPlatform();
    }

    public static boolean hasPrivacyDialog() {
        if (activity != null) {
            String value = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(activity, "gsp_channel_privacy");
            // Returns true only when the configured value equals "true", ignoring letter case. A
            // missing value, an empty value, any other value, or no activity gives false.
            if (!TextUtils.isEmpty(value) && value.toLowerCase().equals("true")) {
                return true;
            }
        }
        return false;
    }

    /**
     * GDPR授权页面
     * 启动Activity：com.misarel.hei.android.HeGDPRActivity，参数 type 为 0
     * <p>
     * 说明：
     * 1. 若未找到GDPR相关的activity则不启动
     * 2. 该方法仅在googleplay渠道有效，其他渠道均不生效
     */
    public static void gdprSetting() {
        // Unlike openStoreReview, the channel name is not lowercased here, so only the exact value
        // "googleplay" opens the page.
        if (HeSDKBuilder.getInstance().getChannelName().equals("googleplay")) {
            try {
                // The GDPR activity is looked up by name at run time. If the class is absent,
                // Class.forName throws and the catch logs the message.
                Class<?> heGDPRActivity = Class.forName("com.misarel.hei.android.HeGDPRActivity");
                if (heGDPRActivity != null) {
                    Intent mIntentActivity = new Intent();
                    mIntentActivity.setClassName(activity, "com.misarel.hei.android.HeGDPRActivity");
                    // The page opens with type 0.
                    mIntentActivity.putExtra("type", 0);
                    activity.startActivity(mIntentActivity);
                } else {
                    HeLog.e(TAG + " 未引入GDPR SDK");
                }

            } catch (ClassNotFoundException e) {
                HeLog.e(TAG + " 未引入GDPR SDK");
            }
        } else {
            HeLog.i(TAG + " 当前仅GooglePlay支持GDPR");
        }
    }


    /**
     * Kills the current process by its pid. The exit call after it runs only if the kill has not
     * already ended the process.
     */
    public static void killProcess() {
        // 退出进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void saveCrashInfo(String log, String traceback, String type) {
        // Builds the log, a newline, "stack traceback:" and the traceback. For example, log "err"
        // and traceback "a" give "err\nstack traceback:\na". The type is stored in upper case.
        String content = log + "\n";
        HeLog.i(TAG + "saveCrashInfo" + " msg : " + log);
        String extractContent = "stack traceback:\n";
        extractContent += traceback;
        content += extractContent;
        CrashHelper.getInstance().saveCrashMsg(content, type.toUpperCase());
    }

    public static void saveLogInfo(String javaStr, String luaStr, String type) {
        HeLog.i(TAG + "Game call Android --- saveLogInfo msg : " + javaStr);
        // Both strings are passed on as they are. The type is lowercased here, while saveCrashInfo
        // uses upper case.
        ErrorLogHelper.getInstance().saveErrorLog(javaStr, luaStr, type.toLowerCase());
    }

    public static void trackEventAnalytics(String eventName, String[] channels, String valueStr) {
        HeLog.i(TAG + "Game call Android --- onEvent eventName : " + eventName + " channels: " + channels + "  message: " + valueStr);
        // If valueStr fails to parse, or is null, the empty object stays, so logEvent always gets
        // a non-null JSONObject.
        JSONObject valueObj = new JSONObject();
        try {
            valueObj = new JSONObject(valueStr);
        } catch (Exception e) {

        }
        HeSDKAnalyticHelper.getInstance().logEvent(activity, channels, eventName, valueObj);
    }

    public static void setDefaultLanguage(String lang) {
        HeLog.i(TAG + "Game call Android --- saveSelectLanguage ...");
        // Maps "zh_hant" to "zh-hant" and "zh_hans" to "zh". Other codes pass unchanged; for
        // example, "en" stays "en". The builder stores the code, then the activity's locale is
        // updated.
        if (lang.equals("zh_hant")) {
            lang = "zh-hant";
        } else if (lang.equals("zh_hans")) {
            lang = "zh";
        }
        HeSDKBuilder.getInstance().setLang(lang);
        LocaleUtils.updateLocale(activity, lang);
    }

    public static void setClipboard(String content) {
        HeLog.i(TAG + "Game call Android --- setClipboard ..." + content);
        CommonUtils.setClipboard(activity, content);
    }

    public static void showWebPage(String url, String orientation) {
        HeLog.i(TAG + "Game call Android --- ShowWebPage ..." + url + "  orientation: " + orientation);
        // The URL and orientation string are passed through unchanged to the helper that shows the
        // web page.
        HeSDKUtilsHelper.getInstance().showWebActovity(activity, url, orientation);
    }

    public static String getDcCommonInfo() {
        return GspDcAgent.getInstance().getDcBaseInfo();
    }

    public static String getCachePath() {
        // Returns the absolute path of the app's cache directory. It needs activity to be set.
        File fileDir = activity.getCacheDir();
        return fileDir.getAbsolutePath();
    }




    //接收回调

    private HeSDKPurchaseListener purchaseListener = new HeSDKPurchaseListener() {
        // Receives purchase and query results from the SDK on whatever thread the SDK uses. Each
        // result is moved to the UI thread before it reaches the game.
        @Override
        public void purchased(final int code, final HeiErrorCode errorCode, final String orderId, final String extra, final PaymentInfo info) {
            HeLog.i(TAG + "Android call Game --- purchased code: " + code + "  orderId:" + orderId + "  extra:" + extra + " errorCode：" + errorCode);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The error code is sent as its number, and the order info as JSON; a null
                    // info gives "".
                    sdkCallback.onPayResult(code, errorCode.getValue(), orderId, extra, toJsonForGame(info));
                }
            });
        }

        @Override
        public void queryMissOrder(final int code, final List<PaymentInfo> _infos) {
            // Unlike the other queries, an empty or null missed-order list sends nothing to the
            // game.
            if (_infos == null || _infos.size() == 0) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeLog.i(TAG + "Android call Game --- queryMissOrder code: " + code + "  products:" + toJsonForGame(_infos));
                    sdkCallback.onQueryMissOrder(code, toJsonForGame(_infos));
                }
            });
        }

        @Override
        public void queryPurchaseHistoryAsync(final int code, final List<PaymentInfo> _infos) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty or null history still calls back, with the code and "".
                    if (_infos == null || _infos.size() == 0) {
                        sdkCallback.onQueryPurchaseHistory(code, "");
                    } else {
                        HeLog.i(TAG + "Android call Game --- queryPurchaseHistoryAsync code: " + code + "  products:" + toJsonForGame(_infos));
                        sdkCallback.onQueryPurchaseHistory(code, toJsonForGame(_infos));
                    }

                }
            });
        }

        @Override
        public void queryAllProductInfo(final int code, final List<PaymentInfo> _infos) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty or null product list still calls back, with the code and "".
                    if (_infos == null || _infos.size() == 0) {
                        sdkCallback.onQueryAllProducts(code, "");
                    } else {
                        HeLog.i(TAG + "Android call Game --- queryAllProductInfo code: " + code + "  products:" + toJsonForGame(_infos));
                        sdkCallback.onQueryAllProducts(code, toJsonForGame(_infos));
                    }
                }
            });
        }
    };

    private HeSDKAccountListener accountListener = new HeSDKAccountListener() {
        // The game callback is posted to the UI thread. The login_end event is recorded right away
        // on the calling thread, so it may be recorded before the game sees the result.
        @Override
        public void onLogin(final int code, final UserInfo _userinfo, final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeLog.i(TAG + "Android call Game --- onLogin code: " + code + "  errorMsg:" + msg);
                    sdkCallback.onLogin(code, msg, toJsonForGame(_userinfo));
                }
            });
            // Code 1 records success with the user's channel uid, so _userinfo must not be null
            // then. Code 2 records cancel. Any other code records failure with msg and calls
            // logout2.
            if (code == 1) {
                GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_end", "success", "", _userinfo.getChannelUid(), false, HeSDKBuilder.getInstance().getLogIndex());
            } else if (code == 2) {
                GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_end", "cancel", "", "", false, HeSDKBuilder.getInstance().getLogIndex());
            } else {
                GspDcAgent.getInstance().dcLogin(HeSDKBuilder.getInstance().getLoginChannelName(), "login_end", "failed", msg, "", false, HeSDKBuilder.getInstance().getLogIndex());
                HeSDKAccountHelper.getInstance().logout2(activity);
            }
        }

        @Override
        public void onLogout(final int code, final String msg) {
            // Code 1 is success and code 2 is cancel. Any other code is failure, which places msg
            // third and "failed" fourth.
            HeLog.i(TAG + "Android call Game --- onLogout code: " + code);
            if (code == 1) {
                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName(), "logout_end", "", "success");
            } else if (code == 2) {
                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName(), "logout_end", "", "cancel");
            } else {
                GspDcAgent.getInstance().dcLogout(HeSDKBuilder.getInstance().getLoginChannelName(), "logout_end", msg, "failed");
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdkCallback.onLogout(code);
                }
            });
        }

        @Override
        public void onSwitchAccount(final int code, final UserInfo _userinfo, final String msg) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeLog.i(TAG + "Android call Game --- onSwitchAccount code: " + code);
                    // The switch result goes to the game with the user converted by toJsonForGame,
                    // which gives "" when there is no hei token.
                    sdkCallback.onSwitchAccount(code, msg, toJsonForGame(_userinfo));
                }
            });
        }

        @Override
        public void onLimitNotify(final AntiAddictInfo antiAddictInfo) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeLog.i(TAG + "Android call Game --- onLimitNotify " + toJsonForGame(antiAddictInfo));
                    // The anti-addiction info is sent as JSON; a null info gives "".
                    sdkCallback.onLimitNotify(toJsonForGame(antiAddictInfo));
                }
            });
        }

        @Override
        public void onBindAccount(final int code, final String msg, final String channelUid) {
            // The bind flag set by bindAccount is cleared first, whatever the outcome.
            HeSDKBuilder.getInstance().setBindAccount(false);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HeLog.i(TAG + "Android call Game --- onBindAccount " + code);
                    sdkCallback.onBindAccount(code, msg, channelUid);
                }
            });
            // On success the new channel uid is recorded. Cancel and failure record an empty uid,
            // and failure adds msg.
            if (code == 1) {
                GspDcAgent.getInstance().dcBind(HeSDKBuilder.getInstance().getLoginChannelName(), HeSDKBuilder.getInstance().getBindChannelName(),
                        HeSDKAccountHelper.getInstance().getUser().getChannelUid(), channelUid, "bind_end", "", "success");
            } else if (code == 2) {
                GspDcAgent.getInstance().dcBind(HeSDKBuilder.getInstance().getLoginChannelName(), HeSDKBuilder.getInstance().getBindChannelName(),
                        HeSDKAccountHelper.getInstance().getUser().getChannelUid(), "", "bind_end", "", "cancel");
            } else {
                GspDcAgent.getInstance().dcBind(HeSDKBuilder.getInstance().getLoginChannelName(), HeSDKBuilder.getInstance().getBindChannelName(),
                        HeSDKAccountHelper.getInstance().getUser().getChannelUid(), "", "bind_end", msg, "failed");
            }
        }
    };

    private HeSDKNotifyListener notifyListener = new HeSDKNotifyListener() {
        @Override
        public void onMessageReceived(final String body) {
            // Logs the raw notification body before the delayed hand-off to the game.
            HeLog.i(TAG + "Android call Game --- onMessageReceived " + body);
            // 延迟500ms之后回调游戏
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sdkCallback.onNotificationResult(body);
                }
            }, 500);

        }
    };

    /**
     * 支付信息转换为游戏使用的json
     */
    public String toJsonForGame(PaymentInfo info) {
        // A null info gives "" and not a JSON object.
        if (info == null) {
            return "";
        }
        try {
            JSONObject json = new JSONObject();
            // Putting a null value with org.json removes the key, so a null payload leaves it out
            // of the output.
            json.put("developerPayload", info.getDeveloperPayload());
            // Each key in the extras JSON is copied as a string through getString; for example,
            // extras {"a":1} gives "a":"1". A key named developerPayload in extras overwrites the
            // value above. Any parse error gives "".
            String extraInfo = info.getExtras();
            if (!TextUtils.isEmpty(extraInfo)) {
                JSONObject extraJson = new JSONObject(extraInfo);
                Iterator<String> keys = extraJson.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    String v = extraJson.getString(k);
                    json.put(k, v);
                }
            }
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String toJsonForGame(UserInfo info) {
        // Returns "" when info is null or has no hei token, so a failed or cancelled login sends
        // "" even when other fields are set.
        if (info == null || TextUtils.isEmpty(info.getHeiToken())) {
            return "";
        }
        try {
            JSONObject json = new JSONObject();
            json.put("channelUserName", info.getChannelUserName());
            json.put("channelToken", info.getChannelToken());
            json.put("headimgurl", info.getHeadimgurl());
            json.put("heiToken", info.getHeiToken());
            // The channel name and expiry time come from the builder, not from info.
            json.put("channelName", HeSDKBuilder.getInstance().getLoginChannelName());
            json.put("expireTime", HeSDKBuilder.getInstance().getExpireTime());
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String toJsonForGame(AntiAddictInfo info) {
        if (info == null) {
            return "";
        }
        try {
            JSONObject json = new JSONObject();
            // Sends every anti-addiction field, including canClose and url, whatever the type.
            // Keys whose values are null are left out.
            json.put("type", info.getType());
            json.put("status", info.getStatus());
            json.put("title", info.getTitle());
            json.put("message", info.getMessage());
            json.put("canClose", info.isCanClose());
            json.put("url", info.getUrl());
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String toJsonForGame(List<PaymentInfo> _infos) {
        // A null list throws inside the try and gives "". An empty list gives "[]".
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < _infos.size(); i++) {
                PaymentInfo info = _infos.get(i);
                JSONObject element = new JSONObject();
                element.put("goodsId", info.getGoodsId());
                element.put("sku", info.getSku());
                element.put("skuType", info.getSkuType());
                // The expiry time is made a string by concatenation; for example, 1700 becomes
                // "1700". The other fields keep their own types.
                element.put("expiresTime", "" + info.getExpiresTime());
                element.put("purchaseTime", info.getPurchaseTime());
                element.put("orderId", info.getOrderId());
                element.put("currency", info.getCurrency());
                element.put("price", info.getPrice());
                element.put("showPrice", info.getShowPrice());
                element.put("autoRenew", info.isAutoRenewing());
                element.put("purchaseUid", info.getPurchaseUid());
                // The extras are merged with opt, so their original types are kept, unlike the
                // single-payment version. Extras keys override same-named fields; for example,
                // extras {"price":"2"} replaces price. An unreadable extras string is skipped for
                // that element only.
                if (!TextUtils.isEmpty(info.getExtras())) {
                    try {
                        JSONObject extraJson = new JSONObject(info.getExtras());
                        Iterator<String> keys = extraJson.keys();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            Object v = extraJson.opt(k);
                            element.put(k, v);
                        }
                    } catch (Exception e) {
                        // 忽略无法解析的扩展信息
                    }
                }
                jsonArray.put(element);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
