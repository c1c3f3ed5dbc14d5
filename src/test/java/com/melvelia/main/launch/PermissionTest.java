/*
 * Robolectric tests of the permission flows. At start, LoadingActivity asks for storage under
 * request code 100. A grant leads to the phone request, which the test answers under code 104, and
 * even a denial there ends the flow and posts the ContextEvent that starts the engine. A storage
 * denial shows a rationale whose positive button opens the app's details page in settings.
 * CallPermissionCallbacks asks for the call permission under 102, shows its own rationale on
 * denial, and calls the host's finish once a result comes back under 101 with the permissions
 * granted.
 */
package com.melvelia.main.launch;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.melvelia.main.R;
import com.melvelia.main.payload.ContextEvent;
import com.melvelia.main.permission.CallPermissionCallbacks;
import com.melvelia.main.permission.PermissionHost;
import com.melvelia.main.ui.LoadingActivity;
import com.melvelia.main.ui.WebInitCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The storage and phone permissions at the start, and the call permission. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int[] results(int count, int result) {
        // One result per requested permission. The tests pass 2 because each request covers two
        // permissions.
        int[] results = new int[count];
        java.util.Arrays.fill(results, result);
        return results;
    }

    @Test
    public void startAsksForStorageThenPhoneAndGoesOn() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowActivity.PermissionsRequest storage = shadowOf(loading).getLastRequestedPermission();
        // The storage request is the first one LoadingActivity makes during setup.
        assertEquals(100, storage.requestCode);
        // The grant is recorded in the shadow as well as reported, so later permission checks also
        // see it as granted.
        shadowOf(app).grantPermissions(storage.requestedPermissions);
        loading.onRequestPermissionsResult(100, storage.requestedPermissions, results(2, PackageManager.PERMISSION_GRANTED));

        ShadowActivity.PermissionsRequest phone = shadowOf(loading).getLastRequestedPermission();
        // After the storage grant, the latest request must be these two phone permissions in this
        // order.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE},
                phone.requestedPermissions);
        EngineStart engineStart = new EngineStart();
        // Registered only around the answer so it catches just the event that answer posts.
        // EventBus delivers on the posting thread by default, so the field is set before
        // unregister runs.
        EventBus.getDefault().register(engineStart);
        loading.onRequestPermissionsResult(104, phone.requestedPermissions, results(2, PackageManager.PERMISSION_DENIED));
        EventBus.getDefault().unregister(engineStart);
        // The posted event's session must be a WebInitCallback.
        assertTrue(engineStart.event.session instanceof WebInitCallback);
    }

    /** Hears the start of the engine, which the launch begins once the permission flow is over. */
    public static class EngineStart {
        /**
         * The last ContextEvent heard. It stays null when none came, which makes the check after
         * the answer throw NullPointerException.
         */
        ContextEvent event;

        @Subscribe
        public void onEvent(ContextEvent event) {
            this.event = event;
        }
    }

    @Test
    public void deniedStoragePermissionShowsTheRationaleThatLeadsToSettings() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        String[] storage = shadowOf(loading).getLastRequestedPermission().requestedPermissions;
        // Both storage permissions are denied.
        loading.onRequestPermissionsResult(100, storage, results(2, PackageManager.PERMISSION_DENIED));

        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.require_sdcard_permission), shadowOf(rationale).getMessage());
        // Consumes the entry recorded for the permission request, so the next read returns the
        // settings intent.
        shadowOf(loading).getNextStartedActivityForResult(); // the permission request itself
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The settings page must be opened for a result.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(loading).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void callPermissionIsAskedAndAGrantFromSettingsEndsTheFlow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous host record the finish call from inside the
        // class.
        boolean[] finished = {false};
        CallPermissionCallbacks callbacks = new CallPermissionCallbacks(new PermissionHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void finish() {
                finished[0] = true;
            }
        });
        callbacks.requestCallPermission();
        // 102 identifies the call-permission request.
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Denying CALL_PHONE under 102 must show the call-permission rationale.
        callbacks.onPermissionsDenied(102, Collections.singletonList(Manifest.permission.CALL_PHONE));
        assertEquals(app.getString(R.string.request_call_permission),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Both permissions are granted as if the user had done it in settings, before the return
        // is reported.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        callbacks.onActivityResult(101, Activity.RESULT_CANCELED, null);
        // finish must be called after the return under 101, even though the result code is
        // RESULT_CANCELED.
        assertTrue(finished[0]);
    }
}
