/*
 * Hands out shared AmountCounters keyed by wallet, through one holder that is created on first
 * use.
 */
package com.melvelia.main.ui.widget;

import com.github.premnirmal.textcounter.AmountCounter;

import java.util.HashMap;
import java.util.Map;

/**
 * One counter per wallet key, made on first use; each reports its key to its observers.
 */
public class WalletCounterHolder {
    private static WalletCounterHolder instance;
    /**
     * Entries are never removed here, so a counter lives as long as the holder.
     */
    private final Map<String, AmountCounter> counters = new HashMap<>();

    public static WalletCounterHolder getInstance() {
        if (instance == null) instance = new WalletCounterHolder();
        return instance;
    }

    /**
     * The same key always gives the same object: getCounter("a") called twice returns one counter.
     * A null key also works, since HashMap accepts it.
     */
    public AmountCounter getCounter(String key) {
        AmountCounter counter = counters.get(key);
        if (counter == null) {
            counter = new AmountCounter();
            counter.key = key;
            counters.put(key, counter);
        }
        return counter;
    }
}
