/*
 * Part of the stand-ins for the two outside ad networks: the plain screen on which they "play"
 * an ad, a dialog naming the ad with a button to open it and one to close it.
 */
package standin;

import android.app.Activity;
import android.app.AlertDialog;

public class AdScreen {

    public static void show(Activity activity, String title, final Runnable onClick, final Runnable onClose) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("ad")
                .setCancelable(false)
                .setNeutralButton("Open", (dialog, which) -> onClick.run())
                .setPositiveButton("Close", (dialog, which) -> onClose.run())
                .show();
    }
}
