/* Stand-in for the TextCounter fork's counter observer: receives each value, with the key, of the counters it is registered with. */
package com.github.premnirmal.textcounter;

public abstract class CounterObserver {
    /** Key of the counter that reported the last value. */
    public String key;

    /** The name and flag are not used by this stand-in. */
    public CounterObserver(String name, boolean keepDot) {
    }

    protected abstract void onValue(double value);

    public void update(String key, double value) {
        this.key = key;
        onValue(value);
    }
}
