/*
 * Defines a four-cell piece covering board cells (r,c), (r,c+1), (r+1,c+1) and (r+1,c+2) for an
 * anchor (r,c). buildTiles draws one first-color preview tile per cell. isValidMove and applyMove
 * test the same four cells, and applyMove pulses them only when none is selected.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class VerticalSShapePattern extends Piece {
    public VerticalSShapePattern(MonstroGame game, float x, float y) {
        super(game, x, y);
    }

    @Override
    protected void buildTiles() {
        kind = 46;
        // The selector and tile arrays both hold four entries, one per cell of the shape.
        selectors = new CellData[4];
        initSelectors();
        tiles = new HintTile[4];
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
        tiles[1].setPosition(108, 216);
        addActor(tiles[1]);

        tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[2].setValue(colors.get(0));
        tiles[2].setSize(108, 108);
        tiles[2].setOrigin(54, 54);
        tiles[2].setPosition(216, 216);
        addActor(tiles[2]);

        tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
        tiles[3].setValue(colors.get(0));
        tiles[3].setSize(108, 108);
        tiles[3].setOrigin(54, 54);
        // x steps map to rows and y steps map to columns, so (216,324) lines up with (r+1,c+2),
        // the cell farthest from the anchor.
        tiles[3].setPosition(216, 324);
        addActor(tiles[3]);
    }

    @Override
    public boolean isValidMove(HintTile[][] tiles, int r, int c) {
        // The shape spans two rows and three columns, hence r<9 but c<8; r=8, c=7 reads
        // tiles[9][9] at most.
        if (r < 9 && c < 8) {
            HintTile tile = tiles[r][c];
            HintTile tile2 = tiles[r][c + 1];
            HintTile tile3 = tiles[r + 1][c + 1];
            HintTile tile4 = tiles[r + 1][c + 2];
            return !tile.getSelected() && !tile2.getSelected() && !tile3.getSelected() && !tile4.getSelected();
        }
        return false;
    }

    @Override
    public void applyMove(HintTile[][] tiles, int r, int c) {
        if (r < 9 && c < 8) {
            HintTile tile = tiles[r][c];
            HintTile tile2 = tiles[r][c + 1];
            HintTile tile3 = tiles[r + 1][c + 1];
            HintTile tile4 = tiles[r + 1][c + 2];
            // The split test matches isValidMove, so all four tiles pulse or none does.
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
