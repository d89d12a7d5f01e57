package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Kept;
import stubserver.StubServer;

/**
 * Plays the game's part against the app under Robolectric: launches the app as the launcher
 * does, calls AppActivity's bridge statics as the game's JavaScript does, acts on the front
 * screen as a player would, and reports what the app shows and starts.
 */
public class Player {
    /**
     * Every reported line in order: screens, toasts, dialogs, intents.
     */
    public final List<String> shown = new ArrayList<>();
    /**
     * A stack of screens; the last one is the front.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private Intent permissionRequest;
    private int toasts;
    private int dialogs;

    /** The stand-in server, the device's id, then Application and AppActivity as launched. */
    public Player start() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public Player start(Intent launch) throws Exception {
        StubServer.start();
        // Each Robolectric test has its own data directories; FileProvider keeps the roots it
        // first read in a static cache, which a new process would not have.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID, the value requestUDID answers.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // setup() takes AppActivity through create, start and resume.
        screens.add(Robolectric.buildActivity(AppActivity.class, launch).setup());
        report("activity " + AppActivity.class.getName());
        settle();
        return this;
    }

    public Activity front() {
        return screens.get(screens.size() - 1).get();
    }

    /** The front screen goes to the background (home key) and, with resume, comes back. */
    public void pause() throws Exception {
        // Pause then stop; resume() brings the same screen back.
        screens.get(screens.size() - 1).pause().stop();
        settle();
    }

    /** A new intent for the front screen, as a tapped notification brings. */
    public void newIntent(Intent intent) throws Exception {
        screens.get(screens.size() - 1).newIntent(intent);
        settle();
    }

    public void resume() throws Exception {
        screens.get(screens.size() - 1).restart().start().resume();
        settle();
    }

    /** A bridge static by name; a String or Integer each for its parameters. */
    public void call(String name, Object... args) throws Exception {
        // The first static method with this name and argument count is called. The arguments must
        // match the parameter types, String or Integer, or invoke throws.
        for (Method m : AppActivity.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(null, args);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no bridge method " + name + " with " + args.length + " arguments");
    }

    /** A calls-file line's arguments: a JSON array; numbers for int parameters. */
    public void call(String name, JSONArray json) throws Exception {
        Object[] args = new Object[json == null ? 0 : json.length()];
        for (int i = 0; i < args.length; i++) {
            Object v = json.get(i);
            // Numbers become int, so 6.5 becomes 6; anything else becomes its text.
            args[i] = v instanceof Number ? (Object) ((Number) v).intValue() : String.valueOf(v);
        }
        call(name, args);
    }

    private static Dialog frontDialog() {
        // Searches from the newest dialog back to the first one still showing, because dismissed
        // dialogs stay in the shown list.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** A view by id name on the front dialog, else on the activity (also the Unity host's). */
    public static View find(Activity activity, String idName) {
        // An "android:" prefix looks in the framework's ids, otherwise in the app's.
        String pkg = idName.startsWith("android:") ? "android" : activity.getPackageName();
        int id = activity.getResources().getIdentifier(idName.replace("android:", ""), "id", pkg);
        Dialog dialog = frontDialog();
        View v = dialog != null ? dialog.findViewById(id) : null;
        if (v == null && dialog instanceof AlertDialog && idName.startsWith("android:button")) {
            // AlertDialog buttons are looked up by negated number: button1 gives -1 (positive),
            // button2 -2 (negative), button3 -3 (neutral).
            v = ((AlertDialog) dialog).getButton(-Integer.parseInt(idName.substring("android:button".length())));
        }
        if (v == null) {
            v = activity.findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " on the front screen");
        }
        return v;
    }

    public void type(String idName, String text) throws Exception {
        ((TextView) find(front(), idName)).setText(text);
        settle();
    }

    public void tap(String idName) throws Exception {
        find(front(), idName).performClick();
        settle();
    }

    /** The last SMS code the stand-in server sent, as the player's phone shows it. */
    public static String lastSmsCode() throws Exception {
        // Waits until the server has kept an SMS.
        return Kept.await("sms", e -> true).getString("code");
    }

    /** The player's answer in the system's permission dialog to the last request. */
    public void answerPermissions(boolean allow) throws Exception {
        // Needs a request that settle() has seen; without one, permissionRequest is null.
        String[] names = permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // A grant is also recorded in the application, so later checks find the permission
            // held without a new dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(front()).receiveResult(permissionRequest, Activity.RESULT_OK, answer);
        // Cleared so that answering again needs a new request.
        permissionRequest = null;
        settle();
    }

    public void back() throws Exception {
        back(front());
        settle();
    }

    /** The back key on the front dialog, else on the activity. */
    public static void back(Activity activity) {
        Dialog dialog = frontDialog();
        if (dialog != null) {
            // A showing dialog takes the back key; the activity gets it only when no dialog is
            // showing.
            dialog.onBackPressed();
        } else {
            // Down then up, as a real key press.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Lets the main looper and background work run for a while. */
    public void waitFor(double seconds) throws Exception {
        // Uses wall-clock time because the server works on its own threads. Each round sleeps 50
        // ms and moves the looper clock 50 ms; a wait of 0 still runs one round.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs what is due on the main thread, then reports what appeared. */
    public void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        List<Toast> shownToasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // toasts and dialogs count what was already reported, so each settle reports only new
        // ones.
        for (; toasts < shownToasts.size(); toasts++) {
            report("toast " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        for (; dialogs < shownDialogs.size(); dialogs++) {
            Dialog d = shownDialogs.get(dialogs);
            String text = d instanceof AlertDialog && d.findViewById(android.R.id.message) != null
                    ? " " + ((TextView) d.findViewById(android.R.id.message)).getText() : "";
            report("dialog " + d.getClass().getSimpleName() + text);
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            report("intent " + started);
            // Kept for answerPermissions, which replies to this request.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                permissionRequest = started;
            }
            // Only explicit intents for one of the app's own activities become new screens;
            // browser and permission intents are only reported.
            ActivityInfo ours = started.getComponent() == null ? null : activityOf(started);
            if (ours != null) {
                Class<? extends Activity> type = Class.forName(ours.name).asSubclass(Activity.class);
                screens.add(Robolectric.buildActivity(type, started).setup());
                report("activity " + ours.name);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Finished screens are destroyed and popped, but the first screen is never removed, so
        // front() always has a screen.
        while (screens.size() > 1 && front().isFinishing()) {
            report("finished " + front().getClass().getName());
            screens.remove(screens.size() - 1).pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ActivityInfo activityOf(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private void report(String line) {
        shown.add(line);
        System.out.println(line);
    }

    /** The lines handed to the game's JavaScript so far. */
    public static List<String> js() {
        return Cocos2dxJavascriptJavaBridge.evaluated();
    }
}
