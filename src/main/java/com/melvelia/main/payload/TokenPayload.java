/*
 * An immutable event with one String field, set at construction.
 */
package com.melvelia.main.payload;

/**
 * A javascript: URL for the open web page to load.
 */
public class TokenPayload {
    public final String token;

    public TokenPayload(String token) {
        this.token = token;
    }
}
