/*
 * Reads device and SIM identifiers through Android system services, returning null instead of
 * throwing when a service is missing or a call fails. Static getters return the Android ID, SIM
 * serial, IMEI or MEID and subscriber ID directly. getOAID fetches its value asynchronously on the
 * main thread and caches it, along with the secondary aaId and vaId, in shared static fields. The
 * instance methods read per-slot SIM data by reflection: getSimPhonenumber first checks the slot's
 * state, then maps the slot to a subscription id and queries the line number with that id.
 */
package com.selmetix.devicehelper;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selmetix.devicehelper.oaId.helpers.DevicesIDsHelper;
import com.selmetix.logger.SigmobLog;

import java.lang.reflect.Method;

public final class DeviceHelper {

    /**
     * Set by the getOAID callback; stays null until the asynchronous lookup reports a value.
     */
    private static String oaId;
    /**
     * Set together with vaId by the same lookup, so getAAID and getVAID return null until getOAID
     * has been called and its callback has run.
     */
    private static String aaId;
    private static String vaId;


    public static String getAAID() {
        return aaId;
    }

    /**
     * Returns null if the settings read throws; the error message is logged instead.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            SigmobLog.e(e.getMessage());
        }
        return androidId;
    }

    /**
     * Returns null when the telephony service is unavailable or the call throws, for instance
     * because a permission is missing.
     */
    public static String getCCID(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getSimSerialNumber();
            }
        } catch (Throwable e) {
            SigmobLog.e(e.getMessage());
        }
        return null;
    }

    public static String getIMEI(Context context) {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // From O on, getImei is tried first; an empty result falls back to getDeviceId,
                // and if that throws, to getMeid.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei();
                    if (TextUtils.isEmpty(imei)) {
                        try {
                            imei = telephonyManager.getDeviceId();
                        } catch (Throwable throwable) {
                            imei = telephonyManager.getMeid();
                        }
                    }
                } else {
                    imei = telephonyManager.getDeviceId();
                }
                if (imei != null) {
                    return imei;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses the same fallback chain as the single-argument overload, but indexed by SIM slot from O
     * on; below O the slot argument is not used and the default device id is returned.
     */
    public static String getIMEI(Context context, int slotId) {
        String imei = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei(slotId);
                    if (TextUtils.isEmpty(imei)) {
                        try {
                            imei = telephonyManager.getDeviceId(slotId);
                        } catch (Throwable throwable) {
                            imei = telephonyManager.getMeid(slotId);
                        }
                    }
                } else {
                    imei = telephonyManager.getDeviceId();
                }
                if (imei != null) {
                    return imei;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns the subscriber id, or null when the service is missing or the call throws.
     */
    public static String getIMSI(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.getSubscriberId();
            }
        } catch (Throwable e) {
            SigmobLog.e(e.getMessage());
        }
        return null;
    }


    /**
     * Created lazily on the main looper and set back to null once an OAID arrives, so a later
     * lookup builds a fresh one.
     */
    private static Handler mainHandler = null;

    /**
     * Does not block: the first call posts the lookup and returns the current cached value,
     * usually null, so callers see the OAID only on a later call after the callback has stored it.
     * Each call made while the cache is empty posts another lookup.
     */
    public static String getOAID(final Context context) {
        if (TextUtils.isEmpty(oaId)) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        DevicesIDsHelper.getIds(context, new DevicesIDsHelper.AppIdsUpdater() {

                            @Override
                            public void OnIdsAvalid(String id) {
                                oaId = id;
                                if (mainHandler != null) {
                                    // Drops any lookups still queued from earlier calls, since the
                                    // value is now cached.
                                    mainHandler.removeCallbacksAndMessages(null);
                                    mainHandler = null;
                                }
                            }

                            @Override
                            public void OnOtherIdsAvalid(String aaId, String vaId) {
                                DeviceHelper.aaId = aaId;
                                DeviceHelper.vaId = vaId;
                            }
                        });
                    } catch (Exception e) {
                        SigmobLog.e(e.getMessage());
                    }
                }
            });

        }
        return oaId;
    }

    public static String getVAID() {
        return vaId;
    }

    /**
     * Finds a public method with a single int parameter on the runtime class of the telephony
     * manager and invokes it with slotIdx; any failure, including a null manager or a missing
     * method, yields null. For example ("getSimState", 0) returns the boxed state of the first
     * slot.
     */
    public Object getSimByMethod(Context context, String methodName, int slotIdx) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class clsTelephony = Class.forName(tm.getClass().getName());
            Method m = clsTelephony.getMethod(methodName, new Class[]{int.class});
            Object ob_state = m.invoke(tm, new Object[]{slotIdx});
            if (ob_state != null) {
                return ob_state;
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * 通过卡槽获取电话号
     *
     * @param slotIdx 0：双卡① 1：双卡②
     */
    public String getSimPhonenumber(Context context, int slotIdx) {
        try {
            // Queries only slots whose state is neither absent nor unknown; for any other slot the
            // method returns null.
            if (getSimStateBySlotIdx(context, slotIdx)) {
                int subid = getSubidBySlotId(context, slotIdx);
                // The int passed here is the subscription id, not the slot index, so a -1 from
                // getSubidBySlotId is passed on as it is.
                return (String) getSimByMethod(context, "getLine1Number", subid);
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * 获取当前sim卡的被激活状态
     *
     * @param slotIdx 0:sim卡1  1：sim卡2
     * @return true为被激活
     */
    public boolean getSimStateBySlotIdx(Context context, int slotIdx) {
        Object obState = getSimByMethod(context, "getSimState", slotIdx);

        if (obState != null) {
            // The reflected call returns a boxed int, which is parsed through its string form.
            int simState = Integer.parseInt(obState.toString());
            // For example, SIM_STATE_READY or SIM_STATE_PIN_REQUIRED counts as active; only ABSENT
            // and UNKNOWN count as inactive.
            if (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取卡槽对象的subid
     */
    public int getSubidBySlotId(Context context, int slotId) {
        try {
            SubscriptionManager mSubscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            Class clsTelephony = Class.forName(mSubscriptionManager.getClass().getName());

            Method m = clsTelephony.getMethod("getSubId", new Class[]{int.class});
            Object subIdObject = m.invoke(mSubscriptionManager, slotId);
            if (subIdObject != null) {
                int[] subIds = (int[]) subIdObject;
                SigmobLog.d("slotId:" + slotId + ";" + subIds[0]);
                return subIds[0];
            }
        } catch (Throwable e) {
            SigmobLog.e("getSubidBySlotId: ", e);
        }
        return -1;
    }

}
