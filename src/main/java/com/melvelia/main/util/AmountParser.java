/*
 * Helpers for moving between amount values and their display strings.
 */
package com.melvelia.main.util;

import java.text.DecimalFormat;

/**
 * Writes amounts (yuan) and reads them back from their shown text.
 */
public class AmountParser {
    /**
     * The same DecimalFormat object as EventTracker.moneyFormat, not a copy, so changes made
     * through either name show in both.
     */
    public static final DecimalFormat AMOUNT_FORMAT = EventTracker.moneyFormat;

    /** "¥1,234.50" gives "1234.50": only digits, the point and the sign are kept. */
    public static String toPlainNumber(String text) {
        // A minus sign anywhere in the text is kept, and text with no digits gives an empty
        // string.
        return text.replaceAll("[^0-9.\\-]", "");
    }
}
