/*
 * Defines a three-cell piece covering the anchor (r,c) plus (r+1,c) and (r+1,c+1). buildTiles
 * draws one first-color preview tile per cell. isValidMove and applyMove read the same cells in
 * the same order, and applyMove pulses them only when none is selected.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class TopRightCornerPattern extends Piece {
    public TopRightCornerPattern(MonstroGame game, float x, float y) {
        super(game, x, y);
    }

    @Override
    protected void buildTiles() {
        selectors = new CellData[3];
        initSelectors();
        kind = 8;
        tiles = new HintTile[3];
        tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[0].setValue(colors.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(108, 108);
        addActor(tiles[0]);

        tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[1].setValue(colors.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54, 54);
        // x steps map to rows and y steps map to columns, so (216,108) is (r+1,c) and (216,216) is
        // (r+1,c+1).
        tiles[1].setPosition(216, 108);
        addActor(tiles[1]);

        tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[2].setValue(colors.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 216);
        addActor(tiles[2]);
    }

    @Override
    public boolean isValidMove(HintTile[][] tiles, int r, int c) {
        // Bounds of 9 cover the shape's one-row, one-column reach: r=8, c=0 reads tiles[9][1] at
        // most.
        if (r < 9 && c < 9) {
            HintTile tile = tiles[r][c];
            HintTile tile2 = tiles[r + 1][c + 1];
            HintTile tile3 = tiles[r + 1][c];
            return !tile.getSelected() && !tile2.getSelected() && !tile3.getSelected();
        }
        return false;
    }

    @Override
    public void applyMove(HintTile[][] tiles, int r, int c) {
        if (r < 9 && c < 9) {
            HintTile tile = tiles[r][c];
            HintTile tile2 = tiles[r + 1][c + 1];
            HintTile tile3 = tiles[r + 1][c];
            // These are the same three cells that isValidMove tests, so the pulses start together
            // or not at all.
            if (!tile.getSelected() && !tile2.getSelected()) {
                if (!tile3.getSelected()) {
                    tile.startPulse();
                    tile2.startPulse();
                    tile3.startPulse();
                }
            }
        }
    }

}
