/*
 * Builds a four-tile piece and tests or marks where it lands on a cell grid. On the board it
 * covers cells (x,y+1), (x+1,y+1), (x+2,y) and (x+2,y+1) relative to the anchor, the same layout
 * as its 108-pixel tiles. isValidMove checks that these cells fit and are free, and applyMove
 * repeats that check before pulsing them, so a failing anchor changes nothing.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class CornerQuadPattern extends Piece {

	public CornerQuadPattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// Only tiles[3], the cell shared by the row and the column, takes colors.get(1); the other
		// three tiles use entry 0.
		kind = 39;
		// One selector slot per tile, allocated before initSelectors is called.
		selectors = new CellData[4];
		initSelectors();
		tiles = new HintTile[4];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		// Positions step by 108, the tile size, so each step is one board cell; the 54 origin puts
		// each tile's rotation and scale point at its centre.
		tiles[0].setPosition(108.0f, 324.0f);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(216.0f, 324.0f);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[2].setValue(colors.get(0));
		tiles[2].setSize(108.0f, 108.0f);
		tiles[2].setOrigin(54.0f, 54.0f);
		tiles[2].setPosition(324.0f, 216.0f);
		addActor(tiles[2]);
		tiles[3] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[3].setValue(colors.get(1));
		tiles[3].setSize(108.0f, 108.0f);
		tiles[3].setOrigin(54.0f, 54.0f);
		tiles[3].setPosition(324.0f, 324.0f);
		addActor(tiles[3]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// x < 8 keeps x+2 at most 9 and y < 9 keeps y+1 at most 9; since || stops at the first
		// true term, x = 8 is rejected before column 10 is read.
		if (x >= 8 || y >= 9 || cells[x][y+1].getSelected() || cells[x+1][y + 1].getSelected()
				|| cells[x+2][y].getSelected() || cells[x+2][y+1].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (x >= 8 || y >= 9 || cells[x][y+1].getSelected() || cells[x+1][y + 1].getSelected()
				|| cells[x+2][y].getSelected() || cells[x+2][y+1].getSelected())
			return;
		// This point is reached only when all four cells passed the same test, so either every
		// cell of the shape pulses or none does.
		cells[x][y+1].startPulse();
		cells[x+1][y + 1].startPulse();
		cells[x+2][y].startPulse();
		cells[x+2][y+1].startPulse();
			
	}

}
