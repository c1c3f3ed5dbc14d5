/*
 * Keeps one shared AmountCounter for the total, created on first request.
 */
package com.melvelia.main.ui.widget;

import com.github.premnirmal.textcounter.AmountCounter;

/**
 * The counter of the total amount: its formatter and last text serve every view that shows the
 * total. While suspended is set, callers leave the shown total as it is.
 */
public class TotalAmountCounter extends AmountCounter {
    /**
     * Created by the first getInstance call and never replaced in this class; every later call
     * returns the same object.
     */
    private static TotalAmountCounter instance;
    /**
     * Only a flag: this class never reads it, so setting it changes nothing unless callers check
     * it.
     */
    public boolean suspended;

    public static TotalAmountCounter getInstance() {
        if (instance == null) instance = new TotalAmountCounter();
        return instance;
    }
}
