package com.melvelia.main.net;

/**
 * Binds a RequestParams and a message so that RequestParams.handleMessage receives them whenever
 * this runs.
 */
final class MessageRunnable implements Runnable {
    private final RequestParams handler;
    private final String message;

    private MessageRunnable(RequestParams handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    public static Runnable create(RequestParams handler, String message) {
        return new MessageRunnable(handler, message);
    }

    @Override
    public void run() {
        RequestParams.handleMessage(handler, message);
    }
}
