/*
 * Defines a two-cell piece covering the anchor (r,c) and its diagonal neighbour (r+1,c+1).
 * buildTiles shows both cells in the first color, and applyMove pulses the pair only when
 * isValidMove's condition holds.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class DiagonalPairPattern extends Piece {
    public DiagonalPairPattern(MonstroGame game, float x, float y) {
        super(game, x, y);
    }

    @Override
    protected void buildTiles() {
        selectors = new CellData[2];
        initSelectors();
        kind = 9;
        tiles = new HintTile[2];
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
        // (216,216) is one 108-pixel step in both x and y from the first tile, the same one-row,
        // one-column offset the board checks use.
        tiles[1].setPosition(216, 216);
        addActor(tiles[1]);
    }

    @Override
    public boolean isValidMove(HintTile[][] tiles, int r, int c) {
        // && short-circuits, so r=9 or c=9 returns false before tiles[r+1][c+1] is read.
        return r < 9 && c < 9 && !tiles[r][c].getSelected() && !tiles[r + 1][c + 1].getSelected();
    }

    @Override
    public void applyMove(HintTile[][] tiles, int r, int c) {
        if (r < 9 && c < 9) {
            HintTile tile = tiles[r][c];
            HintTile tile2 = tiles[r + 1][c + 1];
            if (!tile.getSelected()) {
                if (!tile2.getSelected()) {
                    tile.startPulse();
                    tile2.startPulse();
                }
            }
        }
    }
}
