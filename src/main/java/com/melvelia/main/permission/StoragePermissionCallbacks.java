/*
 * Chains two permission steps for a PermissionHost: storage first under RC_STORAGE, then phone
 * under RC_PHONE. The host finishes once the phone step ends, granted or denied. A plain storage
 * denial asks again. A permanent one shows a settings dialog with code 101, whose cancel button
 * ends the activity and whose return re-checks storage.
 */
package com.melvelia.main.permission;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.melvelia.main.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class StoragePermissionCallbacks implements PermissionCallbacks {
    /**
     * The settings dialog uses 101 as an unnamed request code, so these two codes must stay
     * distinct from it.
     */
    private static final int RC_STORAGE = 100;
    private static final int RC_PHONE = 104;

    /**
     * Package-private so that CancelClickListener can reach the activity.
     */
    final PermissionHost host;
    /**
     * sd卡读写权限相关
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE};
    private AppSettingsDialog rationaleDialog;

    public StoragePermissionCallbacks(PermissionHost host) {
        this.host = host;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A storage grant moves on to the phone step instead of finishing; only a phone grant
        // finishes the host.
        switch (requestCode) {
            case RC_STORAGE:
                requestPhonePermission();
                break;
            case RC_PHONE:
                host.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_STORAGE:
                // If somePermissionPermanentlyDenied holds, a dialog with code 101 is built whose
                // cancel button finishes the activity; otherwise storage is requested again.
                if (EasyPermissions.somePermissionPermanentlyDenied(host.getActivity(), perms)) {
                    rationaleDialog = new AppSettingsDialog.Builder(host.getActivity(),
                            host.getActivity().getString(R.string.require_sdcard_permission)).setTitle(host.getActivity().getString(R.string.request_permission_title)).
                            setPositiveButton(host.getActivity().getString(R.string.setting))
                            .setNegativeButton(host.getActivity().getString(android.R.string.cancel), CancelClickListener.create(this)).setRequestCode(101)
                            .build();
                    rationaleDialog.show();
                } else {
                    // Asking again after a plain denial keeps the user in the storage step until
                    // they grant it or deny it permanently.
                    requestStorageAccess();
                }
                break;
            case RC_PHONE:
                // A phone denial finishes the host just as a grant does.
                host.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                if (EasyPermissions.hasPermissions(host.getActivity(), storagePermissions)) {
                    requestPhonePermission();
                } else if (rationaleDialog != null) {
                    rationaleDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Entry point of the flow. EasyPermissions shows the require_sdcard_permission rationale when
     * it applies and reruns this method after a full grant.
     */
    @AfterPermissionGranted(RC_STORAGE)
    public void requestStorageAccess() {
        if (EasyPermissions.hasPermissions(host.getActivity(), storagePermissions)) {
            requestPhonePermission();
        } else {
            EasyPermissions.requestPermissions(host.getActivity(), host.getActivity().getString(R.string.require_sdcard_permission),
                    RC_STORAGE, storagePermissions);
        }
    }

    @AfterPermissionGranted(RC_PHONE)
    public void requestPhonePermission() {
        if (EasyPermissions.hasPermissions(host.getActivity(), phonePermissions)) {
            host.finish();
        } else {
            // Requested directly through ActivityCompat, so no rationale text appears before the
            // phone prompt.
            ActivityCompat.requestPermissions(host.getActivity(), phonePermissions, RC_PHONE);
        }
    }
}
