/*
 * Defines a three-tile piece lying in one row. On the board it covers cells (x,y), (x+1,y) and
 * (x+2,y), drawn as three 108-pixel tiles side by side. isValidMove checks that the row fits and
 * is free, and applyMove runs the same check before pulsing the three cells.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class HorizontalTriplePattern extends Piece {

	public HorizontalTriplePattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// The first two tiles take colors.get(0) and the rightmost tile takes colors.get(1).
		kind = 41;
		selectors = new CellData[3];
		initSelectors();
		tiles = new HintTile[3];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		tiles[0].setPosition(108.0f, 216.0f);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(216.0f, 216.0f);
		addActor(tiles[1]);
		tiles[2] = new HintTile(game.skins.getMonsterSkin(colors.get(1)));
		tiles[2].setValue(colors.get(1));
		tiles[2].setSize(108.0f, 108.0f);
		tiles[2].setOrigin(54.0f, 54.0f);
		tiles[2].setPosition(324.0f, 216.0f);
		addActor(tiles[2]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// x < 8 keeps the rightmost cell, x+2, within column 9; for x = 7 the cells are columns 7,
		// 8 and 9.
		if (x >= 8 || cells[x][y].getSelected() || cells[x+1][y].getSelected()
				|| cells[x+2][y].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (x >= 8 || cells[x][y].getSelected() || cells[x+1][y].getSelected()
				|| cells[x+2][y].getSelected())
			return;
		// Pulses the cells in the same left-to-right order as the tiles, starting from the anchor
		// column.
		cells[x][y].startPulse();
		cells[x+1][y].startPulse();
		cells[x+2][y].startPulse();
	}

}
