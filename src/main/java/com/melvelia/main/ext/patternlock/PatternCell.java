/*
 * Builds the nine cells once in a static table and hands them out through of(). Because each
 * position has exactly one object, identity comparison, List.contains and List.equals all work
 * without an equals override.
 */
package com.melvelia.main.ext.patternlock;

/**
 * One dot of the 3x3 pattern grid. Instances are shared, so equal cells are the same object.
 */
public final class PatternCell {
    private static final PatternCell[][] CELLS = new PatternCell[3][3];

    static {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                CELLS[row][column] = new PatternCell(row, column);
            }
        }
    }

    public final int row;
    public final int column;

    private PatternCell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Row and column must each be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static PatternCell of(int row, int column) {
        return CELLS[row][column];
    }
}
