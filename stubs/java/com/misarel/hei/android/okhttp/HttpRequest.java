/*
 * Stand-in for the missing part of a relocated HTTP helper library that no registry serves:
 * asynchronous POST requests over OkHttp, answered on the main thread.
 */
package com.misarel.hei.android.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misarel.hei.android.okhttp.listener.ResponseListener;
import com.misarel.hei.android.okhttp.util.BaseOkHttp;
import com.misarel.hei.android.okhttp.util.Parameter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static OkHttpClient client;

    /**
     * Sends the parameters as a form.
     */
    public static void POST(Context context, String url, Parameter headers, Parameter parameter, ResponseListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (parameter != null) {
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        send(url, headers, form.build(), listener);
    }

    /**
     * Sends the string as the body, as it is.
     */
    public static void StringPOST(Context context, String url, Parameter headers, String body, ResponseListener listener) {
        send(url, headers, RequestBody.create(TEXT, body == null ? "" : body), listener);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(BaseOkHttp.TIME_OUT_DURATION, TimeUnit.SECONDS)
                    .readTimeout(BaseOkHttp.TIME_OUT_DURATION, TimeUnit.SECONDS)
                    .writeTimeout(BaseOkHttp.TIME_OUT_DURATION, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * The listener gets the body of a 2xx answer, or null and the exception otherwise.
     */
    private static void send(String url, Parameter headers, RequestBody body, final ResponseListener listener) {
        Request.Builder request;
        try {
            request = new Request.Builder().url(url).post(body);
        } catch (IllegalArgumentException e) {
            answer(listener, null, e);
            return;
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (response.isSuccessful()) {
                        answer(listener, text, null);
                    } else {
                        answer(listener, null, new IOException("HTTP " + response.code() + ": " + text));
                    }
                } catch (IOException e) {
                    answer(listener, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void answer(final ResponseListener listener, final String text, final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(text, error);
            }
        });
    }
}
