/*
 * Shared, stateless d whose a method casts its argument to EventsInfo.ListEntity and returns that
 * entity's isGuest result.
 */
package com.melvelia.main.ui;

import com.a.a.a.d;
import com.melvelia.main.db.model.EventsInfo;

final class GuestEntityFilter implements d {
    private static final GuestEntityFilter instance = new GuestEntityFilter();

    private GuestEntityFilter() {
    }

    public static d getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object test) {
        return ((EventsInfo.ListEntity) test).isGuest();
    }
}
