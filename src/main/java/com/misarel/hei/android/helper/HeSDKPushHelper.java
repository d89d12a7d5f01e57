/*
 * Routes push-notification work for the current channel through the channel's push adapter.
 * register reads the "notification_switch" config and, when it is set and not "false", asks the
 * adapter for a token and installs one callback for arriving and clicked messages. The token and
 * the game user id are held in static fields, and whichever of the token callback or setAlias
 * arrives second has both values, so registerGts can upload them to the push server. Launch and
 * new intents are turned into JSON and passed to the notify listener. Push events go through
 * dcPush, which queues them in a static array until data collection is initialized, and dcPush2
 * replays that queue.
 */
package com.misarel.hei.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.misarel.gsp.android.dc.GspDcAgent;
import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.callback.ChannelSDKPushCallback;
import com.misarel.hei.adapter.callback.HeSDKResultCallback;
import com.misarel.hei.adapter.constants.ResultCode;
import com.misarel.hei.adapter.function.PushAdapterBase;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.callback.HeSDKNotifyListener;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.net.push.HeSDKPushSeverHelper;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PUSH
 */
public class HeSDKPushHelper {

    private static final String TAG = "[HeSDKPushHelper] ";

    private static HeSDKPushHelper instance;

    /**
     * Static, so one listener serves every caller; when null, clicked and intent messages are
     * still reported through dcPush but not forwarded.
     */
    private static HeSDKNotifyListener _listener;

    private static Context mContext;

    /**
     * Stays empty until register or dcPush2 loads it, so every method that checks it returns early
     * before either has run; an empty value and "false" both mean off.
     */
    private static String isOpen = "";  //推送开关

    /**
     *  推送token，没有就空，有就上传
     */
    private static String hePushToken = "";
    /**
     *  推送token 对应用户ID
     */
    private static String heGameUserId = "";

    /**
     * Each entry is an object with "push_step" and "push_result" keys, appended in call order and
     * read back by dcPush2.
     */
    private static JSONArray array = new JSONArray();  //用来存储SDK初始化前收到的打点数据

    private HeSDKPushHelper() {
    }

    public static HeSDKPushHelper getInstance(){
        if(instance == null){
            instance = new HeSDKPushHelper();
        }
        return instance;
    }

    public void setNotifyListener(HeSDKNotifyListener listener) {
        HeLog.i(TAG + " setAccountListener, call ...");
        _listener = listener;
    }

    /**
     * Returns without registering when the switch is off or no adapter exists for the channel
     * name. Otherwise the adapter's token callback stores the token and tries registerGts with
     * whatever user id setAlias has stored so far; with no alias yet, that attempt stops at the
     * empty-id check and the upload waits for setAlias.
     */
    public void register(Context context) {
        mContext = context;
        String channelNmae = HeSDKBuilder.getInstance().getChannelName();
        isOpen = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"notification_switch"); //获取推送字段

        HeLog.d(TAG + "  渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            HeLog.d(TAG + "  渠道推送开关关闭 : " + channelNmae);
            return;
        }

