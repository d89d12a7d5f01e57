/*
 * Collects device, SIM, network, display and app facts into static fields and exposes them through
 * getters. init(Context) must run first: it stores the context, checks READ_PHONE_STATE once, then
 * calls the Context-taking helpers in order and caches each result. Until then, the getters for
 * fields without initializers return null, "" or zero. The telephony helpers return "" or 0 when
 * that permission was absent at init time. getUUID reads the cached serial number and IMEI rather
 * than the context. The install key is loaded from GspLocalSetting, and a new one is generated and
 * saved only when none is stored.
 */
package com.misarel.webview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.UUID;

public class GspMetaInfo {
    private static final String LOG_TAG = GspMetaInfo.class.getName();

    /**
     * Context kept by init; getNetworkInfo(), getWifiState() and setInstallKey use it, so they
     * need init to have run first.
     */
    private static Context context;
    private static String sdCardRoot;
    private static String ipAddress;
    private static String phoneNum;
    private static String imei;
    private static String simCountry;
    private static String netOperatorName;
    private static String netOperatorNum;
    private static String iccid;
    private static String imsi;
    /**
     * These start as "" or 0 so they are non-null before init, but init's failed version-name
     * lookup can still set apkVersion to null.
     */
    private static String filesDir = "";
    private static String crashLogDir = "";
    private static String packageName = "";
    private static String apkVersion = "";
    private static int apkVersionCode = 0;
    private static String macAddress;
    /**
     * Language, country, time zone and the Build values below are read once at class load, so
     * later locale or zone changes are not reflected.
     */
    private static String language = java.util.Locale.getDefault().getLanguage();
    private static String country = java.util.Locale.getDefault().getCountry();
    /**
     * Whole hours from the raw offset, truncated toward zero and ignoring daylight saving: +5:30
     * gives 19800000 / 3600000 = 5, and -3:30 gives -3.
     */
    private static int timeZone = java.util.TimeZone.getDefault().getRawOffset() / 3600000;
    private static String deviceModel = android.os.Build.MODEL;
    private static String deviceName = android.os.Build.DEVICE;
    private static String machineType = android.os.Build.MODEL;
    private static String osVersion = android.os.Build.VERSION.RELEASE;
    private static boolean jailbreak = false;
    private static float densityIndependentPixel;
    private static int dotsPerInch;
    private static String deviceSerialNumber;
    private static String androidId;
    private static int sdk = android.os.Build.VERSION.SDK_INT;
    private static int simNetworkType;
    private static int simPhoneType;
    /**
     * Set once by init from a PackageManager check; it is false before init, which makes every
     * telephony helper return "" or 0.
     */
    private static boolean phoneStatePermitted;
    /**
     * After init this is always the longer side first, e.g. "2340x1080"; resolutionHeight holds
     * the shorter side and resolutionWidth the longer.
     */
    private static String resolution;
    private static int resolutionHeight;
    private static int resolutionWidth;
    private static String cpuAbi;
    private static String sessionUuid;
    private static String installKey;
    /**
     * True only when init found no stored install key and generated one.
     */
    private static boolean newInstalled;
    private static String uuid;

    /**
     * 获取SD卡根目录
     * @return
     */
    public static String getSdCardRoot() {
        return sdCardRoot;
    }

    /**
     * 获取本机 IP 地址
     * @return
     */
    public static String getIpAddress() {
        return ipAddress;
    }

    /**
     * 获取手机号
     * @return
     */
    public static String getPhoneNum() {
        return phoneNum;
    }

    /**
     * 获取 IMEI
     * @return
     */
    public static String getImei() {
        return imei;
    }

    /**
     * 获取 SIM 卡网络国家
     * @return
     */
    public static String getSimCountry() {
        return simCountry;
    }

    /**
     * 获取 SIM 卡网络运营商名称
     * @return
     */
    public static String getNetOperatorName() {
        return netOperatorName;
    }

    /**
     * 获取 SIM 卡网络运营商编号
     * @return
     */
    public static String getNetOperatorNum() {
        return netOperatorNum;
    }

    /**
     * 获取 ICCID
     * @return
     */
    public static String getIccid() {
        return iccid;
    }

    /**
     * 获取 IMSI
     * @return
     */
    public static String getImsi() {
        return imsi;
    }

    /**
     * 取得应用程序文件路径
     * @return
     */
    public static String getFilesDir() {
        return filesDir;
    }

