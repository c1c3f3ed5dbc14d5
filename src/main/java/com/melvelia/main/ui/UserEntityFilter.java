/*
 * Shared, stateless d whose a method casts its argument to EventsInfo.ListEntity and returns that
 * entity's isUser result.
 */
package com.melvelia.main.ui;

import com.a.a.a.d;
import com.melvelia.main.db.model.EventsInfo;

final class UserEntityFilter implements d {
    private static final UserEntityFilter instance = new UserEntityFilter();

    private UserEntityFilter() {
    }

    public static d getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object test) {
        return ((EventsInfo.ListEntity) test).isUser();
    }
}
