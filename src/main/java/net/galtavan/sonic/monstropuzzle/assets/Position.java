/*
 * An immutable row and column pair, fixed in the constructor.
 */
package net.galtavan.sonic.monstropuzzle.assets;

/**
 * A board cell, as row and column; (-1, -1) stands for no cell.
 */
public class Position {
    private final int row;
    private final int column;

    public Position(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
