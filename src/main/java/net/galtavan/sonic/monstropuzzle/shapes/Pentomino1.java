/*
 * Defines a five-cell piece: buildTiles adds five 108-pixel HintTile actors to the group, two in
 * color 0 and three in color 1. isValidMove and applyMove cover the anchor offsets (0,0), (0,2),
 * (1,0), (2,1) and (2,2). The board cells are listed by offset and not by tile order, and both
 * methods must keep the same set.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Pentomino1 extends Piece {

    public Pentomino1(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        this.kind = 33;

        // Five selector slots, one per tile, created before initSelectors is called.
        this.selectors = new CellData[5];
        this.initSelectors();

        this.tiles = new HintTile[5];

        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        this.tiles[0].setPosition(108.0f, 108.0f);

        this.addActor(this.tiles[0]);

        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[1].setValue(this.colors.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(216.0f, 108.0f);

        this.addActor(this.tiles[1]);

        // From this tile on, color 1 is used; tiles 0 and 1 use color 0, and each tile's skin and
        // value come from the same index.
        this.tiles[2] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[2].setValue(this.colors.get(1));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        // In units of 108, the tiles sit at (1,1), (2,1), (1,3), (3,2) and (3,3), each centered on
        // its 54,54 origin.
        this.tiles[2].setPosition(108.0f, 324.0f);

        this.addActor(this.tiles[2]);

        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[3].setValue(this.colors.get(1));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(324.0f, 216.0f);

        this.addActor(this.tiles[3]);

        this.tiles[4] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[4].setValue(this.colors.get(1));
        this.tiles[4].setSize(108.0f, 108.0f);
        this.tiles[4].setOrigin(54.0f, 54.0f);
        this.tiles[4].setPosition(324.0f, 324.0f);

        this.addActor(this.tiles[4]);
    }

    /**
     * Returns false as soon as a cap fails or any of the five cells is selected. The caps keep
     * row+2 and column+2, the largest indices read, at 9 or below. Example: anchor (7,7) reaches
     * (9,9), and (7,8) fails before indexing.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 8 && column < 8 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 2].getSelected() && !hintTiles[row + 1][column].getSelected() && !hintTiles[row + 2][column + 1].getSelected() && !hintTiles[row + 2][column + 2].getSelected();
    }

    /**
     * Holds its own copy of the test from isValidMove; when it passes, it pulses the five cells in
     * the same order.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 8 && column < 8 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 2].getSelected() && !hintTiles[row + 1][column].getSelected() && !hintTiles[row + 2][column + 1].getSelected() && !hintTiles[row + 2][column + 2].getSelected()) {
            hintTiles[row][column].startPulse();

            hintTiles[row][column + 2].startPulse();

            hintTiles[row + 1][column].startPulse();

            hintTiles[row + 2][column + 1].startPulse();

            hintTiles[row + 2][column + 2].startPulse();
        }

    }
}
