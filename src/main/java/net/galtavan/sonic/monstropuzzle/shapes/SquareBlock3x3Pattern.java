/*
 * Defines a nine-tile 3x3 block piece. buildTiles fills the block column by column and alternates
 * colors, so the four edge-middle tiles take colors.get(1) and the corners and centre take
 * colors.get(0). On the board the block spans columns x to x+2 and rows y to y+2. isValidMove
 * accepts an anchor only when the block fits and none of its nine cells is selected, and applyMove
 * repeats that test before pulsing all nine, so a rejected anchor leaves the board untouched.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SquareBlock3x3Pattern extends Piece {

	public SquareBlock3x3Pattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// Tile index i sits at column i / 3 and row i % 3 of the block, each step 108 pixels from
		// 108; for example tiles[5] is column 1, row 2, at (216, 324).
		kind = 40;
		// One selector slot per tile, created before initSelectors runs.
		selectors = new CellData[9];
		initSelectors();
		tiles = new HintTile[9];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		tiles[0].setPosition(108.0f, 108.0f);
		addActor(tiles[0]);
		// Odd indices take colors.get(1); since i = 3*column + row, an odd i means column + row is
		// odd, which gives a checkerboard.
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[1].setValue(colors.get(1));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(108.0f, 216.0f);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108.0f, 108.0f);
		tiles[2].setOrigin(54.0f, 54.0f);
		tiles[2].setPosition(108.0f, 324.0f);
		addActor(tiles[2]);
		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[3].setValue(colors.get(1));
		tiles[3].setSize(108.0f, 108.0f);
		tiles[3].setOrigin(54.0f, 54.0f);
		tiles[3].setPosition(216.0f, 108.0f);
		addActor(tiles[3]);
		tiles[4] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[4].setValue(colors.get(0));
		tiles[4].setSize(108.0f, 108.0f);
		tiles[4].setOrigin(54.0f, 54.0f);
		tiles[4].setPosition(216.0f, 216.0f);
		addActor(tiles[4]);
		tiles[5] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[5].setValue(colors.get(1));
		tiles[5].setSize(108.0f, 108.0f);
		tiles[5].setOrigin(54.0f, 54.0f);
		tiles[5].setPosition(216.0f, 324.0f);
		addActor(tiles[5]);
		tiles[6] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[6].setValue(colors.get(0));
		tiles[6].setSize(108.0f, 108.0f);
		tiles[6].setOrigin(54.0f, 54.0f);
		tiles[6].setPosition(324.0f, 108.0f);
		addActor(tiles[6]);
		tiles[7] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[7].setValue(colors.get(1));
		tiles[7].setSize(108.0f, 108.0f);
		tiles[7].setOrigin(54.0f, 54.0f);
		tiles[7].setPosition(324.0f, 216.0f);
		addActor(tiles[7]);
		tiles[8] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[8].setValue(colors.get(0));
		tiles[8].setSize(108.0f, 108.0f);
		tiles[8].setOrigin(54.0f, 54.0f);
		tiles[8].setPosition(324.0f, 324.0f);
		addActor(tiles[8]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// Both bounds stop at 7, so the far corner (x+2,y+2) is at most (9,9); because ||
		// short-circuits, the nine getSelected calls run only after both bounds pass.
		if (x >= 8 || y >= 8 || cells[x][y].getSelected() || cells[x][y + 1].getSelected()
				|| cells[x][y+2].getSelected() || cells[x+1][y].getSelected()
				|| cells[x+1][y+1].getSelected() || cells[x+1][y+2].getSelected()
				|| cells[x+2][y].getSelected() || cells[x+2][y+1].getSelected()
				|| cells[x+2][y+2].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (x >= 8 || y >= 8 || cells[x][y].getSelected() || cells[x][y + 1].getSelected()
				|| cells[x][y+2].getSelected() || cells[x+1][y].getSelected()
				|| cells[x+1][y+1].getSelected() || cells[x+1][y+2].getSelected()
				|| cells[x+2][y].getSelected() || cells[x+2][y+1].getSelected()
				|| cells[x+2][y+2].getSelected())
			return;
		// Pulses in the same column-by-column order used for the tiles, from (x,y) to (x+2,y+2).
		cells[x][y].startPulse();
		cells[x][y+1].startPulse();
		cells[x][y+2].startPulse();
		cells[x+1][y].startPulse();
		cells[x+1][y+1].startPulse();
		cells[x+1][y+2].startPulse();
		cells[x+2][y].startPulse();
		cells[x+2][y+1].startPulse();
		cells[x+2][y+2].startPulse();	
	}

}
