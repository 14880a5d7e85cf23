/*
 * Defines a four-cell piece covering board cells (r,c+1), (r+1,c), (r+1,c+1) and (r+2,c+1) around
 * an anchor (r,c), which is not itself part of the shape. buildTiles draws three preview tiles in
 * the first color and the last one in the second, so colors needs at least two entries.
 * isValidMove and applyMove test the same four cells, and applyMove pulses them only when none is
 * selected.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class TShapePattern extends Piece {
    public TShapePattern(MonstroGame game, float x, float y) {
        super(game, x, y);
    }

    @Override
    protected void buildTiles() {
        kind = 45;
        selectors = new CellData[4];
        initSelectors();
        tiles = new HintTile[4];
        tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[0].setValue(colors.get(0));
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(108, 216);
        addActor(tiles[0]);

        tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[1].setValue(colors.get(0));
        tiles[1].setSize(108, 108);
        tiles[1].setOrigin(54, 54);
        tiles[1].setPosition(216, 108);
        addActor(tiles[1]);

        tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[2].setValue(colors.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 216);
        addActor(tiles[2]);

        // This tile, at (324,216), lines up with (r+2,c+1) and is the only one that uses
        // colors.get(1).
        tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
        tiles[3].setValue(colors.get(1));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54, 54);
        tiles[3].setPosition(324, 216);
        addActor(tiles[3]);

    }

    @Override
    public boolean isValidMove(HintTile[][] tiles, int r, int c) {
        // The shape spans three rows and two columns, so r<8 and c<9; r=7, c=8 reads tiles[9][9]
        // at most.
        if (r < 8 && c < 9) {
            HintTile tile = tiles[r][c + 1];
            HintTile tile2 = tiles[r + 1][c];
            HintTile tile3 = tiles[r + 1][c + 1];
            HintTile tile4 = tiles[r + 2][c + 1];
            return !tile.getSelected() && !tile2.getSelected() && !tile3.getSelected() && !tile4.getSelected();
        }
        return false;
    }

    @Override
    public void applyMove(HintTile[][] tiles, int r, int c) {
        if (r < 8 && c < 9) {
            HintTile tile = tiles[r][c + 1];
            HintTile tile2 = tiles[r + 1][c];
            HintTile tile3 = tiles[r + 1][c + 1];
            HintTile tile4 = tiles[r + 2][c + 1];
            // These are the same four cells that isValidMove tests, so all four pulse or none do.
            if (!tile.getSelected() && !tile2.getSelected() && !tile3.getSelected()) {
                if (!tile4.getSelected()) {
                    tile.startPulse();
                    tile2.startPulse();
                    tile3.startPulse();
                    tile4.startPulse();
                }
            }
        }
    }
}
