package com.melvelia.main.permission;

import android.Manifest;
import android.content.Intent;
import android.support.v4.a.a_2;

import com.melvelia.main.R;

import java.util.List;

import pub.devrel.easypermissions.b;
import pub.devrel.easypermissions.c;

/**
 * Runs two steps in order, storage (RC_STORAGE) then phone (RC_PHONE); the host finishes only
 * after the phone step, on grant or denial.
 */
public class StoragePermissionCallbacks implements PermissionCallbacks {
    private static final int RC_STORAGE = 100;
    private static final int RC_PHONE = 104;

    final PermissionHost host;
    /**
     * sd卡读写权限相关
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE};
    private b rationaleDialog;

    public StoragePermissionCallbacks(PermissionHost host) {
        this.host = host;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case RC_STORAGE:
                requestPhonePermission();
                break;
            // Reaching the phone step means storage was already handled.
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
                // If c.a holds, a dialog with code 101 is built whose cancel button finishes the
                // activity; otherwise storage is requested again.
                if (c.a(host.getActivity(), perms)) {
                    rationaleDialog = new b.a_2(host.getActivity(),
                            host.getActivity().getString(R.string.require_sdcard_permission)).a(host.getActivity().getString(R.string.request_permission_title)).
                            b(host.getActivity().getString(R.string.setting))
                            .a(host.getActivity().getString(android.R.string.cancel), CancelClickListener.create(this)).a(101)
                            .a();
                    rationaleDialog.a();
                } else {
                    requestStorageAccess();
                }
                break;
            case RC_PHONE:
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
                // 101 matches the dialog's code; while the storage check still fails, the same
                // dialog is reused rather than rebuilt.
                if (c.a(host.getActivity(), storagePermissions)) {
                    requestPhonePermission();
                } else if (rationaleDialog != null) {
                    rationaleDialog.a();
                }
                break;
            default:
                break;
        }
    }

    @pub.devrel.easypermissions.a_2(a = RC_STORAGE)
    public void requestStorageAccess() {
        // Skips straight to the phone step when the storage check already holds.
        if (c.a(host.getActivity(), storagePermissions)) {
            requestPhonePermission();
        } else {
            c.a(host.getActivity(), host.getActivity().getString(R.string.require_sdcard_permission),
                    RC_STORAGE, storagePermissions);
        }
    }

    @pub.devrel.easypermissions.a_2(a = RC_PHONE)
    public void requestPhonePermission() {
        if (c.a(host.getActivity(), phonePermissions)) {
            host.finish();
        } else {
            a_2.a(host.getActivity(), phonePermissions, RC_PHONE);
        }
    }
}
