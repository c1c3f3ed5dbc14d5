/*
 * ApiClientProvider.engineType holds the current choice, which is Webkit until reassigned.
 */
package com.melvelia.main.api;

/**
 * How requests reach the server: the hidden web engine (the default) or native code.
 */
public enum EngineType {
    Native,
    Webkit
}
