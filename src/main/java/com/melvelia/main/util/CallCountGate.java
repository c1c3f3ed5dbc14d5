/*
 * Skips the first threshold calls to runAfterThreshold, then runs the given Runnable on every
 * later call.
 */
package com.melvelia.main.util;

public class CallCountGate {
    int callCount = 0;
    int threshold;

    public CallCountGate(int threshold) {
        this.threshold = threshold;
    }

    public void runAfterThreshold(Runnable runnable) {
        if (callCount++ >= threshold) {
            runnable.run();
        }
    }

}