        String dcPlatform = HeSDKBuilder.getInstance().getDcPlatform();
        ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelNmae);
        if(channelAdapter == null){
            return;
        }
        PushAdapterBase pushAdapter = channelAdapter.getPushAdapter();  //初始化推送
        pushAdapter.register(context, new HeSDKResultCallback() { //注册push接口 onResult
            @Override
            public void onResult(ResultCode resultCode, String notificationToken) {
                HeLog.d(TAG + "  notificationToken : " + notificationToken);
                HeSDKPushHelper.hePushToken = notificationToken;

                HeSDKPushHelper.this.registerGts(context,heGameUserId,hePushToken,channelNmae);
            }
        });

        // Installs the shared channelSDKPushCallback field, so arrivals and clicks from this
        // adapter all go through the same handler.
        pushAdapter.handleNotification(channelNmae, dcPlatform, channelSDKPushCallback);  //处理接收到消息的回调函数

    }

    /**
     * 获取启动消息
     * @param  intent 安卓端的 intent
     */
    public   void getNewIntentData(Intent intent){
        // Builds JSON from the intent's extras; for extras {"a":"1"} it reports user_click with
        // {"a":"1"} and then forwards the same string to the listener.
        HeLog.d(TAG + "  getNewIntentData 渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            return;
        }
        String msg = getMsgFromIntent(intent);
        // getMsgFromIntent returns "" for an intent with no extras or with only a "profile" extra,
        // so nothing is reported or forwarded then.
        if(!TextUtils.isEmpty(msg)){
            HeSDKPushHelper.this.dcPush("user_click",msg);
            if(_listener != null){
                _listener.onMessageReceived(msg);
            }
        }
    }

    /**
     * 获取启动消息
     * @param  activity 安卓端的 activity
     */
    public void getLaunchIntent( Activity activity){
        // Same path as getNewIntentData, but for the intent that started the activity.
        HeLog.d(TAG + "  getLaunchIntent 渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            return;
        }
        String msg = getMsgFromIntent(activity.getIntent());
        if(!TextUtils.isEmpty(msg)){
            HeSDKPushHelper.this.dcPush("user_click",msg);
            if(_listener != null){
                _listener.onMessageReceived(msg);
            }
        }
    }

    /**
     * 设置 推送别名
     * @param  context 安卓端的 Context
     * @param  heGameUserId 用户id
     */
    public void setAlias(Context context , String heGameUserId){
        // The user id is stored only after an adapter is found, so with no adapter for the channel
        // the id is never kept and registerGts is never reached from here.
        HeLog.d(TAG + " setAlias 渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            return;
        }

        String channelName = HeSDKBuilder.getInstance().getChannelName(); //获取渠道名
        ChannelAdapterBase channelAdapter = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName); //获取渠道Adapter
        if(channelAdapter == null){
            return;
        }
        channelAdapter.getPushAdapter().setAlias(context,heGameUserId);  //设置平台推送的别名
        HeSDKPushHelper.heGameUserId = heGameUserId;  //用户id
        // If the token callback from register has not fired yet, hePushToken is still empty and
        // registerGts returns; the later token callback completes the upload with this id.
        HeSDKPushHelper.getInstance().registerGts(context,HeSDKPushHelper.heGameUserId,hePushToken,channelName);
    }

    /**
     * 设置 n 个tags
     * @param  context 安卓端的 Context
     * @param  topics 字符串键的set 键 topic   --- 请求参数 字符串的 Set集合
     */
    public void setTopic(Context context , Set<String> topics) {
        // Only topics not already in the saved "notification_topics" list are sent. For example, a
        // saved list of ["a","b"] and topics {"b","c"} send only {"c"} to the server and the
        // adapter.
        HeLog.d(TAG + " setTags 渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            return;
        }

        if( topics == null || topics.size() == 0){
            HeLog.d(TAG + "  topics null");
            return;
        }

        /*
          (一) 判断是否重复添加
         */
        String topicListStr = HeSharedPreferences.getString(context, "notification_topics");
        try {
            if(!TextUtils.isEmpty(topicListStr)){
                JSONArray jsonArray = new JSONArray(topicListStr);
                // Removes matches from the caller's set in place, so the set passed in must be
                // modifiable and is left holding only the new topics; only JSONException is caught
                // here.
                for(int k=0;k<jsonArray.length();k++){
                    String value = jsonArray.getString(k);
                    if(topics.contains(value)){
                        topics.remove(value);
                    }
                }
            }

            if(topics == null || topics.size() == 0){
                HeLog.d(TAG + "  Already registered Topics for GtsPush service Last started");
                return;
            }


            /*
             (二) 重复之外   给 渠道设置 topics 并请求服务端
             */

            String channelName = HeSDKBuilder.getInstance().getChannelName(); //获取渠道名
            ChannelAdapterBase channelAdapterBase = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName); //获取渠道Adapter
            if(channelAdapterBase == null){
                return;
            }
            // Token and user id are read from preferences rather than from the static fields, so
            // topics are refused until a user id has been saved there, while an empty token is
            // still sent.
            String token = HeSharedPreferences.getString(context, "notification_token");
            String userId = HeSharedPreferences.getString(context, "notification_userId");

            if(TextUtils.isEmpty(userId)){
                HeLog.d(TAG + "  Token 还未成功注册，请稍后重新尝试设置推动订阅");
                return;
            }
            // The server request is made before the adapter's setTags call.
            HeSDKPushSeverHelper.getInstance().regPushTopic(context, HeSDKBuilder.getInstance().getAppId(), userId,token, channelName,topics);
            channelAdapterBase.getPushAdapter().setTags(context,topics);  //设置topic

        } catch (JSONException e) {
            HeLog.e(TAG, "注册推送订阅异常", e);
        }

    }

    /**
     *  删除一个标签
     * @param  context 安卓端的 Context
     * @param  topics 字符串键的set 键 topic   --- 请求参数 字符串的 Set集合
     */
    public void deleteTopic(Context context,Set<String> topics){
        HeLog.d(TAG + " deleteTopic 渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            return;
        }
    }

    /**
     * Set by the first call that has both a non-empty token and a non-empty user id; from then on
     * every later call on this instance returns at the check below, even when that first call
     * skipped the upload.
     */
    private boolean registerGts = false;
    /**
     * 给游戏上传推送的token绑定用户
     */
    public void registerGts(Context context,String heUserid,String token,String channelName) {
        // Both values are required; for example, the token callback from register before any
        // setAlias has heUserid "" and returns here.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(heUserid)) {
            HeLog.d(TAG + "  registerGts failed : token is null");
            return;
        }
        //防止重复尝试上传
        if (registerGts){
            HeLog.d(TAG + "  Already registered for GtsPush service");
            return;
        }

        registerGts = true;

        // Stored values from an earlier run are compared with the new ones; an empty stored value
        // counts as different.
        String notificationToken = HeSharedPreferences.getString(context, "notification_token");
        String notificationUserId = HeSharedPreferences.getString(context, "notification_userId");

        boolean sameToken = false;
        boolean sameUser = false;
        if(!TextUtils.isEmpty(notificationToken)){
            sameToken = token.equals(notificationToken);  // 更换token
        }

        if(!TextUtils.isEmpty(notificationUserId)){     // 更换用户ID
            sameUser = heUserid.equals(notificationUserId);
        }

        //相同的 Token & UserId 不需要重复上传
        if(sameToken&sameUser){
            HeLog.d(TAG + "  Already registered Token for GtsPush service Last started");
            return;
        }

        //打点一下 注册推送
        dcPush("register","");
        String gameApp = HeSDKBuilder.getInstance().getAppId();
        HeSDKPushSeverHelper.getInstance().regPushToken(context, gameApp, heUserid,token, channelName);
    }


    /**
     * Arrivals are only reported for statistics; clicks are only forwarded to the listener, and
     * only when the message has a non-empty "he-tag" value.
     */
    private ChannelSDKPushCallback channelSDKPushCallback = new ChannelSDKPushCallback(){
        @Override
        public void onNotificationMessageArrived(Map<String, String> msg) {
            HeLog.d(TAG + "  handleNotification onNotificationMessageArrived ");
            String msgData = getMsgFromMap(msg);  //组装map数据 to -- json  ----返回msgData
            dcPush("app_foreground",msgData);

        }

        @Override
        public void onNotificationMessageClicked(Map<String, String> msg) {
            HeLog.d(TAG + "  handleNotification onNotificationMessageClicked ");
            // The tag is read before getMsgFromMap, which removes "he-tag" from this same map, so
            // the forwarded JSON never contains it.
            String gameTag = msg.get("he-tag") ;
            if(_listener != null && !TextUtils.isEmpty(gameTag) ){
                String msgData = getMsgFromMap(msg);  //组装map数据 to -- json  ----返回msgData
                _listener.onMessageReceived(msgData);
            }
        }
    };

    /**
     *  把推送中的信息转换为指定信息并返回
     * @param msg  渠道包返回的 map
     * @return  转换成 String  --- json
     */
    private String getMsgFromMap(Map<String, String> msg) {
        // A null or empty map gives null, unlike getMsgFromIntent, which gives "".
        if(msg == null || msg.size() == 0){
            return null;
        }
        JSONObject jo = new JSONObject();
        // Removes the key from the caller's map itself, not from a copy.
        msg.remove("he-tag");//过滤到多余的tag信息
        for (Map.Entry<String, String> entry : msg.entrySet()) {
            HeLog.d(TAG + "  getMsgFromMap Key = " + entry.getKey() + ", Value = " + entry.getValue());
            try {
                jo.put(entry.getKey(),entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String msgData = jo.toString();
        HeLog.d(TAG + "  getMsgFromMap : " + msgData);
        // Checked after the removal: a map holding only {"he-tag":"x"} is empty by now, so "" is
        // returned instead of "{}".
        if(msg != null && msg.size() > 0 ){
            return msgData;
        } else {
            return "";
        }
    }

    /**
     * The intent must not be null. Every extra except "profile" is copied into the JSON; an empty
     * result, or a JSONException from any value, gives "".
     */
    private String getMsgFromIntent(Intent intent) {
        JSONObject jObject = new JSONObject();
        Bundle bundle = intent.getExtras();
        if(bundle == null ){
            return "";
        }
        try {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet){
                Object obj = bundle.get(key);
                if("profile".equals(key)){
                    continue;
                }
                jObject.put(key,obj);
            }
            HeLog.d(TAG + "  getMsgFromIntent   getBundleExtra : " + jObject.toString());
            if("{}".equals(jObject.toString())){
                return "";
            }
            return jObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Push 相关打点统计，SDK尚未初始化时先缓存打点数据
     */
    public void dcPush(String pushStep,String pushResult){
        try {
            if(HeSDKBuilder.getInstance().isInitDcSuccess()){
                GspDcAgent.getInstance().dcPush(pushStep,pushResult);
            }else {
                HeLog.d(TAG+" Push打点时 SDK尚未初始化，缓存打点数据");
                JSONObject add = new JSONObject();
                add.put("push_step", pushStep);
                add.put("push_result", pushResult);
                array.put(add);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads the switch from assets, which also sets it for the methods that check it later, then
     * sends every queued event in order straight to GspDcAgent without checking whether it is
     * initialized.
     */
    public void dcPush2(Context context){
        isOpen = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context,"notification_switch"); //获取推送字段

        HeLog.d(TAG + "  渠道推送开关 : " + isOpen);
        if( TextUtils.isEmpty(isOpen) || isOpen.equals("false")){
            return;
        }

        try {
            if(array == null || array.length() == 0){
                return;
            }
            for(int i =0 ;i<array.length();i++){
                JSONObject jsonObject = array.optJSONObject(i);
                String pushStep = jsonObject.optString("push_step");
                String pushResult = jsonObject.optString("push_result");
                GspDcAgent.getInstance().dcPush(pushStep,pushResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
