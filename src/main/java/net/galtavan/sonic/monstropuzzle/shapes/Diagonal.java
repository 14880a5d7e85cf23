/*
 * Builds a two-tile piece on a diagonal and checks and marks two diagonal board cells, (x, y + 1)
 * and (x + 1, y). The anchor (x, y) itself is never read.
 */
package net.galtavan.sonic.monstropuzzle.shapes;

import net.galtavan.sonic.monstropuzzle.MonstroGame;
import net.galtavan.sonic.monstropuzzle.menu.CellData;
import net.galtavan.sonic.monstropuzzle.menu.HintTile;

public class Diagonal extends Piece {

	public Diagonal(MonstroGame game, float x, float y) {
		super(game, x, y);
	}

	@Override
	protected void buildTiles() {

		kind = 10;

		// One CellData per tile, each set to (-1, -1) by initSelectors.
		selectors = new CellData[2];
		initSelectors();

		tiles = new HintTile[2];
		tiles[0] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[0].setValue(colors.get(0));
		tiles[0].setSize(108, 108);
		tiles[0].setOrigin(108 / 2, 108 / 2);
		tiles[0].setPosition(108, 108 * 2);
		addActor(tiles[0]);

		// Both tiles take colors.get(0), so the pair always shares one color.
		tiles[1] = new HintTile(game.skins.getMonsterSkin(colors.get(0)));
		tiles[1].setValue(colors.get(0));
		tiles[1].setSize(108, 108);
		tiles[1].setOrigin(108 / 2, 108 / 2);
		tiles[1].setPosition(108 * 2, 108);
		addActor(tiles[1]);
	}

	@Override
	public boolean isValidMove(HintTile[][] gameTiles, int x, int y) {

		// The limit is 9 here because offsets reach only +1: x = 8 reads column 9.
		final boolean canPlace = x < 9 && y < 9 && !gameTiles[x][y + 1].getSelected()
			&& !gameTiles[x + 1][y].getSelected();
		return canPlace;
	}

	@Override
	public void applyMove(HintTile[][] gameTiles, int x, int y) {

		if (x < 9 && y < 9 && !gameTiles[x][y + 1].getSelected()
			&& !gameTiles[x + 1][y].getSelected()) {

			gameTiles[x][y + 1].startPulse();
			gameTiles[x + 1][y].startPulse();
		}
	}
	
} // end of class
