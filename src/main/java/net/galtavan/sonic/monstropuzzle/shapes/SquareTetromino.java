/*
 * Defines a four-cell square piece in one color: buildTiles adds a 2 by 2 block of 108-pixel
 * HintTile actors to the group. isValidMove and applyMove cover the anchor offsets (0,0), (0,1),
 * (1,0) and (1,1). Only color index 0 is read, so the colors list needs at least one entry for
 * this piece.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SquareTetromino extends Piece {

    public SquareTetromino(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        // Shape code for this class; the other shape classes here use other values.
        this.kind = 36;

        this.selectors = new CellData[4];
        this.initSelectors();

        this.tiles = new HintTile[4];

        // All four tiles take skin and value from color 0.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        // In units of 108, the tiles fill (1,1), (1,2), (2,1) and (2,2), which makes a square
        // block; origin 54,54 is each tile's center.
        this.tiles[0].setPosition(108.0f, 108.0f);

        this.addActor(this.tiles[0]);

        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[1].setValue(this.colors.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(108.0f, 216.0f);

        this.addActor(this.tiles[1]);

        this.tiles[2] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[2].setValue(this.colors.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(216.0f, 108.0f);

        this.addActor(this.tiles[2]);

        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[3].setValue(this.colors.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(216.0f, 216.0f);

        this.addActor(this.tiles[3]);
    }

    /**
     * The footprint reaches only one row and one column past the anchor, so caps of 9 keep row+1
     * and column+1 at 9 or below. Example: anchor (8,8) reads up to (9,9), while (9,0) fails with
     * no lookup.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 9 && column < 9 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 1].getSelected() && !hintTiles[row + 1][column].getSelected() && !hintTiles[row + 1][column + 1].getSelected();
    }

    /**
     * Repeats the same four-cell test inline and starts a pulse on each cell only when it passes;
     * any change to the footprint must be copied to isValidMove.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 9 && column < 9 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 1].getSelected() && !hintTiles[row + 1][column].getSelected() && !hintTiles[row + 1][column + 1].getSelected()) {
            hintTiles[row][column].startPulse();

            hintTiles[row][column + 1].startPulse();

            hintTiles[row + 1][column].startPulse();

            hintTiles[row + 1][column + 1].startPulse();
        }

    }
}
