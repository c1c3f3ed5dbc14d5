/*
 * Declares an empty interface with no methods, so implementers take on no obligations.
 */
package com.melvelia.main.app;

public interface AppCallback {
}
