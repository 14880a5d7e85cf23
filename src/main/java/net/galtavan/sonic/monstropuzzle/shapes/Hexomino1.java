/*
 * Defines a six-cell piece in two colors: buildTiles creates six 108-pixel HintTile actors in this
 * piece's group, and isValidMove and applyMove act on a board grid from an anchor cell. Both board
 * methods cover the same cells, given as (row, column) offsets: (0,0), (0,1), (1,1), (1,2), (2,0)
 * and (2,1). The fields game, colors, kind, selectors and tiles, and initSelectors, are inherited
 * from Piece.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Hexomino1 extends Piece {

    public Hexomino1(MonstroGame g, float x, float y) {
        super(g, x, y);
    }

    // Builds the selectors and tiles of this piece
    @Override
    protected void buildTiles() {
        this.kind = 34;

        // Six selector slots, one per tile, allocated before initSelectors is called.
        this.selectors = new CellData[6];
        this.initSelectors();

        this.tiles = new HintTile[6];

        // Skin and value come from the same color index, so the drawn monster matches the stored
        // value; tiles 0 to 3 use color 0, and tiles 4 and 5 use color 1.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108.0f, 108.0f);
        // Origin 54,54 is the center of a 108 square, so any rotation or scaling of the tile
        // pivots on its middle.
        this.tiles[0].setOrigin(54.0f, 54.0f);
        // Positions are local to the group and step by 108, so tiles meet edge to edge; in those
        // units the tiles sit at (1,1), (1,2), (3,1), (3,2), (2,2) and (2,3).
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
        this.tiles[2].setPosition(324.0f, 108.0f);

        this.addActor(this.tiles[2]);

        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[3].setValue(this.colors.get(0));
        this.tiles[3].setSize(108.0f, 108.0f);
        this.tiles[3].setOrigin(54.0f, 54.0f);
        this.tiles[3].setPosition(324.0f, 216.0f);

        this.addActor(this.tiles[3]);

        this.tiles[4] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[4].setValue(this.colors.get(1));
        this.tiles[4].setSize(108.0f, 108.0f);
        this.tiles[4].setOrigin(54.0f, 54.0f);
        this.tiles[4].setPosition(216.0f, 216.0f);

        this.addActor(this.tiles[4]);

        this.tiles[5] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[5].setValue(this.colors.get(1));
        this.tiles[5].setSize(108.0f, 108.0f);
        this.tiles[5].setOrigin(54.0f, 54.0f);
        this.tiles[5].setPosition(216.0f, 324.0f);

        this.addActor(this.tiles[5]);
    }

    /**
     * Returns true only if the anchor leaves room and all six cells are unselected. The caps come
     * first, so && stops before any array access. The largest indices read are row+2 and column+2,
     * which the caps hold at 9 or below. Example: anchor (7,7) reads up to (9,9), while (8,0)
     * returns false without a lookup.
     */
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column) {
        return row < 8 && column < 8 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 1].getSelected() && !hintTiles[row + 1][column + 1].getSelected() && !hintTiles[row + 1][column + 2].getSelected() && !hintTiles[row + 2][column].getSelected() && !hintTiles[row + 2][column + 1].getSelected();
    }

    /**
     * Repeats the isValidMove test inline instead of calling it, so a change to the footprint must
     * be made in both places; on failure nothing happens.
     */
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column) {
        if (row < 8 && column < 8 && !hintTiles[row][column].getSelected() && !hintTiles[row][column + 1].getSelected() && !hintTiles[row + 1][column + 1].getSelected() && !hintTiles[row + 1][column + 2].getSelected() && !hintTiles[row + 2][column].getSelected() && !hintTiles[row + 2][column + 1].getSelected()) {
            hintTiles[row][column].startPulse();

            hintTiles[row][column + 1].startPulse();

            hintTiles[row + 1][column + 1].startPulse();

            hintTiles[row + 1][column + 2].startPulse();

            hintTiles[row + 2][column].startPulse();

            hintTiles[row + 2][column + 1].startPulse();
        }

    }
}
