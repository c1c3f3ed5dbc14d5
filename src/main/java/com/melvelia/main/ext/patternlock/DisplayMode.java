/*
 * The two colour states PatternView switches between: primary colour for Correct, red for Wrong.
 */
package com.melvelia.main.ext.patternlock;

/**
 * How PatternView colours the chosen cells.
 */
public enum DisplayMode {
    Correct, Wrong
}
