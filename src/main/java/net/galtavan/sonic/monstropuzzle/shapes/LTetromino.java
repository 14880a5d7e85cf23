/*
 * Defines a four-cell L piece: buildTiles adds four 108-pixel HintTile actors to the group, three
 * in color 0 and one in color 1. isValidMove and applyMove use board offsets (0,0), (1,0), (2,0)
 * and (2,1) from the anchor. The two board methods share that footprint and the same caps, and
 * applyMove pulses cells only when the test passes.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class LTetromino extends Piece {

    public LTetromino(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        // Shape code for this class, distinct from the codes the other shape classes here set.
        this.kind = 37;

        this.selectors = new CellData[4];
        this.initSelectors();

        this.tiles = new HintTile[4];

        // Tiles 0 to 2 take color 0 and tile 3 takes color 1; each tile's skin and value use the
        // same index.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        // In units of 108, the tiles sit at (1,1), (2,1), (3,2) and (3,1) within the group, with
        // origin 54,54 as each tile's center.
        this.tiles[0].setPosition(108.0f, 108.0f);

        this.addActor(this.tiles[0]);

        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[1].setValue(this.colors.get(0));
        this.tiles[1].setSize(108.0f, 108.0f);
        this.tiles[1].setOrigin(54.0f, 54.0f);
        this.tiles[1].setPosition(216.0f, 108.0f);

        this.addActor(this.tiles[1]);

        this.tiles[2] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[2].setValue(this.colors.get(0));
        this.tiles[2].setSize(108.0f, 108.0f);
        this.tiles[2].setOrigin(54.0f, 54.0f);
        this.tiles[2].setPosition(324.0f, 216.0f);

        this.addActor(this.tiles[2]);

        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[3].setValue(this.colors.get(1));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(324.0f, 108.0f);

        this.addActor(this.tiles[3]);
    }

    /**
     * The caps differ by axis because the footprint spans three rows but two columns, so row+2 and
     * column+1 are the largest indices read. Example: anchor (7,8) reads up to (9,9), and (7,9)
     * fails before any lookup.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 8 && column < 9 && !hintTiles[row][column].getSelected() && !hintTiles[row + 1][column].getSelected() && !hintTiles[row + 2][column].getSelected() && !hintTiles[row + 2][column + 1].getSelected();
    }

    /**
     * Uses the same inline test as isValidMove, then pulses the four cells in check order; both
     * copies must change together.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 8 && column < 9 && !hintTiles[row][column].getSelected() && !hintTiles[row + 1][column].getSelected() && !hintTiles[row + 2][column].getSelected() && !hintTiles[row + 2][column + 1].getSelected()) {
            hintTiles[row][column].startPulse();

            hintTiles[row + 1][column].startPulse();

            hintTiles[row + 2][column].startPulse();

            hintTiles[row + 2][column + 1].startPulse();
        }

    }
}
