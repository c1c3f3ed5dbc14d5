/*
 * applyScript posts this to the engine's main-thread handler, so the script reaches
 * EngineWebView.runScript on the UI thread. Each instance holds one engine and one script and can
 * run any number of times.
 */
package com.melvelia.main.net;

/**
 * Binds an EngineWebView and a script so that EngineWebView.runScript runs the script whenever
 * this runs.
 */
final class ScriptRunnable implements Runnable {
    private final EngineWebView engine;
    private final String message;

    private ScriptRunnable(EngineWebView engine, String message) {
        this.engine = engine;
        this.message = message;
    }

    public static Runnable create(EngineWebView engine, String message) {
        return new ScriptRunnable(engine, message);
    }

    @Override
    public void run() {
        EngineWebView.runScript(engine, message);
    }
}
