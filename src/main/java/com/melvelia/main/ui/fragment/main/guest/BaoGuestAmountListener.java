/*
 * Counter listener for BaoGuestFragment0 that sets each reported amount on its amount text view,
 * formatted by the shared BaoAmountCounter decimal format.
 */
package com.melvelia.main.ui.fragment.main.guest;

final class BaoGuestAmountListener implements com.github.premnirmal.textcounter.AmountCounter.OnCountListener {

    private final BaoGuestFragment0 fragment;

    private BaoGuestAmountListener(BaoGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static com.github.premnirmal.textcounter.AmountCounter.OnCountListener create(BaoGuestFragment0 fragment) {
        return new BaoGuestAmountListener(fragment);
    }

    @Override
    public void onCount(double amount, long income) {
        // The income value that comes with each count is ignored here.
        fragment.amountTextView.setText(com.melvelia.main.ui.widget.BaoAmountCounter.getInstance().decimalFormat.format(amount));
    }

}
