package com.melvelia.main.ui.widget;

import java.util.List;

/**
 * Removes each element passed to a from the list given to of. The cast throws for any other type.
 */
final class GuestRemover implements com.a.a.a.b {

    private final List items;

    private GuestRemover(List items) {
        this.items = items;
    }

    public static com.a.a.a.b of(List items) {
        return new GuestRemover(items);
    }

    @Override
    public void a(Object o) {
        items.remove((com.github.premnirmal.textcounter.b.a_2) o);
    }
}
