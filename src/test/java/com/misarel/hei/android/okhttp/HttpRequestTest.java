/*
 * Robolectric tests of HttpRequest's form and string POSTs against a local echo server. The looper
 * is paused, so a listener runs only when the test idles the main looper. Each listener stores the
 * response and the exception in a two-slot array, and await polls that array. The echo answers
 * with the sdk-appid header, a bar, then the raw body, and with status 500 whenever the URL has a
 * query.
 */
package com.misarel.hei.android.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarel.hei.android.okhttp.listener.ResponseListener;
import com.misarel.hei.android.okhttp.util.Parameter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HttpRequestTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // For example, header 7 and body a=b echo as "7|a=b". With no sdk-appid header, the
            // first part reads "null".
            String answer = exchange.getRequestHeaders().getFirst("sdk-appid") + "|" + body.toString("UTF-8");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // Any query string, such as ?fail, turns the answer into a 500 while the body is still
            // sent.
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Object[] await(Runnable call, Object[] result) throws Exception {
        call.run();
        // Polls up to 100 rounds of 50 ms, about five seconds, until either slot is set. Each
        // round idles the main looper so a posted callback can run. On timeout both slots stay
        // null, and the test's own asserts fail.
        for (int i = 0; i < 100 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private ResponseListener into(final Object[] result) {
        return new ResponseListener() {
            @Override
            public void onResponse(String response, Exception exception) {
                // Fails unless the listener runs on the main looper's thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result[0] = response;
                result[1] = exception;
            }
        };
    }

    @Test
    public void postsAFormWithItsHeaders() throws Exception {
        final Parameter header = new Parameter().add("sdk-appid", "1001");
        final Parameter form = new Parameter().add("orderId", "o 1").add("channelName", "m4399_online");
        final Object[] result = new Object[2];
        await(() -> HttpRequest.POST(RuntimeEnvironment.getApplication(), base + "/echo", header, form, into(result)), result);
        assertNull(result[1]);
        // The body lists channelName before orderId, though orderId was added first, and the space
        // in "o 1" arrives as %20.
        assertEquals("1001|channelName=m4399_online&orderId=o%201", result[0]);
    }

    @Test
    public void postsAStringAsItIs() throws Exception {
        final Object[] result = new Object[2];
        await(() -> HttpRequest.StringPOST(RuntimeEnvironment.getApplication(), base + "/echo",
                new Parameter().add("sdk-appid", "7"), "channelName=a&data=b+c/=", into(result)), result);
        // The string body arrives unchanged: the plus, slash and equals signs are not encoded.
        assertEquals("7|channelName=a&data=b+c/=", result[0]);
    }

    @Test
    public void aServerErrorOrNoServerAnswersWithAnException() throws Exception {
        final Object[] failed = new Object[2];
        // The query makes the echo answer 500, which reaches the listener as an exception with no
        // response.
        await(() -> HttpRequest.POST(RuntimeEnvironment.getApplication(), base + "/echo?fail", null, new Parameter(), into(failed)), failed);
        assertNull(failed[0]);
        assertNotNull(failed[1]);
        // With the server stopped, the next POST to the same address cannot connect, and that
        // failure must also come back as an exception.
        server.stop(0);
        final Object[] down = new Object[2];
        await(() -> HttpRequest.POST(RuntimeEnvironment.getApplication(), base + "/echo", null, new Parameter(), into(down)), down);
        assertNull(down[0]);
        assertNotNull(down[1]);
    }
}
