/*
 * Adapter that passes guest info arriving through MainActivity's listener interface to
 * BaoGuestFragment0's static handleGuestInfo, together with the fragment it was built for.
 */
package com.melvelia.main.ui.fragment.main.guest;

import com.melvelia.main.db.model.GuestInfoData;
import com.melvelia.main.ui.MainActivity;

final class BaoGuestRefreshListener implements MainActivity.GuestInfoListener {

    /**
     * The fragment stays reachable for as long as this listener is.
     */
    private final BaoGuestFragment0 fragment;

    private BaoGuestRefreshListener(BaoGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static MainActivity.GuestInfoListener create(BaoGuestFragment0 fragment) {
        return new BaoGuestRefreshListener(fragment);
    }

    @Override
    public void onGuestInfo(GuestInfoData data) {
        BaoGuestFragment0.handleGuestInfo(fragment, data);
    }
}
