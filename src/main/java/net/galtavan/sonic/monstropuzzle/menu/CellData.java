/*
 * Holds one cell covered by a piece: its board row and column, plus the tile value and animation
 * that Board.commitPattern writes there, filled in by previewPattern.
 */
package net.galtavan.sonic.monstropuzzle.menu;

import com.badlogic.gdx.graphics.g2d.Animation;

/**
 * Row, column, type and animation of one board cell covered by a piece.
 */
public class CellData {

    private int row;
    private int column;
    private int type;

    private Animation animation;

    /**
     * type starts at 0 and animation at null until set.
     */
    public CellData (int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getType () {
        return type;
    }

    public void setType (int type) {
        this.type = type;
    }

    public void setCell (int row, int column) {
        this.row = row;
        this.column = column;
    }

    public void setAnimation (Animation a) {
        this.animation = a;
    }

    public int getRow () {
        return row;
    }

    public int getColumn () {
        return column;
    }

    public Animation getAnimation () {
        return animation;
    }
}
