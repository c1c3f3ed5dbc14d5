/*
 * Runnable that delivers a UserGetToken and a list to the saveToken method of the
 * GestureSaveCallback passed to create. It keeps all three values until it runs.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.UserGetToken;

import java.util.List;

final class SetGestureTokenRunnable implements Runnable {
    private final GestureSaveCallback owner;
    private final UserGetToken token;
    /**
     * A raw List: no element type is fixed here, and the same reference goes to saveToken.
     */
    private final List list;

    private SetGestureTokenRunnable(GestureSaveCallback owner, UserGetToken token, List list) {
        this.owner = owner;
        this.token = token;
        this.list = list;
    }

    public static Runnable create(GestureSaveCallback owner, UserGetToken token, List list) {
        return new SetGestureTokenRunnable(owner, token, list);
    }

    @Override
    public void run() {
        owner.saveToken(token, list);
    }
}
