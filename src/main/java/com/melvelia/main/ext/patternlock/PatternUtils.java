/*
 * Turns a drawn pattern into a digit string using row*3+column+1 for each cell; for example, cells
 * (0,0), (1,2), (2,2) give "169".
 */
package com.melvelia.main.ext.patternlock;

import java.util.List;

public class PatternUtils {

    /**
     * Each cell becomes one digit, 1 to 9 row by row, in the order drawn.
     */
    public static String patternToString(List<PatternCell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternCell cell : pattern) {
            builder.append(cell.row * 3 + cell.column + 1);
        }
        return builder.toString();
    }
}
