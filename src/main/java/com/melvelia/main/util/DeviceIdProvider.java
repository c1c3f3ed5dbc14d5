/*
 * Returns the installation id for the activity and passes on any exception its lookup throws.
 */
package com.melvelia.main.util;

import android.app.Activity;

/**
 * This device's id as sent to the server: the installation id.
 */
public class DeviceIdProvider {
    public static String getDeviceId(Activity activity) throws Exception {
        return InstallationId.getInstallationId(activity);
    }
}
