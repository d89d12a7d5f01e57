/*
 * Drives the app's SDK activity from a test the way the Unity engine would. start() starts
 * StubServer, gives the Robolectric device an ANDROID_ID, launches HeSDKActivity and builds
 * SdkUnityClient on it. call() finds a static of SdkUnityClient by name and argument count,
 * converts JSON arguments to its parameter types and invokes it. call(), type, tap and back then
 * idle the main looper, so work they post has run before they return. waitFor lets both wall-clock
 * time and looper time pass, so replies from other threads can arrive.
 */
package com.misarel.hei.unity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

import org.cocos2dx.javascript.HeSDKActivity;
import org.cocos2dx.javascript.Player;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Does Unity's part: starts the app's SDK activity, builds SdkUnityClient on it as the C# side
 * does, and calls its statics by name.
 */
public class UnityPlayerHost {
    public Activity activity;

    public UnityPlayerHost start() throws Exception {
        StubServer.start();
        // Robolectric's secure settings hold no ANDROID_ID until one is put, so it is set before
        // the activity is built and its setup can read it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        activity = Robolectric.buildActivity(HeSDKActivity.class).setup().get();
        // The reference is dropped; from here on the tests reach the client only through its
        // statics in call().
        new SdkUnityClient(activity);
        // Runs main-looper tasks posted while the activity and client were set up.
        settle();
        return this;
    }

    /** A static of SdkUnityClient; a JSON array argument becomes a String[]. Gives what it returns. */
    public Object call(String name, JSONArray json) throws Exception {
        // A null array stands for a call with no arguments.
        int count = json == null ? 0 : json.length();
        for (Method m : SdkUnityClient.class.getDeclaredMethods()) {
            // Only name, static and parameter count are matched, and the first match in
            // getDeclaredMethods order is taken; that order is unspecified, so two statics alike
            // in name and count cannot be told apart.
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == count) {
                Object[] args = new Object[count];
                for (int i = 0; i < count; i++) {
                    Object v = json.get(i);
                    Class<?> type = m.getParameterTypes()[i];
                    // A String[] parameter takes a nested array: for ["a",["x","y"]] the first
                    // argument is "a" and the second is {"x","y"}.
                    if (type == String[].class) {
                        JSONArray items = (JSONArray) v;
                        String[] strings = new String[items.length()];
                        for (int j = 0; j < strings.length; j++) {
                            strings[j] = items.getString(j);
                        }
                        args[i] = strings;
                    } else if (type == boolean.class) {
                        // The Boolean from the JSON array is passed as is and unboxed by invoke;
                        // any other value here makes invoke throw IllegalArgumentException.
                        args[i] = v;
                    } else {
                        // Any other parameter gets the value as text: the number 5 becomes "5",
                        // and JSONObject.NULL becomes "null".
                        args[i] = String.valueOf(v);
                    }
                }
                // Null receiver because the method is static; an exception thrown by the target
                // arrives wrapped in InvocationTargetException.
                Object result = m.invoke(null, args);
                settle();
                return result;
            }
        }
        throw new IllegalArgumentException("no static " + name + " with " + count + " arguments");
    }

    public Object call(String name, Object... args) throws Exception {
        JSONArray json = new JSONArray();
        for (Object arg : args) {
            // A String[] is wrapped as a JSONArray, so the method above turns it back into a
            // String[]; other values go in unchanged.
            json.put(arg instanceof String[] ? new JSONArray(arg) : arg);
        }
        return call(name, json);
    }

    /** Text into a view of the front dialog or screen, found as GameHost's player finds it. */
    public void type(String idName, String text) {
        ((TextView) Player.find(activity, idName)).setText(text);
        settle();
    }

    public void tap(String idName) {
        Player.find(activity, idName).performClick();
        settle();
    }

    public void back() {
        Player.back(activity);
        settle();
    }

    public void waitFor(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            // The loop body runs at least once, so even waitFor(0) sleeps 50 ms and advances the
            // looper clock 50 ms; sleeping lets other threads work while idleFor runs looper tasks
            // that come due in that span.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (System.currentTimeMillis() < end);
    }

    public void settle() {
        // Runs tasks due now without moving the looper clock; delayed tasks stay queued until
        // waitFor advances time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> sent() {
        return UnityPlayer.sent();
    }
}
