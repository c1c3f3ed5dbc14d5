/*
 * Contract each permission flow implements, so its host can forward permission outcomes and
 * activity results to one object.
 */
package com.melvelia.main.permission;

import android.content.Intent;

import java.util.List;

public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
