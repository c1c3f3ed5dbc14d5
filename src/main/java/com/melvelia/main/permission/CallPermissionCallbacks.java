package com.melvelia.main.permission;

import android.Manifest;
import android.content.Intent;
import android.support.v4.a.a_2;

import com.melvelia.main.R;

import java.util.List;

import pub.devrel.easypermissions.b;
import pub.devrel.easypermissions.c;

/**
 * Any grant finishes the host, whatever requestCode or perms.
 */
public class CallPermissionCallbacks implements PermissionCallbacks {

    private final PermissionHost host;
    /**
     * 拨打电话相关
     */
    private String[] callPermissions = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};

    private b rationaleDialog;

    public CallPermissionCallbacks(PermissionHost host) {
        this.host = host;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        host.finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The dialog is built only when c.a holds for the denied perms; otherwise a denial does
        // nothing.
        if (c.a(host.getActivity(), perms)) {
            // The 101 given to the builder is the code onActivityResult matches; cancel has no
            // listener here.
            rationaleDialog = new b.a_2(host.getActivity(),
                    host.getActivity().getString(R.string.request_call_permission)).a(host.getActivity().getString(R.string.request_permission_title)).
                    b(host.getActivity().getString(R.string.setting)).a(host.getActivity().getString(android.R.string.cancel), null).a(101).a();
            rationaleDialog.a();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (c.a(host.getActivity(), callPermissions)) {
                host.finish();
            }
        }
    }

    @pub.devrel.easypermissions.a_2(a = 102)
    public void requestCallPermission() {
        // The check covers CALL_PHONE alone, while the request below asks for both entries of
        // callPermissions.
        if (c.a(host.getActivity(), new String[]{Manifest.permission.CALL_PHONE})) {
            host.finish();
        } else {
            // 102 matches the annotation on this method.
            a_2.a(host.getActivity(), callPermissions, 102);
        }
    }
}
