/*
 * A piece of four 108-unit tiles, two in each of two colors, placed as child actors in the piece's
 * own coordinates and matched against a board grid of HintTile. buildTiles fills the selector and
 * tile arrays. isValidMove and applyMove share one footprint of four cells offset from (row,
 * column). applyMove repeats all of isValidMove's checks, so it pulses cells only where
 * isValidMove would return true for the same arguments.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SquareShape extends Piece
{
    
    public SquareShape(MonstroGame game, float x, float y)
    {
        super(game, x, y);
    }
    
    @Override
    protected void buildTiles()
    {
        this.kind = 24;
        // The selector array is allocated before initSelectors runs, so that call sees four slots,
        // one per tile.
        this.selectors = new CellData[4];
        this.initSelectors();
        this.tiles = new HintTile[4];
        // Tiles 0 and 1 take the first entry of colors and tiles 2 and 3 the second, so colors
        // must hold at least two entries; one color picks both the skin and the stored value.
        this.tiles[0] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[0].setValue(this.colors.get(0));
        this.tiles[0].setSize(108f, 108f);
        // An origin of half the 108 size centers any rotation or scale on the tile.
        this.tiles[0].setOrigin(54f, 54f);
        this.tiles[0].setPosition(108f, 108f);
        this.addActor(this.tiles[0]);
        
        this.tiles[1] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(0)));
        this.tiles[1].setValue(this.colors.get(0));
        this.tiles[1].setSize(108f, 108f);
        this.tiles[1].setOrigin(54f, 54f);
        this.tiles[1].setPosition(108f, 216f);
        this.addActor(this.tiles[1]);
        
        this.tiles[2] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[2].setValue(this.colors.get(1));
        this.tiles[2].setSize(108f, 108f);
        this.tiles[2].setOrigin(54f, 54f);
        // The second column sits at x 324, leaving one tile width empty after the first column at
        // x 108.
        this.tiles[2].setPosition(324f, 108f);
        this.addActor(this.tiles[2]);
        
        this.tiles[3] = new HintTile(this.game.skins.getMonsterSkin(this.colors.get(1)));
        this.tiles[3].setValue(this.colors.get(1));
        this.tiles[3].setSize(108f, 108f);
        this.tiles[3].setOrigin(54f, 54f);
        this.tiles[3].setPosition(324f, 216f);
        this.addActor(this.tiles[3]);
    }
    
    @Override
    public boolean isValidMove(HintTile[][] hintTiles, int row, int column)
    {
        // Only upper bounds are tested, so indices must be non-negative. With row at most 7 and
        // column at most 8, the furthest cell read is (9, 9), so the board needs at least 10 rows
        // and 10 columns.
        if (row >= 8 || column >= 9) {
            return false;
        }
        // Cells used relative to (row, column). For example, (3, 4) reads (3,4), (3,5), (5,4) and
        // (5,5).
        if (hintTiles[row][column].getSelected() || hintTiles[row][column + 1].getSelected() || hintTiles[row + 2][column].getSelected() || hintTiles[row + 2][column + 1].getSelected()) {
            return false;
        }
        return true;
    }
    
    @Override
    public void applyMove(HintTile[][] hintTiles, int row, int column)
    {
        // These guards copy isValidMove rather than calling it, so any change to the bounds or
        // offsets must be made in both methods.
        if (row >= 8 || column >= 9) {
            return;
        }
        if (hintTiles[row][column].getSelected() || hintTiles[row][column + 1].getSelected() || hintTiles[row + 2][column].getSelected() || hintTiles[row + 2][column + 1].getSelected()) {
            return;
        }
        // This is reached only when all four cells are unselected, and it pulses the same cells
        // that were just checked.
        hintTiles[row][column].startPulse();
        hintTiles[row][column + 1].startPulse();
        hintTiles[row + 2][column].startPulse();
        hintTiles[row + 2][column + 1].startPulse();
    }
}
