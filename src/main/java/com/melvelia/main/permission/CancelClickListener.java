/*
 * Handles the negative button of the storage settings dialog. Pressing it finishes the owner's
 * activity directly through the package-private host field, bypassing PermissionHost.finish.
 */
package com.melvelia.main.permission;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final StoragePermissionCallbacks owner;

    private CancelClickListener(StoragePermissionCallbacks owner) {
        this.owner = owner;
    }

    public static DialogInterface.OnClickListener create(StoragePermissionCallbacks owner) {
        return new CancelClickListener(owner);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.host.getActivity().finish();
    }
}
