/*
 * Forwards each guest info delivered through MainActivity's listener interface to
 * MainGuestFragment0's static handleGuestInfo, along with the fragment it was created for.
 */
package com.melvelia.main.ui.fragment.main.guest;

import com.melvelia.main.db.model.GuestInfoData;
import com.melvelia.main.ui.MainActivity;

final class GuestInfoCallbackFactory implements MainActivity.GuestInfoListener {

    /**
     * The fragment stays reachable for as long as this listener is.
     */
    private final MainGuestFragment0 fragment;

    private GuestInfoCallbackFactory(MainGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static MainActivity.GuestInfoListener create(MainGuestFragment0 fragment) {
        return new GuestInfoCallbackFactory(fragment);
    }

    @Override
    public void onGuestInfo(GuestInfoData data) {
        MainGuestFragment0.handleGuestInfo(fragment, data);
    }

}
