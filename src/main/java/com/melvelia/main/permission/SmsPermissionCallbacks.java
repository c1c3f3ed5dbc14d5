/*
 * Reacts to the SMS permission outcome for a PermissionHost. It makes no request itself, and its
 * grant path finishes the host whatever the request code.
 */
package com.melvelia.main.permission;

import android.Manifest;
import android.content.Intent;

import com.melvelia.main.app.MelveliaApplication;

import java.util.List;

public class SmsPermissionCallbacks implements PermissionCallbacks {
    private final PermissionHost host;
    /**
     * 短信读取相关
     */
    private String[] smsPermissions = {Manifest.permission.RECEIVE_SMS};

    public SmsPermissionCallbacks(PermissionHost host) {
        this.host = host;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        host.finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial calls put(true) on rejectReadSms and, unlike a grant, does not finish the host.
        MelveliaApplication.getInstance().preferences.rejectReadSms().put(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
