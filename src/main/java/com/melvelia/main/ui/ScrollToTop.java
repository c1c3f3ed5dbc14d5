/*
 * Has a single method; the smooth flag picks an animated scroll over an instant jump.
 */
package com.melvelia.main.ui;

/**
 * A page that can scroll its content back to the top when its tab is tapped again.
 */
public interface ScrollToTop {
    void scrollToTop(boolean smooth);
}
