/*
 * Keeps per-channel product pricing config in memory, backed by one cached JSON file.
 * initPaymentDynamicConfig drives the flow: it seeds the cache from a bundled asset when no cache
 * file exists, then asks the server for config at the locally known version.
 * downloadConfigAndUpdate writes a usable response to the cache and hands it to parse, or falls
 * back to the cached file. parse fills the static channelConfigMap, which the lookup and update
 * methods read and edit afterwards.
 */
package com.misarel.hei.android.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.misarel.hei.adapter.ChannelAdapterBase;
import com.misarel.hei.adapter.ChannelAdapterFactory;
import com.misarel.hei.adapter.callback.ChannelSDKCallback;
import com.misarel.hei.adapter.entity.PaymentInfo;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.constants.HeiErrorCode;
import com.misarel.hei.android.helper.HeSDKPayHelper;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.misarel.hei.android.utils.CommonUtils;
import com.misarel.hei.android.utils.FileUtils;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.net.callback.HeSDKNetCallback;
import com.misarel.hei.net.payment.HeSDKPaymentHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收来自服务器的动态计费配置文件
 */

public class PaymentConfigManager {

    private static final String TAG = "[PaymentDynamicConfigManager] ";

    /**
     * Maps each channel name to that channel's products, keyed by the game SKU key found in the
     * config JSON. parse replaces a channel's whole inner map, so SKUs dropped from a newer config
     * disappear.
     */
    private static Map<String, Map<String, PaymentInfo>> channelConfigMap = new HashMap<>();

    private boolean loadPaymentConfig = false;


    /**
     * Holder class: instance is built once, when getInstance first touches Inner, so creation is
     * lazy and needs no locking.
     */
    private static class Inner {
        private static final PaymentConfigManager instance = new PaymentConfigManager();
    }

    private PaymentConfigManager() {
    }

    public static PaymentConfigManager getInstance() {
        return PaymentConfigManager.Inner.instance;
    }

    /**
     * 计费配置信息的存储路径
     */
    protected String getCachePath(Context context) {
        // Combined with getConfigName, this gives the single cache file path that every read and
        // write in this class uses.
        return context.getCacheDir() + File.separator;
    }

    /**
     * 获取计费配置文件名称
     */
    protected String getConfigName(Context context) {
        return "payment_dynamic_config";
    }

    /**
     * 从共享文件中读取保存的计费配置版本信息
     *
     * @return 如果缓存已失效，那么默认返回“0”
     */
    protected String getLocalConfigVersion(Context context) {
        String version = HeSharedPreferences.getString(context, "he_payconfig_version");
        // A stored version is ignored when the cache file is gone, so the request reports 0 rather
        // than a version whose data is no longer on disk.
        if (TextUtils.isEmpty(version) || !cacheIsExists(context)) {
            version = "0";
        }
        return version;
    }

