/*
 * Holds the app id, secret, game user id and extra params in one shared instance and turns them
 * into signed request data. init stores the values, keeping the caller's map, which later calls
 * then modify. build_param signs and encodes the params as a query string, while gethelpUrl
 * computes a different signature from fixed fields and stores it in the params. start and
 * showCustomerDiaLog launch EntryActivity; showCustomerDiaLog does so only through the static
 * ACTIVITY, which must be set beforehand, and only when HEJiraParams has a user id.
 */
package com.misarel.webview;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.misarel.webview.utils.SecretUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GspProxy {
    static final String TAG = GspProxy.class.getName();

    public static Activity ACTIVITY;

    //跳转至 H5 页面地址
    public String helpUrl;

    //app id
    public String appid;

    //游戏用户ID
    public String gameUserId;

    //额外参数
    public Map<String, String> params = new HashMap<String,String>();

    //密匙
    public String secret;

    /**
     * Shared instance returned by getInstance; the public constructor still allows other instances
     * with their own state.
     */
    private static final GspProxy instance = new GspProxy();

    public static GspProxy getInstance() {
        Log.i(TAG, "Get Instance-----");
        return instance;
    }

    public GspProxy() {

    }

    public void start(Activity activity){
        Intent i = new Intent(activity,EntryActivity.class);
        activity.startActivity(i);
    }

    public void init(String appId , String sec  , String userId , Map<String, String> paraMap){
        appid = appId;
        secret = sec;
        gameUserId = userId;
        // The map itself is kept, so build_param and gethelpUrl put sig into the caller's map.
        params = paraMap;
    }

    public void setExtraParams(Map<String, Object> paramsmap){

    }

    public void setGameUserId(String gameUserId){

    }

    public void showCustomerDiaLog(){
        final Activity activity = GspProxy.ACTIVITY;
        Log.i(TAG, "showCustomerDiaLog Enter.");
        // The user-id check and the launch run on the UI thread; if HEJiraParams has no user id,
        // nothing opens.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "GspCustomerSupportAgent showJiraFeedbackMainActivity.");
                String customerName = HEJiraParams.getInstace().getUid();
                if (customerName==null || customerName.equals("")){
                    return;
                }
                Intent intent = new Intent(activity,EntryActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    private String getParamValue(String key){
        // Missing keys read as "", so they add nothing to the signature string.
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /**
     * Joins the entries as key=value separated by glue, in the map's iteration order, URL-encoding
     * values but not keys; e.g. a=1 and b="x y" give a=1&b=x+y.
     */
    private String implode(String glue, Map<String,String> mapStr) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : mapStr.entrySet()) {
            if (!isFirst){
                stringBuilder.append(glue);
            }
            stringBuilder.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue()));
            isFirst = false;
        }
        return stringBuilder.toString();
    }

    public String build_param(){
        // The signature covers every param but "sig", so one left by an earlier call is dropped
        // before signing.
        params.remove("sig");
        // sig is inserted only after signing, so it appears in the joined string but not in the
        // signed input.
        String s = SecretUtils.encryptParam(params , secret);
        params.put("sig" , s);
        String ret = implode("&" ,params);
        return ret;
    }

    public String gethelpUrl(){
        // Concatenates the app id, the listed param values in fixed order, the literal client
        // between silver and ts, the game user id and the secret. Its MD5 is then stored as sig,
        // replacing any sig set by build_param; the returned helpUrl is not changed here.
        String sig_md5 = appid + getParamValue("ct") + getParamValue("ext") + getParamValue("gold") + getParamValue("lang") + getParamValue("level") + getParamValue("lt") + getParamValue("mac") + getParamValue("model") +
                        getParamValue("name") + getParamValue("network") + getParamValue("os") + getParamValue("osver") + getParamValue("pf") + getParamValue("pt") +
                        getParamValue("roleavatar") + getParamValue("roleid") + getParamValue("rolesid") + getParamValue("silver") + "client" + getParamValue("ts") +
                        getParamValue("udid") + gameUserId + getParamValue("uver") + getParamValue("ver") + getParamValue("vip") + secret;

        sig_md5 = SecretUtils.getMD5Str(sig_md5);
        params.put("sig" , sig_md5);
        return helpUrl;
    }
}
