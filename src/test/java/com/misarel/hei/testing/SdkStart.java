package com.misarel.hei.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.misarel.gsp.android.BasicEnvironment;
import com.misarel.hei.android.HeSDKBuilder;
import com.misarel.hei.android.helper.HeSDKCoreHelper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the SDK on the test's application and activity the way the app's Application and
 * activity hand their lifecycle to HeSDKCoreHelper, and waits for what runs on the main thread.
 */
public class SdkStart {

    /**
     * StubServer starts first. The application lifecycle runs before BasicEnvironment, and the
     * activity's onCreate comes last.
     */
    public static Activity start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        HeSDKCoreHelper core = HeSDKCoreHelper.getInstance();
        core.attachBaseContextApplication(app, app);
        core.onCreateApplication(app);
        HeSDKBuilder builder = HeSDKBuilder.getInstance();
        BasicEnvironment.create(app, builder.getDcAppId(), builder.getDCServerNode(), builder.getDcAppId(),
                builder.getDcPlatform(), builder.getSubPlatform(), builder.getZoneId(), builder.getServerId(), builder.getServerName());
        // Marks data collection as initialised, since BasicEnvironment was created directly above.
        builder.setInitDcSuccess(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        core.onCreate(activity);
        return activity;
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with a 50 ms sleep come to about ten seconds, plus the time spent idling.
        for (int i = 0; i < 200; i++) {
            // Idling runs tasks posted to the main thread, such as network callbacks; the paused
            // looper does not run them on its own.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        // The condition never held, so the test fails here instead of hanging.
        throw new AssertionError("timed out");
    }
}
