package com.melvelia.main.net;

/**
 * One shared instance; each run calls EngineWebView.runPending.
 */
final class SingletonRunnable implements Runnable {
    private static final SingletonRunnable instance = new SingletonRunnable();

    private SingletonRunnable() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        EngineWebView.runPending();
    }
}
