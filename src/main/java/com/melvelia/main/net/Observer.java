/*
 * Marker interface with no methods, so implementers take on no obligations.
 */
package com.melvelia.main.net;

public interface Observer {
}
