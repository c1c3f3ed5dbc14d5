/* Stand-in for the Getui push SDK's PushManager, which no registry serves: on initialize it gives the app a client id, and sendMessage plays the push server's part; both reach the app's GTIntentService declared in the manifest. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.nio.charset.Charset;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    /**
     * A new random id is made each time the process starts, while Getui keeps the client id its
     * server assigned across launches.
     */
    private final String clientId = UUID.randomUUID().toString().replace("-", "");
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        deliver(new Intent().putExtra("clientid", clientId));
    }

    /** A transmitted message for this device, as the push server sends it. */
    public void sendMessage(String payload) {
        deliver(new Intent().putExtra("payload", payload.getBytes(Charset.defaultCharset())));
    }

    private void deliver(Intent intent) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services == null ? new ServiceInfo[0] : services) {
                if (isPushService(service.name)) {
                    context.startService(new Intent(intent).setClassName(context, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isPushService(String name) {
        try {
            return GTIntentService.class.isAssignableFrom(Class.forName(name));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
