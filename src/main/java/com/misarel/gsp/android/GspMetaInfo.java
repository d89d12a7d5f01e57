/*
 * Collects a snapshot of device, app and install data once, when the constructor runs, and serves
 * it through getters. Package info is read first because its package name feeds the phone-state
 * permission check. Network, locale, root, emulator, screen, install-key and boot-time values
 * follow, each stored in a field, with PerformanceCounter marks between the steps. The APK's ZIP
 * comment is read and split into fields that back the channel and platform getters. A few values
 * are fetched lazily and cached on first use: IMEI and browser user agent.
 */
package com.misarel.gsp.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.StringUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GspMetaInfo {

    private static final String LOG_TAG = GspMetaInfo.class.getName();
    private static final int MAX_COMMENT_FIELD_LENGTH = 100;
    /**
     * Caps the fields kept from the decoded APK comment; splitting stops at this count plus one,
     * and the extra piece is blanked.
     */
    private static final int MAX_COMMENT_FILEDS_COUNT = 10;
    /**
     * Bytes read from the end of the APK when looking for its ZIP comment, so a comment longer
     * than this minus the 22-byte end record is never found.
     */
    private static final int MAX_COMMENT_SIZE = 2048;
    private static final String[] suDetectPaths = {"/system/bin/su", "/system/xbin/su", "/data/bin/su"};

    static final String[] emulatorFiles = new String[]{
            "/system/lib/libdroid4x.so", "/system/bin/mount.vboxsf",
            "/system/lib/vboxguest.ko", "/system/lib/vboxsf.ko",
            "/system/lib/vboxvideo.ko", "/data/.bluestacks.prop",
            "/system/bin/microvirt-vbox-sf", "/system/lib/tboxsf.ko",
            "/system/bin/androVM-vbox-sf"};

    /**
     * Accepts only a whole string of the form "(a|b|c)", where each segment holds letters, digits,
     * underscore or hyphen and may be empty; group 1 is the text between the parentheses.
     */
    static final Pattern commentPattern = Pattern.compile("^\\(([_0-9a-zA-Z\\-]*(\\|[_0-9a-zA-Z\\-]*)*)\\)$");
    static final String defaultMacAddress = "000000000000";

    private Context context;
    private String packageName = "";
    private String apkVersion = "";
    private int apkVersionCode = 0;

    private String macAddress;
    private String language;
    private String country;
    private int timeZone;
    private String osVersion = android.os.Build.VERSION.RELEASE;
    private boolean jailbreak = false;
    private String deviceModel = android.os.Build.MODEL;
    private String serialNumber;
    private String resolution;
    private String androidId;
    private String imei;
    private String ua = "";
    private int sdk = android.os.Build.VERSION.SDK_INT;
    private boolean phoneStatePermitted;
    /**
     * Random per instance with hyphens stripped, so each new GspMetaInfo carries a different
     * 32-character session id.
     */
    private String sessionUuid = UUID.randomUUID().toString().replaceAll("\\-", "");
    private boolean androidEmulator = false;
    private String installKey;
    /**
     * Shared counter behind getSeq_id; atomic so concurrent callers never get the same number.
     */
    private AtomicInteger seq_id = new AtomicInteger(0);
    private long bootTimeMillis = 0;
    private String apkComment = null;
    private String[] commentFields;
    private String wifiMac;
    private String clientsize;

    public GspMetaInfo(BasicEnvironment basicEnv){
        this.context = basicEnv.getApplication();

        PerformanceCounter pc = PerformanceCounter.getInstance();

        pc.add("GspMetaInfo init");

        // When package info is unavailable, packageName stays "", and the permission check below
        // then runs against an empty package name.
        PackageInfo packageInfo = getPackageInfo(this.context);
        if(packageInfo != null) {
            this.packageName = packageInfo.packageName;
            this.apkVersion = packageInfo.versionName;
            this.apkVersionCode = packageInfo.versionCode;
        }

        pc.add("before checking phone permission:" + this.packageName);
        //check permission
        PackageManager pm = this.context.getPackageManager();
        int permit = pm.checkPermission(Manifest.permission.READ_PHONE_STATE, this.packageName);
        this.phoneStatePermitted = permit == PackageManager.PERMISSION_GRANTED;

        pc.add("before get mac address");
        this.macAddress = getMacAddressFromSystem();
        this.wifiMac = getWifiMacFromSystem();
        this.language = Locale.getDefault().getLanguage();
        this.country = Locale.getDefault().getCountry();
        // getRawOffset is in milliseconds and leaves out daylight saving; integer division
        // truncates to whole hours, so a +5:30 zone gives 5.
        this.timeZone = TimeZone.getDefault().getRawOffset() / 3600000;

        pc.add("before detect jailbreak");
        this.jailbreak = isRoot();
        pc.add("After detect jailbreak");

        this.serialNumber = android.os.Build.SERIAL;
        this.androidId = getAndroidIdFromSystem(this.context);
        pc.add("After getAndroidId");

        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        int dpiH = dm.heightPixels;
        int dpiW = dm.widthPixels;

        // The longer side always comes first, so a 1080-wide, 1920-high screen gives "1920*1080"
        // in either orientation.
        if (dpiH >= dpiW) {
            this.resolution = dpiH + "*" + dpiW;
        } else {
            this.resolution = dpiW + "*" + dpiH;
        }
        this.clientsize = getClientSizeFromSystem(dpiW, dpiH, dm.densityDpi);

        pc.add("After get resolution");

        // The install key is generated once and persisted, so later instances reuse the stored
        // value rather than creating a new UUID.
        this.installKey = GspLocalStorage.getStringValueByKey(this.context, GspLocalStorage.KEY.installKey);
        if(TextUtils.isEmpty(this.installKey)) {
            this.installKey = UUID.randomUUID().toString();
            GspLocalStorage.setStringValueByKey(this.context, GspLocalStorage.KEY.installKey, this.installKey);
        }

        ApplicationInfo appInfo = this.context.getApplicationInfo();
        this.androidEmulator = checkAndroidEmulator();
        pc.add("After checkAndroidEmulator");

        this.apkComment = getZipComment(appInfo.sourceDir, MAX_COMMENT_SIZE);
        if(!TextUtils.isEmpty(this.apkComment)) {
            this.commentFields = splitApkCommentFields(this.apkComment);
        }
        // Guarantees a non-null array, so the comment getters can test length without a null
        // check.
        if(this.commentFields == null) {
            this.commentFields = new String[0];
        }

        this.bootTimeMillis = getBootTimesFromSystem();
    }

    public static GspMetaInfo getInstance() {
        return BasicEnvironment.getInstance().getMetaInfo();
    }

    public String getImei() {
        // Queried only when READ_PHONE_STATE was granted at construction; an empty result is not
        // cached, so the next call asks again.
        if(TextUtils.isEmpty(this.imei) && this.phoneStatePermitted){
            TelephonyManager telManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            this.imei = telManager.getDeviceId();
        }
        return imei;
    }


    /**
     * Boot moment as wall-clock time minus uptime, so it shifts if the system clock is changed.
     */
    public static String getDeviceBootTime() {
        return Long.toString(System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime());
    }

    /**
     * Estimates the screen diagonal in inches from pixels divided by dpi, rounded half-up to one
     * decimal. Example: 1080x1920 at 480 dpi gives 2.25 and 4.0, sqrt(21.0625) ≈ 4.59, returned as
     * "4.6". Zero density returns "".
     */
    private String getClientSizeFromSystem(int dpiW, int dpiH, int density) {
        String length = "";
        if(density != 0) {
            double widthPysic = (double) dpiW / density;
            double heightPysic = (double) dpiH / density;
            double widthPow = Math.pow(widthPysic, 2);
            double heightPow = Math.pow(heightPysic, 2);
            double powsum = widthPow + heightPow;
            double sqrt = Math.sqrt(powsum);
            BigDecimal b = new BigDecimal(sqrt);
            length = String.valueOf(b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
        return length;
    }

    /**
     * Reports root when any one of the listed su binary paths exists.
     */
    private boolean isRoot() {
        for (String p : suDetectPaths) {
            File path = new File(p);
            if (path.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any listed emulator-specific file exists; the loop stops at the first hit.
     */
    public static boolean checkAndroidEmulator() {
        boolean exists = false;
        for (String f : emulatorFiles) {
            if (new File(f).exists()) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    /**
     * Returns the Wi-Fi interface address with colons removed and upper-cased, such as "AA:BB:..."
     * to "AABB..."; without ACCESS_WIFI_STATE or connection info it falls back to twelve zeros.
     */
    private String getMacAddressFromSystem() {
        String macAddress = defaultMacAddress;
        PackageManager pm = this.context.getPackageManager();
        int permission = pm.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, this.context.getPackageName());
        if(permission == PackageManager.PERMISSION_GRANTED) {
            WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if(info != null && info.getMacAddress() != null) {
                macAddress = info.getMacAddress();
                macAddress = macAddress.replaceAll(":", "").toUpperCase(Locale.getDefault());
            }
        }
        return macAddress;
    }

    /**
     * Despite the name, this reads the BSSID of the connected network, not the device's own
     * address; colons are stripped and the result is lower-cased, with the same twelve-zero
     * fallback.
     */
    private String getWifiMacFromSystem() {
        String macAddress = defaultMacAddress;
        PackageManager pm = this.context.getPackageManager();
        int permission = pm.checkPermission(Manifest.permission.ACCESS_WIFI_STATE, this.context.getPackageName());
        if(permission == PackageManager.PERMISSION_GRANTED) {
            WifiManager wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if(info != null && !TextUtils.isEmpty(info.getBSSID())) {
                macAddress = info.getBSSID();
                macAddress = macAddress.replaceAll(":", "").toLowerCase(Locale.getDefault());
            }
        }
        return macAddress;
    }

    /**
     * Maps the network operator code from TelephonyManager onto one of four fixed labels; any code
     * not listed, including an empty one, gets the fourth.
     */
    public static String getCarrier(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getNetworkOperator();
        if("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
            return "\u4E2D\u56FD\u8054\u901A";
        } else if("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator) || "46007".equals(operator)) {
            return "\u4E2D\u56FD\u79FB\u52A8";
        } else if("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
            return "\u4E2D\u56FD\u7535\u4FE1";
        }else{
            return "\u672A\u77E5";
        }
    }

    /**
     * Returns 0 when package info cannot be read.
     */
    public static int getApkVersionCode(Context context){
        try{
            PackageInfo packageInfo = getPackageInfo(context);
            if(packageInfo != null) {
                return packageInfo.versionCode;
            }
        }catch (Exception e){
        }
        return 0;
    }

    /**
     * Any failure from the package manager becomes null, which the callers treat as missing data.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try{
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        }catch (Exception e){
            return null;
        }
    }

    public static String getApkVersionName(Context context){
        try{
            PackageInfo packageInfo = getPackageInfo(context);
            if(packageInfo != null) {
                return packageInfo.versionName;
            }
        }catch (Exception e){
        }
        return null;
    }

    public static int getIcon(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo.icon;
    }

    /**
     * Returns null and prints the stack trace if the label lookup fails.
     */
    public static String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo appInfo = pi.applicationInfo;
            appName = pm.getApplicationLabel(appInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    private String getAndroidIdFromSystem(Context context) {
        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Always uses a fixed GMT+8 offset, whatever the device zone is, and returns 14 digits as
     * year, month, day, hour, minute, second; Calendar months start at zero, hence the +1.
     */
    public String getBeijingTimeStr() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d",
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DATE),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                cal.get(Calendar.SECOND));
    }

    /**
     * Cached after the first success; on API 17+ it uses the static default, and on older versions
     * it builds a throwaway WebView to read its settings. A failure stores "", so the next call
     * tries again.
     */
    public String getBrowserUserAgent() {
        if(TextUtils.isEmpty(this.ua)) {
            try {
                String o = "";
                if (Build.VERSION.SDK_INT >= 17) {
                    o = WebSettings.getDefaultUserAgent(this.context);
                }
                else {
                    WebView webview = new WebView(this.context);
                    webview.layout(0, 0, 0, 0);
                    o = webview.getSettings().getUserAgentString();
                }
                this.ua = o;
            } catch (Exception e) {
                this.ua = "";
            }
        }
        return this.ua;
    }

    public String getClientsize() {
        return clientsize;
    }

    /**
     * Reads the last min(fileLen, bufLen) bytes and scans backward for the ZIP
     * end-of-central-directory signature, whose fixed part is 22 bytes long. Returns null when no
     * match is found or on any I/O error.
     */
    public String getZipComment(String zipFilePath, int bufLen) {
        RandomAccessFile f = null;
        String comment = null;
        try {
            f = new RandomAccessFile(zipFilePath, "r");
            int fileLen = (int) f.length();
            int readLen = Math.min(fileLen, bufLen);

            // The file is closed and nulled right after the read so the finally block does not
            // close it twice.
            f.seek(fileLen - readLen);
            byte buf[] = new byte[readLen];
            int rc = f.read(buf);
            f.close();
            f = null;
            for (int i = rc - 22; i >= 0; i--) {
                if (buf[i] == 80 && buf[i + 1] == 75 && buf[i + 2] == 5 && buf[i + 3] == 6) {
                    // The comment length is stored little-endian at offsets 20 and 21 of the
                    // record.
                    int commentLen = (buf[i + 20] & 0xff) | ((buf[i + 21] << 8) & 0xff00);
                    // A match must end exactly at end of file. Example: rc 2048 and signature at
                    // 2000 needs length 26, which rejects signature bytes that happen to appear
                    // inside the comment.
                    if (commentLen == (rc - i - 22)) {
                        comment = new String(buf, i + 22, commentLen, "UTF-8");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "apkComment error ...", e);
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (Exception e2) {

                }
            }
        }
        return comment;
    }

    /**
     * Decodes web-safe Base64, then requires the "(a|b|...)" shape. Example: "(ch1|android|sub)"
     * gives ["ch1","android","sub"]. Fields longer than 100 characters are set to null, as is the
     * 11th piece, which holds everything past the tenth separator. Returns null on a format
     * mismatch or a decode error.
     */
    private static String[] splitApkCommentFields(String comment) {
        try {
            String commentTemp = StringUtils.webSafeBase64DecodeToString(comment);
            Log.i(LOG_TAG, "=====commentTemp:"+commentTemp);
            Matcher m = commentPattern.matcher(commentTemp);
            if (!m.find()) {
                Log.i(LOG_TAG, "Comment format not correct: " + commentTemp);
                return null;
            }
            String content = m.group(1);
            String[] fields = content.split("\\|", MAX_COMMENT_FILEDS_COUNT + 1);
            for (int i = 0; i < fields.length; i++) {
                if(fields[i].length() > MAX_COMMENT_FIELD_LENGTH || i >= MAX_COMMENT_FILEDS_COUNT){
                    Log.e(LOG_TAG, "comment length >100  or item count >10 ,give it up ");
                    fields[i]=null;
                }
            }
            return fields;
        }catch (Exception e){
            Log.e(LOG_TAG, "splitApkCommentFields failed :" + e);
            return null;
        }
    }

    public String getApkComment() {
        return apkComment;
    }

    /**
     * Position 0 of the comment fields; null when it is absent or was blanked for length.
     */
    public String getApkCommentChannelId() {
        if(this.commentFields.length > 0){
            return this.commentFields[0];
        }
        return null;
    }

    public String getApkCommentPlatform() {
        if(this.commentFields.length > 1) {
            return this.commentFields[1];
        }
        return null;
    }

    public String getApkCommentSubPlatform() {
        if(this.commentFields.length > 2) {
            return this.commentFields[2];
        }
        return null;
    }

    /**
     * Returns the internal array itself, so callers who change it change what the getters return.
     */
    public String[] getApkCommentFields() {
        return commentFields;
    }

    /**
     * With no APK comment the URL is returned unchanged. Otherwise URL U becomes "U?source=C",
     * where C is the raw, still-encoded comment. An empty URL in that case gives "" and not null.
     */
    public String getCompleteDownloadUrl(String url) {
        if(TextUtils.isEmpty(this.apkComment)) {
            return url;
        }else if(!TextUtils.isEmpty(url)) {
            String form = url + "?source=" + this.apkComment;
            return form;
        }else{
            return "";
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public int getApkVersionCode() {
        return apkVersionCode;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public boolean isJailbreak() {
        return jailbreak;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getResolution() {
        return resolution;
    }

    public String getAndoridId() {
        return this.androidId;
    }

    /**
     * The UDID is just the Android ID.
     */
    public String getUdid() {
        return getAndoridId();
    }

    public int getSdk() {
        return sdk;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public boolean isAndroidEmulator() {
        return androidEmulator;
    }

    public String getInstallKey(){return this.installKey;}

    /**
     * Increments before returning, so the first call gives 1 and each call advances the sequence.
     */
    public int getSeq_id() {
        return this.seq_id.incrementAndGet();
    }

    public String getWifiMac() {
        return wifiMac;
    }

    /**
     * Same formula as getDeviceBootTime, but captured once during construction.
     */
    private long getBootTimesFromSystem() {
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return bootTime;
    }

    public long getBootTimeMillis() {
        return bootTimeMillis;
    }

    public String getEquipment() {
        return isJailbreak() ? "crack" : "nocrack";
    }

    public String getGoogleAid() {
        return HeSharedPreferences.getString(context, "deviceGaid");
    }
}
