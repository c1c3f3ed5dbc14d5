package com.melvelia.main.ui.widget;

import com.github.premnirmal.textcounter.AmountCounter;

/**
 * The counter of the total amount: its formatter and last text serve every view that shows the
 * total. While suspended is set, callers leave the shown total as it is.
 */
public class MoneyFormatter extends AmountCounter {
    private static MoneyFormatter instance;
    public boolean suspended;

    public static MoneyFormatter getInstance() {
        if (instance == null) instance = new MoneyFormatter();
        return instance;
    }
}
