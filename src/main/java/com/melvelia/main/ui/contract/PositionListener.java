/*
 * One callback that carries a single int to the implementer.
 */
package com.melvelia.main.ui.contract;

/**
 * Receives one int result, such as the message state.
 */
public interface PositionListener {
    void onPosition(int position);
}
