/*
 * Checks at runtime that the classes, manifest components, permissions and meta-data an
 * integration needs are present, and logs one VERIFIED or MISSING line per item through a shared
 * helper. The validate methods walk their whole list without stopping at the first failure and
 * return true only when every item passed, so an empty list gives true. The component checks first
 * load each name with Class.forName, then ask PackageManager whether an explicit Intent for that
 * class resolves to a declared component of the matching kind. The get methods instead scan the
 * package's declared activities, services or receivers by name and only log, returning nothing.
 */
package com.misarel.hei.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ValidateUtils {

    /**
     * A name fails if its class cannot be loaded or if queryIntentActivities finds no Activity for
     * it; either way it is logged as MISSING and the result becomes false. Class.forName also runs
     * the class's static initializer.
     */
    public static boolean validateActivities(Activity context, List<String> classNames) {
        PackageManager pm = context.getPackageManager();
        boolean successful = true;
        for (String name : classNames) {
            try {
                Class c = Class.forName(name);
                Intent intent = new Intent(context, c);
                if (pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
                    validationMessageIsPresent(name, true);
                else {
                    validationMessageIsPresent(name, false);
                    successful = false;
                }
            } catch (ClassNotFoundException e) {
                validationMessageIsPresent(name, false);
                successful = false;
            }
        }

        return successful;
    }

    /**
     * The list holds permission names, not classes, and each is checked against this app's own
     * package at call time. A declared permission that is not granted, such as a runtime
     * permission the user denied, counts as missing.
     */
    public static boolean validatePermissions(Activity context, List<String> classNames) {
        PackageManager pm = context.getPackageManager();
        boolean successful = true;
        for (String name : classNames) {
            if (pm.checkPermission(name, context.getPackageName()) == PackageManager.PERMISSION_GRANTED)
                validationMessageIsPresent(name, true);
            else {
                validationMessageIsPresent(name, false);
                successful = false;
            }
        }

        return successful;
    }

    /**
     * In each pair, first is the class name to load and second is the label written to the log, so
     * a library is reported under a readable name. Only loadability is checked, with no manifest
     * lookup.
     */
    public static boolean validateExternalLibraries(ArrayList<Pair<String, String>> library) {
        boolean successful = true;
        for (Pair<String, String> singlePair : library) {
            try {
                Class.forName(singlePair.first);
                validationMessageIsPresent(singlePair.second, true);
            } catch (ClassNotFoundException e) {
                validationMessageIsPresent(singlePair.second, false);
                successful = false;
            }

        }

        return successful;
    }

    /**
     * Same two-step check resolved with queryBroadcastReceivers, which sees only manifest-declared
     * receivers, so a receiver registered only in code is reported missing.
     */
    public static boolean validateBroadcastReceivers(Activity context, List<String> classNames) {
        PackageManager pm = context.getPackageManager();
        boolean successful = true;
        for (String name : classNames) {
            try {
                Class c = Class.forName(name);
                Intent intent = new Intent(context, c);
                if (pm.queryBroadcastReceivers(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
                    validationMessageIsPresent(name, true);
                else {
                    validationMessageIsPresent(name, false);
                    successful = false;
                }
            } catch (ClassNotFoundException e) {
                validationMessageIsPresent(name, false);
                successful = false;
            }
        }

        return successful;
    }

    /**
     * Same pattern, using queryIntentContentProviders with an explicit Intent for the provider
     * class.
     */
    public static boolean validateContentProviders(Activity context, List<String> classNames) {
        PackageManager pm = context.getPackageManager();
        boolean successful = true;
        for (String name : classNames) {
            try {
                Class c = Class.forName(name);
                Intent intent = new Intent(context, c);
                if (pm.queryIntentContentProviders(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
                    validationMessageIsPresent(name, true);
                else {
                    validationMessageIsPresent(name, false);
                    successful = false;
                }
            } catch (ClassNotFoundException e) {
                validationMessageIsPresent(name, false);
                successful = false;
            }
        }

        return successful;
    }

    public static boolean validateServices(Activity context, List<String> classNames) {
        PackageManager pm = context.getPackageManager();
        boolean successful = true;
        for (String name : classNames) {
            try {
                Class c = Class.forName(name);
                Intent intent = new Intent(context, c);
                if (pm.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0)
                    validationMessageIsPresent(name, true);
                else {
                    validationMessageIsPresent(name, false);
                    successful = false;
                }
            } catch (ClassNotFoundException e) {
                validationMessageIsPresent(name, false);
                successful = false;
            }
        }

        return successful;
    }

    /**
     * Reads the application's manifest meta-data bundle and requires each key's value to have a
     * non-empty string form. Any exception, including a null bundle when no meta-data is declared,
     * makes the whole call return false, and the items after the failing one are neither checked
     * nor logged.
     */
    public static boolean validateMetaData(Activity context, List<String> metaData) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            boolean successful = true;
            for (String data : metaData) {
                // a missing key throws here and is reported as a failed validation
                if (!TextUtils.isEmpty(ai.metaData.get(data).toString())) {
                    validationMessageIsPresent(data, true);
                } else {
                    validationMessageIsPresent(data, false);
                    successful = false;
                }
            }
            return successful;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks for an exact match on the fully qualified class name among this package's declared
     * activities. The result is only logged, so callers cannot branch on it. If the package lookup
     * fails, the stack trace is printed and nothing goes through the shared logger.
     */
    public static final void getActivitiesClass(Context context, String className) {
        ArrayList<String> activitiesList = new ArrayList<String>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // The array is null when the manifest declares no activities; that case falls through
            // and is logged as missing.
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name.equals(className)) {
                        validationMessageIsPresent(className, true);
                        return;
                    }
                }
            }
            validationMessageIsPresent(className, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same scan over declared services, compared by ServiceInfo name.
     */
    public static final void getServiceClass(Context context, String serviceName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo service : info.services) {
                    if (service.name.equals(serviceName)) {
                        validationMessageIsPresent(serviceName, true);
                        return;
                    }
                }
            }
            validationMessageIsPresent(serviceName, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Receivers come back as ActivityInfo entries, so they are compared by name the same way as
     * activities.
     */
    public static final void getReceiverClass(Context context, String className) {
        ArrayList<String> activitiesList = new ArrayList<String>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo activity : info.receivers) {
                    if (activity.name.equals(className)) {
                        validationMessageIsPresent(className, true);
                        return;
                    }
                }
            }
            validationMessageIsPresent(className, false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Logs present items at info level and missing ones at error level under the IntegrationHelper
     * tag, so failures can be filtered by priority in logcat.
     */
    private static void validationMessageIsPresent(String className, boolean isValid) {
        if (isValid) {
            Log.i("IntegrationHelper", className + " - VERIFIED");
        } else {
            Log.e("IntegrationHelper", className + " - MISSING");
        }
    }
}
