package com.selmetix.devicehelper.oaId.helpers;

import android.content.Context;

/**
 * Asks the phone maker's advertising-id (OAID) service for the device's ids. A device without
 * such a service gives none, and the updater is not called.
 */
public class DevicesIDsHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);

        void OnOtherIdsAvalid(String aaid, String vaid);
    }

    /**
     * Always throws, so callers must catch, and neither updater callback is ever called.
     */
    public static void getIds(Context context, AppIdsUpdater updater) throws Exception {
        throw new Exception("no OAID service on this device");
    }
}
