/*
 * Supplies a flow's activity and the finish step the flow calls when it ends.
 */
package com.melvelia.main.permission;

import android.app.Activity;

public interface PermissionHost {
    Activity getActivity();

    void finish();
}
