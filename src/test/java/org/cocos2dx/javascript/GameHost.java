package org.cocos2dx.javascript;

import com.misarel.webview.RealTabHost;
import com.misarel.webview.ShadowPostingWebView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host: starts the stand-in server and the app, then plays the game's calls from the file
 * that -Dcalls names, one a line:
 *   requestLogin ["mobile"]      a bridge static of AppActivity and its arguments (JSON array)
 *   type he_login_et_code 138... text into a view of the front dialog or screen
 *   tap he_login_btn_confirm     a tap on a view (android:button1 is a dialog's positive button)
 *   sms he_login_et_num          the last SMS code the stand-in server sent, typed into a view
 *   back                         the back key
 *   allow / deny                 the player's answer in the system's permission dialog
 *   wait 2                       let the app and the server work for so many seconds
 * It prints each JS line the engine is given, each toast, dialog, screen and intent, and the
 * server's lines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, RealTabHost.class, RealTabHost.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHost {

    @Test
    public void play() throws Exception {
        Player player = new Player().start();
        // The file path comes from the -Dcalls system property; without it the run fails here.
        for (String raw : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String line = raw.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // At most three parts, so the text after "type <id>" may contain spaces.
            String[] parts = line.split("\\s+", 3);
            switch (parts[0]) {
                case "type":
                    // "type" with no text sets the view to empty.
                    player.type(parts[1], parts.length > 2 ? parts[2] : "");
                    break;
                case "tap":
                    player.tap(parts[1]);
                    break;
                case "sms":
                    // Waits until the server has kept an SMS, then types its code.
                    player.type(parts[1], Player.lastSmsCode());
                    break;
                case "back":
                    player.back();
                    break;
                case "allow":
                case "deny":
                    player.answerPermissions(parts[0].equals("allow"));
                    break;
                case "wait":
                    player.waitFor(Double.parseDouble(parts[1]));
                    break;
                default:
                    // Everything after the name must be one JSON array; with nothing after it, the
                    // call has no arguments.
                    String args = line.substring(parts[0].length()).trim();
                    player.call(parts[0], args.isEmpty() ? null : new JSONArray(args));
            }
        }
        // A last wait so callbacks that arrive late are still printed.
        player.waitFor(1);
    }
}
