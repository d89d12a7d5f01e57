/*
 * Buffers error reports from Java and other layers in memory and writes them in batches to .log
 * files in the report directory. Each saveErrorLog call formats one line and appends it to a
 * static list. The tenth buffered entry, or any writeCache call from CrashHelper or CrashUpload,
 * flushes the list into a single file.
 */
package com.misarel.hei.android.crash;

import android.text.TextUtils;
import android.util.Log;

import com.misarel.hei.android.utils.FileUtils;
import com.misarel.hei.android.utils.HeLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将Java以及JS层的报错信息统一组装
 */
public class ErrorLogHelper {
    private static final String TAG = "[ErrorLogHelper] ";

    private ErrorLogHelper() {
    }

    private static class ErrorLogHandler {
        private static ErrorLogHelper instance = new ErrorLogHelper();
    }

    public static ErrorLogHelper getInstance() {
        return ErrorLogHandler.instance;
    }

    /**
     * Static, so every instance shares it; it is guarded by the singleton's monitor.
     */
    private static ArrayList<StringBuffer> arrayList = new ArrayList<>();

    /**
     * JAVA层  exception 报错处理
     */
    public void saveErrorLog(String errorMsg, Throwable ex) {
        String crashInfo = "";
        if (ex != null) {
            // A null throwable leaves the stacktrace field empty.
            crashInfo = Log.getStackTraceString(ex);
        }
        saveErrorLog(errorMsg, crashInfo, "java");
    }

    /**
     * 报错信息格式化
     *
     * @param errType    JAVA or JS
     */
    public void saveErrorLog(String errorMsg, String errorStack, String errType) {
        JSONObject info = new JSONObject();

        try {
            info.put("content", errorMsg);
            info.put("stacktrace", errorStack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringBuffer strbuf = new StringBuffer();
        // The line layout is seconds, type, then JSON: at 1234 s with type java it reads 1234
        // [java|ERROR]:{...}, and a NUL character then ends each entry.
        strbuf.append(System.currentTimeMillis() / 1000).append(" [").append(errType).append("|ERROR]:").append(info.toString());
        HeLog.d(TAG + " 当前body信息：" + strbuf.toString());
        StringBuffer sb = new StringBuffer().append(strbuf.toString()).append('\0');
        // This add takes the same instance lock under which writeCache clears the list.
        synchronized (this) {
            arrayList.add(sb);
            if (arrayList.size() > 9) {
                writeCache();
            }
        }
    }

    /**
     * 将arrayList中内容 写入以时间戳命名的 .log 文件
     */
    public synchronized void writeCache() {
        // With no report path the call returns and the entries stay in the list.
        if (TextUtils.isEmpty(CrashConfig.getReportPath())) {
            return;
        }
        if (arrayList == null || arrayList.size() == 0) {
            HeLog.d(TAG + " 内存中暂无 errorLog");
            return;
        }
        // The name is whole seconds, such as 1234.log, and getUrl routes .log files to the log
        // service.
        String fileName = System.currentTimeMillis() / 1000 + ".log";
        HeLog.d(TAG + " fileName：" + fileName);
        String writePath = CrashConfig.getReportPath() + "/" + fileName;
        StringBuffer info = new StringBuffer();
        for (int i = 0; i < arrayList.size(); i++) {
            info.append(arrayList.get(i));
        }
        arrayList.clear();
        FileUtils.writeFilesToCache(info.toString(), writePath);
    }
}
