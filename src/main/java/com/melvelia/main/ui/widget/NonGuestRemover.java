package com.melvelia.main.ui.widget;

import com.annimon.stream.function.Consumer;
import com.github.premnirmal.textcounter.AmountCounter;

import java.util.List;

/**
 * Removes each element passed to accept from the list given to of. The cast throws for any other type.
 */
final class NonGuestRemover implements Consumer {

    private final List items;

    private NonGuestRemover(List items) {
        this.items = items;
    }

    public static Consumer of(List items) {
        return new NonGuestRemover(items);
    }

    @Override
    public void accept(Object o) {
        items.remove((AmountCounter.OnCountListener) o);
    }
}
