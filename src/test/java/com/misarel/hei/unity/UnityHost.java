package com.misarel.hei.unity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Unity host: starts the stand-in server and the app, builds SdkUnityClient on an activity
 * as Unity does, then calls its statics from the file that -Dcalls names, one a line:
 *   login ["m4399_online"]       a static of SdkUnityClient and its arguments (JSON array;
 *                                true/false for booleans, an array for a String[])
 *   wait 2                       let the app and the server work for so many seconds
 * It prints what each call returns and each UnitySendMessage.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void play() throws Exception {
        UnityPlayerHost unity = new UnityPlayerHost().start();
        for (String raw : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] parts = line.split("\\s+", 2);
            if (parts[0].equals("wait")) {
                unity.waitFor(Double.parseDouble(parts[1]));
                continue;
            }
            Object result = unity.call(parts[0], parts.length > 1 ? new JSONArray(parts[1]) : null);
            if (result != null) {
                System.out.println("returned " + result);
            }
        }
        unity.waitFor(1);
    }
}
