/*
 * Adapter that forwards guest info from MainActivity's listener interface to FixedGuestFragment0's
 * static handleGuestInfo, along with the fragment given to create.
 */
package com.melvelia.main.ui.fragment.main.guest;

import com.melvelia.main.db.model.GuestInfoData;
import com.melvelia.main.ui.MainActivity;

final class FixedGuestRefreshListener implements MainActivity.GuestInfoListener {

    /**
     * Holding the fragment keeps it reachable while this listener is referenced.
     */
    private final FixedGuestFragment0 fragment;

    private FixedGuestRefreshListener(FixedGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static MainActivity.GuestInfoListener create(FixedGuestFragment0 fragment) {
        return new FixedGuestRefreshListener(fragment);
    }

    @Override
    public void onGuestInfo(GuestInfoData data) {
        FixedGuestFragment0.handleGuestInfo(fragment, data);
    }
}
