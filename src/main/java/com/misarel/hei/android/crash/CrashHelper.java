/*
 * Routes uncaught Java exceptions, and ANRs detected by a watchdog, into .crash files under the
 * configured report path. init must run once. It keeps the previous default handler, installs this
 * singleton in its place, and starts the watchdog with this object as listener. Both paths render
 * a stack trace into a string and pass it to saveCrashMsg. That method first flushes buffered
 * error logs through ErrorLogHelper and then writes the crash file; after a Java crash the process
 * is killed.
 */
package com.misarel.hei.android.crash;

import android.text.TextUtils;

import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.misarel.hei.android.utils.FileUtils;
import com.misarel.hei.android.utils.HeLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CrashHelper implements Thread.UncaughtExceptionHandler, ANRWatchDog.ANRListener {
    private static final String TAG = "[CrashHandler] ";
    /**
     * Eager singleton, so the six-second watchdog is built when the class loads, but it only
     * starts once init is called.
     */
    private static CrashHelper INSTANCE = new CrashHelper();

    private Map<String, String> infos = new HashMap<>();
    private ANRWatchDog anrWatchDog;

    /**
     * Handler installed before init; it is used only when handleException declines.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHelper getInstance() {
        return INSTANCE;
    }

    private CrashHelper() {
        //初始化 异常监控器[超时6秒]
        anrWatchDog = new ANRWatchDog(6000);
    }


    public void init() {
        //获取系统默认的die处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHelper为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        HeLog.d("init");
        //启动异常监控器
        anrWatchDog.setANRListener(this).start();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException declines only for a null throwable, and then the previous handler takes
        // over if there is one. In every other case, including a null throwable with no previous
        // handler, the code waits two seconds, then kills its own process and exits with status 1.
        if (!handleException(thread, ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 自定义异常处理,收集错误信息
     *
     * @param ex 异常信息
     * @return true 处理了该异常信息; 否则返回 false
     */
    private boolean handleException(Thread thread, Throwable ex) {
        if (ex == null) return false;
        //保存日志
        saveCrashInfo2File(thread, ex);
        HeLog.i("程序出错，即将退出。");
        return true;
    }

    private void saveCrashInfo2File(Thread thread, Throwable ex) {
        StringWriter crashInfo = new StringWriter();
        crashInfo.write(thread.getName() + " crashed\n");

        PrintWriter printWriter = new PrintWriter(crashInfo);
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        // Walks the cause chain to its end, appending each cause's trace after the top-level one.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        saveCrashMsg(crashInfo.toString(), "JAVA");
    }

    /**
     * 将 crashMsg 以 .crash 文件保存到 CACHE 路径下
     */
    public void saveCrashMsg(String crashMsg, String crashType) {
        // With no report path nothing is written, and the buffered error log is not flushed
        // either.
        if (!TextUtils.isEmpty(CrashConfig.getReportPath())) {
            ErrorLogHelper.getInstance().writeCache();
            // The name uses whole seconds: at 1234567 ms with type JAVA the file is
            // ANDROID_JAVA_1234.crash, so two crashes of one type in the same second get the same
            // name.
            String fileName = "ANDROID_" + crashType + "_" + System.currentTimeMillis() / 1000 + ".crash";
            String writePath = CrashConfig.getReportPath() + "/" + fileName;
            HeLog.d("[CrashHandler]  CrashMsg 将缓存到 ： " + writePath);
            FileUtils.writeFilesToCache(crashMsg, writePath);
        }
    }

    @Override
    public void onAppNotResponding(ANRError error) {
        HeLog.d("发生ANR异常：" + error.getMessage());
        saveAnrInfo2File(error);
    }

    private void saveAnrInfo2File(ANRError ex) {
        StringWriter info = new StringWriter();
        info.write("anr crashed\n");

        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        if (cause != null) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();

        String backTrace = info.toString();
        // ANR reports are capped at 4096 characters; Java crash reports are not.
        if (backTrace.length() > 4096) {
            backTrace = backTrace.substring(0, 4096);
        }

        saveCrashMsg(backTrace, "JAVA");
    }

}