    /**
     * 取得应用程序崩溃日志文件目录
     * @return
     */
    public static String getCrashLogDir() {
        return crashLogDir;
    }

    /**
     * 取得应用程序包名
     * @return
     */
    public static String getPackageName() {
        return packageName;
    }

    /**
     * 取得应用程序版本号
     * @return
     */
    public static String getApkVersion() {
        return apkVersion;
    }

    /**
     * 取得应用程序版本代码
     * @return
     */
    public static int getApkVersionCode() {
        return apkVersionCode;
    }

    /**
     * 取得MAC地址
     * @return
     */
    public static String getMacAddress() {
        return macAddress;
    }

    /**
     * 取得语言
     * @return
     */
    public static String getLanguage() {
        return language;
    }

    /**
     * 取得地区
     * @return
     */
    public static String getCountry() {
        return country;
    }

    /**
     * 取得时区
     * @return
     */
    public static int getTimeZone() {
        return timeZone;
    }

    /**
     * 取得操作系统版本
     * @return
     */
    public static String getOsVersion() {
        return osVersion;
    }

    /**
     * 取得设备名称
     * @return
     */
    public static String getDeviceName() {
        return deviceName;
    }

    /**
     * 取得机器型号
     * @return
     */
    public static String getMachineType() {
        return machineType;
    }

    /**
     * 是否越狱机型
     * @return
     */
    public static boolean isJailbreak() {
        return jailbreak;
    }

    /**
     * 取得设备型号
     * @return
     */
    public static String getDeviceModel() {
        return deviceModel;
    }

    /**
     * 取得网络类型
     * 仅返回当前活动的网络类型，如果没有活动的网络连接，返回 -1
     * @return
     */
    public static int getNetworkInfo() {
        // Reads the live network state through the context saved by init rather than returning a
        // cached value.
        return getNetworkInfo(context);
    }

    /**
     * 取得设备独立像素
     * @return
     */
    public static float getDensityIndependentPixel() {
        return densityIndependentPixel;
    }

    /**
     * 取得设备像素密度
     * @return
     */
    public static int getDotsPerInch() {
        return dotsPerInch;
    }

    /**
     * 获取手机号
     * 注意：需要有 android.permission.READ_PHONE_STATE 权限
     * @param ctx
     * @return
     */
    public static String getPhoneNum(Context ctx) {
        String phoneNum = "";
        if (phoneStatePermitted) {
            TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return phoneNum;
    }

    /**
     * 获取屏幕分辨率
     * @return
     */
    public static String getResolution() {
        return resolution;
    }

    /**
     * 获取 IMEI
     * @param context
     * @return
     */
    public static String getImei(Context context) {
        // Returns "" when READ_PHONE_STATE was not granted at init time, or when the platform
        // refuses the device ID read with a SecurityException.
        if (phoneStatePermitted) {
            try {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
            } catch (SecurityException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }
        return "";
    }

    /**
     * 获取 SIM 卡网络国家
     * @param context
     * @return
     */
    public static String getSimCountry(Context context) {
        if (phoneStatePermitted) {
            // Returns "" when the permission was absent at init; otherwise it returns whatever
            // TelephonyManager reports.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkCountryIso();
        }
        return "";
    }

    /**
     * 获取 SIM 卡网络运营商名称
     * @param context
     * @return
     */
    public static String getNetOperatorName(Context context) {
        if (phoneStatePermitted) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkOperatorName();
        }
        return "";
    }

    /**
     * 获取 SIM 卡网络运营商编号
     * @param context
     * @return
     */
    public static String getNetOperatorNum(Context context) {
        if (phoneStatePermitted) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkOperator();
        }
        return "";
    }

