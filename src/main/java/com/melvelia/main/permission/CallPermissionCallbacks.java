/*
 * Drives the phone-call permission request for a PermissionHost. requestCallPermission asks for
 * callPermissions under code 102, and a grant finishes the host. A permanent denial opens a
 * settings dialog whose result returns as code 101, and that result finishes the host once both
 * permissions are held.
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

public class CallPermissionCallbacks implements PermissionCallbacks {

    private final PermissionHost host;
    /**
     * 拨打电话相关
     */
    private String[] callPermissions = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};

    private AppSettingsDialog rationaleDialog;

    public CallPermissionCallbacks(PermissionHost host) {
        this.host = host;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Finishes the host for any request code and for whatever subset perms holds.
        host.finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog is built only when somePermissionPermanentlyDenied holds for the denied perms;
        // otherwise a denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(host.getActivity(), perms)) {
            rationaleDialog = new AppSettingsDialog.Builder(host.getActivity(),
                    host.getActivity().getString(R.string.request_call_permission)).setTitle(host.getActivity().getString(R.string.request_permission_title)).
                    setPositiveButton(host.getActivity().getString(R.string.setting)).setNegativeButton(host.getActivity().getString(android.R.string.cancel), null).setRequestCode(101).build();
            rationaleDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 matches the settings dialog's request code, so this only reacts to a return from
        // that screen.
        if (requestCode == 101) {
            if (EasyPermissions.hasPermissions(host.getActivity(), callPermissions)) {
                host.finish();
            }
        }
    }

    /**
     * When permission results are passed to EasyPermissions, it reruns this method once every
     * permission requested under 102 is granted.
     */
    @AfterPermissionGranted(102)
    public void requestCallPermission() {
        // Only CALL_PHONE is checked here. A device that holds it but lacks READ_PHONE_STATE
        // finishes the host without being asked.
        if (EasyPermissions.hasPermissions(host.getActivity(), new String[]{Manifest.permission.CALL_PHONE})) {
            host.finish();
        } else {
            ActivityCompat.requestPermissions(host.getActivity(), callPermissions, 102);
        }
    }
}
