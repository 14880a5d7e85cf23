/*
 * Defines a one-cell piece that uses bonus skin 50 and value 50 rather than a color from colors.
 * isValidMove accepts any unselected cell, and applyMove pulses that cell under the same test.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SingleCellAltPattern extends Piece {
    public SingleCellAltPattern(MonstroGame game, float x, float y) {
        super(game, x, y);
    }

    @Override
    protected void buildTiles() {
        selectors = new CellData[1];
        initSelectors();
        kind = 50;
        tiles = new HintTile[1];
        tiles[0] = new HintTile(game.skins.getBonusSkin(50), true);
        tiles[0].setValue(50);
        tiles[0].setSize(108, 108);
        tiles[0].setOrigin(54, 54);
        tiles[0].setPosition(216, 216);
        addActor(tiles[0]);
    }

    @Override
    public boolean isValidMove(HintTile[][] tiles, int r, int c) {
        // Only (r,c) itself is read, so unlike the larger shapes there is no upper bound on r or
        // c; any index the board holds is accepted.
        return !tiles[r][c].getSelected();
    }

    @Override
    public void applyMove(HintTile[][] tiles, int r, int c) {
        if (!tiles[r][c].getSelected()) {
            tiles[r][c].startPulse();
        }
    }
}
