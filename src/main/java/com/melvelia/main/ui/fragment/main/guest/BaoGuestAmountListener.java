package com.melvelia.main.ui.fragment.main.guest;

/**
 * Relays each counter update's amount and income to BaoGuestFragment0.handleCountUpdate for the
 * fragment it was created with.
 */
final class BaoGuestAmountListener implements com.github.premnirmal.textcounter.b.b_2 {

    private final BaoGuestFragment0 fragment;

    private BaoGuestAmountListener(BaoGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static com.github.premnirmal.textcounter.b.b_2 create(BaoGuestFragment0 fragment) {
        return new BaoGuestAmountListener(fragment);
    }

    @Override
    public void a(double amount, long income) {
        BaoGuestFragment0.handleCountUpdate(fragment, amount, income);
    }

}
