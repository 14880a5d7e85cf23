/*
 * Defines a two-tile piece whose tiles stand two cells apart in one column, covering board cells
 * (x,y) and (x,y+2). The gap cell (x,y+1) is neither checked nor pulsed, so the piece can be
 * placed over a selected cell.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class SpacedVerticalPairPattern extends Piece {

	public SpacedVerticalPairPattern(MonstroGame game, float x, float y) {
		super(game, x, y);
	}
	
	@Override
	protected void buildTiles() {
		// Both tiles use colors.get(0), so only the first entry of colors is read here.
		selectors = new CellData[2];
		initSelectors();
		kind = 4;
		tiles = new HintTile[2];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108.0f, 108.0f);
		tiles[0].setOrigin(54.0f, 54.0f);
		tiles[0].setPosition(216.0f, 108.0f);
		addActor(tiles[0]);
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108.0f, 108.0f);
		tiles[1].setOrigin(54.0f, 54.0f);
		tiles[1].setPosition(216.0f, 324.0f);
		addActor(tiles[1]);
	}

	@Override
	public boolean isValidMove(HintTile[][] cells, int x, int y) {
		// y < 8 keeps y+2 within row 9; for y = 7 the cells are rows 7 and 9.
		if (y >= 8 || cells[x][y].getSelected() || cells[x][y+2].getSelected())
			return false;
		return true;
	}

	@Override
	public void applyMove(HintTile[][] cells, int x, int y) {
		if (y >= 8 || cells[x][y].getSelected() || cells[x][y+2].getSelected())
			return;
		cells[x][y].startPulse();
		cells[x][y+2].startPulse();
	}

}
