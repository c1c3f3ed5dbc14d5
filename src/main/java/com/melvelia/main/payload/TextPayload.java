/*
 * An immutable event holding one String, fixed at construction.
 */
package com.melvelia.main.payload;

/**
 * The engine's updateAssets push: the UpdateAssets JSON text.
 */
public class TextPayload {
    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
