/*
 * Static helpers around an Android Context: read a raw resource into bytes or into a UTF-8 string,
 * look up a resource id by type and name in the app's own package, and start an AsyncTask so that
 * it runs on the shared thread pool where the API level allows.
 */
package com.misarel.gsp.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Context简单工具包，所有函数均为静态函数
 *
 */
public class ContextUtils {
    private static Charset utf8 = Charset.forName("UTF-8");

    public static byte[] getResData(Context context, int resId) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        byte buffer[] = new byte[in.available()];
        in.read(buffer);
        in.close();
        return buffer;
    }

    public static String getResDataToString(Context context, int resId) throws IOException {
        byte[] data = getResData(context, resId);
        // Decodes the bytes from getResData with the shared UTF-8 charset field.
        return new String(data, utf8);
    }

    public static int getResIdByString(Context context, String type, String resName) {
        Resources rs = context.getResources();
        // getIdentifier returns 0 when no resource of that type and name exists in this package.
        return rs.getIdentifier(resName, type, context.getPackageName());
    }

    /**
     * Android版本兼容 <br>
     * 在3.0及之后的版本，使用 executeOnExecutor 和 THREAD_POOL_EXECUTOR 并行执行；<br>
     * 之前的版本直接调用 execute
     * @param task
     * @param params
     * @return
     */
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
        return task.execute(params);
    }
}
