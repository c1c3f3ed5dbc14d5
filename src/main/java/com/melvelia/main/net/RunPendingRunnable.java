/*
 * A stateless singleton Runnable posted to the main handler when the engine page loads; each run
 * drains EngineWebView's queued scripts.
 */
package com.melvelia.main.net;

/**
 * One shared instance; each run calls EngineWebView.runPending.
 */
final class RunPendingRunnable implements Runnable {
    private static final RunPendingRunnable instance = new RunPendingRunnable();

    private RunPendingRunnable() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        EngineWebView.runPending();
    }
}
