/*
 * Uploads the crash and log files in the report directory to a remote log service over HTTP POST.
 * init must run first: it stores the context, reads node, platform and optional host settings from
 * assets, and picks the two endpoints held in static fields. Each logService call starts a new
 * thread that flushes ErrorLogHelper's buffer, and every fourth call also walks the directory with
 * uploadCrashFile. Each file becomes one POST whose URL getUrl builds from the file name plus
 * device parameters from getUpParams. A file is deleted after a 2xx response.
 */
package com.misarel.hei.android.crash;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.misarel.hei.android.utils.FileUtils;
import com.misarel.hei.android.utils.HeLog;
import com.misarel.hei.android.utils.HeSharedPreferences;
import com.misarel.hei.android.utils.HttpUtils;
import com.misarel.hei.android.utils.NetworkUtils;
import com.misarel.hei.android.utils.PropertiesUtils;
import com.misarel.hei.android.utils.SysUtils;
import com.misarel.hei.android.utils.UDIDUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUpload {
    private static final String TAG = "[CrashUpload] ";
    /**
     * Counts logService runs; an upload happens when the count is 0, 4, 8 and so on.
     */
    private static int index = 0;

    private static final String CRASH_ROPORT_CN = "https://log-cn.example/crashreport.php";
    private static final String LOG_SERVICE_CN = "https://log-cn.example/logservice.php";
    private static final String CRASH_ROPORT_OVERSEA = "https://log-global.example/crashreport.php";
    private static final String LOG_SERVICE_OVERSEA = "https://log-global.example/logservice.php";
    /**
     * Both endpoints stay empty until init sets them.
     */
    private static String LOG_SERVICE = "";
    private static String CRASH_ROPORT = "";
    private static String cachePath = "";


    private Context context;
    private String gsp_dc_serverNode;
    private String gsp_dc_platform;

    private CrashUpload() {
    }

    /**
     * Holder class: the instance is created on the first getInstance call.
     */
    private static class CrashUploadHandler {
        private static CrashUpload instance = new CrashUpload();
    }

    public static CrashUpload getInstance() {
        return CrashUploadHandler.instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(Context context) {
        this.context = context;
        gsp_dc_serverNode = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_serverNode");
        gsp_dc_platform = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_dc_platform");
        // Only the exact value CN selects the CN endpoints; any other node gets the overseas ones.
        if (gsp_dc_serverNode.equals("CN")) {
            CRASH_ROPORT = CRASH_ROPORT_CN;
            LOG_SERVICE = LOG_SERVICE_CN;
        } else {
            CRASH_ROPORT = CRASH_ROPORT_OVERSEA;
            LOG_SERVICE = LOG_SERVICE_OVERSEA;
        }
        // The log centre that gsp_logcenter_host names takes the place of the node's.
        String logHost = PropertiesUtils.getInstance().getBasicConfigValueFromAssets(context, "gsp_logcenter_host");
        if (!TextUtils.isEmpty(logHost)) {
            // The host is joined directly to the script name, so it needs its own trailing slash:
            // a host ending in / gives that host followed by crashreport.php.
            CRASH_ROPORT = logHost + "crashreport.php";
            LOG_SERVICE = logHost + "logservice.php";
        }
        // The report path is captured once here; logService checks this copy, while
        // uploadCrashFile re-reads CrashConfig on each call.
        cachePath = CrashConfig.getReportPath();
        HeLog.d(TAG + " 当前LogService缓存路径 ： " + CrashConfig.getReportPath());
    }


    /**
     * Device and app fields sent as query parameters; getUrl later drops any with empty values.
     * The other field is a JSON object holding only version_code as a string, and it is left out
     * if building it throws.
     */
    private Map<String, String> getUpParams(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("bundle_name", SysUtils.getPackageName(context));
        params.put("cpuabi", Build.CPU_ABI);
        params.put("ip", NetworkUtils.getIpAddress(context));
        params.put("lang", Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry());
        params.put("udid", UDIDUtils.getAndroidId(context));
        params.put("hardwareModel", SysUtils.getPhoneVersion());
        params.put("osVersion", SysUtils.getOsVersion());
        params.put("platform", gsp_dc_platform);
        params.put("uid", uid);
        params.put("version", SysUtils.getVersionName(context));
        JSONObject otherJson = new JSONObject();
        try {
            otherJson.put("version_code", SysUtils.getVersionCode(context) + "");
            params.put("other", otherJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    public void uploadCrashFile(String fPath) {
        if (TextUtils.isEmpty(CrashConfig.getReportPath())) {
            HeLog.d(TAG + " uploadCrashFile  PATH is null");
            return;
        }

        if (!NetworkUtils.isConnect(getInstance().getContext())) {
            return;
        }

        // Users without a stored he_userId are reported as uid 0.
        String uid = HeSharedPreferences.getString(context, "he_userId");
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }

        // fPath must name a directory; a missing one or an empty listing ends the call without an
        // upload.
        File path = new File(fPath);
        if (!path.exists()) {
            HeLog.d(TAG + " 上传文件夹不存在");
            return;
        }
        File[] fileList = path.listFiles();
        if (null == fileList || 0 == fileList.length) {
            HeLog.d(TAG + "当前无待上传文件 ");
            return;
        }
        HeLog.d(TAG + "开始上传文件   待上传文件数量 ： " + fileList.length);
        if (fileList.length > 0) {
            // Only the first listed file is tried at first. The rest are sent only if it gets a
            // 2xx reply and is deleted, so one failed upload holds back the whole batch until a
            // later run. File.listFiles guarantees no order, so which file goes first is not
            // fixed.
            File oneFile = fileList[0];
            String fileName = oneFile.getName();
            //创建上传URL
            String url = getUrl(fileName, uid);
            try {
                byte[] fileData = FileUtils.readFileToBytes(oneFile);
                if (fileData != null) {
                    int ret = HttpUtils.byteFromPost(url, fileData);
                    //如果第一条上传成功将继续发送剩余的未发送文件
                    if (ret >= 200 && ret < 300) {
                        if (oneFile.delete()) {
                            HeLog.d(fileName + " 第一条上报成功 文件已被删除！");
                            if (fileList.length > 1) {
                                for (int i = 1; i < fileList.length; ++i) {
                                    sendDate(fileList[i], uid);
                                }
                            }
                        } else {
                            HeLog.d(fileName + " 文件删除失败！");
                        }
                    }
                } else {
                    HeLog.d(fileName + " 文件不存在！");
                }
            } catch (Exception e) {
                e.printStackTrace();
                HeLog.e(TAG, e.getMessage(), e);
            }
        }
    }

    public void logService() {
        if (!TextUtils.isEmpty(cachePath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the caller's thread because it writes files and makes network
                    // calls.
                    HeLog.d(TAG + " startLogService  " + index);
                    try {
                        // The buffered error log is written to a .log file on every call, so it is
                        // in the directory before any upload reads it.
                        ErrorLogHelper.getInstance().writeCache();
                        if (index % 4 == 0) {
                            CrashUpload.getInstance().uploadCrashFile(CrashConfig.getReportPath());
                        }
                        index++;
                    } catch (Exception e) {
                        HeLog.e(TAG, e.getMessage(), e);
                    }
                }
            }).start();
        }
    }

    /**
     * Sends one file the same way as the first step of uploadCrashFile: delete on 2xx, keep it
     * otherwise. Failures are only printed, so one bad file does not stop the loop.
     */
    private void sendDate(File oneFile, String uid) {
        String fileName = oneFile.getName();
        //创建上传URL
        String url = getUrl(fileName, uid);
        try {
            byte[] fileData = FileUtils.readFileToBytes(oneFile);
            if (fileData != null) {
                int ret = HttpUtils.byteFromPost(url, fileData);
                if (ret >= 200 && ret < 300) {
                    if (oneFile.delete()) {
                        HeLog.d(fileName + " 文件已被删除！");
                    } else {
                        HeLog.d(fileName + " 文件删除失败！");
                    }
                }
            } else {
                HeLog.d(fileName + " 文件不存在！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getUrl(String fileName, String uid) {
        String uploadUrl = CRASH_ROPORT;
        // Routing by suffix: a.dmp goes to the crash endpoint under the name
        // ANDROID_CC_a.dmp.crash, b.log goes to the log service, and .crash or any other suffix
        // goes to the crash endpoint under its own name.
        if (fileName.endsWith(".dmp")) {
            fileName = "ANDROID_CC_" + fileName + ".crash";
        } else if (fileName.endsWith(".log")) {
            uploadUrl = LOG_SERVICE;
        } else if (fileName.endsWith(".crash")) {
        }

        Map<String, String> upParams = getUpParams(uid);
        boolean isFirst = true;
        StringBuilder sb = new StringBuilder();
        // Joins only non-empty values, each URL-encoded as UTF-8, with & between them. isFirst
        // stays true until a value is written, so no leading & appears. HashMap order means the
        // parameter order is not fixed.
        for (Map.Entry<String, String> item : upParams.entrySet()) {
            if (!TextUtils.isEmpty(item.getValue())) {
                if (!isFirst) {
                    sb.append("&");
                }
                try {
                    sb.append(item.getKey()).append("=").append(URLEncoder.encode(item.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    HeLog.e(TAG, e.getMessage(), e);
                }
                if (isFirst) {
                    isFirst = false;
                }
            }
        }
        // With file b.log and the single parameter platform=x, this gives the log service URL
        // followed by ?file=b.log&platform=x.
        String url = uploadUrl + "?file=" + fileName + "&" + sb.toString();
        HeLog.d(TAG + " 上传文件url ： " + url);
        return url;
    }

}
