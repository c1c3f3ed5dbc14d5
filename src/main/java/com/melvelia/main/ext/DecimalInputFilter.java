/*
 * Builds the text the edit would produce from the kept head, the new source and the kept tail,
 * then counts the characters after the first dot. With 2 decimals, typing 4 after 1.23 gives
 * 1.234, which has three decimals, so the empty string cancels the edit. Returning null accepts
 * the edit as typed.
 */
package com.melvelia.main.ext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more than the given number of digits after the decimal point.
 */
public class DecimalInputFilter implements InputFilter {
    private final int decimals;

    public DecimalInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = text.indexOf('.');
        return dot >= 0 && text.length() - dot - 1 > decimals ? "" : null;
    }
}
