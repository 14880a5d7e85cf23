/*
 * Defines a four-cell piece: buildTiles adds four 108-pixel HintTile actors to the group, with
 * tile 1 in color 1 and the rest in color 0. isValidMove and applyMove use board offsets (0,0),
 * (0,1), (1,1) and (2,1) from the anchor. Both methods must keep that footprint and its caps
 * identical.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class TTetromino extends Piece {

    public TTetromino(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        // Shape code for this class, distinct from the other shape classes here.
        this.kind = 38;

        this.selectors = new CellData[4];
        this.initSelectors();

        this.tiles = new HintTile[4];

        // Tile 0 uses color 0; only tile 1 below takes color 1.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        this.tiles[0].setOrigin(54.0f, 54.0f);
        // In units of 108, the tiles sit at (1,2), (1,3), (2,3) and (3,3); each has a 54,54
        // origin, its center.
        this.tiles[0].setPosition(108.0f, 216.0f);

        this.addActor(this.tiles[0]);

        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[1].setValue(this.colors.get(1));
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

        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[3].setValue(this.colors.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(324.0f, 324.0f);

        this.addActor(this.tiles[3]);
    }

    /**
     * The footprint spans three rows and two columns, so row+2 and column+1 are the largest
     * indices, and row < 8 and column < 9 hold them at 9. Example: anchor (7,8) touches (9,9),
     * while (8,0) fails before any lookup.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 8 && column < 9 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 1].getSelected() && !hintTiles[row + 1][column + 1].getSelected() && !hintTiles[row + 2][column + 1].getSelected();
    }

    /**
     * Repeats isValidMove's checks inline and pulses the four cells in check order; it does
     * nothing when any check fails.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 8 && column < 9 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 1].getSelected() && !hintTiles[row + 1][column + 1].getSelected() && !hintTiles[row + 2][column + 1].getSelected()) {
            hintTiles[row][column].startPulse();

            hintTiles[row][column + 1].startPulse();

            hintTiles[row + 1][column + 1].startPulse();

            hintTiles[row + 2][column + 1].startPulse();
        }

    }
}
