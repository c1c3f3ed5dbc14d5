/*
 * Listens to an amount counter and writes each value it reports into the fragment's amount text
 * view, formatted with the shared BaoAmountCounter's decimal format.
 */
package com.melvelia.main.ui.fragment.main.guest;

final class AmountCallbackFactory implements com.github.premnirmal.textcounter.AmountCounter.OnCountListener {

    private final MainGuestFragment0 fragment;

    private AmountCallbackFactory(MainGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static com.github.premnirmal.textcounter.AmountCounter.OnCountListener create(MainGuestFragment0 fragment) {
        return new AmountCallbackFactory(fragment);
    }

    @Override
    public void onCount(double amount, long income) {
        // Only the amount is shown; the income argument passed with it is not used.
        fragment.amountTextView.setText(com.melvelia.main.ui.widget.BaoAmountCounter.getInstance().decimalFormat.format(amount));
    }

}
