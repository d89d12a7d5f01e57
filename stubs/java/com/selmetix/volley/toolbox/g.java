/*
 * Stand-in for a relocated, renamed part of an HTTP library that no registry serves: downloads a
 * file on its own thread, telling the listener its progress and end.
 */
package com.selmetix.volley.toolbox;

import com.selmetix.volley.k;
import com.selmetix.volley.t;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class g {

    /** A download under way. */
    public static class a {
        private volatile boolean cancelled;

        /** Cancels it. */
        public void g() {
            cancelled = true;
        }
    }

    public a a(final d request, final f.a listener) {
        final a handle = new a();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(request.a).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    status = conn.getResponseCode();
                    if (status / 100 != 2) {
                        throw new t("HTTP " + status, new k(status));
                    }
                    long total = conn.getContentLengthLong();
                    File file = new File(request.c);
                    file.getParentFile().mkdirs();
                    long done = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            if (handle.cancelled) {
                                listener.b(request);
                                return;
                            }
                            out.write(buffer, 0, len);
                            done += len;
                            listener.a(request, done, total);
                        }
                    }
                    listener.a(request);
                } catch (t e) {
                    request.i = e;
                    listener.c(request);
                } catch (Exception e) {
                    request.i = new t(String.valueOf(e.getMessage()), null);
                    listener.c(request);
                }
            }
        }).start();
        return handle;
    }
}