    /**
     * 获取 ICCID
     * @param context
     * @return
     */
    public static String getIccid(Context context) {
        if (phoneStatePermitted) {
            try {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getSimSerialNumber();
            } catch (SecurityException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }
        return "";
    }

    /**
     * 获取 IMSI
     * @param context
     * @return
     */
    public static String getImsi(Context context) {
        if (phoneStatePermitted) {
            try {
                return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getSubscriberId();
            } catch (SecurityException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }
        return "";
    }

    public static int getResolutionHeight() {
        return resolutionHeight;
    }

    public static int getResolutionWidth() {
        return resolutionWidth;
    }

    public static String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    /**
     * Returns the Android ID read by init, not a separately derived value.
     */
    public static String getUdid() {
        return androidId;
    }

    public static int getSdk() {
        return sdk;
    }

    public static int getSimNetworkType() {
        return simNetworkType;
    }

    public static int getSimPhoneType() {
        return simPhoneType;
    }

    public static String getCpuAbi() {
        return cpuAbi;
    }

    /**
     * False before init, because cpuAbi is only set there.
     */
    public static boolean isCpuArmv7a() {
        if (cpuAbi == null) return false;
        return cpuAbi.equals("armeabi-v7a");
    }

    /**
     * 每次运行 App 时要获取的生成的唯一 ID
     * @return
     */
    public static String getSessionUuid() {
        return sessionUuid;
    }

    /**
     * 客户端安装 APP 生成的 KEY
     * @return
     */
    public static String getInstallKey() {
        return installKey;
    }

    /**
     * Updates the cached key, then persists it through the context saved by init into the same
     * storage init reads. Any exception is printed and swallowed, and the field keeps the new
     * value even when persisting fails.
     */
    public static void setInstallKey(String key) {
        try {
            installKey = key;
            GspLocalSetting.getInstance().setStringValueByKeyWithEngineSameCacheFile(context, installKey);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 此次信息是否重新安装得到
     * @return
     */
    public static boolean isNewInstalled() {
        return newInstalled;
    }


    /**
     * 初始化
     * @param ctx
     */
    public static void init(Context ctx) {
        context = ctx;
        // Checked once here; the telephony helpers called below read this flag, so it must be set
        // before them.
        phoneStatePermitted = (ctx.getPackageManager().checkPermission(
                "android.permission.READ_PHONE_STATE", ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        packageName = ctx.getPackageName();
        apkVersion = getApkVersionName(ctx);
        apkVersionCode = getApkVersionCode(ctx);
        macAddress = getMacAddress(ctx);
        try {
            filesDir = ctx.getFilesDir().getAbsolutePath();
            // E.g. a files dir <files> and version 1.2 give <files>/crashlog-1.2; if the version
            // lookup failed, apkVersion is null and the suffix becomes the text null.
            crashLogDir = filesDir + "/crashlog-" + apkVersion;
        } catch(NullPointerException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
        // isRoot reports true only when an su binary is found and its listing shows an s flag, so
        // a bare su file is not enough.
        jailbreak = isRoot();
        ipAddress = getLocalIpAddress();
        phoneNum = getPhoneNum(ctx);
        imei = getImei(ctx);
        simCountry = getSimCountry(ctx);
        netOperatorName = getNetOperatorName(ctx);
        netOperatorNum = getNetOperatorNum(ctx);
        iccid = getIccid(ctx);
        imsi = getImsi(ctx);
        sdCardRoot = getExternalStorageDirectory();
        densityIndependentPixel = getDensityIndependentPixel(ctx);
        dotsPerInch = getDotsPerInch(ctx);
        deviceSerialNumber = getDeviceSerialNumber(ctx);
        androidId = getAndroidId(ctx);
        simNetworkType = getSimNetworkType(ctx);
        simPhoneType = getSimPhoneType(ctx);
        cpuAbi = android.os.Build.CPU_ABI;
        // Must follow the serial number and IMEI assignments, because getUUID reads those static
        // fields.
        uuid = getUUID(ctx);

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        resolutionHeight = dm.heightPixels;
        resolutionWidth = dm.widthPixels;
        // Swaps the sides so width is the longer one regardless of orientation: a portrait screen
        // 1080 wide by 2340 high becomes width 2340, height 1080.
        if (resolutionHeight > resolutionWidth) {
            int tmp = resolutionHeight;
            resolutionHeight = resolutionWidth;
            resolutionWidth = tmp;
        }
        resolution = resolutionWidth + "x" + resolutionHeight;
        // Gets a new random value on every init call, so it identifies one run of the app.
        sessionUuid = UUID.randomUUID().toString();
        installKey = GspLocalSetting.getInstance().getStringValueByKeyWithEngineSameCacheFile(ctx);

        // A null or empty stored key counts as a fresh install: a random UUID is generated and
        // saved, and newInstalled is set.
        if (installKey == null || "".equals(installKey)) {
            installKey = UUID.randomUUID().toString();
            GspLocalSetting.getInstance().setStringValueByKeyWithEngineSameCacheFile(ctx, installKey);
            newInstalled = true;
        } else {
            newInstalled = false;
        }
    }

    /**
     * Looks for su in three fixed directories, stopping at the first hit, and runs ls -l on it. It
     * returns true only when some output line longer than four characters has an s among its first
     * four, which in ls -l output is the setuid flag in the owner permissions. Any exec or read
     * failure is ignored and leaves the result false.
     */
    public static boolean isRoot() {
        boolean rooted = false;
        boolean busyboxted = false;
        // %s is later filled with the directory where su was found.
        String suDirectory = "ls -l /%s/su";
        if (new File("/system/bin/su").exists() == true) {
            rooted = true;
            suDirectory = String.format(suDirectory, "system/bin");
        } else if (new File("/system/xbin/su").exists() == true) {
            rooted = true;
            suDirectory = String.format(suDirectory, "system/xbin");
        } else if (new File("/data/bin/su").exists() == true) {
            rooted = true;
            suDirectory = String.format(suDirectory, "data/bin");
        }
        if(rooted == true){
            Runtime r = Runtime.getRuntime();
            InputStream isb = null;
            BufferedReader buffreda = null;
            try {
                isb = r.exec(suDirectory).getInputStream();
                buffreda = new BufferedReader(new InputStreamReader(isb));
                String read = null;
                while ((read = buffreda.readLine()) != null) {
                    if (read.length() > 4) {
                        String startText = read.substring(0,4);
                        if (startText.contains("s")) {
                            busyboxted = true;
                        }
                    }
                }
            } catch (Exception e) {} finally {
                try {
                    if(isb != null) {
                        isb.close();
                    }
                    buffreda.close();
                } catch (Exception e) {}
            }
        }
        return busyboxted;
    }
    /**
     * Returns the Wi-Fi MAC with colons removed and upper-cased, e.g. aa:bb:cc:dd:ee:ff becomes
     * AABBCCDDEEFF. Without ACCESS_WIFI_STATE (0 is PERMISSION_GRANTED), or with no connection
     * info or MAC, it returns defaultMacAddress.
     */
    public static String getMacAddress(Context context) {
        String macAddress = defaultMacAddress;
        if (context.getPackageManager().checkPermission("android.permission.ACCESS_WIFI_STATE", context.getPackageName()) == 0) {
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (connectionInfo == null || connectionInfo.getMacAddress() == null) {
                return macAddress;
            }
            macAddress = connectionInfo.getMacAddress().replaceAll(":", "").toUpperCase();
        }
        return macAddress;
    }

    /**
     * 默认 MAC 地址
     */
    static final String defaultMacAddress = "000000000000";

    /**
     * Returns 0 when the package info cannot be read; the exception is discarded.
     */
    public static int getApkVersionCode(Context context) {
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Returns null when the package info lookup fails.
     */
    public static String getApkVersionName(Context context) {
        String name = null;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return name;
    }

    public static int getIcon(Context context) {
        int iconId = 0;
        iconId = context.getApplicationInfo().icon;
        return iconId;
    }

    /**
     * Returns null when the package is not found, after printing the stack trace.
     */
    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager pm = context.getPackageManager();
            appName = pm.getApplicationLabel(pm.getPackageInfo(context.getPackageName(), 0).applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Returns the ConnectivityManager type constant of the active network only if it is connected,
     * otherwise -1.
     */
    public static int getNetworkInfo(Context context) {
        int ret = -1;
        ConnectivityManager conMan =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
        if (networkInfo != null  && networkInfo.isConnected()) {
            ret = networkInfo.getType();
        }
        return ret;
    }

    /**
     * Scans the interfaces and their addresses in enumeration order and returns the first
     * non-loopback address. That address may be IPv4 or IPv6 and need not belong to the active
     * network. Returns null when none exists or enumeration throws IOException.
     */
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddressObj = enumIpAddr.nextElement();
                    if (!inetAddressObj.isLoopbackAddress()) {
                        return inetAddressObj.getHostAddress().toString();
                    }
                }
            }
        } catch (IOException ex) {
        }
        return null;
    }

    /**
     * Builds a seed from the serial number, prefixed as model.serial, and the IMEI, which gets the
     * model prefix only when the serial is unusable. Values that are null, empty, "0" or "unknown"
     * in any case are dropped, and so is an IMEI of fifteen zeros. Example: model Pixel, serial X1
     * and IMEI 123 give the seed Pixel.X1123; with no serial the seed is Pixel.123.
     */
    private static String getUUID(Context context) {
        String myDeviceSerialNumber = deviceSerialNumber;
        if (myDeviceSerialNumber == null || "".equals(myDeviceSerialNumber)
                || "0".equals(myDeviceSerialNumber)
                || "unknown".equals(myDeviceSerialNumber.toLowerCase())) {
            myDeviceSerialNumber = "";
        } else {
            if (deviceModel != null) {
                myDeviceSerialNumber = deviceModel + "." + myDeviceSerialNumber;
            }
        }
        String imeiStr = imei;
        if (imeiStr == null || "".equals(imeiStr) || "0".equals(imeiStr)
                || "000000000000000".equals(imeiStr)
                || "unknown".equals(imeiStr.toLowerCase())) {
            imeiStr = "";
        } else {
            if ("".equals(myDeviceSerialNumber) && deviceModel != null) {
                imeiStr = deviceModel + "." + imeiStr;
            }
        }
        String uuid = myDeviceSerialNumber + imeiStr;
        // When neither value is usable, the method returns this constant UUID instead of hashing.
        if ("".equals(uuid)) {
            return "00000000-0000-0000-0000-000000000000";
        }
        String defaultUUID = "00000000-0000-0000-0000-000000000000";
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(uuid.getBytes("UTF-8"));
            // The seed is MD5-hashed, and the digest is passed to nameUUIDFromBytes, which hashes
            // again and sets the version 3 bits. The upper-cased text is returned, or the constant
            // if hashing throws.
            UUID uuidGen = UUID.nameUUIDFromBytes(md5.digest());
            defaultUUID = uuidGen.toString();
        } catch (Exception e) {
        }
        return defaultUUID.toUpperCase();
    }

    /**
     * 根据设备信息生成的唯一 ID
     * @return
     */
    public static String getUuid() {
        return uuid;
    }


    /**
     * Returns null unless the external storage state is MEDIA_MOUNTED.
     */
    public static String getExternalStorageDirectory() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Returns the display density scale factor from DisplayMetrics, e.g. 3.0 on a 480 dpi screen
     * (480 / 160).
     */
    public static float getDensityIndependentPixel(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    public static int getDotsPerInch(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    /**
     * Reads the ro.serialno system property through reflection on android.os.SystemProperties, a
     * platform class not in the public SDK. The receiver passed to invoke is ignored because get
     * is static. Any failure yields "".
     */
    public static String getDeviceSerialNumber(Context context) {
        String serialNumber = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialNumber = (String)(get.invoke(c, "ro.serialno"));
        } catch (Exception e) {
        }
        return serialNumber;
    }

    private static String getAndroidId(Context context) {
        // Reads the android_id key from Settings.System through the context's content resolver.
        return Settings.System.getString(context.getContentResolver(), "android_id");
    }

    /**
     * Returns 0 when READ_PHONE_STATE was missing at init; otherwise it returns TelephonyManager's
     * network type constant.
     */
    public static int getSimNetworkType(Context context) {
        int simNetworkType = 0;
        if (phoneStatePermitted) {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            simNetworkType = tm.getNetworkType();
        }
        return simNetworkType;
    }

    /**
     * Returns 0 when READ_PHONE_STATE was missing at init; otherwise it returns TelephonyManager's
     * phone type constant.
     */
    public static int getSimPhoneType(Context context) {
        int phoneType = 0;
        if (phoneStatePermitted) {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            phoneType = tm.getPhoneType();
        }
        return phoneType;
    }

    /**
     * Formats the current time in a fixed GMT+8 zone as 14 digits, yyyyMMddHHmmss; MONTH is
     * 0-based in Calendar, hence the +1.
     */
    public static String getBeijingTimeStr() {
        Calendar cal = Calendar.getInstance();
        TimeZone time = TimeZone.getTimeZone("GMT+8");
        cal.setTimeZone(time);
        return String.format("%04d%02d%02d%02d%02d%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND));
    }

    /**
     * Returns 1 when the Wi-Fi network is connected, even if another network is active, and 0
     * otherwise; it needs the context from init.
     */
    public static int getWifiState() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager)GspMetaInfo.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return 1;
        }
        return 0;
    }

    public static void initLanguageFirst() {
    }
}