    /**
     * 检查计费配置文件是否存在
     *
     * @return true: 存在 false: 不存在
     */
    public boolean cacheIsExists(Context context) {
        String path = getCachePath(context) + getConfigName(context);
        // Any exception while checking, such as a denied file access, is treated as no cache.
        try {
            if (!(new File(path)).exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 解析计费配置信息
     */
    protected void parse(String str, String channelAppId, String channelName, ChannelSDKCallback callback) {
        HeLog.d(TAG + " Parse Config str:" + str);
        try {
            // Expected shape: top-level keys are channel names, each holding an object whose keys
            // are game SKU keys. For example,
            // {"ch":{"gem_1":{"goodsId":"g1","sku":"s1","skuType":"inapp"}}} with channelName "ch"
            // stores gem_1 mapped to a PaymentInfo carrying those three values. callback must not
            // be null here.
            JSONObject jsonObject = new JSONObject(str);
            HeLog.d(TAG + " Parse Config channelName:" + channelName);
            if (jsonObject.has(channelName)) {
                JSONObject subJsonObject = jsonObject.getJSONObject(channelName);
                Map<String, PaymentInfo> channelPrices = new HashMap<>();
                Iterator<String> keys = subJsonObject.keys();
                while (keys.hasNext()) {
                    String gameSKU = keys.next();
                    // getJSONObject throws if an entry is not an object, which aborts the whole
                    // parse. channelConfigMap is only written after the loop, so the channel's
                    // previous config is kept in that case. Missing fields become empty strings
                    // through optString.
                    JSONObject obj = subJsonObject.getJSONObject(gameSKU);
                    PaymentInfo paymentInfo = new PaymentInfo();
                    paymentInfo.setGoodsId(obj.optString("goodsId"));
                    paymentInfo.setSku(obj.optString("sku"));
                    paymentInfo.setSkuType(obj.optString("skuType"));
                    channelPrices.put(gameSKU, paymentInfo);
                }

                HeLog.d(TAG + " Parse Config channelConfigMap  sdkCode:  " + channelName + "  size : " + channelPrices.size());

                channelConfigMap.put(channelName, channelPrices);
                // Result code 1 means the channel was found and stored; 0 means the channel was
                // absent or the JSON was invalid.
                callback.onResult(1, 0, "");
            } else {
                HeLog.d(TAG + " Parse Config 不包含此计费渠道:" + channelName);
                callback.onResult(0, 0, "");
            }
        } catch (JSONException e) {
            HeLog.e(TAG, " Parse Config 支付配置文件解析出现异常", e);
            callback.onResult(0, 0, "");
        }
    }

    /**
     * 获取计费配置接口
     */
    protected void downloadConfigAndUpdate(final Context context, final String channelAppId, final String channelName, final ChannelSDKCallback callback) {
        String appId = HeSDKBuilder.getInstance().getAppId();
        String platform = HeSDKBuilder.getInstance().getDcPlatform();
        String version = getLocalConfigVersion(context);

        Parameter parameter = new Parameter();
        parameter.add("appId", appId);
        parameter.add("version", version);
        parameter.add("platform", platform);
        parameter.add("packageName", SysUtils.getPackageName(context));

        HeSDKPaymentHelper.getInstance().getPaymentConfig(context, parameter, new HeSDKNetCallback() {
            @Override
            public void onResult(ResultCode resultCode, String res) {
                // A body that is empty, "null" or "{}" is handled like a failed request, so the
                // cached file is parsed instead of the config being cleared.
                if (resultCode == ResultCode.SUCCESS && !TextUtils.isEmpty(res) && !"null".equals(res) && !"{}".equals(res)) {
                    HeLog.d(TAG + " downloadConfigAndUpdate 计费文件信息缓存成功 ");
                    // The raw body is cached before parsing, so the file holds what the server
                    // sent even when this channel is missing from it.
                    FileUtils.writeFilesToCache(res, getCachePath(context) + getConfigName(context));
                    parse(res, channelAppId, channelName, callback);
                } else {
                    // Fallback order: parse the cached file if it exists and has text; otherwise
                    // report 0, checking for a null callback first.
                    if (cacheIsExists(context)) {
                        String cacheRes = FileUtils.readFilesFromCache(getCachePath(context) + getConfigName(context));
                        if (!TextUtils.isEmpty(cacheRes)) {
                            HeLog.d(TAG + " downloadConfigAndUpdate 服务器无新版本计费文件，使用本地计费信息 ");
                            parse(cacheRes, channelAppId, channelName, callback);
                        } else {
                            HeLog.e(TAG + " downloadConfigAndUpdate 服务器无新版本计费文件或者计费文件下载失败，读取本地缓存计费信息失败，此时服务器响应结果为：" + res);
                            if (callback != null) {
                                callback.onResult(0, 0, "");
                            }
                        }
                    } else {
                        HeLog.e(TAG + " downloadConfigAndUpdate 服务器无新版本计费文件或者计费文件下载失败，本地无计费文件信息，此时服务器响应结果为：" + res);
                        if (callback != null) {
                            callback.onResult(0, 0, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取指定渠道的计费信息
     */
    public PaymentInfo getPaymentInfo(String channelName, String firebaseId) {
        // firebaseId is the game SKU key used in the config. The result is null when the channel
        // has not been parsed yet or the key is absent.
        Map<String, PaymentInfo> channelPrices = getAllProducInfos(channelName);
        if (channelPrices != null) {
            if (HeSDKBuilder.getInstance().isDebug()) {
                for (String pid : channelPrices.keySet()) {
                    HeLog.d(TAG + " getPaymentInfo channelName = " + channelName + "  PaymentInfo= " + channelPrices.get(pid).toString());
                }
            }
            return channelPrices.get(firebaseId);
        }
        return null;
    }

    public Map<String, PaymentInfo> getAllProducInfos(String channelName) {
        // Returns the stored inner map itself, so changes made by callers alter the config that
        // getPaymentInfo reads.
        return channelConfigMap.get(channelName);
    }

    public List<PaymentInfo> getAllProducInfoList(String channelName) {
        // Always returns a new list, which is empty when nothing is loaded for the channel;
        // element order follows HashMap iteration and is unspecified.
        List<PaymentInfo> producInfoList = new ArrayList<>();

        if (channelConfigMap == null || channelConfigMap.size() == 0) {
            return producInfoList;
        }

        Map<String, PaymentInfo> infoMap = channelConfigMap.get(channelName);

        if (infoMap == null || infoMap.size() == 0) {
            return producInfoList;
        }

        for (PaymentInfo paymentInfo : infoMap.values()) {
            producInfoList.add(paymentInfo);
        }


        return producInfoList;
    }

    public void updataProductData(String channelName, Map<String, PaymentInfo> updataInfos) {
        // The channel must already have been parsed, and updataInfos must not be null. Only keys
        // that already exist are replaced; new keys in updataInfos are ignored. Putting a value
        // under an existing key does not change the map's structure, so the entrySet loop keeps
        // running.
        Map<String, PaymentInfo> channelPaymentInfos = channelConfigMap.get(channelName);

        for (Map.Entry<String, PaymentInfo> entry : channelPaymentInfos.entrySet()) {
            if (updataInfos.containsKey(entry.getKey())) {
                HeLog.d("[PaymentDynamicConfigManager]  updataProductData  entry.getKey() = " + entry.getKey());
                channelPaymentInfos.put(entry.getKey(), updataInfos.get(entry.getKey()));
            }
        }
    }


    /**
     * 初始化计费动态配置类
     */
    public void initPaymentDynamicConfig(final Activity activity) {
        final String channelName = HeSDKBuilder.getInstance().getChannelName();
        ChannelAdapterBase adapterBase = ChannelAdapterFactory.getInstance().getChannelAdapter(channelName);

        // Nothing happens unless the current channel's adapter exists and reports that it needs
        // payment config.
        if (adapterBase == null || !adapterBase.getPaymentConfig()) {
            return;
        }

        HeLog.i(TAG + " 当前" + channelName + " 渠道需要请求计费文件配置");

        // The bundled asset is named after the platform: platform "x" reads x_payment_config.json.
        // It is used only to seed the cache.
        String configText = CommonUtils.readAssetsTxt(activity, HeSDKBuilder.getInstance().getDcPlatform() + "_payment_config.json");
        final String channelAppId = adapterBase.getPayAdapter().getChannelAppId();

        // Seeding runs only when there is no cache file, so a file written by an earlier download
        // is not replaced by the asset.
        if ((false == cacheIsExists(activity)) && !TextUtils.isEmpty(configText)) {
            HeLog.d(TAG + "initPaymentDynamicConfig copy payment config to cache");
            // 1. copy config from assets
            try {
                JSONObject jsonObject = new JSONObject(configText);
                int code = jsonObject.optInt("code");
                if (code == 0) {
                    // The asset wraps the config as {"code":0,"ret":{"products":...}}, and
                    // optString returns the products object as JSON text. A missing ret causes a
                    // NullPointerException, which the catch below absorbs.
                    JSONObject jsonRet = jsonObject.optJSONObject("ret");
                    String products = jsonRet.optString("products");
                    if (TextUtils.isEmpty(products) || "null".equals(products) || "{}".equals(products)) {
                        //无法缓存此配置文件
                    } else {
                        FileUtils.writeFilesToCache(products, getCachePath(activity) + getConfigName(activity));
                        HeLog.d(TAG + "initPaymentDynamicConfig copy payment config to cache success");

                        // 2. parse
                        parse(products, channelAppId, channelName, new ChannelSDKCallback() {
                            @Override
                            public void onResult(int resultCode, int succeed, String msg) {
                                HeLog.d(TAG + "initPaymentDynamicConfig parse cache success");
                            }
                        });
                    }
                }
            } catch (Exception e) {
                HeLog.e(TAG + "initPaymentDynamicConfig   payment config existed");
            }
        }

        // 3. download payment config
        downloadConfigAndUpdate(activity.getApplication(), channelAppId, channelName, new ChannelSDKCallback() {
            @Override
            public void onResult(int resultCode, int succeed, String msg) {
                if (resultCode == 1) {
                    // For this one channel key only, a successful load is reported as a payment
                    // status and triggers a request for all product info.
                    if (channelName.equals("googleplay")) {
                        //请求计费文件之后，提示已获取到计费文件结果
                        HeSDKPayHelper.getInstance().dcPaymentStatus(HeiErrorCode.PAYMENT_UNKNOWN, "payment_config", "", "get payment config");
                        //通知平台需要提前获取此渠道的商品信息
                        HeSDKPayHelper.getInstance().requestAllProductInfo(activity, channelName);
                    }
                }
            }
        });
    }

}
