/*
 * Defines a four-cell piece: buildTiles adds four 108-pixel HintTile actors to the group, three in
 * color 0 and one in color 1. isValidMove and applyMove cover the anchor offsets (0,1), (0,2),
 * (1,2) and (2,0). The anchor cell (row, column) itself is not among them, so its state does not
 * affect either method.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Tetromino1 extends Piece {

    public Tetromino1(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        // Shape code for this class, distinct from the codes the other shape classes here set.
        this.kind = 35;

        this.selectors = new CellData[4];
        this.initSelectors();

        this.tiles = new HintTile[4];

        // Tiles 0 to 2 use color 0 and tile 3 uses color 1, each with matching skin and value.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        // In units of 108, the tiles sit at (1,2), (1,3), (2,3) and (3,1), each centered on its
        // 54,54 origin.
        this.tiles[0].setPosition(108.0f, 216.0f);

        this.addActor(this.tiles[0]);

        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[1].setValue(this.colors.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(108.0f, 324.0f);

        this.addActor(this.tiles[1]);

        this.tiles[2] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[2].setValue(this.colors.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(216.0f, 324.0f);

        this.addActor(this.tiles[2]);

        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[3].setValue(this.colors.get(1));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(324.0f, 108.0f);

        this.addActor(this.tiles[3]);
    }

    /**
     * The largest indices read are row+2 and column+2, so caps of 8 keep both at 9 or below.
     * Example: anchor (7,7) reads (7,8), (7,9), (8,9) and (9,7), while (7,8) fails before any
     * lookup.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 8 && column < 8 && !hintTiles[row][column + 1].getSelected() && !hintTiles[row][column + 2].getSelected() && !hintTiles[row + 1][column + 2].getSelected() && !hintTiles[row + 2][column].getSelected();
    }

    /**
     * Keeps its own copy of the isValidMove test, and on success pulses the same four cells; the
     * anchor cell is left untouched.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 8 && column < 8 && !hintTiles[row][column + 1].getSelected() && !hintTiles[row][column + 2].getSelected() && !hintTiles[row + 1][column + 2].getSelected() && !hintTiles[row + 2][column].getSelected()) {
            hintTiles[row][column + 1].startPulse();

            hintTiles[row][column + 2].startPulse();

            hintTiles[row + 1][column + 2].startPulse();

            hintTiles[row + 2][column].startPulse();
        }

    }
}
