/*
 * Defines a three-cell piece in one color: buildTiles adds three 108-pixel HintTile actors to the
 * group. isValidMove and applyMove cover the anchor offsets (0,0), (1,1) and (0,2). Only color
 * index 0 is read.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Tromino1 extends Piece {

    public Tromino1(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        // Shape code for this class, distinct from the other shape classes here.
        this.kind = 32;

        this.selectors = new CellData[3];
        this.initSelectors();

        this.tiles = new HintTile[3];

        // All three tiles take skin and value from color 0.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        // In units of 108, the tiles sit at (2,1), (3,2) and (2,3), each centered on its 54,54
        // origin.
        this.tiles[0].setPosition(216.0f, 108.0f);

        this.addActor(this.tiles[0]);

        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[1].setValue(this.colors.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(324.0f, 216.0f);

        this.addActor(this.tiles[1]);

        this.tiles[2] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[2].setValue(this.colors.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(216.0f, 324.0f);

        this.addActor(this.tiles[2]);
    }

    /**
     * The footprint reaches one row and two columns past the anchor, hence row < 9 and column < 8,
     * which hold row+1 and column+2 at 9 or below. Example: anchor (8,7) reads (8,7), (9,8) and
     * (8,9), while (8,8) fails before indexing.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 9 && column < 8 && !hintTiles[row][column].getSelected() && !hintTiles[row + 1][column + 1].getSelected() && !hintTiles[row][column + 2].getSelected();
    }

    /**
     * Repeats the three-cell test inline and pulses those cells only when it passes; both copies
     * must change together.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 9 && column < 8 && !hintTiles[row][column].getSelected() && !hintTiles[row + 1][column + 1].getSelected() && !hintTiles[row][column + 2].getSelected()) {
            hintTiles[row][column].startPulse();

            hintTiles[row + 1][column + 1].startPulse();

            hintTiles[row][column + 2].startPulse();
        }

    }
}
