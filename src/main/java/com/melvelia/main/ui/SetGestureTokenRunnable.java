package com.melvelia.main.ui;

import com.melvelia.main.db.model.UserGetToken;

import java.util.List;

final class SetGestureTokenRunnable implements Runnable {
    private final SetGestureActivity$2 owner;
    private final UserGetToken token;
    /**
     * The token and list are kept as the same references passed in. Changes made to that list
     * before run() are seen.
     */
    private final List list;

    private SetGestureTokenRunnable(SetGestureActivity$2 owner, UserGetToken token, List list) {
        this.owner = owner;
        this.token = token;
        this.list = list;
    }

    public static Runnable create(SetGestureActivity$2 owner, UserGetToken token, List list) {
        return new SetGestureTokenRunnable(owner, token, list);
    }

    @Override
    public void run() {
        // All three captured values are handed over together when this runs.
        SetGestureActivity$2.access$4200(owner, token, list);
    }
}
