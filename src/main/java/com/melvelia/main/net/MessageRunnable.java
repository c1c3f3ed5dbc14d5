package com.melvelia.main.net;

/**
 * Binds an EngineWebView and a message so that EngineWebView.handleMessage receives them whenever
 * this runs.
 */
final class MessageRunnable implements Runnable {
    private final EngineWebView handler;
    private final String message;

    private MessageRunnable(EngineWebView handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    public static Runnable create(EngineWebView handler, String message) {
        return new MessageRunnable(handler, message);
    }

    @Override
    public void run() {
        EngineWebView.handleMessage(handler, message);
    }
}
