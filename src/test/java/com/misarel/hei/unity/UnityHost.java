package com.misarel.hei.unity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.javascript.Player;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Unity host: starts the stand-in server and the app, builds SdkUnityClient on an activity
 * as Unity does, then calls its statics from the file that -Dcalls names, one a line:
 *   login ["m4399_online"]       a static of SdkUnityClient and its arguments (JSON array;
 *                                true/false for booleans, an array for a String[])
 *   type android:edit hana       text into a view of the front dialog or screen
 *   tap android:button1          a tap on a view (android:button1 is a dialog's positive button)
 *   sms he_login_et_num          the last SMS code the stand-in server sent, typed into a view
 *   back                         the back key
 *   wait 2                       let the app and the server work for so many seconds
 * It prints what each call returns and each UnitySendMessage.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    /**
     * Needs -Dcalls to name a file; without it the path is null and the run fails at once.
     */
    @Test
    public void play() throws Exception {
        UnityPlayerHost unity = new UnityPlayerHost().start();
        for (String raw : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String line = raw.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // Splits only at the first run of spaces, so arguments keep theirs. "type android:edit
            // hana" gives "type" and "android:edit hana".
            String[] parts = line.split("\\s+", 2);
            switch (parts[0]) {
                case "wait":
                    unity.waitFor(Double.parseDouble(parts[1]));
                    break;
                case "type":
                    String[] idText = parts[1].split("\\s+", 2);
                    // With no text after the view id, an empty string is typed.
                    unity.type(idText[0], idText.length > 1 ? idText[1] : "");
                    break;
                case "tap":
                    unity.tap(parts[1]);
                    break;
                case "sms":
                    unity.type(parts[1], Player.lastSmsCode());
                    break;
                case "back":
                    unity.back();
                    break;
                default:
                    // The rest of the line is parsed as a JSON array of arguments; a call with
                    // nothing after its name passes null.
                    Object result = unity.call(parts[0], parts.length > 1 ? new JSONArray(parts[1]) : null);
                    if (result != null) {
                        System.out.println("returned " + result);
                    }
            }
        }
        // A last wait lets the final call's messages come out before the run ends.
        unity.waitFor(1);
    }
}
